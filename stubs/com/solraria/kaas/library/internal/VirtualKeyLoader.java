// Stand-in for the vehicle-key SDK's VirtualKeyLoader.
package com.solraria.kaas.library.internal;

import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.library.data.SessionStore;
import com.solraria.kaas.library.exception.NoSelectedVirtualKeyException;
import com.solraria.kaas.library.external.VirtualKey;

public final class VirtualKeyLoader {
    private final SessionStore sessionStore;
    private final VirtualKeyRepository keys;

    public VirtualKeyLoader(SessionStore sessionStore, VirtualKeyRepository keys) {
        this.sessionStore = sessionStore;
        this.keys = keys;
    }

    public VirtualKey select(String id) {
        VirtualKey key = keys.get(id);
        sessionStore.select(id);
        return key;
    }

    public VirtualKey selected() {
        String id = sessionStore.selectedKeyId();
        if (id == null) {
            throw new NoSelectedVirtualKeyException("No virtual key is selected.");
        }
        return keys.get(id);
    }
}
