// Stand-in for the vehicle-key SDK's ProvideSecurityConfigFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.core.security.SecurityFactory;

import dagger.internal.Factory;

public final class ProvideSecurityConfigFactory {
    public static Factory<SecurityFactory.Config> create(LibraryModule module) {
        return SecurityFactory.Config::new;
    }
}
