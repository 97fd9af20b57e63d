// Stands in for com.hyphenate.chat.EMClient of the Hyphenate chat SDK (the served 3.9.2 needs native
// libraries and declares checked exceptions the app does not catch). Accounts, the logged-in user
// and the chat are kept in memory in this process; init starts them afresh.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    // Error codes as the SDK's EMError numbers them.
    private static final int USER_AUTHENTICATION_FAILED = 202;
    private static final int USER_ALREADY_EXIST = 203;
    private static final int USER_NOT_FOUND = 204;
    private static final int USER_ILLEGAL_ARGUMENT = 205;

    private static final EMClient instance = new EMClient();

    /** user name -> password */
    private Map<String, String> accounts = new HashMap<>();
    private volatile String currentUser;
    private EMChatManager chatManager = new EMChatManager();
    private EMGroupManager groupManager = new EMGroupManager();
    private EMPushManager pushManager = new EMPushManager();

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * Called by EaseUI.init: a new start with no accounts, no logged-in user and no chats.
     */
    public synchronized void init(Context context, EMOptions options) {
        accounts = new HashMap<>();
        currentUser = null;
        chatManager = new EMChatManager();
        groupManager = new EMGroupManager();
        pushManager = new EMPushManager();
    }

    public synchronized void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new HyphenateException(USER_ILLEGAL_ARGUMENT, "illegal user name or password");
        }
        if (accounts.containsKey(username)) {
            throw new HyphenateException(USER_ALREADY_EXIST, "user already exist");
        }
        accounts.put(username, password);
    }

    public void login(String username, String password, EMCallBack callback) {
        String stored;
        synchronized (this) {
            stored = accounts.get(username);
            if (stored != null && stored.equals(password)) {
                currentUser = username;
            }
        }
        if (stored == null) {
            callback.onError(USER_NOT_FOUND, "user not found");
        } else if (!stored.equals(password)) {
            callback.onError(USER_AUTHENTICATION_FAILED, "invalid password");
        } else {
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * The logged-in user, or null.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Unlike the SDK it declares no checked exception. Nobody shows the nickname here: true when
     * someone is logged in.
     */
    public boolean updateCurrentUserNick(String nickname) {
        return currentUser != null;
    }

    public synchronized EMChatManager chatManager() {
        return chatManager;
    }

    public synchronized EMGroupManager groupManager() {
        return groupManager;
    }

    public synchronized EMPushManager pushManager() {
        return pushManager;
    }
}
