package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.manage.MyBrand;
import com.alledex.ejmproject.utils.ImageLoadProxy;

/**
 * Shows each brand's logo and name in an item_myshop row.
 */
public class MyShopAdapter extends BGARecyclerViewAdapter<MyBrand> {

    public MyShopAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_myshop);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyBrand model) {
        // The logo path is relative and gets the server base path in front of it. An empty logo
        // shows the placeholder (cancelling a load still pending for the row), an empty name clears
        // the name.
        if (!TextUtils.isEmpty(model.getcBrandLogo())) {
            ImageLoadProxy.displayImage("http://www.app-host.example/EJMProject/" + model.getcBrandLogo(),
                    helper.getImageView(R.id.iv_shop));
        } else {
            ImageLoadProxy.displayImage(null, helper.getImageView(R.id.iv_shop));
        }
        if (!TextUtils.isEmpty(model.getcBrandName())) {
            helper.getTextView(R.id.item_shopname).setText(model.getcBrandName());
        } else {
            helper.getTextView(R.id.item_shopname).setText("");
        }
    }

}
