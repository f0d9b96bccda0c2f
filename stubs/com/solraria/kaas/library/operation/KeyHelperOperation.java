// Stand-in for the vehicle-key SDK's KeyHelperOperation.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.library.auth.Authenticator;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.external.CreateVirtualKeyRequest;
import com.solraria.kaas.library.external.UpdateVirtualKeyRequest;
import com.solraria.kaas.library.external.VirtualKey;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

import java.util.List;

public final class KeyHelperOperation {
    private final SessionStore sessionStore;
    private final VirtualKeyRepository keys;

    public KeyHelperOperation(EventDispatcher events, StateMachine state, SessionStore sessionStore,
            Authenticator authenticator, VirtualKeyRepository keys, SessionHelper sessionHelper) {
        this.sessionStore = sessionStore;
        this.keys = keys;
    }

    public VirtualKey create(CreateVirtualKeyRequest request) {
        sessionStore.requireOpen();
        return keys.create(request);
    }

    public VirtualKey update(UpdateVirtualKeyRequest request) {
        sessionStore.requireOpen();
        return keys.update(request);
    }

    public List<VirtualKey> all() {
        sessionStore.requireOpen();
        return keys.all();
    }
}
