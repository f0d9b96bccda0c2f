// Stand-in for the vehicle-key SDK's ProvideContextFactory.
package com.solraria.kaas.library.internal.di.module;

import android.content.Context;

import dagger.internal.Factory;

public final class ProvideContextFactory {
    public static Factory<Context> create(LibraryModule module) {
        return () -> module.context;
    }
}
