/*
 * Shows the user's saved items in three tabs (shops, artists, works), each a fragment inside a
 * CustomViewPager. After views are bound, initTabs gives the pager an adapter with the three
 * fragments and links the TabLayout to it, then sets each tab's label by position.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.MyCollectionAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.fragment.FragmentBarber;
import com.alledex.ejmproject.fragment.FragmentBarberShop;
import com.alledex.ejmproject.fragment.FragmentHairstyle;
import com.alledex.ejmproject.view.CustomViewPager;

public class MyCollectionActivity extends BaseActivity {

    /**
     * The three fragments are made once when the activity is constructed and handed to the adapter
     * in this order.
     */
    private FragmentBarberShop fragmentBarberShop = FragmentBarberShop.newInstance();
    private FragmentBarber fragmentBarber = FragmentBarber.newInstance();
    private FragmentHairstyle fragmentHairstyle = FragmentHairstyle.newInstance();


    @BindView(R.id.tl_mycollection)
    TabLayout tlMycollection;
    @BindView(R.id.vp_mycollection)
    CustomViewPager vpMycollection;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_mycollection);
        ButterKnife.bind(this);
        initView();
        // Runs after binding and initView because it uses the bound pager and tab layout.
        initTabs();
    }

    private void initView() {
        setTitleText("我的收藏");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
    }

    private void initTabs() {
        vpMycollection.setAdapter(new MyCollectionAdapter(getSupportFragmentManager(),
                fragmentBarberShop, fragmentBarber, fragmentHairstyle));
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the labels must be set
        // afterwards, and getTabAt(0..2) relies on the adapter having three pages.
        tlMycollection.setupWithViewPager(vpMycollection);
        // Label positions follow the order the fragments were passed in: shop, barber, hairstyle.
        tlMycollection.getTabAt(0).setText("店铺");
        tlMycollection.getTabAt(1).setText("艺人");
        tlMycollection.getTabAt(2).setText("作品");
    }
}
