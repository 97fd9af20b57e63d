// Stands in for com.hyphenate.chat.EMPushManager of the Hyphenate chat SDK. There is no push here;
// unlike the SDK it declares no checked exception.
package com.hyphenate.chat;

public class EMPushManager {
    /**
     * True when someone is logged in.
     */
    public boolean updatePushNickname(String nickname) {
        return EMClient.getInstance().getCurrentUser() != null;
    }
}
