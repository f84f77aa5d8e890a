package com.ixrerix.familydoctor.person.ui.home.jtys.zzjl;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.TransferRecord;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.FamilyDoctorScreens;

/**
 * 转诊记录: the member's referrals; a row opens its detail.
 */
public class ReferralRecordActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("转诊记录");
        setTitleVisibility(View.VISIBLE);
        String residentId = getIntent().getStringExtra("residentId");
        BaseQuickAdapter<TransferRecord, BaseViewHolder> adapter = FamilyDoctorScreens.list(this, item -> item.referralNo + "  " + item.hospital
                + "\n" + item.referralDate);
        adapter.setOnItemClickListener((a, view, position) -> ARouter.getInstance()
                .build("/app/home/zzjl/info/activity")
                .withString("referralNo", adapter.getItem(position).referralNo)
                .withString("referralType", adapter.getItem(position).referralType)
                .withString("referralId", adapter.getItem(position).referralId)
                .withString("residentId", residentId)
                .navigation());
        load(mStateView, App.get().getAppComponent().getApiService().transferRecordList(residentId), adapter::replaceData);
    }
}
