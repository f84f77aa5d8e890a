package com.ixrerix.familydoctor.person.ui.home.jtys.bind;

import java.util.Arrays;

import javax.inject.Inject;

public class BindFamilyDoctorPresenter implements BindFamilyDoctorContract.Presenter {

    private BindFamilyDoctorContract.BaseView mBaseView;

    @Inject
    public BindFamilyDoctorPresenter(BindFamilyDoctorContract.BaseView baseView) {
        this.mBaseView = baseView;
    }

    /**
     * No endpoint gives the document types: the list is the one SelectIDCardFragment offers.
     */
    @Override
    public void loadZjlx() {
        mBaseView.loadZjlx(Arrays.asList("身份证", "护照", "户口簿", "其它证件"));
    }
}
