/*
 * Feeds a grid with one image cell per evaluation image. The list is held as given, so its size is
 * the cell count. getView reuses a recycled cell when offered, otherwise it inflates item_image.
 * It then hands the cell's image view to ImageLoadProxy together with the image path appended to a
 * fixed server prefix.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.order.Order3;
import com.alledex.ejmproject.utils.ImageLoadProxy;

import java.util.List;

/**
 * Grid of the images of an order's evaluation.
 */
public class Order3Adapter extends BaseAdapter {

    private List<Order3.OrderEvaluationInfo.EvaluationImage> mlist;
    private LayoutInflater inflater;

    public Order3Adapter(Context context, List<Order3.OrderEvaluationInfo.EvaluationImage> list) {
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
        // The path is appended unchanged, so a path img/1.jpg is loaded from the prefix followed
        // directly by img/1.jpg, and a leading slash would give a double slash.
        ImageLoadProxy.displayImage("http://www.shop.example/EJMProject/" + mlist.get(position).getcImagePath(), imageView);
        return convertView;
    }
}
