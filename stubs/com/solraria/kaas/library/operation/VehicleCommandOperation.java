// Stand-in for the vehicle-key SDK's VehicleCommandOperation.
package com.solraria.kaas.library.operation;

import com.solraria.kaas.ble.KaasBleClient;
import com.solraria.kaas.library.external.Command;
import com.solraria.kaas.library.external.CommandResult;
import com.solraria.kaas.library.external.VirtualKey;
import com.solraria.kaas.library.internal.VirtualKeyLoader;
import com.solraria.kaas.library.internal.ecu.simulator.Simulator;

import org.joda.time.DateTime;

public final class VehicleCommandOperation {
    private final KaasBleClient bleClient;
    private final VirtualKeyLoader keyLoader;

    VehicleCommandOperation(KaasBleClient bleClient, VirtualKeyLoader keyLoader) {
        this.bleClient = bleClient;
        this.keyLoader = keyLoader;
    }

    public CommandResult send(Command command) {
        Simulator vehicle = bleClient.connectedVehicle();
        VirtualKey key = keyLoader.selected();
        DateTime now = DateTime.now();
        if (now.isBefore(key.getValidityStartDate())) {
            return CommandResult.START_TIME_ERROR;
        }
        if (now.isAfter(key.getValidityEndDate())) {
            return CommandResult.END_TIME_ERROR;
        }
        String mask = key.getActionsAllowedMask();
        if (mask.length() <= command.ordinal() || mask.charAt(command.ordinal()) != '1') {
            return CommandResult.NOT_AUTHORIZED_ERROR;
        }
        vehicle.apply(command);
        return CommandResult.SUCCESSFUL;
    }
}
