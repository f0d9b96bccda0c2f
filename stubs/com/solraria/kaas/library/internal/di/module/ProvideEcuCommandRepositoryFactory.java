// Stand-in for the vehicle-key SDK's ProvideEcuCommandRepositoryFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.RepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideEcuCommandRepositoryFactory {
    public static Factory<EcuCommandRepository> create(LibraryModule module, Provider<RepositoryFactory> repositories) {
        return EcuCommandRepository::new;
    }
}
