/*
 * Exercises the group-purchase screen for a signed-in user: group 95's price step and shop list, a
 * WeChat share whose link carries the user's recommend code, the recommend entry, and paying to
 * start or join a group by WeChat or Alipay. Each payment's outcome is set by the static paid
 * flags on WXAPIFactory and PayTask. open waits for the price and settles, startGroup turns a
 * button click into the pay screen, and success checks that the pay screen closed and builds the
 * success page from its intent.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alledex.ejmproject.OrderTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupPurchaseActivityTest extends OrderTestCase {

    /**
     * The paid flags are static and outlive a test, so without this reset a test that pays would
     * make a later test's payments succeed.
     */
    @After
    public void unpaid() {
        WXAPIFactory.paid = false;
        PayTask.paid = false;
    }

    /** Group 95 (2 joined): its price steps, its shops, a share with my recommend code, and recommend. */
    @Test
    public void detailStepsShopsShareAndRecommend() {
        signIn("13800000004");
        GroupPurchaseActivity group = open("95");
        assertEquals("¥68", group.tvPrice.getText().toString());
        assertEquals("1", text(group, R.id.tv_step_next_num));
        assertEquals("10", text(group, R.id.tv_step_next_price));
        RecyclerView shops = group.findViewById(R.id.rv_shops);
        waitUntil(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 2);

        // The last request is kept so the wait below can tell a new share from an earlier one; the
        // comparison is by reference.
        BaseReq before = WXAPIFactory.getLastReq();
        click(group, R.id.iv_share);
        choose("微信好友");
        waitUntil(() -> WXAPIFactory.getLastReq() != before);
        SendMessageToWX.Req share = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals(SendMessageToWX.Req.WXSceneSession, share.scene);
        String url = ((WXWebpageObject) share.message.mediaObject).webpageUrl;
        // The webpage link must end with this query, so both the group id and the recommend code
        // are in it.
        assertTrue(url, url.endsWith("?groupId=95&recommendCode=EJM8104"));

        click(group, R.id.iv_gift);
        assertEquals(RecommendActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opening a group by WeChat: unpaid, nothing changes; paid, the success page shows the new group. */
    @Test
    public void startAGroupAndPayByWechat() {
        signIn("13800000004");
        StartGroupActivity start = startGroup(open("95"), R.id.ll_start_group);
        click(start, R.id.rl_wechat);
        // Counted before any payment, so the paid attempt must bring the table to exactly one more
        // row.
        int groups = server.table("groups").size();
        click(start, R.id.tv_pay);
        // With the paid flag still false, the pay screen must stay open and start nothing.
        wechatAnswers();
        assertFalse(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());

        // Set after the failed attempt so the same pay screen can be paid again with its second
        // click.
        WXAPIFactory.paid = true;
        click(start, R.id.tv_pay);
        wechatAnswers();
        GroupPaySuccessActivity success = success(start);
        waitUntil(() -> server.table("groups").size() == groups + 1);
        // The new group is read at the old count as its index, the row added at the end of the
        // table.
        JsonObject created = server.table("groups").get(groups).getAsJsonObject();
        assertEquals("104", created.getAsJsonArray("members").get(0).getAsJsonObject().get("userId").getAsString());
        waitUntil(() -> "2".equals(text(success, R.id.tv_next_num)));
    }

    /** Joining by Alipay: paid, the success page; a full group is refused. */
    @Test
    public void joinAGroupAndPayByAlipay() {
        signIn("13800000004");
        // Alipay's result comes from PayTask.paid, set before the click; unlike the WeChat case,
        // no entry screen is driven by the test.
        PayTask.paid = true;
        StartGroupActivity start = startGroup(open("95"), R.id.ll_join_group);
        click(start, R.id.rl_alipay);
        click(start, R.id.tv_pay);
        GroupPaySuccessActivity success = success(start);
        // getIntExtra returns 0 when the extra is absent, so 2 shows the success intent carried
        // the mode set for this join.
        assertEquals(2, success.getIntent().getIntExtra("mode", 0));

        // Group 98 is used to check the refusal of a full group: the refusal toast shows and the
        // pay screen stays open.
        StartGroupActivity full = startGroup(open("98"), R.id.ll_join_group);
        click(full, R.id.rl_alipay);
        click(full, R.id.tv_pay);
        waitUntil(() -> "该团人数已满".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(full.isFinishing());
    }

    private GroupPurchaseActivity open(String groupId) {
        // An explicit intent carrying the groupId extra, as the screen is expected to be opened.
        GroupPurchaseActivity group = Robolectric.buildActivity(GroupPurchaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupPurchaseActivity.class).putExtra("groupId", groupId))
                .setup().get();
        // Text in tvPrice shows that the group's details reached the view; settle then lets the
        // other pending loads land before any assertion.
        waitUntil(() -> group.tvPrice.getText().length() > 0);
        settle();
        return group;
    }

    private StartGroupActivity startGroup(GroupPurchaseActivity group, int button) {
        click(group, button);
        // Building from the started intent gives the pay screen the extras that the group screen
        // put on it.
        return Robolectric.buildActivity(StartGroupActivity.class, shadowOf(group).getNextStartedActivity()).setup().get();
    }

    /** The WeChat stand-in opens the app's pay entry screen, which reports its answer. */
    private void wechatAnswers() {
        // The pay entry intent is looked for on the application's queue, not the pay screen's;
        // peek leaves it there for the get just below.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Only create() is run on the entry screen, and settle then lets what it posts reach the
        // pay screen.
        Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        settle();
    }

    private GroupPaySuccessActivity success(StartGroupActivity start) {
        // Peeking waits without consuming, so the get below still receives the intent.
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(GroupPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // The pay screen must close itself after starting the success page.
        assertTrue(start.isFinishing());
        return Robolectric.buildActivity(GroupPaySuccessActivity.class, next).setup().get();
    }
}
