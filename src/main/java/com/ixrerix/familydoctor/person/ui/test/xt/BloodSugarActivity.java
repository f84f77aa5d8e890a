package com.ixrerix.familydoctor.person.ui.test.xt;

import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.bean.BloodSugar;
import com.ixrerix.common.bean.Result;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.familydoctor.person.ui.test.RecordListActivity;
import com.ixrerix.familydoctor.person.ui.test.xt.bluetooth.BJYCGlucoseActivity;

import io.reactivex.Observable;

/**
 * 血糖记录: the member's blood sugar records; entered by hand or by the glucose meter.
 */
public class BloodSugarActivity extends RecordListActivity<BloodSugar> {

    public BloodSugarActivity() {
        super("血糖记录", 1004, "/app/test/xt/add/activity", BloodSugar.class);
    }

    /** "7.8 mmol/L 餐后两小时" above the measuring time. */
    public static String text(BloodSugar record) {
        return record.bloodSugarValue + " " + record.bloodSugarUnit + " " + (record.isLimosis ? "空腹" : "餐后两小时")
                + "\n" + record.measureTime;
    }

    @Override
    protected Observable<Result<JSONObject>> records(ApiService apiService) {
        return apiService.bloodSugarRecords(residentId);
    }

    @Override
    protected String describe(BloodSugar record) {
        return text(record);
    }

    @Override
    protected void startMeter() {
        BJYCGlucoseActivity.Companion.start(this, residentId);
    }
}
