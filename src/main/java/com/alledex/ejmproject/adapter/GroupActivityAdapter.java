/*
 * Shows RecyclerView rows, each holding a list of group-buy activities as tabs plus a nested list
 * of group purchases for the selected tab. fillData builds a row's tabs only once per row view.
 * The starting tab comes from a per-position index list kept in a static field of one of three
 * activity classes, chosen by type. Selecting a tab writes its index back into that list so the
 * choice survives rebinding. Every tab change and every countdown finish calls getGroups, which
 * subscribes to the group request and pushes the result into the nested GroupPurchaseAdapter.
 */
package com.alledex.ejmproject.adapter;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.AllGroupActivitiesActivity;
import com.alledex.ejmproject.activity.AllGroupActivity;
import com.alledex.ejmproject.activity.BrandDetailActivity;
import com.alledex.ejmproject.activity.GroupPurchaseActivity;
import com.alledex.ejmproject.activity.ShopDetailActivity;
import com.alledex.ejmproject.bean.common.PageInfo;
import com.alledex.ejmproject.bean.group.ActivityTabItem;
import com.alledex.ejmproject.bean.group.GroupItem;
import com.alledex.ejmproject.http.ActivityLifeCycleEvent;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.List;

import rx.subjects.PublishSubject;

public class GroupActivityAdapter extends BGARecyclerViewAdapter<List<ActivityTabItem>> {


    /**
     * Handed to every request and to each nested GroupPurchaseAdapter, so they all share the
     * host's lifecycle event stream.
     */
    private PublishSubject<ActivityLifeCycleEvent> lifecycleSubject;
    /**
     * Chooses which class's static tempLists stores each row's selected tab: 1 is
     * BrandDetailActivity, 2 is ShopDetailActivity and 3 is AllGroupActivitiesActivity. Any other
     * value starts on the first tab and records nothing.
     */
    private int type=0;


    public GroupActivityAdapter(int type,RecyclerView recyclerView, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        super(recyclerView, R.layout.item_group_activity);
        this.lifecycleSubject = lifecycleSubject;
        this.type=type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, List<ActivityTabItem> list) {
        // A null or empty list leaves the row's views untouched.
        if(list!=null&&list.size()>0){
            TabLayout activityTab= (TabLayout) helper.getView(R.id.tab_group);

            // Existing tabs mean this row view has already been set up, so the whole block is
            // skipped and the view keeps the tabs, nested adapter and listeners it was built with.
            if(activityTab.getTabAt(0)==null){

                for(ActivityTabItem activityTabItem:list){
                    String activityname=activityTabItem.getcActivityName();
                    // Each name must be non-null. A name longer than six characters keeps its
                    // first six plus "...", so a nine-character name shows six characters and an
                    // ellipsis, while names of six or fewer show whole.
                    if(activityname.length()>6){
                        activityname=activityname.substring(0,6)+"...";
                    }
                    activityTab.addTab(activityTab.newTab().setText(activityname));
                }
                // The first item is the default. For type 1 to 3, the stored index for this
                // position picks both the selected tab and the item, so the static list must hold
                // an entry at position, and that entry must lie within this list.
                ActivityTabItem tabtemp=list.get(0);
                if(type==1){
                    activityTab.getTabAt(BrandDetailActivity.tempLists.get(position)).select();
                    tabtemp=list.get(BrandDetailActivity.tempLists.get(position));
                }else if(type==2){
                    activityTab.getTabAt(ShopDetailActivity.tempLists.get(position)).select();
                    tabtemp=list.get(ShopDetailActivity.tempLists.get(position));
                }else if (type==3){
                    activityTab.getTabAt(AllGroupActivitiesActivity.tempLists.get(position)).select();
                    tabtemp=list.get(AllGroupActivitiesActivity.tempLists.get(position));
                }
                // A final copy is needed so the countdown listener below can capture the tab
                // chosen when the row was built.
                final ActivityTabItem tab1=tabtemp;
                RecyclerView rvGroups = helper.getView(R.id.rv_group);
                // A new layout manager and nested adapter are created only here, once per row
                // view, when the tabs are first built.
                rvGroups.setLayoutManager(new LinearLayoutManager(mContext));
                final GroupPurchaseAdapter adapter = new GroupPurchaseAdapter(rvGroups, lifecycleSubject);
                rvGroups.setAdapter(adapter);
                final TextView tvMore=helper.getTextView(R.id.tv_more_group);

                // Loads groups for the starting tab. The countdown listener below reloads tab1,
                // the tab chosen when the row was built.
                getGroups(tab1.getcTgaId(), adapter,tvMore,tab1.getcActivityName());
                adapter.setOnCountDownFinishListener(new GroupPurchaseAdapter.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        getGroups(tab1.getcTgaId(), adapter,tvMore,tab1.getcActivityName());
                    }
                });
                adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                    @Override
                    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                        // This position comes from the nested list, so it indexes the nested
                        // adapter's current data rather than the outer row.
                        GroupPurchaseActivity.actionStart(mContext,adapter.getData().get(position).getcTgId());
                    }
                });
                activityTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Tab positions line up with the list because the tabs were added in list
                        // order above.
                        final ActivityTabItem tabItem=list.get(tab.getPosition());
                        if(type==1){
                            BrandDetailActivity.tempLists.set(position,tab.getPosition());
                        }else if(type==2){
                            ShopDetailActivity.tempLists.set(position,tab.getPosition());
                        }else if (type==3){
                            AllGroupActivitiesActivity.tempLists.set(position,tab.getPosition());
                        }
                        getGroups(tabItem.getcTgaId(), adapter,tvMore,tabItem.getcActivityName());

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

            }
        }
    }

    /**
     * Requests the groups of one activity and, on success, replaces the nested adapter's items and
     * updates the more link for that activity.
     */
    private void getGroups(final String activityId, final GroupPurchaseAdapter adapter, final TextView tvMore,final String activityName) {
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().getGroups(activityId, 1, 2), new ProgressSubscriber<PageInfo<GroupItem>>(mContext,false) {
            @Override
            protected void _onNext(PageInfo<GroupItem> pageInfo) {
                // The nested adapter's timers are cleaned before its data is replaced with the new
                // page's list.
                adapter.cleanTimer();
                adapter.setData(pageInfo.getList());
                // The link shows only when the page reports a next page. INVISIBLE keeps its space
                // in the layout.
                tvMore.setVisibility(pageInfo.isHasNextPage()?View.VISIBLE:View.INVISIBLE);
                // The listener is set again on each response, so the link opens the full list for
                // the activity most recently loaded.
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AllGroupActivity.actionStart(mContext,activityId,activityName);
                    }
                });
            }

            // Errors are ignored, so the nested list and the more link keep whatever state they
            // had before the request.
            @Override
            protected void _onError(Integer code, String message) {

            }
        }, lifecycleSubject);
    }
}
