// Stand-in for the vehicle-key SDK's CommandResult.
package com.solraria.kaas.library.external;

public enum CommandResult {
    SUCCESSFUL,
    START_TIME_ERROR,
    END_TIME_ERROR,
    NOT_AUTHORIZED_ERROR,
    NOT_SUPPORTED_ERROR,
    VK_REVOKED_ERROR,
    VK_NOT_VALID_ERROR,
    INTERNAL_ERROR,
    ERROR_UNKNOWN;

    public boolean isSuccessful() {
        return this == SUCCESSFUL;
    }
}
