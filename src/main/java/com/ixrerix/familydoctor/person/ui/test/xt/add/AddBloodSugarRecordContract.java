package com.ixrerix.familydoctor.person.ui.test.xt.add;

/**
 * The presenter saves one blood sugar reading; the view hears the outcome.
 */
public class AddBloodSugarRecordContract {
    interface Presenter {
        void addBloodSugar(String residentId, String bloodSugarValue, String bloodSugarUnit, String measureDate,
                           String measureTime, boolean isLimosis);
    }

    interface BaseView {
        void onSuccess(String msg);

        void onFaild(String msg);

        void onFinsh();
    }
}
