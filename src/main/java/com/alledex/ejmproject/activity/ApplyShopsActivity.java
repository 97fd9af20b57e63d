/*
 * Shows a paged, pull-to-refresh list of the shops that apply to one activity, and opens a shop's
 * detail screen when its row is tapped. Each request sends the activity id, latitude and longitude
 * passed in through the intent. getShops loads page 1 and replaces the list; getMore fetches the
 * next page and appends it. Both share curPage and hasNext and clear hasNext before sending, so
 * load-more cannot start while a request is running. On failure, both restore the paging state and
 * show the server's message. The first load runs once, from initView.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.ShopItemRVAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.PageInfo;
import com.alledex.ejmproject.bean.shop.ShopItem;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.List;

public class ApplyShopsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv_shops)
    RecyclerView rvShops;

    private ShopItemRVAdapter adapter;
    private String activityId;
    /**
     * Defaults to 0 if the extra is missing, and is sent with every shops request.
     */
    private double lat;
    private double lng;
    /**
     * Null until the first successful load; the item click reads rows from it directly.
     */
    private List<ShopItem> shops;

    private int curPage = 1;
    private int pageSize = 10;
    private int total = 0;
    private boolean hasNext = true;

    /**
     * The extra keys here must match the ones read in getIntentParams.
     */
    public static void actionStart(Context context,String activityId,double lat,double lng){
        Intent starter = new Intent(context, ApplyShopsActivity.class);
        starter.putExtra("activityId",activityId);
        starter.putExtra("lat",lat);
        starter.putExtra("lng",lng);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_apply_shops);
        ButterKnife.bind(this);
        getIntentParams();
        initView();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        activityId = intent.getStringExtra("activityId");
        lat = intent.getDoubleExtra("lat",0);
        lng = intent.getDoubleExtra("lng",0);
    }

    private void initView() {
        setTitleText("适用门店");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        initRefreshLayout();
        adapter = new ShopItemRVAdapter(rvShops);
        rvShops.setAdapter(adapter);
        rvShops.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Passes the shop id and name, read from the same list that fills the adapter.
                ShopDetailActivity.actionStart(ApplyShopsActivity.this,
                        shops.get(position).getcTsId(),
                        shops.get(position).getcShopName());
            }
        });
        // Runs only here, so returning to this screen does not reload the list; only a pull-down
        // refresh does.
        getShops();
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    //获取门店列表
    private void getShops(){
        // Saves the paging state so a failed refresh can restore it. For example, with pages 1 and
        // 2 loaded, curPage goes back to 2.
        final int prevPage = curPage;
        final boolean prevHasNext = hasNext;
        hasNext = false;
        curPage = 1;
        HttpUtil.getInstance().toSubscribe(Api.getGroupService()
                        .getShops(activityId,curPage,pageSize,lat,lng),
                new ProgressSubscriber<PageInfo<ShopItem>>(this,false) {
                    @Override
                    protected void _onNext(PageInfo<ShopItem> pageInfo) {
                        total = (int) pageInfo.getTotal();
                        hasNext = pageInfo.isHasNextPage();
                        shops = pageInfo.getList();
                        adapter.setData(shops);
                        rlRefresh.endRefreshing();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        curPage = prevPage;
                        // hasNext is restored only when a list exists, so load-more stays off
                        // until a first page has arrived.
                        hasNext = shops != null && prevHasNext;
                        rlRefresh.endRefreshing();
                        showToast(message);
                    }
                },lifecycleSubject);
    }

    private void getMore(){
        // hasNext stays false until the reply, which blocks a second load-more; curPage moves
        // forward first so the request asks for the next page.
        hasNext = false;
        curPage += 1;
        HttpUtil.getInstance().toSubscribe(Api.getGroupService()
                        .getShops(activityId,curPage,pageSize,lat,lng),
                new ProgressSubscriber<PageInfo<ShopItem>>(this,false) {
                    @Override
                    protected void _onNext(PageInfo<ShopItem> pageInfo) {
                        total = (int) pageInfo.getTotal();
                        hasNext = pageInfo.isHasNextPage();
                        shops.addAll(pageInfo.getList());
                        adapter.notifyDataSetChanged();
                        rlRefresh.endLoadingMore();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // Goes back to the last loaded page and allows load-more again, so the
                        // same page can be retried.
                        curPage -= 1;
                        hasNext = true;
                        rlRefresh.endLoadingMore();
                        showToast(message);
                    }
                },lifecycleSubject);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getShops();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the refresh layout that loading has started, so its footer stays
        // until endLoadingMore is called.
        boolean flag = false;
        if(!hasNext){
            // The toast appears only when more than pageSize rows are loaded. With pageSize 10, 12
            // shops show it, while a single short page shows nothing.
            if(shops != null && shops.size() > pageSize) Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
        }else{
            getMore();
            flag = true;
        }
        return flag;
    }
}
