/*
 * Converts between ISO 8601 strings and Joda DateTime values.
 */
package com.galtetia.utils

import org.joda.time.DateTime

object DateUtils {
  /**
   * Parses an ISO 8601 string, keeping the offset it was written with. An unparsable string
   * throws IllegalArgumentException.
   */
  fun toDateTime(value: String): DateTime = DateTime.parse(value)

  /**
   * Formats the current time in the JVM default zone, offset included.
   */
  fun getCurrentTimeIsoString(): String = DateTime.now().toString()
}
