/*
 * Holds one order's identifying and summary data: internal id, order number, amount, customer
 * name, order time and customer id, all as strings. The amount and time are kept as text, so this
 * class neither sums amounts nor orders records by time.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：订单
 */
public class Order {


    /**
     * cOrderId is kept separately from cOrderNumber, so the two can differ for the same order.
     */
    private String cOrderId;

    //订单编号
    private String cOrderNumber;

    //订单金额
    private String cOrderAmount;

    //客户名称
    private String cName;

    //订单生成、拣货、生成拣货单时间
    private String cOrderTime;

    //客户id
    private String cCustomerId;

    /**
     * The amount is a String, so totals across orders require parsing each value first.
     */
    public String getcOrderAmount() {
        return cOrderAmount;
    }

    public void setcOrderAmount(String cOrderAmount) {
        this.cOrderAmount = cOrderAmount;
    }

    public String getcOrderNumber() {
        return cOrderNumber;
    }

    public void setcOrderNumber(String cOrderNumber) {
        this.cOrderNumber = cOrderNumber;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    /**
     * The time string has no enforced format, and it is stored as given.
     */
    public String getcOrderTime() {
        return cOrderTime;
    }

    public void setcOrderTime(String cOrderTime) {
        this.cOrderTime = cOrderTime;
    }

    public String getcOrderId() {
        return cOrderId;
    }

    public void setcOrderId(String cOrderId) {
        this.cOrderId = cOrderId;
    }

    public String getcCustomerId() {
        return cCustomerId;
    }

    public void setcCustomerId(String cCustomerId) {
        this.cCustomerId = cCustomerId;
    }
}
