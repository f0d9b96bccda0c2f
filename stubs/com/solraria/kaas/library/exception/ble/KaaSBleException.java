// Stand-in for the vehicle-key SDK's KaaSBleException.
package com.solraria.kaas.library.exception.ble;

public class KaaSBleException extends RuntimeException {
    public KaaSBleException(String message) {
        super(message);
    }
}
