// Stand-in for the vehicle-key SDK's AuthenticatorFactory.
package com.solraria.kaas.library.auth;

import dagger.internal.Factory;

public final class AuthenticatorFactory {
    public static Factory<Authenticator> create() {
        return Authenticator::new;
    }
}
