/*
 * Holds three totals as strings, so arithmetic on them needs parsing first and fails there on null
 * or non-numeric text.
 */
package com.alledex.ejmproject.bean.manage;

public class BalanceTotal {


    private String cExtract;
    private String cAchievement;
    /**
     * This field lacks the c prefix, giving the accessor names getCustomerTotal and
     * setCustomerTotal.
     */
    private String customerTotal;

    public String getcExtract() {
        return cExtract;
    }

    public void setcExtract(String cExtract) {
        this.cExtract = cExtract;
    }

    public String getcAchievement() {
        return cAchievement;
    }

    public void setcAchievement(String cAchievement) {
        this.cAchievement = cAchievement;
    }

    public String getCustomerTotal() {
        return customerTotal;
    }

    public void setCustomerTotal(String customerTotal) {
        this.customerTotal = customerTotal;
    }
}
