/*
 * Looks up the activity's toolbar and two text views by id in a given view tree and assigns them
 * to its fields, then clears them again on unbind. The base binding runs first on bind and last on
 * unbind.
 */
package com.ixrerix.familydoctor.person.ui.my.message.notice.content;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity_ViewBinding;

/**
 * Desc: 我的 - 消息 - 公告
 */

public class MyMsgNoticeContentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyMsgNoticeContentActivity target;

    @UiThread
    public MyMsgNoticeContentActivity_ViewBinding(MyMsgNoticeContentActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMsgNoticeContentActivity_ViewBinding(MyMsgNoticeContentActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested type, and the
        // error names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_my_msg_title = Utils.findRequiredViewAsType(source, R.id.tv_my_msg_title, "field 'tv_my_msg_title'", TextView.class);
        target.tv_my_msg_des = Utils.findRequiredViewAsType(source, R.id.tv_my_msg_des, "field 'tv_my_msg_des'", TextView.class);
    }

    @Override
    public void unbind() {
        MyMsgNoticeContentActivity target = this.target;
        // A second unbind is rejected because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tv_my_msg_title = null;
        target.tv_my_msg_des = null;

        super.unbind();
    }
}
