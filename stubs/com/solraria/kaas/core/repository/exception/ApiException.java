// Stand-in for the vehicle-key SDK's ApiException.
package com.solraria.kaas.core.repository.exception;

public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
