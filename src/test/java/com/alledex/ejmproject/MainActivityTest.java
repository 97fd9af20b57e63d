package com.alledex.ejmproject;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.activity.LoginActivity;
import com.alledex.ejmproject.activity.SplashActivity;
import com.alledex.ejmproject.fragment.FragmentBrand;
import com.alledex.ejmproject.fragment.FragmentFound;
import com.alledex.ejmproject.fragment.FragmentIndex;
import com.alledex.ejmproject.fragment.FragmentInformation;
import com.alledex.ejmproject.fragment.FragmentMine;
import com.alledex.ejmproject.service.DownloadService;
import com.alledex.ejmproject.utils.VideoUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import q.rorbin.badgeview.Badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    /**
     * Both location permissions, in this order. The Found check reads index 1 of the request and
     * expects the fine permission there.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /** Splash, then the home tab; Brand and Found come up; signed out, Messages and Me send to login. */
    @Test
    public void startsAndSwitchesTabsSignedOut() {
        // No signIn beforehand, so the left title is read as the signed-out home tab sets it.
        MainActivity main = start();
        TextView title = (TextView) main.findViewById(R.id.tv_left_title);
        assertEquals("我要开店", title.getText().toString());

        click(main, R.id.rb_brand);
        assertShown(main, FragmentBrand.class);
        // Found asks for the location first; the user grants it.
        click(main, R.id.rb_found);
        // Found requests location before it is shown. Index 1 of the requested array must be the
        // fine permission, matching LOCATION's order.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[1]);
        shadowOf(main.getApplication()).grantPermissions(LOCATION);
        // The grant result is handed to the activity by hand, with request code 1 and both
        // permissions granted. settle then lets the switch to Found run.
        main.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle();
        assertShown(main, FragmentFound.class);

        // While signed out, Messages and Me must each start LoginActivity and leave both the
        // checked radio button and the shown fragment on Found.
        for (int tab : new int[]{R.id.rb_information, R.id.rb_mine}) {
            click(main, tab);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.id.rb_found, ((android.widget.RadioGroup) main.findViewById(R.id.rg_bottom)).getCheckedRadioButtonId());
            assertShown(main, FragmentFound.class);
        }
        // The stand-in's version is the installed one: no update is offered. The start was reported.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, server.table("usage").size());
    }

    /** A customer: the Messages tab shows the notices and the badge their unread count; Me shows the profile. */
    @Test
    public void customerSeesNoticesAndProfile() {
        signIn("13800000004");
        MainActivity main = start();
        Badge badge = badge(main);
        // The unread count arrives from the server after start, so the badge is polled rather than
        // read once.
        waitUntil(() -> badge.getBadgeNumber() == 2);

        click(main, R.id.rb_information);
        assertShown(main, FragmentInformation.class);
        // The list is looked up only after the tab switch, and its rows are polled because the
        // notices load asynchronously.
        ListView notices = (ListView) main.findViewById(R.id.lv_found_message);
        waitUntil(() -> notices.getAdapter().getCount() == 3);

        click(main, R.id.rb_mine);
        assertShown(main, FragmentMine.class);
        TextView nickname = (TextView) main.findViewById(R.id.tv_nickname);
        waitUntil(() -> "小美".equals(nickname.getText().toString()));

        click(main, R.id.rb_index);
        assertShown(main, FragmentIndex.class);
    }

    /** A stylist: the home tab shows the role and today's commission from the stand-in (no orders today). */
    @Test
    public void staffSeesRoleAndDayTotal() {
        signIn("13800000003");
        MainActivity main = start();
        // The role and title texts are asserted at once, while the amount and the badge below are
        // polled because they depend on server answers.
        assertEquals("员工", ((TextView) main.findViewById(R.id.tv_role)).getText().toString());
        assertEquals("本日提成", ((TextView) main.findViewById(R.id.tv_money_title)).getText().toString());
        TextView money = (TextView) main.findViewById(R.id.tv_money);
        waitUntil(() -> "0.00".equals(money.getText().toString()));
        assertEquals("我的管理", ((TextView) main.findViewById(R.id.tv_left_title)).getText().toString());
        waitUntil(() -> badge(main).getBadgeNumber() == 1);
    }

    /** A newer version on the stand-in's version path is offered as an update. */
    @Test
    public void newerVersionOffersUpdate() {
        JsonObject v2 = server.find("appVersions", "cTsavId", "1").deepCopy();
        v2.addProperty("cTsavId", "2");
        v2.addProperty("cVersionCode", 2);
        v2.addProperty("cVersionName", "1.1");
        v2.addProperty("cVersionDescribe", "新增拼团。");
        v2.addProperty("cFilePath", "apk/ejm-1.1.apk");
        server.table("appVersions").add(v2);
        start();
        // The version check answers asynchronously, so the test polls for the dialog before
        // reading it.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title combines the fixed prefix with cVersionName "1.1", and the message is
        // cVersionDescribe as stored.
        assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
        assertEquals("新增拼团。", shadowOf(dialog).getMessage().toString());
    }

    /** The start picture the stand-in names is fetched, and the next start shows it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startPictureIsFetchedForTheNextStart() {
        MainActivity main = start();
        Intent fetch = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), fetch.getComponent().getClassName());
        assertEquals("start/splash.png", fetch.getStringExtra("url"));
        // VideoUtil makes its folder once per class load; each test has a new files folder.
        new File(main.getFilesDir(), "video").mkdirs();
        // startCommand with flags 0 and start id 1 runs the download. The file appears
        // asynchronously, hence the wait on getLocalVideo.
        Robolectric.buildService(DownloadService.class, fetch).create().startCommand(0, 1);
        waitUntil(() -> com.alledex.ejmproject.utils.VideoUtil.getLocalVideo() != null);

        // A second splash reads the saved file. A positive intrinsic width shows the PNG was
        // really decoded, which the NATIVE graphics mode on this test allows.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ImageView picture = (ImageView) splash.findViewById(R.id.iv_welcome);
        assertNotNull(picture.getDrawable());
        assertTrue(picture.getDrawable().getIntrinsicWidth() > 0);
    }

    /** Made again (e.g. after rotation) once Me was seen: Me comes back as one fragment, shown alone. */
    @Test
    public void tabsSwitchAfterRecreation() {
        signIn("13800000004");
        // The controller is kept because recreate() needs it; setupActivity would return only the
        // activity.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Showing Me and then Home before recreating leaves a FragmentMine in the restored
        // fragment manager. The second tap must then show exactly one Me, with every other
        // fragment hidden.
        click(screen.get(), R.id.rb_mine);
        click(screen.get(), R.id.rb_index);
        screen.recreate();
        click(screen.get(), R.id.rb_mine);
        assertShown(screen.get(), FragmentMine.class);
    }

    /** A start picture whose download breaks off is not kept, so the next start fetches it again. */
    @Test
    public void brokenStartPictureIsNotKept() {
        new File(MyApplication.context().getFilesDir(), "video").mkdirs();
        // The stream yields 100 zero bytes and throws on the 101st read, like a connection
        // dropping mid-download. A null getLocalVideo shows the partial file was not kept.
        VideoUtil.save("splash.png", new InputStream() {
            private int sent;

            @Override
            public int read() throws IOException {
                if (sent++ < 100) {
                    return 0;
                }
                throw new IOException("connection reset");
            }
        });
        assertNull(VideoUtil.getLocalVideo());
    }

    private MainActivity start() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Advancing the main looper three seconds runs the splash's delayed start of the next
        // screen. Building MainActivity from that intent passes on any extras the splash set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup ads = (ViewGroup) main.findViewById(R.id.rl_ad);
        // Six children in the ad area is the sign used here that the home screen's server data has
        // arrived.
        waitUntil(() -> ads.getChildCount() == 6);
        return main;
    }

    private void click(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        // Runs the tap's fragment transaction and any answers before the caller asserts.
        settle();
    }

    private static Badge badge(MainActivity main) {
        // The badge is the second child of v_info, index 1. The cast fails if that layout order
        // changes.
        return (Badge) ((ViewGroup) main.findViewById(R.id.v_info)).getChildAt(1);
    }

    /** One fragment of the tab's class is in the container, and only it is shown. */
    private static void assertShown(MainActivity main, Class<? extends Fragment> tab) {
        // Fragments of other tabs may stay in the manager, but only hidden. A count other than 1
        // means the tab's fragment was missing or added twice.
        int count = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                count++;
                assertTrue(tab.getSimpleName() + " hidden", f.isVisible());
            } else {
                assertTrue(f.getClass().getSimpleName() + " shown beside " + tab.getSimpleName(), !f.isVisible());
            }
        }
        assertEquals(tab.getSimpleName() + " instances", 1, count);
    }
}
