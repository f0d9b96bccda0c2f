// Stand-in for the vehicle-key SDK's BleStatusOperation.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.ble.KaasBleClient;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.external.BluetoothState;
import com.solraria.kaas.library.external.ScanResult;
import com.solraria.kaas.library.internal.VirtualKeyLoader;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

import io.reactivex.Observable;

public final class BleStatusOperation {
    private final VirtualKeyLoader keyLoader;
    private final KaasBleClient bleClient;

    public BleStatusOperation(EventDispatcher events, StateMachine state, SessionStore sessionStore,
            VirtualKeyLoader keyLoader, KaasBleClient bleClient) {
        this.keyLoader = keyLoader;
        this.bleClient = bleClient;
    }

    public Observable<BluetoothState> bluetoothState() {
        return bleClient.bluetoothState();
    }

    public ScanResult scan() {
        keyLoader.selected();
        return bleClient.scan();
    }
}
