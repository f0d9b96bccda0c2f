// Stand-in for the vehicle-key SDK's SimulatorCheckFactory.
package com.solraria.kaas.library.internal.ecu.simulator;

import android.content.Context;

import com.solraria.kaas.core.repository.RtcSyncRepository;
import com.solraria.kaas.library.data.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimulatorCheckFactory {
    public static Factory<SimulatorCheck> create(Provider<Context> context, Provider<RtcSyncRepository> rtcSync,
            Provider<SessionStore> sessionStore) {
        return () -> new SimulatorCheck(context.get(), rtcSync.get(), sessionStore.get());
    }
}
