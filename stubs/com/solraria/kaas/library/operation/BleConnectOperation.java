// Stand-in for the vehicle-key SDK's BleConnectOperation.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.ble.KaasBleClient;
import com.solraria.kaas.library.external.ConnectionResult;
import com.solraria.kaas.library.internal.VirtualKeyLoader;
import com.solraria.kaas.logging.Plop;

public final class BleConnectOperation {
    private final KaasBleClient bleClient;
    private final VirtualKeyLoader keyLoader;

    BleConnectOperation(KaasBleClient bleClient, VirtualKeyLoader keyLoader) {
        this.bleClient = bleClient;
        this.keyLoader = keyLoader;
    }

    public ConnectionResult connect(int timeoutSeconds, boolean disableTimeSync) {
        keyLoader.selected();
        Plop.log(Plop.Level.DEBUG, "BleConnectOperation", "Connecting within " + timeoutSeconds + " s, time sync "
                + (disableTimeSync ? "off" : "on"));
        bleClient.connect();
        return ConnectionResult.SUCCESSFUL;
    }
}
