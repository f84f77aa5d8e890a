package com.ixrerix.familydoctor.person.ui.test.xt.bluetooth;

/**
 * The presenter takes the server time and saves the meter's reading at it; the view hears the
 * outcome with that time.
 */
public class BJYCGlucoseContract {
    interface Presenter {
        void getServiceTime(String residentId, String bloodSugarValue, String bloodSugarUnit, boolean isLimosis);
    }

    interface BaseView {
        void onSuccess(String msg, long serviceTime);

        void onFaild(String msg);

        void onFinsh();
    }
}
