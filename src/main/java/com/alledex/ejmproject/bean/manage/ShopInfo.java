/*
 * Holds a shop's id, address and coordinates, plus two payment accounts, each with a real-name
 * string. All fields start null, and every setter stores its argument unchanged, with no
 * validation.
 */
package com.alledex.ejmproject.bean.manage;

public class ShopInfo {

    /**店铺id*/
    private String cTsId;
    /**店铺地址*/
    private String cShopAddress;
    /**店铺纬度*/
    private Double cShopLatitude;
    /**店铺经度*/
    private Double cShopLongitude;
    /**店铺微信账户*/
    private String cWechatAccount;
    /**店铺微信真实姓名*/
    private String cWechatRealName;
    /**店铺支付宝账户*/
    private String cAlipayAccount;
    /**店铺支付宝真实姓名*/
    private String cAlipayRealName;

    public String getcTsId() {
        return cTsId;
    }

    public void setcTsId(String cTsId) {
        this.cTsId = cTsId;
    }

    public String getcShopAddress() {
        return cShopAddress;
    }

    public void setcShopAddress(String cShopAddress) {
        this.cShopAddress = cShopAddress;
    }

    /**
     * Returns the boxed value; callers computing distances must check for null and call the
     * latitude and longitude getters in the right places, since swapping them compiles without
     * error.
     */
    public Double getcShopLatitude() {
        return cShopLatitude;
    }

    public void setcShopLatitude(Double cShopLatitude) {
        this.cShopLatitude = cShopLatitude;
    }

    public Double getcShopLongitude() {
        return cShopLongitude;
    }

    public void setcShopLongitude(Double cShopLongitude) {
        this.cShopLongitude = cShopLongitude;
    }

    /**
     * The Alipay accessors come before the WeChat ones here, the reverse of the field order.
     */
    public String getcAlipayAccount() {
        return cAlipayAccount;
    }

    public void setcAlipayAccount(String cAlipayAccount) {
        this.cAlipayAccount = cAlipayAccount;
    }

    public String getcAlipayRealName() {
        return cAlipayRealName;
    }

    public void setcAlipayRealName(String cAlipayRealName) {
        this.cAlipayRealName = cAlipayRealName;
    }

    public String getcWechatAccount() {
        return cWechatAccount;
    }

    public void setcWechatAccount(String cWechatAccount) {
        this.cWechatAccount = cWechatAccount;
    }

    public String getcWechatRealName() {
        return cWechatRealName;
    }

    public void setcWechatRealName(String cWechatRealName) {
        this.cWechatRealName = cWechatRealName;
    }
}
