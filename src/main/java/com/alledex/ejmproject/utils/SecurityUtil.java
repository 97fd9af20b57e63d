/*
 * Stores the user's roles and permissions as comma-joined strings in the default preferences file
 * and answers queries against them. setRoles and setPermissions overwrite the stored value.
 * hasRole, getMaxRole and hasPermission read it back on each call, so a check reflects the most
 * recent write. An empty stored value means no role or permission.
 */
package com.alledex.ejmproject.utils;

import android.text.TextUtils;

import com.alledex.ejmproject.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 安全工具
 */
public class SecurityUtil {

    /**
     * 存储角色
     *
     * @param roles
     */
    public static void setRoles(List<Integer> roles) {
        // Joins the ids with commas and no spaces: [1, 3] becomes "1,3", and an empty list stores
        // an empty string.
        StringBuilder rolesString = new StringBuilder();
        for (int i = 0; i < roles.size(); i++) {
            rolesString.append(String.valueOf(roles.get(i)));
            if (i < roles.size() - 1) {
                rolesString.append(",");
            }
        }

        SharedPreConfig.getInstance().setValueByKey(MyApplication.context(), IConstant.ROLE, rolesString.toString());
    }

    /**
     * 是否存在角色
     *
     * @param role
     * @return
     */
    public static boolean hasRole(int role) {
        String roleStrings = SharedPreConfig.getInstance().getValueByKey(MyApplication.context(), IConstant.ROLE);
        boolean hasRole = false;
        if (TextUtils.isEmpty(roleStrings)) {
            hasRole = false;
        } else {
            // Matching is on whole comma-separated items, so role 1 does not match a stored "11".
            Set<String> roleStringSet = new HashSet<>(Arrays.asList(roleStrings.split(",")));
            hasRole = roleStringSet.contains(String.valueOf(role));
        }
        return hasRole;
    }

    /**
     * 获取最大的角色
     *
     * @return 角色
     */
    public static int getMaxRole() {
        // Returns the smallest stored id, which is the first element of the TreeSet: for "3,1,4"
        // the result is 1, and with nothing stored it is 0. Each item must parse as an integer, or
        // Integer.valueOf throws NumberFormatException.
        String roleStrings = SharedPreConfig.getInstance().getValueByKey(MyApplication.context(), IConstant.ROLE);
        int maxRole = 0;
        if (!TextUtils.isEmpty(roleStrings)) {
            List<String> roleStringSet = new ArrayList<>(Arrays.asList(roleStrings.split(",")));
            TreeSet<Integer> roleSortedSet = new TreeSet<>();
            for (String stringRole : roleStringSet) {
                roleSortedSet.add(Integer.valueOf(stringRole));
            }
            maxRole = roleSortedSet.first();
        }
        return maxRole;
    }

    /**
     * 设置权限
     *
     * @param permissions
     */
    public static void setPermissions(List<String> permissions) {
        // Same format as setRoles; a permission that contains a comma is read back as separate
        // items.
        StringBuilder permissionsString = new StringBuilder();
        for (int i = 0; i < permissions.size(); i++) {
            permissionsString.append(permissions.get(i));
            if (i < permissions.size() - 1) {
                permissionsString.append(",");
            }
        }

        SharedPreConfig.getInstance().setValueByKey(MyApplication.context(), IConstant.PERMISSION, permissionsString.toString());
    }

    /**
     * 是否存在权限
     *
     * @param permission
     * @return
     */
    public static boolean hasPermission(String permission) {
        String permissionStirngs = SharedPreConfig.getInstance().getValueByKey(MyApplication.context(), IConstant.PERMISSION);
        boolean hasPermission = false;
        if (TextUtils.isEmpty(permissionStirngs)) {
            hasPermission = false;
        } else {
            // Exact, case-sensitive match on each stored code, such as "C101TurnoverAllShop".
            Set<String> roleStringSet = new HashSet<>(Arrays.asList(permissionStirngs.split(",")));
            hasPermission = roleStringSet.contains(permission);
        }
        return hasPermission;
    }
}
