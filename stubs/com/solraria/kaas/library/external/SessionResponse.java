// Stand-in for the vehicle-key SDK's SessionResponse.
package com.solraria.kaas.library.external;

public final class SessionResponse {
    private final String token;

    private SessionResponse(String token) {
        this.token = token;
    }

    public static SessionResponse with(String token) {
        return new SessionResponse(token);
    }

    public String getToken() {
        return token;
    }
}
