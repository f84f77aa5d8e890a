package com.ixrerix.familydoctor.person.ui.home.jtys.bind;

import java.util.List;

public class BindFamilyDoctorContract {

    interface BaseView {
        /**证件类型*/
        void loadZjlx(List<String> list);
    }

    interface Presenter {
        void loadZjlx();
    }
}
