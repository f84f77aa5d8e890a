package com.ixrerix.familydoctor.person.bluetooth.bmp;

import android.bluetooth.BluetoothDevice;

import java.util.Calendar;

import no.nordicsemi.android.ble.BleManagerCallbacks;

/**
 * What the blood-pressure meter reports: measuring started and stopped, the live cuff pressure,
 * the final reading with its pulse and time, and a failed measurement (by its status bit).
 * Units: 0 mmHg, 1 kPa.
 */
public interface JiacomBPMManagerCallbacks extends BleManagerCallbacks {
    void onMeasurementStart(BluetoothDevice device);

    void onMeasurementStop(BluetoothDevice device);

    void onBloodPressureMeasurementRead(BluetoothDevice device, float systolic, float diastolic,
                                        float meanArterialPressure, int unit);

    void onIntermediateCuffPressureRead(BluetoothDevice device, float cuffPressure, int unit);

    void onPulseRateRead(BluetoothDevice device, float pulseRate);

    void onTimestampRead(BluetoothDevice device, Calendar calendar);

    void onMeasurementError(BluetoothDevice device, int value);
}
