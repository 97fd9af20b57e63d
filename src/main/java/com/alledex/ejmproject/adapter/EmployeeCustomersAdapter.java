/*
 * Binds customer records into rows of a fixed item layout for an AdapterView. The BGA base class
 * inflates the layout and calls fillData once per row with that row's record, and fillData writes
 * four text values into it.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.EmployeeCustomersInfo;

public class EmployeeCustomersAdapter extends BGAAdapterViewAdapter<EmployeeCustomersInfo> {
    public EmployeeCustomersAdapter(Context context) {
        super(context, R.layout.item_employeecustomers);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        super.setItemChildListener(helper);
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EmployeeCustomersInfo model) {
        // The row number shown is one-based, so position 0 displays "1" and position 4 displays
        // "5".
        helper.getTextView(R.id.item_customernum).setText(String.valueOf(position+1));
        helper.getTextView(R.id.item_customername).setText(model.getcName());
        // Price and count go straight from the getters into the text views, with no formatting or
        // empty-value handling done here.
        helper.getTextView(R.id.item_spendmoney).setText(model.getcPrice());
        helper.getTextView(R.id.item_spendtime).setText(model.getcCount());
    }


}
