/*
 * Groups a total order count, a list of pictures and a ShopRate score. The fields start with
 * uppercase letters, and the setters assign them directly without checks.
 */
package com.alledex.ejmproject.bean.shop;

import java.util.List;

/**
 * 类描述：头部信息
 */
public class HeadInfo {

    private Integer OrderTotal;             //总订单数

    /**
     * Elements are typed as plain Object, so callers must cast each one to use it.
     */
    private List<Object> PicList;           //相片列表

    private ShopRate Score;

    public ShopRate getScore() {
        return Score;
    }

    public void setScore(ShopRate score) {
        Score = score;
    }

    public Integer getOrderTotal() {
        return OrderTotal;
    }

    public void setOrderTotal(Integer orderTotal) {
        OrderTotal = orderTotal;
    }

    public List<Object> getPicList() {
        return PicList;
    }

    public void setPicList(List<Object> picList) {
        PicList = picList;
    }

}
