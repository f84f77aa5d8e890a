package com.ixrerix.familydoctor.person.ui.home.cjsjb.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixrerix.common.util.TimeUtils;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.utils.ToastUtils;

import java.text.SimpleDateFormat;


/**
 * 设置预产期: the nickname and due date; once saved, the antenatal schedule opens in its place.
 */
public class SetAntenatalCareActivity extends BaseActivity {
    private EditText et_set_cjsjb_nick_name;
    private TextView tv_set_cjsjb_due_date;
    private TimePickerView pickerView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_set_antenatal_care;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.cjsjb_set_title));
        setTitleVisibility(View.VISIBLE);
        et_set_cjsjb_nick_name = findViewById(R.id.et_set_cjsjb_nick_name);
        tv_set_cjsjb_due_date = findViewById(R.id.tv_set_cjsjb_due_date);
        findViewById(R.id.rl_set_cjsjb_due_date).setOnClickListener(v -> showDueDate());
        findViewById(R.id.tv_set_cjsjb_save).setOnClickListener(v -> save());
    }

    private void showDueDate() {
        if (pickerView == null) {
            pickerView = new TimePickerBuilder(this, (date, v) -> tv_set_cjsjb_due_date.setText(
                    TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"))))
                    .setTitleText(getString(R.string.cjsjb_due_date_hint))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(true)
                    .build();
        }
        pickerView.show();
    }

    private void save() {
        String nickName = et_set_cjsjb_nick_name.getText().toString().trim();
        String dueDate = tv_set_cjsjb_due_date.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.normal(getString(R.string.cjsjb_nick_name_hint));
            return;
        }
        if (TextUtils.isEmpty(dueDate)) {
            ToastUtils.normal(getString(R.string.cjsjb_due_date_hint));
            return;
        }
        submit("正在保存...", App.get().getAppComponent().getApiService().setDueDate(nickName, dueDate),
                "保存失败", result -> {
            ARouter.getInstance().build("/app/home/cjsjb/activity").navigation();
            finish();
        });
    }
}
