/*
 * Wires the library's object graph from one LibraryModule: the builder takes the module, the
 * component turns it into providers, and inject hands a KAAS instance its stores and operations.
 * Providers are set up in initialize in dependency order. The context feeds the session store and
 * local storage, the certificate pinner feeds the repository config, and the repository factory
 * feeds the REST and repository providers. Nearly all of these providers cache one shared instance
 * per component. The operations, loaders, senders and helpers given to KAAS are built fresh on
 * each inject call and share those cached instances. The component can only be obtained through
 * the builder, since its constructor is private.
 */
package com.solraria.kaas.library.internal.di.component;

import android.content.Context;

import com.solraria.kaas.ble.KaasBleClient;
import com.solraria.kaas.core.repository.CertificatePinner;
import com.solraria.kaas.core.repository.ClientDeviceRepository;
import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.RepositoryFactory;
import com.solraria.kaas.core.repository.RtcSyncRepository;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.security.SecurityController;
import com.solraria.kaas.core.security.SecurityFactory;
import com.solraria.kaas.library.KAAS;
import com.solraria.kaas.library.KaasMembersInjector;
import com.solraria.kaas.library.auth.Authenticator;
import com.solraria.kaas.library.auth.AuthenticatorFactory;
import com.solraria.kaas.library.data.ContextResources;
import com.solraria.kaas.library.data.LocalStorage;
import com.solraria.kaas.library.data.LocalStorageFactory;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.data.SessionStoreFactory;
import com.solraria.kaas.library.internal.VirtualKeyLoader;
import com.solraria.kaas.library.internal.check.DeviceCheck;
import com.solraria.kaas.library.internal.check.IntegrityCheckFactory;
import com.solraria.kaas.library.internal.check.RootCheckFactory;
import com.solraria.kaas.library.internal.di.module.LibraryModule;
import com.solraria.kaas.library.internal.di.module.ProvideBleClientFactory;
import com.solraria.kaas.library.internal.di.module.ProvideCertificatePinnerFactory;
import com.solraria.kaas.library.internal.di.module.ProvideClearCheckFactory;
import com.solraria.kaas.library.internal.di.module.ProvideClientDeviceRepositoryFactory;
import com.solraria.kaas.library.internal.di.module.ProvideContextFactory;
import com.solraria.kaas.library.internal.di.module.ProvideEcuCommandRepositoryFactory;
import com.solraria.kaas.library.internal.di.module.ProvideEcuMessageRepositoryFactory;
import com.solraria.kaas.library.internal.di.module.ProvideEnabledFactory;
import com.solraria.kaas.library.internal.di.module.ProvideEventsFactory;
import com.solraria.kaas.library.internal.di.module.ProvidePushControllerFactory;
import com.solraria.kaas.library.internal.di.module.ProvideRepositoryConfigFactory;
import com.solraria.kaas.library.internal.di.module.ProvideRepositoryFactoryFactory;
import com.solraria.kaas.library.internal.di.module.ProvideRestApiFactory;
import com.solraria.kaas.library.internal.di.module.ProvideRootCheckFactory;
import com.solraria.kaas.library.internal.di.module.ProvideRtcSyncRepositoryFactory;
import com.solraria.kaas.library.internal.di.module.ProvideSecurityConfigFactory;
import com.solraria.kaas.library.internal.di.module.ProvideSecurityControllerFactory;
import com.solraria.kaas.library.internal.di.module.ProvideSimulatorFactory;
import com.solraria.kaas.library.internal.di.module.ProvideStateFactory;
import com.solraria.kaas.library.internal.di.module.ProvideVirtualKeyRepositoryFactory;
import com.solraria.kaas.library.internal.ecu.EcuCommandSender;
import com.solraria.kaas.library.internal.ecu.EcuMessageSender;
import com.solraria.kaas.library.internal.ecu.simulator.Simulator;
import com.solraria.kaas.library.internal.ecu.simulator.SimulatorCheck;
import com.solraria.kaas.library.internal.ecu.simulator.SimulatorCheckFactory;
import com.solraria.kaas.library.operation.AuthKeyHelperOperation;
import com.solraria.kaas.library.operation.AuthSessionOperation;
import com.solraria.kaas.library.operation.AuthenticatedKeyOperation;
import com.solraria.kaas.library.operation.BackendOperation;
import com.solraria.kaas.library.operation.BleCheckOperationFactory;
import com.solraria.kaas.library.operation.BleConnectOperationFactory;
import com.solraria.kaas.library.operation.BleKeyOperation;
import com.solraria.kaas.library.operation.BleOperation;
import com.solraria.kaas.library.operation.BleStatusOperation;
import com.solraria.kaas.library.operation.ConfigHelperOperation;
import com.solraria.kaas.library.operation.ConfigOperation;
import com.solraria.kaas.library.operation.ConfigOperationFactory;
import com.solraria.kaas.library.operation.DeviceCheckOperationFactory;
import com.solraria.kaas.library.operation.InitOperation;
import com.solraria.kaas.library.operation.InitOperationFactory;
import com.solraria.kaas.library.operation.InitOperationInjector;
import com.solraria.kaas.library.operation.KeyCheckOperationFactory;
import com.solraria.kaas.library.operation.KeyHelperOperation;
import com.solraria.kaas.library.operation.KeyResourceOperation;
import com.solraria.kaas.library.operation.SessionCheckOperationFactory;
import com.solraria.kaas.library.operation.SessionHelper;
import com.solraria.kaas.library.operation.SessionManager;
import com.solraria.kaas.library.operation.SessionManagerFactory;
import com.solraria.kaas.library.operation.SessionManagerOperation;
import com.solraria.kaas.library.operation.SimulatorOperation;
import com.solraria.kaas.library.operation.VehicleCommandOperationFactory;
import com.solraria.kaas.library.push.PushController;
import com.solraria.kaas.library.runtime.EventDispatcher;
import com.solraria.kaas.library.runtime.StateLock;
import com.solraria.kaas.library.runtime.StateLockFactory;
import com.solraria.kaas.library.runtime.StateMachine;
import com.solraria.kaas.library.runtime.TaskScheduler;
import com.solraria.kaas.library.runtime.TaskSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holder class whose only public entry point is builder(); the component implementation is nested
 * inside it.
 */
