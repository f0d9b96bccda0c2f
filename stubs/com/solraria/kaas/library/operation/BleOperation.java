// Stand-in for the vehicle-key SDK's BleOperation.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.ble.KaasBleClient;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.external.BleConnectionState;
import com.solraria.kaas.library.external.DataItem;
import com.solraria.kaas.library.external.VehicleDataResponse;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateMachine;

import io.reactivex.Observable;

public final class BleOperation {
    private final KaasBleClient bleClient;

    public BleOperation(EventDispatcher events, StateMachine state, SessionStore sessionStore,
            KaasBleClient bleClient) {
        this.bleClient = bleClient;
    }

    public boolean isConnected() {
        return bleClient.isConnected();
    }

    public boolean disconnect() {
        return bleClient.disconnect();
    }

    public Observable<BleConnectionState> connectionState() {
        return bleClient.connectionState();
    }

    public VehicleDataResponse vehicleData(DataItem... items) {
        return bleClient.connectedVehicle().read(items);
    }
}
