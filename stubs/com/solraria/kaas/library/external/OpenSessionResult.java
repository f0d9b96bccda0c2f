// Stand-in for the vehicle-key SDK's OpenSessionResult.
package com.solraria.kaas.library.external;

public enum OpenSessionResult {
    SUCCESSFUL,
    UNKNOWN_ERROR,
    INVALID_SESSION_RESPONSE_TOKEN,
    INVALID_SIGNATURE,
    ACCESS_DENIED,
    UNSUPPORTED_TOKEN_VERSION
}
