/*
 * Shows a paged list of news items for one brand in a RecyclerView, with pull-down refresh turned
 * off and paging at the bottom. The brand id goes from newInstance through the arguments Bundle
 * into onCreate. onCreateView binds the views and makes this fragment the refresh layout's
 * delegate, and onActivityCreated builds the adapter and asks for page 1. When the layout wants
 * more rows, onBGARefreshLayoutBeginLoadingMore calls getMoreData only while hasNext is true, and
 * each reply is appended to mList. curPage, hasNext and totalSize are shared by the first-page
 * request and the next-page requests.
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
import com.alledex.ejmproject.adapter.BrandNewsAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.brand.BrandNews;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌详情动态页面
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentBranderDynamic#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentBranderDynamic extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Sent with every list request; it stays null if the fragment was created without arguments.
     */
    private String brandId;
    /**
     * Replaced by the first page's list, then grown by each later page; the item click handler
     * indexes into it by adapter position.
     */
    private List<BrandNews> mList = new ArrayList<>();
    private Context mContext;
    private BrandNewsAdapter mAdapter;

    /**
     * One-based number of the page last requested; it is reset to 1 by getData and raised by
     * getMoreData.
     */
    private Integer curPage = 1;
    private Integer pageSize = 10;
    private Integer totalSize  = 0;
    /**
     * Cleared once curPage * pageSize reaches totalSize. With totalSize 25 and pageSize 10, pages
     * 1 and 2 give 10 and 20, which keeps it true, and page 3 gives 30 >= 25, which clears it.
     */
    private boolean hasNext = true;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;

    /**
     * The framework recreates fragments through this constructor, so the brand id is passed
     * through the arguments Bundle instead.
     */
    public FragmentBranderDynamic() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FragmentBranderDynamic
     */
    public static FragmentBranderDynamic newInstance(String brandId) {
        FragmentBranderDynamic fragment = new FragmentBranderDynamic();
        Bundle args = new Bundle();
        // Storing the id in the arguments lets it survive when the fragment is recreated, and
        // onCreate reads it back under the same key.
        args.putString("brandId", brandId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            brandId = getArguments().getString("brandId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_branderdynamic,container,false);
        // Must run before initRefreshLayout, which uses the bound rlRefresh field.
        ButterKnife.bind(this,view);
        // The hosting activity, used for the adapter's layout manager, the subscribers, the detail
        // screen and the toast.
        mContext=getActivity();
        initRefreshLayout();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initRefreshLayout() {
        // Lets the layout call back into this fragment's two delegate methods.
        rlRefresh.setDelegate(this);
        //禁用下拉刷新
        rlRefresh.setPullDownRefreshEnable(false);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        rvNews.setLayoutManager(linearLayoutManager);
        mAdapter=new BrandNewsAdapter(rvNews);
        rvNews.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Looks up the clicked item in mList by position and opens its detail screen with
                // the item's id.
                NewsDetailActivity.actionStart(mContext,mList.get(position).getcTcpId(),0);
            }
        });
        // Runs only after the adapter is attached, because the reply handler writes into mAdapter.
        getData();
    }

    private void getData() {
        // Resets the paging state so the first-page request always asks for page 1.
        hasNext = true;
        curPage = 1;

        HttpUtil.getInstance().toSubscribe(Api.getBrandService().getBrandNewsList(brandId, curPage,pageSize),
                new ProgressSubscriber<PageBean<BrandNews>>(mContext, false) {
                    @Override
                    protected void _onNext(PageBean<BrandNews> data) {
                        totalSize = data.getTotalCount();
                        if (curPage * pageSize >= totalSize)
                            hasNext = false;

                        // The list from the reply becomes mList and is handed to the adapter with
                        // setData.
                        mList = data.getDataList();
                        mAdapter.setData(mList);
                        // The footer and scroll listener are added only when there is more than
                        // one page. With totalSize 8 and pageSize 10 neither is added, so
                        // scrolling never starts loading more.
                        if (totalSize > pageSize){
                            //当数据大于一页时才设置MoreFooterView
                            BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
                            rlRefresh.setRefreshViewHolder(refreshViewHolder);
                            refreshViewHolder.setLoadingMoreText("加载中");
                            // The footer is appended as the last child of the refresh layout.
                            rlRefresh.addView(refreshViewHolder.getLoadMoreFooterView(), rlRefresh.getChildCount());

                            rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    // When scrolling stops or settles and the layout judges the
                                    // list ready to load more, beginLoadingMore starts the load,
                                    // which leads to onBGARefreshLayoutBeginLoadingMore.
                                    if ((newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) && rlRefresh.shouldHandleRecyclerViewLoadingMore(rvNews)) {
                                        rlRefresh.beginLoadingMore();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject
        );
    }

    //获取更多数据
    private void getMoreData(){
        // The page number is raised before the request and lowered again in _onError, so a failed
        // page is asked for again on the next attempt.
        curPage++;
        HttpUtil.getInstance().toSubscribe(Api.getBrandService().getBrandNewsList(brandId, curPage,pageSize),
                new ProgressSubscriber<PageBean<BrandNews>>(mContext, false) {
                    @Override
                    protected void _onNext(PageBean<BrandNews> data) {
                        totalSize = data.getTotalCount();
                        if (curPage * pageSize >= totalSize)
                            hasNext = false;
                        // Appends the new page to the rows already shown and tells the adapter the
                        // data changed.
                        mList.addAll(data.getDataList());
                        mAdapter.notifyDataSetChanged();
                        // Ends the loading state that began when the delegate returned true.
                        rlRefresh.endLoadingMore();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // Rolls back the increment made in getMoreData.
                        curPage--;
                        rlRefresh.endLoadingMore();
                        showToast(message);
                    }
                }, lifecycleSubject
        );
    }

    /**
     * Left empty because pull-down refresh is disabled in initRefreshLayout.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no next page, returning false refuses the load. The toast appears only when more
        // than pageSize items are loaded, so 25 items show it and exactly 10 do not.
        if (!hasNext) {
            if(mList.size()>pageSize) {
                Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else {
            getMoreData();
            // Returning true keeps the layout in its loading state until endLoadingMore runs in
            // either reply handler.
            return true;
        }
    }
}
