// Stand-in for the vehicle-key SDK's LibraryModule.
package com.solraria.kaas.library.internal.di.module;

import android.content.Context;

public final class LibraryModule {
    final Context context;
    final boolean simulatorEnabled;

    public LibraryModule(Context context, boolean simulatorEnabled) {
        this.context = context;
        this.simulatorEnabled = simulatorEnabled;
    }
}
