/*
 * Holds one service item offered by a shop: its id, name, category name, two prices, a listing
 * status and a picture path. All fields start null and change only through the setters, and no
 * price or status is checked.
 */
package com.alledex.ejmproject.bean.barber;

public class ServiceItem {
  /**项目id*/
  private String cTssiId;
  /**项目名称*/
  private String cItemName;
  /**服务分类名称*/
  private String cClassificationName;
  /**线下价*/
  private Double cCounterPrice;
  /**线上价*/
  private Double cOrderPrice;
  /**是否上架*/
  private Integer cItemStatus;
  /**项目图片*/
  private String cItemPic;

  public String getcTssiId() {
    return cTssiId;
  }

  public void setcTssiId(String cTssiId) {
    this.cTssiId = cTssiId;
  }

  public String getcClassificationName() {
    return cClassificationName;
  }

  public void setcClassificationName(String cClassificationName) {
    this.cClassificationName = cClassificationName;
  }

  /**
   * Online and offline prices are separate nullable Doubles, and nothing here ties one to the
   * other.
   */
  public Double getcOrderPrice() {
    return cOrderPrice;
  }

  public void setcOrderPrice(Double cOrderPrice) {
    this.cOrderPrice = cOrderPrice;
  }

  /**
   * Status is a nullable Integer, and this class defines no values for it.
   */
  public Integer getcItemStatus() {
    return cItemStatus;
  }

  public void setcItemStatus(Integer cItemStatus) {
    this.cItemStatus = cItemStatus;
  }

  public String getcItemPic() {
    return cItemPic;
  }

  public void setcItemPic(String cItemPic) {
    this.cItemPic = cItemPic;
  }

  public String getcItemName() {
    return cItemName;
  }

  public void setcItemName(String cItemName) {
    this.cItemName = cItemName;
  }

  public Double getcCounterPrice() {
    return cCounterPrice;
  }

  public void setcCounterPrice(Double cCounterPrice) {
    this.cCounterPrice = cCounterPrice;
  }
}
