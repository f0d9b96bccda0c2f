// Stand-in for the vehicle-key SDK's ProvideCertificatePinnerFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.core.repository.CertificatePinner;

import dagger.internal.Factory;

public final class ProvideCertificatePinnerFactory {
    public static Factory<CertificatePinner> create(LibraryModule module) {
        return CertificatePinner::new;
    }
}
