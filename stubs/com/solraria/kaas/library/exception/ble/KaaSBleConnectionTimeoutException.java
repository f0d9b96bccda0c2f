// Stand-in for the vehicle-key SDK's KaaSBleConnectionTimeoutException.
package com.solraria.kaas.library.exception.ble;

public class KaaSBleConnectionTimeoutException extends KaaSBleException {
    public KaaSBleConnectionTimeoutException(String message) {
        super(message);
    }
}
