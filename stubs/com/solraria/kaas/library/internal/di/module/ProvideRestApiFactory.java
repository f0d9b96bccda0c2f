// Stand-in for the vehicle-key SDK's ProvideRestApiFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.core.repository.RepositoryFactory;
import com.solraria.kaas.core.repository.net.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideRestApiFactory {
    public static Factory<RestApi> create(LibraryModule module, Provider<RepositoryFactory> repositories) {
        return RestApi::new;
    }
}
