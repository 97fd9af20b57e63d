package com.alledex.ejmproject.utils;

import com.alledex.ejmproject.bean.message.AppMessage;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;

/**
 * Keeps the badge on the information tab: unread notices plus unread chat messages.
 */
public class BadgeUtil {

    private static Badge badge;
    private static List<AppMessage> messageList = new ArrayList<>();

    public static void init(Badge b) {
        badge = b;
    }

    /**
     * Keeps the list itself, so later changes to its read flags count on the next setBadgeCount.
     */
    public static void setData(List<AppMessage> list) {
        messageList = list == null ? new ArrayList<AppMessage>() : list;
    }

    public static void setBadgeCount() {
        if (badge == null) {
            return;
        }
        int count = 0;
        for (AppMessage message : messageList) {
            if (message.getReadFlag() != null && message.getReadFlag() == 0) {
                count++;
            }
        }
        count += EMClient.getInstance().chatManager().getUnreadMessageCount();
        badge.setBadgeNumber(count);
    }
}
