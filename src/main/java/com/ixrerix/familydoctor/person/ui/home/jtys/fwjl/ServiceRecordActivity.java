package com.ixrerix.familydoctor.person.ui.home.jtys.fwjl;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.ServiceRecord;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.FamilyDoctorScreens;

/**
 * 服务记录: the services of the member's package; a row opens the records of that service.
 */
public class ServiceRecordActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("服务记录");
        setTitleVisibility(View.VISIBLE);
        String residentId = getIntent().getStringExtra("residentId");
        BaseQuickAdapter<ServiceRecord, BaseViewHolder> adapter = FamilyDoctorScreens.list(this, item -> item.title + "\n已服务 " + item.times + " 次");
        adapter.setOnItemClickListener((a, view, position) -> ARouter.getInstance()
                .build("/app/home/familydoctor/fwjl/fwb/activity")
                .withString("residentId", residentId)
                .withString("title", adapter.getItem(position).title)
                .withLong("serviceId", adapter.getItem(position).serviceId)
                .withLong("signId", adapter.getItem(position).signId)
                .navigation());
        load(mStateView, App.get().getAppComponent().getApiService().serviceRecordList(residentId), adapter::replaceData);
    }
}
