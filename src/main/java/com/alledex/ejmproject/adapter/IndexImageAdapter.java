/*
 * Lists ad categories, each row showing the category name above a nested MyListView of that
 * category's detail entries. getView reuses row views through a Holder kept in the view tag. It
 * then gives the nested list a new IndexItemImageAdapter built from the category's own detail
 * list. The row count and items come from the list passed to the constructor, which is kept by
 * reference.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.IndexImageInfo;
import com.alledex.ejmproject.utils.MyListView;

import java.util.ArrayList;
import java.util.List;

public class IndexImageAdapter extends BaseAdapter {

    private List<IndexImageInfo.AdvertiseInfo> mlist;
    private LayoutInflater inflater = null;
    private Context mContext;
    /**
     * Stored by the constructor, but getView reads the details from each category instead of from
     * this list.
     */
    private List<IndexImageInfo.AdvertiseInfo.AdvertiseDetailInfo> itemmlist;


    public IndexImageAdapter(Context context, List<IndexImageInfo.AdvertiseInfo> list, List<IndexImageInfo.AdvertiseInfo.AdvertiseDetailInfo> itemmlist) {
        mContext = context;
        this.mlist = list;
        this.itemmlist = itemmlist;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {

        return mlist.size();
    }

    @Override
    public Object getItem(int postion) {

        return mlist.get(postion);
    }

    @Override
    public long getItemId(int postion) {

        // The position doubles as the id, so an id stays stable only while the list is unchanged.
        return postion;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup viewGroup) {

        Holder holder = null;
        // Child views are inflated and looked up only for a new row; a recycled row already
        // carries its Holder in the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_indeximage, null);
            holder.item_indeximagename = (TextView) convertView.findViewById(R.id.item_indeximagename);
            holder.mylist_image = (MyListView) convertView.findViewById(R.id.mylist_image);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        IndexImageInfo.AdvertiseInfo info = mlist.get(postion);
        // An empty or null type name clears the label.
        if (!TextUtils.isEmpty(info.getAdvertisementType())) {
            holder.item_indeximagename.setText(info.getAdvertisementType());
        } else {
            holder.item_indeximagename.setText("");
        }
        // A new inner adapter is built on every getView call, with the details of this row's type.
        // A type without details shows an empty list.
        List<IndexImageInfo.AdvertiseInfo.AdvertiseDetailInfo> details = info.getC01AppHomePageADDetail();
        IndexItemImageAdapter itemImageAdapter = new IndexItemImageAdapter(mContext,
                details != null ? details : new ArrayList<IndexImageInfo.AdvertiseInfo.AdvertiseDetailInfo>());
        holder.mylist_image.setAdapter(itemImageAdapter);
        return convertView;
    }

    public class Holder {
        TextView item_indeximagename;
        MyListView mylist_image;

    }
}
