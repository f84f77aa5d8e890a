package com.ixrerix.familydoctor.person.ui.home.jtys.change;

import com.ixrerix.common.bean.FamilyPeople;

import java.util.List;

public class ChangeFamilyPeopleContract {

    interface BaseView {
        /**家人列表*/
        void loadData(List<FamilyPeople> list);

        void onFaild(String msg);
    }

    interface Presenter {
        void loadData();
    }
}
