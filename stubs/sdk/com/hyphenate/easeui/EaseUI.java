// Stands in for com.hyphenate.easeui.EaseUI, the Hyphenate chat UI kit (a source module, never a
// published artifact): it starts the chat client and holds the new-message notifier.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();
    private EaseNotifier notifier = new EaseNotifier();

    public static EaseUI getInstance() {
        return instance;
    }

    /**
     * Starts the chat client afresh, with a new notifier.
     */
    public synchronized void init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        notifier = new EaseNotifier();
    }

    public synchronized EaseNotifier getNotifier() {
        return notifier;
    }
}
