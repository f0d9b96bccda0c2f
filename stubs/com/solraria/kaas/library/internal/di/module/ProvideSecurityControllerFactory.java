// Stand-in for the vehicle-key SDK's ProvideSecurityControllerFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.core.security.SecurityFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideSecurityControllerFactory {
    public static Factory<SecurityController> create(LibraryModule module, Provider<SecurityFactory.Config> config) {
        return SecurityController::new;
    }
}
