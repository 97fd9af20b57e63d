/*
 * Binds ad entries into RecyclerView rows of layout item_index_ad_detail. Each row shows the title
 * text and an image loaded from the ad's picture path appended to a fixed image-host prefix.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.index.IndexAdDetail;
import com.alledex.ejmproject.utils.ImageLoadProxy;

public class AdvertisementListAdapter extends BGARecyclerViewAdapter<IndexAdDetail> {

    public AdvertisementListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_index_ad_detail);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, IndexAdDetail model) {
        helper.setText(R.id.tv_title,model.getAdvertisementTitle());
        // A null picture path becomes the text "null" in the URL through string concatenation.
        ImageLoadProxy.displayImage("http://www.image-host.example/EJMProject/"+model.getAdvertisementPic(), helper.getImageView(R.id.iv_ad));
    }
}
