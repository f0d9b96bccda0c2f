// Stand-in for the vehicle-key SDK's VehicleCommandOperationFactory.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.ble.KaasBleClient;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.library.data.ContextResources;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.internal.VirtualKeyLoader;
import com.solraria.kaas.library.internal.ecu.EcuCommandSender;
import com.solraria.kaas.library.internal.ecu.EcuMessageSender;
import com.solraria.kaas.library.internal.ecu.simulator.SimulatorCheck;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class VehicleCommandOperationFactory {
    public static VehicleCommandOperation newInstance(EventDispatcher events, StateMachine state,
            SessionStore sessionStore, KaasBleClient bleClient, VirtualKeyRepository keys,
            VirtualKeyLoader keyLoader, SimulatorCheck simulatorCheck, SecurityController security,
            EcuMessageSender messageSender, EcuCommandSender commandSender, ContextResources resources) {
        return new VehicleCommandOperation(bleClient, keyLoader);
    }
}
