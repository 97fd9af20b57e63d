/*
 * Holds one card entry: shop name, balance, end date, status, id and membership card code. Values
 * pass through getters and setters unchanged, and balance and end date stay strings, so formatting
 * and arithmetic are left to the caller.
 */
package com.alledex.ejmproject.bean.setting;

public class Card {

    private String cShopName;
    private String cBalanceAmount;
    private String cEndDate;
    /**
     * A boxed Integer, so it is null until set; compare it with equals, or unbox it only after a
     * null check.
     */
    private Integer cStatus;
    private String cId;

    public String getcShopName() {
        return cShopName;
    }

    public void setcShopName(String cShopName) {
        this.cShopName = cShopName;
    }

    public String getcBalanceAmount() {
        return cBalanceAmount;
    }

    public void setcBalanceAmount(String cBalanceAmount) {
        this.cBalanceAmount = cBalanceAmount;
    }

    public String getcEndDate() {
        return cEndDate;
    }

    public void setcEndDate(String cEndDate) {
        this.cEndDate = cEndDate;
    }

    public Integer getcStatus() {
        return cStatus;
    }

    public void setcStatus(Integer cStatus) {
        this.cStatus = cStatus;
    }

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public String getcMembershipCardCode() {
        return cMembershipCardCode;
    }

    public void setcMembershipCardCode(String cMembershipCardCode) {
        this.cMembershipCardCode = cMembershipCardCode;
    }

    private String cMembershipCardCode;
}
