// Stand-in for the vehicle-key SDK's KaaSBleScanDeviceNotFoundException.
package com.solraria.kaas.library.exception.ble;

public class KaaSBleScanDeviceNotFoundException extends KaaSBleException {
    public KaaSBleScanDeviceNotFoundException(String message) {
        super(message);
    }
}
