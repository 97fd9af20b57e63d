/*
 * Fills shop turnover summary rows in an AdapterView through the BGA base adapter: the shop name,
 * then turnover, card consumption, recharge, pay and balance, each prefixed with "￥", plus a
 * one-based row index. The data list itself is held and supplied through the base adapter.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.SumTurnInfo;

public class SumTurnAdapter extends BGAAdapterViewAdapter<SumTurnInfo>{

    public SumTurnAdapter(Context context) {
        super(context, R.layout.item_sumturn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SumTurnInfo model) {
        helper.setText(R.id.item_sum_name, model.getShopName());
        // Amounts are concatenated as returned by the getters, with no number formatting, unlike
        // the NumberUtil-formatted amounts in the withdrawal lists.
        helper.setText(R.id.item_turnover,"￥"+model.getTurnover());
        helper.setText(R.id.item_cardspend,"￥"+model.getCardConsume());
        helper.setText(R.id.item_recharge,"￥"+model.getRecharge());
        helper.setText(R.id.item_spend,"￥"+model.getPay());
        helper.setText(R.id.item_balance,"￥"+model.getBalance());
        // The index is one-based: position 0 shows "1".
        helper.setText(R.id.tv_index,String.valueOf(position+1));


    }
}
