/*
 * Gathers the four string values of a service log entry: two image strings, a detail text and an
 * order id, each with a plain getter and setter.
 */
package com.alledex.ejmproject.bean.manage;

public class ServiceLogParams {

    /**服务前图片地址*/
    private String cFirstJournalImage;
    /**服务后图片地址*/
    private String cSecondJournalImage;
    /**日志详情*/
    private String cJournalDetail;
    /**订单编号*/
    private String cOrderId;
    /**
     * Returns the stored reference; the two image fields are independent, so one can be set while
     * the other stays null.
     */
    public String getcFirstJournalImage() {
        return cFirstJournalImage;
    }

    public void setcFirstJournalImage(String cFirstJournalImage) {
        this.cFirstJournalImage = cFirstJournalImage;
    }

    public String getcSecondJournalImage() {
        return cSecondJournalImage;
    }

    public void setcSecondJournalImage(String cSecondJournalImage) {
        this.cSecondJournalImage = cSecondJournalImage;
    }

    public String getcJournalDetail() {
        return cJournalDetail;
    }

    public void setcJournalDetail(String cJournalDetail) {
        this.cJournalDetail = cJournalDetail;
    }

    public String getcOrderId() {
        return cOrderId;
    }

    public void setcOrderId(String cOrderId) {
        this.cOrderId = cOrderId;
    }
}
