/*
 * Holds one historical order row: barber name, creation date, item price, order status, item name,
 * shop name, shop photo path and order id. Every field is a String, so the date, price and status
 * arrive preformatted, and this class does no parsing, ordering or status checks. Its eight fields
 * and accessors match EmployeesCustomersDetailsInfo one for one, and the two classes are not
 * related by inheritance.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：历史订单信息
 */
public class HistoryOrderInfo {

    /**
     * 美发师名称
     * */
    private String cBarberName;
    /**
     * 下单日期
     * */
    private String cCreateDate;
    /**
     * 项目价格
     * */
    private String cItemPrice;
    /**
     * 项目状态
     * */
    private String cOrderStatus;
    /**
     * 项目名称
     * */
    private String cItemName;
    /**
     * 美发店名称
     * */
    private String cShopName;
    /**
     * 美发店图片
     * */
    private String cPhotoPath;
    /**
     * id
     * */
    private String cOrderId;

    public String getcBarberName() {
        return cBarberName;
    }

    public void setcBarberName(String cBarberName) {
        this.cBarberName = cBarberName;
    }

    /**
     * The creation date is plain text, so sorting on it works by date only if the string format
     * sorts that way.
     */
    public String getcCreateDate() {
        return cCreateDate;
    }

    public void setcCreateDate(String cCreateDate) {
        this.cCreateDate = cCreateDate;
    }

    /**
     * The item price is a String, so any total must parse each value first.
     */
    public String getcItemPrice() {
        return cItemPrice;
    }

    public void setcItemPrice(String cItemPrice) {
        this.cItemPrice = cItemPrice;
    }

    /**
     * The status is stored as raw text, with no fixed set of allowed values enforced here.
     */
    public String getcOrderStatus() {
        return cOrderStatus;
    }

    public void setcOrderStatus(String cOrderStatus) {
        this.cOrderStatus = cOrderStatus;
    }

    public String getcItemName() {
        return cItemName;
    }

    public void setcItemName(String cItemName) {
        this.cItemName = cItemName;
    }

    public String getcShopName() {
        return cShopName;
    }

    public void setcShopName(String cShopName) {
        this.cShopName = cShopName;
    }

    public String getcPhotoPath() {
        return cPhotoPath;
    }

    public void setcPhotoPath(String cPhotoPath) {
        this.cPhotoPath = cPhotoPath;
    }

    /**
     * The order id is the only field here that identifies the row, and it stays null until
     * setcOrderId is called.
     */
    public String getcOrderId() {
        return cOrderId;
    }

    public void setcOrderId(String cOrderId) {
        this.cOrderId = cOrderId;
    }
}
