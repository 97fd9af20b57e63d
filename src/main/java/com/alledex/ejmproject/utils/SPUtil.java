/*
 * Reads the stored nickname and avatar from the default preferences file through SharedPreConfig,
 * giving an empty string when nothing was saved.
 */
package com.alledex.ejmproject.utils;

import com.alledex.ejmproject.MyApplication;

public class SPUtil {
    public static String getNickname() {
        return SharedPreConfig.getInstance().getValueByKey(MyApplication.context(), IConstant.NICK_NAME);
    }

    public static String getAvatar() {
        return SharedPreConfig.getInstance().getValueByKey(MyApplication.context(), IConstant.AVATAR);
    }
}
