/*
 * Holds two money amounts as strings, the accumulated award and the withdrawable award, each
 * stored and returned unchanged by its setter and getter, with no parsing or checks.
 */
package com.alledex.ejmproject.bean.setting;

public class Balance {

    /**
     * 累积奖金
     * */
    private String cAwardAmont;

    /**
     * 可提现奖金
     * */
    private String cBalanceAmount;

    public String getcAwardAmont() {
        return cAwardAmont;
    }

    public void setcAwardAmont(String cAwardAmont) {
        this.cAwardAmont = cAwardAmont;
    }

    public String getcBalanceAmount() {
        return cBalanceAmount;
    }

    public void setcBalanceAmount(String cBalanceAmount) {
        this.cBalanceAmount = cBalanceAmount;
    }
}
