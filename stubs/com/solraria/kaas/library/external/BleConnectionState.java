// Stand-in for the vehicle-key SDK's BleConnectionState.
package com.solraria.kaas.library.external;

public enum BleConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED
}
