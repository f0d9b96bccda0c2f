// Stand-in for the vehicle-key SDK's ProvideVirtualKeyRepositoryFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.core.repository.RepositoryFactory;
import com.solraria.kaas.core.repository.VirtualKeyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideVirtualKeyRepositoryFactory {
    public static Factory<VirtualKeyRepository> create(LibraryModule module, Provider<RepositoryFactory> repositories) {
        return VirtualKeyRepository::new;
    }
}
