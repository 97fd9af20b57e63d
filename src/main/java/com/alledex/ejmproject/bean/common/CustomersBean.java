/*
 * Customer detail together with that customer's orders. The order type T is left to the caller, so
 * one class serves different order shapes. Sex, spend and visit count are all strings, and
 * orderList is null if it was never filled.
 */
package com.alledex.ejmproject.bean.common;

import java.util.List;

/**
 * 功能：顾客详情，orderList 是该顾客的订单
 */
public class CustomersBean<T> {

    private String cPicPath;//头像相对路径
    private String cNickName;//昵称
    private String cSex;//1:男
    private String cBirthday;//生日
    private String cPrice;//消费金额
    private String cCount;//消费次数
    private List<T> orderList;//订单列表

    public String getcPicPath() {
        return cPicPath;
    }

    public String getcNickName() {
        return cNickName;
    }

    public String getcSex() {
        return cSex;
    }

    public String getcBirthday() {
        return cBirthday;
    }

    public String getcPrice() {
        return cPrice;
    }

    public String getcCount() {
        return cCount;
    }

    public List<T> getOrderList() {
        return orderList;
    }
}
