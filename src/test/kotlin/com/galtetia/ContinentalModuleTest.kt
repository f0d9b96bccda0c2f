/*
 * Tests the Continental module through the surface React Native calls, asserting either a
 * promise's resolved value or its rejection code. The SDK instance is process-wide, so each test
 * first resets it to uninitialised. The context and module are lazy, so they are built after that
 * reset. Helpers chain the order the module requires: initialise, take a token, open a session,
 * create and select keys, then connect. Events the module emits are recorded on the HostContext
 * and awaited by name.
 */
package com.galtetia

import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.galtetia.exceptions.AlreadyObservedException
import kotlin.concurrent.thread
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class], instrumentedPackages = ["com.facebook.react.bridge"])
class ContinentalModuleTest {
  private val context by lazy { HostContext() }
  private val module by lazy { ContinentalPackage().createNativeModules(context).single() as ContinentalModule }

  /**
   * Without this, state left by an earlier test, such as an initialised SDK or an open session,
   * would carry into the next one.
   */
  @Before
  fun newProcess() = resetSdk()

  private fun call(method: (Promise) -> Unit) = RecordingPromise().also(method).await()

  /**
   * By default the key is valid from an hour ago until an hour ahead, and its mask lets every
   * vehicle command tested below run.
   */
  private fun key(
    id: String,
    mask: String = "111111111",
    start: DateTime = DateTime.now().minusHours(1),
    end: DateTime = DateTime.now().plusHours(1),
  ) = JavaOnlyMap.of(
    "id", id, "vehicleId", "WVW-$id", "validityStartDate", start.toString(), "validityEndDate", end.toString(),
    "actionsAllowedAmount", 5, "actionsAllowedMask", mask, "userAuthenticationEnabled", true,
  )

  /**
   * The response must carry the token just issued; the openSession test shows other forms being
   * rejected.
   */
  private fun openSession() {
    call(module::initSdk)
    val token = call(module::createSessionRequestToken).value
    call { module.openSession("signed:$token", it) }
  }

  /**
   * A rejected create resolves no map, so the cast throws and the test fails at this point.
   */
  private fun create(vararg keys: ReadableMap) = keys.map { key -> call { module.createKey(key, it) }.value as ReadableMap }

  private fun select(id: String) = call { module.selectKey(id, it) }

  private fun connect() = call { module.connect(JavaOnlyMap(), it) }

  private fun connectWith(key: ReadableMap) {
    openSession()
    create(key)
    select(key.getString("id")!!)
    connect()
  }

  /**
   * Returns the "id" of each map in the resolved array, in the array's order.
   */
  private fun ids(promise: RecordingPromise) = (promise.value as ReadableArray).let { keys ->
    (0 until keys.size()).map { keys.getMap(it)!!.getString("id") }
  }

  /**
   * Waits up to 5 s for count events of that name and returns all recorded so far, which may be
   * more or fewer than count.
   */
  private fun states(event: String, count: Int) =
    context.awaitEvents(event, count).map { (it as ReadableMap).getString("state") }

  @Test
  fun initSdkInitialisesTheSdkAndResolvesAgain() {
    assertEquals(false, call(module::isInitialized).value)
    // Before initSdk, SDK calls reject with not-initialized.
    assertEquals("not-initialized", call(module::createSessionRequestToken).code)
    assertEquals("resolved null", call(module::initSdk).toString())
    // Initialising again is harmless and resolves the same way.
    assertEquals("resolved null", call(module::initSdk).toString())
    assertEquals(true, call(module::isInitialized).value)
    assertEquals(false, call(module::isSessionOpen).value)
  }

  @Test
  fun createSessionRequestTokenGivesANewTokenEachTime() {
    call(module::initSdk)
    val first = call(module::createSessionRequestToken).value as String
    val second = call(module::createSessionRequestToken).value as String
    assertTrue(first.isNotBlank())
    // Each request issues a new token.
    assertNotEquals(first, second)
  }

