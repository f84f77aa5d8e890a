/*
 * Binds each glucose reading in the list to a row that shows its sequence number, its formatted
 * timestamp, and its concentration with a unit label chosen from the record's unit flag.
 */
package com.ixrerix.familydoctor.person.ui.test.xt.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bluetooth.CustomGlucoseRecord;

import java.util.List;

/**
 * 血糖adapter
 */
public class BloodSugarAdapter extends BaseQuickAdapter<CustomGlucoseRecord, BaseViewHolder> {
    /**
     * Used only to look up the format and unit strings in convert.
     */
    private Context mContext;

    public BloodSugarAdapter(List<CustomGlucoseRecord> data, Context context) {
        super(R.layout.gls_dialog_item_select_glucose, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomGlucoseRecord record) {
        holder.setText(R.id.sequenceNumber, record.sequenceNumber + "");
        holder.setText(R.id.time, "测量时间：" + mContext.getString(R.string.gls_timestamp, record.time));
        // Unit 0 multiplies the concentration by 100000 and labels it mg/dL. Any other unit
        // multiplies by 1000 and labels it mmol/L. For example, 0.0055 with unit 1 passes 5.5 to
        // the value format.
        holder.setText(R.id.unit, "血糖浓度：" + (record.unit == 0 ? mContext.getString(R.string.gls_value, record.glucoseConcentration * 100000)
                + mContext.getString(R.string.gls_unit_mgpdl) : mContext.getString(R.string.gls_value, record.glucoseConcentration * 1000) + mContext.getString(R.string.gls_unit_mmolpl)));
    }
}
