// Stand-in for the vehicle-key SDK's SessionStore.
package com.solraria.kaas.library.data;

import com.solraria.kaas.library.exception.SessionClosedException;

public final class SessionStore {
    private String issuedToken;
    private boolean open;
    private String selectedKeyId;

    public synchronized String issuedToken() {
        return issuedToken;
    }

    public synchronized void issue(String token) {
        issuedToken = token;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void open() {
        open = true;
    }

    public synchronized boolean close() {
        boolean wasOpen = open;
        open = false;
        return wasOpen;
    }

    public synchronized void requireOpen() {
        if (!open) {
            throw new SessionClosedException("No session is open.");
        }
    }

    public synchronized String selectedKeyId() {
        return selectedKeyId;
    }

    public synchronized void select(String keyId) {
        selectedKeyId = keyId;
    }

    public synchronized void unselect(String keyId) {
        if (keyId.equals(selectedKeyId)) {
            selectedKeyId = null;
        }
    }
}
