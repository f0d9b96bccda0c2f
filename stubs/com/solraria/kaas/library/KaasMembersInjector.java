// Stand-in for the vehicle-key SDK's KaasMembersInjector.
package com.solraria.kaas.library;

import com.solraria.kaas.library.data.LocalStorage;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.operation.AuthKeyHelperOperation;
import com.solraria.kaas.library.operation.AuthSessionOperation;
import com.solraria.kaas.library.operation.AuthenticatedKeyOperation;
import com.solraria.kaas.library.operation.BackendOperation;
import com.solraria.kaas.library.operation.BleCheckOperation;
import com.solraria.kaas.library.operation.BleConnectOperation;
import com.solraria.kaas.library.operation.BleKeyOperation;
import com.solraria.kaas.library.operation.BleOperation;
import com.solraria.kaas.library.operation.BleStatusOperation;
import com.solraria.kaas.library.operation.ConfigHelperOperation;
import com.solraria.kaas.library.operation.ConfigOperation;
import com.solraria.kaas.library.operation.DeviceCheckOperation;
import com.solraria.kaas.library.operation.InitOperation;
import com.solraria.kaas.library.operation.KeyCheckOperation;
import com.solraria.kaas.library.operation.KeyHelperOperation;
import com.solraria.kaas.library.operation.KeyResourceOperation;
import com.solraria.kaas.library.operation.SessionCheckOperation;
import com.solraria.kaas.library.operation.SessionHelper;
import com.solraria.kaas.library.operation.SessionManager;
import com.solraria.kaas.library.operation.SessionManagerOperation;
import com.solraria.kaas.library.operation.SimulatorOperation;
import com.solraria.kaas.library.operation.VehicleCommandOperation;

public final class KaasMembersInjector {
    public static void injectSessionStore(KAAS instance, SessionStore sessionStore) {
        instance.sessionStore = sessionStore;
    }

    public static void injectLocalStorage(KAAS instance, LocalStorage localStorage) {
    }

    public static void injectConfigOperation(KAAS instance, ConfigOperation configOperation) {
    }

    public static void injectBackendOperation(KAAS instance, BackendOperation backendOperation) {
    }

    public static void injectSessionHelper(KAAS instance, SessionHelper sessionHelper) {
    }

    public static void injectVehicleCommandOperation(KAAS instance, VehicleCommandOperation vehicleCommandOperation) {
        instance.vehicleCommandOperation = vehicleCommandOperation;
    }

    public static void injectBleConnectOperation(KAAS instance, BleConnectOperation bleConnectOperation) {
        instance.bleConnectOperation = bleConnectOperation;
    }

    public static void injectBleKeyOperation(KAAS instance, BleKeyOperation bleKeyOperation) {
        instance.bleKeyOperation = bleKeyOperation;
    }

    public static void injectBleStatusOperation(KAAS instance, BleStatusOperation bleStatusOperation) {
        instance.bleStatusOperation = bleStatusOperation;
    }

    public static void injectAuthenticatedKeyOperation(KAAS instance, AuthenticatedKeyOperation authenticatedKeyOperation) {
    }

    public static void injectAuthSessionOperation(KAAS instance, AuthSessionOperation authSessionOperation) {
        instance.authSessionOperation = authSessionOperation;
    }

    public static void injectSessionManagerOperation(KAAS instance, SessionManagerOperation sessionManagerOperation) {
        instance.sessionManagerOperation = sessionManagerOperation;
    }

    public static void injectSimulatorOperation(KAAS instance, SimulatorOperation simulatorOperation) {
        instance.simulatorOperation = simulatorOperation;
    }

    public static void injectKeyHelperOperation(KAAS instance, KeyHelperOperation keyHelperOperation) {
        instance.keyHelperOperation = keyHelperOperation;
    }

    public static void injectKeyResourceOperation(KAAS instance, KeyResourceOperation keyResourceOperation) {
        instance.keyResourceOperation = keyResourceOperation;
    }

    public static void injectAuthKeyHelperOperation(KAAS instance, AuthKeyHelperOperation authKeyHelperOperation) {
    }

    public static void injectDeviceCheckOperation(KAAS instance, DeviceCheckOperation deviceCheckOperation) {
    }

    public static void injectSessionCheckOperation(KAAS instance, SessionCheckOperation sessionCheckOperation) {
    }

    public static void injectBleCheckOperation(KAAS instance, BleCheckOperation bleCheckOperation) {
    }

    public static void injectKeyCheckOperation(KAAS instance, KeyCheckOperation keyCheckOperation) {
    }

    public static void injectConfigHelperOperation(KAAS instance, ConfigHelperOperation configHelperOperation) {
    }

    public static void injectBleOperation(KAAS instance, BleOperation bleOperation) {
        instance.bleOperation = bleOperation;
    }

    public static void injectSessionManager(KAAS instance, SessionManager sessionManager) {
    }

    public static void injectInitOperation(KAAS instance, InitOperation initOperation) {
    }
}
