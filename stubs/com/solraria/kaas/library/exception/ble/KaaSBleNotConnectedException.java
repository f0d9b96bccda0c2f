// Stand-in for the vehicle-key SDK's KaaSBleNotConnectedException.
package com.solraria.kaas.library.exception.ble;

public class KaaSBleNotConnectedException extends KaaSBleException {
    public KaaSBleNotConnectedException(String message) {
        super(message);
    }
}
