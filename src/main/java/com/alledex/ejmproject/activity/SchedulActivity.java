/*
 * Lists a shop's schedule entries in a pull-to-refresh list with paged loading; each row can
 * trigger a status change or open its detail screen. Refresh and first load go through getData,
 * which restarts at page 1 and replaces the list. Scrolling to the end calls getMoreData, which
 * appends the next page. curPage, total and hasNext are shared by both paths and decide whether
 * another page is requested. After a successful status change, the list is reloaded from page 1.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.ScheduleAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.ScheduleInfo;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.manage.HandleScheduleParams;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class SchedulActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.lv_schedue)
    ListView lvSchedule;
    @BindView(R.id.rl_schedue)
    BGARefreshLayout rlSchedule;

    List<ScheduleInfo> mList = new ArrayList<>();

    private ScheduleAdapter mAdapter;
    private Context mContext;


    /**
     * Pages are numbered from 1. hasNext becomes false once curPage * pageSize reaches total.
     */
    private int curPage = 1, pageSize = 10, total = 0;
    private boolean hasNext = true;
    private String shopId = null;

    /**
     * The extra key must match the one read in getParam; shopId is then sent with every list
     * request.
     */
    public static void actionStart(Context context, String shopId) {
        Intent intent = new Intent(context, SchedulActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    private void getParam() {
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_schedue);
        ButterKnife.bind(this);
        // mContext is set before initRefreshLayout, which builds the refresh view holder with it.
        // getParam runs before initView because the first request in initView needs shopId.
        mContext = this;
        initRefreshLayout();
        getParam();
        initView();
    }

    private void initRefreshLayout() {
        showTitle();
        setTextColor(getResources().getColor(R.color.color_txt_grey_normal));
        setTitleText(getString(R.string.mine_schedul));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbarTextBlack();

        rlSchedule.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        rlSchedule.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    private void initView() {
        mAdapter = new ScheduleAdapter(mContext);
        lvSchedule.setAdapter(mAdapter);
        mAdapter.setData(mList);
        // Each row's handle action passes a status type and a schedule id, which handleSchedule
        // sends to the server.
        mAdapter.setOnScheduleHandleListener(new ScheduleAdapter.OnScheduleHandleListener() {
            @Override
            public void onHandle(int type, String schedule) {
                handleSchedule(type, schedule);
            }
        });
        lvSchedule.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScheduleInfo scheduleInfo = mList.get(position);
                // Rows are looked up in mList by click position, so mList must hold the same
                // content the adapter shows. The detail screen receives the shop id, the entry's
                // cTsesId as schedule id, and its schedule time as the date string.
                ScheduleDetailActivity.actionStart(SchedulActivity.this, scheduleInfo.getcShopId(), scheduleInfo.getcTsesId(), scheduleInfo.getcScheduleTime());
            }
        });
        getData();
    }


    private void getData() {
        // hasNext is reset before the request, so after a failed refresh, loading more is still
        // allowed.
        hasNext = true;
        curPage = 1;
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getDaysOffList(shopId, curPage, pageSize),
                new ProgressSubscriber<PageBean<ScheduleInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(PageBean<ScheduleInfo> data) {
                        total = data.getTotalCount();
                        // With pageSize 10 and total 23, page 1 gives 10 and page 2 gives 20, both
                        // below 23. Page 3 gives 30, which ends paging.
                        if (curPage * pageSize >= total) {
                            hasNext = false;
                        }
                        // The list is replaced by the new page rather than cleared, and it is
                        // handed to the adapter again so the adapter and click lookups use the
                        // same list.
                        mList = data.getDataList();
                        mAdapter.setData(mList);
                        rlSchedule.endRefreshing();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                        rlSchedule.endRefreshing();
                    }
                }, lifecycleSubject);
    }

    private void getMoreData() {
        // The page is advanced before the request and is rolled back on error.
        curPage++;
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getDaysOffList(shopId, curPage, pageSize),
                new ProgressSubscriber<PageBean<ScheduleInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(PageBean<ScheduleInfo> data) {
                        total = data.getTotalCount();
                        if (curPage * pageSize >= total) {
                            hasNext = false;
                        }
                        // New rows are appended to mList in place, and the adapter is only told
                        // that the data changed.
                        mList.addAll(data.getDataList());
                        mAdapter.notifyDataSetChanged();
                        rlSchedule.endLoadingMore();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                        curPage--;
                        // endLoadingMore runs on error as well; without it, the layout would stay
                        // in its loading-more state.
                        rlSchedule.endLoadingMore();
                    }
                }, lifecycleSubject);
    }

    private void handleSchedule(int type, String scheduleId) {
        HandleScheduleParams params = new HandleScheduleParams();
        // type is sent unchanged as the new cStatus of the entry identified by scheduleId.
        params.setcStatus(type);
        params.setcTsesId(scheduleId);
        HttpUtil.getInstance().toSubscribe(Api.getManageService().handleSchedule(params),
                new ProgressSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String data) {
                        showToast("操作成功");
                        // Reloading from page 1 drops any later pages already loaded, so the list
                        // shows fresh statuses.
                        getData();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to enter loading-more, so no end call is needed.
        // Returning true leaves it loading until getMoreData calls endLoadingMore.
        if (!hasNext) {
            // The notice appears only when more than one page of rows is shown, for example 11
            // rows with pageSize 10. A short single-page list stays silent.
            if (mList.size() > pageSize)
                Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            getMoreData();
            return true;
        }
    }
}
