/*
 * Formats a java.util.Date as ISO text by wrapping it in a Joda DateTime.
 */
package com.galtetia.extensions

import java.util.Date

import org.joda.time.DateTime

fun Date.toIsoString(): String =
  DateTime(this).toIsoString()
