// Stand-in for the vehicle-key SDK's KaaSBleAuthenticationException.
package com.solraria.kaas.library.exception.ble;

public class KaaSBleAuthenticationException extends KaaSBleException {
    public KaaSBleAuthenticationException(String message) {
        super(message);
    }
}
