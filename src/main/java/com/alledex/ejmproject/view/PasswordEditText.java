/*
 * An EditText whose right compound drawable acts as a show or hide toggle for the password. init
 * resizes the left and right drawables given in the layout to fixed sizes. onTouchEvent checks
 * whether a finger lifted over the right drawable. If so, it swaps the icon and the text
 * transformation, flips show and notifies the listener. Every touch is still passed to the normal
 * EditText handling.
 */
package com.alledex.ejmproject.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.SizeUtil;

public class PasswordEditText extends AppCompatEditText {
    /**
     * Fixed icon sizes in pixels, computed once when the class loads. The right icon is 15 dp wide
     * and 8 dp tall.
     */
    private static final int LEFT_WIDTH = SizeUtil.dip2px(15);
    private static final int LEFT_HEIGHT = SizeUtil.dip2px(15);
    private static final int RIGHT_WIDTH = SizeUtil.dip2px(15);
    private static final int RIGHT_HEIGHT = SizeUtil.dip2px(8);

    private Context mContext;

    private Drawable rightDrawable, leftDrawable;
    /**
     * False while the text is masked. It is meant to match the icon set on the last toggle.
     */
    private boolean show = false;

    private RightPicOnclickListener rightPicOnclickListener;

    public PasswordEditText(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Index 0 is the left drawable and index 2 the right one, as set in the layout when the
        // super constructor ran. Either may be null.
        leftDrawable = getCompoundDrawables()[0];
        rightDrawable = getCompoundDrawables()[2];

        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, LEFT_WIDTH, LEFT_HEIGHT);
        }

        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, RIGHT_WIDTH, RIGHT_HEIGHT);
        }

        // setCompoundDrawables keeps the bounds set above, and the top and bottom drawables are
        // cleared.
        setCompoundDrawables(leftDrawable, null, rightDrawable, null);
    }

    public void setRightPicOnclickListener(RightPicOnclickListener listener) {
        rightPicOnclickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up event is checked, so a press that ends over the icon counts as a tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (rightDrawable != null) {
                // True when x falls in the column between the text area and the right padding. For
                // example, with width 400, total right padding 50 and right padding 10, x must be
                // between 350 and 390.
                boolean isInner = event.getX() > getWidth() - getTotalPaddingRight() &&
                        event.getX() < getWidth() - getPaddingRight();
                if (isInner) {
                    // When the text is hidden, the tap reveals it and shows the "show" icon. When
                    // it is visible, the tap masks it again.
                    if (!show) {
                        rightDrawable = mContext.getDrawable(R.mipmap.ic_password_show);
                        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    else {
                        rightDrawable = mContext.getDrawable(R.mipmap.ic_password_hide);
                        setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Flipped after the swap, so the next tap takes the other branch.
                    show = !show;

                    if (rightDrawable != null) {
                        rightDrawable.setBounds(0, 0, RIGHT_WIDTH, RIGHT_HEIGHT);
                    }
                    setCompoundDrawables(leftDrawable, null, rightDrawable, null);
                    if (rightPicOnclickListener != null) {
                        rightPicOnclickListener.rightPicClick(this);
                    }
                }
                else {
                    // A tap elsewhere re-enables focus in touch mode, so the field can take input
                    // again.
                    this.setFocusableInTouchMode(true);
                    this.setFocusable(true);
                }
            }
        }
        // Always falls through to the normal handling, so cursor placement and focus still happen
        // on an icon tap.
        return super.onTouchEvent(event);
    }

    public interface RightPicOnclickListener {
        void rightPicClick(PasswordEditText view);
    }
}
