// Stand-in for the vehicle-key SDK's ProvideClientDeviceRepositoryFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.core.repository.ClientDeviceRepository;
import com.solraria.kaas.core.repository.RepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideClientDeviceRepositoryFactory {
    public static Factory<ClientDeviceRepository> create(LibraryModule module, Provider<RepositoryFactory> repositories) {
        return ClientDeviceRepository::new;
    }
}
