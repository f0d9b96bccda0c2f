/*
 * Copies a VirtualKey into a WritableMap for JavaScript. Ids and the Bluetooth name go in as
 * strings, the version and serial number as ints, and the validity dates as ISO strings.
 */
package com.galtetia.extensions

import com.solraria.kaas.library.external.VirtualKey
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

fun VirtualKey.toWriteableMap(): WritableMap {
    val map = Arguments.createMap()
    map.putString("id", this.id)
    map.putString("vehicleId", this.vehicleId)
    map.putString("bluetoothName", this.bluetoothName)
    map.putInt("virtualKeyVersion", this.virtualKeyVersion.toInt())
    map.putInt("serialNumber", this.serialNumber.toInt())
    map.putString("validityStartDate", this.validityStartDate.toIsoString())
    map.putString("validityEndDate", this.validityEndDate.toIsoString())
    // The mask is passed as an unchanged string, and the action count is stored under the key
    // "actionsAllowedAmount".
    map.putString("actionsAllowedMask", this.actionsAllowedMask)
    map.putInt("actionsAllowedAmount", this.numberOfActionsAllowed)
    return map
}
