/*
 * Lists money movements for one shop over a date range and shows in, out, deduct and balance
 * totals for the same range. The shop id comes from the launching Intent. getData sends two
 * independent requests with beginDate, endDate and shopId: one fills the list adapter and the
 * other fills the totals text views. The calendar icon opens DatePickerActivity for a result, and
 * a returned range replaces both dates and reruns both requests.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.ShopWalletDetailAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.manage.ShopWalletDetailItem;
import com.alledex.ejmproject.bean.manage.ShopWalletTotal;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺钱包-单店明细
 */
public class ShopWalletDetailActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult when opening the date picker.
     */
    private static final int FLAG_PICK_DATE = 1;

    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_deduct)
    TextView tvDeduct;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.lv_shop_wallet_detail)
    ListView lvShopWalletDetail;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlShopWalletDetail;

    private ShopWalletDetailAdapter mAdapter;
    private List<ShopWalletDetailItem> mList = new ArrayList<>();
    /**
     * Both dates start empty and change only when a date picker result arrives in
     * onActivityResult.
     */
    private String beginDate = "";
    private String endDate = "";

    /**
     * Set in getIntentParams before initView issues the first load.
     */
    private String shopId;

    public static void actionStart(Context context, String shopId){
        Intent intent = new Intent(context,ShopWalletDetailActivity.class);
        intent.putExtra("shopId",shopId);
        context.startActivity(intent);
    }

    private void getIntentParams(){
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_shop_wallet_detail);
        ButterKnife.bind(this);
        // getIntentParams must run before initView, whose getData call sends shopId.
        getIntentParams();
        initView();
    }

    private void initView() {
        setTitleText("单店明细");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        setRightImage(getResources().getDrawable(R.mipmap.ic_calendar));
        ImageView ivCalendar = getIvTitleRight();
        ivCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShopWalletDetailActivity.this, DatePickerActivity.class);
                startActivityForResult(intent, FLAG_PICK_DATE);
            }
        });

        mAdapter = new ShopWalletDetailAdapter(this);
        lvShopWalletDetail.setAdapter(mAdapter);

        getData();
    }

    private void getData(){
        // The list and totals requests are independent, so either can fail and show its toast
        // without affecting the other.
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getShopWalletDetail(beginDate, endDate, shopId), new ProgressSubscriber<List<ShopWalletDetailItem>>(this, false) {
            @Override
            protected void _onNext(List<ShopWalletDetailItem> data) {
                // Clearing before addAll replaces the previous range's rows instead of appending
                // to them.
                mList.clear();
                mList.addAll(data);
                mAdapter.setData(mList);
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);

        HttpUtil.getInstance().toSubscribe(Api.getManageService().getShopWalletTotal(beginDate, endDate, shopId), new ProgressSubscriber<ShopWalletTotal>(this, false) {
            @Override
            protected void _onNext(ShopWalletTotal data) {
                // The four totals are written only when the response object is non-null. Otherwise
                // the previous texts stay.
                if (data != null) {
                    tvIn.setText(String.valueOf(data.getInMoney()));
                    tvOut.setText(String.valueOf(data.getOutMoney()));
                    tvDeduct.setText(String.valueOf(data.getDeductMoney()));
                    tvBalance.setText(String.valueOf(data.getInventoryBalance()));
                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries extras and RESULT_OK changes the range and reloads. A
        // cancelled result, or one without extras, leaves beginDate, endDate and the shown data
        // unchanged.
        if (data != null && data.getExtras() != null) {
            if (resultCode == RESULT_OK) {
                beginDate = data.getExtras().getString("cTimeBegin");
                endDate = data.getExtras().getString("cTimeEnd");
                getData();
            }
        }
    }
}
