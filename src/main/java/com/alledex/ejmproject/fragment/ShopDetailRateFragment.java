/*
 * Shows one shop's ratings (three sub-scores plus an overall star rating) and a paged comment
 * list. onCreate reads the shop id from the arguments, onCreateView binds the views and sets up
 * the refresh layout, and onActivityCreated then fires the rating request and the first comment
 * page. Further pages load only through pull-up: a scroll listener that reaches the bottom starts
 * load-more, the delegate callback checks hasNext, and getMoreData appends the next page. curPage,
 * hasNext, totalSize and commentList are shared between the first-page and next-page responses.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.ShopCommentRVAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.shop.ShopComment;
import com.alledex.ejmproject.bean.shop.ShopRate;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.view.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * desc: 店铺详情-评价
 */
public class ShopDetailRateFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private Context mContext;

    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_environment)
    TextView tvEnvironment;
    @BindView(R.id.rb_point)
    MaterialRatingBar rbPoint;

    private String shopId;
    /**
     * Replaced wholesale by the first page's list and appended to by later pages; it starts empty
     * so the adapter has a list before any response arrives.
     */
    private List<ShopComment> commentList = new ArrayList<>();

    private ShopCommentRVAdapter mAdapter;//自定义适配器

    //请求服务器接口
    private Integer curPage = 1;//当前页数
    /**
     * With 100 per page, load-more only comes into play when the server reports more than 100
     * comments.
     */
    private Integer pageSize = 100;//每页请求数量
    private Integer totalSize = 0;//总数量
    /**
     * Cleared once curPage * pageSize reaches totalSize; onBGARefreshLayoutBeginLoadingMore reads
     * it to decide whether to fetch again.
     */
    private boolean hasNext = true;//是否有下一页数据

    public ShopDetailRateFragment() {
    }

    public static ShopDetailRateFragment newInstance(String shopId) {
        ShopDetailRateFragment fragment = new ShopDetailRateFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate, so the id survives fragment
        // recreation.
        args.putString("shopId",shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopId = getArguments().getString("shopId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_detail_rate, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // Runs only after ButterKnife has filled rlRefresh, which it dereferences.
        initRefreshLayout();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here rather than in onCreateView, so the requests start once the host
        // activity exists and mContext is set.
        initView();
    }

    private void initRefreshLayout() {
        // 为BGARefreshLayout设置代理
        rlRefresh.setDelegate(this);
        // Only pull-up loading is used, which is why onBGARefreshLayoutBeginRefreshing is left
        // empty.
        rlRefresh.setPullDownRefreshEnable(false);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvComment.setLayoutManager(layoutManager);
        rvComment.setNestedScrollingEnabled(false);
        ListItemDecoration decoration = new ListItemDecoration();
        rvComment.addItemDecoration(decoration);
        mAdapter = new ShopCommentRVAdapter(rvComment);
        rvComment.setAdapter(mAdapter);
        mAdapter.setData(commentList);
        // Zero placeholders are shown until the rating response replaces them.
        tvSkill.setText(String.format(getString(R.string.rate_skill), "0"));
        tvService.setText(String.format(getString(R.string.rate_service), "0"));
        tvEnvironment.setText(String.format(getString(R.string.rate_environment), "0"));

        // 查询店铺评价
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getShopRate(shopId),
                new ProgressSubscriber<ShopRate>(mContext, false) {
                    @Override
                    protected void _onNext(ShopRate data) {
                        if (data != null) {
                            // Each sub-score overwrites its placeholder only when present, so a
                            // missing score keeps showing 0.
                            if (data.getSkillPoint() != null) {
                                tvSkill.setText(String.format(getString(R.string.rate_skill), data.getSkillPoint()));
                            }
                            if (data.getAttitudePoint() != null) {
                                tvService.setText(String.format(getString(R.string.rate_service), data.getAttitudePoint()));
                            }
                            if (data.getEnvironmentPoint() != null) {
                                tvEnvironment.setText(String.format(getString(R.string.rate_environment), data.getEnvironmentPoint()));
                            }
                            // The overall score is converted to float because the rating bar takes
                            // a float.
                            float rate = data.getTotalScore().floatValue();
                            rbPoint.setRating(rate);
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);

        getCommentData();
    }

    /**
     * 查询评论列表
     */
    private void getCommentData() {
        // Resets paging so this always fetches page 1 and re-enables load-more.
        hasNext = true;
        curPage = 1;
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getShopCommentList(shopId,curPage, pageSize),
                new ProgressSubscriber<PageBean<ShopComment>>(mContext, false) {
                    @Override
                    protected void _onNext(PageBean<ShopComment> data) {
                        totalSize = data.getTotalCount();
                        // Example: with pageSize 100 and totalSize 250, page 1 gives 100 < 250 so
                        // hasNext stays true, and page 3 gives 300 >= 250 and clears it. With
                        // totalSize 40 it is cleared on page 1.
                        if (curPage * pageSize >= totalSize) {
                            hasNext = false;
                        }
                        commentList = data.getDataList();
                        mAdapter.setData(commentList);

                        // 自定义上拉加载更多视图
                        if (totalSize > pageSize) {
                            BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
                            rlRefresh.setRefreshViewHolder(refreshViewHolder);
                            refreshViewHolder.setLoadingMoreText("加载中");
                            rlRefresh.addView(refreshViewHolder.getLoadMoreFooterView(), rlRefresh.getChildCount());

                            //当RecyclerView滑动到底部后，上拉加载更多可用
                            rvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    //newState:  0 不滚动、 1 正在被拖动、 2 由于惯性滚动
                                    if (newState == 0 || newState == 2) {
                                        if (rlRefresh.shouldHandleRecyclerViewLoadingMore(rvComment)) {
                                            // The layout then calls
                                            // onBGARefreshLayoutBeginLoadingMore on the delegate
                                            // set in initRefreshLayout.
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
                }, lifecycleSubject);
    }

    /**
     * 加载更多数据
     */
    private void getMoreData() {
        // Incremented before the request so the hasNext check in the response uses the page just
        // fetched.
        curPage++;
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getShopCommentList(shopId,curPage, pageSize),
                new ProgressSubscriber<PageBean<ShopComment>>(mContext, false) {
                    @Override
                    protected void _onNext(PageBean<ShopComment> data) {
                        totalSize = data.getTotalCount();
                        if (curPage * pageSize >= totalSize) {
                            hasNext = false;
                        }
                        // Appends to the list last handed to the adapter in getCommentData, then
                        // notifies the adapter instead of handing it a new list.
                        commentList.addAll(data.getDataList());
                        mAdapter.notifyDataSetChanged();
                        // Ends the footer's loading state so the next scroll to the bottom can
                        // start another load.
                        rlRefresh.endLoadingMore();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // Rolls the page back so the next attempt asks for the same page again.
                        curPage--;
                        rlRefresh.endLoadingMore();
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout no load began; returning true keeps the footer loading
        // until getMoreData calls endLoadingMore.
        if (!hasNext) {
            // The notice appears only once more than one page's worth is loaded, e.g. after 150
            // comments but not after 40.
            if (commentList.size() > pageSize) {
                Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else {
            getMoreData();
            return true;
        }
    }
}
