/*
 * Reserves height pixels below each item except the last in getItemOffsets(), and onDraw() paints
 * a rectangle into that same strip, so both use the same last-item test.
 */
package com.alledex.ejmproject.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alledex.ejmproject.utils.SizeUtil;

/**
 * A light grey divider under every row but the last, 1dp high unless a height in dp is given.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    public ListItemDecoration() {
        this(1);
    }

    public ListItemDecoration(int dp) {
        // Converted from dp to pixels once, through SizeUtil.dip2px.
        height = SizeUtil.dip2px(dp);
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With 5 items, positions 0 to 3 get the strip, and position 4, the last one, gets none.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < state.getItemCount() - 1) {
                // Drawn from the child's bottom edge across the list's width inside its horizontal
                // padding, filling the space reserved below it.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            }
        }
    }
}
