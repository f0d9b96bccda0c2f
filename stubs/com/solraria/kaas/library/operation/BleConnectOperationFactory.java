// Stand-in for the vehicle-key SDK's BleConnectOperationFactory.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.ble.KaasBleClient;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.internal.VirtualKeyLoader;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class BleConnectOperationFactory {
    public static BleConnectOperation newInstance(EventDispatcher events, StateMachine state,
            SessionStore sessionStore, KaasBleClient bleClient, VirtualKeyLoader keyLoader) {
        return new BleConnectOperation(bleClient, keyLoader);
    }
}
