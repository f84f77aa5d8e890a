package com.ixrerix.familydoctor.person.ui.test.xy.bluetooth;

/**
 * The presenter takes the server time and saves the meter's reading at it; the view hears the
 * outcome.
 */
public class JKBloodPressBTContract {
    interface Presenter {
        void getServiceTime(String residentId, String systolicPressure, String diastolicPressure, String heartRate);
    }

    interface BaseView {
        void onSuccess(String msg);

        void onFaild(String msg);

        void onFinsh();
    }
}
