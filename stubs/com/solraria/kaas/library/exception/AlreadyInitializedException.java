// Stand-in for the vehicle-key SDK's AlreadyInitializedException.
package com.solraria.kaas.library.exception;

public class AlreadyInitializedException extends RuntimeException {
    public AlreadyInitializedException(String message) {
        super(message);
    }
}
