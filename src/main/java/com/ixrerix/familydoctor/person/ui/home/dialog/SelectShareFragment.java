/*
 * Shows a full-width dialog for sharing a News item through the Umeng share SDK and, when the flag
 * allows, toggling its favorite state. start packs the item, a flag and a position into the
 * arguments, which onCreate reads back. onCreateView inflates the layout and fills both option
 * lists, then onActivityCreated builds the share link and attaches the grids, and onStart sizes
 * the window. A share tap hands the prepared UMWeb to ShareAction; a favorite tap flips
 * News.isCollect and posts a CollectEvent on EventBus, or opens the login route when
 * Config.isLogin is false.
 */
package com.ixrerix.familydoctor.person.ui.home.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.News;
import com.ixrerix.common.net.NetModule;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.bean.CollectEvent;
import com.ixrerix.familydoctor.person.bean.ShareButtonBean;
import com.ixrerix.familydoctor.person.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择分享方式的Fragment实现
 */
public class SelectShareFragment extends DialogFragment {
    /**
     * Argument keys shared by start and onCreate; renaming one side alone leaves onCreate reading
     * nothing back.
     */
    private static String ITEM_BEAN = "ITEM_BEAN";
    private static String TAB_FLAG = "flag";
    private static String TAB_POS = "pos";
    private RecyclerView mShareRecyclerView;
    private RecyclerView mShareOtherRecyclerView;
    /**
     * The three fixed share platforms, filled by initData and read by position in the share grid's
     * click handler.
     */
    private List<ShareButtonBean> mShareData = new ArrayList<>();
    /**
     * initData adds one favorite or unfavorite button here when itemFlag is 0 and nothing
     * otherwise, leaving the second grid empty.
     */
    private List<ShareButtonBean> mShareOtherData = new ArrayList<>();
    private SelectShareAdapter mAdapter;

    private News itemBean;
    /**
     * 0 enables the favorite section; any other value hides its heading.
     */
    private int itemFlag;
    /**
     * Passed unchanged into each CollectEvent posted from the favorite grid.
     */
    private int pos;
    private Button bt_cancel;
    private TextView tv_other;
    private View view_search_outside;
    private CustomShareListener mShareListener;

