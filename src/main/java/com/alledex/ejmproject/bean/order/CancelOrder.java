/*
 * Names the order and shop involved in a cancel by their id strings; both come from the
 * two-argument constructor or the setters, and stay null otherwise.
 */
package com.alledex.ejmproject.bean.order;

public class CancelOrder {
    private String cOrderId;
    private String cShopId;

    public CancelOrder() {
    }

    public CancelOrder(String cOrderId, String cShopId) {
        this.cOrderId = cOrderId;
        this.cShopId = cShopId;
    }

    public String getcOrderId() {
        return cOrderId;
    }

    public void setcOrderId(String cOrderId) {
        this.cOrderId = cOrderId;
    }

    public String getcShopId() {
        return cShopId;
    }

    public void setcShopId(String cShopId) {
        this.cShopId = cShopId;
    }
}
