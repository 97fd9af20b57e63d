/*
 * Checks that WebViewActivity, opened with the activity-rule type by a signed-in user, shows rule
 * HTML supplied by the server. The content arrives through loadDataWithBaseURL rather than a URL
 * load. The test waits for the shadow to record that call and then looks for the rule heading in
 * its data.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTestCase {

    /** Type 5, as the recommend screen opens it for a signed-in user: the activity rules the server gives. */
    @Test
    public void readTheActivityRules() {
        signIn("13800000004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("type", WebViewActivity.TYPE_ACTIVITY_RULE);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView webView = shadowOf((WebView) web.findViewById(R.id.web_view));
        waitUntil(() -> webView.getLastLoadDataWithBaseURL() != null);
        assertTrue(webView.getLastLoadDataWithBaseURL().data.contains("<h3>活动规则</h3>"));
    }
}
