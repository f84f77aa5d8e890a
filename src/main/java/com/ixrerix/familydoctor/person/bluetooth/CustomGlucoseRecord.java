package com.ixrerix.familydoctor.person.bluetooth;

/**
 * A glucose meter reading as the screens keep it: the meter's record with the time the app gives
 * it.
 */
public class CustomGlucoseRecord {
    public int sequenceNumber;
    public long time;
    public int timeOffset;
    public float glucoseConcentration;
    public int unit;
    public int type;
    public int sampleLocation;
    public int status;

    public CustomGlucoseRecord(int sequenceNumber, long time, int timeOffset, float glucoseConcentration, int unit,
                               int type, int sampleLocation, int status) {
        this.sequenceNumber = sequenceNumber;
        this.time = time;
        this.timeOffset = timeOffset;
        this.glucoseConcentration = glucoseConcentration;
        this.unit = unit;
        this.type = type;
        this.sampleLocation = sampleLocation;
        this.status = status;
    }
}
