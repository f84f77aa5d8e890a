/*
 * Loads an article's comments through ApiService.newsComments. The request runs on the IO
 * scheduler and its result is delivered on the main thread. Results accumulate in mList, and
 * pageIndex records the last page that held data; loadMoreData counts from it. Each outcome maps
 * to exactly one view call: loadData, noData, noMoreData or onFailed.
 */
package com.ixrerix.familydoctor.person.ui.news.content.commentinfo;

import android.content.Context;

import com.ixrerix.common.bean.News;
import com.ixrerix.common.bean.Result;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.net.BaseObserver;
import com.ixrerix.common.net.func.ExceptionFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads an article's comments page by page; the view always gets the whole list loaded so far.
 */
public class CommentInfoPresenter implements CommentInfoContract.Presenter {

    /**
     * Items asked for per request.
     */
    private static final int PAGE_SIZE = 10;

    private Context mContext;
    private ApiService apiService;
    private CommentInfoContract.BaseView mBaseView;
    /**
     * Every comment received since the last page-1 load, in page order.
     */
    private List<News.CommentListBean> mList = new ArrayList<>();
    /**
     * Last page number that returned data. It starts at 1 and changes only on a non-empty
     * response.
     */
    private int pageIndex = 1;

    @Inject
    public CommentInfoPresenter(CommentInfoContract.BaseView baseView, Context context, ApiService apiService, PerferencesUtil perferencesUtil) {
        this.mBaseView = baseView;
        this.mContext = context;
        this.apiService = apiService;
    }

    @Override
    public void loadData(long infoId) {
        load(infoId, 1);
    }

    @Override
    public void loadMoreData(long infoId) {
        // Example: after page 1 arrives pageIndex is 1, so this asks for page 2. If page 2 returns
        // 10 items, pageIndex becomes 2 and the view gets 20 items.
        load(infoId, pageIndex + 1);
    }

    /**
     * ExceptionFunc converts stream errors before the observer sees them. The observer's onFailed
     * passes the error message to the view.
     */
    private void load(long infoId, int page) {
        apiService.newsComments(infoId, page, PAGE_SIZE)
                .onErrorResumeNext(new ExceptionFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Result<List<News.CommentListBean>>>(mContext) {
                    @Override
                    protected void onSucceed(Result<List<News.CommentListBean>> result) {
                        // Any nonzero code is a server-side failure. The list and pageIndex stay
                        // unchanged, so the view can keep what it shows.
                        if (result.code != 0) {
                            mBaseView.onFailed(result.msg);
                        } else if (result.data == null || result.data.isEmpty()) {
                            // An empty page 1 clears the list before reporting no data. An empty
                            // later page leaves the list and pageIndex alone, so the next load
                            // more asks for that same page again.
                            if (page == 1) {
                                mList.clear();
                                mBaseView.noData();
                            } else {
                                mBaseView.noMoreData();
                            }
                        } else {
                            // A non-empty page 1 replaces the list, which is how refresh drops
                            // stale comments. Later pages append to the end.
                            if (page == 1) {
                                mList.clear();
                            }
                            mList.addAll(result.data);
                            pageIndex = page;
                            mBaseView.loadData(mList);
                        }
                    }

                    @Override
                    protected void onFailed(Throwable error) {
                        mBaseView.onFailed(error.getMessage());
                    }

                    @Override
                    protected void onFinsh() {
                    }
                });
    }
}
