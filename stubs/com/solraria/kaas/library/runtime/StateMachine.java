// Stand-in for the vehicle-key SDK's StateMachine.
package com.solraria.kaas.library.runtime;

public final class StateMachine {
}
