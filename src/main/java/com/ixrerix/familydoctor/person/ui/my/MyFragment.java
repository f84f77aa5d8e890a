/*
 * Shows the personal-center tab and routes its rows to other screens. onCreate builds a
 * DaggerMyComponent to inject the presenter before any data load. loadData then asks the presenter
 * to load and draws the user section from the static login fields in Config. Login-state events,
 * such as the QUIT that quitLogin posts, redraw the same section. Third-party login sends the
 * platform's profile request to a shared listener.
 */
package com.ixrerix.familydoctor.person.ui.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.util.Utils;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseAppFragment;
import com.ixrerix.familydoctor.person.utils.GlideUtil;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：个人中心模块. Logged out it shows the login panel, logged in the user's nickname,
 * portrait and gender; the rows open the "my" screens.
 */
public class MyFragment extends BaseAppFragment implements MyContract.BaseView {

    @Inject
    MyPresenter mPresenter;

    /**
     * Views that showUser toggles: the logged-in group, the quit row and the not-logged-in panel,
     * plus the nickname, portrait and gender icon.
     */
    ImageView iv_my_icon;
    LinearLayout ll_my_quit;
    TextView tv_my_username;
    ImageView iv_my_edit;
    RelativeLayout rl_my_no_login;
    RelativeLayout rl_my_login;
    ImageView iv_my_login_qq;
    ImageView iv_my_login_wx;
    ImageView iv_my_login_phone;
    ImageView iv_my_sex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate so that mPresenter is set before loadData calls it;
        // build() throws IllegalStateException if either input is missing.
        DaggerMyComponent.builder()
                .appComponent(App.get().getAppComponent())
                .myModule(new MyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void loadData() {
        mPresenter.loadData();
        // showUser reads only Config, so the section reflects whatever login state is stored at
        // this moment.
        showUser();
    }

    private void showUser() {
        // The three visibilities keep the logged-in group and the quit row opposite to the
        // not-logged-in panel, so exactly one panel shows.
        rl_my_login.setVisibility(Config.isLogin ? View.VISIBLE : View.GONE);
        ll_my_quit.setVisibility(Config.isLogin ? View.VISIBLE : View.GONE);
        rl_my_no_login.setVisibility(Config.isLogin ? View.GONE : View.VISIBLE);
        if (Config.isLogin) {
            tv_my_username.setText(Config.nickName);
            GlideUtil.loadCircleImage(mContext, iv_my_icon, Config.headPortrait, R.drawable.defalt_user_icon);
            // Gender 0 hides the icon. Gender 2 picks the woman image, and any other value picks
            // the man image, so gender 1 shows the man icon.
            iv_my_sex.setVisibility(Config.gender == 0 ? View.GONE : View.VISIBLE);
            iv_my_sex.setImageResource(Config.gender == 2 ? R.drawable.my_sex_woman : R.drawable.my_sex_man);
        }
    }

    /**
     * 用户登录状态改变
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginRefresh(EventBRefreshLogin event) {
        // Because delivery is sticky, a registered subscriber also gets the last posted event, so
        // the section is redrawn even if the change happened while this fragment was not
        // listening.
        showUser();
    }

    public void quitLogin() {
        // The stored login is cleared before the sticky QUIT is posted, so any subscriber that
        // redraws on it runs after the clear.
        Utils.clearLogin();
        EventBus.getDefault().postSticky(EventBRefreshLogin.QUIT);
    }

    /** 编辑资料 */
    public void goModify() {
        ARouter.getInstance().build("/app/my/modify/activity").navigation();
    }

    /** 设置: its screen is absent from this version. */
    public void goSet() {
    }

    /** 我的收藏 */
    public void wdsc() {
        ARouter.getInstance().build("/app/my/collect/activity").navigation();
    }

    public void goLogin() {
        ARouter.getInstance().build("/app/login/activity").navigation();
    }

    public void phoneLogin() {
        // Phone login has no flow of its own; it opens the same login screen.
        goLogin();
    }

    public void wxLogin() {
        // The result arrives in umAuthListener; that field is set during construction, so it is
        // non-null by the time a click reaches this method.
        UMShareAPI.get(mContext).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    public void qqLogin() {
        UMShareAPI.get(mContext).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
    }

    /** 我的家庭 */
    public void wdjt() {
        ARouter.getInstance().build("/app/home/familydoctor/change/activity").navigation();
    }

    /** 我的消息 */
    public void wdxx() {
        ARouter.getInstance().build("/app/my/message/activity").navigation();
    }

    /** 我的关注 */
    public void wdgz() {
        ARouter.getInstance().build("/app/my/follow/activity").navigation();
    }

    /** 关于我们 */
    public void about() {
        ARouter.getInstance().build("/app/my/about/activity").navigation();
    }

    /** As on the login screen: the platform's user info is logged, a failure is shown. */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            Logger.d("=============" + JSON.toJSONString(map));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            ToastUtils.normal("失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
        }
    };
}
