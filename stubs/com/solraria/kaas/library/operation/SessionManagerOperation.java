// Stand-in for the vehicle-key SDK's SessionManagerOperation.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.library.auth.Authenticator;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class SessionManagerOperation {
    private final SessionStore sessionStore;

    public SessionManagerOperation(EventDispatcher events, StateMachine state, SessionStore sessionStore,
            Authenticator authenticator, VirtualKeyRepository keys, SessionManager sessionManager) {
        this.sessionStore = sessionStore;
    }

    public boolean close() {
        return sessionStore.close();
    }
}
