package com.ixrerix.familydoctor.person.bluetooth.gls;

import java.util.UUID;

/**
 * The Bluetooth glucose profile: its service, which the scan filters on.
 */
public class GlucoseManager {
    /** Glucose service (0x1808). */
    public static final UUID GLS_SERVICE_UUID = UUID.fromString("00001808-0000-1000-8000-00805f9b34fb");
}
