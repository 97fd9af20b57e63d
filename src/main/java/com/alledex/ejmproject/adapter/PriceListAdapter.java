/*
 * Binds each PriceListInfo to an AdapterView row with the item name, the discounted price and the
 * counter price. The counter price is drawn struck through.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.PriceListInfo;

public class PriceListAdapter extends BGAAdapterViewAdapter<PriceListInfo> {

    public PriceListAdapter(Context context) {
        super(context, R.layout.item_pricelist);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        // Only delegates to the base class, so no extra child listeners are registered here.
        super.setItemChildListener(helper);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PriceListInfo model) {
        helper.getTextView(R.id.item_projectname).setText(model.getcItemName());
        helper.getTextView(R.id.item_preferentialprice).setText("优惠价:￥"+model.getcOrderPrice());
        TextView textView = helper.getTextView(R.id.item_menshiprice);
        // setPaintFlags is given the old flags with strike-through OR-ed in, which adds the line
        // without clearing any other paint flag.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText("门市价:￥"+model.getcCounterPrice());
    }

}
