package com.ixrerix.familydoctor.person;

import android.os.CountDownTimer;

import com.ixrerix.familydoctor.person.bluetooth.bmp.jiacom.JiacomBPMManager;

/**
 * Process-wide state of the blood-pressure meter: its manager, and the countdown that drops a
 * connection left open after its screen closed.
 */
public class AppConfig {
    public static JiacomBPMManager mJiacomBPMManager;
    public static CountDownTimer mJiacomBPMManagerTimer;
    /** How long a meter stays connected after its screen closed, in ms. */
    public static long bluetoothTime = 5 * 60 * 1000L;
}
