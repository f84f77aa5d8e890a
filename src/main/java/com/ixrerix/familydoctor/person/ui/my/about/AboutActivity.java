/*
 * About screen. It shows the installed version name and reveals an update notice when a newer
 * version is known. It also opens the privacy policy page, and through jcgx and bzyfk it runs an
 * update check or opens the feedback screen. Update state lives in the static fields
 * Config.HAVE_VERSION_APP and Config.VERSION_NAME: onCreate reads them and the update callback
 * writes them, so a result stays visible when the screen is reopened in the same process.
 */
package com.ixrerix.familydoctor.person.ui.my.about;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.Config;
import com.ixrerix.common.update.AppUpdate;
import com.ixrerix.common.update.AppUpdateListener;
import com.ixrerix.common.util.AppUtils;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.listener.NoDoubleClickListener;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.utils.ToastUtils;

public class AboutActivity extends BaseActivity {

    /**
     * Filled by AboutActivity_ViewBinding. These fields are null until that binding runs and again
     * after unbind.
     */
    Toolbar toolbar;

    TextView tv_about_update_version;

    TextView tv_current_versionname;

    TextView tv_about_ys;

    LinearLayout ll_about_update_tip;

    String versionCode = "";

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setNavigationOnClickListener(view -> finish());

        tv_current_versionname.setText("当前软件版本：V" + AppUtils.getVName(this) + versionCode);

        // The tip is shown only if an earlier check stored an available update in Config.
        if (Config.HAVE_VERSION_APP) {
            tv_about_update_version.setText("V" + Config.VERSION_NAME);
            ll_about_update_tip.setVisibility(View.VISIBLE);
        } else {
            ll_about_update_tip.setVisibility(View.GONE);
        }

        setOnClickListener();
    }

    private void setOnClickListener() {
        tv_about_ys.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the in-app web page route, passing a title and the privacy policy URL from
                // Config as extras.
                ARouter.getInstance()
                        .build("/app/h5/activity")
                        .withString("title", "隐私政策条款")
                        .withString("url", Config.H5_REGIST_YS)
                        .navigation();
            }
        });
    }

    /**
     * The update check runs only when the network is available; otherwise the no-network toast is
     * shown. The loading indicator stays up until updateListener calls endLoading.
     */
    public void jcgx() {
        if (NetWorkUtils.isNetWorkAvailable(mContext)) {
            startLoading("正在检测更新...", true);
            AppUpdate.getInstance().checkAppUpdate(this, new AppUpdateListener() {
                @Override
                public void isHaveAppUpdate(boolean haveUpdate, String versionName) {
                    // The result is written to Config before the views are updated, so onCreate
                    // shows the same tip the next time this screen opens.
                    Config.HAVE_VERSION_APP = haveUpdate;
                    Config.VERSION_NAME = versionName;
                    if (haveUpdate) {
                        tv_about_update_version.setText("V" + Config.VERSION_NAME);
                        ll_about_update_tip.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void updateListener(int code) {
                    endLoading();
                    // 1: no newer version available
                    if (code == 1) {
                        ToastUtils.info("已经是最新版本了！");
                    }
                }
            });
        } else {
            ToastUtils.normal(getString(R.string.host_nonet));
        }
    }

    public void bzyfk() {
        // Opens the feedback screen through its ARouter path, with no extras.
        ARouter.getInstance().build("/app/my/feedback/activity").navigation();
    }
}
