// Stand-in for the vehicle-key SDK's SimulatorOperation.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.ble.KaasBleClient;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.internal.VirtualKeyLoader;
import com.solraria.kaas.library.internal.ecu.simulator.Simulator;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class SimulatorOperation {
    private final KaasBleClient bleClient;
    private final Simulator simulator;

    public SimulatorOperation(EventDispatcher events, StateMachine state, SessionStore sessionStore,
            VirtualKeyLoader keyLoader, SecurityController security, KaasBleClient bleClient, Simulator simulator) {
        this.bleClient = bleClient;
        this.simulator = simulator;
    }

    public void attach() {
        bleClient.bringInReach(simulator);
    }
}
