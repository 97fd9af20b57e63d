/*
 * Binds one card's deal records to recycler rows: the date, the deal type name followed by a
 * full-width colon, and the deal amount and running total. Both amounts are formatted by
 * NumberUtil.format and prefixed with a yuan sign, so their rounding is whatever that method
 * applies.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.setting.CardConsume;
import com.alledex.ejmproject.utils.NumberUtil;

/**
 * 卡的消费明细的适配器。
 */

public class CardConsumeAdapter extends BGARecyclerViewAdapter<CardConsume> {

    public CardConsumeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_card_consume);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CardConsume model) {
        helper.setText(R.id.tv_date, model.getcDealDate());
        helper.setText(R.id.tv_type, model.getcDealTypeName() + "：");
        helper.setText(R.id.tv_value, "￥" + NumberUtil.format(model.getcDealValue()));
        helper.setText(R.id.tv_total, "￥" + NumberUtil.format(model.getcTotalValue()));
    }
}
