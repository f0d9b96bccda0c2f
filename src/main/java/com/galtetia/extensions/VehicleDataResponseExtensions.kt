/*
 * Turns a vehicle data response into React Native WritableMaps for the JavaScript side. Enum
 * states become lowercase string codes through toCode. Each scalar item becomes a map with
 * "value", "time", "error" and "unit" keys through baseItemToMap. Compound items (tire pressure,
 * GPS, transmission, doors, windows) start from that same base map and add their own keys.
 * VehicleDataResponse.toWritableMap drives the whole path: it fills one top-level map with the
 * scalar items, then adds each compound item that is not null.
 */
package com.galtetia.extensions

import com.solraria.kaas.library.external.VehicleDataResponse
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/**
 * NOT_AVAILABLE maps to "unavailable" here and in the lock and window mappers, so JavaScript can
 * test one string for all three kinds of state.
 */
fun VehicleDataResponse.DoorCloseState.toCode(): String {
    return when (this) {
        VehicleDataResponse.DoorCloseState.OPEN -> "open"
        VehicleDataResponse.DoorCloseState.CLOSED -> "closed"
        VehicleDataResponse.DoorCloseState.NOT_AVAILABLE -> "unavailable"
    }
}

fun VehicleDataResponse.DoorLockState.toCode(): String {
    return when (this) {
        VehicleDataResponse.DoorLockState.LOCKED -> "locked"
        VehicleDataResponse.DoorLockState.UNLOCKED -> "unlocked"
        VehicleDataResponse.DoorLockState.NOT_AVAILABLE -> "unavailable"
    }
}

fun VehicleDataResponse.WindowCloseState.toCode(): String {
    return when (this) {
        VehicleDataResponse.WindowCloseState.OPEN -> "open"
        VehicleDataResponse.WindowCloseState.CLOSED -> "closed"
        VehicleDataResponse.WindowCloseState.NOT_AVAILABLE -> "unavailable"
    }
}

/**
 * The else branch returns "unknown" for any TransmissionState not listed, instead of failing.
 */
fun VehicleDataResponse.TransmissionState.toCode(): String {
    return when (this) {
        VehicleDataResponse.TransmissionState.PARKED -> "parked"
        VehicleDataResponse.TransmissionState.REVERSE -> "reverse"
        VehicleDataResponse.TransmissionState.NEUTRAL -> "neutral"
        VehicleDataResponse.TransmissionState.DRIVE -> "drive"
        VehicleDataResponse.TransmissionState.SPORT -> "sport"
        VehicleDataResponse.TransmissionState.LOW_GEAR -> "low-gear"
        else -> "unknown"
    }
}

/**
 * The put used for "value" is chosen by the runtime class of the value. A null value throws at
 * value!!. A value of an unlisted class, such as Short, leaves "value" out, but "time", "error"
 * and "unit" are still added.
 */
fun <T : Any?> VehicleDataResponse.BaseItem<T>.baseItemToMap(
    intToBoolean: Boolean = false,
): WritableMap {
    val map = Arguments.createMap()

    // A boxed Int still reports Int::class here, so generic items holding primitives reach the
    // matching branch.
    when (value!!::class) {
        Float::class -> {
            map.putFloat(
                "value",
                this.value as Float
            )
        }

        Double::class -> {
            map.putDouble(
                "value",
                this.value as Double
            )
        }

        String::class -> {
            map.putString(
                "value",
                this.value as String
            )
        }

        Int::class -> {
            val intValue = this.value as Int
            // When intToBoolean is set, only 1 becomes true. Every other int, such as 0 or 2,
            // becomes false.
            if (!intToBoolean) {
                map.putInt(
                    "value",
                    intValue
                )
            } else {
                map.putBoolean(
                    "value",
                    intValue == 1
                )
            }
        }

        Long::class -> {
            map.putLong(
                "value",
                this.value as Long
            )
        }

        Boolean::class -> {
            map.putBoolean(
                "value",
                this.value as Boolean
            )
        }
    }

    // "time" is written as an ISO string only when present. "error" is true only when the error
    // field equals 1. "unit" is sent as the enum ordinal, so its number follows the declared order
    // of the unit enum.
    this.time?.let { map.putString("time", it.toIsoString()) }
    map.putBoolean("error", this.error == 1)
    this.unit?.let { map.putInt("unit", it.ordinal) }
    return map
}

fun <T : Any?> VehicleDataResponse.BaseItem<T>.addBaseItemToMap(
    key: String,
    map: WritableMap,
    intToBoolean: Boolean = false
) {
    map.putMap(key, baseItemToMap(intToBoolean))
}

/**
 * Keeps the base map, including any "value" key, and adds the four wheel pressures. The extension
 * putFloat stores each one as a double.
 */
fun VehicleDataResponse.TirePressure.toWritableMap(): WritableMap {
    val map = baseItemToMap()
    map.putFloat("frontLeft", this.frontLeft)
    map.putFloat("frontRight", this.frontRight)
    map.putFloat("rearLeft", this.rearLeft)
    map.putFloat("rearRight", this.rearRight)
    return map
}

fun VehicleDataResponse.TirePressure.addToMap(key: String, map: WritableMap) {
    map.putMap(key, this.toWritableMap())
}

fun VehicleDataResponse.GpsLocation.toWritableMap(): WritableMap {
    val map = baseItemToMap()
    // A missing latitude or longitude is sent as 0, so on the JavaScript side a null coordinate
    // looks the same as a coordinate of 0.
    val lat = if (this.latitude != null) {
        this.latitude
    } else 0f
    map.putFloat("latitude", lat!!)
    val long = if (this.longitude != null) {
        this.longitude
    } else 0f
    map.putFloat("longitude", long!!)
    return map
}

