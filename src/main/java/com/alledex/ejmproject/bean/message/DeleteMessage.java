/*
 * Wraps a single message id, given either to the constructor or later through the setter; unset,
 * it is null.
 */
package com.alledex.ejmproject.bean.message;

public class DeleteMessage {
    private String cMessageId;

    public DeleteMessage() {
    }

    public DeleteMessage(String cMessageId) {
        this.cMessageId = cMessageId;
    }

    public String getcMessageId() {
        return cMessageId;
    }

    public void setcMessageId(String cMessageId) {
        this.cMessageId = cMessageId;
    }
}
