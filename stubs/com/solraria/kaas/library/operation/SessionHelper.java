// Stand-in for the vehicle-key SDK's SessionHelper.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.library.data.LocalStorage;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class SessionHelper {
    public SessionHelper(EventDispatcher events, StateMachine state, SecurityController security,
            VirtualKeyRepository keys, SessionStore sessionStore, LocalStorage storage,
            EcuMessageRepository ecuMessages, EcuCommandRepository ecuCommands, SessionManager sessionManager) {
    }
}
