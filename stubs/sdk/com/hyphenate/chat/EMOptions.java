// Stands in for com.hyphenate.chat.EMOptions of the Hyphenate chat SDK. The in-memory client has
// no invitations and no saved login, so these options have no effect here.
package com.hyphenate.chat;

public class EMOptions {
    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setAutoLogin(boolean autoLogin) {
    }
}
