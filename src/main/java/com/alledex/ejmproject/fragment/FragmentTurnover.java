/*
 * Shows a list of turnover entries for one type, with pull-to-refresh and load-more, fetched page
 * by page from the manage service's getAllShopInOutMoney call. newInstance stores the type in the
 * arguments and onCreate reads it back. onCreateView binds the views and wires the refresh layout,
 * and onActivityCreated then creates the adapter and loads the first page. getData restarts at
 * page 1 and replaces the list, while getMoreData fetches the next page and appends to it; both
 * share curPage, hasNext and mlist, so a first load must come before any load-more. The date range
 * and keyword are plain fields that setSearchParams sets and the next request reads.
 */
package com.alledex.ejmproject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.SumTurnAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.SumTurnInfo;
import com.alledex.ejmproject.bean.manage.InOutMoneyData;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.IConstant;
import com.alledex.ejmproject.utils.SecurityUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentTurnover extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.lv_turnover)
    ListView lvTurnover;
    private SumTurnAdapter madapter;
    private List<SumTurnInfo> mlist = new ArrayList<>();
    public Context mContext;
    /**
     * 1-based number of the page last requested; getData resets it to 1 and getMoreData moves it
     * on by one.
     */
    private int curPage = 1;
    private int pageSize = 10;
    private int total = 0;
    /**
     * Turns false once curPage * pageSize reaches the total the server reports; the load-more
     * callback checks it before sending another request.
     */
    private boolean hasNext = true;
    private String beginDate;
    private String endDate;
    private String keyword;
    /**
     * Stays 1 when the fragment has no arguments; it is sent as the type parameter of every
     * request.
     */
    private int type = 1;

    /**
     * Puts the type in the arguments bundle so that onCreate can restore it.
     */
    public static FragmentTurnover newInstance(int type) {
        FragmentTurnover fragmentTurnover = new FragmentTurnover();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragmentTurnover.setArguments(bundle);

        return fragmentTurnover;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_turnover, container, false);
        // Fills rlRefresh and lvTurnover, which initRefreshLayout uses right after.
        ButterKnife.bind(this, view);
        // Set before initRefreshLayout, which builds the refresh view holder from this context.
        mContext = getActivity();
        initRefreshLayout();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is built here, after the views exist, because the getData callbacks write
        // into it.
        initView();
    }

    private void initRefreshLayout() {
        // Sends pull-down and load-more gestures to the two delegate methods at the end of this
        // class.
        rlRefresh.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    private void initView() {
        madapter = new SumTurnAdapter(mContext);
        lvTurnover.setAdapter(madapter);

        getData();
    }

    /**
     * Only stores the values; nothing is fetched until getData or a load-more runs, and each value
     * goes into the request as it is.
     */
    public void setSearchParams(String beginDate, String endDate, String keyword) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.keyword = keyword;
    }

    /**
     * Restarts paging at page 1 and, on success, replaces the whole list with the first page.
     */
    public void getData() {
        hasNext = true;
        curPage = 1;
        // Worked out again on each request: 1 when hasRole(IConstant.ROLE_BOSS) holds, otherwise 0.
        int isAll = SecurityUtil.hasRole(IConstant.ROLE_BOSS) ? 1 : 0;
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getAllShopInOutMoney(beginDate, endDate, type, curPage, pageSize, keyword, isAll), new ProgressSubscriber<InOutMoneyData>(mContext, false) {

            @Override
            protected void _onNext(InOutMoneyData inOutMoneyData) {

                total = inOutMoneyData.getPageBean().getTotalCount();

                // With pageSize 10 and a total of 25, page 1 gives 10 < 25, so more rows remain;
                // page 3 gives 30 >= 25 and clears hasNext.
                if (curPage * pageSize >= total) {
                    hasNext = false;
                }

                // mlist now refers to the list from the response, and later pages are appended to
                // that same object.
                mlist = inOutMoneyData.getPageBean().getDataList();
                madapter.setData(mlist);
                madapter.notifyDataSetChanged();
                rlRefresh.endRefreshing();
            }

            @Override
            protected void _onError(Integer code, String message) {
                // The refresh indicator is stopped on failure as well, so the layout does not stay
                // in its refreshing state.
                rlRefresh.endRefreshing();
                showToast(message);
            }
        }, lifecycleSubject);
    }

    private void getMoreData() {
        // curPage advances before the request is sent, and _onError steps it back.
        curPage++;
        int isAll = SecurityUtil.hasRole(IConstant.ROLE_BOSS) ? 1 : 0;

        HttpUtil.getInstance().toSubscribe(Api.getManageService().getAllShopInOutMoney(beginDate, endDate, type, curPage, pageSize, keyword, isAll), new ProgressSubscriber<InOutMoneyData>(mContext, false) {

            @Override
            protected void _onNext(InOutMoneyData inOutMoneyData) {

                total = inOutMoneyData.getPageBean().getTotalCount();

                if (curPage * pageSize >= total) {
                    hasNext = false;
                }
                // Appends the new page and then only notifies the adapter; setData is not called
                // on this path.
                mlist.addAll(inOutMoneyData.getPageBean().getDataList());
                madapter.notifyDataSetChanged();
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
        // A pull-down clears the keyword but keeps the date range, so it reloads page 1 without
        // the text filter.
        keyword = "";
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true starts the layout's loading-more state, which the request callbacks end
        // with endLoadingMore.
        if (hasNext) {
            getMoreData();

            return true;
        } else {
            // The toast appears only when more than one page is loaded, e.g. 15 rows against
            // pageSize 10; a single short page stays silent.
            if (mlist.size() > pageSize) {
                Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
            }

            return false;
        }
    }
}
