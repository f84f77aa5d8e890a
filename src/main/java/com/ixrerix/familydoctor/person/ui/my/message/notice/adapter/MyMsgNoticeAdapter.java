/*
 * Binds each MsgNotice in a list to one row built from the notice item layout, filling three text
 * views from the item's title, content and operTime.
 */
package com.ixrerix.familydoctor.person.ui.my.message.notice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.MsgNotice;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.my.message.notice.MyMsgNoticeFragment;

import java.util.List;

public class MyMsgNoticeAdapter extends BaseQuickAdapter<MsgNotice, BaseViewHolder> {
    private MyMsgNoticeFragment mFragment;
    public MyMsgNoticeAdapter(List<MsgNotice> data, MyMsgNoticeFragment fragment) {
        super(R.layout.layout_my_msg_notice_item, data);
        mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgNotice item) {
        helper.setText(R.id.tv_my_msg_notice_title, item.title);
        helper.setText(R.id.tv_my_msg_notice_des, item.content);
        helper.setText(R.id.tv_my_msg_notice_time, item.operTime);
    }
}
