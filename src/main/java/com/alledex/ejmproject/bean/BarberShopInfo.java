/*
 * Carries the display data for one barbershop entry: picture URL, shop name, price, address,
 * appointment text and distance. Every field is a String, so price and distance arrive already
 * formatted, and this class does no arithmetic, unit conversion or sorting on them. Each setter
 * stores its argument exactly as given, and each getter returns it unchanged.
 */
package com.alledex.ejmproject.bean;

public class BarberShopInfo {
    /**
     * 理发 图片
     * */
    private String PicUrl;
    /**
     * 理发店名称
     * */
    private String BarberShopName;
    /**
     * 价格
     * */
    private String Price;
    /**
     * 地址
     * */
    private String Adress;
    /**
     * 预约
     * */
    private String Appointment;
    /**
     * 距离
     * */
    private String Distance;

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getBarberShopName() {
        return BarberShopName;
    }

    public void setBarberShopName(String barberShopName) {
        BarberShopName = barberShopName;
    }

    /**
     * Price is returned as stored text, so it is null until setPrice is called.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getAdress() {
        return Adress;
    }

    public void setAdress(String adress) {
        Adress = adress;
    }

    /**
     * The field is named Appointment, like the empty Appointment class, but here it is only a
     * String value.
     */
    public String getAppointment() {
        return Appointment;
    }

    public void setAppointment(String appointment) {
        Appointment = appointment;
    }

    /**
     * Distance is plain text, so any unit or rounding must already be part of the string.
     */
    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }
}
