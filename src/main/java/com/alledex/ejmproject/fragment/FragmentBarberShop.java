/*
 * Lists the user's favourite barber shops using the device's location, and lets the user open a
 * shop or toggle its favourite state. lat and lng start at 0.0 and are overwritten on every
 * location fix; status records whether the first fix has arrived, and only that fix triggers a
 * reload. getData also runs on every onResume and after each successful toggle, using whatever
 * coordinates are stored at that moment. It replaces mlist, which the click and collect handlers
 * index by position. The location client runs until onDestroy stops it.
 */
package com.alledex.ejmproject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.ShopDetailActivity;
import com.alledex.ejmproject.adapter.BarberShopAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.setting.BarberShopData;
import com.alledex.ejmproject.bean.shop.Favourite;
import com.alledex.ejmproject.bean.shop.UnFavourite;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class FragmentBarberShop extends BaseFragment {

    @BindView(R.id.lv_barbershop)
    ListView lvBarbershop;

    private Context mContext;
    private BarberShopAdapter mAdapter;

    private List<BarberShopData> mlist = new ArrayList<>();
    //定位
    private LocationClient mLocationClient;
    /**
     * 0 until the first location fix arrives, then 1; it gates both creating the location client
     * and the reload on a fix.
     */
    private int status = 0;// 判断 是否 是第一条调用
    /**
     * Defaults to 0.0, so requests made before any fix, such as the one from the first onResume,
     * send zero coordinates.
     */
    private Double lat = 0.0;//纬度
    private Double lng = 0.0;//经度

    public static FragmentBarberShop newInstance() {
        FragmentBarberShop fragment = new FragmentBarberShop();
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barbershop, container, false);
        ButterKnife.bind(this, view);

        mContext = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        mAdapter = new BarberShopAdapter(mContext);
        lvBarbershop.setAdapter(mAdapter);

        mAdapter.setOnCollectListener(new BarberShopAdapter.OnCollectListener() {
            @Override
            public void onCollect(int position) {
                collect(position);
            }
        });
        lvBarbershop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BarberShopData shopData = mlist.get(position);
                ShopDetailActivity.actionStart(mContext,shopData.getCollectionId(),shopData.getcShopName());
            }
        });
        // A client is created only while no fix has arrived; if the view is rebuilt after the
        // first fix, the client started earlier is kept and is stopped only in onDestroy.
        if (status == 0) {
            initLocation();
        }
    }

    private void initLocation() {
        mLocationClient = new LocationClient(mContext);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        //设置locationClientOption
        mLocationClient.setLocOption(option);
        //注册LocationListener监听器
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Every fix overwrites the stored coordinates, so later loads from onResume or a
                // toggle use the newest position.
                lat = bdLocation.getLatitude();
                lng = bdLocation.getLongitude();
                // Setting status first means later fixes only update lat and lng and never reload.
                if(status ==0){ // 判断是否是第一次访问定位
                    status = 1;
                    getData();
                }
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {

            }
        });
        //开启定位
        mLocationClient.start();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Longitude is passed before latitude here, after the fixed first argument 1.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getMyFavoriteList(1,lng,lat),
                new ProgressSubscriber<List<BarberShopData>>(mContext, false) {
                    @Override
                    protected void _onNext(List<BarberShopData> data) {
                        mlist = data;
                        mAdapter.setData(mlist);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }
                , lifecycleSubject);
    }

    /**
     * 收藏
     * @param position
     */
    private void collect(int position) {
        final BarberShopData shopData = mlist.get(position);
        // The item's isCollected value picks unfavourite for collected shops and favourite for the
        // rest.
        if(shopData.isCollected()){ //取消收藏
            HttpUtil.getInstance().toSubscribe(Api.getShopService().unFavourite(new UnFavourite(shopData.getCollectionId())),
                    new ProgressSubscriber<String>(mContext, false) {
                        @Override
                        protected void _onNext(String data) {
                            shopData.setCollected(false);
                            getData();
                        }

                        @Override
                        protected void _onError(Integer code, String message) {
                            showToast(message);
                        }
                    }
                    , lifecycleSubject);
        } else {
            // Favourite sends the collection id with 1, where the barber list fragment sends 2.
            HttpUtil.getInstance().toSubscribe(Api.getShopService().favourite(new Favourite(shopData.getCollectionId(), 1)),
                    new ProgressSubscriber<String>(mContext, false) {
                        @Override
                        protected void _onNext(String data) {
                            // After the server confirms, the full list is reloaded with the
                            // current coordinates.
                            shopData.setCollected(true);
                            getData();
                        }

                        @Override
                        protected void _onError(Integer code, String message) {
                            showToast(message);
                        }
                    }
                    , lifecycleSubject);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including the first time, when no fix may have
        // arrived yet and lat and lng are still 0.0.
        getData();
    }

    @Override
    public void onDestroy() {
        // The client exists only if initLocation ran; stopping it ends the updates that write lat
        // and lng.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
