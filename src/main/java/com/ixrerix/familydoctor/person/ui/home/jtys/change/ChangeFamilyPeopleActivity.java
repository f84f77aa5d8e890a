package com.ixrerix.familydoctor.person.ui.home.jtys.change;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.AppParams;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBusBean;
import com.ixrerix.common.bean.FamilyPeople;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.ui.home.jtys.change.adapter.ChangeFamilyPeopleAdapter;
import com.ixrerix.familydoctor.person.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 切换家人：the user's family members from the server, and last an "add" item that opens the
 * add screen. With isChange, a tap on a member makes it the current one (Config.residentId).
 */
public class ChangeFamilyPeopleActivity extends BaseActivity implements ChangeFamilyPeopleContract.BaseView {

    @Inject
    ChangeFamilyPeoplePresenter mPresenter;

    private List<FamilyPeople> familyPeoples = new ArrayList<>();
    private ChangeFamilyPeopleAdapter mAdapter;
    private boolean isChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerChangeFamilyPeopleComponent.builder()
                .appComponent(App.get().getAppComponent())
                .changeFamilyPeopleModule(new ChangeFamilyPeopleModule(this))
                .build()
                .inject(this);
        isChange = getIntent().getBooleanExtra("isChange", false);
        setTitle("切换家人");
        setTitleVisibility(View.VISIBLE);

        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChangeFamilyPeopleAdapter(familyPeoples, this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FamilyPeople people = familyPeoples.get(position);
            if (people.isAdd != null && people.isAdd) {
                // The first member bound becomes the current one, as from the home page.
                ARouter.getInstance().build("/app/home/familydoctor/add/activity")
                        .withBoolean("isFirstBind", TextUtils.isEmpty(Config.residentId))
                        .navigation();
            } else if (isChange) {
                Config.residentId = people.residentId;
                PerferencesUtil.getinstance(this).saveString(AppParams.residentId, people.residentId);
                finish();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.loadData();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_change_family_people;
    }

    @Override
    public void loadData(List<FamilyPeople> list) {
        familyPeoples.clear();
        familyPeoples.addAll(list);
        FamilyPeople add = new FamilyPeople();
        add.isAdd = true;
        add.markName = "添加家人";
        familyPeoples.add(add);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFaild(String msg) {
        ToastUtils.error(msg);
    }

    /**
     * AddFamilyPeopleActivity posts 1006 (first member) or 1007 (another member) after a bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void familyChanged(EventBusBean event) {
        if (event.flag == 1006 || event.flag == 1007) {
            mPresenter.loadData();
        }
    }
}
