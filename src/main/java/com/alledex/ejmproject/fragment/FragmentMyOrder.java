/*
 * Shows one tab of orders, filtered by a status code passed in through newInstance, in a list with
 * pull-to-refresh and load-more. A refresh or first load resets paging to page one and replaces
 * the list; load-more requests the next page and appends it. hasNext, curPage and total are shared
 * between the two request paths and the load-more callback, which checks hasNext before requesting
 * anything. Tapping an order opens its detail screen with the same status code.
 */
package com.alledex.ejmproject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.OrderDetailActivity;
import com.alledex.ejmproject.adapter.MyOrderAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.Order;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyOrder extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {

    /**
     * Key under which newInstance stores the status in the arguments and onCreate reads it back.
     */
    private static final String ORDER_STATUS = "orderStatus";
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlFound;
    @BindView(R.id.lv_order)
    ListView lvOrder;
    private Context mContext;

    private MyOrderAdapter mAdapter;
    private int orderStatus;
    private List<Order> orderList = new ArrayList<>();

    public FragmentMyOrder() {
    }

    /**
     * The status travels in the arguments bundle rather than a field, so the framework restores it
     * when it recreates the fragment.
     */
    public static FragmentMyOrder newInstance(int orderStatus) {
        FragmentMyOrder fragment = new FragmentMyOrder();
        Bundle args = new Bundle();
        args.putInt(ORDER_STATUS, orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments orderStatus keeps its default 0, and a bundle lacking the key also
            // yields 0.
            orderStatus = getArguments().getInt(ORDER_STATUS, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        //        初始化刷新控件
        initRefreshLayout();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    /**
     * Paging state: curPage is 1-based, pageSize is fixed at 18, and hasNext turns false once
     * curPage * pageSize reaches total.
     */
    private boolean hasNext = true;
    private Integer curPage = 1;
    private Integer pageSize = 18;
    private Integer total = 0;

    //    初始化刷新控件
    private void initRefreshLayout() {
        // The fragment itself receives the refresh and load-more callbacks.
        rlFound.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        rlFound.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    private void initView() {
        mAdapter = new MyOrderAdapter(mContext, orderStatus);
        lvOrder.setAdapter(mAdapter);
        // The adapter gets the empty orderList first, so the list view has data before the first
        // response.
        mAdapter.setData(orderList);
        lvOrder.setOnItemClickListener(this);
        getAllOrderList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getAllOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no page left, the toast shows only once more than one page, over 18 orders, is
        // loaded. Returning false reports that no request was started.
        if (!hasNext) {
            if (orderList.size() > pageSize) {
                Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        getMoreData();
        return true;
    }

    //    获取所有订单列表
    private void getAllOrderList() {
        // A refresh always restarts at page 1 and re-enables load-more before asking for data.
        hasNext = true;
        curPage = 1;
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getAllOrderList(curPage, pageSize, orderStatus), new ProgressSubscriber<PageBean<Order>>(mContext, false) {
            // Example: total 40 with page size 18 gives 18 < 40 after page 1, so hasNext stays
            // true; after page 3, 54 >= 40 turns it false.
            @Override
            protected void _onNext(PageBean<Order> data) {
//                总条数
                total = data.getTotalCount();
                //               判断是否还有数据，总条数小于等于当前页数*页面数量，则认为没有更多数据
                if (curPage * pageSize >= total) {
                    //                没有更多数据，禁用加载更多
                    hasNext = false;
                }
                // The fresh page replaces orderList, so getMoreData later appends to this new
                // list.
                orderList = data.getDataList();
                mAdapter.setData(orderList);
                rlFound.endRefreshing();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
                rlFound.endRefreshing();
            }
        }, lifecycleSubject);
    }

    private void getMoreData() {
        // curPage moves forward before the request so the response check uses the page just
        // fetched. The error path steps it back so a retry asks for the same page.
        curPage += 1;
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getAllOrderList(curPage, pageSize, orderStatus), new ProgressSubscriber<PageBean<Order>>(mContext, false) {
            @Override
            protected void _onNext(PageBean<Order> data) {
//                总条数
                total = data.getTotalCount();
                //               判断是否还有数据，总条数小于等于当前页数*页面数量，则认为没有更多数据
                if (curPage * pageSize >= total) {
                    //                没有更多数据，禁用加载更多
                    hasNext = false;
                }
                // Appends to the list last passed to setData and then only notifies the adapter
                // instead of calling setData again.
                orderList.addAll(data.getDataList());
                mAdapter.notifyDataSetChanged();
                rlFound.endLoadingMore();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
                curPage -= 1;
                rlFound.endLoadingMore();
            }
        }, lifecycleSubject);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i indexes orderList, the list the adapter was given, so it maps to the tapped row.
        OrderDetailActivity.actionStart(mContext, orderStatus, orderList.get(i).getcOrderId());
    }
}
