// Stand-in for the vehicle-key SDK's SessionRequest.
package com.solraria.kaas.library.external;

public final class SessionRequest {
    private final String token;

    public SessionRequest(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
