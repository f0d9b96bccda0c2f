// Stand-in for the vehicle-key SDK's BleCheckOperation.
package com.solraria.kaas.library.operation;

public final class BleCheckOperation {
}
