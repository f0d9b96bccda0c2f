// Stand-in for the vehicle-key SDK's UpdateVirtualKeyRequest.
package com.solraria.kaas.library.external;

import org.joda.time.DateTime;

public final class UpdateVirtualKeyRequest {
    private final String id;
    private final int virtualKeyVersion;
    private final DateTime validityStartDate;
    private final DateTime validityEndDate;
    private final long actionsAllowedAmount;
    private final String actionsAllowedMask;

    private UpdateVirtualKeyRequest(String id, int virtualKeyVersion, DateTime validityStartDate,
            DateTime validityEndDate, long actionsAllowedAmount, String actionsAllowedMask) {
        this.id = id;
        this.virtualKeyVersion = virtualKeyVersion;
        this.validityStartDate = validityStartDate;
        this.validityEndDate = validityEndDate;
        this.actionsAllowedAmount = actionsAllowedAmount;
        this.actionsAllowedMask = actionsAllowedMask;
    }

    public String getId() {
        return id;
    }

    public int getVirtualKeyVersion() {
        return virtualKeyVersion;
    }

    public DateTime getValidityStartDate() {
        return validityStartDate;
    }

    public DateTime getValidityEndDate() {
        return validityEndDate;
    }

    public long getActionsAllowedAmount() {
        return actionsAllowedAmount;
    }

    public String getActionsAllowedMask() {
        return actionsAllowedMask;
    }

    public static final class Builder {
        private final UpdateVirtualKeyRequest request;

        public Builder(String id, int virtualKeyVersion, DateTime validityStartDate, DateTime validityEndDate,
                long actionsAllowedAmount, String actionsAllowedMask, boolean canLockOverride) {
            request = new UpdateVirtualKeyRequest(id, virtualKeyVersion, validityStartDate, validityEndDate,
                    actionsAllowedAmount, actionsAllowedMask);
        }

        public UpdateVirtualKeyRequest build() {
            return request;
        }
    }
}
