/*
 * Wraps one withdrawal account id as a request parameter, given either in the constructor or later
 * through the setter, since the no-argument constructor leaves it null.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * Description:默认绑定银行卡时候的Temap
 */

public class BindAccountParam {
    public BindAccountParam(String cAccountId) {
        this.cAccountId = cAccountId;
    }

    /**
     * 提现账号（支付宝，银行卡id）
     */
    private String cAccountId;

    public BindAccountParam() {
    }

    public String getcAccountId() {
        return cAccountId;
    }

    public void setcAccountId(String cAccountId) {
        this.cAccountId = cAccountId;
    }

}
