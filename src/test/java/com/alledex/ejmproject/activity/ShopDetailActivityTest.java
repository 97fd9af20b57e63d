/*
 * Robolectric tests of the shop detail screen against AppTestCase's server. Each test opens
 * ShopDetailActivity through open with a shop id, polls with waitUntil until the loaded data
 * reaches the views, then clicks through to the screens the page links to. A started screen is
 * caught as an intent with shadowOf(...).getNextStartedActivity(). Where that screen's content
 * matters, it is built from that same intent so its own loads are checked too. tab finds a tab's
 * view by fragment class, and text reads a TextView by id.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.fragment.ShopDetailArtistFragment;
import com.alledex.ejmproject.fragment.ShopDetailNewsFragment;
import com.alledex.ejmproject.fragment.ShopDetailRateFragment;
import com.baidu.mapapi.map.MapView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static com.alledex.ejmproject.CatalogScreens.assertStarted;
import static com.alledex.ejmproject.CatalogScreens.pickInDialog;
import static com.alledex.ejmproject.CatalogScreens.row;
import static com.alledex.ejmproject.CatalogScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopDetailActivityTest extends AppTestCase {

    /** The page: pictures, address and hours, orders and rating, its stylists, reviews and news. */
    @Test
    public void shopPageAndItsTabs() {
        ShopDetailActivity page = open("11");
        TextView address = page.findViewById(R.id.tv_address);
        // Both the address and the order count are awaited, so the header assertions that follow
        // run only once the shop data is shown.
        waitUntil(() -> "深圳市福田区福华路1号".equals(address.getText().toString())
                && "已接14单".equals(text(page, R.id.tv_order_num)));
        assertEquals("营业时间：09:00-21:00", text(page, R.id.tv_business_time));
        // The rating is compared with a 0.5 tolerance, so any value from 3.5 to 4.5 passes.
        assertEquals(4.0f, ((MaterialRatingBar) page.findViewById(R.id.rb_banner)).getRating(), 0.5f);
        // its group-buy activities: a row of tabs, "more" only past six
        RecyclerView groups = page.findViewById(R.id.rv_activities);
        // Exactly one activity is expected, so the "more" link checked next must be hidden.
        waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, page.findViewById(R.id.tv_more_activities).getVisibility());
        // The banner's pager is reached as the first child of the shop_banner container, and two
        // pages are expected once its adapter is set.
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.shop_banner)).getChildAt(0);
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);

        // tab returns the fragment's root view, so the artist list is looked up inside the artist
        // tab rather than across the whole page.
        RecyclerView artists = tab(page, ShopDetailArtistFragment.class).findViewById(R.id.rv_artist);
        waitUntil(() -> artists.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(artists, 0)).contains("首席发型师"));
        // Clicking the first stylist row must start the barber screen carrying both that stylist's
        // id and the shop id the page was opened with.
        row(artists, 0).performClick();
        Intent barber = shadowOf(page).getNextStartedActivity();
        assertStarted(BarberDetailsActivity.class, barber);
        assertEquals("31", barber.getStringExtra("barberId"));
        assertEquals("11", barber.getStringExtra("shopId"));

        View rates = tab(page, ShopDetailRateFragment.class);
        RecyclerView reviews = rates.findViewById(R.id.rv_comment);
        // The skill score must be the label, a space, a digit from 1 to 5, a dot and one digit,
        // e.g. "专业技能 4.5", so any one-decimal score in that range passes.
        waitUntil(() -> reviews.getAdapter().getItemCount() > 0
                && ((TextView) rates.findViewById(R.id.tv_skill)).getText().toString().matches("专业技能 [1-5]\\.\\d"));
        assertTrue(texts(row(reviews, 0)).contains("店家回复：谢谢光临！"));

        // ten news on the first page; loading more brings the last two
        View newsTab = tab(page, ShopDetailNewsFragment.class);
        RecyclerView news = newsTab.findViewById(R.id.rv_news);
        // The first page holds exactly ten of the shop's twelve news items.
        waitUntil(() -> news.getAdapter().getItemCount() == 10);
        // a failed load-more is asked for again, not skipped
        loadMoreAfterAFailure(newsTab.findViewById(R.id.rl_refresh), "C03AppShopController/getShopNewsList");
        // After the retried load the list holds all twelve: the first ten plus the last two.
        waitUntil(() -> news.getAdapter().getItemCount() == 12);
        // Position 11 is the twelfth and last item, and its detail screen, built from the started
        // intent, shows that item's text in its second row.
        row(news, 11).performClick();
        Intent item = shadowOf(page).getNextStartedActivity();
        assertStarted(NewsDetailActivity.class, item);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, item).setup().get();
        RecyclerView body = detail.findViewById(R.id.rv_news);
        waitUntil(() -> body.getAdapter() != null && body.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(body, 1)).contains("福田店第12条动态的正文。"));
    }

    /** Favourite the shop and take it back; share it to WeChat; call it; see it on the map. */
    @Test
    public void favouriteShareCallAndMap() {
        signIn("13800000004");
        ShopDetailActivity page = open("11");
        waitUntil(() -> !text(page, R.id.tv_address).isEmpty());
        settle(); // and whether it is a favourite
        // The heart toggles the favourite. The first click adds one favourites record for shop 11
        // and shows the success toast, and the second click removes the record again.
        page.findViewById(R.id.iv_heart).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, favourites("11"));
        page.findViewById(R.id.iv_heart).performClick();
        waitUntil(() -> favourites("11") == 0);

        // The last request is captured first, so the identity check below proves the share
        // produced a new request rather than finding an earlier one.
        BaseReq before = WXAPIFactory.getLastReq();
        settle();
        page.findViewById(R.id.iv_share).performClick();
        // Picking the friend option must send a webpage message to a chat session
        // (WXSceneSession), titled with a prefix plus the shop name, whose link ends with the shop
        // id query.
        pickInDialog("微信好友");
        assertTrue(WXAPIFactory.getLastReq() != before);
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("[好友力荐]名剪坊福田店", req.message.title);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("?id=11"));

        settle();
        // ACTION_DIAL opens the dialer with the shop's number filled in, and the test checks the
        // tel: URI it carries.
        page.findViewById(R.id.iv_telephone).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-88880011", dial.getDataString());

        settle();
        // The map screen receives the shop's coordinates as double extras, compared to within
        // 1e-9, and building it from that intent must leave exactly one child in its map view.
        page.findViewById(R.id.rl_location).performClick();
        Intent location = shadowOf(page).getNextStartedActivity();
        assertStarted(ShopLocationActivity.class, location);
        assertEquals(22.5412, location.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(114.0601, location.getDoubleExtra("lng", 0), 1e-9);
        ShopLocationActivity map = Robolectric.buildActivity(ShopLocationActivity.class, location).setup().get();
        MapView mapView = map.findViewById(R.id.map_view);
        assertEquals(1, mapView.getChildCount());
    }

    /** On from the page: its introduction, its price list by level, booking and its brand. */
    @Test
    public void introductionPriceListBookingAndBrand() {
        ShopDetailActivity page = open("11");
        waitUntil(() -> !text(page, R.id.tv_address).isEmpty());

        // Each link is followed by building the started screen from its intent, so the
        // introduction's three entries and their text are actually loaded.
        page.findViewById(R.id.rl_shopintroduction).performClick();
        ShopIntroductionActivity intro = Robolectric.buildActivity(ShopIntroductionActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView pictures = intro.findViewById(R.id.rv_introduction);
        waitUntil(() -> pictures.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(pictures, 1)).contains("宽敞明亮的店面。"));

        settle();
        // On the summary price list the first level must be the chief-stylist one. Its more button
        // opens the full list, which must hold three prices.
        page.findViewById(R.id.rl_sumpricelist).performClick();
        SumPriceListActivity prices = Robolectric.buildActivity(SumPriceListActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ListView levels = prices.findViewById(R.id.mlv_pricelist);
        waitUntil(() -> levels.getAdapter().getCount() > 0);
        View level = row(levels, 0);
        assertEquals("首席发型师", ((TextView) level.findViewById(R.id.item_barbername)).getText().toString());
        // That click is made on the summary screen, so the next intent is taken from prices, not
        // from page.
        level.findViewById(R.id.item_more).performClick();
        PriceListActivity all = Robolectric.buildActivity(PriceListActivity.class,
                shadowOf(prices).getNextStartedActivity()).setup().get();
        assertEquals(3, ((ListView) all.findViewById(R.id.lv_pricelist)).getAdapter().getCount());

        settle(); // the binding takes one click at a time
        page.findViewById(R.id.rl_appointment).performClick();
        Intent booking = shadowOf(page).getNextStartedActivity();
        assertStarted(AppointmentActivity.class, booking);
        // Only the presence of the shop id somewhere in the booking extras is checked, not the key
        // it is stored under.
        assertTrue(booking.getExtras().toString().contains("11"));
        settle();
        page.findViewById(R.id.rl_brand_detail).performClick();
        Intent brand = shadowOf(page).getNextStartedActivity();
        assertStarted(BrandDetailActivity.class, brand);
        // The brand screen must receive brand id "1" for this shop.
        assertEquals("1", brand.getStringExtra("brandId"));
    }

    /** A shop id the server does not know: the page says so. */
    @Test
    public void unknownShop() {
        // Shop 99 is not on the server, and the only expected outcome is the not-found toast.
        open("99");
        waitUntil(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Besides the id, the shop name is passed as an extra; it is the same name the share title
     * ends with.
     */
    private ShopDetailActivity open(String shopId) {
        return Robolectric.buildActivity(ShopDetailActivity.class, new Intent()
                .putExtra("shopId", shopId).putExtra("shopName", "名剪坊福田店")).setup().get();
    }

    private static String text(ShopDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Counts the server's favourites records whose object id equals the given shop id, so 1 means
     * favourited and 0 means not.
     */
    private int favourites(String id) {
        return server.where("favourites", "cCollectionObjectId", id).size();
    }

    /**
     * Returns the view of the first fragment in the support fragment manager that is an instance
     * of type; that view can be null if the fragment has not created one. If no such fragment is
     * attached, it fails with an AssertionError naming the class.
     */
    static View tab(android.support.v4.app.FragmentActivity page, Class<? extends Fragment> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}
