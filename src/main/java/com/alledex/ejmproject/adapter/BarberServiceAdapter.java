/*
 * Binds each price-list entry to one list-view row, showing the service name, a struck-through
 * counter price and the discounted order price.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.graphics.Paint;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.PriceListInfo;

/**
 * 理发店服务项目列表的适配器。
 */

public class BarberServiceAdapter extends BGAAdapterViewAdapter<PriceListInfo> {

    public BarberServiceAdapter(Context context) {
        super(context, R.layout.item_barber_service);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PriceListInfo model) {

        helper.setText(R.id.tv_service_name, model.getcItemName());
        // A null price leaves only the label and currency sign, so the row never shows the text
        // null.
        helper.setText(R.id.tv_service_price, "门市价:￥" + (model.getcCounterPrice() == null ? "" : model.getcCounterPrice()));
        // The strike-through flag is OR-ed into the paint's current flags, so any flags already
        // set on that view's paint are kept.
        helper.getTextView(R.id.tv_service_price).getPaint().setFlags(helper.getTextView(R.id.tv_service_price).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_order_price, "优惠价:￥" + (model.getcOrderPrice() == null ? "" : model.getcOrderPrice()));
    }
}