  @Test
  fun openSessionNeedsAResponseCarryingTheLastToken() {
    call(module::initSdk)
    // Before any token has been issued, even a correctly formed response is denied.
    assertEquals("session-access-denied", call { module.openSession("signed", it) }.code)
    val token = call(module::createSessionRequestToken).value
    // A blank response is an invalid token, while one carrying a token other than the last issued
    // is an invalid signature.
    assertEquals("session-invalid-token", call { module.openSession(" ", it) }.code)
    assertEquals("session-invalid-signature", call { module.openSession("signed:other", it) }.code)
    assertEquals(false, call(module::isSessionOpen).value)
    assertEquals("resolved null", call { module.openSession("signed:$token", it) }.toString())
    assertEquals(true, call(module::isSessionOpen).value)
  }

  @Test
  fun closeSessionClosesAnOpenSessionOnly() {
    openSession()
    assertEquals("resolved null", call(module::closeSession).toString())
    assertEquals(false, call(module::isSessionOpen).value)
    // Closing with no open session rejects.
    assertEquals("session-close-error", call(module::closeSession).code)
  }

  @Test
  fun createKeyKeepsTheRequestAndNumbersTheKeys() {
    call(module::initSdk)
    assertEquals("session-not-open", call { module.createKey(key("k1"), it) }.code)
    openSession()
    val input = key("k1")
    val (first, second) = create(input, key("k2"))
    // Numbers read back through toHashMap come out as Doubles, hence 1.0 and 5.0. The first key
    // gets version 1 and serial 1.
    assertEquals(
      listOf("k1", "WVW-k1", 1.0, 1.0, input.getString("validityEndDate"), "111111111", 5.0),
      listOf("id", "vehicleId", "virtualKeyVersion", "serialNumber", "validityEndDate", "actionsAllowedMask",
        "actionsAllowedAmount").map { first.toHashMap()[it] },
    )
    assertTrue(first.getString("bluetoothName")!!.contains("WVW-k1"))
    // Serial numbers count up across created keys: 1 for the first, 2 for the second.
    assertEquals(2, second.getInt("serialNumber"))
    val backwards = key("k3", end = DateTime.now().minusDays(1))
    // An end date before the start date is rejected through the promise.
    assertEquals("invalid-argument", call { module.createKey(backwards, it) }.code)
    val undated = key("k4").apply { putNull("validityStartDate") }
    // A null date is not turned into a rejection; it throws IllegalArgumentException straight out
    // of createKey.
    assertThrows(IllegalArgumentException::class.java) { module.createKey(undated, RecordingPromise()) }
  }

  @Test
  fun updateKeyChangesAnExistingKey() {
    openSession()
    create(key("k1"))
    val update = key("k1", mask = "11").apply { putInt("virtualKeyVersion", 2) }
    val updated = call { module.updateKey(update, it) }.value as ReadableMap
    // The version and mask are taken from the update, while the serial number stays as created.
    assertEquals(listOf(2.0, "11", 1.0), listOf("virtualKeyVersion", "actionsAllowedMask", "serialNumber").map { updated.toHashMap()[it] })
    val unknown = key("k9").apply { putInt("virtualKeyVersion", 2) }
    assertEquals("key-not-exists", call { module.updateKey(unknown, it) }.code)
  }

  @Test
  fun revokeKeyRemovesTheKeyAndItsSelection() {
    openSession()
    create(key("k1"), key("k2"))
    select("k1")
    // Revoking the selected key also clears the selection.
    assertEquals("resolved null", call { module.revokeKey("k1", it) }.toString())
    assertEquals(listOf("k2"), ids(call(module::getKeys)))
    assertEquals("key-not-selected", call(module::getSelectedKey).code)
    // Revoking a key that is already gone rejects.
    assertEquals("key-revoke-error", call { module.revokeKey("k1", it) }.code)
  }

  @Test
  fun getKeysListsEveryKey() {
    openSession()
    assertEquals(emptyList<String>(), ids(call(module::getKeys)))
    create(key("k1"), key("k2"))
    assertEquals(listOf("k1", "k2"), ids(call(module::getKeys)))
  }

