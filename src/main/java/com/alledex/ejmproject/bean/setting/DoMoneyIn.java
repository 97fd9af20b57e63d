/*
 * Carries a card number and a card password as the parameters for topping up a stored-value card.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * Description: 充值储值卡接口
 */

public class DoMoneyIn {
    private String cCardNumber;
    private String cCardPassword;

    /**
     * Number first, then password; both are strings, so swapped arguments compile and go unnoticed
     * here.
     */
    public DoMoneyIn(String cCardNumber, String cCardPassword) {
        this.cCardNumber = cCardNumber;
        this.cCardPassword = cCardPassword;
    }

    public String getcCardNumber() {
        return cCardNumber;
    }

    public void setcCardNumber(String cCardNumber) {
        this.cCardNumber = cCardNumber;
    }

    public String getcCardPassword() {
        return cCardPassword;
    }

    public void setcCardPassword(String cCardPassword) {
        this.cCardPassword = cCardPassword;
    }
}
