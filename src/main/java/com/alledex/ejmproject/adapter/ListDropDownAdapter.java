/*
 * Backs a list with one text row per string. getView reuses a recycled row when one is offered,
 * otherwise inflates the platform's one-line layout, then writes the string at that position into
 * its text1 view. Positions double as item ids.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Plain text rows for a DropDownMenu popup list.
 */
public class ListDropDownAdapter extends BaseAdapter {

    private List<String> mlist;
    private LayoutInflater inflater;

    public ListDropDownAdapter(Context context, List<String> list) {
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
            // attachToRoot is false because the list adds the returned row itself.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mlist.get(position));
        return convertView;
    }
}
