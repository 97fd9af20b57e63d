/*
 * Holds one service project with its id, name, category id and name, two prices, a status, a type,
 * a picture and a selection count. Only count has a default, 0, and every other field starts null.
 * AppointmentProject reads its id, type, name and prices, but not its count.
 */
package com.alledex.ejmproject.bean.barber;

public class ServiceProject {
  /**id*/
  private String cId;
  /**项目名*/
  private String cItemName;
  /**类型id*/
  private String cClassificationId;
  /**类型名*/
  private String cClassificationName;
  /**线下价*/
  private Double cCounterPrice;
  /**线上价*/
  private Double cOrderPrice;
  /**状态*/
  private Integer cItemStatus;
  /**类型*/
  private Integer cType;
  /**项目图片*/
  private String cItemPic;
  /**数量*/
  private Integer count = 0;

  public String getcId() {
    return cId;
  }

  public void setcId(String cId) {
    this.cId = cId;
  }

  public String getcItemName() {
    return cItemName;
  }

  public void setcItemName(String cItemName) {
    this.cItemName = cItemName;
  }

  public String getcClassificationId() {
    return cClassificationId;
  }

  public void setcClassificationId(String cClassificationId) {
    this.cClassificationId = cClassificationId;
  }

  public String getcClassificationName() {
    return cClassificationName;
  }

  public void setcClassificationName(String cClassificationName) {
    this.cClassificationName = cClassificationName;
  }

  public Double getcCounterPrice() {
    return cCounterPrice;
  }

  public void setcCounterPrice(Double cCounterPrice) {
    this.cCounterPrice = cCounterPrice;
  }

  public Double getcOrderPrice() {
    return cOrderPrice;
  }

  public void setcOrderPrice(Double cOrderPrice) {
    this.cOrderPrice = cOrderPrice;
  }

  public Integer getcItemStatus() {
    return cItemStatus;
  }

  public void setcItemStatus(Integer cItemStatus) {
    this.cItemStatus = cItemStatus;
  }

  /**
   * A null type passed on through AppointmentProject's one-argument constructor replaces that
   * class's default type of 1.
   */
  public Integer getcType() {
    return cType;
  }

  public void setcType(Integer cType) {
    this.cType = cType;
  }

  public String getcItemPic() {
    return cItemPic;
  }

  public void setcItemPic(String cItemPic) {
    this.cItemPic = cItemPic;
  }

  /**
   * Count starts at 0 rather than null, so unboxing it does not throw unless setCount is given
   * null.
   */
  public Integer getCount() {
    return count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }
}
