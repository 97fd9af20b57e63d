/*
 * Exercises the shop editing form, reached either from a brand's shop list or started directly
 * with a shopId extra. The shop data loads from the test server asynchronously, so each test waits
 * on a visible field before acting. Map point picking and payout authorization reuse
 * ShopRegister2ActivityTest's helpers. Results are read back from the server's shops and
 * shopAccounts tables for shop id 11, to see what the submit changed or left alone.
 */
package com.alledex.ejmproject.activity;

import android.support.v7.widget.RecyclerView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.alledex.ejmproject.activity.BrandValidationActivityTest.type;
import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.click;
import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateShopInfoActivityTest extends AppTestCase {

    /** The boss edits a shop's address, map point and payout accounts from the brand's shop list. */
    @Test
    public void editsAddressPointAndPayoutAccounts() {
        signIn("13800000001");
        // The shop list needs the brand id and a title in its intent. Brand 1 is expected to list
        // two shops.
        CanonBrandActivity shops = Robolectric.buildActivity(CanonBrandActivity.class,
                new android.content.Intent().putExtra("brandId", "1").putExtra("title", "名剪坊")).setup().get();
        RecyclerView list = shops.findViewById(R.id.rv_canonbrand);
        waitUntil(() -> list.getChildCount() == 2);
        // The first row's edit link starts the form, and the started intent is passed unchanged to
        // buildActivity below.
        click(list.getChildAt(0).findViewById(R.id.tv_update));
        UpdateShopInfoActivity form = Robolectric.buildActivity(UpdateShopInfoActivity.class,
                shadowOf(shops).getNextStartedActivity()).setup().get();
        // Waiting for the stored address shows that the shop's data has reached the form before
        // anything is edited.
        waitUntil(() -> "深圳市福田区福华路1号".equals(text(form, R.id.et_address)));
        assertEquals("李四", text(form, R.id.et_wechat_real_name));

        click(form.findViewById(R.id.iv_location));
        // pickPoint and authorizePayouts are instance methods of the other test class, so a fresh
        // instance serves only to call them.
        ShopRegister2ActivityTest helper = new ShopRegister2ActivityTest();
        helper.pickPoint(form);
        // Picking a point replaces the address, so the new text is kept to compare with the stored
        // row after submit.
        String address = text(form, R.id.et_address);
        assertNotEquals("深圳市福田区福华路1号", address);
        helper.authorizePayouts(form);
        type(form, R.id.et_wechat_real_name, "赵六");
        type(form, R.id.et_alipay_real_name, "赵六");
        click(form.findViewById(R.id.btn_submit));
        waitUntil(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        JsonObject shop = server.find("shops", "cShopId", "11");
        assertEquals(address, shop.get("cShopAddress").getAsString());
        // With a delta of 0, any change counts: the stored latitude only has to differ from the
        // seeded 22.5412.
        assertNotEquals(22.5412, shop.get("cShopLatitude").getAsDouble(), 0);
        JsonObject account = server.find("shopAccounts", "cShopId", "11");
        assertEquals("赵六", account.get("cWechatRealName").getAsString());
        // Authorization must have replaced both seeded account ids, not only the real names typed
        // by hand.
        assertNotEquals("wx-owner-11", account.get("cWechatAccount").getAsString());
        assertNotEquals("2088000000000011", account.get("cAlipayAccount").getAsString());
    }

    /** A point picked while the shop has not loaded (its request refused) is shown, not a crash. */
    @Test
    public void pointPickedBeforeTheShopLoaded() {
        signIn("13800000001");
        // The failed shop lookup leaves the form with no loaded shop, which is the state the point
        // pick is tested in.
        server.breakDown("api/C05AppMyManageController/getShopSimpleInfoById", "服务器繁忙");
        UpdateShopInfoActivity form = Robolectric.buildActivity(UpdateShopInfoActivity.class,
                new android.content.Intent().putExtra("shopId", "11")).setup().get();
        waitUntil(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        click(form.findViewById(R.id.iv_location));
        new ShopRegister2ActivityTest().pickPoint(form);
        // A non-empty address shows that the pick filled the field even though no shop was loaded.
        assertFalse(text(form, R.id.et_address).isEmpty());
    }

    /** An emptied address is not sent. */
    @Test
    public void emptyAddressIsRefused() {
        signIn("13800000001");
        UpdateShopInfoActivity form = Robolectric.buildActivity(UpdateShopInfoActivity.class,
                new android.content.Intent().putExtra("shopId", "11")).setup().get();
        // Waits for the loaded address first, so the clearing below cannot be overwritten by a
        // late load.
        waitUntil(() -> !text(form, R.id.et_address).isEmpty());
        type(form, R.id.et_address, "");
        click(form.findViewById(R.id.btn_submit));
        // There is no wait here: the empty check must refuse at once, before any request is made.
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The server still holds the seeded address, so nothing was sent.
        assertEquals("深圳市福田区福华路1号", server.find("shops", "cShopId", "11").get("cShopAddress").getAsString());
    }
}
