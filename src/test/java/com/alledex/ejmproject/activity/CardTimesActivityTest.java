package com.alledex.ejmproject.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.robolectric.Shadows.shadowOf;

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
        server.breakDown("api/C05AppMyPageController/" + path, "busy " + path);
        ((BGARefreshLayout) activity.findViewById(R.id.rl_refresh)).beginLoadingMore();
        waitUntil(() -> ("busy " + path).equals(ShadowToast.getTextOfLatestToast()));
        server.restore("api/C05AppMyPageController/" + path);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the footer hides 300 ms later
        ((BGARefreshLayout) activity.findViewById(R.id.rl_refresh)).beginLoadingMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }
}
