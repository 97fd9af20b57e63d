/*
 * A plain BaseAdapter for a list of brand updates, each row showing a picture, text content and a
 * date-time string. It reads straight from the list given to its constructor, so changes to that
 * list appear after notifyDataSetChanged. Rows are recycled through a Holder kept in each view's
 * tag.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.BranderDynamicInfo;
import com.alledex.ejmproject.utils.ImageLoadProxy;

import java.util.List;

public class BranderDynamicAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held as given, not copied; a null list makes getCount throw.
     */
    private List<BranderDynamicInfo> mlist;
    private LayoutInflater inflater = null;


    public BranderDynamicAdapter(Context context, List<BranderDynamicInfo> list) {
        this.mContext = context;
        this.mlist = list;
        this.inflater = LayoutInflater.from(mContext);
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
        // The position doubles as the id, so an item's id changes when items before it are
        // inserted or removed.
        return postion;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup viewGroup) {
        Holder holder;
        // A new row is inflated and its three child views looked up once. A recycled row gets them
        // back from the tag, so findViewById runs only for new rows.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_branderdynamic, null);
            holder.item_brander = (ImageView) convertView.findViewById(R.id.item_brander);
            holder.item_banner_content = (TextView) convertView.findViewById(R.id.item_banner_content);
            holder.item_banner_datatime = (TextView) convertView.findViewById(R.id.item_banner_datatime);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        BranderDynamicInfo info = mlist.get(postion);

        // Empty fields clear that view.
        if (!TextUtils.isEmpty(info.getPicUrl())){
            ImageLoadProxy.displayImage(info.getPicUrl(), holder.item_brander);
        } else {
            ImageLoadProxy.displayImage(null, holder.item_brander);
        }

        if (!TextUtils.isEmpty(info.getContent())) {
            holder.item_banner_content.setText(info.getContent());
        } else {
            holder.item_banner_content.setText("");
        }

        if (!TextUtils.isEmpty(info.getDataTime())) {
            holder.item_banner_datatime.setText(info.getDataTime());
        } else {
            holder.item_banner_datatime.setText("");
        }
        return convertView;
    }

    /**
     * Caches one row's child views; its fields are set only in getView.
     */
    public class Holder {
        ImageView item_brander;
        TextView item_banner_content;
        TextView item_banner_datatime;
    }
}
