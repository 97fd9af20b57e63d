/*
 * Holds one message id, the same shape as DeleteMessage; the no-argument constructor leaves it
 * null.
 */
package com.alledex.ejmproject.bean.message;

public class ReadMessage {
    private String cMessageId;


    public ReadMessage() {
    }

    public ReadMessage(String cMessageId) {
        this.cMessageId = cMessageId;
    }

    public String getcMessageId() {
        return cMessageId;
    }

    public void setcMessageId(String cMessageId) {
        this.cMessageId = cMessageId;
    }
}
