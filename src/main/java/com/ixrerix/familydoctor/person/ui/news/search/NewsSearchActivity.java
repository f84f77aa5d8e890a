/*
 * Runs the news search screen. On open it asks the presenter for hot search tags and reads stored
 * search history from the local database. Tapping a hot tag, tapping a history tag or pressing the
 * search button starts a search, and the results fill a RecyclerView. Requests go out through
 * NewsSearchPresenter as loadHots, loadSeachNews and loadMoreData. Answers come back through the
 * NewsSearchContract.BaseView callbacks implemented here, which switch between the tag card
 * ll_news_search, the loading overlay rl_load_data and the result panel ll_news_search_result. The
 * current keyword lives in searchName, which the refresh and load-more listeners share, and
 * emptying the search box resets it and disables both.
 */
package com.ixrerix.familydoctor.person.ui.news.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrerix.common.bean.NewsHot;
import com.ixrerix.common.util.KeyBoardUtils;
import com.ixrerix.common.util.TimeUtils;
import com.ixrerix.familydoctor.person.App;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.adapter.ItemAdapter;
import com.ixrerix.familydoctor.person.bean.MultipleItem;
import com.ixrerix.familydoctor.person.bean.NewsHistorySearchRecord;
import com.ixrerix.familydoctor.person.db.NewsHistorySearchRecordDao;
import com.ixrerix.familydoctor.person.db.YZDJDatabase;
import com.ixrerix.familydoctor.person.ui.base.BaseActivity;
import com.ixrerix.familydoctor.person.ui.news.widget.NewsDetailActivity;
import com.ixrerix.familydoctor.person.ui.news.widget.NewsVideoDetailActivity;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.view.ClearEditText;
import com.ixrerix.familydoctor.person.view.ListViewDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class NewsSearchActivity extends BaseActivity implements NewsSearchContract.BaseView{


    @Inject
    NewsSearchPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    //线上数据的Adapter
    private TagAdapter mAdapter;
    /**
     * Adapter for the history tags, backed by hisHotList. mAdapter plays the same role for
     * hotList.
     */
    private TagAdapter mHisAdapter;
    //搜索框
    @BindView(R.id.et_actionbar_search)
    ClearEditText mSearch;
    //消息信息返回
    @BindView(R.id.btn_search_left)
    ImageButton btn_search_left;
    //进入页面加载
    @BindView(R.id.rl_load_data)
    RelativeLayout rl_load_data;
    //搜索按钮
    @BindView(R.id.tv_search_news)
    TextView mTVSearch;
    //搜索信息展示
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    //搜索一级卡片
    @BindView(R.id.ll_news_search)
    LinearLayout ll_news_search;
    //搜索信息展示窗口
    @BindView(R.id.ll_news_search_result)
    LinearLayout ll_news_search_result;
    //线上搜索标签
    @BindView(R.id.mOtherRecyclerView)
    TagFlowLayout mOtherTagFlowLayout;
    //线上搜索历史记录
    @BindView(R.id.mHistoryRecyclerView)
    TagFlowLayout mTagFlowLayout;
    //历史搜索删除
    @BindView(R.id.ll_news_histtory_delete)
    LinearLayout ll_news_histtory_delete;

    @BindView(R.id.tv_search_nodata)
    TextView tv_search_nodata;

    private ItemAdapter newsAdapter;

    /**
     * Current keyword, reused by pull-to-refresh and load-more. It is set to "" when the search
     * box is emptied.
     */
    private String searchName;

    private List<NewsHot> hotList = new ArrayList<>();
    private List<NewsHot> hisHotList = new ArrayList<>();

    /**
     * Backing list shared with newsAdapter. Item clicks index into it by position, so it must hold
     * exactly what the adapter shows.
     */
    List<MultipleItem> listDatas = new ArrayList<>();

    //搜索记录--访问数据库
    private NewsHistorySearchRecordDao mDao;

    /**
     * Time of the last accepted result click, used to ignore clicks that arrive within 1000 ms of
     * it.
     */
    private long lastClickTime = 0;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_news_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before anything touches mPresenter, and initData calls it further
        // down in this method.
        DaggerNewsSearchComponent.builder()
                .appComponent(App.get().getAppComponent())
                .newsSearchModule(new NewsSearchModule(this))
                .build()
                .inject(this);

        //初始化数据库配置
        mDao = YZDJDatabase.getInstance(this).newsHistorySearchRecordDao();

        //点击消息返回
        toolbar.setNavigationOnClickListener(view -> NewsSearchActivity.this.finish());

        //构建线上搜索的标签
        mAdapter = new TagAdapter<NewsHot>(hotList) {

            @Override
            public View getView(FlowLayout parent, int position, NewsHot newsHot) {
                View view = getLayoutInflater().inflate(R.layout.layout_news_search_tab_item,
                        mOtherTagFlowLayout, false);
                TextView tv_news_search_nama = view.findViewById(R.id.tv_news_search_nama);
                ImageView iv_news_search = view.findViewById(R.id.iv_news_search);
                tv_news_search_nama.setText(newsHot.topSearchName);
                // hot is a Boolean, so the null check avoids unboxing a null. The hot icon shows
                // only for an explicit true.
                if (newsHot.hot != null && newsHot.hot)
                    iv_news_search.setVisibility(View.VISIBLE);
                else
                    iv_news_search.setVisibility(View.GONE);
                return view;
            }
        };
        mOtherTagFlowLayout.setAdapter(mAdapter);
        //点击线上搜索标签
        mOtherTagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            ll_news_search.setVisibility(View.GONE);
            rl_load_data.setVisibility(View.VISIBLE);
            searchName = hotList.get(position).topSearchName;
            addHistoryTab(searchName);
            mSearch.setText(searchName);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableRefresh(true);
            mPresenter.loadSeachNews(searchName);
            return true;
        });

        //构建历史搜索标签
        mHisAdapter = new TagAdapter<NewsHot>(hisHotList) {

            @Override
            public View getView(FlowLayout parent, int position, NewsHot newsHot) {
                View view = getLayoutInflater().inflate(R.layout.layout_news_search_tab_item,
                        mTagFlowLayout, false);
                TextView tv_news_search_nama = view.findViewById(R.id.tv_news_search_nama);
                ImageView iv_news_search = view.findViewById(R.id.iv_news_search);
                tv_news_search_nama.setText(newsHot.topSearchName);
                if (newsHot.hot != null && newsHot.hot)
                    iv_news_search.setVisibility(View.VISIBLE);
                else
                    iv_news_search.setVisibility(View.GONE);
                return view;
            }
        };

        mTagFlowLayout.setAdapter(mHisAdapter);

        // Tapping a history tag searches the same way but skips addHistoryTab, so that record's
        // add time is not refreshed.
        mTagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            ll_news_search.setVisibility(View.GONE);
            rl_load_data.setVisibility(View.VISIBLE);
            searchName = hisHotList.get(position).topSearchName;
            mSearch.setText(searchName);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableRefresh(true);
            mPresenter.loadSeachNews(searchName);
            return true;
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(mContext));

        newsAdapter = new ItemAdapter(listDatas);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks within 1000 ms of the last accepted one are dropped. For example, with
                // lastClickTime at 5000, a click at 5800 is ignored and a click at 6001 opens the
                // detail page and becomes the new lastClickTime.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > 1000) {
                    lastClickTime = currentTime;
                    String infoType = listDatas.get(position).getContent().infoType;
                    // Only longArticle and video open a page, and each receives the item's id as
                    // infoId. Any other infoType opens nothing, yet the click still resets the
                    // debounce time.
                    if ("longArticle".equals(infoType)) {
                        Intent intent = new Intent();
                        intent.putExtra("infoId", listDatas.get(position).getContent().id);
                        intent.setClass(NewsSearchActivity.this, NewsDetailActivity.class);
                        startActivity(intent);
                    } else if ("video".equals(infoType)) {
                        Intent intent = new Intent();
                        intent.putExtra("infoId", listDatas.get(position).getContent().id);
                        intent.setClass(NewsSearchActivity.this, NewsVideoDetailActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        mRecyclerView.setAdapter(newsAdapter);

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box returns to the tag card and hides the results. It also turns
                // off refresh and load-more, so neither can fire with an empty keyword.
                if (TextUtils.isEmpty(s.toString())) {
                    searchName = "";
                    ll_news_search.setVisibility(View.VISIBLE);
                    ll_news_search_result.setVisibility(View.GONE);
                    mRefreshLayout.setEnableLoadMore(false);
                    mRefreshLayout.setEnableRefresh(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // initData must run after both tag adapters are set, because the loadHots callback
        // notifies both of them.
        initData();

        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.loadSeachNews(searchName));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMoreData(searchName));
        // Paging starts disabled and is enabled only when a search begins.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
    }

    /**
     * 增加历史记录
     */
    private void addHistoryTab(String tabName) {
        //判断 添加历史浏览
        NewsHistorySearchRecord record = mDao.first(tabName);
        // A name already found by first(...) only gets a new add time. Otherwise a new record is
        // stored under a random UUID with the dashes removed. Either way, history is then reloaded
        // into the tag layout.
        if (record != null) {
            record.setAddTime(TimeUtils.getNowString());
            mDao.modifyNewsHistorySearchRecord(record);
        } else {
            record = new NewsHistorySearchRecord();
            record.setId(UUID.randomUUID().toString().replace("-", ""));
            record.setName(tabName);
            record.setAddTime(TimeUtils.getNowString());
            mDao.addNewsHistorySearchRecord(record);
        }
        //重新加载历史搜索记录
        initOtherData();
    }

    /**
     * 加载数据
     */
    private void initData() {
        rl_load_data.setVisibility(View.VISIBLE);
        // Shows the loading overlay. The loadHots callback hides it again when the presenter
        // answers.
        mPresenter.loadHots();
    }

    @Override
    public void loadHots(List<NewsHot> hots) {
        // A null list keeps the previous hot tags, but history is still reloaded and the overlay
        // still hidden.
        if (hots != null) {
            hotList.clear();
            hotList.addAll(hots);
            mAdapter.notifyDataChanged();
        }
        initOtherData();
        rl_load_data.setVisibility(View.GONE);
    }

    @Override
    public void loadSeachNews(List<MultipleItem> items) {
        // Results are replaced, not appended. The list is cleared, refill happens after the panels
        // and refresh state are settled, and newsAdapter is handed the same listDatas object.
        listDatas.clear();
        ll_news_search_result.setVisibility(View.VISIBLE);
        tv_search_nodata.setVisibility(View.GONE);
        setSearchResult();
        listDatas.addAll(items);
        newsAdapter.replaceData(listDatas);
    }

    @Override
    public void onFinsh() {
        // Ends whichever refresh or load-more is running and hides the loading overlay and the tag
        // card.
        setSearchResult();
    }

    @Override
    public void noData(String msg) {
        // Clears the old results before showing the message, so stale items never appear under it.
        listDatas.clear();
        newsAdapter.replaceData(listDatas);
        ll_news_search_result.setVisibility(View.VISIBLE);
        tv_search_nodata.setVisibility(View.VISIBLE);
        tv_search_nodata.setText(msg);
    }

    @Override
    public void onFaild(String msg) {
        // Only shows a toast. Panels and refresh state stay as they are.
        ToastUtils.error(msg);
    }

    @Override
    public void noMoreData() {
        setSearchResult();
    }

    private void setSearchResult() {
        // Common end state for any search answer: the overlay and tag card are hidden, and both
        // refresh and load-more are told to finish, whichever one was running.
        rl_load_data.setVisibility(View.GONE);
        ll_news_search.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * 加载方法二 ，加载其他数据
     */
    private void initOtherData() {
        //查询本地数据库，并显示
        hisHotList.clear();
        // Reads history rows through mDao.list(0, 9). Each row becomes a NewsHot with id 0 and hot
        // set to false, so history tags never show the hot icon.
        List<NewsHistorySearchRecord> list = mDao.list(0, 9);
        // A null or empty result leaves hisHotList empty, and the adapter is still notified so old
        // tags disappear.
        if (list != null && list.size() > 0) {
            for (NewsHistorySearchRecord entity : list) {
                NewsHot tag = new NewsHot();
                tag.id = 0L;
                tag.hot = false;
                tag.topSearchName = entity.getName();
                hisHotList.add(tag);

            }
        }
        //本地数据刷新
        mHisAdapter.notifyDataChanged();
    }

    @OnClick(value = R.id.tv_search_news)
    public void search() {
        // The text is trimmed, so input made only of whitespace counts as empty and gets the toast
        // instead of a search.
        String searchText = mSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(searchText)) {
            KeyBoardUtils.closeKeybord(mSearch, this);
            searchName = searchText;
            addHistoryTab(searchName);
            ll_news_search.setVisibility(View.GONE);
            rl_load_data.setVisibility(View.VISIBLE);
            // searchText equals searchName at this point, so later refreshes and load-mores use
            // the same keyword.
            mPresenter.loadSeachNews(searchText);
            initOtherData();
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableRefresh(true);
        } else
            ToastUtils.normal("搜索内容不能为空");

    }

    @OnClick(value = R.id.ll_news_histtory_delete)
    public void deleteHistory() {
        // The check uses the in-memory list. With no tags shown, the database is left alone and
        // only a toast appears.
        if (hisHotList.size() > 0) {
            mDao.deleteAll();
            hisHotList.clear();
            mHisAdapter.notifyDataChanged();
        } else {
            ToastUtils.normal("历史搜索信息为空");
        }
    }

    @OnClick(value = R.id.btn_search_left)
    public void back() {
        this.finish();
    }
}
