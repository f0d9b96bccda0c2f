// Stand-in for the vehicle-key SDK's KaasBleClient.
package com.solraria.kaas.ble;

import com.solraria.kaas.library.exception.ble.KaaSBleNotConnectedException;
import com.solraria.kaas.library.exception.ble.KaaSBleScanDeviceNotFoundException;
import com.solraria.kaas.library.external.BleConnectionState;
import com.solraria.kaas.library.external.BluetoothState;
import com.solraria.kaas.library.external.ScanResult;
import com.solraria.kaas.library.internal.ecu.simulator.Simulator;
import com.solraria.kaas.logging.Plop;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class KaasBleClient {
    private final BehaviorSubject<BluetoothState> bluetoothState = BehaviorSubject.createDefault(BluetoothState.READY);
    private final BehaviorSubject<BleConnectionState> connectionState =
            BehaviorSubject.createDefault(BleConnectionState.DISCONNECTED);
    private volatile Simulator inReach;

    public void bringInReach(Simulator vehicle) {
        inReach = vehicle;
    }

    public Observable<BluetoothState> bluetoothState() {
        return bluetoothState.hide();
    }

    public Observable<BleConnectionState> connectionState() {
        return connectionState.hide();
    }

    public ScanResult scan() {
        return inReach != null ? ScanResult.VISIBLE : ScanResult.NOT_VISIBLE;
    }

    public synchronized void connect() {
        if (inReach == null) {
            throw new KaaSBleScanDeviceNotFoundException("No vehicle was found in reach.");
        }
        connectionState.onNext(BleConnectionState.CONNECTING);
        connectionState.onNext(BleConnectionState.CONNECTED);
        Plop.log(Plop.Level.DEBUG, "KaasBleClient", "Connected to the vehicle");
    }

    public boolean isConnected() {
        return connectionState.getValue() == BleConnectionState.CONNECTED;
    }

    public synchronized boolean disconnect() {
        if (!isConnected()) {
            return false;
        }
        connectionState.onNext(BleConnectionState.DISCONNECTING);
        connectionState.onNext(BleConnectionState.DISCONNECTED);
        Plop.log(Plop.Level.DEBUG, "KaasBleClient", "Disconnected from the vehicle");
        return true;
    }

    public Simulator connectedVehicle() {
        if (!isConnected()) {
            throw new KaaSBleNotConnectedException("Not connected to a vehicle.");
        }
        return inReach;
    }
}
