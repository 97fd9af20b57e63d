/*
 * Carries a login result: the token, role numbers, permission strings and the user's profile in
 * the nested AppLoginBean. Every field has only a getter, so this class only reads these values
 * and never changes them.
 */
package com.alledex.ejmproject.bean.login;

import java.util.List;

/**
 * 登录结果：token、角色、权限和用户信息
 */
public class LoginData {

    private String token;
    private List<Integer> appLoginRole;//角色
    private List<String> permissions;//权限
    private AppLoginBean appLoginBean;//用户信息

    public String getToken() {
        return token;
    }

    public List<Integer> getAppLoginRole() {
        return appLoginRole;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public AppLoginBean getAppLoginBean() {
        return appLoginBean;
    }

    /**
     * Profile part of the login result; the user ID is a String although it holds digits, so
     * compare it as text.
     */
    public static class AppLoginBean {
        private String cCommonUserId;//用户ID（数字）
        private String cNickName;//昵称
        private String cPhone;//手机号码
        private String cPhotoPath;//头像相对路径

        public String getcCommonUserId() {
            return cCommonUserId;
        }

        public String getcNickName() {
            return cNickName;
        }

        public String getcPhone() {
            return cPhone;
        }

        public String getcPhotoPath() {
            return cPhotoPath;
        }
    }
}
