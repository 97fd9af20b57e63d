/*
 * Holds shared constant values: SharedPreferences file and key names, permission codes, numeric
 * role ids and event action strings.
 */
package com.alledex.ejmproject.utils;

/**
 * 常量接口
 */
public interface IConstant {

    String FILE_NAME = "Ejm";
    String FILE_NAME_CACHE = FILE_NAME + "/Cache/";            //Cache目录
    /**
     * Name of the SharedPreferences file that SharedPreConfig uses when no file name is passed.
     */
    String FILE_SHAREPRE = "SP";                              //SharePre目录

    /**
     * Keys for values stored in that file; ROLE and PERMISSION hold the comma-joined lists written
     * by SecurityUtil.
     */
    String IM_USER_ID = "imUserId";
    String APPTOKEN = "appToken";
    String PHONE = "phone";
    String AVATAR = "avatar";
    String NICK_NAME = "nickname";
    String ROLE = "role";//角色
    String PERMISSION = "permission";//权限
    String SHOPNUM = "shopnum";
    String FRIENDNUM = "friendnum";
    String GROUPRNUM = "groupnum";
    int LOGIN_REQUEST = 200;

    /**
     * Permission codes, matched as exact strings by SecurityUtil.hasPermission against the stored
     * list.
     */
    String PERMISSION_C101 = "C101TurnoverAllShop"; // 全部门店营业额
    String PERMISSION_C102 = "C102MyShop"; //我的门店
    String PERMISSION_C103 = "C103ShopWalletBoss"; //门店管理（老板）
    String PERMISSION_C201 = "C201TurnoverOneShop"; //旗下门店流水
    String PERMISSION_C202 = "C202ScheduleCheck"; //预约核销
    String PERMISSION_C203 = "C203ShopWalletShopOwner"; //门店管理（店主）
    String PERMISSION_C301 = "C301TurnoverEmployee"; //员工流水
    String PERMISSION_C302 = "C302EmployeeOrder"; //员工订单
    String PERMISSION_C303 = "C303EmployeeSchedule"; //员工日程
    String PERMISSION_C304 = "C304EmployeeCustomer"; //员工客户
    String PERMISSION_C305 = "C305HomePageMaintain"; //门店维护

    /*******************************角色类型********************************/
    int ROLE_BOSS = 1; //老板
    /**
     * Role ids, starting with ROLE_BOSS = 1 above, are stored by SecurityUtil.setRoles;
     * SecurityUtil.getMaxRole returns the smallest stored id.
     */
    int ROLE_SHOP_OWNER = 2; //店主
    int ROLE_SHOP_BARBER = 3; //店员
    int ROLE_USER = 4; //普通用户

    /**
     * Action strings naming app events, each prefixed with the package name.
     */
    String EVENT_WECHAT_AUTH = "com.alledex.ejmproject.WECHAT_AUTH"; //微信授权
    String EVENT_PAY_SUCCESS = "com.alledex.ejmproject.PAY_SUCCESS"; //微信支付成功
    String EVENT_PAY_FAIL = "com.alledex.ejmproject.PAY_FAIL"; //微信支付失败
    String EVENT_PAY_CANCEL = "com.alledex.ejmproject.PAY_CANCEL"; //微信支付取消
    String EVENT_LOGIN = "com.alledex.ejmproject.LOGIN"; //登录成功
    String EVENT_PUSH_RECEIVE = "com.alledex.ejmproject.PUSH_RECEIVE"; //接收到推送
    String EVENT_LOGOUT = "com.alledex.ejmproject.LOGOUT"; //退出登录
}
