/*
 * One dated wallet row with four Double amounts: the same four names as ShopWalletTotal, plus a
 * date string.
 */
package com.alledex.ejmproject.bean.manage;

public class ShopWalletDetailItem {

    /**
     * The date is a String, so sorting rows by it is chronological only if every value uses one
     * zero-padded, year-first format.
     */
    private String date;
    /**
     * Boxed Double and possibly null; floating-point sums drift, as 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private Double outMoney;/**出账*/
    private Double deductMoney;/**扣点*/
    private Double inventoryBalance;/**盘点余额*/
    private Double inMoney;/**入账*/

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Double getOutMoney() {
        return outMoney;
    }

    public void setOutMoney(Double outMoney) {
        this.outMoney = outMoney;
    }

    public Double getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(Double deductMoney) {
        this.deductMoney = deductMoney;
    }

    public Double getInventoryBalance() {
        return inventoryBalance;
    }

    public void setInventoryBalance(Double inventoryBalance) {
        this.inventoryBalance = inventoryBalance;
    }

    public Double getInMoney() {
        return inMoney;
    }

    public void setInMoney(Double inMoney) {
        this.inMoney = inMoney;
    }
}
