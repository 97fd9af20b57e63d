/*
 * Shows a paged, pull-to-refresh list of advertisements for one type id, titled with the
 * advertisement type passed in the launch intent. getData loads page 1 and replaces the list, and
 * getMoreData appends the next page. The refresh layout's delegate callbacks drive both loads.
 * curPage, pageSize, total and hasNext are shared between the two loads and decide when load-more
 * stops. A tap opens either a web page or the native detail screen, depending on the item's flag.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alledex.ejmproject.adapter.AdvertisementListAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.index.IndexAdDetail;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    private String typeClassId;
    private String advertisementType;
    private AdvertisementListAdapter mAdapter;
    private List<IndexAdDetail> mList = new ArrayList<>();

    public static void actionStart(Context context, String typeClassId, String advertisementType) {
        Intent intent = new Intent(context, AdvertisementListActivity.class);
        intent.putExtra("typeClassId", typeClassId);
        intent.putExtra("advertisementType", advertisementType);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        typeClassId = intent.getStringExtra("typeClassId");
        advertisementType = intent.getStringExtra("advertisementType");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_advertisement_list);
        ButterKnife.bind(this);
        getIntentParams();
        initRefreshLayout();
        initView();
    }

    private void initView() {
        setTitleText(advertisementType);
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter keeps mList, which the load callbacks clear or extend before notifying it.
        mAdapter = new AdvertisementListAdapter(rvList);
        mAdapter.setData(mList);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                IndexAdDetail item = mList.get(position);
                // An item flagged 1 opens as a web page; any other value opens the native detail
                // screen with the item's subject type.
                if(item.getIsUrl() == 1) {
                    WebViewActivity.actionStart(AdvertisementListActivity.this,
                            WebViewActivity.TYPE_ADVERTISEMENT_DETAIL, item.getAdvertisementId(), advertisementType);
                } else {
                    AdvertisementDetailActivity.actionStart(AdvertisementListActivity.this,
                            item.getAdvertisementId(), advertisementType, item.getcSubjectType());
                }
            }
        });
        rvList.setAdapter(mAdapter);
        getData();
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        // The second argument turns on the load-more footer, whose text is set just below.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    private int curPage = 1;
    private int pageSize = 10;
    private int total = 0;
    private boolean hasNext = true;
    /**
     * curPage and hasNext are reset first, so a pull-to-refresh restarts paging from page 1.
     */
    private void getData() {
        hasNext = true;
        curPage = 1;
        HttpUtil.getInstance().toSubscribe(Api.getIndexService().getHomePageADListByTypeId(typeClassId, curPage, pageSize),
                new ProgressSubscriber<PageBean<IndexAdDetail>>(this, false) {
            @Override
            protected void _onNext(PageBean<IndexAdDetail> indexAdDetailPageBean) {
                total = indexAdDetailPageBean.getTotalCount();
                // hasNext turns false once the loaded pages cover the total. With pageSize 10 and
                // total 25, page 1 covers 10 and page 2 covers 20. Page 3 covers 30, which reaches
                // 25, so no fourth page is requested.
                if((curPage * pageSize) >= total) {
                    hasNext = false;
                }
                // The list is cleared only on success, so a failed refresh keeps the old items.
                mList.clear();
                mList.addAll(indexAdDetailPageBean.getDataList());
                mAdapter.notifyDataSetChanged();
                // Ending the refresh in both callbacks stops the spinner whether the request
                // worked or not.
                rlRefresh.endRefreshing();
            }

            @Override
            protected void _onError(Integer code, String msg) {
                showToast(msg);
                rlRefresh.endRefreshing();
            }
        }, lifecycleSubject);
    }

    private void getMoreData() {
        // The page number is raised before the request, so the callback's check uses the page just
        // fetched.
        curPage++;
        HttpUtil.getInstance().toSubscribe(Api.getIndexService().getHomePageADListByTypeId(typeClassId, curPage, pageSize),
                new ProgressSubscriber<PageBean<IndexAdDetail>>(this, false) {
            @Override
            protected void _onNext(PageBean<IndexAdDetail> indexAdDetailPageBean) {
                total = indexAdDetailPageBean.getTotalCount();
                if((curPage * pageSize) >= total) {
                    hasNext = false;
                }
                mList.addAll(indexAdDetailPageBean.getDataList());
                mAdapter.notifyDataSetChanged();
                rlRefresh.endLoadingMore();
            }

            @Override
            protected void _onError(Integer code, String msg) {
                showToast(msg);
                // Rolling the page back on error makes the next load-more ask for the same page
                // again.
                curPage--;
                rlRefresh.endLoadingMore();
            }
        }, lifecycleSubject);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load. The toast appears only
        // when more than one page is on screen, so short lists end quietly.
        if(!hasNext) {
            if(mList.size() > pageSize) {
                Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        getMoreData();
        return true;
    }
}
