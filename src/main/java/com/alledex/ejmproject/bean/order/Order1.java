/*
 * Flat view of one order that holds every value as a String, including times, scores, prices and
 * flags, so callers get them as text with no numeric type. It spans customer, shop, barber,
 * comment and price data in one object. Unlike OrderInfo, which keeps prices as Double and status
 * as Integer, nothing here is parsed or checked; each getter returns exactly what its setter last
 * stored, or null.
 */
package com.alledex.ejmproject.bean.order;

public class Order1 {
    private String cCustomerName;
    private String cShopName;
    /**
     * Comment fields sit beside order fields in this one flat object, where Order3 nests them in
     * OrderEvaluationInfo.
     */
    private String cAppraiseInfo;
    private String cCommentName;
    private String cBarberName;
    /**
     * Kept as text here, while Order3 stores the same-named flag as an Integer.
     */
    private String cShowFlag;
    /**
     * The three scores, cSkillScore, cAttitudeScore and cEnvironmentScore, are strings; any
     * arithmetic on them needs parsing by the caller, and an unset one is null, not zero.
     */
    private String cSkillScore;
    private String cAttitudeScore;
    /**
     * Both times are plain strings with no fixed format enforced here.
     */
    private String cOrderTime;
    /**
     * Status is a string here but an Integer in OrderInfo.
     */
    private String cOrderStatus;
    private String cOrderCode;
    private String cAppraiseTime;
    /**
     * cOrderTotalSave, cOrderOriginalPrice and cOrderTotalPrice are strings, while OrderInfo keeps
     * total save and total price as Double, so moving values between the two needs conversion.
     */
    private String cOrderTotalSave;
    private String cOrderOriginalPrice;
    private String cOrderTotalPrice;
    private String cPhotoPath;
    /**
     * Paid type is kept as a string with no set of allowed values checked here.
     */
    private String cPaidType;
    private String cShopAddress;
    private String cPhone;
    /**
     * cToaId also appears on Order3's evaluation info.
     */
    private String cToaId;
    private String cEnvironmentScore;
    private String cCustomerId;

    /**
     * Accessors come in getter-setter pairs in an order unrelated to the field list; every field
     * has both.
     */
    public String getcOrderTotalPrice() {
        return cOrderTotalPrice;
    }

    public void setcOrderTotalPrice(String cOrderTotalPrice) {
        this.cOrderTotalPrice = cOrderTotalPrice;
    }

    public String getcOrderCode() {
        return cOrderCode;
    }

    public void setcOrderCode(String cOrderCode) {
        this.cOrderCode = cOrderCode;
    }

    public String getcPhone() {
        return cPhone;
    }

    public void setcPhone(String cPhone) {
        this.cPhone = cPhone;
    }

    public String getcAppraiseInfo() {
        return cAppraiseInfo;
    }

    public void setcAppraiseInfo(String cAppraiseInfo) {
        this.cAppraiseInfo = cAppraiseInfo;
    }

    public String getcSkillScore() {
        return cSkillScore;
    }

    public void setcSkillScore(String cSkillScore) {
        this.cSkillScore = cSkillScore;
    }

    public String getcEnvironmentScore() {
        return cEnvironmentScore;
    }

    public void setcEnvironmentScore(String cEnvironmentScore) {
        this.cEnvironmentScore = cEnvironmentScore;
    }

    public String getcPaidType() {
        return cPaidType;
    }

    public void setcPaidType(String cPaidType) {
        this.cPaidType = cPaidType;
    }

    public String getcBarberName() {
        return cBarberName;
    }

    public void setcBarberName(String cBarberName) {
        this.cBarberName = cBarberName;
    }

    public String getcCustomerName() {
        return cCustomerName;
    }

    public void setcCustomerName(String cCustomerName) {
        this.cCustomerName = cCustomerName;
    }

    public String getcShowFlag() {
        return cShowFlag;
    }

    public void setcShowFlag(String cShowFlag) {
        this.cShowFlag = cShowFlag;
    }

    public String getcShopAddress() {
        return cShopAddress;
    }

    public void setcShopAddress(String cShopAddress) {
        this.cShopAddress = cShopAddress;
    }

    public String getcOrderOriginalPrice() {
        return cOrderOriginalPrice;
    }

    public void setcOrderOriginalPrice(String cOrderOriginalPrice) {
        this.cOrderOriginalPrice = cOrderOriginalPrice;
    }

    public String getcOrderTotalSave() {
        return cOrderTotalSave;
    }

    public void setcOrderTotalSave(String cOrderTotalSave) {
        this.cOrderTotalSave = cOrderTotalSave;
    }

    public String getcOrderStatus() {
        return cOrderStatus;
    }

    public void setcOrderStatus(String cOrderStatus) {
        this.cOrderStatus = cOrderStatus;
    }

    public String getcAttitudeScore() {
        return cAttitudeScore;
    }

    public void setcAttitudeScore(String cAttitudeScore) {
        this.cAttitudeScore = cAttitudeScore;
    }

    public String getcOrderTime() {
        return cOrderTime;
    }

    public void setcOrderTime(String cOrderTime) {
        this.cOrderTime = cOrderTime;
    }

    public String getcCommentName() {
        return cCommentName;
    }

    public void setcCommentName(String cCommentName) {
        this.cCommentName = cCommentName;
    }

    public String getcShopName() {
        return cShopName;
    }

    public void setcShopName(String cShopName) {
        this.cShopName = cShopName;
    }

    public String getcToaId() {
        return cToaId;
    }

    public void setcToaId(String cToaId) {
        this.cToaId = cToaId;
    }

    public String getcPhotoPath() {
        return cPhotoPath;
    }

    public void setcPhotoPath(String cPhotoPath) {
        this.cPhotoPath = cPhotoPath;
    }

    public String getcAppraiseTime() {
        return cAppraiseTime;
    }

    public void setcAppraiseTime(String cAppraiseTime) {
        this.cAppraiseTime = cAppraiseTime;
    }

    public String getcCustomerId() {
        return cCustomerId;
    }

    public void setcCustomerId(String cCustomerId) {
        this.cCustomerId = cCustomerId;
    }
}
