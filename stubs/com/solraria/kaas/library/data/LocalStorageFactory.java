// Stand-in for the vehicle-key SDK's LocalStorageFactory.
package com.solraria.kaas.library.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorageFactory {
    public static Factory<LocalStorage> create(Provider<Context> context) {
        return LocalStorage::new;
    }
}
