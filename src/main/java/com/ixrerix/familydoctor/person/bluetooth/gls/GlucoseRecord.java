package com.ixrerix.familydoctor.person.bluetooth.gls;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * One glucose measurement (characteristic 0x2A18), with the concentration in the unit the screens
 * show: mg/dl when unit is 0, mmol/L when unit is 1.
 */
public class GlucoseRecord {
    public int sequenceNumber;
    public int timeOffset;
    public float glucoseConcentration;
    public int unit;
    public int type;
    public int sampleLocation;
    public int status;

    /**
     * Flags (bit 0 time offset, bit 1 concentration with type and location, bit 2 unit mol/L,
     * bit 3 sensor status), sequence number, base time (7 bytes), then the present fields.
     */
    public static GlucoseRecord parse(BluetoothGattCharacteristic c) {
        GlucoseRecord record = new GlucoseRecord();
        int flags = c.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        record.sequenceNumber = c.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 1);
        int offset = 10;
        if ((flags & 0x01) != 0) {
            record.timeOffset = c.getIntValue(BluetoothGattCharacteristic.FORMAT_SINT16, offset);
            offset += 2;
        }
        if ((flags & 0x02) != 0) {
            record.unit = (flags & 0x04) != 0 ? 1 : 0;
            // kg/L to mg/dl, mol/L to mmol/L
            float value = c.getFloatValue(BluetoothGattCharacteristic.FORMAT_SFLOAT, offset);
            record.glucoseConcentration = record.unit == 0 ? value * 100000 : value * 1000;
            int typeAndLocation = c.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, offset + 2);
            record.type = typeAndLocation & 0x0F;
            record.sampleLocation = typeAndLocation >> 4;
            offset += 3;
        }
        if ((flags & 0x08) != 0) {
            record.status = c.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset);
        }
        return record;
    }

    @Override
    public String toString() {
        return "GlucoseRecord{sequenceNumber=" + sequenceNumber + ", glucoseConcentration=" + glucoseConcentration
                + ", unit=" + unit + ", type=" + type + ", sampleLocation=" + sampleLocation + ", status=" + status + "}";
    }
}
