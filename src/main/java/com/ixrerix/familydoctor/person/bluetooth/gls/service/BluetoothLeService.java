/*
 * A bound service owning at most one GATT client for a glucose meter. Callers call initialize,
 * then connect. Connection changes, service discovery and each glucose reading come back as
 * package-limited broadcasts, after which callers query state, services or the latest record
 * through the getters. Every callback hands its state changes and broadcasts to the main thread
 * through one Handler, and a countdown can disconnect the meter a set time after it starts.
 */
package com.ixrerix.familydoctor.person.bluetooth.gls.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ixrerix.familydoctor.person.AppConfig;
import com.ixrerix.familydoctor.person.bluetooth.gls.GlucoseRecord;

import java.util.List;
import java.util.UUID;

/**
 * Holds the GATT connection to a glucose meter, apart from the screen, and reports it through
 * broadcasts: connected, disconnected, services discovered, and a new reading (glucose
 * measurement 0x2A18, read or notified). Connection states are BluetoothProfile's
 * STATE_DISCONNECTED, STATE_CONNECTING and STATE_CONNECTED.
 */
public class BluetoothLeService extends Service {
    /**
     * Receivers filter on these action strings; the service sends them only to its own package.
     */
    public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";

    private static final UUID GLUCOSE_MEASUREMENT = UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Returned from onBind, so a caller in the same process gets this instance through getService.
     */
    private final IBinder mBinder = new LocalBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private int mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * Only the latest reading is kept; each new one replaces it before ACTION_DATA_AVAILABLE is
     * sent.
     */
    private GlucoseRecord mGlucoseRecord;
    private CountDownTimer mTimer;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Must succeed before connect, which returns false while the adapter is null.
     */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = manager == null ? null : manager.getAdapter();
        return mBluetoothAdapter != null;
    }

    public int getConnectionState() {
        return mConnectionState;
    }

    public boolean connect(BluetoothDevice device) {
        if (mBluetoothAdapter == null || device == null) {
            return false;
        }
        // Any earlier client is closed, so only one connection is held at a time.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        mConnectionState = BluetoothProfile.STATE_CONNECTING;
        // autoConnect false makes a direct connection attempt; the outcome arrives later in
        // onConnectionStateChange.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        return mBluetoothGatt != null;
    }

    /**
     * Asynchronous: the state change, close and broadcast follow later in onConnectionStateChange.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    public GlucoseRecord getGlucoseRecord() {
        return mGlucoseRecord;
    }

    /**
     * Returns null with no client. The list is filled once ACTION_GATT_SERVICES_DISCOVERED has
     * been sent.
     */
    public List<BluetoothGattService> getSupportedGattServices() {
        return mBluetoothGatt == null ? null : mBluetoothGatt.getServices();
    }

    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothGatt == null) {
            return;
        }
        // The local flag routes changes to onCharacteristicChanged, and the descriptor write asks
        // the meter to send them; both are needed.
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    /**
     * The value arrives through onCharacteristicRead and, for a glucose measurement, is announced
     * as ACTION_DATA_AVAILABLE.
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.readCharacteristic(characteristic);
        }
    }

    /** Disconnects after AppConfig.bluetoothTime unless cancelled first. */
    public void timerStart() {
        // Replaces any running countdown, so only one can fire.
        cancelTimer();
        // The interval equals the total, so ticks do nothing and onFinish does the work. With the
        // default 5 * 60 * 1000, disconnect is requested 300000 ms after start.
        mTimer = new CountDownTimer(AppConfig.bluetoothTime, AppConfig.bluetoothTime) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                disconnect();
            }
        }.start();
    }

    public void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            // Nulled so that repeated calls do nothing.
            mTimer = null;
        }
    }

    private void broadcast(String action) {
        // setPackage limits delivery to receivers in this app.
        sendBroadcast(new Intent(action).setPackage(getPackageName()));
    }

    // GATT callbacks may come on a binder thread: the state and the broadcasts move to the main one.
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mHandler.post(() -> {
                // Connecting and disconnecting states are not acted on.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    mConnectionState = BluetoothProfile.STATE_CONNECTED;
                    broadcast(ACTION_GATT_CONNECTED);
                    // Discovery starts as soon as the link is up; its result comes to
                    // onServicesDiscovered.
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
                    gatt.close();
                    // connect may already have replaced the client, so a late disconnect from an
                    // old one must not clear the new field.
                    if (gatt == mBluetoothGatt) {
                        mBluetoothGatt = null;
                    }
                    broadcast(ACTION_GATT_DISCONNECTED);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery sends nothing.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mHandler.post(() -> broadcast(ACTION_GATT_SERVICES_DISCOVERED));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Failed reads are ignored.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onGlucose(characteristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onGlucose(characteristic);
        }

        private void onGlucose(BluetoothGattCharacteristic characteristic) {
            if (GLUCOSE_MEASUREMENT.equals(characteristic.getUuid())) {
                // Parsed on the callback thread, before the post, so the record reflects the value
                // delivered with this callback.
                GlucoseRecord record = GlucoseRecord.parse(characteristic);
                mHandler.post(() -> {
                    // Stored before the broadcast, so a receiver calling getGlucoseRecord gets
                    // this reading.
                    mGlucoseRecord = record;
                    broadcast(ACTION_DATA_AVAILABLE);
                });
            }
        }
    };
}
