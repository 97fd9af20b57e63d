/*
 * Binds brands to recycler rows, loading each brand picture from the server prefix plus the
 * model's picture path and showing an exclusive label only for sole brands.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.brand.Brand;
import com.alledex.ejmproject.utils.ImageLoadProxy;

/**
 * 品牌的适配器。
 */

public class BrandAdapter extends BGARecyclerViewAdapter<Brand> {

    public BrandAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_brand);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Brand model) {
        ImageLoadProxy.displayImage("http://www.salon.example/EJMProject/" + model.getcBrandPic(), helper.getImageView(R.id.iv_brand));
        // A sole flag of 1 shows the exclusive label. Other values hide the label.
        if (model.getcSoleFlag() == 1) {
            helper.getTextView(R.id.tv_exclusive).setVisibility(View.VISIBLE);
        } else {
            // Hiding the label in this branch keeps a recycled row from still showing it for an
            // earlier brand.
            helper.getTextView(R.id.tv_exclusive).setVisibility(View.GONE);
        }

    }
}
