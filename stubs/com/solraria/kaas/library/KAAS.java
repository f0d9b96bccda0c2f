// Stand-in for the vehicle-key SDK's KAAS entry point.
package com.solraria.kaas.library;

import android.content.Context;

import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.exception.AlreadyInitializedException;
import com.solraria.kaas.library.exception.NotInitializedException;
import com.solraria.kaas.library.external.BleConnectionState;
import com.solraria.kaas.library.external.BluetoothState;
import com.solraria.kaas.library.external.Command;
import com.solraria.kaas.library.external.CommandResult;
import com.solraria.kaas.library.external.ConnectionResult;
import com.solraria.kaas.library.external.CreateVirtualKeyRequest;
import com.solraria.kaas.library.external.DataItem;
import com.solraria.kaas.library.external.OpenSessionResult;
import com.solraria.kaas.library.external.RevokeVirtualKeyRequest;
import com.solraria.kaas.library.external.RevokeVirtualKeyResult;
import com.solraria.kaas.library.external.ScanResult;
import com.solraria.kaas.library.external.SelectVirtualKeyRequest;
import com.solraria.kaas.library.external.SessionRequest;
import com.solraria.kaas.library.external.SessionResponse;
import com.solraria.kaas.library.external.UpdateVirtualKeyRequest;
import com.solraria.kaas.library.external.VehicleDataResponse;
import com.solraria.kaas.library.external.VirtualKey;
import com.solraria.kaas.library.internal.di.component.DaggerLibraryComponent;
import com.solraria.kaas.library.internal.di.component.LibraryComponent;
import com.solraria.kaas.library.internal.di.module.LibraryModule;
import com.solraria.kaas.library.operation.AuthSessionOperation;
import com.solraria.kaas.library.operation.BleConnectOperation;
import com.solraria.kaas.library.operation.BleKeyOperation;
import com.solraria.kaas.library.operation.BleOperation;
import com.solraria.kaas.library.operation.BleStatusOperation;
import com.solraria.kaas.library.operation.KeyHelperOperation;
import com.solraria.kaas.library.operation.KeyResourceOperation;
import com.solraria.kaas.library.operation.SessionManagerOperation;
import com.solraria.kaas.library.operation.SimulatorOperation;
import com.solraria.kaas.library.operation.VehicleCommandOperation;
import com.solraria.kaas.logging.Plop;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

public final class KAAS {
    public static final KAAS shared = new KAAS();

    private static final String TAG = "KAAS";

    SessionStore sessionStore;
    AuthSessionOperation authSessionOperation;
    SessionManagerOperation sessionManagerOperation;
    KeyHelperOperation keyHelperOperation;
    KeyResourceOperation keyResourceOperation;
    BleKeyOperation bleKeyOperation;
    BleStatusOperation bleStatusOperation;
    BleConnectOperation bleConnectOperation;
    BleOperation bleOperation;
    VehicleCommandOperation vehicleCommandOperation;
    SimulatorOperation simulatorOperation;

    private KAAS() {
    }

    public synchronized void init(Config config) {
        if (sessionStore != null) {
            throw new AlreadyInitializedException("KAAS is already initialized.");
        }
        LibraryComponent component = DaggerLibraryComponent.builder()
                .libraryModule(new LibraryModule(config.context, config.runOnSimulator))
                .build();
        component.inject(this);
        Plop.plant(config.logger);
        if (component.isEnabled()) {
            simulatorOperation.attach();
            Plop.log(Plop.Level.INFO, TAG, "Initialized, running on the simulator");
        } else {
            Plop.log(Plop.Level.INFO, TAG, "Initialized");
        }
    }

    public boolean isSessionOpened() {
        SessionStore store = sessionStore;
        return store != null && store.isOpen();
    }

    public KaasCall<Single<SessionRequest>> getSessionRequestToken() {
        return single(() -> authSessionOperation.requestToken());
    }

    public KaasCall<Single<OpenSessionResult>> openSession(SessionResponse response) {
        return single(() -> authSessionOperation.open(response));
    }

    public KaasCall<Single<Boolean>> closeSession() {
        return single(() -> sessionManagerOperation.close());
    }

    public KaasCall<Single<VirtualKey>> createVirtualKey(CreateVirtualKeyRequest request) {
        return single(() -> keyHelperOperation.create(request));
    }

    public KaasCall<Single<VirtualKey>> updateVirtualKey(UpdateVirtualKeyRequest request) {
        return single(() -> keyHelperOperation.update(request));
    }

    public KaasCall<Single<RevokeVirtualKeyResult>> revokeVirtualKey(RevokeVirtualKeyRequest request) {
        return single(() -> keyResourceOperation.revoke(request));
    }

    public KaasCall<Observable<List<VirtualKey>>> getVirtualKeys() {
        return observable(() -> Observable.just(keyHelperOperation.all()));
    }

    public KaasCall<Single<VirtualKey>> selectVirtualKey(SelectVirtualKeyRequest request) {
        return single(() -> bleKeyOperation.select(request));
    }

    public KaasCall<Single<VirtualKey>> getSelectedVirtualKey() {
        return single(() -> bleKeyOperation.selected());
    }

    public KaasCall<Single<ScanResult>> scan(int timeoutSeconds) {
        return single(() -> bleStatusOperation.scan());
    }

    public KaasCall<Observable<ConnectionResult>> connect(int timeoutSeconds, boolean disableTimeSync) {
        return observable(() -> Observable.fromCallable(() -> bleConnectOperation.connect(timeoutSeconds, disableTimeSync)));
    }

    public KaasCall<Single<Boolean>> isConnected() {
        return single(() -> bleOperation.isConnected());
    }

    public KaasCall<Single<Boolean>> disconnect() {
        return single(() -> bleOperation.disconnect());
    }

    public KaasCall<Observable<BluetoothState>> bluetoothStateChanged() {
        return observable(() -> bleStatusOperation.bluetoothState());
    }

    public KaasCall<Observable<BleConnectionState>> connectionStateChanged() {
        return observable(() -> bleOperation.connectionState());
    }

    public KaasCall<Single<CommandResult>> sendCommand(Command command, int timeoutSeconds) {
        return single(() -> vehicleCommandOperation.send(command));
    }

    public KaasCall<Single<VehicleDataResponse>> getVehicleData(DataItem... items) {
        return single(() -> bleOperation.vehicleData(items));
    }

    private void requireInitialized() {
        if (sessionStore == null) {
            throw new NotInitializedException("KAAS.init has not been called.");
        }
    }

    private <T> KaasCall<Single<T>> single(Callable<T> call) {
        return new KaasCall<>(Single.fromCallable(() -> {
            requireInitialized();
            return call.call();
        }));
    }

    private <T> KaasCall<Observable<T>> observable(Callable<Observable<T>> stream) {
        return new KaasCall<>(Observable.defer(() -> {
            requireInitialized();
            return stream.call();
        }));
    }

    public static final class Config {
        private final Context context;
        private boolean runOnSimulator;
        private Plop.Tree logger;

        public Config(Context context) {
            this.context = context;
        }

        public Config allowRunOnSimulator() {
            runOnSimulator = true;
            return this;
        }

        public Config setLogger(Plop.Tree logger) {
            this.logger = logger;
            return this;
        }
    }
}
