// Stand-in for the vehicle-key SDK's ConnectionResult.
package com.solraria.kaas.library.external;

public enum ConnectionResult {
    SUCCESSFUL;

    public boolean isSuccessful() {
        return this == SUCCESSFUL;
    }
}
