/*
 * Shows a paged, pull-to-refresh list of group-purchase items for the activity id passed in
 * through the launching intent, and opens the detail screen of a tapped item. getGroups loads page
 * 1 and replaces the adapter data. getMore requests the next page, appends it to groups and
 * notifies the adapter. Both methods share curPage and hasNext, and both clear hasNext before
 * sending, so the load-more callback refuses to start while a request is running. The list is
 * reloaded on every onResume and again when the login listener fires.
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
import com.alledex.ejmproject.adapter.GroupPurchaseAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.PageInfo;
import com.alledex.ejmproject.bean.group.GroupItem;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.receiver.LoginReceiver;

import java.util.List;

/**
 * Acts as its own refresh-layout delegate, so pull-down and load-more gestures arrive in the two
 * callbacks at the end of the class.
 */
public class AllGroupActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.rv_groups)
    RecyclerView rvGroups;

    /**
     * Read once in onCreate from the intent and sent with every page request; it is null if the
     * extra was not set.
     */
    private String activityId;
    private String activityName;
    private GroupPurchaseAdapter adapter;
    /**
     * Null until the first successful refresh; the error path of getGroups treats null as nothing
     * loaded yet.
     */
    private List<GroupItem> groups;

    /**
     * 1-based page number of the last request; a refresh resets it to 1 and load-more increments
     * it before sending.
     */
    private int curPage = 1;
    private int pageSize = 10;
    private int total = 0;
    /**
     * Cleared before every request and set again from its response, or put back if it fails, so
     * load-more stays blocked while a request is running.
     */
    private boolean hasNext = true;

    /**
     * The extra keys here must match the ones read in getIntentParams.
     */
    public static void actionStart(Context context,String activityId,String activityName){
        Intent starter = new Intent(context, AllGroupActivity.class);
        starter.putExtra("activityId",activityId);
        starter.putExtra("activityName",activityName);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_all_group);
        ButterKnife.bind(this);
        // Must run before initView, which uses activityName as the title.
        getIntentParams();
        initView();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        activityId = intent.getStringExtra("activityId");
        activityName = intent.getStringExtra("activityName");
    }

    private void initView() {
        setTitleText(activityName);
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        
        initRefreshLayout();
        adapter = new GroupPurchaseAdapter(rvGroups,lifecycleSubject);
        rvGroups.setAdapter(adapter);
        rvGroups.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Reads the id from the adapter's own data at the tapped position, so it belongs
                // to the row that was shown.
                GroupPurchaseActivity.actionStart(AllGroupActivity.this,adapter.getData().get(position).getcTgId());
            }
        });

        // After a login, reloads page 1 through the same path as a pull-down refresh.
        setOnLoginListener(new LoginReceiver.OnLoginListener() {
            @Override
            public void onLogin() {
                getGroups();
            }
        });
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so this call is both the first load and the
        // reload when the user returns to this screen.
        super.onResume();
        //需要重新获取下列表
        getGroups();
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    /**
     * Reloads page 1 and replaces the whole list. The previous page and hasNext are saved first so
     * that a failed refresh can restore them. For example, with pages 1 to 3 loaded and hasNext
     * true, a failure puts back curPage 3 and hasNext true.
     */
    private void getGroups(){
        final boolean lastHasNext = hasNext;
        final int lastPage = curPage;
        hasNext = false;
        curPage = 1;
        HttpUtil.getInstance().toSubscribe(Api.getGroupService()
                .getGroups(activityId,curPage,pageSize),
                new ProgressSubscriber<PageInfo<GroupItem>>(this,false) {
                    @Override
                    protected void _onNext(PageInfo<GroupItem> pageInfo) {
                        total = (int) pageInfo.getTotal();
                        hasNext = pageInfo.isHasNextPage();
                        groups = pageInfo.getList();
                        adapter.setData(groups);
                        rlRefresh.endRefreshing();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // If no list has ever loaded, groups is null and hasNext stays false, so
                        // load-more cannot start appending to a null list.
                        hasNext = groups != null && lastHasNext;
                        curPage = lastPage;
                        rlRefresh.endRefreshing();
                    }
                },lifecycleSubject);
    }

    /**
     * Requests the page after curPage and appends it. curPage is increased before sending, so
     * after page 2 the request asks for page 3.
     */
    private void getMore(){
        hasNext = false;
        curPage += 1;
        HttpUtil.getInstance().toSubscribe(Api.getGroupService()
                        .getGroups(activityId,curPage,pageSize),
                new ProgressSubscriber<PageInfo<GroupItem>>(this,false) {
                    @Override
                    protected void _onNext(PageInfo<GroupItem> pageInfo) {
                        total = (int) pageInfo.getTotal();
                        hasNext = pageInfo.isHasNextPage();
                        // Adds the new page to the rows already shown, then redraws the adapter.
                        groups.addAll(pageInfo.getList());
                        adapter.notifyDataSetChanged();
                        rlRefresh.endLoadingMore();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // Steps back to the last page that loaded and allows load-more again, so
                        // the user can retry the same page.
                        curPage -= 1;
                        hasNext = true;
                        rlRefresh.endLoadingMore();
                    }
                },lifecycleSubject);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getGroups();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the refresh layout that a load has started, so it keeps its loading
        // footer until endLoadingMore is called; false leaves it idle.
        boolean flag = false;
        if(!hasNext){
            // The toast appears only when more than pageSize rows are loaded. With pageSize 10, a
            // list of 10 rows shows no toast and a list of 11 rows shows it. hasNext is also false
            // while a request is running, so this branch covers that case too.
            if(groups != null && groups.size() > pageSize) Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
        }else{
            getMore();
            flag = true;
        }
        return flag;
    }
}
