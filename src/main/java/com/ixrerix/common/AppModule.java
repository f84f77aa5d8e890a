/*
 * Supplies the Context given to the constructor, and the PerferencesUtil built from that Context.
 * Both are singleton-scoped, so a component keeps one of each.
 */
package com.ixrerix.common;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private Context mContext;

    public AppModule(Context context) {
        this.mContext = context;
    }

    @Singleton
    @Provides
    public Context provideContext() {
        return mContext;
    }

    @Singleton
    @Provides
    public PerferencesUtil providePerferencesUtil(Context context) {
        return PerferencesUtil.getinstance(context);
    }
}
