/*
 * Turns JavaScript vehicle-data keys into DataItem values: keyToDataItem maps a single key, and
 * toVehicleData applies it to every string in a bridge array.
 */
package com.galtetia.extensions

import com.solraria.kaas.library.external.DataItem
import com.facebook.react.bridge.ReadableArray

/**
 * Matching is exact and case-sensitive; any key not listed here throws IllegalArgumentException,
 * which aborts the conversion of the whole array.
 */
fun keyToDataItem(value: String) = when(value) {
  "coolant-temperature" -> DataItem.COOLANT_TEMPERATURE
  "battery-voltage" -> DataItem.BATTERY_VOLTAGE
  "ignition-state" -> DataItem.IGNITION_STATE
  "battery-capacity" -> DataItem.BATTERY_CAPACITY
  "tire-pressure" -> DataItem.TIRE_PRESSURE
  "fuel-level" -> DataItem.FUEL_LEVEL
  "standard-data-set" -> DataItem.STANDARD_DATA_SET
  "windows-status" -> DataItem.WINDOWS_STATUS
  "transmission-position" -> DataItem.TRANSMISSION_POSITION
  "state-of-charge" -> DataItem.STATE_OF_CHARGE
  "doors-lock-status" -> DataItem.DOORS_LOCK_STATUS
  "engine-speed" -> DataItem.ENGINE_SPEED
  "engine-oil-remaining-life" -> DataItem.ENGINE_OIL_REMAINING_LIFE
  "vehicle-speed" -> DataItem.VEHICLE_SPEED
  "gas-level" -> DataItem.GAS_LEVEL
  "doors-status" -> DataItem.DOORS_STATUS
  "all-data-set" -> DataItem.ALL_DATA_SET
  "doors-close-status" -> DataItem.DOORS_CLOSE_STATUS
  "odometer" -> DataItem.ODOMETER
  "gps-location" -> DataItem.GPS_LOCATION
  else -> throw IllegalArgumentException("Vehicle data key $value is not supported.")
}

/**
 * Non-string entries are dropped without error before mapping, so ["odometer", 3, "fuel-level"]
 * yields [ODOMETER, FUEL_LEVEL]; duplicate keys are kept.
 */
fun ReadableArray.toVehicleData(): List<DataItem> =
  this.toArrayList()
    .filterIsInstance<String>()
    .map { keyToDataItem(it) }
