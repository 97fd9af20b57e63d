/*
 * Holds one ticket record made of ids for the ticket, activity and group, a ticket number, name
 * and brand, three prices, a status, begin and end dates, and an int codeStatus. Fields are
 * interleaved with constructors and accessors. Since none has an initializer, their position does
 * not change how they start out.
 */
package com.alledex.ejmproject.bean.grouppurchase;

import java.util.Date;

/**
 * 拼团券
 */
public class GroupTicket {
    private String cTgtId;
    private String cActivityId;
    private String cGroupId;
    private String cTicketNum;
    private String cTicketName;
    private String cBrandName;
    private Double cOriginalPrice;

    /**
     * Leaves every reference field null and codeStatus at 0.
     */
    public GroupTicket() {
    }

    /**
     * Sets only cStatus. Every other reference field stays null and codeStatus stays 0, so the
     * result carries nothing but a status.
     */
    public GroupTicket(Integer cStatus) {
        this.cStatus = cStatus;
    }

    private Double cPayPrice;
    private Double cEndPrice;
    private Integer cStatus;
    /**
     * The two dates are mutable java.util.Date objects, stored and returned by reference.
     */
    private Date cBeginDate;

    public String getcTgtId() {
        return cTgtId;
    }

    public void setcTgtId(String cTgtId) {
        this.cTgtId = cTgtId;
    }

    public String getcActivityId() {
        return cActivityId;
    }

    public void setcActivityId(String cActivityId) {
        this.cActivityId = cActivityId;
    }

    public String getcGroupId() {
        return cGroupId;
    }

    public void setcGroupId(String cGroupId) {
        this.cGroupId = cGroupId;
    }

    public String getcTicketNum() {
        return cTicketNum;
    }

    public void setcTicketNum(String cTicketNum) {
        this.cTicketNum = cTicketNum;
    }

    public String getcTicketName() {
        return cTicketName;
    }

    public void setcTicketName(String cTicketName) {
        this.cTicketName = cTicketName;
    }

    public String getcBrandName() {
        return cBrandName;
    }

    public void setcBrandName(String cBrandName) {
        this.cBrandName = cBrandName;
    }

    public Double getcOriginalPrice() {
        return cOriginalPrice;
    }

    public void setcOriginalPrice(Double cOriginalPrice) {
        this.cOriginalPrice = cOriginalPrice;
    }

    public Double getcPayPrice() {
        return cPayPrice;
    }

    public void setcPayPrice(Double cPayPrice) {
        this.cPayPrice = cPayPrice;
    }

    public Double getcEndPrice() {
        return cEndPrice;
    }

    public void setcEndPrice(Double cEndPrice) {
        this.cEndPrice = cEndPrice;
    }

    public Integer getcStatus() {
        return cStatus;
    }

    public void setcStatus(Integer cStatus) {
        this.cStatus = cStatus;
    }

    public Date getcBeginDate() {
        return cBeginDate;
    }

    public void setcBeginDate(Date cBeginDate) {
        this.cBeginDate = cBeginDate;
    }

    public Date getcEndDate() {
        return cEndDate;
    }

    public void setcEndDate(Date cEndDate) {
        this.cEndDate = cEndDate;
    }

    private Date cEndDate;

    public int getCodeStatus() {
        return codeStatus;
    }

    public void setCodeStatus(int codeStatus) {
        this.codeStatus = codeStatus;
    }

    /**
     * codeStatus is a primitive int, unlike the boxed cStatus. It cannot be null and reads 0 when
     * never set, so a 0 cannot be told apart from an unset value.
     */
    private int codeStatus;


}