fun VehicleDataResponse.GpsLocation.addToMap(key: String, map: WritableMap) {
    map.putMap(key, this.toWritableMap())
}

fun VehicleDataResponse.TransmissionPosition.toWritableMap(): WritableMap {
    val map = baseItemToMap()
    // Overwrites the "value" key that baseItemToMap wrote with the state code, so JavaScript
    // receives a string such as "drive" whatever the raw value type is.
    map.putString("value", this.state.toCode())
    return map
}

fun VehicleDataResponse.TransmissionPosition.addToMap(key: String, map: WritableMap) {
    map.putMap(key, this.toWritableMap())
}

/**
 * Adds the "oneDoor" summary plus every door and both lids as close-state codes, on top of the
 * base item keys.
 */
fun VehicleDataResponse.DoorsCloseStatus.toWritableMap(): WritableMap {
    val map = baseItemToMap()
    map.putString("oneDoor", this.oneDoor.toCode())
    map.putString("frontLeft", this.doorFrontLeft.toCode())
    map.putString("frontRight", this.doorFrontRight.toCode())
    map.putString("rearLeft", this.doorRearLeft.toCode())
    map.putString("rearRight", this.doorRearRight.toCode())
    map.putString("frontLid", this.frontLid.toCode())
    map.putString("rearLid", this.rearLid.toCode())

    return map
}

fun VehicleDataResponse.DoorsCloseStatus.addToMap(key: String, map: WritableMap) {
    map.putMap(key, this.toWritableMap())
}

/**
 * Uses the same key names as the close status, but the codes here are lock states: "locked",
 * "unlocked" or "unavailable".
 */
fun VehicleDataResponse.DoorsLockStatus.toWritableMap(): WritableMap {
    val map = baseItemToMap()
    map.putString("oneDoor", this.oneDoor.toCode())
    map.putString("frontLeft", this.doorFrontLeft.toCode())
    map.putString("frontRight", this.doorFrontRight.toCode())
    map.putString("rearLeft", this.doorRearLeft.toCode())
    map.putString("rearRight", this.doorRearRight.toCode())
    map.putString("frontLid", this.frontLid.toCode())
    map.putString("rearLid", this.rearLid.toCode())

    return map
}

fun VehicleDataResponse.DoorsLockStatus.addToMap(key: String, map: WritableMap) {
    map.putMap(key, this.toWritableMap())
}

/**
 * Adds the "oneWindow" summary, the four windows and the roof as close-state codes.
 */
fun VehicleDataResponse.WindowsCloseStatus.toWritableMap(): WritableMap {
    val map = baseItemToMap()
    map.putString("oneWindow", this.oneWindow.toCode())
    map.putString("frontLeft", this.windowFrontLeft.toCode())
    map.putString("frontRight", this.windowFrontRight.toCode())
    map.putString("rearLeft", this.windowRearLeft.toCode())
    map.putString("rearRight", this.windowRearRight.toCode())
    map.putString("roof", this.roof.toCode())

    return map
}

fun VehicleDataResponse.WindowsCloseStatus.addToMap(key: String, map: WritableMap) {
    map.putMap(key, this.toWritableMap())
}

/**
 * Pairs each scalar item with its key and skips null items through the labeled return, which acts
 * as a continue inside forEach. Only "ignitionStatus" gets intToBoolean, so an ignition value of 1
 * arrives as true.
 */
private fun VehicleDataResponse.addBaseItems(map: WritableMap) {
    mapOf(
        "odometer" to this.odometer,
        "fuelLevel" to this.fuelLevel,
        "gasLevel" to this.gasLevel,
        "stateOfCharge" to this.stateOfCharge,
        "batteryVoltage" to this.batteryVoltage,
        "batteryCapacity" to this.batteryCapacity,
        "remainingEngineOilLife" to this.remainingEngineOilLife,
        "vehicleSpeed" to this.vehicleSpeed,
        "engineSpeed" to this.engineSpeed,
        "coolantTemperature" to this.coolantTemperature,
        "ignitionStatus" to this.ignitionStatus,
    ).forEach complexItemsMapping@{ (key, item) ->
        if (item == null) return@complexItemsMapping
        item.addBaseItemToMap(key, map, key == "ignitionStatus")
    }
}

/**
 * Each compound property is first copied into a local val because a smart cast cannot apply to a
 * property of a class from another module. A null item is simply left out, so its key is missing
 * from the map rather than set to null.
 */
fun VehicleDataResponse.toWritableMap(): WritableMap {
    val map = Arguments.createMap()

    this.addBaseItems(map)

    val tirePressure = this.tirePressure
    if (tirePressure != null) {
        tirePressure.addToMap("tirePressure", map)
    }

    val gpsLocation = this.gpsLocation
    if (gpsLocation != null) {
        gpsLocation.addToMap("gpsLocation", map)
    }

    val transmission = this.transmissionPosition
    if (transmission != null) {
        transmission.addToMap("transmissionPosition", map)
    }

    val doors = this.doorsCloseStatus
    if (doors != null) {
        doors.addToMap("doorsCloseStatus", map)
    }

    val doorsLockStatus = this.doorsLockStatus
    if (doorsLockStatus != null) {
        doorsLockStatus.addToMap("doorsLockStatus", map)
    }

    val windows = this.windowsStatus
    if (windows != null) {
        windows.addToMap("windowsStatus", map)
    }

    return map
}
