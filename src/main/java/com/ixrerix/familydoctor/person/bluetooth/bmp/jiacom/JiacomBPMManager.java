/*
 * Drives one blood-pressure meter over BLE through a single process-wide instance. Service
 * discovery picks up three characteristics, initialize subscribes to the measurement and
 * cuff-pressure streams, and start and stop each write one byte to the control point. Incoming
 * data is decoded here and forwarded to whichever callbacks screen is attached, with a check for
 * none each time.
 */
package com.ixrerix.familydoctor.person.bluetooth.bmp.jiacom;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.ixrerix.familydoctor.person.bluetooth.bmp.JiacomBPMManagerCallbacks;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.data.Data;

/**
 * The Jiacom blood-pressure meter: the Blood Pressure service (0x1810) with its measurement
 * (0x2A35, indicated) and intermediate cuff pressure (0x2A36, notified), and the meter's control
 * point, to which 0x01 starts a measurement and 0x00 stops it.
 */
public class JiacomBPMManager extends BleManager<JiacomBPMManagerCallbacks> {
    public static final UUID BP_SERVICE_UUID_FOR_JIACOM = UUID.fromString("00001810-0000-1000-8000-00805f9b34fb");
    private static final UUID BPM_CHARACTERISTIC_UUID = UUID.fromString("00002a35-0000-1000-8000-00805f9b34fb");
    private static final UUID ICP_CHARACTERISTIC_UUID = UUID.fromString("00002a36-0000-1000-8000-00805f9b34fb");
    private static final UUID CONTROL_CHARACTERISTIC_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");

    /**
     * Created on the first getBPMManager call and kept for the process; later calls ignore their
     * context.
     */
    private static JiacomBPMManager managerInstance;
    /**
     * Filled by isRequiredServiceSupported and cleared on disconnect, so they are non-null only
     * while connected to a meter that has the service.
     */
    private BluetoothGattCharacteristic mBPMCharacteristic, mICPCharacteristic, mControlCharacteristic;

    /**
     * synchronized, so two threads calling at once still create only one instance.
     */
    public static synchronized JiacomBPMManager getBPMManager(Context context) {
        if (managerInstance == null) {
            managerInstance = new JiacomBPMManager(context);
        }
        return managerInstance;
    }

    private JiacomBPMManager(Context context) {
        super(context);
        // 2.2.0-alpha04 sets up its request handler only in connect(), while isConnected() reads it,
        // so asking before the first connection (as the screen does) fails. It is set up here as
        // connect() does it (package-private members, hence reflection).
        try {
            Method init = Class.forName("no.nordicsemi.android.ble.BleManagerHandler")
                    .getDeclaredMethod("init", BleManager.class, Handler.class);
            init.setAccessible(true);
            // mGattCallback is a field initializer, which Java runs after super(context) and
            // before this body, so it is already set here.
            init.invoke(mGattCallback, this, new Handler(Looper.getMainLooper()));
            Field requestHandler = BleManager.class.getDeclaredField("requestHandler");
            requestHandler.setAccessible(true);
            requestHandler.set(this, mGattCallback);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure aborts construction, so no instance exists without the
            // handler.
            throw new IllegalStateException(e);
        }
    }

    /** null detaches the screen that closes; the connection stays. */
    @Override
    public void setGattCallbacks(@Nullable JiacomBPMManagerCallbacks callbacks) {
        super.setGattCallbacks(callbacks);
    }

    public void startMeasurement() {
        // done runs only after the write succeeds, and the callbacks check covers a screen that
        // detached in the meantime.
        writeCharacteristic(mControlCharacteristic, new byte[]{0x01})
                .done(device -> {
                    if (callbacks != null) {
                        callbacks.onMeasurementStart(device);
                    }
                }).enqueue();
    }

    public void stopMeasurement() {
        // A screen can receive onMeasurementStop both from here and from onBloodPressure after a
        // final reading.
        writeCharacteristic(mControlCharacteristic, new byte[]{0x00})
                .done(device -> {
                    if (callbacks != null) {
                        callbacks.onMeasurementStop(device);
                    }
                }).enqueue();
    }

    @Override
    protected BleManagerGattCallback getGattCallback() {
        // Returns the same instance the constructor installed as the request handler.
        return mGattCallback;
    }

