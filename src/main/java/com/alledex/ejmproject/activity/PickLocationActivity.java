/*
 * Lets the user choose a point on a map and returns its coordinates and address to the caller. The
 * location client's first fix sets the chosen point and the city, marks the point and centers the
 * map on it. After that the point changes either through a map tap or through a keyword search
 * geocoded within the current city. Each new point clears the map, places a marker and starts a
 * reverse geocode, whose result fills in city and address and shows the address in a bubble. The
 * confirm text in the toolbar sends lng, lat and address back with RESULT_OK.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;

public class PickLocationActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private BitmapDescriptor mCurrentMarker;
    /**
     * Created together with the object, before onCreate, so it already exists when initMap sets
     * its listener and when onDestroy destroys it.
     */
    private GeoCoder mSearch = GeoCoder.newInstance();
    private LocationClient mLocationClient;
    MyLocationListener locationListener;
    /**
     * The currently chosen point. It stays null until the first fix, tap or search result, and
     * confirm does nothing while it is null.
     */
    private LatLng location;
    /**
     * Stays 0 until the first location fix is used, then becomes 1, so later fixes never move a
     * point the user has picked.
     */
    private int status = 0;

    private String city;
    /**
     * Set only by reverse geocoding, so it can still be null if confirm is tapped before the first
     * lookup returns.
     */
    private String address;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pick_location);
        ButterKnife.bind(this);
        initView();
        initMap();
    }

    private void initView() {
        setTitleText("选择位置");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();

        showTvTitleRight();
        TextView tvRight = getTvTitleRight();
        tvRight.setText("确定");
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.font_dark));

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location == null) {
                    return;
                }
                // The result travels on the intent that started this activity, together with that
                // intent's existing extras, and finish delivers it to the caller.
                Intent intent = getIntent();
                intent.putExtra("lng", location.longitude);
                intent.putExtra("lat", location.latitude);
                intent.putExtra("address", address);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mMapView = (MapView) findViewById(R.id.map_view);
        mBaiduMap = mMapView.getMap();
        mLocationClient = new LocationClient(getApplicationContext());
        //设置定位条件
        LocationClientOption option = new LocationClientOption();
        // Fixes are requested in gcj02 coordinates with address details, which the listener needs
        // for getCity.
        option.setCoorType("gcj02");//设置坐标类型
        option.setIsNeedAddress(true);//设置需要地址
        mLocationClient.setLocOption(option);
        locationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(locationListener);
        mLocationClient.start();

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                location = latLng;
                showLocation();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        // The listener field is initialised when the object is constructed, so it is not null here
        // even though it is declared further down.
        mSearch.setOnGetGeoCodeResultListener(listener);
    }

    /**
     * Forward results come from search and reverse results come from showLocation. Both are
     * ignored on null or on any error, which leaves the previous point, city and address
     * unchanged.
     */
    private OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            //获取地理编码结果
            location = result.getLocation();
            showLocation();
            // Only search results recenter the camera; map taps leave the current view as it is.
            initLocation();
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            city = result.getAddressDetail().city;
            address = result.getAddress();

            //获取反向地理编码结果
            TextView textView = new TextView(PickLocationActivity.this);
            textView.setText(address);
            // The bubble is anchored at location with a vertical offset of -100 so that it sits
            // above the marker.
            InfoWindow mInfoWindow = new InfoWindow(textView, location, -100);
            mBaiduMap.showInfoWindow(mInfoWindow);
        }
    };

    private void showLocation() {
        // Clearing first removes the previous marker and info window, so only the latest point is
        // shown.
        mBaiduMap.clear();
        //在该点设置maker
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_adress_logo);
        OverlayOptions option = new MarkerOptions().position(location).icon(bitmap);
        mBaiduMap.addOverlay(option);
        //反向地理编码
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(location));
    }

    private void initLocation() {
        // The zoom level of 18 is fixed, and setMapStatus moves the map there without animation.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(location)
                .zoom(18)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    //定位监听器
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double lat = bdLocation.getLatitude();//获取纬度信息
            double lng = bdLocation.getLongitude();//获取经度信息

            if (status == 0) {
                status = 1;
                location = new LatLng(lat, lng);
                city = bdLocation.getCity();
                showLocation();
                initLocation();
            }

        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }

    }

    @OnClick(R.id.iv_search)
    public void search() {
        String keyStr = etSearch.getText().toString();
        if (!TextUtils.isEmpty(keyStr)) {
            // The search is limited to the city from the last fix or reverse geocode. An empty
            // search box does nothing.
            GeoCodeOption option = new GeoCodeOption().city(city).address(keyStr);
            mSearch.geocode(option);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before the client stops. The map view's own onDestroy is called
        // last, matching the resume and pause forwarding below.
        mLocationClient.unRegisterLocationListener(locationListener);
        mLocationClient.stop();
        mSearch.destroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
