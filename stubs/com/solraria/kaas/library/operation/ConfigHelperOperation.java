// Stand-in for the vehicle-key SDK's ConfigHelperOperation.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class ConfigHelperOperation {
    public ConfigHelperOperation(EventDispatcher events, StateMachine state, SessionHelper sessionHelper,
            ConfigOperation configOperation) {
    }
}