public final class DaggerLibraryComponent {
    /**
     * Returns a new Builder on each call, so separate callers never share builder state.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Stays null until libraryModule is called; build checks this before creating a component.
         */
        private LibraryModule module;

        private Builder() {
        }

        public final Builder libraryModule(LibraryModule libraryModule) {
            // Preconditions.checkNotNull throws NullPointerException on a null module, so a null
            // is never stored. A second call replaces the module set by the first.
            this.module = Preconditions.checkNotNull(libraryModule);
            return this;
        }

        public final LibraryComponent build() {
            // checkBuilderRequirement throws IllegalStateException if libraryModule was never
            // called. Each build call makes a new component with its own cached providers, so two
            // components built from the same builder share the module but no cached instances.
            Preconditions.checkBuilderRequirement(this.module, LibraryModule.class);
            return new LibraryComponentImpl(this.module);
        }
    }

    static final class LibraryComponentImpl implements LibraryComponent {
        /**
         * Provider fields are assigned once in initialize rather than in the constructor, which is
         * why they are not final; the accessor and inject methods only read them afterwards.
         */
        private Provider<TaskScheduler> schedulerProvider;
        private Provider<EventDispatcher> eventsProvider;
        private Provider<StateLock> lockProvider;
        private Provider<StateMachine> stateProvider;
        private Provider<PushController> pushControllerProvider;
        private Provider<SecurityFactory.Config> securityConfigProvider;
        private Provider<SecurityController> securityControllerProvider;
        private Provider<CertificatePinner> certificatePinnerProvider;
        private Provider<RepositoryFactory.Config> repositoryConfigProvider;
        private Provider<RepositoryFactory> repositoryFactoryProvider;
        private Provider<RestApi> restApiProvider;
        private Provider<Context> appContext;
        private Provider<VirtualKeyRepository> virtualKeyRepoProvider;
        private Provider<LocalStorage> storageProvider;
        private Provider<EcuMessageRepository> ecuMessageRepoProvider;
        private Provider<EcuCommandRepository> ecuCommandRepoProvider;
        private Provider<SessionStore> sessionProvider;
        private Provider<KaasBleClient> bleClientProvider;
        private Provider<RtcSyncRepository> rtcSyncRepoProvider;
        private Provider<SimulatorCheck> simulatorCheckProvider;
        private Provider<Simulator> simulatorProvider;
        private Provider<Authenticator> authProvider;
        private Provider<DeviceCheck> rootCheckProvider;
        private Provider<DeviceCheck> integrityCheckProvider;
        private Provider<ClientDeviceRepository> clientDeviceProvider;
        /**
         * Kept after initialize because isEnabled reads the module directly on every call instead
         * of through a cached provider.
         */
        private final LibraryModule module;
        private final LibraryComponentImpl self = this;

        private LibraryComponentImpl(LibraryModule module) {
            // The field is set before initialize runs, so any later method that reads this.module
            // sees it even while providers are being wired.
            this.module = module;
            this.initialize(module);
        }

        /**
         * Order matters here: each create call captures the Provider object it is given, so a
         * provider must be assigned before it is passed on. Moving the session store line above
         * the context line would hand SessionStoreFactory a null provider. DoubleCheck.provider
         * defers the wrapped factory until the first get() and returns that same instance
         * afterwards, so no library objects are built in this method.
         */
        private void initialize(final LibraryModule module) {
            // The single application context feeds the session store, local storage and simulator
            // check providers, and it is also passed directly into BackendOperation,
            // SimulatorCheck and ContextResources in inject.
            this.appContext = DoubleCheck.provider(ProvideContextFactory.create(module));
            this.sessionProvider = DoubleCheck.provider(SessionStoreFactory.create(this.appContext));
            this.storageProvider = DoubleCheck.provider(LocalStorageFactory.create(this.appContext));
            // The scheduler is only consumed through the events provider, so it is first created
            // when events are first requested.
            this.schedulerProvider = DoubleCheck.provider(TaskSchedulerFactory.create());
            this.eventsProvider = DoubleCheck.provider(ProvideEventsFactory.create(module, this.schedulerProvider));
            this.lockProvider = DoubleCheck.provider(StateLockFactory.create());
            this.stateProvider = DoubleCheck.provider(ProvideStateFactory.create(module, this.lockProvider));
            this.pushControllerProvider = DoubleCheck.provider(ProvidePushControllerFactory.create(module));
            this.securityConfigProvider = DoubleCheck.provider(ProvideSecurityConfigFactory.create(module));
            this.securityControllerProvider = DoubleCheck.provider(ProvideSecurityControllerFactory.create(module, this.securityConfigProvider));
            this.certificatePinnerProvider = DoubleCheck.provider(ProvideCertificatePinnerFactory.create(module));
            // Requesting the repository config first creates the certificate pinner, so every
            // repository built from this config shares that one pinner.
            this.repositoryConfigProvider = DoubleCheck.provider(ProvideRepositoryConfigFactory.create(module, this.certificatePinnerProvider));
            // The cached repository factory is shared by six providers: REST API, virtual key, ECU
            // message, ECU command, RTC sync and client device repositories.
            this.repositoryFactoryProvider = DoubleCheck.provider(ProvideRepositoryFactoryFactory.create(module, this.repositoryConfigProvider));
            this.restApiProvider = DoubleCheck.provider(ProvideRestApiFactory.create(module, this.repositoryFactoryProvider));
            this.virtualKeyRepoProvider = DoubleCheck.provider(ProvideVirtualKeyRepositoryFactory.create(module, this.repositoryFactoryProvider));
            this.ecuMessageRepoProvider = DoubleCheck.provider(ProvideEcuMessageRepositoryFactory.create(module, this.repositoryFactoryProvider));
            this.ecuCommandRepoProvider = DoubleCheck.provider(ProvideEcuCommandRepositoryFactory.create(module, this.repositoryFactoryProvider));
            this.bleClientProvider = DoubleCheck.provider(ProvideBleClientFactory.create(module));
            this.rtcSyncRepoProvider = DoubleCheck.provider(ProvideRtcSyncRepositoryFactory.create(module, this.repositoryFactoryProvider));
            this.authProvider = DoubleCheck.provider(AuthenticatorFactory.create());
            // Not scoped: a new instance is created on every get()
            this.simulatorCheckProvider = SimulatorCheckFactory.create(this.appContext, this.rtcSyncRepoProvider, this.sessionProvider);
            // The simulator provider is cached, so the unscoped simulator check above is pulled
            // through it at most once per component. The SimulatorCheck given to the vehicle
            // command operation in inject is constructed separately.
            this.simulatorProvider = DoubleCheck.provider(ProvideSimulatorFactory.create(module, this.simulatorCheckProvider));
            // The root check factory is passed as the provider argument and the module's result is
            // cached as a DeviceCheck. The integrity check below has the same type and is told
            // apart only by its field.
            this.rootCheckProvider = DoubleCheck.provider(ProvideRootCheckFactory.create(module, RootCheckFactory.create()));
            this.integrityCheckProvider = DoubleCheck.provider(ProvideClearCheckFactory.create(module, IntegrityCheckFactory.create()));
            this.clientDeviceProvider = DoubleCheck.provider(ProvideClientDeviceRepositoryFactory.create(module, this.repositoryFactoryProvider));
        }

        @Override
        public final RestApi restApi() {
            // The first call builds the chain pinner, repository config, repository factory and
            // REST API in that order; later calls return the same instance.
            return this.restApiProvider.get();
        }

        @Override
        public final KaasBleClient bleClient() {
            return this.bleClientProvider.get();
        }

        @Override
        public final boolean isEnabled() {
            // Not cached: the module is asked again on every call, so the answer can change if the
            // module's answer changes.
            return ProvideEnabledFactory.provideEnabled(this.module);
        }

        private ConfigOperation buildConfig() {
            // Each call builds a new ConfigOperation over the cached events, state, push
            // controller and security controller. inject calls this twice, so the ConfigOperation
            // given to KAAS and the one inside ConfigHelperOperation are distinct objects.
            return ConfigOperationFactory.newInstance(this.eventsProvider.get(), this.stateProvider.get(),
                    this.pushControllerProvider.get(), this.securityControllerProvider.get());
        }

        // Hands every dependency of the library entry point to the given instance
        @Override
        public final void inject(KAAS target) {
            // Values taken from providers are the component-wide singletons. Every object built
            // here with new, or through a newInstance factory, is a fresh instance owned by the
            // single operation it is passed to.
            KaasMembersInjector.injectSessionStore(target, this.sessionProvider.get());
            KaasMembersInjector.injectLocalStorage(target, this.storageProvider.get());
            KaasMembersInjector.injectConfigOperation(target, this.buildConfig());
            KaasMembersInjector.injectBackendOperation(target,
                    new BackendOperation(this.eventsProvider.get(), this.stateProvider.get(),
                    this.securityControllerProvider.get(), this.sessionProvider.get(), this.storageProvider.get(),
                    this.restApiProvider.get(), this.appContext.get()));
            KaasMembersInjector.injectSessionHelper(target, this.buildSessionHelper());
            // The vehicle command operation gets its own VirtualKeyLoader, SimulatorCheck, ECU
            // message sender, ECU command sender and ContextResources, all wrapping the shared
            // session store, repositories and context.
            KaasMembersInjector.injectVehicleCommandOperation(target,
                    VehicleCommandOperationFactory.newInstance(this.eventsProvider.get(), this.stateProvider.get(),
                    this.sessionProvider.get(), this.bleClientProvider.get(), this.virtualKeyRepoProvider.get(),
                    new VirtualKeyLoader(this.sessionProvider.get(), this.virtualKeyRepoProvider.get()),
                    new SimulatorCheck(this.appContext.get(), this.rtcSyncRepoProvider.get(), this.sessionProvider.get()),
                    this.securityControllerProvider.get(), new EcuMessageSender(this.ecuMessageRepoProvider.get()),
                    new EcuCommandSender(this.ecuCommandRepoProvider.get()),
                    new ContextResources(this.appContext.get())));
            // Every BLE-related operation in inject receives its own VirtualKeyLoader, but all of
            // those loaders read the same cached session store and virtual key repository.
            KaasMembersInjector.injectBleConnectOperation(target,
                    BleConnectOperationFactory.newInstance(this.eventsProvider.get(), this.stateProvider.get(),
                    this.sessionProvider.get(), this.bleClientProvider.get(),
                    new VirtualKeyLoader(this.sessionProvider.get(), this.virtualKeyRepoProvider.get())));
            KaasMembersInjector.injectBleKeyOperation(target,
                    new BleKeyOperation(this.eventsProvider.get(), this.stateProvider.get(), this.sessionProvider.get(),
                    new VirtualKeyLoader(this.sessionProvider.get(), this.virtualKeyRepoProvider.get()),
                    this.bleClientProvider.get()));
            KaasMembersInjector.injectBleStatusOperation(target,
                    new BleStatusOperation(this.eventsProvider.get(), this.stateProvider.get(), this.sessionProvider.get(),
                    new VirtualKeyLoader(this.sessionProvider.get(), this.virtualKeyRepoProvider.get()),
                    this.bleClientProvider.get()));
            // Receives its own SessionHelper, which in turn carries its own SessionManager,
            // separate from the manager injected into KAAS directly.
            KaasMembersInjector.injectAuthenticatedKeyOperation(target,
                    new AuthenticatedKeyOperation(this.eventsProvider.get(), this.stateProvider.get(),
                    this.securityControllerProvider.get(), this.sessionProvider.get(), this.authProvider.get(),
                    this.virtualKeyRepoProvider.get(), this.ecuMessageRepoProvider.get(), this.buildSessionHelper(),
                    new VirtualKeyLoader(this.sessionProvider.get(), this.virtualKeyRepoProvider.get()),
                    this.bleClientProvider.get()));
            // Shares the cached Authenticator with the other auth and key helper operations, so
            // any state the Authenticator keeps is visible to all of them.
            KaasMembersInjector.injectAuthSessionOperation(target,
                    new AuthSessionOperation(this.eventsProvider.get(), this.stateProvider.get(), this.sessionProvider.get(),
                    this.authProvider.get(),
                    new VirtualKeyLoader(this.sessionProvider.get(), this.virtualKeyRepoProvider.get())));
            // The SessionManager passed here comes from a separate buildSessionManager call, so it
            // is not the same object as the SessionManager injected into KAAS below.
            KaasMembersInjector.injectSessionManagerOperation(target,
                    new SessionManagerOperation(this.eventsProvider.get(), this.stateProvider.get(),
                    this.sessionProvider.get(), this.authProvider.get(), this.virtualKeyRepoProvider.get(),
                    this.buildSessionManager()));
            // Reading the cached simulator here may create it on first use, which pulls one
            // SimulatorCheck through the unscoped provider.
            KaasMembersInjector.injectSimulatorOperation(target,
                    new SimulatorOperation(this.eventsProvider.get(), this.stateProvider.get(), this.sessionProvider.get(),
                    new VirtualKeyLoader(this.sessionProvider.get(), this.virtualKeyRepoProvider.get()),
                    this.securityControllerProvider.get(), this.bleClientProvider.get(), this.simulatorProvider.get()));
            // Gets a fresh SessionHelper; within one inject call, six helpers are built for KAAS
            // and its operations, each with its own manager.
            KaasMembersInjector.injectKeyHelperOperation(target,
                    new KeyHelperOperation(this.eventsProvider.get(), this.stateProvider.get(), this.sessionProvider.get(),
                    this.authProvider.get(), this.virtualKeyRepoProvider.get(), this.buildSessionHelper()));
            // ContextResources is built again here, so this operation and the vehicle command
            // operation hold different wrappers over the same context.
            KaasMembersInjector.injectKeyResourceOperation(target,
                    new KeyResourceOperation(this.eventsProvider.get(), this.stateProvider.get(),
                    this.sessionProvider.get(), this.virtualKeyRepoProvider.get(), this.buildSessionHelper(),
                    new ContextResources(this.appContext.get())));
            KaasMembersInjector.injectAuthKeyHelperOperation(target,
                    new AuthKeyHelperOperation(this.eventsProvider.get(), this.stateProvider.get(),
                    this.sessionProvider.get(), this.authProvider.get(), this.virtualKeyRepoProvider.get(),
                    this.buildSessionHelper()));
            // The cached root and integrity checks are shared as the same two instances by the
            // device, session, BLE and key check operations.
            KaasMembersInjector.injectDeviceCheckOperation(target,
                    DeviceCheckOperationFactory.newInstance(this.eventsProvider.get(), this.stateProvider.get(),
                    this.bleClientProvider.get(),
                    new VirtualKeyLoader(this.sessionProvider.get(), this.virtualKeyRepoProvider.get()),
                    this.rootCheckProvider.get(), this.integrityCheckProvider.get()));
            KaasMembersInjector.injectSessionCheckOperation(target,
                    SessionCheckOperationFactory.newInstance(this.eventsProvider.get(), this.stateProvider.get(),
                    this.sessionProvider.get(), this.bleClientProvider.get(),
                    new VirtualKeyLoader(this.sessionProvider.get(), this.virtualKeyRepoProvider.get()),
                    this.rootCheckProvider.get(), this.integrityCheckProvider.get()));
            KaasMembersInjector.injectBleCheckOperation(target,
                    BleCheckOperationFactory.newInstance(this.eventsProvider.get(), this.stateProvider.get(),
                    this.sessionProvider.get(), this.bleClientProvider.get(),
                    new VirtualKeyLoader(this.sessionProvider.get(), this.virtualKeyRepoProvider.get()),
                    this.rootCheckProvider.get(), this.integrityCheckProvider.get()));
            KaasMembersInjector.injectKeyCheckOperation(target,
                    KeyCheckOperationFactory.newInstance(this.eventsProvider.get(), this.stateProvider.get(),
                    this.sessionProvider.get(), this.bleClientProvider.get(),
                    new VirtualKeyLoader(this.sessionProvider.get(), this.virtualKeyRepoProvider.get()),
                    this.rootCheckProvider.get(), this.integrityCheckProvider.get()));
            // Takes a new SessionHelper and a new ConfigOperation, separate from the ones injected
            // into KAAS earlier in this method.
            KaasMembersInjector.injectConfigHelperOperation(target,
                    new ConfigHelperOperation(this.eventsProvider.get(), this.stateProvider.get(),
                    this.buildSessionHelper(), this.buildConfig()));
            // Needs only the events, state, session store and BLE client, all of them cached
            // singletons, so it holds no per-operation objects.
            KaasMembersInjector.injectBleOperation(target,
                    new BleOperation(this.eventsProvider.get(), this.stateProvider.get(), this.sessionProvider.get(),
                    this.bleClientProvider.get()));
            // This is the manager KAAS holds directly; helpers and the session manager operation
            // each got a different one.
            KaasMembersInjector.injectSessionManager(target, this.buildSessionManager());
            // The client device repository is set on the InitOperation before it is handed to
            // KAAS, so KAAS never receives an InitOperation without it. The first get() on this
            // provider may also create the shared repository factory.
            InitOperation initOperation = InitOperationFactory.newInstance(this.eventsProvider.get(), this.stateProvider.get());
            InitOperationInjector.injectClientDeviceRepository(initOperation, this.clientDeviceProvider.get());
            KaasMembersInjector.injectInitOperation(target, initOperation);
        }

        private SessionManager buildSessionManager() {
            // Each call creates a new SessionManager and a new VirtualKeyLoader. Only the events,
            // state, session store, BLE client and key repository behind them are shared.
            return SessionManagerFactory.newInstance(this.eventsProvider.get(), this.stateProvider.get(),
                    this.sessionProvider.get(), this.bleClientProvider.get(),
                    new VirtualKeyLoader(this.sessionProvider.get(), this.virtualKeyRepoProvider.get()));
        }

        private SessionHelper buildSessionHelper() {
            // Each call builds a fresh SessionManager through buildSessionManager. For example,
            // the helper given to KAAS and the one given to KeyHelperOperation in the same inject
            // call hold two different managers over the same session store.
            return new SessionHelper(this.eventsProvider.get(), this.stateProvider.get(),
                    this.securityControllerProvider.get(), this.virtualKeyRepoProvider.get(), this.sessionProvider.get(),
                    this.storageProvider.get(), this.ecuMessageRepoProvider.get(), this.ecuCommandRepoProvider.get(),
                    this.buildSessionManager());
        }
    }
}
