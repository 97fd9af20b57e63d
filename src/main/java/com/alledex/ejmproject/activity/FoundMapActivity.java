/*
 * Shows nearby shops on a Baidu map, centred on the device's position or on a point the user taps.
 * A LocationClient pushes fixes into MyLocationListener, which stores them in the shared lat and
 * lng fields. The first fix centres the map and calls getShops, which picks one of two requests
 * depending on whether brandId is set and hands the result to addMarks. Each shop marker carries
 * its id and name in a Bundle, which the marker click listener reads to open ShopDetailActivity.
 * The MapView's lifecycle calls are forwarded from onResume, onPause and onDestroy.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.shop.ShopItem;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class FoundMapActivity extends BaseActivity {
    private BitmapDescriptor mCurrentMarker;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * Last known position, written by every location fix and, when no brand is set, by map taps.
     * getShops reads it when it builds a request, and it stays 0.0 until the first fix arrives.
     */
    private Double lng = 0.0;
    private Double lat = 0.0;
    /**
     * Shops from the most recent successful response, replaced wholesale each time and iterated by
     * addMarks.
     */
    private List<ShopItem> mList = new ArrayList<>();
    /**
     * Optional brand filter from the launching intent. Null or empty switches getShops to the
     * nearby-shops request and enables tap-to-pick on the map.
     */
    private String brandId;
    /**
     * Stays 0 until the first location fix has been handled, then becomes 1, so the initial search
     * and camera move happen once even though fixes keep arriving.
     */
    private int status = 0;
    private final float distance = 1000000000f;

    MyLocationListener locationListener;

    /**
     * Pass null or an empty brandId to search all nearby shops instead of one brand's shops.
     */
    public static void actionStart(Context context,String brandId){
        Intent intent = new Intent(context,FoundMapActivity.class);
        intent.putExtra("brandId",brandId);
        context.startActivity(intent);
    }

    private void getIntentParams(){
        brandId = getIntent().getStringExtra("brandId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_found_map);

        // getIntentParams must run before initMap, because initMap reads brandId to decide whether
        // to install the map click listener.
        getIntentParams();
        initView();
        initMap();
    }

    private void initView() {
        setTitleText("附近店铺");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();
    }

    private void initMap() {
        mMapView = (MapView) findViewById(R.id.map_view);
        mBaiduMap = mMapView.getMap();

        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // Asks for coordinates in the gcj02 system; they are fed straight into LatLng for the map
        // and into the shop requests.
        option.setCoorType("gcj02");
        // Requests a fix about every 1000 ms, so onReceiveLocation keeps firing for as long as the
        // client runs.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);

        locationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(locationListener);
        mLocationClient.start();

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                // 选点标记没有店铺信息
                if (bundle == null) {
                    // Returning false leaves the tap to the map's default handling, while
                    // returning true below marks the tap as consumed.
                    return false;
                }
                String shopId = bundle.getString("shopId");
                String shopName = bundle.getString("shopName");
                ShopDetailActivity.actionStart(FoundMapActivity.this, shopId, shopName);
                return true;
            }
        });

        // Tap-to-pick is offered only for the all-shops search; when a brand is set, the search
        // centre stays the device position.
        if (TextUtils.isEmpty(brandId)){
            mBaiduMap .setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(final LatLng latLng) {
                    // clear removes every overlay, including earlier shop markers and the
                    // previously picked point, before the new point and its shops are drawn.
                    mBaiduMap.clear();
                    lat = latLng.latitude;
                    lng = latLng.longitude;

                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_bmap_location);
                    OverlayOptions option = new MarkerOptions()
                            .position(latLng)
                            .icon(bitmap);

                    mBaiduMap.addOverlay(option);
                    // getShops reads lat and lng at call time, so this search uses the tapped
                    // point; a later location fix overwrites those fields again.
                    getShops();

                }

                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    // Returning false for POI taps lets the map handle them itself.
                    return false;
                }
            });
        }
    }

    /**
     * Loads shops around lng and lat and adds their markers. When the response is null or empty,
     * nothing is added and the map keeps whatever it already shows.
     */
    private void getShops(){
        if (TextUtils.isEmpty(brandId)) {
            HttpUtil.getInstance().toSubscribe(Api.getShopService().getShopsAround(lng, lat), new ProgressSubscriber<List<ShopItem>>(this, false) {
                @Override
                protected void _onNext(List<ShopItem> result) {
                    mList = result;
                    if (mList != null && mList.size() > 0) {
                        addMarks();
                    }
                }

                @Override
                protected void _onError(Integer errorType, String message) {
                    showToast(message);
                }
            }, lifecycleSubject);
        }else {
            // For the brand search, the shop list comes wrapped in a PageBean and only its data
            // list is used.
            HttpUtil.getInstance().toSubscribe(
                    Api.getBrandService().getBrandShopList(brandId, 1, 100, lng, lat),
                    new ProgressSubscriber<PageBean<ShopItem>>(this,false){
                        @Override
                        protected void _onNext(PageBean<ShopItem> data) {
                            mList = data.getDataList();
                            if (mList != null && mList.size() > 0) {
                                addMarks();
                            }
                        }

                        @Override
                        protected void _onError(Integer errorType, String message) {
                            showToast(message);
                        }
                    },lifecycleSubject
            );
        }
    }

    /**
     * Builds one marker per shop and adds them all in a single addOverlays call. Each marker's
     * Bundle holds shopId and shopName, the same keys the marker click listener reads back.
     */
    private void addMarks() {
        List<OverlayOptions> options = new ArrayList<>();
        for (ShopItem shopItem : mList) {
            // LatLng takes latitude first, then longitude.
            LatLng point = new LatLng(shopItem.getcShopLatitude(), shopItem.getcShopLongitude());
            Bundle bundle = new Bundle();
            bundle.putString("shopId", shopItem.getcTsId());
            bundle.putString("shopName", shopItem.getcShopName());
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(createMarker(shopItem))
                    .extraInfo(bundle);
            options.add(option);
        }

        mBaiduMap.addOverlays(options);
    }

    /**
     * Inflates item_map_location with the shop name and renders it into a bitmap through fromView,
     * so each marker shows its shop's name.
     */
    private BitmapDescriptor createMarker( final ShopItem shopItem) {
        View view = View.inflate(this, R.layout.item_map_location, null);

        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(shopItem.getcShopName());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailActivity.actionStart(FoundMapActivity.this, shopItem.getcTsId(), shopItem.getcShopName());
            }
        });
        return BitmapDescriptorFactory.fromView(view);

    }

    /**
     * Stores every fix in lat and lng and refreshes the my-location overlay. Only the first fix,
     * while status is 0, starts the shop search and moves the camera.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            lat = bdLocation.getLatitude();
            lng = bdLocation.getLongitude();
            if (status == 0) {
                // status flips to 1 before getShops runs, so later fixes skip this block.
                status = 1;
                getShops();
                LatLng point = new LatLng(lat, lng);
                // Centres the camera on the first fix at zoom level 18.
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(point)
                        .zoom(18)
                        .build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                mBaiduMap.setMapStatus(mMapStatusUpdate);
            }

            mBaiduMap.setMyLocationEnabled(true);
            // The accuracy radius and heading come from the fix, so the location marker shows its
            // uncertainty and direction.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);

        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed and the client stopped before the MapView is destroyed, so no
        // further fix reaches onReceiveLocation and touches a destroyed map.
        mLocationClient.unRegisterLocationListener(locationListener);
        mLocationClient.stop();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView has to be told about resume and pause so it can manage its own rendering.
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

}
