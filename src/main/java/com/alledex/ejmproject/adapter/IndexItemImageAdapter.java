/*
 * Lists home-page advertisements: each row shows one AdvertiseDetailInfo's picture, loaded from a
 * fixed server prefix plus its relative path, and its title. A Holder set as the row's tag keeps
 * both child views so recycled rows skip the lookups.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.IndexImageInfo;
import com.alledex.ejmproject.utils.ImageLoadProxy;

import java.util.List;

/**
 * Rows of one ad type on the home page: picture and title of each advertisement.
 */
public class IndexItemImageAdapter extends BaseAdapter {

    private List<IndexImageInfo.AdvertiseInfo.AdvertiseDetailInfo> mlist;
    private LayoutInflater inflater;

    public IndexItemImageAdapter(Context context, List<IndexImageInfo.AdvertiseInfo.AdvertiseDetailInfo> list) {
        this.mlist = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Reused rows carry the Holder set when they were inflated, so the cast below holds for
        // rows from this adapter.
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_index_item_image, viewGroup, false);
            holder.iv_ad = (ImageView) convertView.findViewById(R.id.iv_ad);
            holder.tv_ad_title = (TextView) convertView.findViewById(R.id.tv_ad_title);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        IndexImageInfo.AdvertiseInfo.AdvertiseDetailInfo info = mlist.get(position);
        // The picture path is appended after the fixed prefix as stored; a null picture path
        // yields the text null at the end.
        ImageLoadProxy.displayImage("http://www.app-host.example/EJMProject/" + info.getAdvertisementPic(), holder.iv_ad);
        holder.tv_ad_title.setText(info.getAdvertisementTitle());
        return convertView;
    }

    /**
     * Holds the row's two child views between getView calls.
     */
    public class Holder {
        ImageView iv_ad;
        TextView tv_ad_title;
    }
}
