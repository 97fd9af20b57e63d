/*
 * Binds shop news entries into RecyclerView cells as an image loaded by joining the picture path
 * to the fixed file host prefix, a title, and a creation date.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.shop.ShopNews;
import com.alledex.ejmproject.utils.ImageLoadProxy;

public class ShopNewsAdapter extends BGARecyclerViewAdapter<ShopNews>
{
    public ShopNewsAdapter(RecyclerView recyclerView)
    {
        super(recyclerView, R.layout.item_shop_news);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShopNews model)
    {
        ImageLoadProxy.displayImage("http://www.media-host.example/files/"+model.getcPicPath(), helper.getImageView(R.id.iv_news));
        helper.setText(R.id.tv_title, model.getcTitle());
        // The date is shown as the raw string from the model, with no parsing or reformatting.
        helper.setText(R.id.tv_date, model.getcCreateDate());
    }
}
