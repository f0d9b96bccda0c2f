/*
 * Converts a BleScanException into a bridge WritableMap holding its reason, plus an ISO retry time
 * when one is suggested.
 */
package com.galtetia.extensions

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.polidea.rxandroidble2.exceptions.BleScanException

fun BleScanException.toWriteableMap(): WritableMap {
  val ret = Arguments.createMap();
  val suggestion = this.retryDateSuggestion
  ret.putInt("reason", this.reason)
  // When no retry date exists, retrySuggestion is left out of the map rather than written as null.
  if (suggestion != null) {
    ret.putString("retrySuggestion", suggestion.toIsoString())
  }
  return ret;
}
