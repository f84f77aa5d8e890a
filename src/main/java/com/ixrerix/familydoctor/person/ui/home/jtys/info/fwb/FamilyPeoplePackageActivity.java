package com.ixrerix.familydoctor.person.ui.home.jtys.info.fwb;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;

/**
 * 服务包: the protocol of the signed service package.
 */
public class FamilyPeoplePackageActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doctor_text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("服务包");
        setTitleVisibility(View.VISIBLE);
        load(mStateView, App.get().getAppComponent().getApiService().serviceProtocol(getIntent().getStringExtra("signId")),
                data -> ((TextView) findViewById(R.id.tv_doctor_text)).setText(data.getString("packageName") + "\n\n" + data.getString("protocol")));
    }
}
