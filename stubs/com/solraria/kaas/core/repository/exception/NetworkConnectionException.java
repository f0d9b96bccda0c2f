// Stand-in for the vehicle-key SDK's NetworkConnectionException.
package com.solraria.kaas.core.repository.exception;

public class NetworkConnectionException extends RuntimeException {
    public NetworkConnectionException(String message) {
        super(message);
    }
}
