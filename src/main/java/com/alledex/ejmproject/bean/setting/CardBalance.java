/*
 * Holds a single card value string, read and written through one getter and setter pair.
 */
package com.alledex.ejmproject.bean.setting;

public class CardBalance {
    private String cCardValue;

    public String getcCardValue() {
        return cCardValue;
    }

    public void setcCardValue(String cCardValue) {
        this.cCardValue = cCardValue;
    }
}
