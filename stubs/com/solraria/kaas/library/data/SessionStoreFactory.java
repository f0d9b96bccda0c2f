// Stand-in for the vehicle-key SDK's SessionStoreFactory.
package com.solraria.kaas.library.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionStoreFactory {
    public static Factory<SessionStore> create(Provider<Context> context) {
        return SessionStore::new;
    }
}
