// Stand-in for BRVAH 2.9 (com.chad.library.adapter.base): BaseQuickAdapter, a RecyclerView adapter
// over a data list that inflates one row layout, lets the subclass bind each row in convert(),
// holds optional header views above the rows (positions given to listeners are data positions),
// reports item clicks and child clicks, and can animate rows as they appear.
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Animation types of openLoadAnimation. */
    public static final int ALPHAIN = 0x00000001;
    public static final int SCALEIN = 0x00000002;

    private static final int HEADER_VIEW = 0x00000111;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private boolean mOpenAnimationEnable = false;
    private int mAnimationType = ALPHAIN;
    private boolean mFirstOnly = true;
    private int mNotDoAnimationCount = -1;
    private int mLastPosition = -1;
    private static final int ANIMATION_DURATION = 300;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    // ---------------------------------------------------------------- data

    /** Uses the given list itself as the adapter's data (null gives an empty list). */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLastPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents of the adapter's list with the given items. The items are copied first,
     * so passing the adapter's own list keeps its contents.
     */
    public void replaceData(Collection<? extends T> data) {
        List<T> copy = new ArrayList<T>(data);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    // ---------------------------------------------------------------- header

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int index = mHeaderLayout.getChildCount();
        mHeaderLayout.addView(header, index);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return index;
    }

    /** 1 when there are header views (they all sit in one row at position 0), else 0. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---------------------------------------------------------------- animation

    /** Rows animate in with the given type (ALPHAIN fades, SCALEIN grows) when they appear. */
    public void openLoadAnimation(int animationType) {
        mOpenAnimationEnable = true;
        mAnimationType = animationType;
    }

    /** The first count rows never animate. */
    public void setNotDoAnimationCount(int count) {
        mNotDoAnimationCount = count;
    }

    /** With true a row animates only the first time it appears; with false every time. */
    public void isFirstOnly(boolean firstOnly) {
        mFirstOnly = firstOnly;
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == HEADER_VIEW || !mOpenAnimationEnable) {
            return;
        }
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        if (position < mNotDoAnimationCount) {
            return;
        }
        if (!mFirstOnly || position > mLastPosition) {
            for (Animator anim : getAnimators(holder.itemView)) {
                anim.setDuration(ANIMATION_DURATION).start();
            }
            mLastPosition = position;
        }
    }

    private Animator[] getAnimators(View view) {
        if (mAnimationType == SCALEIN) {
            return new Animator[]{ObjectAnimator.ofFloat(view, "scaleX", .5f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleY", .5f, 1f)};
        }
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (getHeaderLayoutCount() == 1 && position == 0) {
            return HEADER_VIEW;
        }
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    /** View type of the data row at this data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == HEADER_VIEW) {
            ViewParent headerParent = mHeaderLayout.getParent();
            if (headerParent instanceof ViewGroup) {
                ((ViewGroup) headerParent).removeView(mHeaderLayout);
            }
            return createBaseViewHolder(mHeaderLayout);
        }
        K holder = onCreateDefViewHolder(parent, viewType);
        holder.setAdapter(this);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener == null) {
                return;
            }
            int position = holder.getLayoutPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
        });
        return holder;
    }

    /** Holder for a data row of this view type; inflates the adapter's row layout. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == HEADER_VIEW) {
            return;
        }
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    /** Binds the item to its row. */
    protected abstract void convert(K helper, T item);
}
