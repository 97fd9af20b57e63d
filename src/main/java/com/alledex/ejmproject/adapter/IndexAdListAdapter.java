/*
 * Renders a flat list of ad entries, where each item is either a category header (type 0) or an ad
 * detail. getItemViewType picks the layout for each item, and fillData fills the matching views. A
 * header shows the category name and a "more" link when the category has over three ads. A detail
 * shows the title and a picture from the image server.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.AdvertisementListActivity;
import com.alledex.ejmproject.bean.index.IndexAdItem;
import com.alledex.ejmproject.utils.ImageLoadProxy;

public class IndexAdListAdapter extends BGARecyclerViewAdapter<IndexAdItem> {
    public static final int TYPE = 0;
    public static final int DETAIL = 1;

    public IndexAdListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final IndexAdItem model) {

        if (model.getType() == TYPE) {
            helper.setText(R.id.tv_type, model.getAdvertisementType());
            // Example: a count of 4 shows the link, which opens AdvertisementListActivity with the
            // category's id and name; a count of 3 or less hides it.
            if (model.getAdvertisementCount() > 3) {
                helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdvertisementListActivity.actionStart(mRecyclerView.getContext(), model.getTypeClassId(), model.getAdvertisementType());
                    }
                });
            } else {
                helper.getView(R.id.tv_more).setVisibility(View.GONE);
            }
        } else {
            helper.setText(R.id.tv_title, model.getAdvertisementTitle());
            ImageLoadProxy.displayImage("http://www.images.example/app/" + model.getAdvertisementPic(), helper.getImageView(R.id.iv_ad));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id is itself the view type; the constructor passes no default layout, so this
        // method decides which layout each row inflates.
        return getItem(position).getType() == TYPE ? R.layout.item_index_ad_type : R.layout.item_index_ad_detail;
    }
}
