// Stand-in for the vehicle-key SDK's InitOperationInjector.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.core.repository.ClientDeviceRepository;

public final class InitOperationInjector {
    public static void injectClientDeviceRepository(InitOperation instance, ClientDeviceRepository repository) {
    }
}
