/*
 * Shows each shop introduction entry as description text and an image loaded by joining its
 * picture path to the fixed file host prefix.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.ShopIntroductionInfo;
import com.alledex.ejmproject.utils.ImageLoadProxy;

public class ShopIntroductionAdapter extends BGARecyclerViewAdapter<ShopIntroductionInfo>
{
    public ShopIntroductionAdapter(RecyclerView recyclerView)
    {
        super(recyclerView, R.layout.item_shopintroduction);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShopIntroductionInfo model)
    {
        helper.setText(R.id.tv_introduction, model.getcDesc());
        ImageLoadProxy.displayImage("http://www.media-host.example/files/"+model.getcPicPath(), helper.getImageView(R.id.iv_introduction));
    }
}
