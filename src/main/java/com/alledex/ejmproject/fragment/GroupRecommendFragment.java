/*
 * Lists group recommendations in a one-column grid, with pull-to-refresh and load-more, fetching
 * pages of 18 from the setting service's getGroupRecomList. onCreateView binds the views and wires
 * the refresh layout, onActivityCreated sets up the RecyclerView and loads page 1, and the two
 * delegate methods at the end start a reload or fetch the next page. A first-page load also
 * reports the total count to an optional listener and saves it under the preference key groupnum,
 * while later pages only append rows. curPage, hasNext and mlist are shared by the first-page and
 * next-page requests.
 */
package com.alledex.ejmproject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alledex.ejmproject.adapter.GroupRecommendAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.setting.GroupRecommend;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.SharedPreConfig;

import java.util.ArrayList;
import java.util.List;

public class GroupRecommendFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rv_group_recommend)
    RecyclerView rvGroupRecommend;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    private GroupRecommendAdapter mAdapter;

    private List<GroupRecommend> mlist = new ArrayList<>();
    private Context mContext;
    private boolean hasNext = true;
    /**
     * A boxed Integer; the arithmetic below unboxes it, and curPage++ boxes it again.
     */
    private Integer curPage = 1;
    private Integer pageSize = 18;
    /**
     * Total row count from the most recent response.
     */
    private Integer total = 0;
    /**
     * Optional; while it is null, first-page totals are only written to preferences.
     */
    private RewardDetailShopFragment.OnDataLoadedListener onDataLoadedListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_recommend, container, false);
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

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    private void initView() {
        // A GridLayoutManager with a span count of 1 lays the items out in a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        rvGroupRecommend.setLayoutManager(layoutManager);
        mAdapter = new GroupRecommendAdapter(rvGroupRecommend);
        rvGroupRecommend.setAdapter(mAdapter);

        getGroupRecommendList();
    }

    /**
     * Resets paging and replaces the list; a pull-down refresh takes this path too.
     */
    private void getGroupRecommendList() {
        hasNext = true;
        curPage = 1;
        HttpUtil.getInstance()
                .toSubscribe(Api.getSettingService().getGroupRecomList(curPage, pageSize), new ProgressSubscriber<PageBean<GroupRecommend>>(mContext, false) {

                    @Override
                    protected void _onNext(PageBean<GroupRecommend> groupRecommendPageBean) {
                        total = groupRecommendPageBean.getTotalCount();

                        // Only first-page responses reach the listener, so its count updates on
                        // refresh but not on load-more.
                        if (onDataLoadedListener != null) {
                            onDataLoadedListener.onLoad(total);
                        }

                        // The total is stored as a string, e.g. 40 becomes "40".
                        SharedPreConfig.getInstance().setValueByKey(mContext, "groupnum", String.valueOf(total));

                        // With pageSize 18 and a total of 40, pages 1 and 2 give 18 and 36, both
                        // below 40; page 3 gives 54 and clears hasNext.
                        if (curPage * pageSize >= total) {
                            hasNext = false;
                        }

                        mlist = groupRecommendPageBean.getDataList();
                        // getMoreData later appends to this same mlist object and then calls
                        // notifyDataSetChanged.
                        mAdapter.setData(mlist);
                        rlRefresh.endRefreshing();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // The refresh indicator is stopped on failure as well.
                        rlRefresh.endRefreshing();
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    private void getMoreData() {
        // curPage advances before the request is sent, and _onError steps it back.
        curPage++;
        HttpUtil.getInstance()
                .toSubscribe(Api.getSettingService().getGroupRecomList(curPage, pageSize), new ProgressSubscriber<PageBean<GroupRecommend>>(mContext, false) {
                    @Override
                    protected void _onNext(PageBean<GroupRecommend> groupRecommendPageBean) {
                        total = groupRecommendPageBean.getTotalCount();

                        if (curPage * pageSize >= total) {
                            hasNext = false;
                        }

                        mlist.addAll(groupRecommendPageBean.getDataList());

                        mAdapter.notifyDataSetChanged();
                        rlRefresh.endLoadingMore();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        curPage--;
                        rlRefresh.endLoadingMore();
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getGroupRecommendList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (hasNext) {
            getMoreData();

            return true;
        } else {
            // The toast shows only when more than one page is loaded, e.g. 20 rows against
            // pageSize 18.
            if (mlist.size() > pageSize) {
                Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
            }

            return false;
        }
    }

    /**
     * Must be set before a first page arrives for that load's count to be delivered.
     */
    public void setOnDataLoadedListener(RewardDetailShopFragment.OnDataLoadedListener onDataLoadedListener) {
        this.onDataLoadedListener = onDataLoadedListener;
    }
}
