package com.ixrerix.familydoctor.person.ui.home.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.IDCard;

import java.util.List;

/**
 * Adapter for the ID-type picker rows; each row shows only the IDCard's value text.
 */
public class SelectIDCardAdapter extends BaseQuickAdapter<IDCard, BaseViewHolder> {

    public SelectIDCardAdapter(List<IDCard> data) {
        super(R.layout.item_select_idcard_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IDCard item) {
            // The code in item.key is not shown; the selection is read back from the list by
            // position.
            helper.setText(R.id.tv_item_name,item.value);
    }
}
