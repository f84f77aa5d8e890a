package com.ixrerix.familydoctor.person.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.my.MyFragment;
import com.ixrerix.familydoctor.person.ui.home.HomeFragment;
import com.ixrerix.familydoctor.person.ui.news.NewsFragment;
import com.ixrerix.familydoctor.person.ui.shop.ShopFragment;

/**
 * The launcher: four bottom tabs (home, news, shop, my), each a fragment made when first chosen.
 */
public class MainActivity extends AppCompatActivity {
    private static final int[] TAB_IDS = {R.id.rb_main_home, R.id.rb_main_news, R.id.rb_main_shop, R.id.rb_main_my};
    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];
    private int mCurrent = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.rg_main_tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        tabs.check(TAB_IDS[0]);
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new NewsFragment();
            case 2:
                return new ShopFragment();
            case 3:
                return new MyFragment();
            default:
                return new Fragment();
        }
    }

    private void showTab(int index) {
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(mFragments[mCurrent]);
        }
        if (mFragments[index] == null) {
            mFragments[index] = createFragment(index);
            transaction.add(R.id.fl_main_content, mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commit();
        mCurrent = index;
    }
}
