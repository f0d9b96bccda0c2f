// Stand-in for the vehicle-key SDK's AuthenticatedKeyOperation.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.ble.KaasBleClient;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.library.auth.Authenticator;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.internal.VirtualKeyLoader;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class AuthenticatedKeyOperation {
    public AuthenticatedKeyOperation(EventDispatcher events, StateMachine state, SecurityController security,
            SessionStore sessionStore, Authenticator authenticator, VirtualKeyRepository keys,
            EcuMessageRepository ecuMessages, SessionHelper sessionHelper, VirtualKeyLoader keyLoader,
            KaasBleClient bleClient) {
    }
}
