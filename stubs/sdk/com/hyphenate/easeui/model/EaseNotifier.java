// Stands in for com.hyphenate.easeui.model.EaseNotifier of the EaseUI chat kit. It shows nothing:
// it counts the new messages it was told about.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    private int notifiedCount;

    public synchronized void onNewMsg(EMMessage message) {
        notifiedCount++;
    }

    public synchronized int getNotifiedCount() {
        return notifiedCount;
    }
}
