/*
 * Screen where the user writes a comment on one article.
 */
package com.ixrerix.familydoctor.person.ui.news.content.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixrerix.common.bean.EventBusBean;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;


/**
 * 写评论 on the article infoId (the route's extras infoId and position). A sent comment is told to
 * the article's page (EventBusBean flag 1010, which reloads it) and the screen closes.
 */
public class InfoCommentActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_info_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("写评论");
        setTitleVisibility(View.VISIBLE);
        findViewById(R.id.tv_comment_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // trim makes a comment of only spaces count as empty, so it is refused with a toast and no
        // request is sent.
        String content = ((EditText) findViewById(R.id.et_comment_content)).getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.normal("请输入评论内容");
            return;
        }
        // The article id comes from the intent and falls back to 0 when the extra is missing. The
        // request goes to BaseActivity's submit along with the failure text 评论失败 and the callback
        // to run on success.
        submit("", App.get().getAppComponent().getApiService().submitComment(getIntent().getLongExtra("infoId", 0), content),
                "评论失败", result -> {
            ToastUtils.success("评论成功");
            // The event carries no payload; the article's list position is set separately on pos
            // (default 0). It is posted before finish, so the article page hears of the comment
            // even though this screen closes.
            EventBusBean event = new EventBusBean(1010, null);
            event.pos = getIntent().getIntExtra("position", 0);
            EventBus.getDefault().post(event);
            finish();
        });
    }
}
