/*
 * Shows brands in a three-column grid, loaded page by page from the server with the device's
 * coordinates, with pull-to-refresh and load-more driven by BGARefreshLayout. The first location
 * fix triggers the first load. After that, getData runs on pull-down and restarts from page one,
 * while getMoreData appends the next page. curPage, hasNext and total are shared by both loads and
 * by the load-more callback: getData resets them, each response recomputes hasNext, and a failed
 * page load rolls curPage back. brands holds the rows shown and is indexed by position on item
 * click.
 */
package com.alledex.ejmproject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.alledex.ejmproject.activity.BrandDetailActivity;
import com.alledex.ejmproject.adapter.BrandAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.brand.Brand;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class FragmentBrand extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rv_brand)
    RecyclerView rvBrand;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    private Context mContext;
    private BrandAdapter mAdapter;
    private List<Brand> brands = new ArrayList<>();

    //上拉
    private boolean hasNext = true;
    /**
     * 1-based number of the last page requested; getMoreData increments it before sending.
     */
    private Integer curPage = 1;
    /**
     * Used both as the request size and in the load-more check that decides whether to show the
     * no-more-data toast.
     */
    private Integer pageSize = 18;
    private Integer total = 0;
    //定位
    private  LocationClient mLocationClient;
    private Double lng=0.0;//经度
    private Double lat=0.0;//纬度
    /**
     * 0 until getData first runs; the location listener loads data only while it is 0, so only the
     * first fix triggers a load.
     */
    private int flag=0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand, container, false);
        ButterKnife.bind(this, view);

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
        // initView creates a new client each time the view is created, and it is stopped here when
        // that view goes away.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroyView();
    }

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);

        rvBrand.setLayoutManager(layoutManager);
        mAdapter = new BrandAdapter(rvBrand);
        rvBrand.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                //跳转品牌详情
                BrandDetailActivity.actionStart(mContext,brands.get(position).getcTsbiId());
            }
        });

        mAdapter.setData(brands);
        //定位
        initLocation();

    }

    private void initLocation() {
        mLocationClient =  new LocationClient(mContext);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        //设置locationClientOption
        mLocationClient.setLocOption(option);
        //注册LocationListener监听器
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                lat = bdLocation.getLatitude();
                lng = bdLocation.getLongitude();
                // Later fixes still update lat and lng, which pull-down and load-more requests
                // then send.
                if(flag ==0){
                    getData();
                }

            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {
                Log.d("location:",i+":"+s);

            }
        });
        //开启定位
        mLocationClient.start();

    }

    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    /**
     * 获取数据
     */
    private void getData() {
        // flag is set before the request, so a fix arriving while it is in flight does not start
        // another first load.
        flag=1;
        hasNext = true;
        curPage = 1;
        HttpUtil.getInstance().toSubscribe(Api.getBrandService().getBrandList(lng, lat, curPage, pageSize),
                new ProgressSubscriber<PageBean<Brand>>(mContext, false) {
                    @Override
                    protected void _onNext(PageBean<Brand> data) {
                        total = data.getTotalCount();
                        // With 40 total, page 1 gives 18 < 40, so more remain; page 3 gives 54 >=
                        // 40 and hasNext becomes false.
                        if(curPage*pageSize>=total){
                            hasNext = false;
                        }
                        // The page list replaces brands, so a refresh drops every earlier page.
                        brands = data.getDataList();
                        mAdapter.setData(brands);

                        rlRefresh.endRefreshing();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        rlRefresh.endRefreshing();
                        showToast(message);
                    }
                }
        , lifecycleSubject);
    }

    /**
     * 获取更多数据
     */
    private void getMoreData() {
        // Incremented before the request so the response check uses the page just fetched; the
        // error path undoes it.
        curPage++;
        HttpUtil.getInstance().toSubscribe(Api.getBrandService().getBrandList(lng, lat, curPage, pageSize),
                new ProgressSubscriber<PageBean<Brand>>(mContext, false) {
                    @Override
                    protected void _onNext(PageBean<Brand> data) {
                        total = data.getTotalCount();
                        if(curPage*pageSize>=total){
                            hasNext = false;
                        }
                        // Rows are appended to brands, the list last passed to mAdapter.setData,
                        // and the adapter is then notified instead of being given a new list.
                        brands.addAll(data.getDataList());
                        mAdapter.notifyDataSetChanged();

                        rlRefresh.endLoadingMore();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // Rolling back lets the next load-more request the same page again.
                        curPage--;
                        rlRefresh.endLoadingMore();
                        showToast(message);
                    }
                }
                , lifecycleSubject);
    }

    /**
      * 进行下拉刷新
      */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getData();
    }

    /**
     * 上拉加载
     *
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns true only when a page request was started. With no next page it returns false
        // either way, and it toasts only when more than 18 rows are loaded. For example, 18 rows
        // with hasNext false gives no toast.
        if(!hasNext){
            if (brands.size() > pageSize) {
                Toast.makeText(mContext,"没有更多数据", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            getMoreData();
            return true;
        }
        return false;

    }
}
