// Stand-in for the vehicle-key SDK's ProvidePushControllerFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.library.push.PushController;

import dagger.internal.Factory;

public final class ProvidePushControllerFactory {
    public static Factory<PushController> create(LibraryModule module) {
        return PushController::new;
    }
}
