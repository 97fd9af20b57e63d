/*
 * Lists a shop's priced services in a ListView-style widget, showing name, counter price and order
 * price on each row. Rows are recycled through a Holder kept in the view tag. Every field is set
 * in both branches, so a recycled row never keeps an earlier item's text.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.shop.ShopPrice;

import java.util.List;

public class BarberItemAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * Held by reference, so changes the caller makes appear after notifyDataSetChanged.
     */
    private List<ShopPrice> mlist;

    public BarberItemAdapter(Context mContext, List<ShopPrice> mlist) {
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
            convertView = inflater.inflate(R.layout.item_baeber, null);
            holder.item_project_name = (TextView)convertView.findViewById(R.id.item_project_name);
            holder.item_preferential_price = (TextView)convertView.findViewById(R.id.item_preferential_price);
            holder.item_menshi_price = (TextView)convertView.findViewById(R.id.item_menshi_price);
            convertView.setTag(holder);
        } else {
            holder = (Holder)convertView.getTag();
        }

        ShopPrice info = mlist.get(postion);
        // A null or empty name shows blank text instead of the previous row's name.
        if (!TextUtils.isEmpty(info.getcItemName())){
            holder.item_project_name.setText(info.getcItemName());
        } else {
            holder.item_project_name.setText("");
        }
        // Strike-through is set only when a counter price exists, beside the paint's other flags.
        // Prices are printed as they are, without NumberUtil.format.
        if (info.getcCounterPrice() != null){
            holder.item_menshi_price.setText("门市价:￥"+info.getcCounterPrice());
            holder.item_menshi_price.getPaint().setFlags(holder.item_menshi_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.item_menshi_price.setText("");
            // The flag is cleared here because a recycled view may still carry the strike-through
            // from an item that had a counter price.
            holder.item_menshi_price.getPaint().setFlags(holder.item_menshi_price.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (info.getcOrderPrice() != null){
            holder.item_preferential_price.setText("优惠价:￥"+info.getcOrderPrice());
        } else {
            holder.item_preferential_price.setText("");
        }
        return convertView;
    }

    /**
     * Filled once when a row view is inflated and reused on every later bind of that view.
     */
    public class Holder {
        TextView item_project_name;
        TextView item_preferential_price,item_menshi_price;
    }
}
