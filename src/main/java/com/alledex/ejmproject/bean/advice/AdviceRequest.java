/*
 * Carries one piece of feedback text, filled by the constructor and read or replaced through its
 * getter and setter.
 */
package com.alledex.ejmproject.bean.advice;

public class AdviceRequest {
  /**反馈信息*/
  private String cDetail;

  public AdviceRequest(String cDetail) {
    this.cDetail = cDetail;
  }

  public String getcDetail() {
    return cDetail;
  }

  public void setcDetail(String cDetail) {
    this.cDetail = cDetail;
  }
}
