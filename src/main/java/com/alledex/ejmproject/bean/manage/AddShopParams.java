/*
 * Carries the fields of a shop creation request as a mutable bean with one getter and one setter
 * per field, and no validation or derived values. Most fields are strings. The license status and
 * validity type are Integer and the coordinates are Double, so each of these reads as null until
 * set. Accessor order differs from field order, and each pair simply reads or writes its own
 * field.
 */
package com.alledex.ejmproject.bean.manage;

public class AddShopParams {

    /**
     * Each payment account string has a matching real-name string; the pairs are set
     * independently, so nothing ties an account to its name.
     */
    private String cAlipayAccount;
    private String cAlipayRealName;
    private String cBrandId;
    /**
     * Image fields hold strings only; this bean carries no binary image data.
     */
    private String cBusinessLicenseImage;
    private String cBusinessLicenseName;
    /**
     * Boxed Integer, so an unset status stays null; unboxing it into an int before checking for
     * null throws a NullPointerException.
     */
    private Integer cBusinessLicenseStatus;
    private String cLegalPerson;
    private String cOperatorId;
    private String cOperatorIdImage;
    private String cOperatorName;
    private String cPhone;
    /**
     * A string separate from cRegistrationNumber; both are plain strings with their own accessors,
     * so mixing them up in a caller is not caught here.
     */
    private String cRecommendCode;
    private String cRegistrationNumber;
    private String cShopAddress;
    private String cShopCity;
    /**
     * Stored exactly as given; the setters enforce no range, so any value, including null, NaN or
     * 1000.0, is kept.
     */
    private Double cShopLatitude;
    private Double cShopLongitude;
    private String cShopName;
    private String cShopProvince;
    /**
     * The end date is held as a String, not a date type, so its format is whatever the caller
     * supplies; the class never parses or compares it.
     */
    private String cValidityDateEnd;
    /**
     * Boxed Integer like the license status; an unset value reads as null rather than 0.
     */
    private Integer cValidityType;
    private String cWechatAccount;
    private String cWechatRealName;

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

    public String getcBrandId() {
        return cBrandId;
    }

    public void setcBrandId(String cBrandId) {
        this.cBrandId = cBrandId;
    }

    public String getcBusinessLicenseImage() {
        return cBusinessLicenseImage;
    }

    public void setcBusinessLicenseImage(String cBusinessLicenseImage) {
        this.cBusinessLicenseImage = cBusinessLicenseImage;
    }

    public String getcBusinessLicenseName() {
        return cBusinessLicenseName;
    }

    public void setcBusinessLicenseName(String cBusinessLicenseName) {
        this.cBusinessLicenseName = cBusinessLicenseName;
    }

    /**
     * Returns the boxed value as stored, possibly null.
     */
    public Integer getcBusinessLicenseStatus() {
        return cBusinessLicenseStatus;
    }

    public void setcBusinessLicenseStatus(Integer cBusinessLicenseStatus) {
        this.cBusinessLicenseStatus = cBusinessLicenseStatus;
    }

    public String getcLegalPerson() {
        return cLegalPerson;
    }

    public void setcLegalPerson(String cLegalPerson) {
        this.cLegalPerson = cLegalPerson;
    }

    public String getcOperatorId() {
        return cOperatorId;
    }

    public void setcOperatorId(String cOperatorId) {
        this.cOperatorId = cOperatorId;
    }

    public String getcOperatorIdImage() {
        return cOperatorIdImage;
    }

    public void setcOperatorIdImage(String cOperatorIdImage) {
        this.cOperatorIdImage = cOperatorIdImage;
    }

    public String getcOperatorName() {
        return cOperatorName;
    }

    public void setcOperatorName(String cOperatorName) {
        this.cOperatorName = cOperatorName;
    }

    public String getcPhone() {
        return cPhone;
    }

    public void setcPhone(String cPhone) {
        this.cPhone = cPhone;
    }

    public String getcRegistrationNumber() {
        return cRegistrationNumber;
    }

    public void setcRegistrationNumber(String cRegistrationNumber) {
        this.cRegistrationNumber = cRegistrationNumber;
    }

    public String getcShopAddress() {
        return cShopAddress;
    }

    public void setcShopAddress(String cShopAddress) {
        this.cShopAddress = cShopAddress;
    }

    public String getcShopCity() {
        return cShopCity;
    }

    public void setcShopCity(String cShopCity) {
        this.cShopCity = cShopCity;
    }

    public String getcShopName() {
        return cShopName;
    }

    public void setcShopName(String cShopName) {
        this.cShopName = cShopName;
    }

    public String getcShopProvince() {
        return cShopProvince;
    }

    public void setcShopProvince(String cShopProvince) {
        this.cShopProvince = cShopProvince;
    }

    public String getcValidityDateEnd() {
        return cValidityDateEnd;
    }

    public void setcValidityDateEnd(String cValidityDateEnd) {
        this.cValidityDateEnd = cValidityDateEnd;
    }

    public Integer getcValidityType() {
        return cValidityType;
    }

    public void setcValidityType(Integer cValidityType) {
        this.cValidityType = cValidityType;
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

    public String getcRecommendCode() {
        return cRecommendCode;
    }

    public void setcRecommendCode(String cRecommendCode) {
        this.cRecommendCode = cRecommendCode;
    }

    public Double getcShopLatitude() {
        return cShopLatitude;
    }

    /**
     * Accepts null, which clears a previously stored latitude.
     */
    public void setcShopLatitude(Double cShopLatitude) {
        this.cShopLatitude = cShopLatitude;
    }

    public Double getcShopLongitude() {
        return cShopLongitude;
    }

    public void setcShopLongitude(Double cShopLongitude) {
        this.cShopLongitude = cShopLongitude;
    }
}
