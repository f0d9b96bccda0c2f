// Stand-in for the vehicle-key SDK's AuthKeyHelperOperation.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.library.auth.Authenticator;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class AuthKeyHelperOperation {
    public AuthKeyHelperOperation(EventDispatcher events, StateMachine state, SessionStore sessionStore,
            Authenticator authenticator, VirtualKeyRepository keys, SessionHelper sessionHelper) {
    }
}
