// Stand-in for the contrarywind WheelView (com.contrarywind, not served): draws the visible items of
// its adapter (their toString()) around a centred, outlined current item, scrolls and flings by
// touch, snaps to the nearest item and then reports onItemSelected. setCurrentItem reports nothing.
// view/WheelDatePicker sets the private field itemsVisible by reflection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Items are drawn flat at one size here; the library's WheelView draws them on a curved drum that
 * shrinks and squeezes rows away from the centre.
 */
public class WheelView extends View {

    /**
     * Five rows here; the library defaults to eleven, of which nine show because the outer two are
     * squeezed flat.
     */
    private int itemsVisible = 5;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    /** Scroll position in items: item i sits in the centre when offset == i. */
    private float offset;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offset = clamp(scroller.getCurrY() / itemHeight());
                invalidate();
                if (scroller.isFinished()) {
                    settle();
                } else {
                    postDelayed(this, 16);
                }
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                removeCallbacks(animation);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                offset = clamp(offset + dy / itemHeight());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((count() - 1) * itemHeight());
                scroller.fling(0, (int) (offset * itemHeight()), 0, (int) -vy, 0, 0, min, max);
                post(animation);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                scrollTo(Math.round(offset + (e.getY() - getHeight() / 2f) / itemHeight()));
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setCurrentItem(int item) {
        currentItem = Math.max(0, Math.min(item, count() - 1));
        offset = currentItem;
        scroller.forceFinished(true);
        removeCallbacks(animation);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setInitPosition(int position) {
        currentItem = position;
        offset = position;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * No bounds here; the library clamps the multiplier to between 1.0 and 4.0.
     */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < count(); i++) {
            width = Math.max(width, textPaint.measureText(text(i)));
        }
        int w = (int) width + getPaddingLeft() + getPaddingRight() + (int) textPaint.getTextSize() * 2;
        int h = (int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, linePaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, linePaint);
        int n = count();
        if (n == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        int first = (int) Math.floor(offset) - itemsVisible / 2 - 1;
        int last = (int) Math.ceil(offset) + itemsVisible / 2 + 1;
        for (int i = first; i <= last; i++) {
            int index = cyclic ? ((i % n) + n) % n : i;
            if (index < 0 || index >= n) {
                continue;
            }
            float y = centerY + (i - offset) * h;
            textPaint.setColor(Math.abs(i - offset) < 0.5f ? 0xFF2A2A2A : 0xFFA8A8A8);
            canvas.drawText(text(index), getWidth() / 2f, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    /** Snaps to the nearest item, then selects it. */
    private void settle() {
        int index = Math.round(offset);
        if (Math.abs(index - offset) * itemHeight() >= 1) {
            scrollTo(index);
            return;
        }
        int n = count();
        if (n == 0) {
            return;
        }
        int item = ((index % n) + n) % n;
        offset = item;
        invalidate();
        if (item != currentItem) {
            currentItem = item;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(item);
            }
        }
    }

    private void scrollTo(int index) {
        float h = itemHeight();
        float target = clamp(index) * h;
        int start = (int) (offset * h);
        scroller.startScroll(0, start, 0, (int) target - start, 200);
        removeCallbacks(animation);
        post(animation);
    }

    private float clamp(float position) {
        return cyclic ? position : Math.max(0, Math.min(position, count() - 1));
    }

    private float itemHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String text(int index) {
        return String.valueOf(adapter.getItem(index));
    }
}
