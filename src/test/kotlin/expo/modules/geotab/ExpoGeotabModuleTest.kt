/*
 * Tests the Expo module through its definition, calling functions by name and reading isConnected.
 * Functions that fail come back as UnexpectedException with the original exception as the cause. A
 * missing React context is thrown instead of being returned. The definition is lazy and built once
 * per test instance, with a Robolectric application as its context.
 */
package expo.modules.geotab

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.exception.UnexpectedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExpoGeotabModuleTest {
  private val definition by lazy {
    ExpoGeotabModule().apply { appContext = AppContext(RuntimeEnvironment.getApplication()) }.definition()
  }

  /**
   * Calls the property getter on every read, so it always reflects the current connection.
   */
  private val isConnected get() = definition.properties.getValue("isConnected")()

  @Test
  fun isConnectedFollowsTheConnection() {
    assertEquals("ExpoGeotab", definition.name)
    assertEquals(false, isConnected)
    definition.call("connect", "device-1")
    assertEquals(true, isConnected)
    definition.call("disconnect")
    assertEquals(false, isConnected)
  }

  @Test
  fun connectResolvesForADeviceAndRejectsABlankId() {
    // A blank id is wrapped as ERR_UNEXPECTED, with the IllegalArgumentException kept as the
    // cause.
    val blank = definition.call("connect", " ").error
    assertTrue(blank is UnexpectedException)
    assertEquals("ERR_UNEXPECTED", blank!!.code)
    assertTrue(blank.cause is IllegalArgumentException)
    assertEquals("resolved", definition.call("connect", "device-1").toString())
  }

  @Test
  fun disconnectNeedsAConnection() {
    // With no connection, disconnect fails.
    assertTrue(definition.call("disconnect").error is UnexpectedException)
    definition.call("connect", "device-1")
    assertEquals("resolved", definition.call("disconnect").toString())
  }

  @Test
  fun executeRunsOperationsOnTheConnectedDeviceOnly() {
    definition.call("connect", "device-1")
    assertEquals("resolved", definition.call("execute", listOf(0, 1, 3), "device-1").toString())
    // Running on a device other than the connected one fails.
    assertTrue(definition.call("execute", listOf(0), "device-2").error is UnexpectedException)
  }

  @Test
  fun aMissingReactContextIsReportedAsLost() {
    val module = ExpoGeotabModule().apply { appContext = AppContext(null) }
    // Here the error is thrown from the call itself, not returned as the result's error.
    assertThrows(Exceptions.ReactContextLost::class.java) { module.definition().call("connect", "device-1") }
  }
}
