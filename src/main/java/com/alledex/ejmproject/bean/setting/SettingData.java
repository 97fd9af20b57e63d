/*
 * Holds the user's profile: avatar path, nickname, sex, birthday and phone. Sex is a String, so
 * compare it as text, "1" or "2", not as a number.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * 功能：用户资料，cSex 1:男 2:女
 */
public class SettingData {

    private String cPhotoPath;//头像相对路径
    private String cNickName;//昵称
    private String cSex;//性别
    private String cBirthday;//生日
    private String cPhone;//手机号码

    public String getcPhotoPath() {
        return cPhotoPath;
    }

    public String getcNickName() {
        return cNickName;
    }

    public String getcSex() {
        return cSex;
    }

    public String getcBirthday() {
        return cBirthday;
    }

    public String getcPhone() {
        return cPhone;
    }
}
