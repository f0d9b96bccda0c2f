// Stand-in for the vehicle-key SDK's Authenticator.
package com.solraria.kaas.library.auth;

import com.solraria.kaas.library.external.OpenSessionResult;

import java.util.UUID;

public final class Authenticator {
    public String newToken() {
        return UUID.randomUUID().toString();
    }

    public OpenSessionResult verify(String issuedToken, String responseToken) {
        if (responseToken == null || responseToken.trim().isEmpty()) {
            return OpenSessionResult.INVALID_SESSION_RESPONSE_TOKEN;
        }
        if (issuedToken == null) {
            return OpenSessionResult.ACCESS_DENIED;
        }
        if (!responseToken.contains(issuedToken)) {
            return OpenSessionResult.INVALID_SIGNATURE;
        }
        return OpenSessionResult.SUCCESSFUL;
    }
}
