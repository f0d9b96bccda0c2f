// Stand-in for the vehicle-key SDK's InitOperationFactory.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class InitOperationFactory {
    public static InitOperation newInstance(EventDispatcher events, StateMachine state) {
        return new InitOperation();
    }
}
