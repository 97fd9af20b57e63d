/*
 * Builds a vertical layout made of a tab row, a 1px divider and a frame that stacks the content, a
 * dim mask and a popup holder. setDropDownMenu() fills the tabs and popups, so no tab exists to
 * tap before it runs. Tab clicks go to switchMenu(); mask clicks and a second click on the open
 * tab go to closeMenu(). currentTab is the shared state: -1 while closed, otherwise the index
 * whose popup is shown and whose text is highlighted.
 */
package com.alledex.ejmproject.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alledex.ejmproject.utils.SizeUtil;

import java.util.List;

/**
 * A row of tabs above the content. Tapping a tab shows its popup view under the row, over the
 * dimmed content; tapping it again or the dimmed area closes it.
 */
public class DropDownMenu extends LinearLayout {
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#D4A24C");

    private LinearLayout tabLayout;
    private FrameLayout containerView;
    private FrameLayout popupLayout;
    private View maskView;
    /**
     * -1 means no popup is open; closeMenu() resets a tab colour only when this is 0 or more.
     */
    private int currentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(Color.WHITE);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.dip2px(44)));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * One popup view per tab text, at the same index.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Clearing both first lets the method be called again to rebuild the menu from new lists.
        tabLayout.removeAllViews();
        containerView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            // Final copy of i for the click listener, so each tab reports its own index.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextSize(14);
            tab.setTextColor(COLOR_NORMAL);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(index);
                }
            });
            tabLayout.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // A FrameLayout draws its children in the order they are added, so the content goes first,
        // the mask over it and the popup holder on top of both.
        containerView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(Color.parseColor("#88888888"));
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupLayout = new FrameLayout(getContext());
        popupLayout.setVisibility(GONE);
        // Each popup starts hidden. switchMenu() matches popups to tabs by child index, so both
        // lists must be in the same order, and its loop reads as many tabs as there are popups.
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            popupLayout.addView(popupView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The old popups were removed, so no tab can still count as open.
        currentTab = -1;
    }

    private void switchMenu(int index) {
        // Tapping the open tab closes it instead of showing it again.
        if (index == currentTab) {
            closeMenu();
            return;
        }
        // Example with three tabs and index 1: popup 1 becomes visible, popups 0 and 2 are gone,
        // and only tab 1 gets COLOR_SELECTED, so switching from another tab needs no close first.
        for (int i = 0; i < popupLayout.getChildCount(); i++) {
            popupLayout.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
            ((TextView) tabLayout.getChildAt(i)).setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
        popupLayout.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTab = index;
    }

    private void closeMenu() {
        if (currentTab >= 0) {
            ((TextView) tabLayout.getChildAt(currentTab)).setTextColor(COLOR_NORMAL);
        }
        popupLayout.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTab = -1;
    }
}
