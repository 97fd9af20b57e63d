/*
 * Lists the shops of one brand in a RecyclerView, requesting them from the brand service together
 * with the device's coordinates and loading later pages as the user scrolls. onCreateView binds
 * the views and hooks up the refresh layout, then onActivityCreated builds the adapter and starts
 * the location client. The first location fix triggers getData, which loads page 1. If more than
 * one page exists, getData also installs the load-more footer and a scroll listener. Scrolling to
 * the end calls onBGARefreshLayoutBeginLoadingMore, which runs getMoreData while hasNext holds.
 * curPage, hasNext and total are shared by all of these paths.
 */
package com.alledex.ejmproject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.ShopDetailActivity;
import com.alledex.ejmproject.adapter.ShopItemRVAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.shop.ShopItem;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class FragmentItStores extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    /**
     * Used by item clicks to find the shop at a position. getData replaces it with the page-1 list
     * from the response, and getMoreData appends later pages to that same object.
     */
    private List<ShopItem> mList = new ArrayList<>();
    private ShopItemRVAdapter mAdapter;
    private Context mContext;
    private boolean hasNext = true;
    /**
     * 1-based page number sent to the service. getMoreData advances it before each request and
     * steps it back on failure.
     */
    private Integer curPage = 1;
    private Integer pageSize = 18;
    /**
     * Total count reported by the server. It stays 0 until a page-1 response arrives, and the
     * location listener checks it to decide whether to request again.
     */
    private Integer total = 0;
    /**
     * Coordinates from the latest location fix. They are 0.0 only until the first fix, and that
     * fix is also what sends the first request.
     */
    private double lat = 0.0;
    private double lng = 0.0;
    private LocationClient mLocationClient;
    private String brandId;


    /**
     * brandId goes into the arguments Bundle, which the framework keeps when it re-creates the
     * fragment; onCreate reads it back.
     */
    public static FragmentItStores newInstance(String brandId) {
        FragmentItStores fragment = new FragmentItStores();
        Bundle args = new Bundle();
        args.putString("brandId",brandId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            brandId = getArguments().getString("brandId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_itstores, container, false);
        ButterKnife.bind(this, view);
        // mContext must be set before initRefreshLayout and initView use it for the header, the
        // adapter and the location client.
        mContext = getActivity();
        initRefreshLayout();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        // Stops location updates before the views go away. The location listener calls getData,
        // whose callback writes to the adapter and the refresh layout.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroyView();
    }

    private void initLocation() {
        mLocationClient = new LocationClient(mContext);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        //注册监听函数
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // This runs on every fix, not just once. The coordinates are always refreshed, but
                // page 1 is requested only while total is still 0: either no response has arrived
                // yet or the last one reported no shops.
                lat = bdLocation.getLatitude();
                lng = bdLocation.getLongitude();

                if (total == 0){
                    //请求数据
                    getData();
                }
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {

            }
        });
        //启动
        mLocationClient.start();
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        // Only load-more is used. Pull-down refresh is off, so onBGARefreshLayoutBeginRefreshing
        // has nothing to do.
        rlRefresh.setPullDownRefreshEnable(false);
    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvShop.setLayoutManager(layoutManager);
        mAdapter = new ShopItemRVAdapter(rvShop);
        rvShop.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                ShopDetailActivity.actionStart(mContext,mList.get(position).getcTsId(),mList.get(position).getcShopName());
            }
        });

        // Location starts last, after mAdapter exists, because the first fix calls getData and its
        // callback writes into mAdapter.
        initLocation();
    }

    private void getData() {
        // Resets paging to the first page; the response replaces the list instead of being
        // appended.
        hasNext = true;
        curPage = 1;
        HttpUtil.getInstance().toSubscribe(Api.getBrandService()
                .getBrandShopList(brandId, curPage, pageSize,lng,lat), new ProgressSubscriber<PageBean<ShopItem>>(mContext,false) {
            @Override
            protected void _onNext(PageBean<ShopItem> data) {
                total = data.getTotalCount();
                // Example with pageSize 18 and total 40: page 1 gives 18 < 40, page 2 gives 36 <
                // 40, and page 3 gives 54 >= 40, so hasNext turns false after page 3. With a total
                // of 10 it turns false at once.
                if (curPage * pageSize >= total){
                    hasNext = false;
                }
                mList = data.getDataList();
                mAdapter.setData(mList);

                // The footer and scroll listener are added only when a second page exists. With 18
                // or fewer shops, scrolling never starts a load-more.
                if (total > pageSize){
                    BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
                    rlRefresh.setRefreshViewHolder(refreshViewHolder);
                    refreshViewHolder.setLoadingMoreText("加载中");
                    rlRefresh.addView(refreshViewHolder.getLoadMoreFooterView(),rlRefresh.getChildCount());

                    rvShop.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // The check runs both when scrolling stops and while a fling settles.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                                // 只在满足上拉加载更多的条件时开始加载
                                if (rlRefresh.shouldHandleRecyclerViewLoadingMore(rvShop)) {
                                    rlRefresh.beginLoadingMore();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        },lifecycleSubject);
    }

    private void getMoreData() {
        // The page is advanced before the request, so the query and the hasNext check in the
        // callback both use the new page.
        curPage += 1;
        HttpUtil.getInstance().toSubscribe(Api.getBrandService()
                .getBrandShopList(brandId, curPage, pageSize,lng,lat), new ProgressSubscriber<PageBean<ShopItem>>(mContext,false) {
            @Override
            protected void _onNext(PageBean<ShopItem> data) {
                total = data.getTotalCount();
                if (curPage * pageSize >= total){
                    hasNext = false;
                }
                mList.addAll(data.getDataList());
                mAdapter.notifyDataSetChanged();
                // endLoadingMore is called on success and on error, so the footer leaves its
                // loading state either way.
                rlRefresh.endLoadingMore();
            }

            @Override
            protected void _onError(Integer code, String message) {
                // Steps back so that the next load-more asks for the same page again.
                curPage -= 1;
                rlRefresh.endLoadingMore();
                showToast(message);
            }
        },lifecycleSubject);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no page left, nothing is requested and false is returned. The toast appears only
        // when more than one page (over 18 items) has been loaded.
        if(!hasNext) {
            if (mList.size() > pageSize){
                Toast.makeText(mContext,"没有更多数据",Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        // Returning true tells the layout that a load has begun; getMoreData's callbacks end it
        // through endLoadingMore.
        getMoreData();
        return true;
    }

}
