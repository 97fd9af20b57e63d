/*
 * Shows each found item as a row with its title and an image. The BGA base class inflates the row
 * layout and calls fillData, which sets the title text and hands the item's URL and the row's
 * image view to the image loader.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.FoundItem;
import com.alledex.ejmproject.utils.ImageLoadProxy;

public class FoundListAdapter extends BGAAdapterViewAdapter<FoundItem> {

    public FoundListAdapter(Context context) {
        super(context, R.layout.item_found);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FoundItem model) {
        helper.getTextView(R.id.tv_title).setText(model.getTitle());
        // The loader receives the row's image view on every bind, so a recycled row is loaded
        // again for its current item.
        ImageLoadProxy.displayImage(model.getUrl(), helper.getImageView(R.id.iv_found));
    }
}
