// Stand-in for the vehicle-key SDK's RootCheckFactory.
package com.solraria.kaas.library.internal.check;

import dagger.internal.Factory;

public final class RootCheckFactory {
    public static Factory<DeviceCheck> create() {
        return DeviceCheck::new;
    }
}
