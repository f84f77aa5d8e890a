package com.ixrerix.familydoctor.person.ui.my.message.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.Msg;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.my.message.my.listener.MyMsgListener;

import java.util.List;

/**
 * One row per sender: name, latest message and its time. The delete button sits right of the row
 * and shows when SwipeRecyclerView swipes the row left.
 */
public class MyMsgAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {
    private MyMsgListener listener;

    public MyMsgAdapter(List<Msg> data, MyMsgListener listener) {
        super(R.layout.layout_my_msg_item, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {
        helper.itemView.scrollTo(0, 0);
        helper.setText(R.id.tv_my_msg_name, item.senderName);
        helper.setText(R.id.tv_my_msg_content, item.content);
        helper.setText(R.id.tv_my_msg_time, item.sendTime);
        helper.getView(R.id.ll_my_msg_content).setOnClickListener(v -> listener.onItemClickListener(helper.getAdapterPosition()));
        helper.getView(R.id.tv_my_msg_delete).setOnClickListener(v -> {
            helper.itemView.scrollTo(0, 0);
            listener.deleteItemCompleteListener(helper.getAdapterPosition());
        });
    }
}
