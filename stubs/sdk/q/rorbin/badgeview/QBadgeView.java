// Stand-in for BadgeView (q.rorbin:badgeview, not served): bindTarget puts the target and this view in
// a FrameLayout that takes the target's place (its id and layout params); this view draws a red circle
// with the number (99+ above 99) at the badge gravity corner; it is GONE while the number is 0.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        circlePaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(10));
        offsetX = dp(1);
        offsetY = dp(1);
        setVisibility(GONE);
    }

    public Badge bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container = new FrameLayout(getContext());
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(container, index, lp);
        }
        container.setId(target.getId());
        target.setId(View.NO_ID);
        container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        setVisibility(number == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored here; the library's QBadgeView plays a hide animation when
        // it is true.
        setBadgeNumber(0);
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
        float radius = number < 0 ? dp(4) : Math.max(dp(8), textPaint.measureText(text) / 2 + dp(3));
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float cx = horizontal == Gravity.LEFT ? offsetX + radius
                : horizontal == Gravity.CENTER_HORIZONTAL ? getWidth() / 2f
                : getWidth() - offsetX - radius;
        float cy = vertical == Gravity.BOTTOM ? getHeight() - offsetY - radius
                : vertical == Gravity.CENTER_VERTICAL ? getHeight() / 2f
                : offsetY + radius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
