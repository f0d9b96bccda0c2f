/*
 * Bridges React Native calls to the KAAS virtual-key SDK. Each promise-based method turns an SDK
 * call into RxJava through reactivex() and passes it to doAsyncOperation. That helper awaits the
 * result on an IO coroutine, then settles the JS promise on the main thread, with failures mapped
 * by RnErrorHandler. The listener methods keep Disposable subscriptions that forward SDK streams
 * to JS as device events. connect keeps its own subscription in connectionSub, which is replaced
 * by the next connect and disposed by disconnect.
 */
package com.galtetia

import android.app.Application
import com.solraria.kaas.library.KAAS
import com.solraria.kaas.library.exception.AlreadyInitializedException
import com.solraria.kaas.library.external.Command
import com.solraria.kaas.library.external.ConnectionResult
import com.solraria.kaas.library.external.OpenSessionResult
import com.solraria.kaas.library.external.RevokeVirtualKeyRequest
import com.solraria.kaas.library.external.RevokeVirtualKeyResult
import com.solraria.kaas.library.external.ScanResult
import com.solraria.kaas.library.external.SelectVirtualKeyRequest
import com.solraria.kaas.library.external.SessionResponse
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galtetia.exceptions.AlreadyObservedException
import com.galtetia.extensions.toCode
import com.galtetia.extensions.toConnectInput
import com.galtetia.extensions.toKeyRequest
import com.galtetia.extensions.toKeyUpdate
import com.galtetia.extensions.toVehicleData
import com.galtetia.extensions.toWritableMap
import com.galtetia.extensions.toWriteableMap
import com.galtetia.models.RxLogTree
import com.galtetia.models.RxLogger
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex

class ContinentalModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
  /**
   * Each listener subscription is null while not listening. The start methods dispose and replace
   * it, and the stop methods dispose it and set it back to null.
   */
  private var bluetoothStateSubscription: Disposable? = null
  private var logSubscription: Disposable? = null
  private var bluetoothConnectionSubscription: Disposable? = null
  /**
   * Holds the stream from the latest connect call. It stays alive after the promise settles, so
   * later errors can still reach JS as events.
   */
  private var connectionSub: Disposable? = null


  /**
   * Hosts the loop that drains the queue and the jobs that submit creates. cancelOperations
   * cancels it.
   */
  private val scope = MainScope()
  /**
   * The channel is unlimited, so trySend in submit is never refused for lack of capacity while the
   * channel is open.
   */
  private val operationQueue: Channel<Job> = Channel(Channel.UNLIMITED)

  override fun getName() = "Continental"
  private var isInit = false
  private val operationQueueMutex = Mutex()

  /**
   * Neither the channel nor the scope is recreated anywhere in this class. Once this runs, the
   * queue loop and scope stay cancelled for the life of this module instance.
   */
  private fun cancelOperations() {
    operationQueue.cancel()
    scope.cancel()
  }

  init {
    // Runs the queued jobs one after another
    scope.launch(Dispatchers.Default) {
      // The loop suspends until a job arrives. join starts a lazy job and waits for it, so queued
      // jobs run one at a time in channel order.
      for (job in operationQueue) {
        job.join()
      }
    }

    // Sets a process-wide RxJava error handler that replaces any earlier one. Errors RxJava cannot
    // deliver to a subscriber are logged here instead of going to the default uncaught handling.
    RxJavaPlugins.setErrorHandler { throwable ->
      LogInstrumentation.e("RxError", "Unhandled Exception", throwable)
    }
  }

  /**
   * The job is created LAZY, so it does nothing until the queue loop joins it. Both launch and
   * trySend sit inside one synchronized block, on the Mutex object's monitor rather than its lock,
   * so channel order matches creation order across threads.
   */
  private fun submit(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
  ) {
    synchronized(operationQueueMutex) {
      val job = scope.launch(context, CoroutineStart.LAZY, block)
      operationQueue.trySend(job)
    }
  }

  val rxLogger = RxLogger();
  /**
   * This scope is separate from scope, so cancelOperations does not cancel promise operations that
   * are already running.
   */
  private val coroutineScope = CoroutineScope(Dispatchers.IO)

  /**
   * Awaits the receiver and hands the value to onSuccess; by default that resolves the promise
   * with the raw value. Callers pass their own onSuccess to convert the value or reject. onSuccess
   * runs inside the try, so an exception thrown while converting also ends up in
   * RnErrorHandler.handleError.
   */
  private fun <T: Any> Single<T>.doAsyncOperation(prefix: String, promise: Promise, onSuccess: (t: T) -> Unit = { promise.resolve(it) }) {
    coroutineScope.launch {
      try {
        val result = this@doAsyncOperation.await()
        rxLogger.d(prefix, "doAsyncOperation successful: $result")
        // Promise callbacks and map conversions run on the main thread, not the IO thread.
        withContext(Dispatchers.Main) {
          onSuccess(result)
        }
      } catch (err: Throwable) {
        rxLogger.e(prefix, "Error in doAsyncOperation: ${err.localizedMessage}")
        withContext(Dispatchers.Main) {
          RnErrorHandler.handleError(
            prefix,
            err,
            promise
          )
        }
      }
    }
  }

  @ReactMethod
  fun startBluetoothStateListener() {
    rxLogger.d("startBluetoothStateListener", "Starting...")

    observeBluetoothState()
  }

  @ReactMethod
  fun stopBluetoothStateListener() {
    rxLogger.d("startBluetoothStateListener", "Stopping...")

    bluetoothStateSubscription?.dispose()
    bluetoothStateSubscription = null
  }

  @ReactMethod
  fun startBluetoothConnectionListener() {
    observeBluetoothConnection()
  }

  @ReactMethod
  fun stopBluetoothConnectionListener() {
    bluetoothConnectionSubscription?.dispose()
    bluetoothConnectionSubscription = null
  }

  @ReactMethod
  @Throws(AlreadyObservedException::class)
  fun startLogListener() {
    observeLogs()
  }

  @ReactMethod
  fun stopLogListener() {
    logSubscription?.dispose()
    logSubscription = null
  }

  /**
   * These bodies are empty. React Native's NativeEventEmitter calls addListener and
   * removeListeners, and events are emitted here whether or not any JS listener is registered.
   */
  @ReactMethod
  fun addListener(eventName: String) {

  }

  @ReactMethod
  fun removeListeners(count: Int) {

  }



  /**
   * Emits through RCTDeviceEventEmitter. params may be null, which sends the event with no
   * payload.
   */
  private fun sendEvent(eventName: String, params: WritableMap? = null) {
    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(eventName, params)
  }

  @ReactMethod
  fun initSdk(promise: Promise) {
    try {
      // apply runs initSdk and then log on the new instance. isInit becomes true only if both
      // return without throwing.
      ContinentalInit().apply {
        initSdk(reactContext.applicationContext as Application, RxLogTree(rxLogger))
        log(rxLogger)

        isInit = true
        promise.resolve(null)
      }
    } catch (alreadyInit: AlreadyInitializedException) {
      isInit = true
      promise.resolve(null)
    }
    catch (err: Throwable) {
      promise.reject(err)
    }
  }

  @ReactMethod
  fun isInitialized(promise: Promise) {
    promise.resolve(isInit)
  }

  @ReactMethod
  fun createSessionRequestToken(promise: Promise) {
    KAAS.shared
      .getSessionRequestToken()
      .reactivex()
      .doAsyncOperation("createSessionRequestToken", promise) {request -> promise.resolve(request.getToken()) }
  }

  @ReactMethod
  fun openSession(sessionResponseToken: String, promise: Promise) {
    KAAS.shared
      .openSession(SessionResponse.with(sessionResponseToken))
      .reactivex()
      .doAsyncOperation("openSession", promise) { result ->
          if (result == OpenSessionResult.SUCCESSFUL) {
            promise.resolve(null)

          } else {
            RnErrorHandler.handleSessionResult("openSession", result, Throwable("Unable to open session."), promise)
          } }
  }

  @ReactMethod
  fun closeSession(promise: Promise) {
    KAAS.shared
      .closeSession()
      .reactivex()
      .doAsyncOperation("closeSession", promise) {
        if (it) {
          promise.resolve(null)
        } else {
          promise.reject("session-close-error", "Failed to close session.", Throwable("Failed to close session"))
        }
      }
  }

  @ReactMethod
  fun isSessionOpen(promise: Promise) {
    promise.resolve(KAAS.shared.isSessionOpened)
  }

  @ReactMethod
  fun createKey(keyRequestInput: ReadableMap, promise: Promise) = keyRequestInput.toKeyRequest().let{
    KAAS.shared
      .createVirtualKey(it)
      .reactivex()
      .doAsyncOperation("createKey", promise) { key -> promise.resolve(key.toWriteableMap()) }
  }

  @ReactMethod
  fun updateKey(keyUpdateInput: ReadableMap, promise: Promise) = keyUpdateInput.toKeyUpdate().let {
    KAAS.shared
      .updateVirtualKey(it)
      .reactivex()
      .doAsyncOperation("updateKey", promise) { key -> promise.resolve(key.toWriteableMap()) }
  }

  @ReactMethod
  fun revokeKey(keyId: String, promise: Promise) {
    // The request is built first, and apply passes it as this@apply to revokeVirtualKey. Only
    // RevokeVirtualKeyResult.OK resolves.
    RevokeVirtualKeyRequest.Builder(keyId)
      .build()
      .apply { KAAS.shared
      .revokeVirtualKey(this@apply)
      .reactivex()
      .doAsyncOperation("revokeKey", promise) {
        if (it == RevokeVirtualKeyResult.OK) {
          promise.resolve(null)
        } else {
          promise.reject("key-revoke-error", "[revokeKey] Failed to revoke key.", Throwable("Failed to revoke key."))
        }
      }
  }}

  @ReactMethod
  fun getKeys(promise: Promise) {
    KAAS.shared
      .getVirtualKeys()
      .reactivex()
      .toList()
      .doAsyncOperation("getKeys", promise) {
        it.flatten().map { it.toWriteableMap() }.let { maps ->
          val array = Arguments.createArray()
          maps.forEach { map -> array.pushMap(map) }
          promise.resolve(array)
        }
      }
  }

  @ReactMethod
  fun getSelectedKey(promise: Promise) {
    KAAS.shared
      .getSelectedVirtualKey()
      .reactivex()
      .doAsyncOperation("getSelectedKey", promise) { it.toWriteableMap().let(promise::resolve)}
  }

  @ReactMethod
  fun selectKey(keyId: String, promise: Promise) {
      KAAS.shared
        .selectVirtualKey(SelectVirtualKeyRequest.fromVirtualKeyId(keyId))
        .reactivex()
          .doAsyncOperation("selectKey", promise) { it.toWriteableMap().let(promise::resolve)}
  }

  @ReactMethod
  fun isVehicleNearby(timeoutSeconds: Int, promise: Promise) {
    KAAS.shared
      .scan(timeoutSeconds)
      .reactivex()
      .doAsyncOperation("isVehicleNearby", promise) {
        // Resolves true only for VISIBLE. Any other scan result resolves false rather than
        // rejecting.
        promise.resolve(it == ScanResult.VISIBLE)
      }
  }

  @ReactMethod
  fun isConnected(promise: Promise) {
    KAAS.shared
      .isConnected()
      .reactivex()
      .doAsyncOperation("isConnected", promise) {
        promise.resolve(it)
      }
  }

  @ReactMethod
  fun connect(input: ReadableMap, promise: Promise) {
    val connectInput = input.toConnectInput()

    // The connect stream can emit more than once. This flag lets only the first emission or error
    // settle the promise; later results are ignored, and later errors become
    // onConnectionChangeError events.
    var hasResolved = false

    this.cancelOperations()
    // Disposes the previous connect stream so only the newest one can settle a promise or send
    // events.
    connectionSub?.dispose()
    connectionSub = KAAS.shared.connect(connectInput.timeout, connectInput.disableTimeSync)
      .reactivex()
      .subscribe(
        {
          rxLogger.d(
            "demoapp",
            "[connect] Connect attempt: ${if (it.isSuccessful) "Success" else "Failed"}"
          )

          // The log line uses isSuccessful, but the decision compares against
          // ConnectionResult.SUCCESSFUL. Anything else rejects with ble-could-not-connect.
          if (it == ConnectionResult.SUCCESSFUL) {
            if (!hasResolved) {
              hasResolved = true
              promise.resolve(null)
            }
          } else {
            if (!hasResolved) {
              hasResolved = true
              promise.reject(
                "ble-could-not-connect",
                "[connect] A connection to the ble device could not be established.",
                Throwable()
              )
            }
          }
        },
        {
          rxLogger.e("demoapp", it)
          if (!hasResolved) {
            hasResolved = true
            promise.reject(
              "ble-could-not-connect",
              "[connect] A connection to the ble device could not be established.",
              it
            )
          }  else {
            sendEvent("onConnectionChangeError", RnErrorHandler.getError("connect", it).toWriteableMap())
          }
        }
      )
  }

  @ReactMethod
  fun disconnect(promise: Promise) {
    // The connect stream is disposed before disconnecting, so errors from the dropped connection
    // do not arrive as onConnectionChangeError events.
    connectionSub?.dispose()
    connectionSub = null

    KAAS.shared.disconnect()
      .reactivex()
      .doAsyncOperation("disconnect", promise) {
        rxLogger.d("demoapp", "[disconnect] Disconnect attempt: ${if (it) "Success" else "Failed"}")

        if (it) {
          promise.resolve(null)
        } else {
          promise.reject(
            "ble-could-not-disconnect",
            "[disconnect] Could not disconnect from the device.",
            Throwable()
          )
        }
      }
  }

  private fun observeBluetoothState() {
    // The warning fires only when a subscription was still stored, meaning start was called again
    // without a stop in between.
    bluetoothStateSubscription?.dispose()
    if (bluetoothStateSubscription != null)
      LogInstrumentation.w("BluetoothState", "ObserveBluetoothState called whilst already observing.")

    // Each state is sent as a map whose single entry, state, holds the value's toCode() string.
    bluetoothStateSubscription = KAAS.shared.bluetoothStateChanged().reactivex()
      .subscribe(
        {
          rxLogger.d("demoapp", "Bluetooth state: ${it.toCode()}")

          val map = Arguments.createMap()
            .apply { putString("state", it.toCode()) }
          sendEvent("onStateChange", map)
        },
        { sendEvent("onStateChangeError", RnErrorHandler.getError("onStateChange", it).toWriteableMap()) }
      )
  }

  private fun observeBluetoothConnection() {
    bluetoothConnectionSubscription?.dispose()
    if (bluetoothConnectionSubscription != null)
      LogInstrumentation.w("BluetoothState", "ObserveBluetoothConnection called whilst already observing.")

    bluetoothConnectionSubscription = KAAS.shared.connectionStateChanged().reactivex()
      .subscribe(
        {
          rxLogger.d("demoapp", "Connection state: ${it.toCode()}")

          val map = Arguments.createMap()
            .apply { putString("state", it.toCode()) }
          sendEvent("onConnectionChange", map)
        },
        {
          sendEvent("onConnectionChangeError", RnErrorHandler.getError("onConnectionChange", it).toWriteableMap())
        }
      )
  }

  @Throws(AlreadyObservedException::class)
  private fun observeLogs() {
    // Unlike the Bluetooth observers, this throws instead of replacing the subscription.
    // startLogListener passes the exception to the bridge, so stopLogListener must run before the
    // listener is started again.
    if (logSubscription != null)
      throw AlreadyObservedException("logs")

    logSubscription = rxLogger.asObservable()
      .subscribe(
        {
          it.toWriteableMap()
            .also { sendEvent("onLog", it) }
        },
        { sendEvent("onLogError", RnErrorHandler.getError("onLog", it).toWriteableMap()) }
      )
  }

  /**
   * Shared by the command methods below. The timeout goes straight to sendCommand, and an
   * unsuccessful result goes to handleCommandResult with a generic Throwable.
   */
  private fun sendInternalCommand(command: Command, timeoutSeconds: Int, prefix: String, promise: Promise) {
    KAAS.shared.sendCommand(command, timeoutSeconds)
      .reactivex()
      .doAsyncOperation(prefix, promise) {
        if (it.isSuccessful)
          promise.resolve(null)
        else
          RnErrorHandler.handleCommandResult(prefix, it, Throwable("Failed to execute command."), promise)
      }
  }

  /**
   * Each command method differs only in the Command value and the log prefix it passes to
   * sendInternalCommand.
   */
  @ReactMethod
  fun lock(timeoutSeconds: Int, promise: Promise) = sendInternalCommand(Command.LOCK, timeoutSeconds, "lock", promise)

  @ReactMethod
  fun unlock(timeoutSeconds: Int, promise: Promise) = sendInternalCommand(Command.UNLOCK, timeoutSeconds, "unlock", promise)

  @ReactMethod
  fun disableImmobilizer(timeoutSeconds: Int, promise: Promise) = sendInternalCommand(Command.DISABLE_IMMOBILIZER, timeoutSeconds, "disableImmobilizer", promise)

  @ReactMethod
  fun enableImmobilizer(timeoutSeconds: Int, promise: Promise) = sendInternalCommand(Command.ENABLE_IMMOBILIZER, timeoutSeconds, "enableImmobilizer", promise)

  @ReactMethod
  fun unlockAndDisableImmobilizer(timeoutSeconds: Int, promise: Promise) = sendInternalCommand(Command.UNLOCK_AND_DISABLE_IMMOBILIZER, timeoutSeconds, "unlockAndDisableImmobilizer", promise)

  @ReactMethod
  fun startRemoteEngine(timeoutSeconds: Int, promise: Promise) = sendInternalCommand(Command.START_REMOTE_ENGINE, timeoutSeconds, "startRemoteEngine", promise)

  @ReactMethod
  fun stopRemoteEngine(timeoutSeconds: Int, promise: Promise) = sendInternalCommand(Command.STOP_REMOTE_ENGINE, timeoutSeconds, "stopRemoteEngine", promise)

  @ReactMethod
  fun flashLight(timeoutSeconds: Int, promise: Promise) = sendInternalCommand(Command.FLASH_LIGHT, timeoutSeconds, "flashLight", promise)

  @ReactMethod
  fun soundHorn(timeoutSeconds: Int, promise: Promise) = sendInternalCommand(Command.SOUND_HORN, timeoutSeconds, "soundHorn", promise)

  @ReactMethod
  fun getData(keys: ReadableArray, promise: Promise) {
      // The converted list is spread as varargs, so an empty keys array calls getVehicleData with
      // no arguments.
      keys.toVehicleData()
      .let { items -> KAAS.shared.getVehicleData(*items.toTypedArray()) }
      .reactivex()
      .doAsyncOperation("getData", promise) { promise.resolve(it.toWritableMap()) }
  }

  /**
   * These strings match the literal event names passed to sendEvent throughout the class.
   */
  companion object {
    private const val OnStateChange = "onStateChange"
    private const val OnStateChangeError = "onStateChangeError"

    private const val OnConnectionChange = "onConnectionChange"
    private const val OnConnectionChangeError = "onConnectionChangeError"

    private const val OnLog = "onLog"
    private const val OnLogError = "onLogError"

    private val EventNames = setOf(
      OnStateChange,
      OnStateChangeError,

      OnConnectionChange,
      OnConnectionChangeError,

      OnLog,
      OnLogError
    )
  }
}
