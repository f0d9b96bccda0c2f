// Stand-in for the vehicle-key SDK's ScanResult.
package com.solraria.kaas.library.external;

public enum ScanResult {
    VISIBLE,
    NOT_VISIBLE
}
