/*
 * Collects custom permission names, each prefixed with the app's package, as constants in a nested
 * permission class so code can refer to them.
 */
package com.alledex.ejmproject;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.alledex.ejmproject.permission.C2D_MESSAGE";
        /**
         * 极光推送用户自定义的广播接收器
         */
        public static final String JPUSH_MESSAGE = "com.alledex.ejmproject.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.alledex.ejmproject.permission.MIPUSH_RECEIVE";
    }
}
