// Stand-in for the vehicle-key SDK's ProvideBleClientFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.ble.KaasBleClient;

import dagger.internal.Factory;

public final class ProvideBleClientFactory {
    public static Factory<KaasBleClient> create(LibraryModule module) {
        return KaasBleClient::new;
    }
}
