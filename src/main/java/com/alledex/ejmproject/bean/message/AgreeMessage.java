/*
 * Pairs a message id with an Integer operation code; the two-argument constructor sets both, while
 * the empty one leaves both null for the setters to fill.
 */
package com.alledex.ejmproject.bean.message;

public class AgreeMessage {
    private String cMessageId;
    private Integer cOperate;

    public AgreeMessage() {
    }

    public AgreeMessage(String cMessageId, Integer cOperate) {
        this.cMessageId = cMessageId;
        this.cOperate = cOperate;
    }

    public String getcMessageId() {
        return cMessageId;
    }

    public void setcMessageId(String cMessageId) {
        this.cMessageId = cMessageId;
    }

    public Integer getcOperate() {
        return cOperate;
    }

    public void setcOperate(Integer cOperate) {
        this.cOperate = cOperate;
    }
}
