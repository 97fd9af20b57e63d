package com.alledex.ejmproject.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本工具
 */
public class AppVersionUtil {

    /**
     * True when the server's version code is higher than the installed one.
     */
    public static boolean hasNew(Context context, Integer serverVersionCode) {
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return serverVersionCode != null && serverVersionCode > versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
