/*
 * Runs the app's launch as one Robolectric test method. It points the image loader at server,
 * starts SplashActivity, lets its delayed work run, then builds MainActivity from the Intent the
 * splash started. It waits until the banner has pages and a loaded first image and the ad area has
 * children. Then it walks the window's views for text and draws the window into a bitmap. The
 * order matters: the loader is replaced before any activity asks for images.
 */
package com.alledex.ejmproject;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alledex.ejmproject.activity.SplashActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README "Start"): `mvn -B test -Dtest=AppStart` starts the app under
 * Robolectric with the stand-in server, SplashActivity then MainActivity, prints what the first
 * screen shows and writes it to target/start-screen.png. Not a test: its name keeps it out of
 * the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        showPicturesFromTheStandIn();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Advances the main looper's clock by 3 seconds, which runs the tasks the splash posted to
        // fire within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("SplashActivity → " + next.getComponent().getShortClassName());
        // Passing the splash's Intent keeps any extras it set for MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The banner widget's first child is taken to be its ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        ViewGroup ads = (ViewGroup) main.findViewById(R.id.rl_ad);
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0 && ads.getChildCount() > 0);
        // A BitmapDrawable on the first page means the image loader has delivered a picture.
        waitUntil(() -> ((ImageView) banner.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        settle();
        System.out.println("Banner pages: " + banner.getAdapter().getCount());

        View decor = main.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        texts(decor, shown);
        System.out.println("The first screen shows:" + shown);

        // Sized from the decor view's laid-out size; NATIVE graphics mode makes draw() render real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * The app's picture addresses name hosts that can't be reached here: for the screenshot, the
     * image loader fetches the same paths from the stand-in server, which keeps its seeded pictures.
     */
    private void showPicturesFromTheStandIn() {
        Context app = MyApplication.getInstance();
        // The loader only accepts init() when it is not yet initialised, so destroy() clears the
        // app's configuration first.
        ImageLoader.getInstance().destroy();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(app)
                .imageDownloader(new BaseImageDownloader(app) {
                    @Override
                    protected InputStream getStreamFromNetwork(String uri, Object extra) throws IOException {
                        // Cuts the scheme, the host and the first path segment, so a path
                        // a/b/c.png on any host becomes b/c.png under server.baseUrl().
                        String path = uri.replaceFirst("^https?://[^/]+/[^/]+/", "");
                        return super.getStreamFromNetwork(server.baseUrl() + path, extra);
                    }
                }).build());
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, so nothing below it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each non-empty text goes on its own indented line, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