  @Test
  fun selectKeyChoosesTheSelectedKey() {
    openSession()
    create(key("k1"), key("k2"))
    assertEquals("key-not-selected", call(module::getSelectedKey).code)
    assertEquals("k2", (select("k2").value as ReadableMap).getString("id"))
    // Selecting an unknown id rejects and leaves the earlier selection in place, as the next
    // assertion shows.
    assertEquals("key-not-exists", select("k9").code)
    assertEquals("k2", (call(module::getSelectedKey).value as ReadableMap).getString("id"))
  }

  @Test
  fun isVehicleNearbyScansForTheSelectedKey() {
    openSession()
    create(key("k1"))
    // Scanning needs a selected key.
    assertEquals("key-not-selected", call { module.isVehicleNearby(5, it) }.code)
    select("k1")
    assertEquals(true, call { module.isVehicleNearby(5, it) }.value)
  }

  @Test
  fun connectAndDisconnectFollowTheVehicle() {
    openSession()
    create(key("k1"))
    // With no selected key, connect rejects as ble-could-not-connect rather than
    // ble-not-connected.
    assertEquals("ble-could-not-connect", connect().code)
    select("k1")
    assertEquals(false, call(module::isConnected).value)
    val input = JavaOnlyMap.of("timeoutSeconds", 5, "disableTimeSync", true)
    assertEquals("resolved null", call { module.connect(input, it) }.toString())
    // The logger hands entries already logged to a late subscriber, which is why the connect log
    // can be read after the call has resolved.
    val connecting = module.rxLogger.asObservable().filter { it.tag == "BleConnectOperation" }.test().awaitCount(1)
    assertEquals(listOf("Connecting within 5 s, time sync off"), connecting.values().map { it.message })
    assertEquals(true, call(module::isConnected).value)
    assertEquals("resolved null", call(module::disconnect).toString())
    assertEquals(false, call(module::isConnected).value)
    // Disconnecting twice rejects the second time.
    assertEquals("ble-could-not-disconnect", call(module::disconnect).code)
  }

  @Test
  fun bluetoothStateListenerEmitsTheState() {
    module.startBluetoothStateListener()
    // Before initSdk the listener does not throw; it reports the failure as an onStateChangeError
    // event carrying the code.
    val error = context.awaitEvents("onStateChangeError", 1).single() as ReadableMap
    assertEquals("not-initialized", error.getString("code"))
    call(module::initSdk)
    module.startBluetoothStateListener()
    assertEquals(listOf("ble-ready"), states("onStateChange", 1))
    module.stopBluetoothStateListener()
    module.startBluetoothStateListener()
    // The event list accumulates, so after a stop and restart it holds both ready states.
    assertEquals(listOf("ble-ready", "ble-ready"), states("onStateChange", 2))
  }

  @Test
  fun connectionListenerEmitsEachChangeUntilStopped() {
    openSession()
    create(key("k1"))
    select("k1")
    module.startBluetoothConnectionListener()
    connect()
    call(module::disconnect)
    // The first "disconnected" is the state reported when the listener starts, before connect is
    // called.
    val changes = listOf("disconnected", "connecting", "connected", "disconnecting", "disconnected")
    assertEquals(changes, states("onConnectionChange", 5))
    module.stopBluetoothConnectionListener()
    connect()
    // After the listener stops, another connect adds no connection events, so the count stays at
    // five.
    assertEquals(5, context.events.count { it.first == "onConnectionChange" })
  }

  @Test
  fun logListenerForwardsTheLogsAndStartsOnce() {
    call(module::initSdk)
    module.startLogListener()
    // Expects at least the module's own initialisation log and one from the SDK's tag.
    val logs = context.awaitEvents("onLog", 2).map { (it as ReadableMap).toHashMap() }
    assertTrue(logs.any { it == mapOf("level" to "info", "tag" to "allride", "message" to "Initialising production continental") })
    assertTrue(logs.any { it["tag"] == "KAAS" && it["level"] == "info" })
    // Starting the log listener while it is active throws. After a stop it may start again.
    assertThrows(AlreadyObservedException::class.java) { module.startLogListener() }
    module.stopLogListener()
    module.startLogListener()
  }

