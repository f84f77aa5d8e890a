package com.ixrerix.familydoctor.person.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.ixrerix.familydoctor.person.R;

/**
 * JzvdStd with a title strip along its bottom edge (llBottomTitle), which shows the title given
 * to setUp. Screens that show the title elsewhere hide the strip.
 */
public class JZVideoPlayerStandard extends JzvdStd {

    public LinearLayout llBottomTitle;
    private TextView tvBottomTitle;

    public JZVideoPlayerStandard(Context context) {
        super(context);
        initBottomTitle(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBottomTitle(context);
    }

    private void initBottomTitle(Context context) {
        llBottomTitle = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_jz_bottom_title, this, false);
        tvBottomTitle = llBottomTitle.findViewById(R.id.tv_jz_bottom_title);
        addView(llBottomTitle);
    }

    @Override
    public void setUp(String url, String title, int screen) {
        super.setUp(url, title, screen);
        tvBottomTitle.setText(title);
    }
}
