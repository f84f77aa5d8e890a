package com.ixrerix.familydoctor.person.ui.test.xy;

import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.bean.BloodPress;
import com.ixrerix.common.bean.Result;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.familydoctor.person.ui.test.RecordListActivity;
import com.ixrerix.familydoctor.person.ui.test.xy.bluetooth.JKBloodPressBTActivity;

import io.reactivex.Observable;

/**
 * 血压记录: the member's blood pressure records; entered by hand or by the blood pressure meter.
 */
public class BloodPressActivity extends RecordListActivity<BloodPress> {

    public BloodPressActivity() {
        super("血压记录", 1003, "/app/test/xy/add/activity", BloodPress.class);
    }

    /** "142/91 mmHg 脉搏 80 次/分" above the measuring time. */
    public static String text(BloodPress record) {
        return record.systolicPressure + "/" + record.diastolicPressure + " mmHg 脉搏 " + record.heartRate + " 次/分"
                + "\n" + record.measureTime;
    }

    @Override
    protected Observable<Result<JSONObject>> records(ApiService apiService) {
        return apiService.bloodPressRecords(residentId);
    }

    @Override
    protected String describe(BloodPress record) {
        return text(record);
    }

    @Override
    protected void startMeter() {
        JKBloodPressBTActivity.Companion.start(this, residentId);
    }
}
