/*
 * Minimal list adapter that puts each string into the single title view of the demo row layout.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;

public class DemoAdapter extends BGAAdapterViewAdapter<String> {
    public DemoAdapter(Context context) {
        super(context, R.layout.item_demo);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        helper.getTextView(R.id.tv_title).setText(model);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        // Only defers to the base class, so child-view listeners work exactly as
        // BGAAdapterViewAdapter sets them up.
        super.setItemChildListener(helper);
    }
}
