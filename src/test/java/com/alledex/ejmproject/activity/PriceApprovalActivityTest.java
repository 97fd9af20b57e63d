/*
 * Tests the approval grid. It starts with one item, fills to twelve after half a second, and its
 * last cell is a "more" entry. Clicks on a person cell and on the "more" cell each produce their
 * own toast.
 */
package com.alledex.ejmproject.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PriceApprovalActivityTest extends AppTestCase {

    /** The approval grid fills in after a moment; its last cell asks for more. */
    @Test
    public void approvalListShowsPeopleAndMore() {
        PriceApprovalActivity approvals = Robolectric.setupActivity(PriceApprovalActivity.class);
        RecyclerView grid = approvals.findViewById(R.id.rv_approval);
        // Before the delayed fill the adapter holds a single item.
        assertEquals(1, grid.getAdapter().getItemCount());
        // Advancing 500 ms runs the delayed fill, after which the grid holds twelve items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals("理发师：name1", MyShopActivityTest.name(grid, 0, R.id.tv_name));
        click(grid.getChildAt(0));
        // The toast for a person cell starts with that cell's index, here 0.
        assertEquals("0clicked!", ShadowToast.getTextOfLatestToast());
        // Position 11 may be off screen, so the grid is scrolled there and idled to bind its view
        // holder.
        grid.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder more = grid.findViewHolderForAdapterPosition(11);
        assertEquals("更多", ((android.widget.TextView) more.itemView.findViewById(R.id.tv_name)).getText().toString());
        click(more.itemView);
        assertEquals("more!", ShadowToast.getTextOfLatestToast());
    }
}
