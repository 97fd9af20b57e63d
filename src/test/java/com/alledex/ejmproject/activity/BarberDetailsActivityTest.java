/*
 * Walks through a stylist's page and the screens it opens: all works, a single photo, the
 * introduction and the price list. As a signed-in customer it also favourites the stylist, books,
 * calls, chats and shares. Each action is checked through the Intent the page started, and
 * settle() runs before the next tap so earlier work finishes first. open() always passes shop 11,
 * which the booking and share checks expect back. text() reads any TextView on the page.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.hx.adapter.ui.ChatActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.alledex.ejmproject.CatalogScreens.assertStarted;
import static com.alledex.ejmproject.CatalogScreens.pickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BarberDetailsActivityTest extends AppTestCase {

    /** The stylist's page: profile, six works (all of them on their own page), services, scores, reviews. */
    @Test
    public void stylistPageWorksAndIntroduction() {
        BarberDetailsActivity page = open("31");
        // The score is matched by pattern, a digit 1 to 5, a point and one decimal (e.g. "专业技能
        // 4.8"), rather than as a fixed value.
        waitUntil(() -> "Tony".equals(text(page, R.id.tv_barber_name)) && text(page, R.id.tv_skill_point).matches("专业技能 [1-5]\\.\\d"));
        assertEquals("9", text(page, R.id.tv_years));
        assertEquals("60", text(page, R.id.tv_order_num));
        assertEquals("擅长短发造型。", text(page, R.id.tv_introduction));
        assertEquals("深圳市福田区福华路1号", text(page, R.id.tv_address));
        assertTrue(text(page, R.id.tv_service_point).matches("服务态度 [1-5]\\.\\d"));
        ListView services = page.findViewById(R.id.lv_service);
        GridView works = page.findViewById(R.id.my_gridview);
        ListView reviews = page.findViewById(R.id.my_listview);
        // The page shows six works, while the works screen below has seven.
        waitUntil(() -> services.getAdapter().getCount() == 3 && works.getAdapter().getCount() == 6
                && reviews.getAdapter().getCount() == 2);

        // Any work opens the full works screen, and a null view is enough for the item click.
        works.performItemClick(null, 0, 0);
        BarberWorksActivity all = Robolectric.buildActivity(BarberWorksActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        GridView grid = all.findViewById(R.id.gv_barberworks);
        // Seven works in all; index 6 is the seventh, whose URL ends in 31-7.png.
        waitUntil(() -> grid.getAdapter().getCount() == 7);
        grid.performItemClick(null, 6, 6);
        Intent photo = shadowOf(all).getNextStartedActivity();
        assertStarted(PhotoActivity.class, photo);
        assertTrue(photo.getStringExtra("url").endsWith("works/31-7.png"));

        settle();
        page.findViewById(R.id.ll_introduction).performClick();
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        waitUntil(() -> "擅长短发造型。".equals(((TextView) intro.findViewById(R.id.tv_introduction)).getText().toString()));

        settle();
        page.findViewById(R.id.ll_all_service_list).performClick();
        PriceListActivity prices = Robolectric.buildActivity(PriceListActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ListView list = prices.findViewById(R.id.lv_pricelist);
        waitUntil(() -> list.getAdapter().getCount() == 3);
    }

    /** Favourite the stylist and back, book, call, chat with the shop, share to WeChat. */
    @Test
    public void favouriteBookCallChatAndShare() {
        signIn("13800000004");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        BarberDetailsActivity page = open("31");
        waitUntil(() -> "Tony".equals(text(page, R.id.tv_barber_name)));
        settle(); // and whether it is a favourite
        // 31 is among the customer's favourites: the heart takes it out, then puts it back
        page.findViewById(R.id.iv_collection).performClick();
        waitUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Empty means the favourite row for 31 was deleted on the server, not just hidden on the
        // screen.
        assertTrue(server.where("favourites", "cCollectionObjectId", "31").isEmpty());
        page.findViewById(R.id.iv_collection).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one row after adding it back, so the second click leaves no duplicate.
        assertEquals(1, server.where("favourites", "cCollectionObjectId", "31").size());

        settle();
        page.findViewById(R.id.ll_appointment).performClick();
        Intent booking = shadowOf(page).getNextStartedActivity();
        assertStarted(AppointmentActivity.class, booking);
        // The booking carries stylist 31 and shop 11, the same ids the page was opened with.
        assertEquals("31", booking.getStringExtra("barberId"));
        assertEquals("11", booking.getStringExtra("shopId"));

        settle();
        page.findViewById(R.id.ll_phone).performClick();
        // The dial Intent carries the shop's number as a tel: URI.
        assertEquals("tel:0755-88880011", shadowOf(page).getNextStartedActivity().getDataString());

        settle();
        // the chat and share buttons show a picture
        assertNotNull(((ImageView) page.findViewById(R.id.iv_bell)).getDrawable());
        assertNotNull(((ImageView) page.findViewById(R.id.iv_share)).getDrawable());
        page.findViewById(R.id.iv_bell).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertStarted(ChatActivity.class, chat);
        // The chat opens with user 102, not with the stylist's id 31.
        assertEquals("102", chat.getStringExtra("userId"));

        settle();
        page.findViewById(R.id.iv_share).performClick();
        pickInDialog("微信朋友圈");
        // The last request built for WeChat is the one from the share choice made in the dialog.
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals("[好友力荐]Tony", req.message.title);
        // The shared link ends with the stylist and shop ids, 31 and 11.
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("?cEmployeeId=31&cShopId=11"));
    }

    /** A stylist the server does not know: the page says so. */
    @Test
    public void unknownStylist() {
        // Stylist 39 is not in the server data.
        open("39");
        waitUntil(() -> "艺人不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Every page in these tests is opened in shop 11.
     */
    private BarberDetailsActivity open(String barberId) {
        return Robolectric.buildActivity(BarberDetailsActivity.class, new Intent()
                .putExtra("barberId", barberId).putExtra("shopId", "11")).setup().get();
    }

    private static String text(BarberDetailsActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
