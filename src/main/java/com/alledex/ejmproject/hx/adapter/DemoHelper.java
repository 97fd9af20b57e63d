package com.alledex.ejmproject.hx.adapter;

import android.content.Context;

import com.alledex.ejmproject.hx.adapter.utils.PreferenceManager;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's side of the chat: its preferences, the new-message notifier and the chat contacts
 * (nickname and avatar by chat id) that the chat screens show.
 */
public class DemoHelper {
    private static final DemoHelper instance = new DemoHelper();
    private final Map<String, EaseUser> contacts = new HashMap<>();
    private Context appContext;

    public static DemoHelper getInstance() {
        return instance;
    }

    /**
     * Called by MyApplication and again after the chat login; a second call with the same
     * application does nothing. A new application starts with no contacts.
     */
    public synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (app == appContext) {
            return;
        }
        appContext = app;
        contacts.clear();
        PreferenceManager.init(app);
    }

    public EaseNotifier getNotifier() {
        return EaseUI.getInstance().getNotifier();
    }

    public synchronized void saveContact(EaseUser user) {
        contacts.put(user.getUsername(), user);
    }

    /**
     * The saved contact with this chat id, or null.
     */
    public synchronized EaseUser getContact(String username) {
        return contacts.get(username);
    }
}
