/*
 * Holds four boxed Double totals with the same names as the amount fields of ShopWalletDetailItem,
 * but with no date.
 */
package com.alledex.ejmproject.bean.manage;

public class ShopWalletTotal {

    private Double outMoney;/**出账*/
    private Double deductMoney;/**扣点*/
    private Double inventoryBalance;/**盘点余额*/
    private Double inMoney;/**入账*/

    /**
     * Returns the stored value, possibly null; adding a null total into a running double sum
     * throws a NullPointerException on unboxing.
     */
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
