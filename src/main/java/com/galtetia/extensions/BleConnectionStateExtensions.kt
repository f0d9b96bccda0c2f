/*
 * Maps each BleConnectionState to a lowercase string code; the when covers every state, so no
 * state lacks a code.
 */
package com.galtetia.extensions

import com.solraria.kaas.library.external.BleConnectionState

fun BleConnectionState.toCode(): String = when (this) {
  BleConnectionState.CONNECTING -> "connecting"
  BleConnectionState.CONNECTED -> "connected"
  BleConnectionState.DISCONNECTING -> "disconnecting"
  BleConnectionState.DISCONNECTED -> "disconnected"
}
