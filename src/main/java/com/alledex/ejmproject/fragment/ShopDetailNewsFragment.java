/*
 * Lists a shop's news articles ten per page for the shop id handed to newInstance, and opens the
 * detail screen for a tapped item. Pull-down refresh is turned off, and the first page loads once
 * from onActivityCreated. Only when the server's total exceeds one page does the first response
 * add a load-more footer and a scroll listener. At the end of the list that listener calls
 * beginLoadingMore, which reaches onBGARefreshLayoutBeginLoadingMore and then getMoreData.
 * curPage, hasNext and newsList are shared between the two response paths.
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

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.NewsDetailActivity;
import com.alledex.ejmproject.adapter.ShopNewsAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.shop.ShopNews;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情 - 新闻列表
 */
public class ShopDetailNewsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate  {

    /**
     * Key under which newInstance stores the shop id and onCreate reads it back.
     */
    private static final String ARG_SHOP_ID = "shopId";

    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    private Context mContext;

    private List<ShopNews> newsList = new ArrayList<>();
    private ShopNewsAdapter mAdapter;
    /**
     * Stays null when the fragment has no arguments, and is then sent as is with every request.
     */
    private String shopId;
    /**
     * curPage and totalSize decide hasNext: with totalSize 25, page 1 gives 10 < 25 and page 2
     * gives 20 < 25, while page 3 gives 30 >= 25.
     */
    private Integer curPage = 1;
    private Integer pageSize = 10;
    private Integer totalSize = 0;
    private boolean hasNext = true;

    /**
     * Passing the id through the arguments bundle lets Android restore it when it recreates the
     * fragment.
     */
    public static ShopDetailNewsFragment newInstance(String shopId) {
        ShopDetailNewsFragment fragment = new ShopDetailNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOP_ID, shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopId = getArguments().getString(ARG_SHOP_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shop_detail_news, container, false);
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

    private void initRefreshLayout(){
        rlRefresh.setDelegate(this);
        // Only load-more is used, which is why onBGARefreshLayoutBeginRefreshing is empty.
        rlRefresh.setPullDownRefreshEnable(false);
    }

    private void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(linearLayoutManager);

        mAdapter = new ShopNewsAdapter(rvNews);
        // Gives the adapter the empty list at first so it has data before the first response.
        mAdapter.setData(newsList);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Reads the newsList field at click time, so it indexes into whichever list the
                // latest response installed.
                NewsDetailActivity.actionStart(mContext,newsList.get(position).getcTcpId(), 1);
            }
        });
        rvNews.setAdapter(mAdapter);
        getData();
    }

    private void getData(){
        // Reset so that the first-page request always starts from page 1.
        hasNext = true;
        curPage = 1;

        HttpUtil.getInstance().toSubscribe(Api.getShopService().getShopNewsList(shopId, curPage, pageSize),
                new ProgressSubscriber<PageBean<ShopNews>>(mContext,false) {
                    @Override
                    protected void _onNext(PageBean<ShopNews> data) {
                        // A null page or list leaves everything unchanged: hasNext stays true and
                        // no footer is added.
                        if (data == null || data.getDataList() == null){
                            return;
                        }
                        totalSize = data.getTotalCount();
                        if (curPage * pageSize >= totalSize){
                            hasNext = false;
                        }
                        // Replaced rather than merged; the click listener and load-more both read
                        // this field, so they follow the new list.
                        newsList = data.getDataList();
                        mAdapter.setData(newsList);

                        // The footer is set up only when more than one page exists; a total of
                        // exactly 10 adds no footer and no scroll listener.
                        if (totalSize > pageSize){
                            BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
                            rlRefresh.setRefreshViewHolder(refreshViewHolder);
                            refreshViewHolder.setLoadingMoreText("加载中");
                            // Inserted as the layout's last child so the footer sits below the
                            // list.
                            rlRefresh.addView(refreshViewHolder.getLoadMoreFooterView(),rlRefresh.getChildCount());

                            rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    // Checks only when scrolling has stopped or is settling, then
                                    // asks the layout whether the list is ready to load more.
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                                        //触发加载更多
                                        if (rlRefresh.shouldHandleRecyclerViewLoadingMore(rvNews)) {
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

    private void getMoreData(){
        // Advanced before the request, and rolled back on error so a later attempt asks for the
        // same page again.
        curPage++;

        HttpUtil.getInstance().toSubscribe(Api.getShopService().getShopNewsList(shopId, curPage, pageSize),
                new ProgressSubscriber<PageBean<ShopNews>>(mContext,false) {
                    @Override
                    protected void _onNext(PageBean<ShopNews> data) {
                        // Unlike getData, this path has no null check on the page or its list.
                        totalSize = data.getTotalCount();
                        if (curPage * pageSize >= totalSize){
                            hasNext = false;
                        }
                        // Appends the new page to the current list, then redraws the adapter.
                        newsList.addAll(data.getDataList());
                        mAdapter.notifyDataSetChanged();
                        rlRefresh.endLoadingMore();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        curPage--;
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
        // When there is no next page the layout stays idle; the toast shows only once more than
        // ten items are listed.
        if (!hasNext) {
            if (newsList.size() > pageSize) {
                Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else {
            // Returning true keeps the layout loading until getMoreData calls endLoadingMore on
            // success or error.
            getMoreData();
            return true;
        }
    }
}
