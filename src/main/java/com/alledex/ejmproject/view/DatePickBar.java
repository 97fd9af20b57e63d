/*
 * Shows one day between two arrow buttons and stores it as a fixed base day plus a signed day
 * offset. The constructor builds the three views and wires each arrow to move(). select() and the
 * limit setters change state, then redraw through update(). move() checks the limits and asks the
 * listener before it changes the offset. update() is the only place the label and arrow states are
 * written, so every state change ends by calling it.
 */
package com.alledex.ejmproject.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alledex.ejmproject.utils.DateUtil;
import com.alledex.ejmproject.utils.SizeUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * A day strip: "<", the day, ">". select() sets the day the limits count from: the arrows move
 * at most previousLimit days back and nextLimit days ahead of it. A move happens only when the
 * listener (if any) returns true.
 */
public class DatePickBar extends LinearLayout {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one: Calendar numbers Sunday 1, which maps to index 0,
     * and Saturday 7, which maps to index 6.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private TextView tvPrevious;
    private TextView tvDate;
    private TextView tvNext;

    private Date baseDate = new Date();
    /**
     * Days from baseDate to the shown day, negative for earlier days; move() rejects any step
     * outside -previousLimit..nextLimit.
     */
    private int offset = 0;
    /**
     * Integer.MAX_VALUE leaves the range in effect unbounded in both directions until a setter
     * narrows it.
     */
    private int previousLimit = Integer.MAX_VALUE;
    private int nextLimit = Integer.MAX_VALUE;
    private OnDateSelectedListener onDateSelectedListener;

    public DatePickBar(Context context) {
        this(context, null);
    }

    public DatePickBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvPrevious = arrow("<");
        tvDate = new TextView(context);
        tvDate.setGravity(Gravity.CENTER);
        tvDate.setTextSize(15);
        tvDate.setTextColor(Color.parseColor("#333333"));
        tvNext = arrow(">");
        addView(tvPrevious, new LayoutParams(SizeUtil.dip2px(48), ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tvDate, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        addView(tvNext, new LayoutParams(SizeUtil.dip2px(48), ViewGroup.LayoutParams.MATCH_PARENT));
        tvPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                move(-1);
            }
        });
        tvNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                move(1);
            }
        });
        // Fills the label for today, because baseDate starts as the current time and offset as 0.
        update();
    }

    private TextView arrow(String text) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setTextSize(18);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextColor(Color.parseColor("#333333"));
        return arrow;
    }

    /**
     * Shows the day without calling the listener, and counts the limits from it.
     */
    public void select(Date date) {
        baseDate = date;
        offset = 0;
        update();
    }

    /**
     * update() re-evaluates the arrow states at once; with 0 days, the '<' arrow is disabled while
     * the base day is shown.
     */
    public void setPreviousLimit(int days) {
        previousLimit = days;
        update();
    }

    public void setNextLimit(int days) {
        nextLimit = days;
        update();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    /**
     * Example: previousLimit is 2 and offset is -2. Pressing '<' gives a target of -3, which is
     * below -2, so nothing happens. Otherwise the listener sees the new day first, and offset
     * changes only if it returns true, so a refusal leaves the label as it was.
     */
    private void move(int step) {
        int target = offset + step;
        if (target < -previousLimit || target > nextLimit) {
            return;
        }
        Date date = DateUtil.skip(baseDate, target);
        if (onDateSelectedListener == null || onDateSelectedListener.onSelected(date)) {
            offset = target;
            update();
        }
    }

    private void update() {
        Date date = DateUtil.skip(baseDate, offset);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        tvDate.setText(DateUtil.defaultDateFormat(date) + " " + WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        // Each arrow is disabled and faded to 30% alpha at its end of the range, so move() is
        // rarely reached with an out-of-range step.
        tvPrevious.setEnabled(offset > -previousLimit);
        tvPrevious.setAlpha(offset > -previousLimit ? 1f : 0.3f);
        tvNext.setEnabled(offset < nextLimit);
        tvNext.setAlpha(offset < nextLimit ? 1f : 0.3f);
    }

    public interface OnDateSelectedListener {
        /**
         * @return true to accept the day
         */
        boolean onSelected(Date date);
    }
}
