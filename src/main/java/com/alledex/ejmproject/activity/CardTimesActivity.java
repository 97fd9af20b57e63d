/*
 * Shows a paged list of usage records for one card, whose id comes in the launching intent.
 * onCreate reads that id, makes this activity the refresh layout's delegate, builds the list and
 * loads the first page. A pull-down calls getData, which resets to page 1 and replaces mList, and
 * a pull-up calls getMoreData, which asks for the next page and appends to mList. Both share
 * curPage, pageSize, total and hasNext. The adapter draws mList directly, so every change to the
 * list is followed by notifyDataSetChanged.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.CardTimesAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.setting.CardTimes;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.view.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CardTimesActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv_times)
    RecyclerView rvTimes;

    /**
     * Sent unchanged as the first argument of every page request.
     */
    private String cardId;
    /**
     * The adapter is handed this exact list once in initView, so it is only cleared and refilled
     * in place. Assigning a new list would leave the adapter showing the old one.
     */
    private List<CardTimes> mList = new ArrayList<>();
    private CardTimesAdapter cardTimesAdapter;
    /**
     * curPage starts at 1, and total is the record count reported by the latest response.
     */
    private int curPage = 1, pageSize = 10, total = 0;
    /**
     * Cleared once the loaded pages cover total, and read by onBGARefreshLayoutBeginLoadingMore to
     * refuse any further load-more.
     */
    private boolean hasNext = true;

    /**
     * The caller supplies the card id, which getIntentParams reads back under the same "cardId" key.
     */
    public static void actionStart(Context context, String cardId) {
        Intent intent = new Intent(context, CardTimesActivity.class);
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        cardId = getIntent().getStringExtra("cardId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_card_times);
        ButterKnife.bind(this);
        // Must run before initView, because initView fires the first request, which sends cardId.
        getIntentParams();
        initRefreshLayout();
        initView();
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);

        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    private void initView() {
        setTitleText("次卡明细");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTimes.setLayoutManager(layoutManager);
        rvTimes.setNestedScrollingEnabled(false);
        rvTimes.addItemDecoration(new ListItemDecoration());

        cardTimesAdapter = new CardTimesAdapter(rvTimes);
        rvTimes.setAdapter(cardTimesAdapter);
        cardTimesAdapter.setData(mList);

        // The first load runs only after the adapter is attached, so the response has a list and
        // an adapter to notify.
        getData();
    }

    private void getData() {
        // Reset before the request so that page 1 is sent, and so that a refresh after reaching
        // the end allows load-more again.
        hasNext = true;
        curPage = 1;
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getTimesCardDetail
                        (cardId, curPage, pageSize),
                new ProgressSubscriber<PageBean<CardTimes>>(this, false) {
                    @Override
                    protected void _onNext(PageBean<CardTimes> data) {
                        total = data.getTotalCount();
                        // With pageSize 10 and total 25, page 1 gives 10 < 25 and hasNext stays
                        // true, while page 3 gives 30 >= 25 and clears it. A total of 0 clears it
                        // on the first page.
                        if (curPage * pageSize >= total) {
                            hasNext = false;
                        }
                        // A refresh replaces the list instead of appending to it.
                        mList.clear();
                        mList.addAll(data.getDataList());
                        cardTimesAdapter.notifyDataSetChanged();
                        // Called on both success and error so the header spinner is always
                        // stopped.
                        rlRefresh.endRefreshing();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                        rlRefresh.endRefreshing();
                    }
                }, lifecycleSubject);
    }

    private void getMoreData() {
        // Raised before the request because the request reads curPage. _onError lowers it again,
        // so the next attempt asks for the same page.
        curPage += 1;
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getTimesCardDetail
                        (cardId, curPage, pageSize),
                new ProgressSubscriber<PageBean<CardTimes>>(this, false) {
                    @Override
                    protected void _onNext(PageBean<CardTimes> data) {
                        total = data.getTotalCount();
                        if (curPage * pageSize >= total) {
                            hasNext = false;
                        }
                        // Load-more keeps the rows already shown and adds the new page after them.
                        mList.addAll(data.getDataList());
                        cardTimesAdapter.notifyDataSetChanged();
                        rlRefresh.endLoadingMore();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        curPage -= 1;
                        showToast(message);
                        rlRefresh.endLoadingMore();
                    }
                }, lifecycleSubject);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells the layout that no loading-more has started, so the footer is not
        // left spinning.
        if(!hasNext){
            return false;
        }
        getMoreData();
        return true;
    }
}
