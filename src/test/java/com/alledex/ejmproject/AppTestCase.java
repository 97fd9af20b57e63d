package com.alledex.ejmproject;

import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.alledex.ejmproject.server.StandInServer;
import com.alledex.ejmproject.utils.SecurityUtil;
import com.alledex.ejmproject.utils.SharedPreConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the stand-in server runs and the app's server setting points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.get();
        server.reset();
        forgetEarlierTests();
        // Each Robolectric sandbox (e.g. a test class in another graphics mode) runs its own server.
        System.setProperty("ejm.baseUrl", server.baseUrl());
    }

    /**
     * Static state that outlives a test: LocalBroadcastManager's one instance (with the receivers of
     * earlier tests' screens), and ButterKnife's click gate, which waits for a turn of a looper that
     * may have been reset with its queue.
     */
    private static void forgetEarlierTests() {
        try {
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets answers still on their way to this test's screens land here, not in the next test. */
    @After
    public void letAnswersLand() {
        settle();
    }

    /** Signs a seeded account in as the login screen stores it. */
    protected JsonObject signIn(String phone) {
        JsonObject user = server.find("users", "cPhone", phone);
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        MyApplication app = MyApplication.getInstance();
        SharedPreConfig.getInstance().setValueByKey(app, "appToken", token);
        SharedPreConfig.getInstance().setValueByKey(app, "phone", phone);
        SharedPreConfig.getInstance().setValueByKey(app, "imUserId", user.get("cCommonUserId").getAsString());
        SharedPreConfig.getInstance().setValueByKey(app, "nickname", user.get("cNickName").getAsString());
        SecurityUtil.setRoles(new Gson().<List<Integer>>fromJson(user.get("roles"), new TypeToken<List<Integer>>() { }.getType()));
        SecurityUtil.setPermissions(new Gson().<List<String>>fromJson(user.get("permissions"), new TypeToken<List<String>>() { }.getType()));
        return user;
    }

    /** Runs the main looper until the condition holds (the server's answer has arrived), at most 20 s (the first answers of a run are slow on a loaded machine). */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting for the app");
    }

    /**
     * Load-more whose request on this path the server refuses once, then load-more again, which
     * should bring the page that failed.
     */
    protected void loadMoreAfterAFailure(BGARefreshLayout refresh, String path) {
        server.breakDown(path, "refused " + path);
        refresh.beginLoadingMore();
        waitUntil(() -> ("refused " + path).equals(ShadowToast.getTextOfLatestToast()));
        server.restore(path);
        // the layout takes its loading-more state down 300 ms after endLoadingMore
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        refresh.beginLoadingMore();
    }

    /** Runs the main looper for a while, for answers that should not change anything. */
    protected void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
