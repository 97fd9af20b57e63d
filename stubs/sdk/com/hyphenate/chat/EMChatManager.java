// Stands in for com.hyphenate.chat.EMChatManager of the Hyphenate chat SDK. All accounts live in
// this process: conversations are kept in memory per user, keyed by the other party, and a message
// sent to the logged-in user reaches the message listeners on the main looper.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    /** owner -> (other party -> conversation) */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    public void loadAllConversations() {
    }

    public synchronized void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stores the message in the sender's conversation (read) and the receiver's (unread). When the
     * receiver is the logged-in user, the listeners get it on the main looper.
     */
    public void sendMessage(final EMMessage message) {
        final List<EMMessageListener> receivers;
        synchronized (this) {
            conversation(message.getFrom(), message.getTo(), true).addMessage(message, false);
            conversation(message.getTo(), message.getFrom(), true).addMessage(message, true);
            if (message.getTo() == null || !message.getTo().equals(EMClient.getInstance().getCurrentUser())) {
                return;
            }
            receivers = new ArrayList<>(listeners);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener listener : receivers) {
                    listener.onMessageReceived(Collections.singletonList(message));
                }
            }
        });
    }

    /**
     * The logged-in user's conversations, keyed by the other party.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversationsOf(EMClient.getInstance().getCurrentUser()));
    }

    /**
     * The logged-in user's conversation with {@code username}, or null when there is none.
     */
    public synchronized EMConversation getConversation(String username) {
        return conversation(EMClient.getInstance().getCurrentUser(), username, false);
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    private Map<String, EMConversation> conversationsOf(String owner) {
        Map<String, EMConversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        return map;
    }

    private EMConversation conversation(String owner, String other, boolean create) {
        Map<String, EMConversation> map = conversationsOf(owner);
        EMConversation conversation = map.get(other);
        if (conversation == null && create) {
            conversation = new EMConversation(other);
            map.put(other, conversation);
        }
        return conversation;
    }
}
