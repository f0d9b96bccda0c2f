// Stand-in for the vehicle-key SDK's ProvideEnabledFactory.
package com.solraria.kaas.library.internal.di.module;

public final class ProvideEnabledFactory {
    public static boolean provideEnabled(LibraryModule module) {
        return module.simulatorEnabled;
    }
}
