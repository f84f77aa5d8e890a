/*
 * Shows one notice's title and content on a screen whose toolbar back navigation closes it. Both
 * strings arrive as intent extras and are copied into fields by ARouter injection in onCreate
 * before being put into the text views.
 */
package com.ixrerix.familydoctor.person.ui.my.message.notice.content;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;

import butterknife.BindView;

public class MyMsgNoticeContentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_my_msg_title)
    TextView tv_my_msg_title;
    @BindView(R.id.tv_my_msg_des)
    TextView tv_my_msg_des;

    @Autowired
    String title;
    @Autowired
    String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(view -> finish());
        // Must run before the two setText calls below, since until then title and content are
        // still null.
        ARouter.getInstance().inject(this);
        tv_my_msg_title.setText(title);
        tv_my_msg_des.setText(content);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_msg_notice_content;
    }


}
