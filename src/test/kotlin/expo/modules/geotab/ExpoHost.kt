/*
 * Lets tests run an Expo module's async functions directly. call looks up the function by name and
 * passes it the JS arguments followed by a RecordingExpoPromise. That promise's fields then show
 * whether the function resolved it, rejected it or left it pending.
 */
package expo.modules.geotab

import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.ModuleDefinitionData

/** An Expo promise: records how it settled. */
class RecordingExpoPromise : Promise {
  var resolved = false
  var error: CodedException? = null

  override fun resolve() {
    resolved = true
  }

  override fun reject(exception: CodedException) {
    error = exception
  }

  /**
   * A recorded rejection is reported even when resolve was also called, so a promise that was both
   * resolved and rejected prints as rejected.
   */
  override fun toString() = error?.let { "rejected ${it.code}: ${it.message}" } ?: if (resolved) "resolved" else "pending"
}

/** Calls an async function by name, as the Expo host does with the JS arguments and a promise. */
fun ModuleDefinitionData.call(name: String, vararg args: Any?) =
  RecordingExpoPromise().also { asyncFunctions.getValue(name)(listOf(*args, it)) }
