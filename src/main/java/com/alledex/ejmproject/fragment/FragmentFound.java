/*
 * Lists shops from the shop service one page at a time, ordered by the sort code picked in a
 * spinner and by the device position from the Baidu location SDK. onCreateView binds views and
 * wires the refresh layout; onActivityCreated builds the adapter and spinner and then starts
 * location, and the first fix, while total is still 0, loads page 1. Pull-down and sort changes
 * call getData, which resets paging and replaces mList; pull-up calls getMoreData, which appends
 * the next page to mList. curPage, total, hasNext, sort, lat and lng are shared by the callbacks
 * and both loaders.
 */
package com.alledex.ejmproject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.FoundMapActivity;
import com.alledex.ejmproject.activity.SearchActivity;
import com.alledex.ejmproject.activity.ShopDetailActivity;
import com.alledex.ejmproject.adapter.ShopItemAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.shop.ShopItem;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * @Decription: 发现内容fragment
 */

public class FragmentFound extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlFound;
    @BindView(R.id.lv_found)
    ListView lvFound;
    @BindView(R.id.rl_sort)
    RelativeLayout rlSort;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.sp_sort)
    MaterialSpinner spSort;

    private Context mContext;
    private ShopItemAdapter mAdapter;
    private ArrayList<String> sortList;// 排序项列表
    private List<ShopItem> mList;
    private LocationClient mLocationClient;
    private String city;// 位置

    private int curPage = 1;
    private int pageSize = 10;
    /**
     * Besides the paging check, total doubles as a not-yet-loaded marker: the location listener
     * only triggers getData while it is still 0.
     */
    private int total = 0;// 记录条目总数
    /**
     * getData sets this back to true, and each successful response clears it once curPage *
     * pageSize reaches total.
     */
    private boolean hasNext = true;// 分页由上拉控件控制，所以需要判断是否有更多的数据可供分页，默认有。
    /**
     * Sort code sent to the server (ShopService: 1 nearest, 2 best rated, 3 lowest price). Spinner
     * position 0 maps to 3, 1 (评价最好) to 2 and 2 (距离优先) to 1.
     */
    private int sort = 3;// 默认智能排序
    /**
     * Sent as the distance argument of every list request; being final, it never changes.
     */
    private final float distance = 1000000000;
    /**
     * lng and lat stay 0.0 until the first fix, so a refresh or sort change made before then sends
     * these zeros.
     */
    private Double lng = 0.0;// 经度
    private Double lat = 0.0;// 纬度

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_found, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // Views must already be bound here, because initRefreshLayout uses rlFound.
        initRefreshLayout();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs after the views were bound in onCreateView; it also starts location, so
        // the first load follows this call.
        initView();
    }

    /**
     * 初始化定位sdk
     */
    private void initLocation() {
        // 定位初始化
        mLocationClient = new LocationClient(mContext);

        // 配置定位sdk选项
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        mLocationClient.setLocOption(option);

        // 注册定位监听
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A fix can arrive after the fragment has been detached; with no activity there is
                // nothing to post to, so the fix is dropped.
                if (getActivity() == null) {
                    return;
                }
                city = bdLocation.getCity();
                // The listener is not relied on to run on the main thread, so the city label is
                // updated through the activity's UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCity.setText(city);
                    }
                });
                // Coordinates are stored before getData so that the first request already uses
                // this fix.
                lat = bdLocation.getLatitude();
                lng = bdLocation.getLongitude();
                // Reload only while nothing has been counted yet; once a page with a nonzero total
                // has arrived, later fixes just update the city and coordinates.
                if (total == 0) {
                    getData();
                }
            }

            @Override
            public void onConnectHotSpotMessage(String message, int i) {
                Log.d("location:", i + ":" + message);
            }
        });

        // 开始定位sdk
        mLocationClient.start();

    }

    @Override
    public void onDestroyView() {
        // The client is null if initView never ran; stopping it keeps further fixes from arriving
        // after the views are gone.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroyView();
    }

    private void initRefreshLayout() {
        // Pull-down and pull-up on this layout call onBGARefreshLayoutBeginRefreshing and
        // onBGARefreshLayoutBeginLoadingMore below.
        rlFound.setDelegate(this);
        // The true argument enables the load-more footer that the pull-up path through getMoreData
        // relies on.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        rlFound.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    /**
     * 初始化页面
     */
    private void initView() {
        mAdapter = new ShopItemAdapter(mContext);// 定义适配器，并绑定数据
        lvFound.setAdapter(mAdapter);// 绑定适配器
        lvFound.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from mList, the list last handed to the adapter or appended to, so the row
                // position picks the matching shop id and name.
                ShopDetailActivity.actionStart(mContext, mList.get(position).getcTsId(), mList.get(position).getcShopName());
            }
        });
        // mList has not been loaded yet at this point; getData installs the real list later.
        mAdapter.setData(mList);
        sortList = new ArrayList<>();
        sortList.add("智能排序");
        sortList.add("评价最好");
        sortList.add("距离优先");
        spSort.setItems(sortList);
         /* 设置监听事件，获取MaterialSpinner当前选中的item*/
        spSort.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                int code = position == 0 ? 3 : 3 - position;
                // Reload only when the code changes, so picking the current entry again sends no
                // request; a new sort always restarts from page 1.
                if (code != sort) {
                    sort = code;
                    getData();
                }
            }
        });

        // 初始化定位sdk
        initLocation();
    }

    private void getData() {
        // Every fresh load starts over at page 1 and assumes more pages exist until the response
        // says otherwise.
        hasNext = true;
        curPage = 1;
        HttpUtil.getInstance().toSubscribe(Api.getShopService().foundShopList(distance, sort, lng, lat, curPage, pageSize),
                new ProgressSubscriber<PageBean<ShopItem>>(mContext, false) {
                    @Override
                    protected void _onNext(PageBean<ShopItem> data) {
                        total = data.getTotalCount();// 获取总数
                        // For pageSize 10 and total 25, page 1 gives 10 < 25 so hasNext stays
                        // true, while page 3 gives 30 >= 25 and clears it; a total of 0 clears it
                        // on page 1.
                        if (curPage * pageSize >= total) {// 判断是否有更多
                            hasNext = false;
                        }
                        // The list is replaced, not merged; getMoreData later appends to this same
                        // object.
                        mList = data.getDataList();
                        mAdapter.setData(mList);
                        // The pull-down indicator is ended on both success and error, so it does
                        // not keep spinning.
                        rlFound.endRefreshing();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        rlFound.endRefreshing();
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    private void getMoreData() {
        // Advanced before the request so that it asks for the next page; _onError steps it back.
        curPage++;
        HttpUtil.getInstance().toSubscribe(Api.getShopService().foundShopList(distance, sort, lng, lat, curPage, pageSize),
                new ProgressSubscriber<PageBean<ShopItem>>(mContext, false) {
                    @Override
                    protected void _onNext(PageBean<ShopItem> data) {
                        total = data.getTotalCount();// 获取总数
                        if (curPage * pageSize >= total) {// 判断是否有更多
                            hasNext = false;
                        }
                        // Appends to the list installed by getData and notifies the adapter,
                        // instead of replacing the data.
                        mList.addAll(data.getDataList());
                        mAdapter.notifyDataSetChanged();// 提醒适配器刷新数据
                        rlFound.endLoadingMore();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // Undoing the increment lets the next pull-up ask for the same page again
                        // instead of skipping it.
                        curPage--;
                        rlFound.endLoadingMore();
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * 点击事件：选择位置、开启地图模式
     */
    @OnClick(R.id.iv_location)
    public void location() {
        FoundMapActivity.actionStart(mContext, null);
    }

    /**
     * 点击事件：搜索
     */
    @OnClick(R.id.iv_search)
    public void clickSearch() {
        startActivity(SearchActivity.class);
    }

    /**************
     * 刷新控件回调
     **************/
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always reloads page 1 with the current sort and coordinates.
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load was started; returning true leaves
        // the footer showing until getMoreData calls endLoadingMore.
        if (!hasNext) {
            // The toast appears only when more than one page is shown: with pageSize 10, a list of
            // 10 rows ends silently, while 11 or more shows it.
            if (mList.size() > pageSize) {// 当有数据才提示已经到底
                Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else {
            getMoreData();
            return true;
        }
    }
}
