/*
 * Exercises SearchActivity: a word typed into the field and sent with the search editor action
 * fills one result list that mixes brands, shops, barbers and hairstyle photos, and clicking a
 * result starts the matching detail screen with its ids. Another test checks that a search with no
 * match empties a list that had results, and the last one checks that the hot tags start the
 * hairstyle or the brand screen. Navigation is checked through the intents Robolectric records;
 * the started screens are not run.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.alledex.ejmproject.CatalogScreens.assertStarted;
import static com.alledex.ejmproject.CatalogScreens.click;
import static com.alledex.ejmproject.CatalogScreens.row;
import static com.alledex.ejmproject.CatalogScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTestCase {

    /** A word finds the brand and its shops; a result opens its page. */
    @Test
    public void searchByWordAndOpenAResult() {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        ListView results = search.findViewById(R.id.lv_search_result);
        search("名剪坊", search);
        waitUntil(() -> results.getAdapter().getCount() == 3);
        // Row 0 holds the brand name itself and row 1 one of its shops.
        assertTrue(texts(row(results, 0)).contains("名剪坊"));
        assertTrue(texts(row(results, 1)).contains("名剪坊福田店"));
        click(results, 1);
        Intent shop = shadowOf(search).getNextStartedActivity();
        assertStarted(ShopDetailActivity.class, shop);
        // Shop ids travel as strings in the shopId extra.
        assertEquals("11", shop.getStringExtra("shopId"));

        search("Tony", search);
        waitUntil(() -> results.getAdapter().getCount() == 1);
        click(results, 0);
        Intent barber = shadowOf(search).getNextStartedActivity();
        assertStarted(BarberDetailsActivity.class, barber);
        // A barber result carries both its own id and the id of its shop.
        assertEquals("31", barber.getStringExtra("barberId"));
        assertEquals("11", barber.getStringExtra("shopId"));

        search("卷发", search);
        // The first row's text is waited for instead of a count, because the previous search also
        // left one row and a count of 1 would pass at once.
        waitUntil(() -> texts(row(results, 0)).contains("法式卷发"));
        click(results, 0);
        Intent photo = shadowOf(search).getNextStartedActivity();
        assertStarted(PhotoActivity.class, photo);
        // A photo result passes its image URL, checked only by its ending.
        assertTrue(photo.getStringExtra("url").endsWith("hair/62.png"));
    }

    /** A word nothing matches leaves the result list empty. */
    @Test
    public void searchWithNoResult() {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        ListView results = search.findViewById(R.id.lv_search_result);
        search("名剪坊", search);
        // A matching search fills the list first, so the count of 0 later shows the list was
        // cleared, not that it was never filled.
        waitUntil(() -> results.getAdapter().getCount() == 3);
        search("不存在的店", search);
        waitUntil(() -> results.getAdapter().getCount() == 0);
    }

    /** The hot tags: a hairstyle tag opens the hairstyles of that tag, a brand tag the brand. */
    @Test
    public void hotTagsOpenHairstylesAndBrand() {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        TagFlowLayout tags = search.findViewById(R.id.fl_tags);
        // Three tags are expected; the first is a hairstyle tag and the third a brand tag, and
        // they start different screens.
        waitUntil(() -> tags.getChildCount() == 3);
        tags.getChildAt(0).performClick();
        Intent hairstyles = shadowOf(search).getNextStartedActivity();
        assertStarted(HairstyleActivity.class, hairstyles);
        assertEquals("清爽", hairstyles.getStringExtra("HairsName"));
        tags.getChildAt(2).performClick();
        Intent brand = shadowOf(search).getNextStartedActivity();
        assertStarted(BrandDetailActivity.class, brand);
        assertEquals("1", brand.getStringExtra("brandId"));
    }

    /**
     * Sets the text and fires IME_ACTION_SEARCH on the field itself, the same callback the
     * keyboard's search key triggers.
     */
    private static void search(String word, SearchActivity search) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
