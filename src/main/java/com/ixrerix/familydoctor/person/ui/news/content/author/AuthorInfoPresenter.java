package com.ixrerix.familydoctor.person.ui.news.content.author;

import android.content.Context;

import com.ixrerix.common.bean.AuthorInfo;
import com.ixrerix.common.bean.News;
import com.ixrerix.common.bean.Result;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.net.BaseObserver;
import com.ixrerix.common.net.func.ExceptionFunc;
import com.ixrerix.familydoctor.person.adapter.ItemAdapter;
import com.ixrerix.familydoctor.person.bean.MultipleItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads an author's page (profile and articles) page by page, and follows or unfollows the author.
 * The view always gets the whole list loaded so far.
 */
public class AuthorInfoPresenter implements AuthorInfoContract.Presenter {

    private static final int PAGE_SIZE = 10;

    private Context mContext;
    private ApiService apiService;
    private AuthorInfoContract.BaseView mBaseView;
    private List<MultipleItem> mList = new ArrayList<>();
    private int pageIndex = 1;

    @Inject
    public AuthorInfoPresenter(AuthorInfoContract.BaseView baseView, Context context, ApiService apiService, PerferencesUtil perferencesUtil) {
        this.mBaseView = baseView;
        this.mContext = context;
        this.apiService = apiService;
    }

    @Override
    public void loadData(String authorId) {
        load(authorId, 1);
    }

    @Override
    public void loadMoreData(String authorId) {
        load(authorId, pageIndex + 1);
    }

    private void load(String authorId, int page) {
        apiService.authorInfos(authorId, page, PAGE_SIZE)
                .onErrorResumeNext(new ExceptionFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Result<AuthorInfo>>(mContext) {
                    @Override
                    protected void onSucceed(Result<AuthorInfo> result) {
                        if (result.code != 0) {
                            mBaseView.loadNewsDataFailed(result.msg);
                            return;
                        }
                        List<News> records = result.data.records;
                        if (records == null || records.isEmpty()) {
                            if (page == 1) {
                                mList.clear();
                                mBaseView.noData();
                            } else {
                                mBaseView.noMoreData();
                            }
                            return;
                        }
                        if (page == 1) {
                            mList.clear();
                        }
                        for (News news : records) {
                            mList.add(new MultipleItem("video".equals(news.infoType)
                                    ? ItemAdapter.TYPE_VIDEO : ItemAdapter.TYPE_ARTICLE, news));
                        }
                        pageIndex = page;
                        mBaseView.loadNewsData(result.data, mList);
                    }

                    @Override
                    protected void onFailed(Throwable error) {
                        mBaseView.loadNewsDataFailed(error.getMessage());
                    }

                    @Override
                    protected void onFinsh() {
                    }
                });
    }

    public void userAttention(String authorId, int position, int type) {
        attention(apiService.userAttention(authorId), position, true, type);
    }

    public void userCancelAttention(String authorId, int position, int type) {
        attention(apiService.userCancelAttention(authorId), position, false, type);
    }

    private void attention(Observable<Result> request, int position, boolean isAttention, int type) {
        request.onErrorResumeNext(new ExceptionFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Result>(mContext) {
                    @Override
                    protected void onSucceed(Result result) {
                        if (result.code == 0) {
                            mBaseView.onResultListener(position, isAttention, type);
                        } else {
                            mBaseView.onFailed(result.msg);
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
