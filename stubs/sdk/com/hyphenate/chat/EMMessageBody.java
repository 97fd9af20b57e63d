// Stands in for com.hyphenate.chat.EMMessageBody of the Hyphenate chat SDK: the body of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
