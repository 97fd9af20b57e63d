/*
 * Fills a search-result row with an image loaded by appending the result's picture path to a fixed
 * file host prefix, a name, and a type label chosen from the string code in getcType.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.SearchResultInfo;
import com.alledex.ejmproject.utils.ImageLoadProxy;

public class SearchResultAdapter extends BGAAdapterViewAdapter<SearchResultInfo>
{

    public SearchResultAdapter(Context context)
    {
        super(context, R.layout.item_search_result);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, SearchResultInfo model)
    {
        // The path is joined by string concatenation, so a null path ends the address with the
        // text "null".
        ImageLoadProxy.displayImage("http://www.media-host.example/files/"+model.getcPicPath(), viewHolderHelper.getImageView(R.id.iv_shop_image));
        viewHolderHelper.setText(R.id.item_shop_name, model.getcName());

        // A switch on a null String throws NullPointerException. Types outside "1" to "4" clear
        // the label.
        switch (model.getcType()){
            // Codes map to the labels for brand (1), shop (2), artist (3) and work (4).
            case "1":
                viewHolderHelper.setText(R.id.item_shop_type, "品牌");
                break;
            case "2":
                viewHolderHelper.setText(R.id.item_shop_type, "店铺");
                break;
            case "3":
                viewHolderHelper.setText(R.id.item_shop_type, "艺人");
                break;
            case "4":
                viewHolderHelper.setText(R.id.item_shop_type, "作品");
                break;
            default:
                viewHolderHelper.setText(R.id.item_shop_type, "");
                break;
        }
    }
}
