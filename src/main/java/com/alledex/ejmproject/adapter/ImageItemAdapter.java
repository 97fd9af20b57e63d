/*
 * Loads each string of the list into the item_image row through ImageLoadProxy, using the string
 * as given with no base address and adding no click handling.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.ImageLoadProxy;

public class ImageItemAdapter extends BGARecyclerViewAdapter<String> {


    public ImageItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_image);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        ImageLoadProxy.displayImage(model,helper.getImageView(R.id.iv_image));
    }
}
