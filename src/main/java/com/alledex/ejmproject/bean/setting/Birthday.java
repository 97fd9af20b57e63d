/*
 * Wraps a single birthday string as a request parameter, set by the only constructor and with no
 * default.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * Description: 修改生日接口的请求参数
 */

public class Birthday {
    private String cBirthday;

    public Birthday(String cBirthday) {
        this.cBirthday = cBirthday;
    }

    public String getcBirthday() {
        return cBirthday;
    }

    public void setcBirthday(String cBirthday) {
        this.cBirthday = cBirthday;
    }
}
