// Stands in for com.hyphenate.chat.EMGroupManager of the Hyphenate chat SDK. The app has no
// groups, so loading them does nothing.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
