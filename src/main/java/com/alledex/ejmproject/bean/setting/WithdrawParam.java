/*
 * Holds the withdrawal method code as a boxed Integer, which stays null after the no-argument
 * constructor until setcType runs.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * Description: 提现参数
 */

public class WithdrawParam {

    /**
     * 提现方式：1：微信，2：支付宝 3：银行卡
     */

    private Integer cType;

    public WithdrawParam() {
    }

    public WithdrawParam(Integer cType) {
        this.cType = cType;
    }

    public Integer getcType() {
        return cType;
    }

    public void setcType(Integer cType) {
        this.cType = cType;
    }
}
