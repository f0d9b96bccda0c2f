// Stand-in for the vehicle-key SDK's ProvideEcuMessageRepositoryFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.RepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideEcuMessageRepositoryFactory {
    public static Factory<EcuMessageRepository> create(LibraryModule module, Provider<RepositoryFactory> repositories) {
        return EcuMessageRepository::new;
    }
}
