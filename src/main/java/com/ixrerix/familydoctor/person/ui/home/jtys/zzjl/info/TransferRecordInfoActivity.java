package com.ixrerix.familydoctor.person.ui.home.jtys.zzjl.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;

/**
 * 转诊详情: one referral of the member.
 */
public class TransferRecordInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doctor_text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("转诊详情");
        setTitleVisibility(View.VISIBLE);
        Intent intent = getIntent();
        load(mStateView, App.get().getAppComponent().getApiService().transferRecordInfo(intent.getStringExtra("residentId"),
                intent.getStringExtra("referralId"), intent.getStringExtra("referralType")),
                data -> ((TextView) findViewById(R.id.tv_doctor_text)).setText("转诊单号：" + intent.getStringExtra("referralNo")
                        + "\n转诊医院：" + data.hospital + "\n科室：" + data.department + "\n转诊日期：" + data.referralDate
                        + "\n转诊原因：" + data.reason));
    }
}
