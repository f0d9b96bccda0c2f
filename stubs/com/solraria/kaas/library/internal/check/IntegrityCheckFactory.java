// Stand-in for the vehicle-key SDK's IntegrityCheckFactory.
package com.solraria.kaas.library.internal.check;

import dagger.internal.Factory;

public final class IntegrityCheckFactory {
    public static Factory<DeviceCheck> create() {
        return DeviceCheck::new;
    }
}
