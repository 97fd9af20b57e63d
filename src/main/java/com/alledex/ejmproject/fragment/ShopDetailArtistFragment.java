/*
 * Shows a store's artists in a list and opens an artist's detail screen on tap. The store id comes
 * from newInstance's arguments, onCreateView binds the views, and onActivityCreated then sets up
 * the adapter and starts the request, whose result replaces the list. The request uses the
 * fragment's lifecycle subject, so a DESTROY event ends it without a callback.
 */
package com.alledex.ejmproject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.BarberDetailsActivity;
import com.alledex.ejmproject.adapter.ArtistAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.shop.Artist;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情 - 艺人列表
 */
public class ShopDetailArtistFragment extends BaseFragment {

    /**
     * Key shared by newInstance and onCreate; both must use it for the store id to arrive.
     */
    private static final String ARG_SHOP_ID = "shopId";

    @BindView(R.id.rv_artist)
    RecyclerView rvArtist;

    private Context mContext;
    private String shopId;
    /**
     * Starts empty so the adapter has a list before data arrives; the click handler reads this
     * field, so it must stay the list the adapter shows.
     */
    private List<Artist> artistList = new ArrayList<>();
    private ArtistAdapter mAdapter;

    public static ShopDetailArtistFragment newInstance(String shopId) {
        ShopDetailArtistFragment fragment = new ShopDetailArtistFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOP_ID, shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments shopId stays null, and the request is still sent with null.
        if (getArguments() != null) {
            shopId = getArguments().getString(ARG_SHOP_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_detail_artist, container, false);
        ButterKnife.bind(this, view);
        // Stored here for the adapter, the click handler and the request, all set up after this
        // point.
        mContext = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        rvArtist.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ArtistAdapter(rvArtist);
        mAdapter.setData(artistList);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Example: with three artists loaded, a tap at position 1 opens the second
                // artist's detail, passing its employee ID and this store's id.
                BarberDetailsActivity.actionStart(mContext, artistList.get(position).getcEmployeeId(), shopId);
            }
        });
        rvArtist.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getShopArtists(shopId),
                new ProgressSubscriber<List<Artist>>(mContext, false) {
                    @Override
                    protected void _onNext(List<Artist> data) {
                        // A null payload, such as a success answer with no resultObject, leaves
                        // the current list in place.
                        if (data == null) {
                            return;
                        }
                        artistList = data;
                        mAdapter.setData(artistList);
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // The failure's message is shown as a toast; the list keeps its previous
                        // contents.
                        showToast(message);
                    }
                }, lifecycleSubject);
    }
}
