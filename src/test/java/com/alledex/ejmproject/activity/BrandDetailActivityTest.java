/*
 * Checks a brand's page and the screens it leads to: its description, its group-buy activities,
 * its shops and news tabs, the full description and the map. The tabs are fragments, so tab()
 * finds the one of a given class and the test reads views inside it. Each tapped row's Intent is
 * checked. For the news and the description, that Intent is also used to build the next screen.
 * open() passes only the brand id.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.fragment.FragmentBranderDynamic;
import com.alledex.ejmproject.fragment.FragmentItStores;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.alledex.ejmproject.CatalogScreens.assertStarted;
import static com.alledex.ejmproject.CatalogScreens.row;
import static com.alledex.ejmproject.CatalogScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrandDetailActivityTest extends AppTestCase {

    /** A brand's page: its text, its shops nearest first, its news, and the full description. */
    @Test
    public void brandPageWithShopsNewsAndDescription() {
        BrandDetailActivity page = open("1");
        TextView content = page.findViewById(R.id.tv_content);
        waitUntil(() -> "十年专注发型设计的连锁品牌。".equals(content.getText().toString()));

        RecyclerView groups = page.findViewById(R.id.rv_activities);
        waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        // With a single activity the link to more activities stays hidden.
        assertEquals(android.view.View.GONE, page.findViewById(R.id.tv_more_activities).getVisibility());

        // The shops tab lists the Futian shop first and the Nanshan shop second, and row 1 leads
        // to shop 12.
        RecyclerView shops = tab(page, FragmentItStores.class).findViewById(R.id.rv_shop);
        waitUntil(() -> shops.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(shops, 0)).contains("名剪坊福田店"));
        assertTrue(texts(row(shops, 1)).contains("名剪坊南山店"));
        row(shops, 1).performClick();
        Intent shop = shadowOf(page).getNextStartedActivity();
        assertStarted(ShopDetailActivity.class, shop);
        assertEquals("12", shop.getStringExtra("shopId"));

        RecyclerView news = tab(page, FragmentBranderDynamic.class).findViewById(R.id.rv_news);
        waitUntil(() -> news.getAdapter().getItemCount() == 2);
        row(news, 0).performClick();
        Intent item = shadowOf(page).getNextStartedActivity();
        assertStarted(NewsDetailActivity.class, item);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, item).setup().get();
        RecyclerView body = detail.findViewById(R.id.rv_news);
        // The null check covers the time before the detail screen sets its adapter; the title and
        // the body arrive as two rows.
        waitUntil(() -> body.getAdapter() != null && body.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(body, 0)).contains("十年专注，感谢有你"));
        assertTrue(texts(row(body, 1)).contains("名剪坊迎来十周年，全店回馈老顾客。"));

        page.findViewById(R.id.ll_allproject).performClick();
        Intent more = shadowOf(page).getNextStartedActivity();
        assertStarted(LookMoreActivity.class, more);
        LookMoreActivity lookMore = Robolectric.buildActivity(LookMoreActivity.class, more).setup().get();
        TextView title = lookMore.findViewById(R.id.tv_title_lookmore);
        // The description screen shows the brand's name and the same text as the page.
        waitUntil(() -> "名剪坊".equals(title.getText().toString()));
        assertEquals("十年专注发型设计的连锁品牌。",
                ((TextView) lookMore.findViewById(R.id.tv_content_lookmore)).getText().toString());

        page.findViewById(R.id.iv_location).performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        assertStarted(FoundMapActivity.class, map);
        // The map is opened for brand 1, the id the page was given.
        assertEquals("1", map.getStringExtra("brandId"));
    }

    /** A brand the server does not know: the page says so. */
    @Test
    public void unknownBrand() {
        // Brand 9 is not in the server data.
        open("9");
        waitUntil(() -> "品牌不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    private BrandDetailActivity open(String brandId) {
        return Robolectric.buildActivity(BrandDetailActivity.class,
                new Intent().putExtra("brandId", brandId)).setup().get();
    }

    private android.view.View tab(BrandDetailActivity page, Class<? extends Fragment> type) {
        // Returns the first fragment that is an instance of the type, so a subclass would also
        // match.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails with the missing tab's class name instead of returning null.
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}
