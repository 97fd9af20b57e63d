/*
 * Binds times cards to recycler rows, showing the card name, the service item it covers and the
 * number of uses left.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.setting.CardTimes;

/**
 * 次卡的适配器。
 */

public class CardTimesAdapter extends BGARecyclerViewAdapter<CardTimes> {
    public CardTimesAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_card_times);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CardTimes model) {
        helper.setText(R.id.tv_name, model.getcTimesCardName());
        helper.setText(R.id.tv_project, model.getcItemName());
        // Converted with String.valueOf so the row shows the count itself, for example 5 remaining
        // uses display as 5.
        helper.setText(R.id.tv_times, String.valueOf(model.getcLeftTimes()));
    }
}
