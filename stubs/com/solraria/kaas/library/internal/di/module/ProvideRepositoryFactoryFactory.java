// Stand-in for the vehicle-key SDK's ProvideRepositoryFactoryFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.core.repository.RepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideRepositoryFactoryFactory {
    public static Factory<RepositoryFactory> create(LibraryModule module, Provider<RepositoryFactory.Config> config) {
        return RepositoryFactory::new;
    }
}
