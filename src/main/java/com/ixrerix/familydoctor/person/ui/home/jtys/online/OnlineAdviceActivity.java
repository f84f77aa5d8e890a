package com.ixrerix.familydoctor.person.ui.home.jtys.online;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrerix.common.Config;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.utils.ToastUtils;


/**
 * 在线咨询: the current member's doctor and the advisory form; every field is needed.
 */
public class OnlineAdviceActivity extends BaseActivity {
    // In the order of advisorySubmit's parameters.
    private static final int[] FIELDS = {R.id.et_online_advice_name, R.id.et_online_advice_gender, R.id.et_online_advice_age,
            R.id.et_online_advice_date, R.id.et_online_advice_symptom, R.id.et_online_advice_detail};
    private ApiService apiService;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_online_advice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = App.get().getAppComponent().getApiService();
        setTitle("在线咨询");
        setTitleVisibility(View.VISIBLE);
        findViewById(R.id.bt_online_advice_submit).setOnClickListener(v -> submit());
        load(mStateView, apiService.doctorList(Config.residentId),
                data -> ((TextView) findViewById(R.id.tv_online_advice_doctor)).setText("咨询医生：" + data.doctorName + "（" + data.teamName + "）"));
    }

    private void submit() {
        String[] values = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            EditText field = findViewById(FIELDS[i]);
            values[i] = field.getText().toString().trim();
            if (values[i].isEmpty()) {
                ToastUtils.error(field.getHint().toString());
                return;
            }
        }
        submit("正在提交...", apiService.advisorySubmit(values[0], values[1], values[2], values[3], values[4], values[5]),
                "提交失败", result -> {
            ToastUtils.success("提交成功");
            finish();
        });
    }
}
