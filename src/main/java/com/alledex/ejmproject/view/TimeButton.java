/*
 * A button that runs a verification-code countdown. It disables itself, shows the remaining
 * seconds on each one-second tick, and when the countdown ends it becomes enabled again with a
 * black background and its prompt text. startCountdown always builds a fresh timer, so a value
 * passed to setCountDown applies from the next start.
 */
package com.alledex.ejmproject.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.alledex.ejmproject.MyApplication;
import com.alledex.ejmproject.R;

public class TimeButton extends AppCompatButton {

    private static final int DEFAULT_COUNTDOWN = 60;
    private int countDown = DEFAULT_COUNTDOWN;

    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountdown() {
        setBackground(ContextCompat.getDrawable(MyApplication.context(), R.drawable.bg_input));
        setEnabled(false);
        // The previous timer is cancelled first so its ticks cannot keep overwriting the text.
        timer.cancel();
        timer = newTimer();
        timer.start();
    }

    /**
     * Field initializers run in textual order, so countDown already holds 60 when this first timer
     * is built.
     */
    private CountDownTimer timer = newTimer();

    /**
     * The duration is taken when the timer is built, from countDown's value at that moment (60
     * s by default).
     */
    private CountDownTimer newTimer() {
        return new CountDownTimer(countDown * 1000L , 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            setText("剩余" + String.valueOf(millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            TimeButton.this.setEnabled(true);
            TimeButton.this.setBackground(ContextCompat.getDrawable(MyApplication.context(), R.color.black));
            TimeButton.this.setText("获取验证码");
        }
        };
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so the button stays disabled with its
     * countdown text.
     */
    public void stop() {
        timer.cancel();
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }
}
