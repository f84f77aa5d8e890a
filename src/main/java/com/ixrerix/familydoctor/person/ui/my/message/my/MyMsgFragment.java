/*
 * Shows the user's message senders as a list. loadData calls firstLoad, which checks the network
 * and then either shows a spinner and asks the presenter for data or shows a retry view. Presenter
 * callbacks then refill listData and the adapter, show the empty state or a toast, or drop a
 * deleted row by index. Row taps open a detail route, and sticky login events trigger a reload or
 * a login prompt.
 */
package com.ixrerix.familydoctor.person.ui.my.message.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.common.bean.Msg;
import com.ixrerix.common.util.NetWorkUtils;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.base.BaseAppFragment;
import com.ixrerix.familydoctor.person.ui.my.message.my.adapter.MyMsgAdapter;
import com.ixrerix.familydoctor.person.ui.my.message.my.listener.MyMsgListener;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.view.ListViewDecoration;
import com.ixrerix.familydoctor.person.view.SwipeRecyclerView;
import com.ixrerix.familydoctor.person.view.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMsgFragment extends BaseAppFragment implements MyMsgContract.BaseView, MyMsgListener {

    @Inject
    MyMsgPresenter mPresenter;

    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;

    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    MyMsgAdapter mAdapter;

    /**
     * Overlay on rl_content that switches between loading, content, empty, retry and login-prompt
     * states.
     */
    protected StateView mStateView;

    /**
     * Rows are addressed by position in this list, so it must match the adapter's data in order
     * and size.
     */
    List<Msg> listData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, so mPresenter is set before any view exists.
        DaggerMyMsgComponent
                .builder()
                .appComponent(App.get().getAppComponent())
                .myMsgModule(new MyMsgModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_msg, container, false);
        ButterKnife.bind(this, view);
        // Uses rl_content, so this must follow ButterKnife.bind.
        mStateView = StateView.inject(rl_content);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(mContext));

        // The adapter starts with no data; rows arrive through replaceData in loadTabData.
        mAdapter = new MyMsgAdapter(null, this);
        //开启加载动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        //前3个item不做动画
        mAdapter.setNotDoAnimationCount(3);
        //设置即使滑动过的item再次向下滑动也要有动画
        mAdapter.isFirstOnly(false);

        mRecyclerView.setAdapter(mAdapter);
        mStateView.setOnRetryClickListener(() -> {
            firstLoad();
        });

        // Shown after an EXPIRED login event; tapping it opens the login screen route.
        mStateView.setOnNoLoginClickListener(new StateView.OnNoLoginClickListener() {
            @Override
            public void onNoLoginClick() {
                ARouter.getInstance().build("/app/login/activity").navigation();
            }
        });
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void loadData() {
        firstLoad();
    }


    private void firstLoad() {
        // Without a network, no request is sent and only the retry view appears; the retry button
        // calls this method again.
        if (NetWorkUtils.isNetWorkAvailable(getActivity())) {
            //显示加载布局
            mStateView.showLoading();
            mPresenter.loadTabData();
        } else {
            mStateView.showRetry();
        }
    }

    @Override
    public void loadTabData(List<Msg> data) {
        mStateView.showContent();
        // The list is cleared and refilled rather than appended to, so each load replaces the old
        // rows: for example, 5 rows shown and 3 loaded leaves 3.
        listData.clear();
        listData.addAll(data);
        mAdapter.replaceData(listData);
    }

    @Override
    public void onFailed(String msg) {
        mStateView.showContent();
        // Paired with the startLoading call made for a delete, so a failed delete or load leaves
        // the list visible and shows a toast.
        endLoading();
        ToastUtils.error(msg);
    }

    @Override
    public void noData() {
        mStateView.showEmpty();
    }

    @Override
    public void deleteItemCompleteListener(int position) {
        startLoading("正在删除...", false);
        // The id sent is the row's senderId; position travels along so the success callback knows
        // which row to drop.
        mPresenter.deleteMsg(position,listData.get(position).senderId);
    }

    @Override
    public void onItemClickListener(int position) {
        ARouter.getInstance()
                .build("/app/my/message/info/activity")
                .withString("title", listData.get(position).senderName)
                .withLong("senderId", listData.get(position).senderId)
                .navigation();
    }

    @Override
    public void onDeleteMsgSuccess(int position) {
        // The same index is removed from both listData and the adapter, so later taps and deletes
        // still map to the right message.
        listData.remove(position);
        mAdapter.remove(position);
        endLoading();
    }

    /**
     * 用户登录状态改变
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginRefresh(EventBRefreshLogin event) {
        // LOGIN and QUIT both reload, EXPIRED shows the login prompt, and other values change
        // nothing. Because the subscription is sticky, the latest event is also delivered on the
        // main thread when the fragment registers.
        switch (event) {
            case LOGIN:
            case QUIT:
                firstLoad();
                break;
            case EXPIRED:
                mStateView.showNoLogin();
                break;
            default:
                break;
        }
    }
}
