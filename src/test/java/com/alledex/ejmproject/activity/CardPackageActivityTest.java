package com.alledex.ejmproject.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CardPackageActivityTest extends AppTestCase {

    /** The member-card tab lists my cards; an active card opens its detail, an expired one does not. */
    @Test
    public void memberCardsOpenTheirDetail() {
        signIn("13800000004");
        CardPackageActivity wallet = Robolectric.setupActivity(CardPackageActivity.class);
        settle();
        wallet.findViewById(R.id.tv_tab_card).performClick();
        RecyclerView cards = wallet.findViewById(R.id.rv_card);
        waitUntil(() -> cards.getChildCount() == 2);
        assertEquals("名剪坊福田店", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("￥260.00", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        while (shadowOf(wallet).getNextStartedActivity() != null) {
            // what the ticket tab started before
        }

        cards.getChildAt(1).findViewById(R.id.iv_detail).performClick();
        assertNull(shadowOf(wallet).getNextStartedActivity());
        cards.getChildAt(0).findViewById(R.id.iv_detail).performClick();
        assertEquals("81", shadowOf(wallet).getNextStartedActivity().getStringExtra("cardId"));
    }
}
