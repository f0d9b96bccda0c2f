// Stand-in for the vehicle-key SDK's ProvideRtcSyncRepositoryFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.core.repository.RepositoryFactory;
import com.solraria.kaas.core.repository.RtcSyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideRtcSyncRepositoryFactory {
    public static Factory<RtcSyncRepository> create(LibraryModule module, Provider<RepositoryFactory> repositories) {
        return RtcSyncRepository::new;
    }
}
