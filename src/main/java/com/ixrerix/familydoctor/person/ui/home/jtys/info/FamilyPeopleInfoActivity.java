package com.ixrerix.familydoctor.person.ui.home.jtys.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.utils.GlideUtil;

/**
 * 家人信息: the member the family-doctor screen passes, and its information from the server.
 */
public class FamilyPeopleInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_family_people_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("家人信息");
        setTitleVisibility(View.VISIBLE);
        Intent intent = getIntent();
        GlideUtil.loadCircleImage(this, findViewById(R.id.iv_family_people_head), intent.getStringExtra("headPortrait"), R.drawable.defalt_user_icon);
        ((TextView) findViewById(R.id.tv_family_people_name)).setText(intent.getStringExtra("name") + "  " + intent.getStringExtra("gender")
                + "\n剩余服务时间：" + intent.getStringExtra("remainingTime"));
        load(mStateView, App.get().getAppComponent().getApiService().personInformation(intent.getStringExtra("residentId")),
                data -> ((TextView) findViewById(R.id.tv_doctor_text)).setText("身份证号：" + data.idCard + "\n手机号：" + data.mobile
                        + "\n住址：" + data.address));
    }
}
