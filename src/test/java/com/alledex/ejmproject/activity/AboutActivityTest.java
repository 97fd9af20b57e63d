/*
 * Opens each About row into WebViewActivity and reads the heading out of the HTML that screen
 * loads from the server.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutActivityTest extends AppTestCase {

    /** Each row of About opens WebViewActivity, which shows the agreement the server gives. */
    @Test
    public void rowsOpenTheTwoAgreements() {
        assertEquals("用户协议", openAgreement(R.id.rl_user));
        assertEquals("开店协议", openAgreement(R.id.rl_shop));
    }

    /**
     * A fresh AboutActivity is built for each row. The web screen is built from the started
     * intent, and its WebView is polled until loadDataWithBaseURL has been called, since the page
     * comes from the server.
     */
    private String openAgreement(int row) {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        about.findViewById(row).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        ShadowWebView webView = shadowOf((WebView) web.findViewById(R.id.web_view));
        waitUntil(() -> webView.getLastLoadDataWithBaseURL() != null);
        String html = webView.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h3>"));
        // Takes the text between the first <h3> and </h3>, with +4 skipping the four characters of
        // "<h3>". For example, "<p>x</p><h3>A</h3>" gives "A".
        return html.substring(html.indexOf("<h3>") + 4, html.indexOf("</h3>"));
    }
}
