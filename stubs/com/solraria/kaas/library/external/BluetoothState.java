// Stand-in for the vehicle-key SDK's BluetoothState.
package com.solraria.kaas.library.external;

public enum BluetoothState {
    BLUETOOTH_NOT_AVAILABLE,
    BLUETOOTH_NOT_ENABLED,
    LOCATION_SERVICES_NOT_ENABLED,
    LOCATION_PERMISSION_NOT_GRANTED,
    READY
}
