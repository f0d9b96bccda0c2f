/*
 * Represents one log entry as level, tag and final text, with constructors that build that text
 * from format arguments, a throwable, or both, and converts it into a React Native map.
 */
package com.galtetia.models

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

data class ContinentalLogMessage(
  val level: LogLevel,
  val tag: String,
  val message: String
) {
  /**
   * The text is the throwable's own string followed by each stack frame on its own line.
   */
  constructor(level: LogLevel, tag: String, throwable: Throwable): this(
    level,
    tag,
    "${throwable}\n${throwable.stackTrace.joinToString("\n")}"
  )
  constructor(level: LogLevel, tag: String, message: String, vararg args: Any?): this(
    level,
    tag,
    message.format(*args)
  )
  /**
   * The text is the formatted message, then the throwable, then its frames, each on a new line;
   * for example "id %d" with 7 starts with "id 7".
   */
  constructor(level: LogLevel, tag: String, throwable: Throwable, message: String, vararg args: Any?): this(
    level,
    tag,
    "${message.format(*args)}\n${throwable}\n${throwable.stackTrace.joinToString("\n")}"
  )

  fun toWriteableMap(): WritableMap {
    val logMap = Arguments.createMap()

    logMap.putString("level", level.toCode())
    logMap.putString("tag", tag)
    logMap.putString("message", message)

    return logMap
  }
}
