/*
 * Binds balance changes to recycler rows with the deal date, the balance after the deal, and one
 * line whose label depends on the deal type.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.setting.BalanceDetail;

/**
 * 消费详情的适配器。
 */

public class ConsumeDetailAdapter extends BGARecyclerViewAdapter<BalanceDetail> {
    public ConsumeDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_consume_detail);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BalanceDetail model) {
        helper.setText(R.id.tv_detail_date, model.getcDealDate());
        helper.setText(R.id.tv_balance, "￥" + model.getcAfterTransactionAmount());
        // Only type codes "0" and "1" write the deal line, and any other code leaves that view as
        // it was. A null type code makes equals throw NullPointerException.
        String cDealType = model.getcDealType();
        //0:充值 1：消费
        if(cDealType.equals("0")){
            helper.getTextView(R.id.tv_topup).setText("充     值：￥" + model.getcDealAmount());
        }else if(cDealType.equals("1")){
            helper.getTextView(R.id.tv_topup).setText("消     费：￥" + model.getcDealAmount());
        }
    }
}
