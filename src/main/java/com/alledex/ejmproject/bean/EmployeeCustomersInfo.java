/*
 * Read-only row of an employee's customer list. The spend amount and visit count are strings, so
 * callers must parse them before doing any arithmetic.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：员工的顾客列表项
 */
public class EmployeeCustomersInfo {

    private String cCustomerId;//顾客ID
    private String cName;//顾客名称
    private String cPrice;//消费金额
    private String cCount;//消费次数

    public String getcCustomerId() {
        return cCustomerId;
    }

    public String getcName() {
        return cName;
    }

    public String getcPrice() {
        return cPrice;
    }

    public String getcCount() {
        return cCount;
    }
}