    private final BleManagerGattCallback mGattCallback = new BleManagerGattCallback() {
        @Override
        protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
            BluetoothGattService service = gatt.getService(BP_SERVICE_UUID_FOR_JIACOM);
            if (service != null) {
                mBPMCharacteristic = service.getCharacteristic(BPM_CHARACTERISTIC_UUID);
                mICPCharacteristic = service.getCharacteristic(ICP_CHARACTERISTIC_UUID);
                mControlCharacteristic = service.getCharacteristic(CONTROL_CHARACTERISTIC_UUID);
            }
            // All three characteristics must exist; false makes the library treat the device as
            // unsupported.
            return mBPMCharacteristic != null && mICPCharacteristic != null && mControlCharacteristic != null;
        }

        @Override
        protected void initialize() {
            setIndicationCallback(mBPMCharacteristic).with((device, data) -> onBloodPressure(device, data));
            setNotificationCallback(mICPCharacteristic).with((device, data) -> {
                if (callbacks != null) {
                    int flags = data.getIntValue(Data.FORMAT_UINT8, 0);
                    // Byte 0 holds the flags, with bit 0 as the unit, and the pressure follows as
                    // an SFLOAT at offset 1. Flags 0x01 reports kPa, 0x00 mmHg.
                    callbacks.onIntermediateCuffPressureRead(device, data.getFloatValue(Data.FORMAT_SFLOAT, 1), flags & 0x01);
                }
            });
            // Handlers are registered before enabling, so the first value after the descriptor
            // write already has one.
            enableIndications(mBPMCharacteristic).enqueue();
            enableNotifications(mICPCharacteristic).enqueue();
        }

        @Override
        protected void onDeviceDisconnected() {
            // Cleared so that a later connection starts with no stale handles from this device.
            mBPMCharacteristic = null;
            mICPCharacteristic = null;
            mControlCharacteristic = null;
        }
    };

    /**
     * Flags (bit 0 kPa, bit 1 time stamp, bit 2 pulse rate, bit 3 user id, bit 4 measurement
     * status), systolic, diastolic, mean arterial pressure (SFLOAT each), then the present fields.
     * A set status bit is a failed measurement, reported by the number of the lowest set bit.
     */
    private void onBloodPressure(BluetoothDevice device, Data data) {
        // With no screen attached the reading is dropped, not queued.
        if (callbacks == null) {
            return;
        }
        int flags = data.getIntValue(Data.FORMAT_UINT8, 0);
        int unit = flags & 0x01;
        // Offset 7 is past one flags byte and three 2-byte SFLOATs.
        int offset = 7;
        Calendar calendar = null;
        if ((flags & 0x02) != 0) {
            calendar = Calendar.getInstance();
            // Year is UINT16, then month, day, hour, minute and second take one byte each, 7 bytes
            // in all. Month is 1-based on the wire and 0-based in Calendar, so month 3 becomes
            // Calendar.MARCH (2).
            calendar.set(data.getIntValue(Data.FORMAT_UINT16, offset), data.getIntValue(Data.FORMAT_UINT8, offset + 2) - 1,
                    data.getIntValue(Data.FORMAT_UINT8, offset + 3), data.getIntValue(Data.FORMAT_UINT8, offset + 4),
                    data.getIntValue(Data.FORMAT_UINT8, offset + 5), data.getIntValue(Data.FORMAT_UINT8, offset + 6));
            offset += 7;
        }
        Float pulse = null;
        // For example, flags 0x06 puts the time stamp at bytes 7 to 13 and the pulse at 14, and
        // the offset ends at 16.
        if ((flags & 0x04) != 0) {
            pulse = data.getFloatValue(Data.FORMAT_SFLOAT, offset);
            offset += 2;
        }
        if ((flags & 0x08) != 0) {
            // The user id byte is skipped; its value is not reported.
            offset += 1;
        }
        // Without bit 4 the status counts as 0, a success.
        int status = (flags & 0x10) != 0 ? data.getIntValue(Data.FORMAT_UINT16, offset) : 0;
        if (status != 0) {
            // Reports the index of the lowest set bit: status 0x0004 gives 2, and 0x0006 gives 1.
            callbacks.onMeasurementError(device, Integer.numberOfTrailingZeros(status));
            return;
        }
        // Systolic, diastolic and mean pressure sit at offsets 1, 3 and 5. The callbacks follow in
        // the order reading, pulse, time stamp, stop.
        callbacks.onBloodPressureMeasurementRead(device, data.getFloatValue(Data.FORMAT_SFLOAT, 1),
                data.getFloatValue(Data.FORMAT_SFLOAT, 3), data.getFloatValue(Data.FORMAT_SFLOAT, 5), unit);
        if (pulse != null) {
            callbacks.onPulseRateRead(device, pulse);
        }
        if (calendar != null) {
            callbacks.onTimestampRead(device, calendar);
        }
        // Sent only after a successful reading; the error path returns before it.
        callbacks.onMeasurementStop(device);
    }
}
