/*
 * Base RxJava observer for API replies that routes each emitted value to a subclass callback and
 * then to onFinsh. A Result with code 2 signs the user out, a Result with code 4 starts an update
 * check and disposes the subscription, and any other value reaches onSucceed. A stream error goes
 * to onFailed and then onFinsh, so subclasses put shared cleanup in onFinsh.
 */
package com.ixrerix.common.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.bean.Result;
import com.ixrerix.common.net.exception.ApiException;
import com.ixrerix.common.net.exception.FactoryException;
import com.ixrerix.common.net.exception.HttpTimeException;
import com.ixrerix.common.update.AppUpdate;
import com.ixrerix.common.update.AppUpdateListener;
import com.ixrerix.common.util.Utils;

import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * Des: ObservableSubscriber
 */

public abstract class BaseObserver<T> extends DisposableObserver<T> {
    /**
     * Used for the expiry toast and the update check, and held for as long as the observer is.
     */
    private Context mContext;

    public BaseObserver(Context context) {
        mContext = context;
    }

    /**
     * Does nothing, so onFinsh is tied to each emission and each error, not to completion.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        try {
            if (t instanceof Result) {
                Result result = (Result) t;
                //登录过期
                if (result.code == 2) {
                    // An empty msg falls back to the default text. The user is then sent to login,
                    // and the EXPIRED event is posted sticky so subscribers registered later still
                    // receive it; onSucceed is not called.
                    Toast.makeText(mContext, TextUtils.isEmpty(result.msg) ? "登录过期，请重新登录" : result.msg, Toast.LENGTH_LONG).show();
                    Utils.quitToLogin();
                    EventBus.getDefault().postSticky(EventBRefreshLogin.EXPIRED);
                } else if (result.code == 4) {
                    // The listener copies the newest version name, and whether an update exists,
                    // into the static Config fields; its updateListener callback does nothing.
                    AppUpdate.getInstance().checkAppUpdate(mContext, new AppUpdateListener() {
                        @Override
                        public void isHaveAppUpdate(boolean isHaveAppUpdate, String versionName) {
                            Config.VERSION_NAME = versionName;
                            Config.HAVE_VERSION_APP = isHaveAppUpdate;
                        }

                        @Override
                        public void updateListener(int type) {

                        }
                    });
                    // Disposing stops any later emissions of this subscription, and onFinsh still
                    // runs from the finally block.
                    dispose();
                } else {
                    onSucceed(t);
                }
            } else {
                // Replies not wrapped in Result, such as the WeChat calls, skip the code checks.
                onSucceed(t);
            }
        } catch (Exception e) {
            Logger.d("=======onNext错误日志:" + e.getMessage());
            // Any exception, including one thrown inside a subclass's onSucceed, becomes onFailed
            // with UNKNOWN_ERROR. onFailed can therefore follow a partly run onSucceed.
            onFailed(new HttpTimeException(FactoryException.UNKNOWN_ERROR,"数据异常，请稍后重试！"));
        } finally {
            // Runs after each onNext whichever branch was taken, including code 2 and code 4.
            onFinsh();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Both branches call onFailed, so ApiException and every other error are handled alike.
        if (e instanceof ApiException) {
            onFailed(e);
        } else {
            onFailed(e);
        }
        Logger.d("=======onError:" + e.getMessage());
        onFinsh();
    }

    protected abstract void onSucceed(T result);

    protected abstract void onFailed(Throwable error);

    protected abstract void onFinsh();
}
