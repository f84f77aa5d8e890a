/*
 * Holds the message screen's view, a context and the API service, all passed in by Dagger through
 * the annotated constructor.
 */
package com.ixrerix.familydoctor.person.ui.my.message;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import javax.inject.Inject;

public class MyMessagePresenter implements MyMessageContract.Presenter {

    private MyMessageContract.BaseView mBaseView;
    private Context mContext;
    private ApiService apiService;

    /**
     * Dagger resolves each parameter from the message component or from the app component it
     * depends on.
     */
    @Inject
    public MyMessagePresenter(MyMessageContract.BaseView baseView,
                              Context context,
                              ApiService apiService,
                              PerferencesUtil perferencesUtil) {
        this.apiService = apiService;
        this.mContext = context;
        this.mBaseView = baseView;
    }
}
