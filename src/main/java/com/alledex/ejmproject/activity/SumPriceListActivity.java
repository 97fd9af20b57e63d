/*
 * Shows a shop's price table grouped by type. It reads shopId, fetches a list of ShopPriceType and
 * appends it into mlist, which is the same list the adapter displays. Tapping "more" on a row
 * converts that row's ShopPrice entries to PriceListInfo and opens PriceListActivity.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.SumPriceListAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.PriceListInfo;
import com.alledex.ejmproject.bean.shop.ShopPrice;
import com.alledex.ejmproject.bean.shop.ShopPriceType;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.MyListView;

import java.util.ArrayList;
import java.util.List;

public class SumPriceListActivity extends BaseActivity {
    @BindView(R.id.mlv_pricelist)
    MyListView mlvPricelist;
    /**
     * This exact list instance is given to the adapter, so data is added in place and the list is
     * never replaced.
     */
    private List<ShopPriceType> mlist = new ArrayList<>();
    private Context mContext;
    private SumPriceListAdapter madapter;
    private String shopId;


    public static void actionStart(Context context, String shopId) {
        Intent intent = new Intent(context, SumPriceListActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }


    private void getIntentParams() {
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_sumpricelist);
        ButterKnife.bind(this);
        // Must precede initView, because initView calls getData, which sends shopId.
        getIntentParams();
        initView();

    }

    private void initView() {
        mContext = this;
        setTitleText("本店综合价目表");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();

        madapter = new SumPriceListAdapter(mContext, mlist);
        mlvPricelist.setAdapter(madapter);
        madapter.setOnClickMoreListener(new SumPriceListAdapter.OnClickMoreListener() {
            @Override
            public void onClick(int position) {
                // position indexes mlist, the same list the adapter shows.
                PriceListActivity.actionStart(SumPriceListActivity.this, convert(mlist.get(position).getPriceList()));
            }
        });
        getData();
    }

    private void getData() {
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getShopPriceList(shopId),
                new ProgressSubscriber<List<ShopPriceType>>(SumPriceListActivity.this, false) {
                    @Override
                    protected void _onNext(List<ShopPriceType> data) {
                        // Appends rather than replaces; getData runs once per initView, so entries
                        // are not duplicated.
                        mlist.addAll(data);
                        madapter.notifyDataSetChanged();


                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }


    /**
     * Copies only name, counter price and order price, keeping the input order; an empty input
     * gives an empty list.
     */
    private ArrayList<PriceListInfo> convert(List<ShopPrice> list) {
        ArrayList<PriceListInfo> data = new ArrayList<>();
        for (ShopPrice shopPrice : list) {
            PriceListInfo info = new PriceListInfo();
            info.setcItemName(shopPrice.getcItemName());
            info.setcCounterPrice(shopPrice.getcCounterPrice());
            info.setcOrderPrice(shopPrice.getcOrderPrice());
            data.add(info);
        }
        return data;
    }
}
