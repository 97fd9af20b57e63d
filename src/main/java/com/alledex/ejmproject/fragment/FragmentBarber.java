/*
 * Shows a server-provided list of collected barbers and lets the user open one or toggle its
 * collected state. onCreateView binds the list and keeps the activity as context.
 * onActivityCreated then builds the adapter, wires the collect and click listeners and starts the
 * first load. getData and collect share mlist: each successful load replaces it, and both the row
 * click and the collect handler index into it by position. A successful toggle ends in a full
 * reload rather than a local change.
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

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.BarberDetailsActivity;
import com.alledex.ejmproject.adapter.BarberShopAdapter;
import com.alledex.ejmproject.adapter.CollectionBarberAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.CollectionBarberInfo;
import com.alledex.ejmproject.bean.shop.Favourite;
import com.alledex.ejmproject.bean.shop.UnFavourite;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class FragmentBarber extends BaseFragment {

    @BindView(R.id.lv_barber)
    ListView lvBarber;

    private Context mContext;
    private CollectionBarberAdapter mAdapter;

    /**
     * Starts empty and is replaced, not mutated, by each successful load; positions reported by
     * the list view and the adapter index into it.
     */
    private List<CollectionBarberInfo> mlist = new ArrayList<>();

    public static FragmentBarber newInstance() {
        FragmentBarber fragment = new FragmentBarber();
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
        View view = inflater.inflate(R.layout.fragment_barber, container, false);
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
        mAdapter = new CollectionBarberAdapter(mContext);
        lvBarber.setAdapter(mAdapter);
        // The adapter reports collect taps by row position, and collect looks that position up in
        // mlist.
        mAdapter.setOnCollectListener(new BarberShopAdapter.OnCollectListener() {
            @Override
            public void onCollect(int position) {
                collect(position);
            }
        });
        lvBarber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the list view and is used directly on mlist, which holds the
                // data last handed to the adapter.
                CollectionBarberInfo barberInfo = mlist.get(position);
                BarberDetailsActivity.actionStart(mContext,barberInfo.getCollectionId(),barberInfo.getcShopId());
            }
        });
        getData();
    }

    private void getData() {
        // Requests the list with fixed coordinates of 0.0 and 0.0; this fragment does no location
        // lookup.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getBarberList(2, 0.0, 0.0),
                new ProgressSubscriber<List<CollectionBarberInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(List<CollectionBarberInfo> data) {
                        // The response list becomes mlist itself and is then given to the adapter,
                        // so click and collect handlers index the same data the adapter received.
                        mlist = data;
                        mAdapter.setData(mlist);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // On failure mlist and the adapter keep their previous contents; only the
                        // server message is shown.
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
        final CollectionBarberInfo shopData = mlist.get(position);
        // The item's current isCollected value picks the request: collected items are unfavourited
        // by collection id, others are favourited.
        if(shopData.isCollected()){ //取消收藏
            HttpUtil.getInstance().toSubscribe(Api.getShopService().unFavourite(new UnFavourite(shopData.getCollectionId())),
                    new ProgressSubscriber<String>(mContext, false) {
                        @Override
                        protected void _onNext(String data) {
                            shopData.setCollected(false);
                            // Once the server confirms, the whole list is fetched again so every
                            // row matches the server's state.
                            getData();
                        }

                        @Override
                        protected void _onError(Integer code, String message) {
                            // If the request fails the flag stays as it was and no reload happens.
                            showToast(message);
                        }
                    }
                    , lifecycleSubject);
        } else {
            HttpUtil.getInstance().toSubscribe(Api.getShopService().favourite(new Favourite(shopData.getCollectionId(), 2)),
                    new ProgressSubscriber<String>(mContext, false) {
                        @Override
                        protected void _onNext(String data) {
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
}
