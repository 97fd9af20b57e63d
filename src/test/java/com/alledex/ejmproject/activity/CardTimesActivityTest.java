package com.alledex.ejmproject.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CardTimesActivityTest extends AppTestCase {

    /** All uses of a card, and all its deals, come ten a page. */
    @Test
    public void listsAllUsesAndAllDealsPaged() {
        signIn("13800000004");
        pages(CardTimesActivity.class, R.id.rv_times, "getTimesCardDetail");
        pages(CardConsumeActivity.class, R.id.rv_consume, "getMembershipDealList");
    }

    /** A page that fails to load is asked for again by the next load-more. */
    private void pages(Class<? extends Activity> screen, int listId, String path) {
        Intent intent = new Intent().setClassName("com.alledex.ejmproject", screen.getName()).putExtra("cardId", "81");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(listId);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        loadMoreAfterAFailure(activity.findViewById(R.id.rl_refresh), "api/C05AppMyPageController/" + path);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }
}
