// Stand-in for the vehicle-key SDK's ConfigOperationFactory.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.library.push.PushController;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class ConfigOperationFactory {
    public static ConfigOperation newInstance(EventDispatcher events, StateMachine state,
            PushController pushController, SecurityController security) {
        return new ConfigOperation();
    }
}
