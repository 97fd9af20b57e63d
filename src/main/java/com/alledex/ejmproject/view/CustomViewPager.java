package com.alledex.ejmproject.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager whose page changes (e.g. from TabLayout) can be made to jump without the slide.
 */
public class CustomViewPager extends ViewPager {
    private boolean animate = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false: setCurrentItem(int) switches pages without scrolling.
     */
    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, animate);
    }
}
