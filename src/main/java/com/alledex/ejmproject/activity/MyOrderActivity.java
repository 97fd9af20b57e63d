/*
 * Shows a barber's orders in two tabs, each holding a FragmentMyOrder built with a flag: 1 for the
 * first tab and 0 for the second. A CustomViewPager pages between them and is linked to the
 * TabLayout.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.MyOrderFragmentAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.fragment.FragmentMyOrder;
import com.alledex.ejmproject.view.CustomViewPager;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tl_order)
    TabLayout tlDemo;
    @BindView(R.id.vp_content)
    CustomViewPager vpContent;

    /**
     * Both fragments are created when the activity is constructed, and the order in which they are
     * handed to the adapter fixes the tab order.
     */
    private Fragment completeOrder = FragmentMyOrder.newInstance(1);
    private Fragment incompleteOrder = FragmentMyOrder.newInstance(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_my_order);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setTitleText("我的订单");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        vpContent.setAdapter(new MyOrderFragmentAdapter(getSupportFragmentManager(), completeOrder, incompleteOrder));
        tlDemo.setupWithViewPager(vpContent);

        // Labels are set after setupWithViewPager, because that call rebuilds the tabs from the
        // adapter. getTabAt(1) relies on the adapter supplying two pages.
        tlDemo.getTabAt(0).setText("已完成订单");
        tlDemo.getTabAt(1).setText("未完成订单");
    }
}
