/*
 * Supplies an AdapterView with one row per PriceItem of the given list. Each row shows the item
 * name with its quantity, the struck-through counter price and the discounted price. Rows use a
 * view holder: a new view is inflated only when the framework passes no view to reuse. Its three
 * TextViews are looked up once and kept in the view's tag.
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
import com.alledex.ejmproject.bean.order.PriceItem;

import java.util.List;

public class NewOrderDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context mContext;
    /**
     * Only the reference is kept, so getCount and getView always read the caller's current list.
     */
    private List<PriceItem> mlist;


    public NewOrderDetailAdapter(Context context, List<PriceItem> list) {
        mContext = context;
        mlist = list;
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
        // The id is simply the position, so it follows the row index and not the item.
        return postion;
    }

    @Override
    public View getView(int postion, View view, ViewGroup viewGroup) {
        Holder holder = null;
        if (null == view) {
            holder = new Holder();
            // Inflated with no parent; the holder built here is stored in the view's tag so later
            // reuses skip the lookups.
            view = inflater.inflate(R.layout.item_neworder_detail, null);
            holder.item_order_projectname = (TextView) view.findViewById(R.id.item_order_projectname);
            holder.item_order_preferential = (TextView) view.findViewById(R.id.item_order_preferential);
            holder.item_order_menshi = (TextView) view.findViewById(R.id.item_order_menshi);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        PriceItem info = mlist.get(postion);
        if (!TextUtils.isEmpty(info.getcItemName())){
            String itemname = info.getcItemName();
            // long item names are cut to four characters
            if (info.getcItemName().length()>4){
                // Example: the name "ABCDEF" with amount 2 becomes "ABCD..." and the row reads
                // "ABCD...x2".
                itemname = info.getcItemName().substring(0,4)+"...";
            }
            holder.item_order_projectname.setText(itemname+"x"+info.getcItemAmount());
        } else {
            holder.item_order_projectname.setText("");
        }
        // A null price leaves that field empty.
        if (info.getcItemUnitPrice()!=null){
            // Prices are formatted to two decimals, so 38 is shown as "38.00".
            holder.item_order_menshi.setText("门市价:￥"+String.format("%.2f", info.getcItemUnitPrice()));
            // The strike-through flag is OR-ed into the paint's existing flags, so the other paint
            // flags survive.
            holder.item_order_menshi.getPaint().setFlags(holder.item_order_menshi.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.item_order_menshi.setText("");
        }
        if (info.getcItemPrice()!=null){
            holder.item_order_preferential.setText("优惠价:￥"+String.format("%.2f", info.getcItemPrice()));
        } else {
            holder.item_order_preferential.setText("");
        }

        return  view;
    }

    /**
     * Caches the three row TextViews so getView skips findViewById for reused views.
     */
    public class Holder{
        TextView item_order_projectname;
        TextView item_order_preferential;
        TextView item_order_menshi;
    }

}
