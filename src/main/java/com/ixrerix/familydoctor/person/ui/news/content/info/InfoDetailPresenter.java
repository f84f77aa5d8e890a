/*
 * Talks to ApiService for one article's page. Every request uses the same chain: ExceptionFunc
 * converts errors, work runs on the IO scheduler, and results arrive on the main thread. A result
 * code of 0 counts as success, and anything else passes the server's msg to the view. The like,
 * collect and follow calls share one path, action, which reports through onResultListener and
 * onFaild. The article load reports through onSuccess, onFailed and onFinsh.
 */
package com.ixrerix.familydoctor.person.ui.news.content.info;

import android.content.Context;

import com.ixrerix.common.bean.News;
import com.ixrerix.common.bean.Result;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.net.BaseObserver;
import com.ixrerix.common.net.func.ExceptionFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the article and sends the like, collect and follow actions of its page.
 */
public class InfoDetailPresenter implements InfoDetailContract.Presenter {

    private Context mContext;
    private ApiService apiService;
    private InfoDetailContract.BaseView mBaseView;

    @Inject
    public InfoDetailPresenter(InfoDetailContract.BaseView baseView, Context context, ApiService apiService, PerferencesUtil perferencesUtil) {
        this.mBaseView = baseView;
        this.mContext = context;
        this.apiService = apiService;
    }

    @Override
    public void loadData(long infoId) {
        // On code 0 the view gets the article; any other code passes the server text to onFailed,
        // and a stream error passes its message.
        apiService.infoDetail(infoId)
                .onErrorResumeNext(new ExceptionFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Result<News>>(mContext) {
                    @Override
                    protected void onSucceed(Result<News> result) {
                        if (result.code == 0) {
                            mBaseView.onSuccess(result.data);
                        } else {
                            mBaseView.onFailed(result.msg);
                        }
                    }

                    @Override
                    protected void onFailed(Throwable error) {
                        mBaseView.onFailed(error.getMessage());
                    }

                    // Only the article load forwards this callback to the view. The action
                    // requests leave it empty, so a view that ends loading in onFinsh does so only
                    // for the article load.
                    @Override
                    protected void onFinsh() {
                        mBaseView.onFinsh();
                    }
                });
    }

    /**
     * A taste is sent with isTrue true, so a success tells the view the taste is now on. pos and
     * flag are not used here; they are only passed back to the view.
     */
    public void userTaste(long infoId, String tasteType, int pos, int flag) {
        action(apiService.userTaste(infoId, tasteType), pos, true, flag);
    }

    /**
     * Same as userTaste, but on success the view is told false, meaning the taste is now off.
     */
    public void userCancelTaste(long infoId, String tasteType, int pos, int flag) {
        action(apiService.userCancelTaste(infoId, tasteType), pos, false, flag);
    }

    /**
     * Follows the author by id; on success the view gets true with the caller's pos and flag.
     */
    public void userAttention(String authorId, int pos, int flag) {
        action(apiService.userAttention(authorId), pos, true, flag);
    }

    /**
     * Unfollows the author; on success the view gets false.
     */
    public void userCancelAttention(String authorId, int pos, int flag) {
        action(apiService.userCancelAttention(authorId), pos, false, flag);
    }

    /**
     * On success the view gets the new state isTrue; otherwise the server's or the error's text.
     */
    private void action(Observable<Result> request, int pos, boolean isTrue, int flag) {
        request.onErrorResumeNext(new ExceptionFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Result>(mContext) {
                    @Override
                    protected void onSucceed(Result result) {
                        // Example: userCancelAttention("a", 3, 2) that returns code 0 calls
                        // onResultListener(3, false, 2). Any nonzero code calls onFaild with the
                        // server's msg, and the view's state is not changed here.
                        if (result.code == 0) {
                            mBaseView.onResultListener(pos, isTrue, flag);
                        } else {
                            mBaseView.onFaild(result.msg);
                        }
                    }

                    @Override
                    protected void onFailed(Throwable error) {
                        mBaseView.onFaild(error.getMessage());
                    }

                    @Override
                    protected void onFinsh() {
                    }
                });
    }
}
