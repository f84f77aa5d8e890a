/*
 * Fills the whole frame with a ViewPager. On setData it copies the models into mModels and gives
 * the pager a fresh BannerPagerAdapter, which builds one CENTER_CROP ImageView per position. The
 * Adapter is read when a page is built, and the Delegate is read when a page is tapped. One
 * Runnable, mAutoPlayTask, is posted on this view and reposts itself. setData and detaching from
 * the window both remove it.
 */
package com.ixrerix.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture carousel: one ImageView page per model, filled by the Adapter. With autoplay on and
 * more than one page, it turns to the next page every few seconds, from the last back to the first.
 * A tap on a page goes to the Delegate.
 */
public class BGABanner extends FrameLayout {

    /**
     * Milliseconds between page turns; it is also the wait before the first turn after setData.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final List<Object> mModels = new ArrayList<>();
    private Adapter mAdapter;
    private Delegate mDelegate;
    private boolean mAutoPlayAble = true;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Wraps around with modulo: with 3 models, from page 2 it goes to (2+1)%3 = 0. Only
            // setData changes mModels, and it removes this task first and posts it only for more
            // than one model, so the divisor is at least 2.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mModels.size());
            // Reposting itself keeps one post running until removeCallbacks stops it.
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Shows one page per model, starting at the first. tips (a text per page) may be null.
     */
    public void setData(List<?> models, List<String> tips) {
        // Removed before any repost, so two loops never run at once and turn pages twice as often.
        removeCallbacks(mAutoPlayTask);
        mModels.clear();
        mModels.addAll(models);
        // A new adapter makes the pager drop the old pages and start at position 0.
        mViewPager.setAdapter(new BannerPagerAdapter());
        if (mAutoPlayAble && mModels.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Autoplay does not restart when the view is attached again; only a later setData posts
        // the task.
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the view itself, because instantiateItem returns the ImageView it
            // adds.
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView itemView = new ImageView(container.getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Object model = mModels.get(position);
            if (mAdapter != null) {
                mAdapter.fillBannerItem(BGABanner.this, itemView, model, position);
            }
            // The model and position are captured for each page, so a tap reports the page that
            // was built.
            itemView.setOnClickListener(v -> {
                if (mDelegate != null) {
                    mDelegate.onBannerItemClick(BGABanner.this, itemView, model, position);
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
