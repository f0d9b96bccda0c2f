// Stand-in for the vehicle-key SDK's Simulator.
package com.solraria.kaas.library.internal.ecu.simulator;

import com.solraria.kaas.library.external.Command;
import com.solraria.kaas.library.external.DataItem;
import com.solraria.kaas.library.external.VehicleDataResponse;
import com.solraria.kaas.library.external.VehicleDataResponse.BaseItem;
import com.solraria.kaas.library.external.VehicleDataResponse.DoorCloseState;
import com.solraria.kaas.library.external.VehicleDataResponse.DoorLockState;
import com.solraria.kaas.library.external.VehicleDataResponse.DoorsCloseStatus;
import com.solraria.kaas.library.external.VehicleDataResponse.DoorsLockStatus;
import com.solraria.kaas.library.external.VehicleDataResponse.GpsLocation;
import com.solraria.kaas.library.external.VehicleDataResponse.MeasureUnit;
import com.solraria.kaas.library.external.VehicleDataResponse.TirePressure;
import com.solraria.kaas.library.external.VehicleDataResponse.TransmissionPosition;
import com.solraria.kaas.library.external.VehicleDataResponse.TransmissionState;
import com.solraria.kaas.library.external.VehicleDataResponse.WindowCloseState;
import com.solraria.kaas.library.external.VehicleDataResponse.WindowsCloseStatus;
import com.solraria.kaas.logging.Plop;

import java.util.Date;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public final class Simulator {
    private static final Set<DataItem> STANDARD_DATA_SET = EnumSet.of(DataItem.ODOMETER, DataItem.FUEL_LEVEL,
            DataItem.BATTERY_VOLTAGE, DataItem.IGNITION_STATE, DataItem.DOORS_LOCK_STATUS, DataItem.GPS_LOCATION);

    private boolean locked = true;
    private boolean immobilized = true;
    private boolean engineRunning;

    public synchronized void apply(Command command) {
        switch (command) {
            case LOCK:
                locked = true;
                break;
            case UNLOCK:
                locked = false;
                break;
            case ENABLE_IMMOBILIZER:
                immobilized = true;
                break;
            case DISABLE_IMMOBILIZER:
                immobilized = false;
                break;
            case UNLOCK_AND_DISABLE_IMMOBILIZER:
                locked = false;
                immobilized = false;
                break;
            case START_REMOTE_ENGINE:
                engineRunning = true;
                break;
            case STOP_REMOTE_ENGINE:
                engineRunning = false;
                break;
            default:
                break;
        }
        Plop.log(Plop.Level.DEBUG, "Simulator", command + " applied: locked=" + locked + ", immobilized="
                + immobilized + ", engineRunning=" + engineRunning);
    }

    public synchronized VehicleDataResponse read(DataItem... requested) {
        Set<DataItem> items = EnumSet.noneOf(DataItem.class);
        for (DataItem item : requested) {
            items.addAll(expand(item));
        }
        Date now = new Date();
        Map<DataItem, BaseItem<?>> values = new EnumMap<>(DataItem.class);
        for (DataItem item : items) {
            values.put(item, read(item, now));
        }
        return new VehicleDataResponse(values);
    }

    private static Set<DataItem> expand(DataItem item) {
        switch (item) {
            case STANDARD_DATA_SET:
                return STANDARD_DATA_SET;
            case ALL_DATA_SET:
                return EnumSet.range(DataItem.ODOMETER, DataItem.WINDOWS_STATUS);
            case DOORS_STATUS:
                return EnumSet.of(DataItem.DOORS_CLOSE_STATUS, DataItem.DOORS_LOCK_STATUS);
            default:
                return EnumSet.of(item);
        }
    }

    private BaseItem<?> read(DataItem item, Date now) {
        switch (item) {
            case ODOMETER:
                return new BaseItem<>(48213L, now, 0, MeasureUnit.KILOMETER);
            case FUEL_LEVEL:
                return new BaseItem<>(62.5f, now, 0, MeasureUnit.PERCENT);
            case GAS_LEVEL:
                return new BaseItem<>(40f, now, 0, MeasureUnit.PERCENT);
            case STATE_OF_CHARGE:
                return new BaseItem<>(80f, now, 0, MeasureUnit.PERCENT);
            case BATTERY_VOLTAGE:
                return new BaseItem<>(engineRunning ? 14.1f : 12.6f, now, 0, MeasureUnit.VOLT);
            case BATTERY_CAPACITY:
                return new BaseItem<>(95f, now, 0, MeasureUnit.PERCENT);
            case ENGINE_OIL_REMAINING_LIFE:
                return new BaseItem<>(70f, now, 0, MeasureUnit.PERCENT);
            case VEHICLE_SPEED:
                return new BaseItem<>(0f, now, 0, MeasureUnit.KILOMETER_PER_HOUR);
            case ENGINE_SPEED:
                return new BaseItem<>(engineRunning ? 850 : 0, now, 0, MeasureUnit.RPM);
            case COOLANT_TEMPERATURE:
                return new BaseItem<>(engineRunning ? 90f : 20f, now, 0, MeasureUnit.CELSIUS);
            case IGNITION_STATE:
                return new BaseItem<>(engineRunning ? 1 : 0, now, 0, null);
            case TIRE_PRESSURE:
                return new TirePressure(now, 2.4f, 2.4f, 2.3f, 2.3f);
            case GPS_LOCATION:
                return new GpsLocation(now, 48.137f, 11.575f);
            case TRANSMISSION_POSITION:
                return new TransmissionPosition(now, TransmissionState.PARKED);
            case DOORS_CLOSE_STATUS:
                DoorCloseState closed = DoorCloseState.CLOSED;
                return new DoorsCloseStatus(now, closed, closed, closed, closed, closed, closed);
            case DOORS_LOCK_STATUS:
                DoorLockState lock = locked ? DoorLockState.LOCKED : DoorLockState.UNLOCKED;
                return new DoorsLockStatus(now, lock, lock, lock, lock, lock, lock);
            case WINDOWS_STATUS:
                WindowCloseState shut = WindowCloseState.CLOSED;
                return new WindowsCloseStatus(now, shut, shut, shut, shut, shut);
            default:
                throw new IllegalArgumentException(item + " is a data set, not an item.");
        }
    }
}
