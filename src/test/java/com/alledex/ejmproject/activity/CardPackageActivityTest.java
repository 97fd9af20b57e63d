/*
 * Tests the wallet screen. Its ticket tab shows by default, where tickets are refunded and shared,
 * and its member-card tab lists cards whose detail opens only when the card is active. `open()`
 * builds the screen and waits for the two ticket rows. The helpers `row`, `click`, `choose`,
 * `shown` and `settle` come from `OrderTestCase`. After a refund the test re-reads the status in
 * `server`'s table and the balance in the object `signIn` returned. The last test grows the card
 * table so the list must reuse rows while scrolling.
 */
package com.alledex.ejmproject.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alledex.ejmproject.OrderTestCase;
import com.alledex.ejmproject.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CardPackageActivityTest extends OrderTestCase {

    /** A completed group's ticket is refunded to the balance; the list then shows it refunded. */
    @Test
    public void refundAGroupTicket() {
        JsonObject user = signIn("13800000004");
        CardPackageActivity wallet = open();
        View ticket = row(wallet, R.id.rv_card, 0);
        assertEquals("券号：T9001", text(ticket, R.id.tv_ticket_num));
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.tv_refund).getVisibility());
        // The refund button opens a dialog. `settle()` lets it show before its submit choice is
        // picked.
        click(ticket, R.id.tv_refund);
        settle();
        choose("提交");
        waitUntil(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        // A refunded ticket's status becomes 3.
        assertEquals(3, server.find("groupTickets", "cTgtId", "9001").get("cStatus").getAsInt());
        // The object from `signIn` is read again here, so it carries the balance after the refund.
        assertEquals(468.0, user.get("balance").getAsDouble(), 0.001);
        // The list reloads asynchronously, so the test waits for row 0's refund button to hide.
        waitUntil(() -> row(wallet, R.id.rv_card, 0).findViewById(R.id.tv_refund).getVisibility() == View.GONE);
    }

    /** An open group's ticket is shared to WeChat with the group and my recommend code. */
    @Test
    public void shareAGroupTicket() {
        signIn("13800000004");
        CardPackageActivity wallet = open();
        // The last request is kept so a new one can be spotted by identity, even if it holds equal
        // data.
        BaseReq before = WXAPIFactory.getLastReq();
        // Row 1 is the ticket of a group that is still open, so it offers sharing.
        click(row(wallet, R.id.rv_card, 1), R.id.btn_recommend);
        waitUntil(() -> shown("微信朋友圈"));
        choose("微信朋友圈");
        waitUntil(() -> WXAPIFactory.getLastReq() != before);
        SendMessageToWX.Req share = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        // Choosing the timeline option must send to the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, share.scene);
        String url = ((WXWebpageObject) share.message.mediaObject).webpageUrl;
        // The shared link carries the group id and the signed-in user's recommend code.
        assertTrue(url, url.endsWith("?groupId=96&recommendCode=EJM8104"));
    }

    /** The member-card tab lists my cards; an active card opens its detail, an expired one does not. */
    @Test
    public void memberCardsOpenTheirDetail() {
        signIn("13800000004");
        // The screen opens on the ticket tab, so `settle()` lets that load finish before switching
        // tabs.
        CardPackageActivity wallet = Robolectric.setupActivity(CardPackageActivity.class);
        settle();
        wallet.findViewById(R.id.tv_tab_card).performClick();
        RecyclerView cards = wallet.findViewById(R.id.rv_card);
        waitUntil(() -> cards.getChildCount() == 2);
        assertEquals("名剪坊福田店", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("￥260.00", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        // Each call removes one started intent. Draining the queue means the later null check sees
        // only what the expired card started.
        while (shadowOf(wallet).getNextStartedActivity() != null) {
            // what the ticket tab started before
        }

        // Row 1 is the expired card, and tapping its detail icon starts nothing.
        cards.getChildAt(1).findViewById(R.id.iv_detail).performClick();
        assertNull(shadowOf(wallet).getNextStartedActivity());
        cards.getChildAt(0).findViewById(R.id.iv_detail).performClick();
        assertEquals("81", shadowOf(wallet).getNextStartedActivity().getStringExtra("cardId"));
    }

    /** An expired card in a row that showed an active one gets the expired mark and grey icon. */
    @Test
    public void expiredCardInAReusedRow() {
        signIn("13800000004");
        JsonArray cards = server.table("memberCards");
        for (int i = 0; i < 20; i++) {
            // The table is changed in place. Two cards plus 20 copies of card 81 and one of 82
            // make 23 rows, with the expired copy last at position 22.
            cards.add(server.find("memberCards", "cId", "81").deepCopy());
        }
        cards.add(server.find("memberCards", "cId", "82").deepCopy());
        CardPackageActivity wallet = Robolectric.setupActivity(CardPackageActivity.class);
        settle();
        wallet.findViewById(R.id.tv_tab_card).performClick();
        RecyclerView list = wallet.findViewById(R.id.rv_card);
        waitUntil(() -> list.getAdapter().getItemCount() == 23);
        settle();
        // Scrolling 30 times by 200 px brings position 22 on screen. Its row is reused from an
        // active card's row, so the expired mark must be set again, not kept from the old row.
        for (int i = 0; i < 30; i++) {
            list.scrollBy(0, 200);
        }
        View last = list.findViewHolderForAdapterPosition(22).itemView;
        assertEquals(View.VISIBLE, last.findViewById(R.id.iv_expired).getVisibility());
        assertEquals(R.mipmap.ic_card_detail_expired,
                shadowOf(((ImageView) last.findViewById(R.id.iv_detail)).getDrawable()).getCreatedFromResId());
    }

    private CardPackageActivity open() {
        CardPackageActivity wallet = Robolectric.setupActivity(CardPackageActivity.class);
        RecyclerView list = wallet.findViewById(R.id.rv_card);
        // The adapter may still be null until the first load, hence the null check before counting
        // rows.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        settle();
        return wallet;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
