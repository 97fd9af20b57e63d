/*
 * Binds artist entries into RecyclerView rows of layout item_artist. Each row shows a head icon
 * loaded from the photo path appended to a fixed image-host prefix, plus the name and the post
 * name.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.shop.Artist;
import com.alledex.ejmproject.utils.ImageLoadProxy;

public class ArtistAdapter extends BGARecyclerViewAdapter<Artist> {

    public ArtistAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_artist);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Artist model) {
        ImageLoadProxy.displayHeadIcon("http://www.image-host.example/EJMProject/"+ model.getcPhotoPath(), helper.getImageView(R.id.iv_artist));
        helper.setText(R.id.tv_name,model.getcName());
        helper.setText(R.id.tv_role,model.getcPostName());
    }
}
