/*
 * Shows a countdown in a TextView as H:MM:SS, timed from the gap between two dates and refreshed
 * about once a second. The caller must call start(), and an optional listener is told when the
 * countdown ends.
 */
package com.alledex.ejmproject.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Date;

/**
 * 距离时间
 */
public class SecondCountDownTimer extends CountDownTimer {

    private TextView textView;

    public SecondCountDownTimer(Date start, Date end, TextView textView) {
        super(end.getTime() - start.getTime(), 1000);
        this.textView = textView;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are truncated, and hours are not wrapped into days: 90061000 ms gives 90061 s,
        // hour 25, then 61 s left, minute 1 and second 1, shown as "25:01:01".
        long countTime = millisUntilFinished / 1000;

        long hour = countTime / (60 * 60);
        countTime = countTime % (60 * 60);

        long minute = countTime / 60;
        countTime = countTime % 60;

        long sec = countTime;

        String mDay = "";
        String mHour = format(hour);
        String mMinute = format(minute);
        String mSec = format(sec);

        textView.setText(mDay + mHour + ":" + mMinute + ":" + mSec);
    }

    @Override
    public void onFinish() {
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }


    /**
     * 格式化小于10的数字，如09：00：00
     */
    private String format(long time) {
        // Values 0 to 9 get a leading zero, so 5 becomes "05"; all other values print as they are.
        if (0 <= time && time < 10) {
            return "0" + time;
        } else {
            return String.valueOf(time);
        }
    }

    private OnFinishListener onFinishListener;

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public interface OnFinishListener {

        public void onFinish();
    }

}
