// Stand-in for the vehicle-key SDK's BleConnectOperation.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.ble.KaasBleClient;
import com.solraria.kaas.library.external.ConnectionResult;
import com.solraria.kaas.library.internal.VirtualKeyLoader;

public final class BleConnectOperation {
    private final KaasBleClient bleClient;
    private final VirtualKeyLoader keyLoader;

    BleConnectOperation(KaasBleClient bleClient, VirtualKeyLoader keyLoader) {
        this.bleClient = bleClient;
        this.keyLoader = keyLoader;
    }

    public ConnectionResult connect() {
        keyLoader.selected();
        bleClient.connect();
        return ConnectionResult.SUCCESSFUL;
    }
}
