// Stand-in for the vehicle-key SDK's ProvideRootCheckFactory.
package com.solraria.kaas.library.internal.di.module;

import com.solraria.kaas.library.internal.check.DeviceCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideRootCheckFactory {
    public static Factory<DeviceCheck> create(LibraryModule module, Provider<DeviceCheck> check) {
        return check::get;
    }
}
