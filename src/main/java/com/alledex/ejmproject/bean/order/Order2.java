/*
 * One line item of an order with name, unit price, amount and line price all as strings; PriceItem
 * holds the same four fields typed as Double and Integer.
 */
package com.alledex.ejmproject.bean.order;

public class Order2 {

    /**
     * No check ties price to unit price times amount; each value is stored as given.
     */
    private String cItemPrice;
    private String cItemUnitPrice;
    private String cItemName;
    private String cItemAmount;

    public String getcItemPrice() {
        return cItemPrice;
    }

    public void setcItemPrice(String cItemPrice) {
        this.cItemPrice = cItemPrice;
    }

    public String getcItemUnitPrice() {
        return cItemUnitPrice;
    }

    public void setcItemUnitPrice(String cItemUnitPrice) {
        this.cItemUnitPrice = cItemUnitPrice;
    }

    public String getcItemName() {
        return cItemName;
    }

    public void setcItemName(String cItemName) {
        this.cItemName = cItemName;
    }

    public String getcItemAmount() {
        return cItemAmount;
    }

    public void setcItemAmount(String cItemAmount) {
        this.cItemAmount = cItemAmount;
    }
}
