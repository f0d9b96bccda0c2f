// Stand-in for the vehicle-key SDK's AuthSessionOperation.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.library.auth.Authenticator;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.external.OpenSessionResult;
import com.solraria.kaas.library.external.SessionRequest;
import com.solraria.kaas.library.external.SessionResponse;
import com.solraria.kaas.library.internal.VirtualKeyLoader;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class AuthSessionOperation {
    private final SessionStore sessionStore;
    private final Authenticator authenticator;

    public AuthSessionOperation(EventDispatcher events, StateMachine state, SessionStore sessionStore,
            Authenticator authenticator, VirtualKeyLoader keyLoader) {
        this.sessionStore = sessionStore;
        this.authenticator = authenticator;
    }

    public SessionRequest requestToken() {
        String token = authenticator.newToken();
        sessionStore.issue(token);
        return new SessionRequest(token);
    }

    public OpenSessionResult open(SessionResponse response) {
        OpenSessionResult result = authenticator.verify(sessionStore.issuedToken(), response.getToken());
        if (result == OpenSessionResult.SUCCESSFUL) {
            sessionStore.open();
        }
        return result;
    }
}
