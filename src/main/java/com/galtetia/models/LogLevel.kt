/*
 * Defines six log severities and maps each to the lowercase code string used in serialized log
 * messages.
 */
package com.galtetia.models

enum class LogLevel {
  Verbose,
  Debug,
  Info,
  Warning,
  Error,
  Wtf,
}

fun LogLevel.toCode(): String {
  return when (this) {
    LogLevel.Verbose -> "verbose"
    LogLevel.Debug -> "debug"
    LogLevel.Info -> "info"
    LogLevel.Warning -> "warning"
    LogLevel.Error -> "error"
    LogLevel.Wtf -> "wtf"
  }
}
