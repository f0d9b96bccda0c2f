/*
 * Wraps a failure with a code and message, and flattens it into a React Native map that also holds
 * the throwable's message, cause and stack trace.
 */
package com.galtetia.models

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

data class ContinentalError(
  val code: String,
  val message: String,
  val error: Throwable,
  val info: WritableMap? = null,
) {
  fun toWriteableMap(): WritableMap {
    val errorMap = Arguments.createMap()

    errorMap.putString("code", code)
    errorMap.putString("message", message)

    errorMap.putString("errorMessage", error.message ?: "")
    // A missing cause becomes the text "null", because Kotlin's toString on a null reference
    // returns that string.
    errorMap.putString("errorCause", error.cause.toString())
    errorMap.putString("errorTrace", error.stackTraceToString())

    errorMap.putMap("info", info)

    return errorMap
  }
}
