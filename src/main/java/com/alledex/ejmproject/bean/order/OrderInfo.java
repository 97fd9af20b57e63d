/*
 * Typed view of one order: prices are Double, status and cCommonId Integer, creation date a Long,
 * and the ordered services a list of PriceItem. It joins order, shop, barber and shop-owner
 * details in one object. No field is computed or checked, so nothing ties cOrderTotalPrice to the
 * sum of the item prices; each getter returns what was last set, or null.
 */
package com.alledex.ejmproject.bean.order;

import java.util.List;

public class OrderInfo {
    private String cOrderId;
    private String cOrderCode;
    /**
     * cCreateDate is a Long, while cOrderTime is kept as a String; nothing here converts between
     * them.
     */
    private Long cCreateDate;
    private String cOrderTime;
    /**
     * cPhone and cShopPhone are separate string fields, each with its own accessors.
     */
    private String cPhone;
    private String cShopAddress;
    private String cShopName;
    /**
     * Integer here, while cBarberId and cShopownerCommonId are strings.
     */
    private Integer cCommonId;
    private String cBarberId;
    /**
     * Stores the caller's list reference, and is null until set.
     */
    private List<PriceItem> itemPriceList; // 订单对应的服务项目
    /**
     * Boxed, so an unset status is null; the values it takes are not defined here.
     */
    private Integer cOrderStatus;//订单状态
    private String cBarberName;//发型师名称
    /**
     * Kept apart from the items: for example items priced 30.0 and 20.0 leave this at whatever was
     * set, not 50.0, unless the caller sets it.
     */
    private Double cOrderTotalPrice;//订单总价
    private String cPhotoPath;//店铺图片
    /**
     * Also set directly, never derived from item unit prices or amounts here.
     */
    private Double cOrderTotalSave;//订单总省钱
    private String cShopId;
    /**
     * Shop-owner nickname, photo and id are all strings, set independently of cShopId and
     * cShopPhone.
     */
    private String cShopownerNickName;
    private String cShopownerPhoto;
    private String cShopownerCommonId;
    private String cShopPhone;

    /**
     * Accessor pairs follow no field order; every field has both a getter and a setter.
     */
    public Double getcOrderTotalPrice() {
        return cOrderTotalPrice;
    }

    public void setcOrderTotalPrice(Double cOrderTotalPrice) {
        this.cOrderTotalPrice = cOrderTotalPrice;
    }

    public String getcBarberName() {
        return cBarberName;
    }

    public void setcBarberName(String cBarberName) {
        this.cBarberName = cBarberName;
    }

    public List<PriceItem> getItemPriceList() {
        return itemPriceList;
    }

    public void setItemPriceList(List<PriceItem> itemPriceList) {
        this.itemPriceList = itemPriceList;
    }

    public String getcPhone() {
        return cPhone;
    }

    public void setcPhone(String cPhone) {
        this.cPhone = cPhone;
    }

    public Long getcCreateDate() {
        return cCreateDate;
    }

    public void setcCreateDate(Long cCreateDate) {
        this.cCreateDate = cCreateDate;
    }

    public String getcShopAddress() {
        return cShopAddress;
    }

    public void setcShopAddress(String cShopAddress) {
        this.cShopAddress = cShopAddress;
    }

    public Integer getcOrderStatus() {
        return cOrderStatus;
    }

    public void setcOrderStatus(Integer cOrderStatus) {
        this.cOrderStatus = cOrderStatus;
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

    public String getcOrderId() {
        return cOrderId;
    }

    public void setcOrderId(String cOrderId) {
        this.cOrderId = cOrderId;
    }

    public String getcOrderTime() {
        return cOrderTime;
    }

    public void setcOrderTime(String cOrderTime) {
        this.cOrderTime = cOrderTime;
    }

    public String getcOrderCode() {
        return cOrderCode;
    }

    public void setcOrderCode(String cOrderCode) {
        this.cOrderCode = cOrderCode;
    }

    public Double getcOrderTotalSave() {
        return cOrderTotalSave;
    }

    public void setcOrderTotalSave(Double cOrderTotalSave) {
        this.cOrderTotalSave = cOrderTotalSave;
    }

    public Integer getcCommonId() {
        return cCommonId;
    }

    public void setcCommonId(Integer cCommonId) {
        this.cCommonId = cCommonId;
    }

    public String getcBarberId() {
        return cBarberId;
    }

    public void setcBarberId(String cBarberId) {
        this.cBarberId = cBarberId;
    }

    public String getcShopId() {
        return cShopId;
    }

    public void setcShopId(String cShopId) {
        this.cShopId = cShopId;
    }

    public String getcShopownerNickName() {
        return cShopownerNickName;
    }

    public void setcShopownerNickName(String cShopownerNickName) {
        this.cShopownerNickName = cShopownerNickName;
    }

    public String getcShopownerPhoto() {
        return cShopownerPhoto;
    }

    public void setcShopownerPhoto(String cShopownerPhoto) {
        this.cShopownerPhoto = cShopownerPhoto;
    }

    public String getcShopownerCommonId() {
        return cShopownerCommonId;
    }

    public void setcShopownerCommonId(String cShopownerCommonId) {
        this.cShopownerCommonId = cShopownerCommonId;
    }

    public String getcShopPhone() {
        return cShopPhone;
    }

    public void setcShopPhone(String cShopPhone) {
        this.cShopPhone = cShopPhone;
    }
}
