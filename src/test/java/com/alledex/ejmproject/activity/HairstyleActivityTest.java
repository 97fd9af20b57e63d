package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.HairstyleAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static com.alledex.ejmproject.CatalogScreens.assertStarted;
import static com.alledex.ejmproject.CatalogScreens.pickInDialog;
import static com.alledex.ejmproject.CatalogScreens.row;
import static com.alledex.ejmproject.CatalogScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HairstyleActivityTest extends AppTestCase {

    /** The tag handed in, then length and sex, narrow the hairstyles shown. */
    @Test
    public void hairstylesByTagLengthAndSex() {
        HairstyleActivity screen = open("清爽");
        RecyclerView list = screen.findViewById(R.id.rv_hairstyle);
        Spinner tags = screen.findViewById(R.id.sp_tag);
        waitUntil(() -> tags.getSelectedItemPosition() == 1 && list.getAdapter().getItemCount() == 2);
        ((Spinner) screen.findViewById(R.id.sp_hairstyle)).setSelection(2);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("锁骨发"));
        ((Spinner) screen.findViewById(R.id.sp_hairstyle)).setSelection(0);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        ((Spinner) screen.findViewById(R.id.sp_sex)).setSelection(1);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).contains("清爽短发"));
        tags.setSelection(2);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Favourite a hairstyle and take it back; share one; view one full screen. */
    @Test
    public void favouriteShareAndViewOne() throws Exception {
        signIn("13800000004");
        // the picture is shared once it is loaded: here, from the loader's disk cache
        keepPicture("http://www.images.example/app/hair/62.png");
        HairstyleActivity screen = open("浪漫");
        RecyclerView list = screen.findViewById(R.id.rv_hairstyle);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && texts(row(list, 0)).contains("法式卷发"));
        settle(); // each spinner's first selection loads the list too: let those answers land
        // 62 is among the customer's favourites: the heart takes it out, then puts it back
        // (each time until the screen has the answer too: the stand-in's table changes before the answer arrives)
        row(list, 0).findViewById(R.id.iv_heart).performClick();
        waitUntil(() -> favourite("62") == null && collected(list) == 0);
        row(list, 0).findViewById(R.id.iv_heart).performClick();
        waitUntil(() -> favourite("62") != null && collected(list) == 1);

        BaseReq before = WXAPIFactory.getLastReq();
        row(list, 0).findViewById(R.id.iv_share).performClick();
        pickInDialog("微信朋友圈");
        waitUntil(() -> WXAPIFactory.getLastReq() != before);
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);

        row(list, 0).findViewById(R.id.iv_style).performClick();
        Intent photo = shadowOf(screen).getNextStartedActivity();
        assertStarted(PhotoActivity.class, photo);
        PhotoActivity full = Robolectric.buildActivity(PhotoActivity.class, photo).setup().get();
        full.findViewById(R.id.photo_view).performClick();
        assertTrue(full.isFinishing());
    }

    /** Without signing in, the server refuses a favourite and the screen says why. */
    @Test
    public void favouriteNeedsSignIn() {
        HairstyleActivity screen = open("清爽");
        RecyclerView list = screen.findViewById(R.id.rv_hairstyle);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        settle();
        row(list, 0).findViewById(R.id.iv_heart).performClick();
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(favourite("61"));
    }

    private HairstyleActivity open(String tag) {
        return Robolectric.buildActivity(HairstyleActivity.class,
                new Intent().putExtra("HairsName", tag)).setup().get();
    }

    private static void keepPicture(String url) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // the loader outlives a test; the cache folder of an earlier test's app may be gone
        ImageLoader.getInstance().getDiskCache().getDirectory().mkdirs();
        assertTrue(ImageLoader.getInstance().getDiskCache().save(url, new ByteArrayInputStream(png.toByteArray()), null));
    }

    /** The favourite flag of the first hairstyle, as the screen holds it. */
    private static int collected(RecyclerView list) {
        return ((HairstyleAdapter) list.getAdapter()).getItem(0).getIsCollected();
    }

    private Object favourite(String id) {
        return server.where("favourites", "cCollectionObjectId", id).isEmpty() ? null : id;
    }
}
