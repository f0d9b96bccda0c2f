// Stand-in for the vehicle-key SDK's DeviceCheckOperationFactory.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.ble.KaasBleClient;
import com.solraria.kaas.library.internal.VirtualKeyLoader;
import com.solraria.kaas.library.internal.check.DeviceCheck;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

public final class DeviceCheckOperationFactory {
    public static DeviceCheckOperation newInstance(EventDispatcher events, StateMachine state,
            KaasBleClient bleClient, VirtualKeyLoader keyLoader, DeviceCheck rootCheck,
            DeviceCheck integrityCheck) {
        return new DeviceCheckOperation();
    }
}
