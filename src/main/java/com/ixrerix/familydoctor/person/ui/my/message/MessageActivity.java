/*
 * Hosts a two-tab message screen. Dagger first injects the presenter; then the layout is inflated
 * and the views are bound. A pager then shows an inbox fragment and a notice fragment, with tab
 * titles taken from mTitles by index. Session analytics are reported on each resume and pause.
 */
package com.ixrerix.familydoctor.person.ui.my.message;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.my.message.my.MyMsgFragment;
import com.ixrerix.familydoctor.person.ui.my.message.notice.MyMsgNoticeFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class MessageActivity extends FragmentActivity implements MyMessageContract.BaseView {

    @BindView(R.id.mViewpPger)
    ViewPager mViewPager;

    @BindView(R.id.tl_my_message_tab)
    TabLayout mTabLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    MyMessagePresenter mPresenter;

    /**
     * Titles in page order, one per fragment in mFragments, since getPageTitle indexes this array
     * with the pager position.
     */
    private String[] mTitles = {"站内信", "医站公告"};

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //  inject
        DaggerMyMessageComponent
                .builder()
                .appComponent(App.get().getAppComponent())
                .myMessageModule(new MyMessageModule(this))
                .build()
                .inject(this);


        // The layout must be set before ButterKnife.bind, whose id lookups search the window's
        // views.
        setContentView(R.layout.fragment_message_tab);

        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        // Adding order fixes page order: index 0 is the inbox and index 1 the notices, matching
        // mTitles.
        mFragments.add(new MyMsgFragment());
        mFragments.add(new MyMsgNoticeFragment());

        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        // Creates one tab per page from getPageTitle and keeps tab selection and swiping in step.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);

    }

    /**
     * Returns the fragments already built in mFragments rather than creating new ones in getItem.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics agent can measure time on this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }




}
