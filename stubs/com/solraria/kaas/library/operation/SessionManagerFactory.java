// Stand-in for the vehicle-key SDK's SessionManagerFactory.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.ble.KaasBleClient;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.internal.VirtualKeyLoader;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class SessionManagerFactory {
    public static SessionManager newInstance(EventDispatcher events, StateMachine state,
            SessionStore sessionStore, KaasBleClient bleClient, VirtualKeyLoader keyLoader) {
        return new SessionManager();
    }
}
