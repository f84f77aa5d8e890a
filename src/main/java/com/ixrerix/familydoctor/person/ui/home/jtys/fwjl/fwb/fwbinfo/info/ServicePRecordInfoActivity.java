/*
 * Shows a service record page by loading a URL from the launch intent into an AgentWeb web view
 * placed inside mLinearLayout, under a title that also comes from the intent. onCreate reads both
 * extras, injects the presenter through Dagger, then builds the web view in initView. The pause,
 * resume and destroy callbacks pass through to AgentWeb. The page reports back through a
 * JavaScript object registered as "H5page", whose onFailed handles a JSON status code: 1 shows an
 * error toast, 2 ends the session and 4 starts an update check. firstLoad has an empty body here,
 * so the page-finish and login-event calls to it do nothing in this class.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb.fwbinfo.info;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.orhanobut.logger.Logger;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.update.AppUpdate;
import com.ixrerix.common.update.AppUpdateListener;
import com.ixrerix.common.util.Utils;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.utils.UIController;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务记录详情界面
 */
public class ServicePRecordInfoActivity extends BaseActivity implements ServicePRecordInfoContract.BaseView {

    /**
     * Container for the web view, filled in by the view binding class; the layout must contain an
     * R.id.mLinearLayout view or binding throws.
     */
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    /**
     * Filled in during onCreate by the Dagger component, before initView runs.
     */
    @Inject
    ServicePRecordInfoPresenter mPresenter;

    /**
     * Both values come from the "url" and "titleName" extras that start() puts into the intent.
     */
    String url;
    String titleName;
    /**
     * Created in initView; the lifecycle overrides dereference it, so they depend on onCreate
     * having completed.
     */
    protected AgentWeb mAgentWeb;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_servicep_record_info;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras, as start() supplies; without them getExtras returns null
        // and this line throws.
        url = getIntent().getExtras().getString("url");
        titleName = getIntent().getExtras().getString("titleName");
        // The module wraps this activity as the BaseView, so the presenter built here is handed
        // its own view.
        DaggerServicePRecordInfoComponent.builder()
                .appComponent(App.get().getAppComponent())
                .servicePRecordInfoModule(new ServicePRecordInfoModule(this))
                .build()
                .inject(this);
        initView();
    }

    private void initView() {
        setTitle(titleName);
        setTitleVisibility(View.VISIBLE);
        // mWebViewClient is a field initializer, so it is already set when onCreate runs. Index -1
        // appends the web view, filling the parent in both directions.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mLinearLayout, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator(getResources().getColor(R.color.default_green), 3)//设置进度条颜色与高度
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setAgentWebUIController(new UIController(this)) //UI 自定义交互处理
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//打开其他应用时，弹窗咨询用户是否前往其他应用  DISALLOW为不跳转其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
        // Page script reaches MJavascriptInterface under the name "H5page", for example by calling
        // H5page.onFailed(jsonText).
        mAgentWeb.getJsInterfaceHolder().addJavaObject("H5page", new MJavascriptInterface());
        // The page can be inspected from a debugger only in a debuggable build.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AgentWebConfig.debug();
        }
        // Turns off the overscroll effect at the edges of the page.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);

    }

    @Override
    protected void firstLoad() {
    }


    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return url.startsWith("intent://") && url.contains("com.youku.phone");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Each finished page load calls the activity's firstLoad hook.
            super.onPageFinished(view, url);
            ServicePRecordInfoActivity.this.firstLoad();
        }
    };

    /**
     * Sets both extras that onCreate reads, so this is the launch path that meets onCreate's
     * precondition.
     */
    public static void start(Context context, String url, String titleName) {
        Intent intent = new Intent(context, ServicePRecordInfoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("titleName", titleName);
        context.startActivity(intent);
    }

    @Override
    public void onPause() {
        // AgentWeb is paused before the activity's own pause handling runs.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onDestroy() {
        // AgentWeb is torn down before super.onDestroy runs.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * Sticky delivery on the main thread also passes on a matching event that was posted before
     * this subscriber registered. Only LOGIN is handled; any other value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void loginRefresh(EventBRefreshLogin refreshLoginState) {
        switch (refreshLoginState) {
            case LOGIN:
                ServicePRecordInfoActivity.this.firstLoad();
                break;
        }
    }

    private class MJavascriptInterface {

        @JavascriptInterface
        public void onFailed(String str) {
            // The page calls this on the WebView's JavaBridge thread, where toasts, finish() and
            // the update check cannot run, so the body runs on the main thread.
            runOnUiThread(() -> {
            Logger.d("===============" + str);
            // The text must be a JSON object with a "code" field. A missing code gives a null
            // Integer, and unboxing it to int throws.
            JSONObject json = JSON.parseObject(str);
            String msg = json.getString("msg");
            int status = json.getInteger("code");
            // Codes other than 1, 2 and 4 are only logged.
            if (status == 1) {
                ToastUtils.error(msg);
            } else if (status == 2) {
                // For code 2 the screen closes, a toast shows msg or a default login-expired
                // message when msg is empty, and the user is sent to login. The sticky EXPIRED
                // post reaches subscribers that register later as well.
                ServicePRecordInfoActivity.this.finish();
                ToastUtils.error(TextUtils.isEmpty(msg) ? "登录过期，请重新登录" : msg);
                Utils.quitToLogin();
                EventBus.getDefault().postSticky(EventBRefreshLogin.EXPIRED);
            } else if (status == 4) {
                //版本更新
                AppUpdate.getInstance().checkAppUpdate(mContext, new AppUpdateListener() {
                    @Override
                    public void isHaveAppUpdate(boolean isHaveUpdate, String
                            versionName) {
                        // The update result is kept in global Config fields so other screens can
                        // read it.
                        Config.VERSION_NAME = versionName;
                        Config.HAVE_VERSION_APP = isHaveUpdate;
                    }

                    @Override
                    public void updateListener(int type) {
                    }
                });
            }
            });
        }
    }


}
