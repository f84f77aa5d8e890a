package com.ixrerix.familydoctor.person.ui.home.jtys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.ServiceCurrentInfo;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.utils.GlideUtil;

/**
 * 家庭医生: the current member (Config.residentId) and the service signed for it, with the
 * card's screens. The card checks no login: a guest is sent to login and a user without a member
 * to the first bind, as the health-records card does, and this screen closes.
 */
public class FamilyDoctorActivity extends BaseActivity {
    private ServiceCurrentInfo info;
    // The member shown; another one chosen in 切换家人 is loaded when the screen shows again.
    private String residentId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_family_doctor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("家庭医生");
        setTitleVisibility(View.VISIBLE);
        if (!Config.isLogin) {
            ARouter.getInstance().build("/app/login/activity").greenChannel().navigation();
            finish();
            return;
        }
        if (TextUtils.isEmpty(Config.residentId)) {
            ARouter.getInstance().build("/app/home/familydoctor/add/activity").withBoolean("isFirstBind", true).navigation();
            finish();
            return;
        }
        findViewById(R.id.ll_family_doctor_member).setOnClickListener(v -> ARouter.getInstance()
                .build("/app/home/familydoctor/info/activity")
                .withString("gender", info.gender)
                .withString("name", info.realName)
                .withString("residentId", residentId)
                .withString("headPortrait", info.headPortrait)
                .withString("remainingTime", info.remainingTime)
                .navigation());
        findViewById(R.id.tv_family_doctor_change).setOnClickListener(v -> ARouter.getInstance()
                .build("/app/home/familydoctor/change/activity").withBoolean("isChange", true).navigation());
        findViewById(R.id.tv_family_doctor_package).setOnClickListener(v -> ARouter.getInstance()
                .build("/app/home/familydoctor/package/activity").withString("signId", info.signId).navigation());
        findViewById(R.id.tv_family_doctor_fwjl).setOnClickListener(v -> ARouter.getInstance()
                .build("/app/home/familydoctor/fwjl/activity").withString("residentId", residentId).navigation());
        findViewById(R.id.tv_family_doctor_zzjl).setOnClickListener(v -> ARouter.getInstance()
                .build("/app/home/familydoctor/zzjl/activity").withString("residentId", residentId).navigation());
        findViewById(R.id.tv_family_doctor_zxzx).setOnClickListener(v -> ARouter.getInstance()
                .build("/app/home/familydoctor/zxzx/activity").navigation());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFinishing() && !Config.residentId.equals(residentId)) {
            residentId = Config.residentId;
            load(mStateView, App.get().getAppComponent().getApiService().serviceCurrentInfo(residentId), data -> {
                info = data;
                GlideUtil.loadCircleImage(this, findViewById(R.id.iv_family_doctor_head), data.headPortrait, R.drawable.defalt_user_icon);
                ((TextView) findViewById(R.id.tv_family_doctor_name)).setText(data.realName + "  " + data.gender);
                ((TextView) findViewById(R.id.tv_family_doctor_service)).setText("签约医生：" + data.doctorName + "（" + data.teamName
                        + "）\n剩余服务时间：" + data.remainingTime);
                ((TextView) findViewById(R.id.tv_family_doctor_package)).setText("服务包：" + data.packageName);
            });
        }
    }
}
