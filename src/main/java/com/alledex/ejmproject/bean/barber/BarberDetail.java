/*
 * Holds a barber's profile: personal data, the shop's address, phone and coordinates, the shop
 * owner's data, and counters. It has only private fields with paired getters and setters and no
 * logic, so every value is whatever was last set and starts null. Numbers are boxed types, so
 * callers must check for null before unboxing. The owner's id is kept as a string, while the team
 * number is an Integer.
 */
package com.alledex.ejmproject.bean.barber;

/**
 * 类描述:理发师详情
 */

public class BarberDetail {
  /**理发师姓名*/
  private String cName;
  /**手机号*/
  private String cEmployeePhone;
  /**理发师照片*/
  private String cPhotoPath;
  /**简介*/
  private String cPersonanIntroduction;
  /**入职日期*/
  private String cEmploymentStartDate;
  /**理发店地址*/
  private String cAddress;
  /**理发店电话*/
  private String cShopPhone;
  /**理发店经度*/
  private Double cShopLongitude;
  /**理发店纬度*/
  private Double cShopLatitude;
  /**已预约订单*/
  private Integer orderTotal;
  /**团队编号*/
  private Integer cCommonId;
  /**店主昵称*/
  private String cShopownerNickName;
  /**店主头像*/
  private String cShopownerPhoto;
  /**店主编号*/
  private String cShopownerCommonId;
  /**入职年限*/
  private Integer cEmploymentWorkingYears;

  public String getcAddress() {
    return cAddress;
  }

  public void setcAddress(String cAddress) {
    this.cAddress = cAddress;
  }

  public String getcName() {
    return cName;
  }

  public void setcName(String cName) {
    this.cName = cName;
  }

  public String getcEmployeePhone() {
    return cEmployeePhone;
  }

  public void setcEmployeePhone(String cEmployeePhone) {
    this.cEmployeePhone = cEmployeePhone;
  }

  public String getcPersonanIntroduction() {
    return cPersonanIntroduction;
  }

  public void setcPersonanIntroduction(String cPersonanIntroduction) {
    this.cPersonanIntroduction = cPersonanIntroduction;
  }

  public String getcEmploymentStartDate() {
    return cEmploymentStartDate;
  }

  public void setcEmploymentStartDate(String cEmploymentStartDate) {
    this.cEmploymentStartDate = cEmploymentStartDate;
  }

  public String getcShopPhone() {
    return cShopPhone;
  }

  public void setcShopPhone(String cShopPhone) {
    this.cShopPhone = cShopPhone;
  }

  /**
   * Longitude and latitude are boxed Doubles that are null until set. Unboxing either one, for
   * example to build a map point, throws NullPointerException.
   */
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

  public String getcPhotoPath() {
    return cPhotoPath;
  }

  public void setcPhotoPath(String cPhotoPath) {
    this.cPhotoPath = cPhotoPath;
  }

  /**
   * Returns the boxed count, which is null until set, so check for null rather than unboxing
   * directly.
   */
  public Integer getOrderTotal() {
    return orderTotal;
  }

  public void setOrderTotal(Integer orderTotal) {
    this.orderTotal = orderTotal;
  }

  public Integer getcCommonId() {
    return cCommonId;
  }

  /**
   * The team number is an Integer while the owner number in cShopownerCommonId is a String, so the
   * two cannot be compared without conversion.
   */
  public void setcCommonId(Integer cCommonId) {
    this.cCommonId = cCommonId;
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

  /**
   * Working years are stored apart from the start date string. Nothing here derives one from the
   * other, so both must be set to stay consistent.
   */
  public Integer getcEmploymentWorkingYears() {
    return cEmploymentWorkingYears;
  }

  public void setcEmploymentWorkingYears(Integer cEmploymentWorkingYears) {
    this.cEmploymentWorkingYears = cEmploymentWorkingYears;
  }
}
