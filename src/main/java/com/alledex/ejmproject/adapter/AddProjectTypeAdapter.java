/*
 * Lists project types for a side menu, with each row showing only the type name. The row at
 * selectedPosition gets a highlight color and every other row gets the normal color. Rows are
 * recycled through a Holder kept as the view tag.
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
import com.alledex.ejmproject.bean.AddProjectType;

import java.util.List;

public class AddProjectTypeAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<AddProjectType> mlist;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    public AddProjectTypeAdapter(Context mContext, List<AddProjectType> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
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
        return postion;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup viewGroup) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_addprojectleft, null);
            holder.item_projectleft_name = (TextView) convertView.findViewById(R.id.item_projectleft_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        AddProjectType info = mlist.get(postion);
        // A null or empty type shows blank text, so a recycled row drops its old name.
        if (!TextUtils.isEmpty(info.getType())){
            holder.item_projectleft_name.setText(info.getType());
        } else {
            holder.item_projectleft_name.setText("");
        }

        // The color is set in both branches because a recycled view may last have been the
        // highlighted row.
        if (selectedPosition == postion){
            holder.item_projectleft_name.setTextColor(mContext.getResources().getColor(R.color.bar_yellow));
        }else{
            holder.item_projectleft_name.setTextColor(mContext.getResources().getColor(R.color.result_view));
        }
        return convertView;
    }

    /**
     * Only stores the index. The caller must call notifyDataSetChanged for the highlight to move,
     * for example to 2 from -1.
     */
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    public class Holder {
        TextView item_projectleft_name;
    }
}
