/*
 * Draws a horizontal progress bar. It has a grey track, a red filled part sized by progress over
 * total, and the progress value with the unit "元" written above the end of the filled part.
 * onMeasure stores the measured size and derives the track geometry from it. onDraw sets up the
 * paints and draws from that geometry. setData only stores the values, so the caller has to
 * trigger a redraw for them to show.
 */
package com.alledex.ejmproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.SizeUtil;

public class SimpleProgressBar extends View {
    private static final String TAG = "SimpleProgressBar";

    private Paint bgPaint = new Paint();
    private Paint mainPaint = new Paint();
    private Paint textPaint = new Paint();

    /**
     * Only the ratio of progress to total matters for the bar length. The text shows progress
     * itself.
     */
    private double total = 0;
    private double progress = 0;

    private int width, height;
    private int startX = 0, stopX = 0, centerY = 0;
    private int totalLength = 0;

    public SimpleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(double total, double progress) {
        this.total = total;
        this.progress = progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Runs again on every draw, resolving colors and dp sizes each time.
        initPaint();

        // 画底部长条
        canvas.drawLine(startX, centerY, stopX, centerY, bgPaint);

        // Only the grey track is drawn when progress is zero or less or above total, which also
        // rules out dividing by a zero total.
        if (!(progress > 0 && progress <= total))
            return;

        // 画主要长条
        int tmpLength = (int) ((float)progress / total * totalLength);  // 主要长条的长度

        // With total 200, progress 50 and totalLength 400, tmpLength is 50 / 200 * 400 = 100, so
        // the fill runs from startX to startX + 100.
        canvas.drawLine(startX, centerY, startX + tmpLength, centerY, mainPaint);

        // 画进度数值
        drawTopText(canvas, startX + tmpLength, centerY, progress);
    }

    private void drawTopText(Canvas canvas, int x, int y, double progress) {
        // Uses Double's string form, so 50 shows as "50.0元".
        String value = String.valueOf(progress) + "元";
        float length = textPaint.measureText(value);
        // Moves the text left by half its width so it is centered on x, 5 dp above the bar.
        float offset = - length / 2;
        canvas.drawText(value, x + offset, y - SizeUtil.dip2px(5), textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();
        Log.d(TAG, "onMeasure: width----" + width);
        Log.d(TAG, "onMeasure: height----" + height);

        // The geometry is recomputed on each measure pass, so onDraw always works from the latest
        // size.
        initSize();
    }

    private void initPaint() {
        bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.bar_grey));
        bgPaint.setStrokeWidth(SizeUtil.dip2px(3));

        mainPaint.setColor(ContextCompat.getColor(getContext(), R.color.p5_red));
        mainPaint.setStrokeWidth(SizeUtil.dip2px(3));

        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.p5_red));
        textPaint.setTextSize(SizeUtil.dip2px(10));
    }

    private void initSize() {
        startX = SizeUtil.dip2px(10);
        centerY = height / 2;
        // Leaves a 10 dp margin on the left and 20 dp on the right of the track.
        totalLength = width - startX - SizeUtil.dip2px(20);
        stopX = startX + totalLength;
    }
}
