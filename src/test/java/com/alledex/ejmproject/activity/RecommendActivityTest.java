/*
 * Drives the recommend screen for a signed-in user: it checks the code, total and per-kind awards
 * shown, shares to the WeChat timeline through the share dialog, then follows the rules row into a
 * WebViewActivity whose loaded HTML must mention the rules. The share request is read back from
 * WXAPIFactory.getLastReq, and the rules page is built from the intent the recommend screen
 * started.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecommendActivityTest extends AppTestCase {

    /** My recommend code and the awards for shops and friends with their sum; the code is shared, the rules read. */
    @Test
    public void showsCodeAndAwardsSharesAndReadsTheRules() {
        signIn("13800000004");
        RecommendActivity recommend = Robolectric.setupActivity(RecommendActivity.class);
        // Both the total and the code are in the condition, so the asserts below only run once
        // both fields are filled; the total 50.50 is the shop award 35.50 plus the friend award
        // 15.00.
        waitUntil(() -> "50.50".equals(text(recommend, R.id.tv_money)) && "EJM8104".equals(text(recommend, R.id.tv_cCode)));
        assertEquals("2家", text(recommend, R.id.tv_Shopnum));
        assertEquals("¥35.50", text(recommend, R.id.tv_tvRecord));
        assertEquals("3位", text(recommend, R.id.tv_Friendnum));
        assertEquals("¥15.00", text(recommend, R.id.tvFriendRecord));

        recommend.getTvTitleRight().performClick();
        AccountBalanceActivityTest.clickText(ShadowDialog.getLatestDialog(), "微信朋友圈");
        SendMessageToWX.Req share = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, share.scene);
        // Only the tail of the shared page URL is checked: it must end in the code shown above.
        assertTrue(((WXWebpageObject) share.message.mediaObject).webpageUrl.endsWith("=EJM8104"));

        recommend.findViewById(R.id.ll_recommend_rule).performClick();
        Intent next = shadowOf(recommend).getNextStartedActivity();
        // Other intents may be queued ahead of this one, so the queue is drained until the one for
        // WebViewActivity.
        while (!next.getComponent().getClassName().equals(WebViewActivity.class.getName())) {
            next = shadowOf(recommend).getNextStartedActivity();
        }
        WebViewActivity rules = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView web = rules.findViewById(R.id.web_view);
        // The rules page arrives through loadDataWithBaseURL, so its data is read from the last
        // such call once there is one.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("活动规则"));
    }

    /**
     * Reads the text of the TextView with the given id on the recommend screen.
     */
    private static String text(RecommendActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
