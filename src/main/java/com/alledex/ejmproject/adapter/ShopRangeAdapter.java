/*
 * Shows one RecyclerView cell per CardShop with only the shop name filled in; no clicks or other
 * fields are bound.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.setting.CardShop;

public class ShopRangeAdapter extends BGARecyclerViewAdapter<CardShop>
{
    public ShopRangeAdapter(RecyclerView recyclerView)
    {
        // Uses the item_card_shop layout, of which only tv_name is written.
        super(recyclerView, R.layout.item_card_shop);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CardShop model)
    {
        helper.setText(R.id.tv_name, model.getcShopName());
    }
}
