/*
 * Draws a horizontal step track with a grey base line, a dot and a count label under each step, a
 * price label above each segment, and a red overlay showing how far the current progress has
 * reached. onMeasure sets the track geometry through initSize, setData stores the steps, total and
 * progress, and onDraw reads all of these. The step list is expected in ascending step order,
 * because the filled length is interpolated between neighbouring steps. New data only appears on
 * the next draw pass.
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
import com.alledex.ejmproject.bean.common.StepProgressItem;
import com.alledex.ejmproject.utils.SizeUtil;

import java.util.List;

public class StepProgressBar extends View {

    private static final String TAG = "StepProgressBar";

    private Paint bgPaint = new Paint();
    private Paint mainPaint = new Paint();
    private Paint textPaint = new Paint();

    private int total = 0;
    private int progress = 0;

    private int startX = 0;
    private int stopX = 0;
    private int centerY = 0;
    private int totalLength = 0;
    private int width;
    private int height;

    private List<StepProgressItem> steps;

    /**
     * Gap in pixels between startX and the first step dot. Progress below the first step is filled
     * proportionally across this gap.
     */
    private int startStep = SizeUtil.dip2px(20);

    public StepProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StepProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<StepProgressItem> steps, int total, int progress) {
        this.steps = steps;
        this.total = total;
        this.progress = progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paints are reset on every pass because drawTopText changes the colour and
        // strike-through of the shared textPaint.
        initPaint();
        canvas.drawLine(startX, centerY, stopX, centerY, bgPaint);

        if (total > 0) {
            canvas.drawCircle(stopX, centerY, SizeUtil.dip2px(3), bgPaint);
            drawBottomText(canvas, total, stopX, centerY);
        }

        if (steps == null || steps.size() <= 0) {
            return;
        }

        // The track after the leading gap is split evenly among the steps, so the last step's
        // segment also runs to about stopX. Example: totalLength 270, startStep 20 and 5 steps
        // give 50 px each, with dots at startX+20, +70 … +220.
        int dividerLength = (totalLength - startStep) / steps.size();
        for (int i = 0; i < steps.size(); i++) {
            int stepStartX = startX + startStep + dividerLength * i;
            canvas.drawCircle(stepStartX, centerY, SizeUtil.dip2px(3), bgPaint);
            drawBottomText(canvas, steps.get(i).getStep(), stepStartX, centerY);

            // A segment's upper bound is the next step's count, and for the last segment it is
            // total.
            if (i < steps.size() - 1) {
                drawTopText(canvas, steps.get(i).getValue(), stepStartX, centerY,
                        dividerLength, steps.get(i).getStep(), steps.get(i + 1).getStep(), progress, total);
            } else {
                drawTopText(canvas, steps.get(i).getValue(), stepStartX, centerY,
                        dividerLength, steps.get(i).getStep(), total, progress, total);
            }
            // A step dot turns red once progress reaches that step's count.
            if (progress >= steps.get(i).getStep()) {
                canvas.drawCircle(stepStartX, centerY, SizeUtil.dip2px(3), mainPaint);

                // When progress lies inside this segment, red is drawn from startX to a point
                // interpolated within it. Example: steps 10 and 20, progress 15 and dividerLength
                // 50 give length 25.
                if (i < steps.size() - 1 && progress <= steps.get(i + 1).getStep()) {
                    float length = (float) (progress - steps.get(i).getStep()) / (steps.get(i + 1).getStep()
                            - steps.get(i).getStep()) * dividerLength;
                    canvas.drawLine(startX, centerY, stepStartX +
                            length, centerY, mainPaint);
                }
            }
        }

        // When progress is past the last step, the final segment is filled in proportion to
        // (progress − last step) / (total − last step), and the end dot turns red only when
        // progress equals total.
        if (progress >= steps.get(steps.size() - 1).getStep()) {
            int endStartX = startX + startStep + dividerLength * (steps.size() - 1);
            canvas.drawCircle(endStartX, centerY, SizeUtil.dip2px(3), mainPaint);

            float length = (float)(progress - steps.get(steps.size() - 1).getStep()) / (total
                    - steps.get(steps.size() - 1).getStep()) * dividerLength;
            canvas.drawLine(startX, centerY, endStartX + length, centerY, mainPaint);

            if (progress == total) {
                canvas.drawCircle(stopX, centerY, SizeUtil.dip2px(3), mainPaint);
            }
        }

        // Below the first step, only the leading gap fills. Example: progress 5, first step 10 and
        // startStep 20 fill 10 px.
        if (progress < steps.get(0).getStep()) {
            float length = (float) progress / steps.get(0).getStep() * startStep;
            canvas.drawLine(startX, centerY, startX + length, centerY, mainPaint);
        }
    }

    // 底部文字
    private void drawBottomText(Canvas canvas, int step, int cx, int cy) {
        // The colour and strike-through are reset here because textPaint may still carry what
        // drawTopText set. The label is centred on cx and placed 15dp below the line.
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.font_dark));
        textPaint.setStrikeThruText(false);

        String text = step + "人";
        // 测量文字的长度，设置文字的中心点度数
        float textWidth = textPaint.measureText(text);
        canvas.drawText(text, cx - textWidth / 2, cy + SizeUtil.dip2px(15), textPaint);
    }

    /**
     * 顶部文字
     *
     * @param canvas
     * @param value 价格
     * @param cx 所画刻度的起始点x坐标
     * @param cy  所画刻度的起始点y坐标
     * @param dividerLength  刻度长度
     * @param stepCount  当前的步数
     * @param nextStepCount  下个步数
     * @param steps  当前走的步数
     * @param total  总步数
     */
    private void drawTopText(Canvas canvas, String value, int cx, int cy, int dividerLength, int stepCount, int nextStepCount, int steps, int total) {
        // The label is centred within the segment that starts at cx. Dark means the step is not
        // yet reached, red means progress is in this segment, and red with strike-through means
        // progress has passed this segment, unless its upper bound is total. Example: steps 10 and
        // 20, total 30 and progress 25 give a struck first label and a plain red second one.
        String text = value + "元";

        float textWidth = textPaint.measureText(text);
        // 文字居中
        float length = (dividerLength - textWidth) / 2;

        if (steps < stepCount) {
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.font_dark));
            textPaint.setStrikeThruText(false);
        } else if (steps >= stepCount && steps < nextStepCount) {
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.p5_red));
            textPaint.setStrikeThruText(false);
        } else {
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.p5_red));
            if (nextStepCount != total) {
                textPaint.setStrikeThruText(true);
            } else {
                textPaint.setStrikeThruText(false);
            }
        }
        canvas.drawText(text, cx + length, cy - SizeUtil.dip2px(5), textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        Log.d(TAG, "onMeasure: width----" + width);
        Log.d(TAG, "onMeasure: height----" + height);

        // Geometry is recomputed on every measure, so the track follows size changes.
        initSize();
    }

    private void initPaint() {
        bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.bar_grey));
        bgPaint.setStrokeWidth(SizeUtil.dip2px(3));
        mainPaint.setColor(ContextCompat.getColor(getContext(), R.color.p5_red));
        mainPaint.setStrokeWidth(SizeUtil.dip2px(3));
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.font_dark));
        textPaint.setTextSize(SizeUtil.dip2px(10));
    }

    private void initSize() {
        // The track starts 10dp from the left, ends 20dp before the right edge and is centred
        // vertically.
        startX = SizeUtil.dip2px(10);
        centerY = height / 2;
        totalLength = width - startX - SizeUtil.dip2px(20);
        stopX = startX + totalLength;
    }
}