    /**
     * flag and pos go in as Serializable, so they are autoboxed to Integer here and unboxed by the
     * casts in onCreate.
     */
    public static void start(android.support.v4.app.FragmentManager manager, News itemBean, int pos, int flag) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ITEM_BEAN, itemBean);
        mBundle.putSerializable(TAB_FLAG, flag);
        mBundle.putSerializable(TAB_POS, pos);
        SelectShareFragment fragment = new SelectShareFragment();
        fragment.setArguments(mBundle);
        fragment.show(manager, "fragment_bottom_dialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);
        // Requires the fragment to have been created through start, which is what sets these
        // arguments.
        itemBean = (News) getArguments().getSerializable(ITEM_BEAN);
        itemFlag = (Integer) getArguments().getSerializable(TAB_FLAG);
        pos = (Integer) getArguments().getSerializable(TAB_POS);
    }

    /**
     * Built by setUMWeb; stays null when the item is null or building fails, and in those cases
     * the dialog is already being dismissed.
     */
    private UMWeb web;

    /**
     * Reads itemBean and itemFlag from onCreate and toggles tv_other, so it has to run after the
     * view lookups. The favorite button reflects the current state: an already collected item
     * offers 取消收藏 (cancel), otherwise 收藏.
     */
    private void initData() {
        mShareData.add(new ShareButtonBean("QQ", R.drawable.share_qq, SHARE_MEDIA.QQ, ""));
        mShareData.add(new ShareButtonBean("微信", R.drawable.share_wx, SHARE_MEDIA.WEIXIN, ""));
        mShareData.add(new ShareButtonBean("朋友圈", R.drawable.share_wxcircle, SHARE_MEDIA.WEIXIN_CIRCLE, ""));

        if (itemFlag == 0) {
            tv_other.setVisibility(View.VISIBLE);
            if (itemBean.isCollect) {
                mShareOtherData.add(new ShareButtonBean("取消收藏", R.drawable.share_shoucang, null, tagFavorite));
            } else {
                mShareOtherData.add(new ShareButtonBean("收藏", R.drawable.share_shoucang_cacel, null, tagFavorite));
            }
        } else {
            tv_other.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //初始化Dialog
        initDialog();
    }

    /**
     * Marks the favorite button; SelectShareAdapter matches the same literal.
     */
    private String tagFavorite = "TAG_FAVORITE";

    /**
     * 初始化Dialog
     */
    private void initDialog() {
        // Same window setup as the ID card dialog: screen width, full height, top gravity and the
        // DialogEmptyAnimation style, applied in onStart once the dialog window exists.
        Window window = getDialog().getWindow();
        //宽度设置
        window.setLayout(getResources().getDisplayMetrics().widthPixels,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.TOP);//设置位置
        window.setWindowAnimations(R.style.DialogEmptyAnimation);//设置动画
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_share, container, false);

        bt_cancel = view.findViewById(R.id.bt_cancel);
        tv_other = view.findViewById(R.id.tv_other);
        view_search_outside = view.findViewById(R.id.view_search_outside);
        mShareRecyclerView = view.findViewById(R.id.mShareRecyclerView);
        mShareOtherRecyclerView = view.findViewById(R.id.mShareOtherRecyclerView);

        bt_cancel.setOnClickListener(v -> {
            dismiss();
        });
        view_search_outside.setOnClickListener(v -> {
            dismiss();
        });

        // Must follow the findViewById calls above, since initData sets tv_other's visibility.
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so both RecyclerViews exist and both data lists are filled when
        // the adapters are attached.
        init();
    }

    private void init() {
        //share url text
        setUMWeb(itemBean);

        //设置MenuRecyclerView
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        // Three columns fit the three fixed platforms in one row.
        mShareRecyclerView.setLayoutManager(manager);
        mAdapter = new SelectShareAdapter(mShareData, getContext());
        mShareRecyclerView.setAdapter(mAdapter);
        mShareListener = new SelectShareFragment.CustomShareListener();

        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // The position maps straight into mShareData because the adapter wraps this same list;
            // e.g. position 2 shares to SHARE_MEDIA.WEIXIN_CIRCLE.
            ShareButtonBean shareButtonBean = mShareData.get(position);
            // web is the UMWeb built by setUMWeb; success and failure are reported back through
            // mShareListener.
            new ShareAction(getActivity()).setPlatform(shareButtonBean.getUmengShareMedia())
                    .withMedia(web)
                    .setCallback(mShareListener)
                    .share();

            dismiss();
        });

        GridLayoutManager otherManager = new GridLayoutManager(getContext(), 3);
        mShareOtherRecyclerView.setLayoutManager(otherManager);
        otherAdapter = new SelectOtherShareAdapter(mShareOtherData, getContext());
        mShareOtherRecyclerView.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener((adapter, itemView, position) -> {

            Logger.d("========发送收藏");

            // Without a login the tap opens the login route through ARouter's greenChannel, which
            // skips interceptors, and isCollect is left as it was.
            if (Config.isLogin) {
                // isCollect is flipped on this fragment's News object before posting, so the
                // posted item already carries the new state; both branches post the item, true and
                // pos.
                if (itemBean.isCollect) {
                    //收藏状态 执行取消收藏
                    itemBean.isCollect = false;
                    EventBus.getDefault().post(new CollectEvent(itemBean, true, pos));
                } else {
                    itemBean.isCollect = true;
                    EventBus.getDefault().post(new CollectEvent(itemBean, true, pos));
                }

            } else {
                ARouter.getInstance().build("/app/login/activity").greenChannel().navigation();
            }
            // Dismisses in every case, logged in or not.
            dismiss();
        });
    }

    /**
     * set Action item
     *
     * @param itemBean
     */
    private void setUMWeb(News itemBean) {
        // Any exception while building the link or thumbnail is handled like a null item: the
        // dialog closes and an error toast asks for a reload.
        try {
            if (itemBean != null) {
                // E.g. id 42 gives NetModule.testUrl followed by
                // "yzdj-api-app/infomationDesc.html?id=42".
                String url_share = NetModule.testUrl+ "yzdj-api-app/infomationDesc.html?id=" + itemBean.id;
                web = new UMWeb(url_share);
                web.setTitle(itemBean.title);//标题
                web.setDescription(itemBean.remark);//描述
                // A fixed query suffix is appended to coverPicture to form the thumbnail address.
                UMImage image = new UMImage(getContext(), itemBean.coverPicture + "?imageView2/1/w/80/h/60/interlace/1");
                web.setThumb(image);
            } else {
                dismiss();
                ToastUtils.normal("数据错误，请尝试重新加载");
            }
        } catch (Exception e) {
            dismiss();
            ToastUtils.normal("数据错误，请尝试重新加载");
        }

    }

    private SelectOtherShareAdapter otherAdapter;

    /**
     * Static, so it keeps no reference to the fragment, which is dismissed right after each share
     * starts.
     */
    private static class CustomShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {//收藏
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors from the listed platforms are ignored. For the rest, every QQ error shows
            // 未安装QQ (QQ not installed) and every WEIXIN or WEIXIN_CIRCLE error shows 未安装微信 (WeChat
            // not installed), other platforms get no toast, and the throwable's message is logged
            // when present.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                if (platform == SHARE_MEDIA.QQ) {
                    ToastUtils.normal("未安装QQ");
                } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    ToastUtils.normal("未安装微信");
                }
                if (t != null) {
                    Logger.d("throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

    }


}
