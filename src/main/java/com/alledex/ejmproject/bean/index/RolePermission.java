/*
 * Holds the current user's role numbers and permission strings; the class has only getters, so
 * nothing here changes them.
 */
package com.alledex.ejmproject.bean.index;

import java.util.List;

/**
 * 当前用户的角色和权限
 */
public class RolePermission {

    private List<Integer> roles;//角色
    private List<String> permissions;//权限

    public List<Integer> getRoles() {
        return roles;
    }

    public List<String> getPermissions() {
        return permissions;
    }
}
