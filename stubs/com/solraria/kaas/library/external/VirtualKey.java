// Stand-in for the vehicle-key SDK's VirtualKey.
package com.solraria.kaas.library.external;

import org.joda.time.DateTime;

public final class VirtualKey {
    private final String id;
    private final String vehicleId;
    private final String bluetoothName;
    private final int virtualKeyVersion;
    private final long serialNumber;
    private final DateTime validityStartDate;
    private final DateTime validityEndDate;
    private final String actionsAllowedMask;
    private final int numberOfActionsAllowed;

    public VirtualKey(String id, String vehicleId, String bluetoothName, int virtualKeyVersion, long serialNumber,
            DateTime validityStartDate, DateTime validityEndDate, String actionsAllowedMask,
            int numberOfActionsAllowed) {
        this.id = id;
        this.vehicleId = vehicleId;
        this.bluetoothName = bluetoothName;
        this.virtualKeyVersion = virtualKeyVersion;
        this.serialNumber = serialNumber;
        this.validityStartDate = validityStartDate;
        this.validityEndDate = validityEndDate;
        this.actionsAllowedMask = actionsAllowedMask;
        this.numberOfActionsAllowed = numberOfActionsAllowed;
    }

    public String getId() {
        return id;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public int getVirtualKeyVersion() {
        return virtualKeyVersion;
    }

    public long getSerialNumber() {
        return serialNumber;
    }

    public DateTime getValidityStartDate() {
        return validityStartDate;
    }

    public DateTime getValidityEndDate() {
        return validityEndDate;
    }

    public String getActionsAllowedMask() {
        return actionsAllowedMask;
    }

    public int getNumberOfActionsAllowed() {
        return numberOfActionsAllowed;
    }
}
