/*
 * Tests how RnErrorHandler turns throwables and SDK result values into rejection codes and
 * messages. A code is chosen by the error's exact class, virtual key errors are told apart by
 * their message, and one composite shape is unwrapped. The caller's name appears in brackets at
 * the start of each message. Extra info is passed on only when the error has some, through both
 * the promise form and the callback form.
 */
package com.galtetia

import com.facebook.react.bridge.Callback
import com.polidea.rxandroidble2.exceptions.BleScanException
import com.solraria.kaas.core.repository.exception.ApiException
import com.solraria.kaas.core.repository.exception.ApiUnauthorizedException
import com.solraria.kaas.library.exception.NotInitializedException
import com.solraria.kaas.library.exception.SessionClosedException
import com.solraria.kaas.library.exception.VirtualKeyException
import com.solraria.kaas.library.exception.ble.KaaSBleException
import com.solraria.kaas.library.exception.ble.KaaSBleNotConnectedException
import com.solraria.kaas.library.external.CommandResult
import com.solraria.kaas.library.external.OpenSessionResult
import io.reactivex.exceptions.CompositeException
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class], instrumentedPackages = ["com.facebook.react.bridge"])
class RnErrorHandlerTest {
  /**
   * "p" is the caller name that appears in brackets in the message.
   */
  private fun code(error: Throwable) = RnErrorHandler.getError("p", error).code

  @Test
  fun errorsAreLookedUpByTheirExactClass() {
    assertEquals("http-unauthorized", code(ApiUnauthorizedException("401")))
    assertEquals("http-client-error", code(ApiException("404")))
    assertEquals("ble-not-connected", code(KaaSBleNotConnectedException("x")))
    assertEquals("ble-error", code(KaaSBleException("x")))
    assertEquals("invalid-argument", code(IllegalArgumentException("x")))
    // NumberFormatException extends IllegalArgumentException yet gets unsupported-error, which
    // shows the lookup is by exact class, not by subclass.
    val subclass = RnErrorHandler.getError("selectKey", NumberFormatException("boom"))
    assertEquals("unsupported-error", subclass.code)
    assertEquals("[selectKey] An unexpected error occurred: boom", subclass.message)
  }

  @Test
  fun virtualKeyErrorsAreToldApartByTheirMessage() {
    mapOf(
      "Key k not exists" to "key-not-exists",
      "Key is missing bluetoothName and SharedDeviceId" to "key-incomplete",
      "Key no longer exists" to "key-not-available",
      "Key is broken" to "unsupported-error",
    ).forEach { (message, code) -> assertEquals(code, code(VirtualKeyException(message))) }
  }

  @Test
  fun aCompositeIsUnwrappedOnlyForAVirtualKeyErrorInSecondPlace() {
    val keyError = VirtualKeyException("Key k not exists")
    // The composite is unwrapped only when the key error is second. The same error first, or
    // alone, is not unwrapped.
    assertEquals("key-not-exists", code(CompositeException(IllegalStateException("a"), keyError)))
    assertEquals("unsupported-error", code(CompositeException(keyError, IllegalStateException("a"))))
    assertEquals("unsupported-error", code(CompositeException(keyError)))
  }

  @Test
  fun sessionAndCommandResultsHaveTheirOwnCodes() {
    fun session(result: OpenSessionResult) =
      RecordingPromise().also { RnErrorHandler.handleSessionResult("openSession", result, Throwable(), it) }.code
    fun command(result: CommandResult) =
      RecordingPromise().also { RnErrorHandler.handleCommandResult("lock", result, Throwable(), it) }.code
    assertEquals(
      listOf("unsupported-error", "unsupported-error", "session-invalid-token", "session-invalid-signature",
        "session-access-denied", "session-unsupported-token"),
      OpenSessionResult.values().map(::session),
    )
    assertEquals(
      listOf("unsupported-error", "command-start-time-error", "command-end-time-error", "command-not-allowed",
        "command-not-supported", "command-virtual-key-revoked", "command-virtual-key-invalid", "command-internal-error",
        "command-unknown-error"),
      CommandResult.values().map(::command),
    )
  }

  @Test
  fun infoIsPassedOnOnlyWhenThereIsSome() {
    val scan = RecordingPromise().also { RnErrorHandler.handleError("scan", BleScanException(BleScanException.BLUETOOTH_DISABLED), it) }
    assertEquals("ble-scan-error", scan.code)
    // A scan error passes its reason on as an int in the info map.
    assertEquals(BleScanException.BLUETOOTH_DISABLED, scan.info!!.getInt("reason"))
    val plain = RecordingPromise().also { RnErrorHandler.handleError("key", SessionClosedException("x"), it) }
    assertEquals("session-not-open", plain.code)
    // An error with nothing extra to report leaves info null rather than empty.
    assertNull(plain.info)
  }

  @Test
  fun theCallbackFormPassesCodeMessageAndInfo() {
    val calls = mutableListOf<List<Any?>>()
    // Records each callback call's arguments as one list.
    val callback = Callback { args -> calls.add(args.toList()) }
    RnErrorHandler.handleError("p", NotInitializedException("x"), callback)
    RnErrorHandler.handleError("p", BleScanException(BleScanException.LOCATION_PERMISSION_MISSING, Date(0)), callback)
    assertEquals(listOf("not-initialized", "[p] The SDK was not initialized before calling this function."), calls[0])
    assertEquals(listOf("ble-scan-error", "[p] There was an issue during scanning."), calls[1].take(2))
    // The scan error adds a third argument, its info, while the plain error passes only the code
    // and message.
    assertEquals(3, calls[1].size)
  }
}
