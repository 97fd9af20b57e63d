/*
 * Shows two demo fragments as two tabs over a custom pager, labelled "tab1" and "tab2".
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.DemoFragmentAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.fragment.DemoFragment1;
import com.alledex.ejmproject.fragment.DemoFragment2;
import com.alledex.ejmproject.view.CustomViewPager;

public class TabDemoActivity extends BaseActivity {

    @BindView(R.id.tl_demo)
    TabLayout tlDemo;
    @BindView(R.id.vp_content)
    CustomViewPager vpContent;

    /**
     * Built with the activity and passed to the adapter in this order; the labels at tab indices 0
     * and 1 follow that order.
     */
    Fragment fragment1 = new DemoFragment1();
    Fragment fragment2 = new DemoFragment2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before ButterKnife.bind so that the bound views exist when they are
        // looked up.
        setContent(R.layout.activity_tab_demo);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        DemoFragmentAdapter demoFragmentAdapter = new DemoFragmentAdapter(getSupportFragmentManager(),
                fragment1, fragment2);
        vpContent.setAdapter(demoFragmentAdapter);
        // getTabAt(1) returns a tab only if the adapter reports at least two pages; otherwise the
        // setText call below throws NullPointerException.
        tlDemo.setupWithViewPager(vpContent);
        tlDemo.getTabAt(0).setText("tab1");
        tlDemo.getTabAt(1).setText("tab2");
    }
}
