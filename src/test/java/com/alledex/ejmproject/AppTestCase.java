package com.alledex.ejmproject;

import android.os.Looper;

import com.alledex.ejmproject.server.StandInServer;
import com.alledex.ejmproject.utils.SecurityUtil;
import com.alledex.ejmproject.utils.SharedPreConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        // Each Robolectric sandbox (e.g. a test class in another graphics mode) runs its own server.
        System.setProperty("ejm.baseUrl", server.baseUrl());
    }

    /** Runs what the test left posted, e.g. ButterKnife's re-enabling of clicks after a debounced click. */
    @After
    public void runPosted() {
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Runs the main looper until the condition holds (the server's answer has arrived), at most 5 s. */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 5000;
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
