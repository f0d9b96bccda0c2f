// Stand-in for the Geotab keyless SDK's KeylessManager: a device that only remembers its connection.
package com.geotab.keyless.manager

import android.content.Context
import com.geotab.keyless.AndroidLogger
import com.geotab.keyless.Operation

class KeylessManager(context: Context, private val logger: AndroidLogger) {
  private var connectedDeviceId: String? = null

  val isConnected: Boolean
    get() = connectedDeviceId != null

  fun connect(deviceId: String, callback: (Exception?) -> Unit) {
    if (deviceId.isBlank()) return callback(IllegalArgumentException("The device id is blank."))
    connectedDeviceId = deviceId
    logger.log("Connected to $deviceId")
    callback(null)
  }

  fun disconnect(callback: (Exception?) -> Unit) {
    val deviceId = connectedDeviceId ?: return callback(IllegalStateException("No device is connected."))
    connectedDeviceId = null
    logger.log("Disconnected from $deviceId")
    callback(null)
  }

  fun execute(operations: Set<Operation>, deviceId: String, callback: (Exception?) -> Unit) {
    if (deviceId != connectedDeviceId) return callback(IllegalStateException("Device $deviceId is not connected."))
    logger.log("Executed $operations on $deviceId")
    callback(null)
  }
}
