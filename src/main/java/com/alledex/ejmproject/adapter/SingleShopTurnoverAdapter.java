/*
 * Shows employee turnover rows in a ListView: a sequence number, the employee name, and the
 * achievement and extract amounts, each read from an EmployeeInfo in the supplied list. Recycled
 * row views are reused through a Holder kept as the view's tag, so the lookups run only on first
 * inflation. Each field is either filled or cleared to an empty string so recycled rows never show
 * stale text. The list is held by reference and must not be null, since getCount reads its size
 * directly.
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
import com.alledex.ejmproject.bean.manage.EmployeeInfo;

import java.util.List;

public class SingleShopTurnoverAdapter extends BaseAdapter{
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<EmployeeInfo> mlist;


    public SingleShopTurnoverAdapter(Context mContext, List<EmployeeInfo> mlist) {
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
        // The position is used as the id, so ids change whenever the list order changes.
        return postion;
    }

    @Override
    public View getView(final int postion, View convertView, ViewGroup viewGroup) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            // Uses the same row layout as the department adapter, with a null parent so the XML
            // root's layout params are ignored.
            convertView = inflater.inflate(R.layout.item_singleshopturnover, null);
            holder.item_shopnum = (TextView) convertView.findViewById(R.id.item_shopnum);
            holder.item_shopname = (TextView) convertView.findViewById(R.id.item_shopname);
            holder.item_shopresults = (TextView) convertView.findViewById(R.id.item_shopresults);
            holder.item_commission = (TextView) convertView.findViewById(R.id.item_commission);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        EmployeeInfo info = mlist.get(postion);
        // The number appears only when the record has an id, yet it still comes from the position:
        // a row at position 4 shows "5" whether or not earlier rows were numbered.
        if (!TextUtils.isEmpty(info.getcTseiId())){
            holder.item_shopnum.setText(String.valueOf(postion+1));
        } else {
            holder.item_shopnum.setText("");
        }
        if (!TextUtils.isEmpty(info.getcEmployeeName())){
            holder.item_shopname.setText(info.getcEmployeeName());
        } else {
            holder.item_shopname.setText("");
        }
        if (!TextUtils.isEmpty(info.getcAchievement())){
            // The amount string is shown as given with "￥" in front; no number formatting is
            // applied, so "120.5" stays "￥120.5".
            holder.item_shopresults.setText("￥"+info.getcAchievement());
        } else {
            holder.item_shopresults.setText("");
        }
        if (!TextUtils.isEmpty(info.getcExtract())){
            holder.item_commission.setText("￥"+info.getcExtract());
        } else {
            holder.item_commission.setText("");
        }
        return convertView;
    }

    /**
     * Holds the four TextViews found once per inflated row; the instance is kept as the row view's
     * tag.
     */
    public class Holder {
        TextView item_shopnum,item_shopname,item_shopresults,item_commission;

    }
}
