// Stand-in for the vehicle-key SDK's BleKeyOperation.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.ble.KaasBleClient;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.external.SelectVirtualKeyRequest;
import com.solraria.kaas.library.external.VirtualKey;
import com.solraria.kaas.library.internal.VirtualKeyLoader;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class BleKeyOperation {
    private final SessionStore sessionStore;
    private final VirtualKeyLoader keyLoader;

    public BleKeyOperation(EventDispatcher events, StateMachine state, SessionStore sessionStore,
            VirtualKeyLoader keyLoader, KaasBleClient bleClient) {
        this.sessionStore = sessionStore;
        this.keyLoader = keyLoader;
    }

    public VirtualKey select(SelectVirtualKeyRequest request) {
        sessionStore.requireOpen();
        return keyLoader.select(request.getVirtualKeyId());
    }

    public VirtualKey selected() {
        sessionStore.requireOpen();
        return keyLoader.selected();
    }
}
