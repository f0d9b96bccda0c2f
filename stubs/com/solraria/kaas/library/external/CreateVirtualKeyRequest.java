// Stand-in for the vehicle-key SDK's CreateVirtualKeyRequest.
package com.solraria.kaas.library.external;

import org.joda.time.DateTime;

public final class CreateVirtualKeyRequest {
    private final String id;
    private final String vehicleId;
    private final DateTime validityStartDate;
    private final DateTime validityEndDate;
    private final long actionsAllowedAmount;
    private final String actionsAllowedMask;

    private CreateVirtualKeyRequest(String id, String vehicleId, DateTime validityStartDate, DateTime validityEndDate,
            long actionsAllowedAmount, String actionsAllowedMask) {
        this.id = id;
        this.vehicleId = vehicleId;
        this.validityStartDate = validityStartDate;
        this.validityEndDate = validityEndDate;
        this.actionsAllowedAmount = actionsAllowedAmount;
        this.actionsAllowedMask = actionsAllowedMask;
    }

    public String getId() {
        return id;
    }

    public String getVehicleId() {
        return vehicleId;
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
        private final CreateVirtualKeyRequest request;

        public Builder(String id, String vehicleId, DateTime validityStartDate, DateTime validityEndDate,
                long actionsAllowedAmount, String actionsAllowedMask, boolean canLockOverride) {
            request = new CreateVirtualKeyRequest(id, vehicleId, validityStartDate, validityEndDate,
                    actionsAllowedAmount, actionsAllowedMask);
        }

        public CreateVirtualKeyRequest build() {
            return request;
        }
    }
}
