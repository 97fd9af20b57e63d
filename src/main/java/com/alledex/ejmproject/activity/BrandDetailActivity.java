/*
 * Brand page built from a brand id passed as an intent extra. A brand-detail request fills the
 * header image and description. A two-tab pager holds the brand's stores and its dynamic feed, and
 * the location icon shows only while the first tab is selected. The group-activity list loads in
 * onResume and reloads on pull-to-refresh and on login. Each load cuts the returned items into at
 * most two groups. It also keeps the static tempLists sized to the group count, and that list is
 * cleared in onDestroy.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.GroupActivityAdapter;
import com.alledex.ejmproject.adapter.SingleShopAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.brand.BrandDetail;
import com.alledex.ejmproject.bean.group.ActivityTabItem;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.fragment.FragmentBranderDynamic;
import com.alledex.ejmproject.fragment.FragmentItStores;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.ListUtil;
import com.alledex.ejmproject.utils.ShareUtil;
import com.alledex.ejmproject.utils.receiver.LoginReceiver;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailActivity extends BaseActivity {
    /**
     * Both fragments are created in initView with brandId and handed to the pager adapter.
     */
    Fragment fragment_itstores;
    Fragment fragment_bandardynamic;

    @BindView(R.id.iv_back_bannerdetail)
    ImageView ivBackBannerdetail;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_title_right_reward)
    ImageView tvTitleRightReward;
    @BindView(R.id.iv_title_right_share)
    ImageView ivTitleRightShare;
    @BindView(R.id.tv_title_bannerdetail)
    TextView tvTitleBannerdetail;
    @BindView(R.id.tab_bannerdetail)
    TabLayout tabBannerdetail;
    @BindView(R.id.vp_bannerdetail)
    ViewPager vpBannerdetail;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_more_activities)
    TextView tvMoreActivities;
    @BindView(R.id.rv_activities)
    RecyclerView rvActivities;
    @BindView(R.id.ll_allproject)
    LinearLayout llAllproject;
    @BindView(R.id.mAppbarLayout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    private String brandId;
    /**
     * Public and static, so every instance of this activity shares it and any class can read it.
     * It holds one Integer per displayed group and is cleared when an instance is destroyed.
     */
    public static ArrayList<Integer> tempLists = new ArrayList<>();
    private GroupActivityAdapter groupActivityAdapter;
    /**
     * Stays null until getBrandDetail succeeds with non-null data. The share callback checks for
     * this before using it.
     */
    private BrandDetail brandDetail;
    /**
     * Group count from the previous load. When the count changes, tempLists is refilled with one
     * zero per group.
     */
    private int tempGroupListNum = 0;

    public static void actionStart(Context context, String brandId) {
        Intent intent = new Intent(context, BrandDetailActivity.class);
        intent.putExtra("brandId", brandId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_bannerdetail);
        ButterKnife.bind(this);
        // Read before initView, because the fragments and both requests are built with brandId.
        getIntentParams();
        initView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getGroupActivities();
            }
        });
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The app bar offset is 0 when fully expanded and negative once it scrolls up.
                // Pull-to-refresh is enabled only at 0, so scrolling the collapsed bar cannot
                // start a refresh.
                if (verticalOffset >= 0) {
                    swipeLayout.setEnabled(true);
                } else {
                    swipeLayout.setEnabled(false);
                }
            }
        });
    }

    private void getIntentParams() {
        brandId = getIntent().getStringExtra("brandId");
    }

    private void initView() {
        fragment_itstores = FragmentItStores.newInstance(brandId);
        fragment_bandardynamic = FragmentBranderDynamic.newInstance(brandId);

        setToolbar(getResources().getColor(R.color.white));
        setToolbarTextBlack();
        hideTitle();
        // setupWithViewPager rebuilds the tabs from the adapter, so the tab texts must be set
        // after it. Setting them before would be overwritten.
        vpBannerdetail.setAdapter(new SingleShopAdapter(getSupportFragmentManager(), fragment_itstores, fragment_bandardynamic));
        tabBannerdetail.setupWithViewPager(vpBannerdetail);
        tabBannerdetail.getTabAt(0).setText("旗下门店");
        tabBannerdetail.getTabAt(1).setText("品牌动态");
        tabBannerdetail.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The location icon, which opens the brand's map, is shown only on the first tab.
                if (tab.getPosition() == 0) {
                    ivLocation.setVisibility(View.VISIBLE);
                } else {
                    ivLocation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Only the brand detail is requested here. Group activities load from onResume, which
        // follows onCreate, so they need no call here.
        getBrandDetail();
        setOnLoginListener(new LoginReceiver.OnLoginListener() {
            @Override
            public void onLogin() {
                // After a login, the group activities are fetched again.
                getGroupActivities();
            }
        });
    }

    private void initGroupPurchase(List<ActivityTabItem> list) {
        // A null or empty result changes nothing, so the rows from the previous load stay on
        // screen.
        if (list != null && list.size() > 0) {
            List<List<ActivityTabItem>> listGroup = ListUtil.fixedGrouping(list, 3);
            if (listGroup.size() > 2) {
                // Only the first two groups are kept, whatever number fixedGrouping returns.
                listGroup = listGroup.subList(0, 2);
            }

            // With a single group, a stored nonzero value that is not below that group's size is
            // reset to 0. For example, a stored 3 against a group of 2 items becomes [0], while a
            // stored 1 against 2 items is kept.
            if (listGroup.size() == 1 && tempLists.size() == 1 && tempLists.get(0) != 0
                    && tempLists.get(0) >= listGroup.get(0).size()) {
                tempLists.clear();
                tempLists.add(0);
            }

            // The list is refilled with one zero per row.
            if (tempLists.size() == 0 || tempGroupListNum != listGroup.size()) {
                tempGroupListNum = listGroup.size();
                tempLists.clear();
                for (int i = 0; i < listGroup.size(); i++) {
                    tempLists.add(0);
                }
            }
            // A new layout manager and adapter are created on every load, so each refresh rebuilds
            // the list rather than updating it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvActivities.setLayoutManager(layoutManager);
            groupActivityAdapter = new GroupActivityAdapter(1, rvActivities, lifecycleSubject);

            rvActivities.setAdapter(groupActivityAdapter);
            groupActivityAdapter.setData(listGroup);

            // The "more activities" link appears only when more than six items came back.
            if (list.size() > 6) {
                tvMoreActivities.setVisibility(View.VISIBLE);
            } else {
                tvMoreActivities.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_back_bannerdetail, R.id.tv_title_right_reward, R.id.iv_title_right_share,
            R.id.ll_allproject, R.id.tv_more_activities})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_bannerdetail:
                finish();
                break;
            case R.id.tv_title_right_reward:
                // A false result from checkLogin ends the click without opening the recommend
                // screen.
                if (!checkLogin()) {
                    return;
                }
                startActivity(RecommendActivity.class);
                break;
            case R.id.iv_title_right_share:
                DialogFactory.shareDialog(BrandDetailActivity.this, new CommonCallBack() {
                    @Override
                    public void setResult(String resultcode) {
                        // brand detail may not have loaded yet
                        if (brandDetail == null) {
                            return;
                        }
                        ShareUtil.shareBrand(BrandDetailActivity.this,
                                brandId, brandDetail.getcBrandName(),
                                brandDetail.getcBrandDetail(), Integer.valueOf(resultcode));
                    }
                }).show();

                break;
            case R.id.ll_allproject:
                LookMoreActivity.actionStart(this, brandId);
                break;
            case R.id.tv_more_activities:
                // Opens the full activity list for this brand, passing null as the second filter.
                AllGroupActivitiesActivity.actionStart(BrandDetailActivity.this, brandId, null);
                break;
        }
    }

    private void getBrandDetail() {

        HttpUtil.getInstance().toSubscribe(Api.getBrandService().getBrandDetail(brandId),
                new ProgressSubscriber<BrandDetail>(BrandDetailActivity.this, false) {
                    @Override
                    protected void _onNext(BrandDetail data) {

                        // Null data is ignored, so brandDetail keeps whatever it held before.
                        if (null != data) {
                            brandDetail = data;
                            // The image URL is the fixed server prefix followed by the brand's
                            // relative picture path.
                            ImageLoadProxy.displayImage("http://www.salon-app.example/EJMProject/" + data.getcBrandPic(), ivPic);
                            tvContent.setText(data.getcBrandDetail());
                        }

                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }

                }, lifecycleSubject);
    }


    @OnClick(R.id.iv_location)
    public void onViewClicked() {
        FoundMapActivity.actionStart(this,brandId);
    }

    private void getGroupActivities() {

        // Requests the brand's group activities with no second filter.
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().
                getGroupActivities(brandId, null), new ProgressSubscriber<List<ActivityTabItem>>(this, false) {
            @Override
            protected void _onNext(List<ActivityTabItem> list) {
                initGroupPurchase(list);
                // The refresh indicator is stopped on both success and error. Errors are otherwise
                // silent here, with no toast.
                swipeLayout.setRefreshing(false);
            }

            @Override
            protected void _onError(Integer code, String message) {
                swipeLayout.setRefreshing(false);
            }
        }, lifecycleSubject);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the foreground. That makes it the first
        // group-activity load, and the list reloads each time the page comes back.
        getGroupActivities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because tempLists is static, destroying one instance also empties it for any other
        // instance still alive.
        tempLists.clear();
    }

}
