/*
 * Prints Joda DateTimes in ISO date-time form through one shared formatter, and uses the current
 * time's ISO string if printing yields null.
 */
package com.galtetia.extensions

import com.galtetia.utils.DateUtils

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

private val isoWriter: DateTimeFormatter = ISODateTimeFormat.dateTime()

fun DateTime.toIsoString(): String =
  isoWriter.print(this) ?: DateUtils.getCurrentTimeIsoString()
