/*
 * Dagger builds this singleton-scoped graph from AppModule and NetModule. DaggerAppComponent
 * implements it, and each getter hands back one shared instance per component.
 */
package com.ixrerix.common;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.net.NetModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide objects that the screens' components depend on.
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface AppComponent {
    Context getContext();

    ApiService getApiService();

    PerferencesUtil getPerferencesUtil();
}
