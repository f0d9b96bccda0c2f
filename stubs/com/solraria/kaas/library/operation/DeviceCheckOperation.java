// Stand-in for the vehicle-key SDK's DeviceCheckOperation.
package com.solraria.kaas.library.operation;

public final class DeviceCheckOperation {
}
