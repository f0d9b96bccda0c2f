/*
 * Runs the Continental native module from start to finish under Robolectric, the way a JS caller
 * would, and prints each result. The module comes from its package and is bound to a context that
 * records events. Each promise-taking call is settled on the main looper before the next one
 * starts. The order of calls is required: initialise, request a token, open a session with it,
 * create and select a key, connect, and only then send commands or read data. The listeners start
 * early so the connection events are recorded, and all recorded events are printed at the end.
 */
package com.galtetia.example

import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.galtetia.ContinentalModule
import com.galtetia.ContinentalPackage
import com.galtetia.HostContext
import com.galtetia.RecordingPromise
import com.galtetia.ShadowArguments
import org.joda.time.DateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Does the React Native host's part: takes Continental from its package, calls it as JS would and prints the results. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class], instrumentedPackages = ["com.facebook.react.bridge"])
class ContinentalExample {
  @Test
  fun run() {
    val context = HostContext()
    val module = ContinentalPackage().createNativeModules(context).single() as ContinentalModule
    // Hands a fresh RecordingPromise to the method and waits up to 5 s for it to settle, failing
    // otherwise. It prints the promise and returns it so a resolved value can be reused.
    fun show(name: String, method: (Promise) -> Unit) =
      RecordingPromise().also(method).await().also { println("$name: $it") }

    show("initSdk", module::initSdk)
    module.startLogListener()
    module.startBluetoothConnectionListener()
    val token = show("createSessionRequestToken", module::createSessionRequestToken).value
    // The session opens only for a response carrying the most recently issued token, so this must
    // follow the token request directly.
    show("openSession") { module.openSession("signed:$token", it) }
    // The key is valid from an hour ago until a day ahead, so the commands below fall inside its
    // validity window.
    val key = JavaOnlyMap.of(
      "id", "key-1", "vehicleId", "WVWZZZ1JZ3W386752",
      "validityStartDate", DateTime.now().minusHours(1).toString(),
      "validityEndDate", DateTime.now().plusDays(1).toString(),
      "actionsAllowedAmount", 10, "actionsAllowedMask", "110000011", "userAuthenticationEnabled", false,
    )
    show("createKey") { module.createKey(key, it) }
    show("selectKey") { module.selectKey("key-1", it) }
    show("isVehicleNearby") { module.isVehicleNearby(10, it) }
    show("connect") { module.connect(JavaOnlyMap.of("timeoutSeconds", 10), it) }
    show("unlock") { module.unlock(10, it) }
    show("startRemoteEngine") { module.startRemoteEngine(10, it) }
    show("getData") { module.getData(JavaOnlyArray.of("doors-lock-status", "ignition-state", "odometer"), it) }
    show("disconnect", module::disconnect)
    // A second disconnect with no connection left is expected to print a rejection rather than a
    // resolution.
    show("disconnect", module::disconnect)
    // Waits up to 5 s for the five connection changes that one connect and disconnect produce; it
    // returns without failing if fewer arrive.
    context.awaitEvents("onConnectionChange", 5)
    context.events.forEach { (name, data) -> println("event $name: $data") }
  }
}
