/*
 * Translates each BluetoothState into a code prefixed with ble-, covering availability, enabled
 * state, location services, permission and readiness.
 */
package com.galtetia.extensions

import com.solraria.kaas.library.external.BluetoothState

fun BluetoothState.toCode(): String = when (this) {
  BluetoothState.BLUETOOTH_NOT_AVAILABLE -> "ble-unavailable"
  BluetoothState.BLUETOOTH_NOT_ENABLED -> "ble-disabled"
  BluetoothState.LOCATION_SERVICES_NOT_ENABLED -> "ble-location-disabled"
  BluetoothState.LOCATION_PERMISSION_NOT_GRANTED -> "ble-no-permission"
  BluetoothState.READY -> "ble-ready"
}