  @Test
  fun logsFromTwoThreadsAreAllKept() {
    // Two threads each log 20000 entries. All 40000 must be kept, so concurrent writes to the
    // logger must not lose entries.
    val threads = List(2) { thread { repeat(20000) { n -> module.rxLogger.d("worker", "message $n") } } }
    threads.forEach(Thread::join)
    assertEquals(40000, module.rxLogger.asObservable().test().awaitCount(40000).valueCount())
  }

  @Test
  fun everyVehicleCommandRunsOnTheConnectedVehicle() {
    connectWith(key("k1"))
    val commands: List<(Int, Promise) -> Unit> = listOf(
      module::lock, module::unlock, module::disableImmobilizer, module::enableImmobilizer,
      module::unlockAndDisableImmobilizer, module::startRemoteEngine, module::stopRemoteEngine, module::flashLight,
      module::soundHorn,
    )
    // Each command takes a timeout in seconds and must resolve with the default key, whose mask
    // allows all of them.
    commands.forEach { command -> assertEquals("resolved null", call { command(5, it) }.toString()) }
  }

  @Test
  fun commandsNeedAConnectionAValidKeyAndItsPermission() {
    openSession()
    val now = DateTime.now()
    // The keys are: one whose mask allows lock but not unlock, one whose window starts an hour
    // ahead, and one that expired an hour ago.
    create(key("lock-only", mask = "1"), key("later", start = now.plusHours(1), end = now.plusHours(2)),
      key("expired", start = now.minusHours(2), end = now.minusHours(1)))
    select("lock-only")
    // A command is checked for a connection first, even with a selected key.
    assertEquals("ble-not-connected", call { module.lock(5, it) }.code)
    connect()
    assertEquals("resolved null", call { module.lock(5, it) }.toString())
    assertEquals("command-not-allowed", call { module.unlock(5, it) }.code)
    select("later")
    // Once connected, the time window is checked per selected key: a future start and a past end
    // give different codes.
    assertEquals("command-start-time-error", call { module.lock(5, it) }.code)
    select("expired")
    assertEquals("command-end-time-error", call { module.lock(5, it) }.code)
  }

  @Test
  fun getDataReadsExactlyTheRequestedItems() {
    connectWith(key("k1"))
    val items = JavaOnlyArray.of("doors-lock-status", "ignition-state", "engine-speed")
    // Locking first fixes the state that the parked read expects: doors locked and ignition off.
    call { module.lock(5, it) }
    val parked = call { module.getData(items, it) }.value as ReadableMap
    // Items are requested in kebab-case and returned under camelCase names, only for those
    // requested.
    assertEquals(setOf("doorsLockStatus", "ignitionStatus", "engineSpeed"), parked.toHashMap().keys)
    assertEquals("locked", parked.getMap("doorsLockStatus")!!.getString("oneDoor"))
    assertEquals(false, parked.getMap("ignitionStatus")!!.getBoolean("value"))
    call { module.unlock(5, it) }
    call { module.startRemoteEngine(5, it) }
    val running = call { module.getData(items, it) }.value as ReadableMap
    assertEquals("unlocked", running.getMap("doorsLockStatus")!!.getString("frontLeft"))
    assertEquals(true, running.getMap("ignitionStatus")!!.getBoolean("value"))
    assertTrue(running.getMap("engineSpeed")!!.getInt("value") > 0)
    val all = call { module.getData(JavaOnlyArray.of("all-data-set"), it) }.value as ReadableMap
    // The all-data-set item expands to every item, which is 17 entries.
    assertEquals(17, all.toHashMap().size)
    // An unknown item name throws synchronously instead of rejecting.
    assertThrows(IllegalArgumentException::class.java) { module.getData(JavaOnlyArray.of("speed"), RecordingPromise()) }
    call(module::disconnect)
    // Once disconnected, reading data rejects.
    assertEquals("ble-not-connected", call { module.getData(items, it) }.code)
  }
}
