/*
 * Shows the user's orders in four swipeable tabs labelled all, awaiting consumption, settled and
 * evaluated. Each tab holds its own FragmentOrderList, created with index 0 to 3. A custom
 * ViewPager holds the four fragments and the TabLayout mirrors its pages.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.OrderFragmentAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.fragment.FragmentOrderList;
import com.alledex.ejmproject.view.CustomViewPager;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.tl_order)
    TabLayout tlOrder;
    @BindView(R.id.vp_order)
    CustomViewPager vpOrder;

    private FragmentOrderList fragmentOrderList;
    private FragmentOrderList fragmentWaitConsumption;
    private FragmentOrderList fragmentSettled;
    private FragmentOrderList fragmentEvaluated;

    /**
     * The four fragments are built in the constructor, before onCreate; their order 0 to 3 must
     * match the tab labels set in initTabs.
     */
    public OrderActivity() {
        fragmentOrderList = FragmentOrderList.newInstance(0);
        fragmentWaitConsumption = FragmentOrderList.newInstance(1);
        fragmentSettled = FragmentOrderList.newInstance(2);
        fragmentEvaluated = FragmentOrderList.newInstance(3);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_order);
        ButterKnife.bind(this);

        initView();
        // Runs after ButterKnife.bind, since it uses the bound TabLayout and ViewPager.
        initTabs();
    }

    private void initView() {
        setTitleText("订单");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();
    }

    private void initTabs() {
        vpOrder.setAdapter(new OrderFragmentAdapter(getSupportFragmentManager(), fragmentOrderList,
                fragmentWaitConsumption, fragmentSettled, fragmentEvaluated));
        // setupWithViewPager makes one tab per adapter page, so getTabAt(0) to getTabAt(3) need
        // the adapter to give at least four pages. The labels set next replace any page titles.
        tlOrder.setupWithViewPager(vpOrder);
        tlOrder.getTabAt(0).setText("全部");
        tlOrder.getTabAt(1).setText("待消费");
        tlOrder.getTabAt(2).setText("已结算");
        tlOrder.getTabAt(3).setText("已评价");
    }
}
