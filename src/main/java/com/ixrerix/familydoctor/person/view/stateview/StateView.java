package com.ixrerix.familydoctor.person.view.stateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixrerix.familydoctor.person.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading, empty, retry and no-login states of a content area. inject puts the StateView into the
 * container as its first child. While a state shows, the container's other visible children are
 * hidden; showContent hides the StateView and shows those children again.
 */
public class StateView extends FrameLayout {

    private View mLoadingView;
    private View mEmptyView;
    private View mRetryView;
    private View mNoLoginView;
    private OnRetryClickListener mRetryClickListener;
    private OnNoLoginClickListener mNoLoginClickListener;
    /**
     * The container's children that a state hid, to be shown again by showContent.
     */
    private final List<View> mHiddenViews = new ArrayList<>();

    public StateView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /**
     * Works with any container (RelativeLayout, LinearLayout, FrameLayout...): the content stays
     * where it is, and the StateView takes the container's whole area while a state shows.
     */
    public static StateView inject(ViewGroup parent) {
        StateView stateView = new StateView(parent.getContext());
        parent.addView(stateView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public View showLoading() {
        if (mLoadingView == null) {
            mLoadingView = inflate(R.layout.view_state_loading);
        }
        return showState(mLoadingView);
    }

    /**
     * The returned view holds iv_no_data and tv_view_no_data, which a screen may change.
     */
    public View showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = inflate(R.layout.view_state_empty);
        }
        return showState(mEmptyView);
    }

    public View showRetry() {
        if (mRetryView == null) {
            mRetryView = inflate(R.layout.view_state_retry);
            mRetryView.findViewById(R.id.btn_state_retry).setOnClickListener(v -> {
                if (mRetryClickListener != null) {
                    mRetryClickListener.onRetryClick();
                }
            });
        }
        return showState(mRetryView);
    }

    public View showNoLogin() {
        if (mNoLoginView == null) {
            mNoLoginView = inflate(R.layout.view_state_no_login);
            mNoLoginView.findViewById(R.id.btn_state_no_login).setOnClickListener(v -> {
                if (mNoLoginClickListener != null) {
                    mNoLoginClickListener.onNoLoginClick();
                }
            });
        }
        return showState(mNoLoginView);
    }

    public void showContent() {
        setVisibility(GONE);
        for (View view : mHiddenViews) {
            view.setVisibility(VISIBLE);
        }
        mHiddenViews.clear();
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mRetryClickListener = listener;
    }

    public void setOnNoLoginClickListener(OnNoLoginClickListener listener) {
        mNoLoginClickListener = listener;
    }

    private View inflate(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    private View showState(View state) {
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != this && child.getVisibility() == VISIBLE) {
                child.setVisibility(GONE);
                mHiddenViews.add(child);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == state ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
        return state;
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public interface OnNoLoginClickListener {
        void onNoLoginClick();
    }
}
