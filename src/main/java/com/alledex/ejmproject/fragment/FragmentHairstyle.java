/*
 * Shows collected hairstyles in a two-column grid loaded from the setting service, and lets each
 * card toggle its collected state through the shop service. initView, run from onActivityCreated,
 * sets up the grid and adapter and starts the first load. hairStyles is shared state: getData
 * replaces it on each successful response, and collect reads the tapped entry from it by position.
 * After a toggle succeeds, the whole list is fetched again, so the screen shows the server's state
 * rather than only the flipped flag.
 */
package com.alledex.ejmproject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.BarberShopAdapter;
import com.alledex.ejmproject.adapter.CollectionHairstyleAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.CollectionHairStyleInfo;
import com.alledex.ejmproject.bean.shop.Favourite;
import com.alledex.ejmproject.bean.shop.UnFavourite;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * @Decription: 收藏发型
 */

public class FragmentHairstyle extends BaseFragment {

    @BindView(R.id.rv_collection_hairstyle)
    RecyclerView rvCollectionHairstyle;

    private CollectionHairstyleAdapter mAdapter;
    private Context mContext;
    private Unbinder mUnbinder;

    /**
     * Starts empty and is replaced, never merged, by each successful getData, so positions passed
     * to collect index the list the adapter last received.
     */
    private List<CollectionHairStyleInfo> hairStyles = new ArrayList<>();

    public FragmentHairstyle() {

    }

    public static FragmentHairstyle newInstance() {
        FragmentHairstyle fragment = new FragmentHairstyle();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hairstyle, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound view.
        mUnbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the Unbinder after use keeps a repeated onDestroyView from calling unbind twice,
        // which the binding class rejects with an exception.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rvCollectionHairstyle.setLayoutManager(layoutManager);
        mAdapter = new CollectionHairstyleAdapter(rvCollectionHairstyle);
        rvCollectionHairstyle.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
            }
        });
        // The collect button reports the card's adapter position, which collect uses to index
        // hairStyles.
        mAdapter.setOnCollectListener(new BarberShopAdapter.OnCollectListener() {
            @Override
            public void onCollect(int position) {
                collect(position);
            }
        });
        getData();// 获取数据
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The fixed arguments are sent unchanged on every load, including the reload after a
        // toggle.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getHairList(3, 0.0, 0.0),
                new ProgressSubscriber<List<CollectionHairStyleInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(List<CollectionHairStyleInfo> data) {
                        // hairStyles is assigned before the adapter gets the data, so collect and
                        // the adapter see the same list.
                        hairStyles = data;
                        mAdapter.setData(hairStyles);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * 收藏
     */
    private void collect(int position) {
        // Final so that the response callbacks below can flip this entry's flag.
        final CollectionHairStyleInfo shopData = hairStyles.get(position);
        // Both branches identify the hairstyle by its collection id; only the add request also
        // sends the fixed code 3.
        if (shopData.isCollected()) {// 已收藏，删除收藏
            HttpUtil.getInstance().toSubscribe(Api.getShopService().unFavourite(new UnFavourite(shopData.getCollectionId())),
                    new ProgressSubscriber<String>(mContext, false) {
                        @Override
                        protected void _onNext(String data) {
                            // The flag is flipped first, then getData fetches a fresh list that
                            // replaces hairStyles, so this object drops out of the list on the
                            // next successful load.
                            shopData.setCollected(false);
                            getData();
                        }

                        @Override
                        protected void _onError(Integer code, String message) {
                            // On failure nothing changes locally: the card keeps its old state and
                            // only a toast is shown.
                            showToast(message);
                        }
                    }, lifecycleSubject);
        } else {// 未收藏，添加收藏
            HttpUtil.getInstance().toSubscribe(Api.getShopService().favourite(new Favourite(shopData.getCollectionId(), 3)),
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
                    }, lifecycleSubject);
        }
    }
}
