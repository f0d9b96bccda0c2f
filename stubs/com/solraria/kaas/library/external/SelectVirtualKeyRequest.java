// Stand-in for the vehicle-key SDK's SelectVirtualKeyRequest.
package com.solraria.kaas.library.external;

public final class SelectVirtualKeyRequest {
    private final String virtualKeyId;

    private SelectVirtualKeyRequest(String virtualKeyId) {
        this.virtualKeyId = virtualKeyId;
    }

    public static SelectVirtualKeyRequest fromVirtualKeyId(String virtualKeyId) {
        return new SelectVirtualKeyRequest(virtualKeyId);
    }

    public String getVirtualKeyId() {
        return virtualKeyId;
    }
}
