// Stand-in for the vehicle-key SDK's KaaSBleDisconnectedException.
package com.solraria.kaas.library.exception.ble;

public class KaaSBleDisconnectedException extends KaaSBleException {
    public KaaSBleDisconnectedException(String message) {
        super(message);
    }
}
