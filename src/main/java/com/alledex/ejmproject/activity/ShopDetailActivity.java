package com.alledex.ejmproject.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.BannerViewHolder;
import com.alledex.ejmproject.adapter.GroupActivityAdapter;
import com.alledex.ejmproject.adapter.ShopDetailFragmentAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.ShopIntroductionInfo;
import com.alledex.ejmproject.bean.group.ActivityTabItem;
import com.alledex.ejmproject.bean.shop.Favourite;
import com.alledex.ejmproject.bean.shop.HeadInfo;
import com.alledex.ejmproject.bean.shop.ShopInfo;
import com.alledex.ejmproject.bean.shop.UnFavourite;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.fragment.ShopDetailArtistFragment;
import com.alledex.ejmproject.fragment.ShopDetailNewsFragment;
import com.alledex.ejmproject.fragment.ShopDetailRateFragment;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.ListUtil;
import com.alledex.ejmproject.utils.ShareUtil;
import com.alledex.ejmproject.utils.receiver.LoginReceiver;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 店铺详情: banner, rating, address, hours, group activities and three tabs (artists, rates, news).
 */
public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.shop_banner)
    ConvenientBanner shopBanner;
    @BindView(R.id.tl_shop_detail)
    TabLayout tlShopDetail;
    @BindView(R.id.vp_shop_detail)
    ViewPager vpShopDetail;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_shopintroduction)
    RelativeLayout rlShopintroduction;
    @BindView(R.id.rl_sumpricelist)
    RelativeLayout rlSumpricelist;
    @BindView(R.id.rl_appointment)
    RelativeLayout rlAppointment;
    @BindView(R.id.rl_brand_detail)
    RelativeLayout rlBrandDetail;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.rb_banner)
    MaterialRatingBar rbBanner;
    @BindView(R.id.tv_shop_title)
    TextView tvTitle;
    @BindView(R.id.rv_activities)
    RecyclerView rvActivities;
    @BindView(R.id.tv_more_activities)
    TextView tvMoreActivities;

    /**
     * Selected tab of each group activity row, read and written by GroupActivityAdapter (type 2).
     * Cleared in onDestroy.
     */
    public static ArrayList<Integer> tempLists = new ArrayList<>();

    private String shopId;
    private String shopName;
    private String brandId;
    private ShopInfo shopInfo;
    /**
     * 1 when the user has favourited this shop.
     */
    private int favourite = 0;
    private int tempGroupListNum = 0;
    private List<String> bannerUrls = new ArrayList<>();

    public static void actionStart(Context context, String shopId, String shopName) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("shopName", shopName);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        shopName = intent.getStringExtra("shopName");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        getIntentParams();
        initView();
        getData();
    }

    private void initView() {
        setToolbar(getResources().getColor(R.color.white));
        setToolbarTextBlack();
        hideTitle();
        tvTitle.setText(shopName);

        vpShopDetail.setAdapter(new ShopDetailFragmentAdapter(getSupportFragmentManager(),
                ShopDetailArtistFragment.newInstance(shopId),
                ShopDetailRateFragment.newInstance(shopId),
                ShopDetailNewsFragment.newInstance(shopId)));
        vpShopDetail.setOffscreenPageLimit(2);
        tlShopDetail.setupWithViewPager(vpShopDetail);
        tlShopDetail.getTabAt(0).setText("艺人");
        tlShopDetail.getTabAt(1).setText("评价");
        tlShopDetail.getTabAt(2).setText("动态");

        setOnLoginListener(new LoginReceiver.OnLoginListener() {
            @Override
            public void onLogin() {
                getIsCollected();
                getGroupActivities();
            }
        });
    }

    private void getData() {
        if (checkLogin()) {
            getIsCollected();
        }
        getShopInfo();
        getShopBanner();
        getShopOrderNum();
    }

    private void getShopInfo() {
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getShopInfo(shopId),
                new ProgressSubscriber<ShopInfo>(this, false) {
                    @Override
                    protected void _onNext(ShopInfo data) {
                        if (data == null) {
                            return;
                        }
                        shopInfo = data;
                        brandId = data.getcBrandId();
                        tvAddress.setText(data.getcAddress());
                        tvBusinessTime.setText("营业时间：" + data.getcBegin() + "-" + data.getcEnd());
                        rlBrandDetail.setVisibility(TextUtils.isEmpty(brandId) ? View.GONE : View.VISIBLE);
                        getGroupActivities();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    private void getShopBanner() {
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getShopBanner(shopId),
                new ProgressSubscriber<List<ShopIntroductionInfo>>(this, false) {
                    @Override
                    protected void _onNext(List<ShopIntroductionInfo> data) {
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        bannerUrls.clear();
                        for (ShopIntroductionInfo info : data) {
                            bannerUrls.add("http://www.media-host.example/files/" + info.getcPicPath());
                        }
                        shopBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createHolder() {
                                return new BannerViewHolder();
                            }
                        }, bannerUrls)
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                        if (bannerUrls.size() > 1) {
                            shopBanner.startTurning(3000);
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                    }
                }, lifecycleSubject);
    }

    private void getShopOrderNum() {
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getShopOrderNum(shopId),
                new ProgressSubscriber<HeadInfo>(this, false) {
                    @Override
                    protected void _onNext(HeadInfo data) {
                        if (data == null) {
                            return;
                        }
                        if (data.getOrderTotal() != null) {
                            tvOrderNum.setText("已接" + data.getOrderTotal() + "单");
                        }
                        if (data.getScore() != null) {
                            rbBanner.setRating(data.getScore().getTotalScore().floatValue());
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                    }
                }, lifecycleSubject);
    }

    private void getIsCollected() {
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getIsCollected(shopId),
                new ProgressSubscriber<String>(this, false) {
                    @Override
                    protected void _onNext(String data) {
                        favourite = 1;
                        ivHeart.setImageDrawable(ContextCompat.getDrawable(ShopDetailActivity.this, R.mipmap.ic_heart_full));
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        favourite = 0;
                    }
                }, lifecycleSubject);
    }

    private void getGroupActivities() {
        if (shopInfo == null) {
            return;
        }
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().getGroupActivities(brandId, shopId),
                new ProgressSubscriber<List<ActivityTabItem>>(this, false) {
                    @Override
                    protected void _onNext(List<ActivityTabItem> list) {
                        initGroupPurchase(list);
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                    }
                }, lifecycleSubject);
    }

    /**
     * Rows of three, at most two rows; "more" shows when there are more than six. Same handling of
     * tempLists as BrandDetailActivity.
     */
    private void initGroupPurchase(List<ActivityTabItem> list) {
        if (list != null && list.size() > 0) {
            List<List<ActivityTabItem>> listGroup = ListUtil.fixedGrouping(list, 3);
            if (listGroup.size() > 2) {
                listGroup = listGroup.subList(0, 2);
            }
            if (listGroup.size() == 1 && tempLists.size() == 1 && tempLists.get(0) != 0
                    && tempLists.get(0) >= listGroup.get(0).size()) {
                tempLists.clear();
                tempLists.add(0);
            }
            if (tempLists.size() == 0 || tempGroupListNum != listGroup.size()) {
                tempGroupListNum = listGroup.size();
                tempLists.clear();
                for (int i = 0; i < listGroup.size(); i++) {
                    tempLists.add(0);
                }
            }
            rvActivities.setLayoutManager(new LinearLayoutManager(this));
            GroupActivityAdapter groupActivityAdapter = new GroupActivityAdapter(2, rvActivities, lifecycleSubject);
            rvActivities.setAdapter(groupActivityAdapter);
            groupActivityAdapter.setData(listGroup);

            tvMoreActivities.setVisibility(list.size() > 6 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.rl_shopintroduction, R.id.rl_sumpricelist, R.id.rl_appointment, R.id.rl_brand_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shopintroduction:
                ShopIntroductionActivity.actionStart(this, shopId, shopName);
                break;
            case R.id.rl_sumpricelist:
                SumPriceListActivity.actionStart(this, shopId);
                break;
            case R.id.rl_appointment:
                AppointmentActivity.actionStart(this, shopId, null);
                break;
            case R.id.rl_brand_detail:
                if (!TextUtils.isEmpty(brandId)) {
                    BrandDetailActivity.actionStart(this, brandId);
                }
                break;
        }
    }

    @OnClick(R.id.iv_heart)
    public void collect() {
        if (!checkLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (favourite == 0) {
            HttpUtil.getInstance().toSubscribe(Api.getShopService().favourite(new Favourite(shopId, 1)),
                    new ProgressSubscriber<String>(this, false) {
                        @Override
                        protected void _onNext(String data) {
                            favourite = 1;
                            ivHeart.setImageDrawable(ContextCompat.getDrawable(ShopDetailActivity.this, R.mipmap.ic_heart_full));
                            showToast(getString(R.string.already_favourite));
                        }

                        @Override
                        protected void _onError(Integer code, String message) {
                            showToast(message);
                        }
                    }, lifecycleSubject);
        } else {
            HttpUtil.getInstance().toSubscribe(Api.getShopService().unFavourite(new UnFavourite(shopId)),
                    new ProgressSubscriber<String>(this, false) {
                        @Override
                        protected void _onNext(String data) {
                            favourite = 0;
                            ivHeart.setImageDrawable(ContextCompat.getDrawable(ShopDetailActivity.this, R.mipmap.ic_heart));
                            showToast(getString(R.string.cancel_favourite));
                        }

                        @Override
                        protected void _onError(Integer code, String message) {
                            showToast(message);
                        }
                    }, lifecycleSubject);
        }
    }

    @OnClick(R.id.tv_more_activities)
    public void moreActivities() {
        AllGroupActivitiesActivity.actionStart(this, brandId, shopId);
    }

    /**
     * Shows the shop's QR code image in a dialog.
     */
    @OnClick(R.id.rl_qrcode)
    public void showQrcode() {
        if (shopInfo == null || TextUtils.isEmpty(shopInfo.getcQrCode())) {
            return;
        }
        Dialog dialog = new Dialog(this);
        ImageView ivQrcode = new ImageView(this);
        ImageLoadProxy.displayImage("http://www.media-host.example/files/" + shopInfo.getcQrCode(), ivQrcode);
        dialog.setContentView(ivQrcode);
        dialog.show();
    }

    @OnClick(R.id.iv_detail_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.iv_gift)
    public void recommend() {
        if (!checkLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        startActivity(RecommendActivity.class);
    }

    @OnClick(R.id.iv_share)
    public void share() {
        DialogFactory.shareDialog(this, new CommonCallBack() {
            @Override
            public void setResult(String result) {
                // shop info not loaded yet
                if (shopInfo == null) {
                    return;
                }
                ShareUtil.shareShop(ShopDetailActivity.this, shopId, shopName,
                        shopInfo.getcAddress(), Integer.valueOf(result));
            }
        }).show();
    }

    @OnClick(R.id.iv_telephone)
    public void callPhone() {
        if (shopInfo == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + shopInfo.getcShopPhone()));
        startActivity(intent);
    }

    @OnClick(R.id.rl_location)
    public void locationMap() {
        if (shopInfo == null || shopInfo.getcShopLongitude() == null || shopInfo.getcShopLatitude() == null) {
            return;
        }
        ShopLocationActivity.actionStart(this, shopInfo.getcShopLongitude(), shopInfo.getcShopLatitude());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGroupActivities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tempLists.clear();
    }
}
