/*
 * Shows a barber's price list in a ListView from one of two sources, chosen by the "type" extra
 * that the two actionStart overloads set. Type 0 carries barber and shop IDs, and the list is
 * fetched from the shop service. Type 1 carries a serializable list that is shown directly with no
 * request. onCreate reads the extras before initView, so the adapter gets the right list and
 * getData knows which mode applies.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.PriceListAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.PriceListInfo;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class PriceListActivity extends BaseActivity {

    private Context mContext;
    @BindView(R.id.lv_pricelist)
    ListView lvPricelist;
    private PriceListAdapter mAdapter;
    private List<PriceListInfo> mList = new ArrayList<>();
    private int type = 0;   //type 0接接口，1直接添加Intent传过来的list
    private String barberId;
    private String shopId;

    /**
     * Launches in fetch mode; the IDs are sent to getBarberServiceList in shopId, barberId order.
     */
    public static void actionStart(Context context, String barberId, String shopId) {
        Intent intent = new Intent(context, PriceListActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("barberId", barberId);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    /**
     * Launches in direct mode; the list is an ArrayList so that it can travel as a Serializable
     * extra.
     */
    public static void actionStart(Context context, ArrayList<PriceListInfo> list) {
        Intent intent = new Intent(context, PriceListActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("list", list);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        // A missing type extra falls back to 0, so an intent without extras takes the fetch path
        // with null IDs.
        type = intent.getIntExtra("type", 0);
        if (type == 1) {
            // In direct mode this replaces the empty default list with the passed one, which
            // initView then hands to the adapter.
            mList = (List<PriceListInfo>) intent.getSerializableExtra("list");
        } else {
            barberId = intent.getStringExtra("barberId");
            shopId = intent.getStringExtra("shopId");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pricelist);
        ButterKnife.bind(this);
        getIntentParams();
        initView();
    }

    private void initView() {
        mContext = this;
        setTitleText("艺人价目表");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();
        mAdapter = new PriceListAdapter(mContext);
        lvPricelist.setAdapter(mAdapter);
        // The adapter gets this same list instance. In fetch mode the response is later added into
        // it and notifyDataSetChanged is called, so mList must not be reassigned after this point.
        mAdapter.setData(mList);
        getData();
    }

    /**
     * Only type 0 sends a request. Its results are appended to the existing list rather than
     * replacing it.
     */
    private void getData() {
        if (type == 0) {
            HttpUtil.getInstance().toSubscribe(Api.getShopService().getBarberServiceList(shopId, barberId),
                    new ProgressSubscriber<List<PriceListInfo>>(PriceListActivity.this, false) {
                        @Override
                        protected void _onNext(List<PriceListInfo> data) {
                            mList.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        protected void _onError(Integer code, String message) {
                            showToast(message);
                        }
                    }, lifecycleSubject);
        }
    }
}
