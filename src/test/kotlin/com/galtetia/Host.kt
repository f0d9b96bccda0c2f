/*
 * Supplies the host side the tests need on a desktop JVM. ShadowArguments replaces the bridge's
 * map and array factories with plain-Java ones, and it applies only where a test registers it and
 * instruments the bridge package. HostContext records every event a module emits instead of
 * sending it to JS. RecordingPromise captures how a promise settled and runs the main looper until
 * it does. resetSdk clears the SDK's shared instance so each test starts uninitialised.
 */
package com.galtetia

import android.os.Looper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.solraria.kaas.library.KAAS
import java.lang.reflect.Modifier
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Does the host's part for the bridge's maps, whose native library a desktop JVM cannot load. */
@Implements(Arguments::class)
class ShadowArguments {
  companion object {
    @JvmStatic @Implementation fun createMap(): WritableMap = JavaOnlyMap()

    @JvmStatic @Implementation fun createArray(): WritableArray = JavaOnlyArray()
  }
}

/** The React context as the host gives it, recording every event the module emits to JS. */
class HostContext : ReactApplicationContext(RuntimeEnvironment.getApplication()) {
  /**
   * A copy-on-write list, because the module adds events from its own threads while the test
   * thread counts and reads them.
   */
  val events = CopyOnWriteArrayList<Pair<String, Any?>>()

  @Suppress("UNCHECKED_CAST")
  override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
    DeviceEventManagerModule.RCTDeviceEventEmitter { name, data -> events.add(name to data) } as T

  /**
   * Polls every 5 ms for up to 5 s and returns whatever has arrived without failing, so callers
   * must assert on the size themselves.
   */
  fun awaitEvents(name: String, count: Int): List<Any?> {
    val deadline = System.currentTimeMillis() + 5000
    while (events.count { it.first == name } < count && System.currentTimeMillis() < deadline) Thread.sleep(5)
    return events.filter { it.first == name }.map { it.second }
  }
}

/** A JS promise: records how it settled. */
class RecordingPromise : Promise {
  /**
   * Written last in settle and marked volatile, so a thread that sees true also sees the value and
   * code fields set just before it.
   */
  @Volatile var settled = false
  var value: Any? = null
  var code: String? = null
  var message: String? = null
  var info: WritableMap? = null

  override fun resolve(value: Any?) = settle(value, null, null, null)
  override fun reject(code: String?, message: String?) = settle(null, code, message, null)
  override fun reject(code: String?, throwable: Throwable?) = settle(null, code, throwable?.message, null)
  /**
   * When both a message and a throwable are given, the explicit message is kept.
   */
  override fun reject(code: String?, message: String?, throwable: Throwable?) = settle(null, code, message, null)
  override fun reject(throwable: Throwable?) = settle(null, null, throwable?.message, null)
  override fun reject(throwable: Throwable?, userInfo: WritableMap?) = settle(null, null, throwable?.message, userInfo)
  override fun reject(code: String?, userInfo: WritableMap) = settle(null, code, null, userInfo)
  override fun reject(code: String?, throwable: Throwable?, userInfo: WritableMap?) =
    settle(null, code, throwable?.message, userInfo)
  override fun reject(code: String?, message: String?, userInfo: WritableMap) = settle(null, code, message, userInfo)
  override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) =
    settle(null, code, message, userInfo)
  @Deprecated("Deprecated in Java") override fun reject(message: String?) = settle(null, null, message, null)

  private fun settle(value: Any?, code: String?, message: String?, info: WritableMap?) {
    this.value = value
    this.code = code
    this.message = message
    this.info = info
    settled = true
  }

  /** Runs the main looper, where the module settles its promises, until this one is settled. */
  fun await(): RecordingPromise {
    val deadline = System.currentTimeMillis() + 5000
    while (!settled && System.currentTimeMillis() < deadline) {
      // Running the idle main looper lets the module deliver results it posts there; the short
      // sleep gives background threads time to post.
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(2)
    }
    // Fails the test if the promise has not settled within 5 s.
    assertTrue("the promise settled", settled)
    return this
  }

  /**
   * Prints as resolved whenever both code and message are null, which is also how a rejection with
   * neither of them prints.
   */
  override fun toString() = if (code == null && message == null) "resolved $value" else "rejected $code: $message"
}

/** Makes the SDK's process-wide instance uninitialised again, as in a new process. */
fun resetSdk() {
  // Only instance fields are nulled, so KAAS.shared itself stays in place while losing everything
  // initialisation set.
  KAAS::class.java.declaredFields.filterNot { Modifier.isStatic(it.modifiers) }.forEach {
    it.isAccessible = true
    it.set(KAAS.shared, null)
  }
}
