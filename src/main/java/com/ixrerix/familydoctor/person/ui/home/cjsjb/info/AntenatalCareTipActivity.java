package com.ixrerix.familydoctor.person.ui.home.cjsjb.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;

/**
 * 产检须知: the suggested and the routine examinations of one check, as the schedule row sent them.
 */
public class AntenatalCareTipActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_antenatal_care_tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.cjsjb_tip_title));
        setTitleVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_cjsjb_tip_suggest)).setText(getIntent().getStringExtra("suggestDetection"));
        ((TextView) findViewById(R.id.tv_cjsjb_tip_normal)).setText(getIntent().getStringExtra("normalDetection"));
    }
}
