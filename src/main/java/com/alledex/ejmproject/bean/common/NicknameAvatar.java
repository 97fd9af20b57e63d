/*
 * Read-only nickname together with an avatar path, where the path is relative.
 */
package com.alledex.ejmproject.bean.common;

/**
 * 用户的昵称和头像
 */
public class NicknameAvatar {

    private String name;//昵称
    private String photoPath;//头像相对路径

    public String getName() {
        return name;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
