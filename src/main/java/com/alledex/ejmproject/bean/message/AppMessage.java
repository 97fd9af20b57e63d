/*
 * Describes one message and its state; only the read flag has a setter, so code can mark a message
 * read locally by setting it to 1.
 */
package com.alledex.ejmproject.bean.message;

/**
 * 功能：消息，cType 1:系统 2:门店加入邀请 3:其他
 */
public class AppMessage {

    private String messageId;//消息ID
    private int cType;//类型
    /**
     * Integer instead of int so that null can stand for an invitation not yet answered.
     */
    private Integer isAgree;//null:未处理 1:同意 0:拒绝
    private Integer readFlag;//0:未读 1:已读
    private String messageContent;//内容
    private String cDate;//日期

    public String getMessageId() {
        return messageId;
    }

    public int getcType() {
        return cType;
    }

    public Integer getIsAgree() {
        return isAgree;
    }

    public Integer getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(Integer readFlag) {
        this.readFlag = readFlag;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getcDate() {
        return cDate;
    }
}
