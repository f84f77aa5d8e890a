/*
 * Sends one feedback entry. The trimmed text must be non-empty, and the type is the label of the
 * checked radio button. A successful reply shows thanks and closes the screen.
 */
package com.ixrerix.familydoctor.person.ui.my.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.utils.ToastUtils;


/**
 * 帮助与反馈: a feedback type and the text go to the server (no picture); then the screen closes.
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帮助与反馈");
        setTitleVisibility(View.VISIBLE);
        findViewById(R.id.tv_feedback_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = ((EditText) findViewById(R.id.et_feedback_content)).getText().toString().trim();
        // Input made only of whitespace trims to empty and is rejected before any request is made.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.normal("请输入反馈内容");
            return;
        }
        RadioGroup types = findViewById(R.id.rg_feedback_type);
        // The type sent is the button's visible text, not its id, so renaming a label changes what
        // the server receives.
        String type = ((RadioButton) findViewById(types.getCheckedRadioButtonId())).getText().toString();
        submit("", App.get().getAppComponent().getApiService().feedback(type, content, ""),
                "提交失败", result -> {
            ToastUtils.success("感谢您的反馈");
            finish();
        });
    }
}
