// Stand-in for the vehicle-key SDK's VehicleDataResponse.
package com.solraria.kaas.library.external;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

public final class VehicleDataResponse {
    public enum DoorCloseState { OPEN, CLOSED, NOT_AVAILABLE }

    public enum DoorLockState { LOCKED, UNLOCKED, NOT_AVAILABLE }

    public enum WindowCloseState { OPEN, CLOSED, NOT_AVAILABLE }

    public enum TransmissionState { PARKED, REVERSE, NEUTRAL, DRIVE, SPORT, LOW_GEAR }

    public enum MeasureUnit { KILOMETER, PERCENT, VOLT, KILOMETER_PER_HOUR, RPM, CELSIUS, BAR }

    private final Map<DataItem, BaseItem<?>> items;

    public VehicleDataResponse(Map<DataItem, BaseItem<?>> items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    private <T extends BaseItem<?>> T item(DataItem key) {
        return (T) items.get(key);
    }

    public BaseItem<Long> getOdometer() {
        return item(DataItem.ODOMETER);
    }

    public BaseItem<Float> getFuelLevel() {
        return item(DataItem.FUEL_LEVEL);
    }

    public BaseItem<Float> getGasLevel() {
        return item(DataItem.GAS_LEVEL);
    }

    public BaseItem<Float> getStateOfCharge() {
        return item(DataItem.STATE_OF_CHARGE);
    }

    public BaseItem<Float> getBatteryVoltage() {
        return item(DataItem.BATTERY_VOLTAGE);
    }

    public BaseItem<Float> getBatteryCapacity() {
        return item(DataItem.BATTERY_CAPACITY);
    }

    public BaseItem<Float> getRemainingEngineOilLife() {
        return item(DataItem.ENGINE_OIL_REMAINING_LIFE);
    }

    public BaseItem<Float> getVehicleSpeed() {
        return item(DataItem.VEHICLE_SPEED);
    }

    public BaseItem<Integer> getEngineSpeed() {
        return item(DataItem.ENGINE_SPEED);
    }

    public BaseItem<Float> getCoolantTemperature() {
        return item(DataItem.COOLANT_TEMPERATURE);
    }

    public BaseItem<Integer> getIgnitionStatus() {
        return item(DataItem.IGNITION_STATE);
    }

    public TirePressure getTirePressure() {
        return item(DataItem.TIRE_PRESSURE);
    }

    public GpsLocation getGpsLocation() {
        return item(DataItem.GPS_LOCATION);
    }

    public TransmissionPosition getTransmissionPosition() {
        return item(DataItem.TRANSMISSION_POSITION);
    }

    public DoorsCloseStatus getDoorsCloseStatus() {
        return item(DataItem.DOORS_CLOSE_STATUS);
    }

    public DoorsLockStatus getDoorsLockStatus() {
        return item(DataItem.DOORS_LOCK_STATUS);
    }

    public WindowsCloseStatus getWindowsStatus() {
        return item(DataItem.WINDOWS_STATUS);
    }

    public static class BaseItem<T> {
        private final T value;
        private final Date time;
        private final int error;
        private final MeasureUnit unit;

        public BaseItem(T value, Date time, int error, MeasureUnit unit) {
            this.value = value;
            this.time = time;
            this.error = error;
            this.unit = unit;
        }

        public T getValue() {
            return value;
        }

        public Date getTime() {
            return time;
        }

        public int getError() {
            return error;
        }

        public MeasureUnit getUnit() {
            return unit;
        }
    }

    public static final class TirePressure extends BaseItem<Float> {
        private final float frontLeft;
        private final float frontRight;
        private final float rearLeft;
        private final float rearRight;

        public TirePressure(Date time, float frontLeft, float frontRight, float rearLeft, float rearRight) {
            super(Math.min(Math.min(frontLeft, frontRight), Math.min(rearLeft, rearRight)), time, 0, MeasureUnit.BAR);
            this.frontLeft = frontLeft;
            this.frontRight = frontRight;
            this.rearLeft = rearLeft;
            this.rearRight = rearRight;
        }

        public float getFrontLeft() {
            return frontLeft;
        }

        public float getFrontRight() {
            return frontRight;
        }

        public float getRearLeft() {
            return rearLeft;
        }

        public float getRearRight() {
            return rearRight;
        }
    }

    public static final class GpsLocation extends BaseItem<String> {
        private final Float latitude;
        private final Float longitude;

        public GpsLocation(Date time, Float latitude, Float longitude) {
            super(latitude + "," + longitude, time, 0, null);
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public Float getLatitude() {
            return latitude;
        }

        public Float getLongitude() {
            return longitude;
        }
    }

    public static final class TransmissionPosition extends BaseItem<String> {
        private final TransmissionState state;

        public TransmissionPosition(Date time, TransmissionState state) {
            super(state.name(), time, 0, null);
            this.state = state;
        }

        public TransmissionState getState() {
            return state;
        }
    }

    public static final class DoorsCloseStatus extends BaseItem<Boolean> {
        private final DoorCloseState[] states;

        public DoorsCloseStatus(Date time, DoorCloseState doorFrontLeft, DoorCloseState doorFrontRight,
                DoorCloseState doorRearLeft, DoorCloseState doorRearRight, DoorCloseState frontLid,
                DoorCloseState rearLid) {
            this(time, new DoorCloseState[] {doorFrontLeft, doorFrontRight, doorRearLeft, doorRearRight, frontLid, rearLid});
        }

        private DoorsCloseStatus(Date time, DoorCloseState[] states) {
            super(!Arrays.asList(states).contains(DoorCloseState.OPEN), time, 0, null);
            this.states = states;
        }

        public DoorCloseState getOneDoor() {
            return getValue() ? DoorCloseState.CLOSED : DoorCloseState.OPEN;
        }

        public DoorCloseState getDoorFrontLeft() {
            return states[0];
        }

        public DoorCloseState getDoorFrontRight() {
            return states[1];
        }

        public DoorCloseState getDoorRearLeft() {
            return states[2];
        }

        public DoorCloseState getDoorRearRight() {
            return states[3];
        }

        public DoorCloseState getFrontLid() {
            return states[4];
        }

        public DoorCloseState getRearLid() {
            return states[5];
        }
    }

    public static final class DoorsLockStatus extends BaseItem<Boolean> {
        private final DoorLockState[] states;

        public DoorsLockStatus(Date time, DoorLockState doorFrontLeft, DoorLockState doorFrontRight,
                DoorLockState doorRearLeft, DoorLockState doorRearRight, DoorLockState frontLid,
                DoorLockState rearLid) {
            this(time, new DoorLockState[] {doorFrontLeft, doorFrontRight, doorRearLeft, doorRearRight, frontLid, rearLid});
        }

        private DoorsLockStatus(Date time, DoorLockState[] states) {
            super(!Arrays.asList(states).contains(DoorLockState.UNLOCKED), time, 0, null);
            this.states = states;
        }

        public DoorLockState getOneDoor() {
            return getValue() ? DoorLockState.LOCKED : DoorLockState.UNLOCKED;
        }

        public DoorLockState getDoorFrontLeft() {
            return states[0];
        }

        public DoorLockState getDoorFrontRight() {
            return states[1];
        }

        public DoorLockState getDoorRearLeft() {
            return states[2];
        }

        public DoorLockState getDoorRearRight() {
            return states[3];
        }

        public DoorLockState getFrontLid() {
            return states[4];
        }

        public DoorLockState getRearLid() {
            return states[5];
        }
    }

    public static final class WindowsCloseStatus extends BaseItem<Boolean> {
        private final WindowCloseState[] states;

        public WindowsCloseStatus(Date time, WindowCloseState windowFrontLeft, WindowCloseState windowFrontRight,
                WindowCloseState windowRearLeft, WindowCloseState windowRearRight, WindowCloseState roof) {
            this(time, new WindowCloseState[] {windowFrontLeft, windowFrontRight, windowRearLeft, windowRearRight, roof});
        }

        private WindowsCloseStatus(Date time, WindowCloseState[] states) {
            super(!Arrays.asList(states).contains(WindowCloseState.OPEN), time, 0, null);
            this.states = states;
        }

        public WindowCloseState getOneWindow() {
            return getValue() ? WindowCloseState.CLOSED : WindowCloseState.OPEN;
        }

        public WindowCloseState getWindowFrontLeft() {
            return states[0];
        }

        public WindowCloseState getWindowFrontRight() {
            return states[1];
        }

        public WindowCloseState getWindowRearLeft() {
            return states[2];
        }

        public WindowCloseState getWindowRearRight() {
            return states[3];
        }

        public WindowCloseState getRoof() {
            return states[4];
        }
    }
}
