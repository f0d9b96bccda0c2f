// Stand-in for the vehicle-key SDK's RevokeVirtualKeyRequest.
package com.solraria.kaas.library.external;

public final class RevokeVirtualKeyRequest {
    private final String id;

    private RevokeVirtualKeyRequest(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public static final class Builder {
        private final String id;

        public Builder(String id) {
            this.id = id;
        }

        public RevokeVirtualKeyRequest build() {
            return new RevokeVirtualKeyRequest(id);
        }
    }
}
