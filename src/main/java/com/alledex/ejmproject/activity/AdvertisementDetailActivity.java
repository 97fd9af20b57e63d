/*
 * Shows one advertisement's detail screen: a vertical list of content blocks fetched by
 * advertisement id, and below it a list of shops fetched once the device location is first known.
 * onCreate reads the launch extras and binds the views. initView then wires both adapters to their
 * backing lists, starts the detail request and starts location updates. The first location fix
 * fills lat and lng and triggers the shop request, and status keeps later fixes from repeating it.
 * Tapping a shop opens its shop screen; the embedded video player is released on pause and may
 * consume the back press.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.NewsDetailAdapter;
import com.alledex.ejmproject.adapter.ShopItemAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.brand.NewsDetail;
import com.alledex.ejmproject.bean.index.AdvertisementDetail;
import com.alledex.ejmproject.bean.shop.ShopItem;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.MyListView;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementDetailActivity extends BaseActivity {

    @BindView(R.id.rl_advertisement)
    public RecyclerView rlAdvertisement;
    @BindView(R.id.lv_shop)
    public MyListView lvShop;

    /**
     * Each adapter is given the same list object that the network callbacks append to, so a
     * response only needs addAll followed by notifyDataSetChanged.
     */
    private NewsDetailAdapter detailAdapter;
    private List<NewsDetail> detailList = new ArrayList<>();
    private ShopItemAdapter shopAdapter;
    private List<ShopItem> shopList = new ArrayList<>();
    private String advertisementId;
    private String title;
    private Integer subjectType;

    /**
     * The extra keys must match those read in getIntentParams.
     */
    public static void actionStart(Context context, String advertisementId, String title, Integer subjectType) {
        Intent intent = new Intent(context, AdvertisementDetailActivity.class);
        intent.putExtra("advertisementId", advertisementId);
        intent.putExtra("title", title);
        intent.putExtra("subjectType", subjectType);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        advertisementId = intent.getStringExtra("advertisementId");
        title = intent.getStringExtra("title");
        // A missing subjectType extra reads as 0.
        subjectType = intent.getIntExtra("subjectType", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_advertisement_detail);
        // Binding needs the layout set just above, and initView uses the bound views right away,
        // so this order must hold.
        ButterKnife.bind(this);
        getIntentParams();
        initView();
    }

    private void initView() {
        setTitleText(title);
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlAdvertisement.setLayoutManager(layoutManager);
        rlAdvertisement.setNestedScrollingEnabled(false);
        detailAdapter = new NewsDetailAdapter(this, rlAdvertisement);
        rlAdvertisement.setAdapter(detailAdapter);
        detailAdapter.setData(detailList);

        shopAdapter = new ShopItemAdapter(this);
        lvShop.setAdapter(shopAdapter);
        shopAdapter.setData(shopList);
        lvShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shopList directly because the adapter was given this same list.
                ShopItem shopItem = shopList.get(position);
                ShopDetailActivity.actionStart(AdvertisementDetailActivity.this,
                        shopItem.getcTsId(), shopItem.getcShopName());
            }
        });
        // The detail request goes out right away, while the shop request waits for a location fix.
        getAdvertisementDetail();

        initLocation();
    }

    private LocationClient mLocationClient;
    /**
     * Both coordinates stay 0 until the first fix arrives in onReceiveLocation.
     */
    private Double lng = 0D;
    private Double lat = 0D;
    private void initLocation() {
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        // A fresh option object is used unchanged, so the client runs with the library's default
        // settings.
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                lat = bdLocation.getLatitude();
                lng = bdLocation.getLongitude();
                // status flips from 0 to 1 on the first fix, so getShopList runs once per screen
                // even though the listener keeps receiving locations; lat and lng still update on
                // later fixes.
                if(status == 0){
                    status = 1;
                    getShopList();
                }
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {

            }
        });
        mLocationClient.start();
    }
    /**
     * 0 means the shop list hasn't been requested yet, 1 that it has.
     */
    private int status = 0;

    private void getAdvertisementDetail() {
        HttpUtil.getInstance().toSubscribe(Api.getIndexService().getAdvertisementDetail(advertisementId),
                new ProgressSubscriber<AdvertisementDetail>(this, false) {
            @Override
            protected void _onNext(AdvertisementDetail advertisementDetail) {
                // A null body or a null detail list leaves the content list empty without showing
                // an error.
                if (advertisementDetail != null &&
                        advertisementDetail.getC01AppSubPageADDetail() != null) {
                    detailList.addAll(advertisementDetail.getC01AppSubPageADDetail());
                    detailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(Integer code, String msg) {
                showToast(msg);
            }
        }, lifecycleSubject);
    }

    private void getShopList() {
        if (subjectType != null) {
            // The lng and lat from the first fix are sent along with the id, so the shop results
            // depend on that position.
            HttpUtil.getInstance().toSubscribe(
                    Api.getIndexService().getAdvertisementDetailShopList(lng, lat, advertisementId),
                    new ProgressSubscriber<List<ShopItem>>(this, false) {
                @Override
                protected void _onNext(List<ShopItem> shopItems) {
                    if (shopItems != null) {
                        shopList.addAll(shopItems);
                        shopAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                protected void _onError(Integer code, String msg) {
                    showToast(msg);
                }
            }, lifecycleSubject);
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player handles back itself, returning here keeps the activity open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all videos on pause stops playback when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped before the base teardown so it no longer delivers fixes
        // to this screen.
        mLocationClient.stop();
        super.onDestroy();
    }
}
