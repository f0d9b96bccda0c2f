// Stand-in for the vehicle-key SDK's ProvideSimulatorFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.library.internal.ecu.simulator.Simulator;
import com.solraria.kaas.library.internal.ecu.simulator.SimulatorCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideSimulatorFactory {
    public static Factory<Simulator> create(LibraryModule module, Provider<SimulatorCheck> check) {
        return Simulator::new;
    }
}
