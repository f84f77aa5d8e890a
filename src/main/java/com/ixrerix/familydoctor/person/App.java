/*
 * Sets up process-wide state when the application starts. It records itself as the singleton that
 * get returns and gives Utils the application context. It then applies a server address override,
 * derives the privacy-page URL and image cache path, and restores the saved login into Config.
 * Last, it builds the Dagger component, logging and routing.
 */
package com.ixrerix.familydoctor.person;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.AppComponent;
import com.ixrerix.common.AppModule;
import com.ixrerix.common.AppParams;
import com.ixrerix.common.Config;
import com.ixrerix.common.DaggerAppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.NetModule;
import com.ixrerix.common.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class App extends Application {
    private static App app;
    private AppComponent appComponent;

    public static App get() {
        return app;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Done early, so code run later that calls Utils.getContext or getString finds a context.
        Utils.init(this);
        // The server address setting: points the API at another server than the built-in one.
        String apiUrl = System.getProperty("api.url");
        if (!TextUtils.isEmpty(apiUrl)) {
            NetModule.testUrl = apiUrl;
        }
        // Built after the override, so the privacy URL points at the chosen server.
        Config.H5_REGIST_YS = NetModule.testUrl + "yzdj-api-app/h5/privacy.html";
        Config.IMAGE_PATH = getCacheDir().getAbsolutePath();
        PerferencesUtil perferencesUtil = PerferencesUtil.getinstance(this);
        Config.token = perferencesUtil.getString(AppParams.token, "");
        // A session counts as logged in exactly when a non-empty token was saved.
        Config.isLogin = !TextUtils.isEmpty(Config.token);
        Config.nickName = perferencesUtil.getString(AppParams.nickName, "");
        Config.residentId = perferencesUtil.getString(AppParams.residentId, "");
        Config.headPortrait = perferencesUtil.getString(AppParams.headPortrait, "");
        // Utils saves gender as String.valueOf of an int or "0", so it parses back; with no saved
        // value the default "0" gives 0.
        Config.gender = Integer.parseInt(perferencesUtil.getString(AppParams.gender, "0"));
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule())
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter());
        ARouter.init(this);
    }
}
