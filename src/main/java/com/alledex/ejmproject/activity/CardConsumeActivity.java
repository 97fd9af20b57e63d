/*
 * Shows one card's consumption records in pages, with pull-to-refresh and load-more. getData
 * resets to page 1 and replaces the list. getMoreData moves to the next page and appends to it.
 * Both work out hasNext from the server's total count, and the load-more callback refuses to start
 * once hasNext is false. mList is handed to the adapter once and then changed in place, followed
 * by notifyDataSetChanged.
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
import com.alledex.ejmproject.adapter.CardConsumeAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.setting.CardConsume;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.view.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CardConsumeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    //卡消费明细界面

    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv_consume)
    RecyclerView rvConsume;
    /**
     * This is the list instance given to the adapter, so it is only cleared or appended to, never
     * reassigned.
     */
    private List<CardConsume> mList=new ArrayList<>();
    private CardConsumeAdapter cardConsumeAdapter;
    private String cardId;
    /**
     * Pages are numbered from 1; each request asks for pageSize records from page curPage.
     */
    private int curPage = 1;
    private int pageSize = 10;
    private int total = 0;
    private boolean hasNext = true;

    public static void actionStart(Context context,String cardId){
        Intent intent=new Intent(context,CardConsumeActivity.class);
        intent.putExtra("cardId",cardId);
        context.startActivity(intent);

    }
    private void getIntentParams(){
        Intent intent=getIntent();
        cardId=intent.getStringExtra("cardId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_card_consume);
        ButterKnife.bind(this);
        // cardId must be read before initView, because initView calls getData, which sends cardId.
        getIntentParams();
        initRefreshLayout();
        initView();
    }
    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        // The true argument turns on the load-more footer, whose text is set just below.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }
    private void initView() {
        setTitleText("卡消费明细");

        setTextColor(this.getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(this.getResources().getColor(R.color.white));

        setToolbar(this.getResources().getColor(R.color.white));
        setIvBackImageDrawable(this.getDrawable(R.mipmap.ic_back));

        LinearLayoutManager consumeLayoutManager=new LinearLayoutManager(this);
        rvConsume.setLayoutManager(consumeLayoutManager);
        rvConsume.setNestedScrollingEnabled(false);
        rvConsume.addItemDecoration(new ListItemDecoration());

        cardConsumeAdapter=new CardConsumeAdapter(rvConsume);
        rvConsume.setAdapter(cardConsumeAdapter);
        // The adapter is tied to mList before any data arrives, so the in-place updates in both
        // callbacks become visible.
        cardConsumeAdapter.setData(mList);
        getData();


    }

    //获取卡消费明细信息
    private void getData(){
        // Resetting hasNext turns load-more back on after a refresh, even if an earlier page had
        // reached the end.
        hasNext =true;
        curPage=1;
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getMembershipDealList(cardId,curPage,pageSize ), new ProgressSubscriber<PageBean<CardConsume>>(this,false) {
            @Override
            protected void _onNext(PageBean<CardConsume> data) {
                total =data.getTotalCount();
                // Example with pageSize 10 and total 25: page 1 covers 10 (more remain), page 2
                // covers 20 (more remain), and page 3 covers 30, which is at least 25, so hasNext
                // becomes false. A total of 0 stops paging after the first page.
                if (curPage *pageSize >=total) {
                    hasNext =false;
                }
                // Clearing first makes a refresh replace the old records instead of adding to
                // them.
                mList.clear();
                mList.addAll(data.getDataList());
                cardConsumeAdapter.notifyDataSetChanged();

                // endRefreshing runs on both success and error, so the refresh indicator always
                // stops.
                rlRefresh.endRefreshing();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
                rlRefresh.endRefreshing();

            }
        },lifecycleSubject);
    }

    //获取更多记录
    private void  getMoreData(){
        // The page is advanced before the request so that the next page is fetched.
        curPage++;
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getMembershipDealList(cardId,curPage,pageSize ), new ProgressSubscriber<PageBean<CardConsume>>(this,false) {
            @Override
            protected void _onNext(PageBean<CardConsume> data) {
                total =data.getTotalCount();
                if (curPage *pageSize >=total) {
                    hasNext =false;
                }
                mList.addAll(data.getDataList());
                cardConsumeAdapter.notifyDataSetChanged();
                rlRefresh.endLoadingMore();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
                // On failure the page is rolled back, so the next load-more asks for the same page
                // again.
                curPage--;
                rlRefresh.endLoadingMore();
            }
        },lifecycleSubject);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to enter its loading-more state, so no
        // request is made once the last page has been reached.
        if (! hasNext) return false;
        getMoreData();
        return true;
    }
}
