/*
 * Binds brand news items to recycler rows built from the shop-news row layout. Each row gets a
 * picture fetched from the server prefix plus the item's picture path, a title, and the creation
 * date exactly as the model's string holds it.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.brand.BrandNews;
import com.alledex.ejmproject.utils.ImageLoadProxy;

/**
 * 品牌资讯的适配器。
 */

public class BrandNewsAdapter extends BGARecyclerViewAdapter<BrandNews> {

    public BrandNewsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shop_news);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BrandNews model) {
        ImageLoadProxy.displayImage("http://www.salon.example/EJMProject/" + model.getcPicPath(), helper.getImageView(R.id.iv_news));
        helper.setText(R.id.tv_title, model.getcTitle());
        helper.setText(R.id.tv_date, model.getcCreateDate());
    }
}
