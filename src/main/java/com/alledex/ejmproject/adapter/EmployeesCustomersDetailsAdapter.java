/*
 * Renders customer order detail records in a ListView through a hand-written BaseAdapter that
 * reuses row views with a view holder. The list given to the constructor is kept by reference and
 * read directly by getCount, getItem and getView, so later changes to it show once the owner
 * notifies the adapter. getView inflates the row layout only when no recycled view is passed in
 * and caches the child views in a Holder stored as the view's tag. It then fills each field from
 * the record at that position, and writes an empty string for any empty value so that a recycled
 * row never keeps text from an earlier record.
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
import com.alledex.ejmproject.bean.EmployeesCustomersDetailsInfo;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.RoundImageView;

import java.util.List;

public class EmployeesCustomersDetailsAdapter extends BaseAdapter {
    private Context mContext;
    private List<EmployeesCustomersDetailsInfo> mlist;
    /**
     * Created once from the constructor's context and reused for every row that has to be
     * inflated.
     */
    private LayoutInflater inflater = null;

    public EmployeesCustomersDetailsAdapter(Context mContext, List<EmployeesCustomersDetailsInfo> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The constructor's list must not be null, because its size is read here without a check.
        return mlist.size();

    }

    @Override
    public Object getItem(int postion) {
        return mlist.get(postion);

    }

    @Override
    public long getItemId(int postion) {
        // The id is simply the position, so an id follows the slot rather than the record when the
        // list is reordered.
        return postion;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup viewGroup) {
        Holder holder;
        if(convertView==null){
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_employcustomersdetail,null);
            holder.item_head_employeedetail = (RoundImageView) convertView.findViewById(R.id.item_head_employeedetail);
            holder.item_customersname = (TextView)convertView.findViewById(R.id.item_customersname);
            holder.item_customerscontent = (TextView)convertView.findViewById(R.id.item_customerscontent);
            holder.item_datetime = (TextView)convertView.findViewById(R.id.item_datetime);
            holder.item_introduce = (TextView)convertView.findViewById(R.id.item_introduce);
            holder.item_state = (TextView)convertView.findViewById(R.id.item_state);
            // Storing the holder as the tag lets the else branch fetch the cached child views
            // instead of calling findViewById again for every recycled row.
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        EmployeesCustomersDetailsInfo employeesCustomersDetailsInfo = mlist.get(postion);

        // With a null or empty photo path the loader is still called, with null, instead of being
        // skipped, so the recycled image view is passed to it in both cases.
        if(!TextUtils.isEmpty(employeesCustomersDetailsInfo.getcPhotoPath())){
            ImageLoadProxy.displayHeadIcon("http://www.app-server.example/EJMProject/"+employeesCustomersDetailsInfo.getcPhotoPath(), holder.item_head_employeedetail);
        }else {
            ImageLoadProxy.displayHeadIcon(null, holder.item_head_employeedetail);
        }
        if(!TextUtils.isEmpty(employeesCustomersDetailsInfo.getcBarberName())){
            holder.item_customersname.setText(employeesCustomersDetailsInfo.getcBarberName());
        }else {
            holder.item_customersname.setText("");
        }
        if(!TextUtils.isEmpty(employeesCustomersDetailsInfo.getcShopName())){
            holder.item_customerscontent.setText(employeesCustomersDetailsInfo.getcShopName());
        }else {
            holder.item_customerscontent.setText("");
        }
        if(!TextUtils.isEmpty(employeesCustomersDetailsInfo.getcCreateDate())){
            holder.item_datetime.setText(employeesCustomersDetailsInfo.getcCreateDate());
        }else {
            holder.item_datetime.setText("");
        }
        // The line is built as "¥" + price + "/" + name, with a missing part replaced by "". For
        // example, price "30" and no name gives "¥30/", a name without a price gives "¥/" followed
        // by the name, and both empty clears the text.
        if(!TextUtils.isEmpty(employeesCustomersDetailsInfo.getcItemName())||!TextUtils.isEmpty(employeesCustomersDetailsInfo.getcItemPrice())){
            holder.item_introduce.setText("¥"+(TextUtils.isEmpty(employeesCustomersDetailsInfo.getcItemPrice())?"":employeesCustomersDetailsInfo.getcItemPrice())+"/"+(TextUtils.isEmpty(employeesCustomersDetailsInfo.getcItemName())?"":employeesCustomersDetailsInfo.getcItemName()));
        }else {
            holder.item_introduce.setText("");
        }
        if(!TextUtils.isEmpty(employeesCustomersDetailsInfo.getcOrderStatus())){
            holder.item_state.setText(employeesCustomersDetailsInfo.getcOrderStatus());
        }else {
            holder.item_state.setText("");
        }
        return convertView;
    }

    /**
     * Caches the six child views of one inflated row. Each row view carries exactly one instance
     * as its tag.
     */
    public class Holder{
        RoundImageView item_head_employeedetail;
        TextView item_customersname;
        TextView item_customerscontent;
        TextView item_datetime;
        TextView item_introduce;
        TextView item_state;
    }
}
