/*
 * Host stand-in (test/run only): the two Bluetooth meters as devices seen through the Android
 * Bluetooth APIs under Robolectric. A meter advertises its service to the phone's running scans
 * (those whose filters let it through), answers a GATT connection with its service, keeps its last
 * reading for a read, and sends new readings to the characteristics the phone subscribed to, in the
 * standard formats: glucose measurement (0x2A18) for the glucose meter; blood pressure measurement
 * (0x2A35, indicated) and intermediate cuff pressure (0x2A36, notified) for the blood-pressure
 * meter, which measures after 0x01 is written to its control point (0xFF01) and stops on 0x00.
 */
package com.ixrerix.stub.host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.UUID;

public final class BluetoothMeters {
    private static final UUID CCCD = uuid16(0x2902);

    private BluetoothMeters() {
    }

    /** Switches the phone's Bluetooth on. */
    public static void bluetoothOn() {
        ((ShadowBluetoothAdapter) Shadow.extract(BluetoothAdapter.getDefaultAdapter())).setEnabled(true);
    }

    static UUID uuid16(int shortUuid) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortUuid));
    }

    /** A device with one primary service. */
    public abstract static class Meter {
        public final BluetoothDevice device;
        private final String name;
        private final int serviceUuid;
        final BluetoothGattService service;
        private BluetoothGatt gatt;

        Meter(String address, String name, int serviceUuid) {
            this.name = name;
            this.serviceUuid = serviceUuid;
            device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            service = new BluetoothGattService(uuid16(serviceUuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
            shadowDevice.setName(name);
            // A connection is answered a moment later, as a device does.
            shadowDevice.setGattConnectionInterceptor(g -> {
                gatt = g;
                ShadowBluetoothGatt shadowGatt = Shadow.extract(g);
                shadowGatt.addDiscoverableService(service);
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    shadowGatt.allowCharacteristicNotification(c);
                }
                new Handler(Looper.getMainLooper()).post(() -> shadowGatt.notifyConnection(address));
            });
        }

        BluetoothGattCharacteristic characteristic(int uuid, int properties) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid16(uuid), properties,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            if ((properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                c.addDescriptor(new BluetoothGattDescriptor(CCCD,
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            }
            service.addCharacteristic(c);
            return c;
        }

        /** Advertising data: flags, the service (16-bit UUID) and the name. */
        public void advertise() {
            byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream ad = new ByteArrayOutputStream();
            ad.write(new byte[]{2, 0x01, 0x06, 3, 0x03, (byte) serviceUuid, (byte) (serviceUuid >> 8)}, 0, 7);
            ad.write(nameBytes.length + 1);
            ad.write(0x09);
            ad.write(nameBytes, 0, nameBytes.length);
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(ad.toByteArray()), -50,
                    SystemClock.elapsedRealtimeNanos());
            ShadowBluetoothLeScanner scanner = Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
            for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
                boolean passes = scan.scanFilters().isEmpty();
                for (ScanFilter filter : scan.scanFilters()) {
                    passes |= filter.matches(result);
                }
                if (passes && scan.scanCallback() != null) {
                    scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }
        }

        /** The new value; sent to the phone when it subscribed (wrote the characteristic's CCCD). */
        void send(BluetoothGattCharacteristic c, byte[] value) {
            c.setValue(value);
            byte[] cccd = c.getDescriptor(CCCD).getValue();
            if (gatt != null && cccd != null && cccd[0] != 0) {
                ((ShadowBluetoothGatt) Shadow.extract(gatt)).getGattCallback().onCharacteristicChanged(gatt, c, value);
            }
        }
    }

    /** IEEE-11073 16-bit SFLOAT: 4-bit exponent, 12-bit mantissa, little-endian. */
    static void sfloat(ByteArrayOutputStream out, int mantissa, int exponent) {
        int v = ((exponent & 0x0F) << 12) | (mantissa & 0x0FFF);
        out.write(v & 0xFF);
        out.write(v >> 8);
    }

    static void dateTime(ByteArrayOutputStream out, Calendar c) {
        int year = c.get(Calendar.YEAR);
        out.write(year & 0xFF);
        out.write(year >> 8);
        out.write(c.get(Calendar.MONTH) + 1);
        out.write(c.get(Calendar.DAY_OF_MONTH));
        out.write(c.get(Calendar.HOUR_OF_DAY));
        out.write(c.get(Calendar.MINUTE));
        out.write(c.get(Calendar.SECOND));
    }

    /** Glucose service (0x1808) with the glucose measurement (0x2A18: read and notify). */
    public static final class GlucoseMeter extends Meter {
        private final BluetoothGattCharacteristic measurement;
        private int sequence;

        public GlucoseMeter(String address, String name) {
            super(address, name, 0x1808);
            measurement = characteristic(0x2A18,
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        }

        /** A reading in mmol/L (one decimal), sent in mol/L, capillary whole blood from a finger. */
        public void measure(float mmolPerL) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(0x06);
            sequence++;
            out.write(sequence & 0xFF);
            out.write(sequence >> 8);
            dateTime(out, Calendar.getInstance());
            sfloat(out, Math.round(mmolPerL * 10), -4);
            out.write(0x11);
            send(measurement, out.toByteArray());
        }
    }

    /** Blood pressure service (0x1810): measurement (0x2A35), cuff pressure (0x2A36), control point (0xFF01). */
    public static final class BloodPressureMeter extends Meter {
        private final BluetoothGattCharacteristic measurement;
        private final BluetoothGattCharacteristic cuffPressure;
        private final BluetoothGattCharacteristic control;

        public BloodPressureMeter(String address, String name) {
            super(address, name, 0x1810);
            measurement = characteristic(0x2A35, BluetoothGattCharacteristic.PROPERTY_INDICATE);
            cuffPressure = characteristic(0x2A36, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            control = characteristic(0xFF01, BluetoothGattCharacteristic.PROPERTY_WRITE);
        }

        /** Whether the phone's last command was "start". */
        public boolean measuring() {
            byte[] command = control.getValue();
            return command != null && command.length == 1 && command[0] == 0x01;
        }

        /** The cuff pressure while measuring, in mmHg. */
        public void cuffPressure(int mmHg) {
            check();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(0x00);
            sfloat(out, mmHg, 0);
            send(cuffPressure, out.toByteArray());
        }

        /** The result in mmHg, with the meter's time and the pulse; the meter stops measuring. */
        public void result(int systolic, int diastolic, int pulse) {
            check();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(0x06);
            sfloat(out, systolic, 0);
            sfloat(out, diastolic, 0);
            sfloat(out, (systolic + 2 * diastolic) / 3, 0);
            dateTime(out, Calendar.getInstance());
            sfloat(out, pulse, 0);
            control.setValue(new byte[]{0x00});
            send(measurement, out.toByteArray());
        }

        /** A failed measurement: the values are NaN and the measurement status has the bit set. */
        public void error(int statusBit) {
            check();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(0x10);
            for (int i = 0; i < 3; i++) {
                sfloat(out, 0x07FF, 0);
            }
            out.write((1 << statusBit) & 0xFF);
            out.write((1 << statusBit) >> 8);
            control.setValue(new byte[]{0x00});
            send(measurement, out.toByteArray());
        }

        private void check() {
            if (!measuring()) {
                throw new IllegalStateException("the meter was not asked to measure");
            }
        }
    }
}
