/*
 * Shows a book-again screen with a white toolbar and dark title text, and binds a list view for
 * order-detail rows. Besides the bound view it keeps a row list and an adapter field for those
 * rows, and getData can fill that list with two fixed entries.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.NewOrderDetailAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.NewOrderDetailInfo;
import com.alledex.ejmproject.utils.MyListView;

import java.util.ArrayList;
import java.util.List;

public class AppointmentAgainActivity extends BaseActivity {
    @BindView(R.id.mylv_appointment)
    MyListView mylvAppointment;
    private Context mContext;
    private List<NewOrderDetailInfo> mlist = new ArrayList<>();
    private NewOrderDetailAdapter madapter;

    /**
     * Starts the screen without extras, so nothing from the caller reaches it.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AppointmentAgainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_appointment_again);
        ButterKnife.bind(this);
        // Stored after binding so later code can use the activity as a context.
        mContext = this;
        initView();
    }

    private void initView() {
        setTitleText("再次预约");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();
    }

    /**
     * Appends two rows each time it runs. The price strings already carry their labels and
     * currency sign, so the rows can show them as they are.
     */
    private void getData() {
        NewOrderDetailInfo info = new NewOrderDetailInfo();
        info.setProjectName("洗剪吹");
        info.setMenShiPrice("门市价：¥20");
        info.setPreferentialPrice("优惠价：¥15");
        mlist.add(info);
        NewOrderDetailInfo info1 = new NewOrderDetailInfo();
        info1.setProjectName("烫发");
        info1.setMenShiPrice("门市价：¥20");
        info1.setPreferentialPrice("优惠价：¥15");
        mlist.add(info1);
    }
}
