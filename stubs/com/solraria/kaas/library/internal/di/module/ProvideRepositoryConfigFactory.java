// Stand-in for the vehicle-key SDK's ProvideRepositoryConfigFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.core.repository.CertificatePinner;
import com.solraria.kaas.core.repository.RepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideRepositoryConfigFactory {
    public static Factory<RepositoryFactory.Config> create(LibraryModule module, Provider<CertificatePinner> pinner) {
        return RepositoryFactory.Config::new;
    }
}
