// Stand-in for the vehicle-key SDK's KeyResourceOperation.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.library.data.ContextResources;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.external.RevokeVirtualKeyRequest;
import com.solraria.kaas.library.external.RevokeVirtualKeyResult;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class KeyResourceOperation {
    private final SessionStore sessionStore;
    private final VirtualKeyRepository keys;

    public KeyResourceOperation(EventDispatcher events, StateMachine state, SessionStore sessionStore,
            VirtualKeyRepository keys, SessionHelper sessionHelper, ContextResources resources) {
        this.sessionStore = sessionStore;
        this.keys = keys;
    }

    public RevokeVirtualKeyResult revoke(RevokeVirtualKeyRequest request) {
        sessionStore.requireOpen();
        if (!keys.remove(request.getId())) {
            return RevokeVirtualKeyResult.NOT_FOUND;
        }
        sessionStore.unselect(request.getId());
        return RevokeVirtualKeyResult.OK;
    }
}
