/*
 * Fills one row of an order list from an Order, with one orderStatus, fixed at construction,
 * shared by the whole list. Status 1 labels the time as a transaction time and shows an add-log
 * button that opens ServiceLogActivity for the order. Other statuses label it as an appointment
 * time and hide that button. Tapping the customer name opens the customer details screen when the
 * order has a customer id.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.EmployeesCustomersDetailsActivity;
import com.alledex.ejmproject.activity.ServiceLogActivity;
import com.alledex.ejmproject.bean.Order;
import com.alledex.ejmproject.utils.StringUtils;

public class MyOrderAdapter extends BGAAdapterViewAdapter<Order> {

    /**
     * Applies to all rows, not to each order's own status.
     */
    private int orderStatus = 0;

    public MyOrderAdapter(Context context, int orderStatus) {
        super(context, R.layout.item_my_order);
        this.orderStatus = orderStatus;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final Order model) {
        helper.setText(R.id.item_order_num, "订单编号：" + model.getcOrderNumber());
        helper.setText(R.id.tv_customer, "客户：" + model.getcName());
        String time;
        if (orderStatus == 1) {
            time = "交易时间：";
        } else {
            time = "预约时间：";
        }
        helper.setText(R.id.item_date, time + model.getcOrderTime());
        helper.setText(R.id.tv_price, model.getcOrderAmount());
        if (orderStatus == 1) {
            helper.getView(R.id.tv_add_log).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_add_log).setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden, but a GONE view receives no
        // taps.
        helper.getView(R.id.tv_add_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceLogActivity.actionStart(mContext, model.getcOrderId());
            }
        });
        helper.getView(R.id.tv_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty customer id makes the tap do nothing; otherwise the id is passed under
                // the extra key "cCustomerId".
                if (StringUtils.isNotEmpty(model.getcCustomerId())) {
                    Intent intent = new Intent(mContext, EmployeesCustomersDetailsActivity.class);
                    intent.putExtra("cCustomerId", model.getcCustomerId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

}
