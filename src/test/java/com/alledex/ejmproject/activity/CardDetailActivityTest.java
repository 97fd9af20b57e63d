/*
 * Tests the card detail screen, which is opened straight from an intent carrying `cardId`. The
 * first test waits until the remark and the three lists have all filled in. It then checks the
 * header fields and that each "more" link starts its full-list screen for the same card. The
 * second test opens that card as another account and expects the server's refusal toast.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CardDetailActivityTest extends AppTestCase {

    /** A card's detail: shop, balance, discounts, remark, shops it serves, its last three uses and deals, and the way to all of them. */
    @Test
    public void showsTheCardWithItsLastUsesAndDeals() {
        signIn("13800000004");
        CardDetailActivity detail = open("81");
        RecyclerView uses = detail.findViewById(R.id.rv_time);
        RecyclerView deals = detail.findViewById(R.id.rv_consume);
        RecyclerView shops = detail.findViewById(R.id.rv_shop_range);
        // One wait covers the remark and all three lists because they fill in asynchronously. The
        // counts 3, 3 and 2 are the last three uses, the last three deals and the two shops
        // served.
        waitUntil(() -> "持卡到店消费享折扣".equals(detail.tvRemark.getText().toString())
                && uses.getChildCount() == 3 && deals.getChildCount() == 3 && shops.getChildCount() == 2);
        assertEquals("名剪坊福田店", detail.tvName.getText().toString());
        assertEquals("￥260.00", detail.tvMoney.getText().toString());
        // Both discount rates are shown with one decimal and joined by a slash.
        assertEquals("8.0折/9.0折", detail.tvDiscount.getText().toString());
        assertEquals(View.VISIBLE, detail.tvTimesMore.getVisibility());
        assertEquals(View.VISIBLE, detail.tvConsumeMore.getVisibility());

        detail.tvTimesMore.performClick();
        assertOpens(detail, CardTimesActivity.class);
        // `settle()` runs pending work after the first navigation, before the second link is
        // clicked.
        settle();
        detail.tvConsumeMore.performClick();
        assertOpens(detail, CardConsumeActivity.class);
    }

    /** Another user's card, or one the stand-in does not know, is refused. */
    @Test
    public void refusesACardNotMine() {
        signIn("13800000001");
        // The returned screen is not needed; only the toast matters.
        open("81");
        waitUntil(() -> "会员卡不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static CardDetailActivity open(String cardId) {
        Intent intent = new Intent().putExtra("cardId", cardId);
        // The intent names the detail screen explicitly and carries the card id under `cardId`.
        return Robolectric.buildActivity(CardDetailActivity.class, intent.setClassName("com.alledex.ejmproject", CardDetailActivity.class.getName())).setup().get();
    }

    private static void assertOpens(CardDetailActivity detail, Class<?> screen) {
        // Each call removes one intent, so the second `assertOpens` sees only what the second
        // click started.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Both full-list screens must receive the same card id as the detail.
        assertEquals("81", next.getStringExtra("cardId"));
    }
}
