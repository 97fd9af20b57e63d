/*
 * Shows one shop location on a Baidu map. actionStart passes longitude and latitude as double
 * extras. onCreate reads them and styles the toolbar, then finds the MapView, adds a marker at
 * that point and centres the map on it at zoom 18. The MapView receives the activity's resume,
 * pause and destroy callbacks so its lifecycle follows the screen.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;

public class ShopLocationActivity extends BaseActivity {

    /**
     * Start at 0 and are overwritten in onCreate. A missing extra also yields 0, so the marker
     * lands at latitude 0, longitude 0.
     */
    private Double lng = 0D;
    private Double lat = 0D;

    private MapView mMapView;
    private BaiduMap mBaiduMap;

    /**
     * Takes longitude first, then latitude; swapping the two silently moves the marker.
     */
    public static void actionStart(Context context, double lng, double lat) {
        Intent intent = new Intent(context, ShopLocationActivity.class);
        intent.putExtra("lng", lng);
        intent.putExtra("lat", lat);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        lng = intent.getDoubleExtra("lng", 0);
        lat = intent.getDoubleExtra("lat", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_shop_location);
        getIntentParams();
        initView();
        // initMap reads the coordinates set by getIntentParams, so it must run after it.
        initMap();
    }

    private void initView() {
        setTitleText("店铺位置");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();
    }

    private void initMap() {
        mMapView = (MapView) findViewById(R.id.map_view);
        // mBaiduMap is assigned only here, and showInfoWindow relies on it, so initMap must run
        // first.
        mBaiduMap = mMapView.getMap();

        // LatLng takes latitude first, the reverse of the argument order in actionStart.
        LatLng point = new LatLng(lat, lng);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_adress_logo);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        // Centres the view on the same point as the marker, so the marker appears in the middle of
        // the map.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(point)
                .zoom(18)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * Needs mBaiduMap, so it may only be called after initMap has run.
     */
    private void showInfoWindow(LatLng pt) {
        TextView textView = new TextView(this);
        textView.setText("test");
        InfoWindow mInfoWindow = new InfoWindow(textView, pt, -100);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with mMapView.onPause below, so the map resumes and pauses together with the
        // activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }
}
