// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a bottom dialog with year, month
// and day wheels (1900-2100, starting at today) under a "取消"/"确定" bar; "确定" hands the picked day,
// at the current time of day, to onTimeSelect and closes the dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * A plain Dialog here; the library's TimePickerView extends BasePickerView and by default is laid
 * over the activity's content instead of a dialog window.
 */
public class TimePickerView extends Dialog {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;

    public TimePickerView(Context context, final OnTimeSelectListener listener, int submitColor, int cancelColor) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button("取消", cancelColor);
        final TextView submit = button("确定", submitColor);
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final Calendar calendar = Calendar.getInstance();
        LinearLayout wheels = new LinearLayout(context);
        wvYear = wheel(wheels, START_YEAR, END_YEAR, "年");
        wvMonth = wheel(wheels, 1, 12, "月");
        wvDay = wheel(wheels, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "日");
        wvYear.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        wvDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        OnItemSelectedListener updateDays = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                wvDay.setAdapter(new RangeAdapter(1, picked().getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
            }
        };
        wvYear.setOnItemSelectedListener(updateDays);
        wvMonth.setOnItemSelectedListener(updateDays);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar date = picked();
                date.set(Calendar.DAY_OF_MONTH, wvDay.getCurrentItem() + 1);
                if (listener != null) {
                    listener.onTimeSelect(date.getTime(), submit);
                }
                dismiss();
            }
        });

        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /** Now, moved to the picked year and month, on day 1. */
    private Calendar picked() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, START_YEAR + wvYear.getCurrentItem());
        c.set(Calendar.MONTH, wvMonth.getCurrentItem());
        return c;
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        int pad = Math.round(12 * getContext().getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        return tv;
    }

    private WheelView wheel(LinearLayout parent, int from, int to, String label) {
        WheelView wv = new WheelView(getContext());
        wv.setLineSpacingMultiplier(2.0f);
        wv.setAdapter(new RangeAdapter(from, to, label));
        parent.addView(wv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wv;
    }

    private static class RangeAdapter implements WheelAdapter<String> {
        private final int from;
        private final int to;
        private final String label;

        RangeAdapter(int from, int to, String label) {
            this.from = from;
            this.to = to;
            this.label = label;
        }

        @Override
        public int getItemsCount() {
            return to - from + 1;
        }

        @Override
        public String getItem(int index) {
            // Every item carries the label here; by default the library draws the label once,
            // beside the centred item.
            return (from + index) + label;
        }

        @Override
        public int indexOf(String o) {
            return Integer.parseInt(o.replace(label, "")) - from;
        }
    }
}
