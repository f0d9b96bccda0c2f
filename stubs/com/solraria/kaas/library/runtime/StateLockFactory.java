// Stand-in for the vehicle-key SDK's StateLockFactory.
package com.solraria.kaas.library.runtime;

import dagger.internal.Factory;

public final class StateLockFactory {
    public static Factory<StateLock> create() {
        return StateLock::new;
    }
}
