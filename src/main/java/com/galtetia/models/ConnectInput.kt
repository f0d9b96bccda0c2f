/*
 * Carries connection settings, a timeout and a flag disabling time sync, defaulting from companion
 * constants.
 */
package com.galtetia.models

data class ConnectInput(
    val timeout: Int = DefaultTimeout,
    val disableTimeSync: Boolean = DefaultDisableTimeSync
) {
    companion object {
        val DefaultTimeout = 30
        val DefaultDisableTimeSync = false
    }
}
