package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.barber.BarberAchievement;
import com.alledex.ejmproject.utils.ImageLoadProxy;

import java.util.List;

/**
 * Grid of all of a stylist's works. The list is the caller's, which only
 * notifies after changing it.
 */
public class BarberWorksAdapter extends BaseAdapter {

    private List<BarberAchievement> mlist;
    private LayoutInflater inflater;

    public BarberWorksAdapter(Context context, List<BarberAchievement> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_image, viewGroup, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_image);
        ImageLoadProxy.displayImage("http://www.salon-app.example/EJMProject/" + mlist.get(position).getcAchievementPath(), imageView);
        return convertView;
    }
}
