/*
 * Holder for one project in a rebooking: a name plus a store price and a discounted price, both as
 * strings. It exposes setters only.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：再次预约的项目项
 */
public class NewOrderDetailInfo {

    private String projectName;//项目名称
    private String menShiPrice;//门市价
    private String preferentialPrice;//优惠价

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setMenShiPrice(String menShiPrice) {
        this.menShiPrice = menShiPrice;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }
}
