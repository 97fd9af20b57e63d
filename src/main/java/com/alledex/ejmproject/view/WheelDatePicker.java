/*
 * A year, month and day wheel picker whose selection lives in mCalendar, which is what getDate
 * returns. Wheel positions map to values by fixed offsets: the year index is year − 1900, and
 * month and day indexes are the value − 1. Each wheel listener updates mCalendar, rebuilds the day
 * list for the new month length, and notifies the listener. MONTH_MODE hides the day wheel and
 * pins the day to 1. The constructor runs initView before initData, and reset runs initData again
 * against the current time.
 */
package com.alledex.ejmproject.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.DateUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WheelDatePicker extends LinearLayout {

    public static final int DATE_MODE = 0; //日期模式
    public static final int MONTH_MODE = 1; //月份模式

    private Context mContext;
    /**
     * This holds the selected date, and it is replaced by a new instance on reset.
     */
    private Calendar mCalendar = Calendar.getInstance();

    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    private List<WheelItem> yearList = new ArrayList<>();
    private List<WheelItem> monthList = new ArrayList<>();
    private List<WheelItem> dayList = new ArrayList<>();
    private WheelAdapter<WheelItem> yearAdapter;
    private WheelAdapter<WheelItem> monthAdapter;
    private WheelAdapter<WheelItem> dayAdapter;
    private int mode = DATE_MODE;

    public WheelDatePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        initData();
    }

    //选择监听接口
    private OnDateSelectedListener onDateSelectedListener;

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    //设置日期方法
    public void setDate(Date date) {
        mCalendar.setTime(date);
        setYear(mCalendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, and setMonth expects a value from 1 to 12.
        setMonth((mCalendar.get(Calendar.MONTH) + 1));
        if (mode == DATE_MODE) {
            setDay(mCalendar.get(Calendar.DATE));
        } else {
            // In month mode this only moves the hidden day wheel. It does not change mCalendar.
            setDay(1);
        }
    }

    //获取当前选择日期
    public Date getDate() {
        return mCalendar.getTime();
    }

    //设置模式
    public void setMode(int mode) {
        // Switching to the same mode does nothing. Otherwise the selection goes back to the
        // current time so the day rule of the new mode applies.
        if (mode != this.mode) {
            this.mode = mode;
            if (mode == DATE_MODE) {
                wvDay.setVisibility(View.VISIBLE);
            } else if (mode == MONTH_MODE) {
                wvDay.setVisibility(View.GONE);
            }
            reset();
        }
    }

    //重置方法，把日期重置到系统时间
    public void reset() {
        mCalendar = Calendar.getInstance();
        initData();
    }

    //设置年
    private void setYear(int year) {
        // The year wheel spans 1900 to 2100, so 1900 is index 0 and 2100 is index 200.
        wvYear.setCurrentItem(year - 1900);
    }

    //设置月
    private void setMonth(int month) {
        wvMonth.setCurrentItem(month - 1);
    }

    //设置日
    private void setDay(int day) {
        // The day list is rebuilt first so that the wheel has as many entries as the current month
        // before the selection is made.
        initDayList();
        wvDay.setCurrentItem(day - 1);
    }

    private void initView() {
        // 关联布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.date_picker, this);
        wvYear = view.findViewById(R.id.wv_year);
        wvMonth = view.findViewById(R.id.wv_month);
        wvDay = view.findViewById(R.id.wv_day);

        // All three wheels are forced to show 7 items.
        setHookItemVisible(wvYear);
        setHookItemVisible(wvMonth);
        setHookItemVisible(wvDay);

        wvYear.setCyclic(false);
        wvYear.setInitPosition(0);
        wvYear.setLineSpacingMultiplier(2.0f);
        wvMonth.setCyclic(false);
        wvMonth.setInitPosition(0);
        wvMonth.setLineSpacingMultiplier(2.0f);
        wvDay.setCyclic(false);
        wvDay.setInitPosition(0);
        wvDay.setLineSpacingMultiplier(2.0f);

    }

    private void initData() {
        initYearList();
        initMonthList();

        wvYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // This is the day count for the newly chosen year with the month currently held.
                int yearCount = DateUtil.getDayOfMonth(index + 1900, mCalendar.get(Calendar.MONTH) + 1);

                // The day is clamped before YEAR is set. Example: if day 29 is selected and the
                // new count is 28, DATE becomes 28 and the wheel index becomes 27. A lenient
                // Calendar would otherwise roll an out-of-range day into the next month.
                if (wvDay.getCurrentItem() + 1 > yearCount) { //判断2月份时候的日期处理
                    mCalendar.set(Calendar.DATE, yearCount);
                    wvDay.setCurrentItem(yearCount - 1);
                }
                mCalendar.set(Calendar.YEAR, index + 1900);
                initDayList();

                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onSelected(mCalendar.getTime());
                }
            }
        });

        wvMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // This uses the same clamping as the year listener, but with the held year and the
                // newly chosen month.
                int monthCount = DateUtil.getDayOfMonth(mCalendar.get(Calendar.YEAR), index + 1);

                if (wvDay.getCurrentItem() + 1 > monthCount) { //判断2月份时候的日期处理
                    mCalendar.set(Calendar.DATE, monthCount);
                    wvDay.setCurrentItem(monthCount - 1);
                }
                // The wheel index is already zero-based, matching Calendar.MONTH.
                mCalendar.set(Calendar.MONTH, index);
                initDayList();

                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onSelected(mCalendar.getTime());
                }
            }
        });

        // The day listener is only attached in date mode. Month mode fixes DATE at 1, so getDate
        // returns the first of the month.
        if (mode == DATE_MODE) {
            initDayList();
            wvDay.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mCalendar.set(Calendar.DATE, index + 1);
                    if (onDateSelectedListener != null) {
                        onDateSelectedListener.onSelected(mCalendar.getTime());
                    }
                }
            });
        } else {
            mCalendar.set(Calendar.DATE, 1);
        }
        // The wheels are positioned to match mCalendar after the adapters and listeners are in
        // place.
        setDate(mCalendar.getTime());
    }

    //初始化滚轮年
    private void initYearList() {
        yearList.clear();
        for (int i = 1900; i <= 2100; i++) {
            yearList.add(new WheelItem(i + "年", i));
        }
        yearAdapter = new WheelAdapter<WheelItem>() {
            @Override
            public int getItemsCount() {
                return yearList.size();
            }

            @Override
            public WheelItem getItem(int index) {
                return yearList.get(index);
            }

            @Override
            public int indexOf(WheelItem o) {
                // This reverses the offset used for positions, so value 1900 maps to index 0.
                return o.getValue() - 1900;
            }
        };
        wvYear.setAdapter(yearAdapter);
    }

    //初始化滚轮月
    private void initMonthList() {
        monthList.clear();
        for (int i = 1; i <= 12; i++) {
            monthList.add(new WheelItem(i + "月", i));
        }
        monthAdapter = new WheelAdapter<WheelItem>() {
            @Override
            public int getItemsCount() {
                return monthList.size();
            }

            @Override
            public WheelItem getItem(int index) {
                return monthList.get(index);
            }

            @Override
            public int indexOf(WheelItem o) {
                return o.getValue() - 1;
            }
        };
        wvMonth.setAdapter(monthAdapter);
    }

    //初始化当月日数
    private void initDayList() {
        // The number of entries follows the held year and the 1-based month, so the list always
        // fits the current month.
        int count = DateUtil.getDayOfMonth(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1);
        dayList.clear();
        for (int i = 1; i <= count; i++) {
            dayList.add(new WheelItem(i + "日", i));
        }
        dayAdapter = new WheelAdapter<WheelItem>() {
            @Override
            public int getItemsCount() {
                return dayList.size();
            }

            @Override
            public WheelItem getItem(int index) {
                return dayList.get(index);
            }

            @Override
            public int indexOf(WheelItem o) {
                return o.getValue() - 1;
            }
        };
        // A new adapter replaces the old one on every rebuild.
        wvDay.setAdapter(dayAdapter);
    }

    private void setHookItemVisible(WheelView wv) {
        //反射修改可见值
        try {
            // This reads the library WheelView's private field by name. On any failure the stack
            // trace is printed and the wheel keeps its default item count.
            Field typeField = wv.getClass().getDeclaredField("itemsVisible");
            typeField.setAccessible(true);//修改权限
            typeField.set(wv, 7);//修改值
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 对应滚轮的条目实体类
     */
    private class WheelItem {
        private String text;
        private int value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public WheelItem() {

        }

        public WheelItem(String text, int value) {
            this.text = text;
            this.value = value;
        }

        @Override
        public String toString() {//滚轮控件显示的值--所以写在实体类里面
            return  text ;
        }
    }
}
