package com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.ServiceRecordPage;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.FamilyDoctorScreens;
import com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb.fwbinfo.info.ServicePRecordInfoActivity;

/**
 * The records of one service; a row opens the record's page.
 */
public class ServicePackageRecordActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("title"));
        setTitleVisibility(View.VISIBLE);
        BaseQuickAdapter<ServiceRecordPage, BaseViewHolder> adapter = FamilyDoctorScreens.list(this, item -> item.title + "\n" + item.serviceDate);
        adapter.setOnItemClickListener((a, view, position) -> ServicePRecordInfoActivity.start(this, adapter.getItem(position).url,
                adapter.getItem(position).title));
        load(mStateView, App.get().getAppComponent().getApiService().recordPageList(intent.getStringExtra("residentId"),
                intent.getLongExtra("serviceId", 0), intent.getLongExtra("signId", 0)), adapter::replaceData);
    }
}
