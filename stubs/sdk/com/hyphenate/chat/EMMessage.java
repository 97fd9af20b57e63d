// Stands in for com.hyphenate.chat.EMMessage of the Hyphenate chat SDK: a text message from the
// logged-in user to another user, with its send time.
package com.hyphenate.chat;

public class EMMessage {
    /** The kinds of message body; the stand-in sends text alone. */
    public enum Type { TXT }

    private String from;
    private final String to;
    private final EMMessageBody body;
    private final long msgTime;

    private EMMessage(String from, String to, EMMessageBody body) {
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = System.currentTimeMillis();
    }

    /**
     * A text message from the current user to {@code username}.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), username, new EMTextMessageBody(content));
    }

    public String getFrom() {
        return from;
    }

    /**
     * As in the SDK: the sender of a message, here to have another account send one.
     */
    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public Type getType() {
        return Type.TXT;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
