/*
 * Lists the group-buy activity tabs for the brandId and shopId from the launch intent. The request
 * runs on every resume and again after a login, and each response rebuilds the adapter from
 * scratch. Items are split into groups, and the static tempLists holds one integer per group.
 * These values are kept across responses, reset to zeros when the group count changes and emptied
 * when the screen is destroyed.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.GroupActivityAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.group.ActivityTabItem;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.ListUtil;
import com.alledex.ejmproject.utils.receiver.LoginReceiver;

import java.util.ArrayList;
import java.util.List;

public class AllGroupActivitiesActivity extends BaseActivity {

    @BindView(R.id.rv_activities)
    RecyclerView rvActivities;

    private String brandId;
    private String shopId;
    private GroupActivityAdapter groupActivityAdapter;
    /**
     * This list is static and public, so every instance of this screen and any code that reads it
     * share it. It outlives a single response but is cleared in onDestroy.
     */
    public static ArrayList<Integer> tempLists = new ArrayList<>();
    /**
     * Group count from the last time tempLists was rebuilt, used to spot a change in grouping.
     */
    private int tempGroupListNum = 0;

    public static void actionStart(Context context, String brandId, String shopId) {
        Intent intent = new Intent(context, AllGroupActivitiesActivity.class);
        intent.putExtra("brandId", brandId);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_all_group_activities);
        ButterKnife.bind(this);
        getIntentParams();
        initView();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        brandId = intent.getStringExtra("brandId");
        shopId = intent.getStringExtra("shopId");
    }

    private void initView() {
        setTitleText("更多营销活动");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        // A login broadcast refetches the tabs, in addition to the fetch in onResume.
        setOnLoginListener(new LoginReceiver.OnLoginListener() {
            @Override
            public void onLogin() {
                getGroupActivities();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the tabs each time the screen returns to the front,
        // including the first time it is shown.
        getGroupActivities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tempLists.clear();
    }

    private void initGroupPurchase(List<ActivityTabItem> activityTabItems) {
        // A null or empty result returns early and leaves the current list shown.
        if (activityTabItems != null && activityTabItems.size() > 0) {
            List<List<ActivityTabItem>> groupList = ListUtil.fixedGrouping(activityTabItems, 3);//3个一组

            // Reset the stored selection when a single group remains and the saved index no longer fits it
            if (groupList.size() == 1 &&
                    tempLists.size() == 1 &&
                    tempLists.get(0) != 0 &&
                    tempLists.get(0) >= groupList.get(0).size()) {

                tempLists.clear();
                tempLists.add(0);
            }

            // tempLists is refilled with one 0 per group when it is empty or the group count
            // differs from the last build. For example, seven items in groups of three give three
            // groups, so tempLists becomes [0, 0, 0]. A later response that still yields three
            // groups keeps the stored values.
            if (tempLists.size() == 0 ||
                    tempGroupListNum != groupList.size()) {
                tempGroupListNum = groupList.size();
                tempLists.clear();
                for (int i = 0; i < groupList.size(); i++) {
                    tempLists.add(0);
                }
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvActivities.setLayoutManager(layoutManager);
            // A new adapter is made for each response and given lifecycleSubject and the same 3
            // used for grouping.
            groupActivityAdapter = new GroupActivityAdapter(3, rvActivities, lifecycleSubject);
            rvActivities.setAdapter(groupActivityAdapter);
            groupActivityAdapter.setData(groupList);
        }
    }

    private void getGroupActivities() {//获取团购活动的标签页
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().getGroupActivities(brandId, shopId),
                new ProgressSubscriber<List<ActivityTabItem>>(this, false) {
            @Override
            protected void _onNext(List<ActivityTabItem> result) {
                initGroupPurchase(result);
            }

            // Errors are ignored, so a failed refresh leaves the earlier list in place.
            @Override
            protected void _onError(Integer code, String msg) {

            }
        }, lifecycleSubject);
    }
}
