// Stand-in for the vehicle-key SDK's NotInitializedException.
package com.solraria.kaas.library.exception;

public class NotInitializedException extends RuntimeException {
    public NotInitializedException(String message) {
        super(message);
    }
}
