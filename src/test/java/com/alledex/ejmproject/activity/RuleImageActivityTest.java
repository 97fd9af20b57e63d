/*
 * Replaces the global ImageLoader with one whose downloader answers one expected URL with a
 * generated PNG, then opens RuleImageActivity and checks the picture lands in its image view. The
 * loader is a shared singleton, so it is destroyed before the new init and again after the test,
 * keeping this downloader out of later tests.
 */
package com.alledex.ejmproject.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;

public class RuleImageActivityTest extends AppTestCase {

    /** The rules picture, as its image host answers it, fills the zoomable view. */
    @Test
    public void rulesPictureShows() {
        // A 30 by 60 bitmap has a height different from its width, so the height checked at the
        // end can only come from this picture.
        Bitmap picture = Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // ImageLoader ignores init once it already has a configuration, so the instance is
        // destroyed first for the new one to take effect.
        ImageLoader.getInstance().destroy();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(RuntimeEnvironment.getApplication())
                .imageDownloader(new BaseImageDownloader(RuntimeEnvironment.getApplication()) {
                    @Override
                    protected InputStream getStreamFromNetwork(String uri, Object extra) {
                        // Any other URL fails this assertion, so the activity must ask for exactly
                        // this rules image.
                        assertEquals("http://images.example/EJMProject/20180713/1117251956.jpg", uri);
                        return new ByteArrayInputStream(png.toByteArray());
                    }
                }).build());
        RuleImageActivity screen = Robolectric.setupActivity(RuleImageActivity.class);
        ImageView rules = screen.findViewById(R.id.iv_content);
        waitUntil(() -> rules.getDrawable() instanceof BitmapDrawable);
        // A height of 60 matches the generated bitmap, showing the drawable came from the fake
        // download.
        assertEquals(60, ((BitmapDrawable) rules.getDrawable()).getBitmap().getHeight());
    }

    @After
    public void forgetTheImageHost() {
        ImageLoader.getInstance().destroy();
    }
}
