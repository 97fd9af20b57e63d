/*
 * Lists the platform account's balance entries page by page in a pull-to-refresh RecyclerView.
 * getBalanceDetail resets to page 1 and replaces the list, and getMoreData appends the next page.
 * Both share curPage, hasNext and total to decide when paging stops. A calendar icon starts
 * DatePickerActivity, and its returned begin and end dates filter later requests until a
 * pull-to-refresh clears them.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.ConsumeDetailAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.setting.BalanceDetail;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细
 */
public class AccountDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv_account_detail)
    RecyclerView rvAccountDetail;

    private ConsumeDetailAdapter mAdapter;
    private Context mContext;
    private List<BalanceDetail> mList = new ArrayList<>();
    /**
     * Paging state shared by the two loaders: curPage is the last requested page, starting at 1,
     * and pageSize is fixed at 18 rows. hasNext turns false once curPage * pageSize reaches total.
     */
    private boolean hasNext = true;
    private Integer curPage = 1;
    private Integer pageSize = 18;
    private Integer total = 0;
    /**
     * Null dates mean no date filter. They are set only from the picker result and cleared on
     * pull-to-refresh.
     */
    private String beginDate = null;
    private String endDate = null;

    private final static int FLAG_PICK_DATE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_account_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext = this;
        setTitleText("平台账户明细");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        setRightImage(ContextCompat.getDrawable(this, R.mipmap.ic_calendar));
        getIvTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择日期
                Intent intent = new Intent(AccountDetailActivity.this, DatePickerActivity.class);
                // The result comes back in onActivityResult, which reads the chosen dates from the
                // extras.
                startActivityForResult(intent, FLAG_PICK_DATE);
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        rvAccountDetail.setLayoutManager(layoutManager);
        mAdapter = new ConsumeDetailAdapter(rvAccountDetail);
        rvAccountDetail.setAdapter(mAdapter);

        initRefreshLayout();
        // Both dates are still null here, so the first page is unfiltered.
        getBalanceDetail();
    }

    private void initRefreshLayout() {
        // 为BGARefreshLayout 设置代理
        rlRefresh.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格    参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);

        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");

    }

    /**
     * 获取第一页数据
     */
    private void getBalanceDetail() {
        // Resetting here lets a refresh or a new date range start from page 1 even after earlier
        // pages were appended.
        hasNext = true;
        curPage = 1;
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getBalanceDetail(curPage, pageSize, beginDate, endDate), new ProgressSubscriber<PageBean<BalanceDetail>>(mContext, false) {
            @Override
            protected void _onNext(PageBean<BalanceDetail> data) {
                total = data.getTotalCount();
                // Example with 40 rows: page 1 gives 18 < 40, so more can load; page 2 gives 36 <
                // 40; page 3 gives 54 >= 40 and sets hasNext false.
                if (curPage * pageSize >= total) {
                    hasNext = false;
                }
                // Replaces the list with page 1. getMoreData later appends to this same mList and
                // only notifies the adapter.
                mList = data.getDataList();
                mAdapter.setData(mList);
                rlRefresh.endRefreshing();
            }

            @Override
            protected void _onError(Integer code, String message) {
                rlRefresh.endRefreshing();
                showToast(message);
            }
        }, lifecycleSubject);
    }

    /**
     * 获取更多数据
     */
    private void getMoreData() {
        // curPage advances before the request and is stepped back if the request fails.
        curPage++;
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getBalanceDetail(curPage, pageSize, beginDate, endDate), new ProgressSubscriber<PageBean<BalanceDetail>>(mContext, false) {
            @Override
            protected void _onNext(PageBean<BalanceDetail> data) {
                total = data.getTotalCount();
                if (curPage * pageSize >= total) {
                    hasNext = false;
                }
                mList.addAll(data.getDataList());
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
        // A pull-to-refresh drops any picked date range before reloading page 1.
        beginDate = null;
        endDate = null;
        getBalanceDetail();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!hasNext) {
            // The toast shows only when more than one page (over 18 rows) is loaded, so a short
            // single-page list ends silently.
            if (mList.size() > pageSize) {
                Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
            }
            // Returning false tells the layout that no loading is under way. Returning true means
            // getMoreData will call endLoadingMore when it finishes.
            return false;
        }
        getMoreData();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with extras changes the filter. A cancelled picker leaves the
        // current dates and list as they are.
        if (data != null && data.getExtras() != null) {
            // 默认值RESULT_CANCELED
            if (resultCode == RESULT_OK) {
                // The keys cTimeBegin and cTimeEnd must match what DatePickerActivity puts in its
                // result; the new range then reloads from page 1.
                beginDate = data.getExtras().getString("cTimeBegin");
                endDate = data.getExtras().getString("cTimeEnd");
                getBalanceDetail();
            }
        }
    }
}
