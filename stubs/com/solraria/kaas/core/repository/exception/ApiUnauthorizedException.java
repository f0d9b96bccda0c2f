// Stand-in for the vehicle-key SDK's ApiUnauthorizedException.
package com.solraria.kaas.core.repository.exception;

public class ApiUnauthorizedException extends ApiException {
    public ApiUnauthorizedException(String message) {
        super(message);
    }
}
