/*
 * Typed line item: Double price and unit price, Integer amount and a name, mirroring Order2's four
 * string fields.
 */
package com.alledex.ejmproject.bean.order;

public class PriceItem {
    private String cItemName;
    /**
     * cItemPrice is stored, not computed; for a unit price 15.0 and amount 2 it holds 30.0 only if
     * the caller sets it so.
     */
    private Double cItemPrice;
    private Double cItemUnitPrice;
    private Integer cItemAmount;

    public Double getcItemPrice() {
        return cItemPrice;
    }

    public void setcItemPrice(Double cItemPrice) {
        this.cItemPrice = cItemPrice;
    }

    public Double getcItemUnitPrice() {
        return cItemUnitPrice;
    }

    public void setcItemUnitPrice(Double cItemUnitPrice) {
        this.cItemUnitPrice = cItemUnitPrice;
    }

    public String getcItemName() {
        return cItemName;
    }

    public void setcItemName(String cItemName) {
        this.cItemName = cItemName;
    }

    public Integer getcItemAmount() {
        return cItemAmount;
    }

    public void setcItemAmount(Integer cItemAmount) {
        this.cItemAmount = cItemAmount;
    }
}
