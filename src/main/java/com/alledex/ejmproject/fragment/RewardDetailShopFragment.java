/*
 * Shows a one-column list of recommended shops, fetched from the settings service 18 per page,
 * with pull-down reloading page 1 and pull-up appending the next page. onCreateView binds the
 * views and sets up the refresh layout, and onActivityCreated builds the adapter and starts the
 * first fetch. The first-page response also reports the server's total to an optional listener and
 * stores it in shared preferences under "shopnum". Both response paths share curPage, hasNext and
 * mlist, which decide whether the layout may load more.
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

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.RewardDetailShopAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.setting.RecommendShop;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.SharedPreConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 打赏页 - 推荐商户列表
 */
public class RewardDetailShopFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Assigned by ButterKnife.bind in onCreateView and nulled again by the binding's unbind.
     */
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlReward;
    @BindView(R.id.rv_reward)
    RecyclerView rvReward;

    /**
     * Set to the host activity in onCreateView before initRefreshLayout runs, because that method
     * and every request subscriber use it.
     */
    private Context mContext;

    /**
     * Replaced wholesale by each first-page response and grown by each load-more response.
     */
    private List<RecommendShop> mlist = new ArrayList<>();
    private RewardDetailShopAdapter mAdapter;

    /**
     * Cleared once curPage * pageSize reaches total; e.g. total 40 gives 18 < 40 and 36 < 40, then
     * 54 >= 40 on page 3.
     */
    private boolean hasNext = true;
    private Integer curPage = 1;
    private Integer pageSize = 18;
    private Integer total = 0;
    /**
     * Optional, and called only from the first-page response, never on load-more.
     */
    private OnDataLoadedListener onDataLoadedListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("RewardDetailShop","onCreateView");
        View view = inflater.inflate(R.layout.fragment_reward_detail_shop, container, false);
        ButterKnife.bind(this, view);

        // Must come before initRefreshLayout, which passes mContext to the refresh view holder.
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
        rlReward.setDelegate(this);

        // The true argument turns on the holder's load-more footer, so pull-up reaches
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        rlReward.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    private void initView(){
        // A span count of 1 makes the grid a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        rvReward.setLayoutManager(layoutManager);

        mAdapter = new RewardDetailShopAdapter(rvReward);
        rvReward.setAdapter(mAdapter);
        getRecommendOrderList();
    }

    private void getRecommendOrderList(){
        // Reset so that a pull-to-refresh starts paging again from page 1.
        hasNext = true;
        curPage = 1;

        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getRecommendShopList(curPage, pageSize),
                new ProgressSubscriber<PageBean<RecommendShop>>(mContext,false) {
                    @Override
                    protected void _onNext(PageBean<RecommendShop> data) {
                        total = data.getTotalCount();
                        if (onDataLoadedListener != null) onDataLoadedListener.onLoad(total);
                        SharedPreConfig.getInstance().setValueByKey(mContext,"shopnum",String.valueOf(total));
                        if (curPage * pageSize >= total){
                            hasNext = false;
                        }
                        // Replacing the list drops any pages appended earlier by load-more.
                        mlist = data.getDataList();
                        mAdapter.setData(mlist);
                        // Stops the pull-down animation; the error path also does this, so the
                        // layout never stays in refreshing state.
                        rlReward.endRefreshing();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        rlReward.endRefreshing();
                        showToast(message);
                    }
                },lifecycleSubject);
    }

    private void getMoreData(){
        // Advanced before the request so it asks for the next page.
        curPage++;

        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getRecommendShopList(curPage, pageSize),
                new ProgressSubscriber<PageBean<RecommendShop>>(mContext,false) {
                    @Override
                    protected void _onNext(PageBean<RecommendShop> data) {
                        total = data.getTotalCount();
                        // Recomputed against the newest page, so the last page clears hasNext.
                        if (curPage * pageSize >= total)hasNext = false;

                        mlist.addAll(data.getDataList());
                        mAdapter.notifyDataSetChanged();
                        rlReward.endLoadingMore();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // Rolled back so a later load-more asks for the same page again.
                        curPage--;
                        rlReward.endLoadingMore();
                        showToast(message);
                    }
                },lifecycleSubject);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getRecommendOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the layout out of loading-more state; the toast shows only when
        // more than 18 items are listed, so a single short page stays silent.
        if (!hasNext) {
            if (mlist.size() > pageSize) {
                Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else {
            getMoreData();
            // Returning true leaves the layout loading until getMoreData calls endLoadingMore on
            // success or error.
            return true;
        }
    }

    /**
     * Must be set before the first-page response arrives to receive the total.
     */
    public void setOnDataLoadedListener(OnDataLoadedListener onDataLoadedListener) {
        this.onDataLoadedListener = onDataLoadedListener;
    }

    public interface OnDataLoadedListener{
        void onLoad(int total);
    }
}
