// Stand-in for the vehicle-key SDK's BackendOperation.
package com.solraria.kaas.library.operation;

import android.content.Context;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.library.data.LocalStorage;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class BackendOperation {
    public BackendOperation(EventDispatcher events, StateMachine state, SecurityController security,
            SessionStore sessionStore, LocalStorage storage, RestApi restApi, Context context) {
    }
}
