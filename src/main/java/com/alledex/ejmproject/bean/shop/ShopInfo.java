/*
 * Holds one store's contact and location data: phone, a code string, address, start and end times,
 * a brand id, coordinates and a rest day. Every value is stored as given. Times and the rest day
 * stay strings and are never parsed, while the two coordinates are boxed Double and so are null
 * until set.
 */
package com.alledex.ejmproject.bean.shop;

/**
 * 类描述：门店信息
 */
public class ShopInfo {
    private String cShopPhone;      //电话
    /**
     * Stored as a plain string; nothing in this class renders or checks it.
     */
    private String cQrCode;         //二维码
    private String cAddress;        //地址
    /**
     * Kept as text, like cEnd; this class does no parsing and never compares the two.
     */
    private String cBegin;          //开始时间
    private String cEnd;            //结束时间
    private String cBrandId;        //品牌Id
    /**
     * Boxed Double, like cShopLatitude; unboxing it into a primitive double while it is null
     * throws NullPointerException.
     */
    private Double cShopLongitude;  //经度
    private Double cShopLatitude;   //纬度
    private String cRestDay;        //休息日

    public String getcRestDay() {
        return cRestDay;
    }

    public void setcRestDay(String cRestDay) {
        this.cRestDay = cRestDay;
    }

    public String getcAddress() {
        return cAddress;
    }

    public void setcAddress(String cAddress) {
        this.cAddress = cAddress;
    }

    public String getcEnd() {
        return cEnd;
    }

    public void setcEnd(String cEnd) {
        this.cEnd = cEnd;
    }

    public String getcBegin() {
        return cBegin;
    }

    public void setcBegin(String cBegin) {
        this.cBegin = cBegin;
    }

    public String getcQrCode() {
        return cQrCode;
    }

    public void setcQrCode(String cQrCode) {
        this.cQrCode = cQrCode;
    }

    public String getcBrandId() {
        return cBrandId;
    }

    public void setcBrandId(String cBrandId) {
        this.cBrandId = cBrandId;
    }

    public String getcShopPhone() {
        return cShopPhone;
    }

    public void setcShopPhone(String cShopPhone) {
        this.cShopPhone = cShopPhone;
    }

    public Double getcShopLongitude() {
        return cShopLongitude;
    }

    public void setcShopLongitude(Double cShopLongitude) {
        this.cShopLongitude = cShopLongitude;
    }

    public Double getcShopLatitude() {
        return cShopLatitude;
    }

    public void setcShopLatitude(Double cShopLatitude) {
        this.cShopLatitude = cShopLatitude;
    }
}
