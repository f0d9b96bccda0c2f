// Stand-in for the vehicle-key SDK's ContextResources.
package com.solraria.kaas.library.data;

import android.content.Context;

public final class ContextResources {
    public ContextResources(Context context) {
    }
}
