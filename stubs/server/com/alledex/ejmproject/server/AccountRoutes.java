package com.alledex.ejmproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

/** The stand-in server's account paths: codes, registration, sign-in, passwords, profile, uploads. */
class AccountRoutes {

    static final String WECHAT_OPEN_ID = "oWx-stand-in-device";

    static void register(final StandInServer s) {
        s.seed("seed-account.json");

        s.route("C00AppWithoutApiController/getVerifyCode", call -> {
            String phone = call.param("cPhone");
            int type = call.intParam("cCodeType", 0);
            boolean known = s.find("users", "cPhone", phone) != null;
            if (type == 1 && known) {
                throw new StandInServer.Refusal(1, "该手机号已注册");
            }
            if (type == 4 && !known) {
                throw new StandInServer.Refusal(1, "该手机号未注册");
            }
            s.sendCode(phone);
            return null;
        });

        s.route("C00AppWithoutApiController/isPhoneVerifyCodeOK", call -> {
            checkCode(s, call.param("cPhone"), call.param("cCodeInfo"));
            return null;
        });

        s.route("C00AppWithoutApiController/isPhoneVerifyCodePasswordOK", call -> {
            checkCode(s, call.param("cPhone"), call.param("cCodeInfo"));
            checkPassword(userByPhone(s, call.param("cPhone")), call.param("cPassword"));
            return null;
        });

        s.route("C00AppWithoutApiController/addUser", call -> {
            String phone = call.param("cPhone");
            checkCode(s, phone, call.param("cVerifyCode"));
            if (s.find("users", "cPhone", phone) != null) {
                throw new StandInServer.Refusal(1, "该手机号已注册");
            }
            newUser(s, phone, call.param("cPassword"));
            return null;
        });

        s.route("C00AppWithoutApiController/addUserByThirdParty", call -> {
            String phone = call.param("cPhone");
            checkCode(s, phone, call.param("cVerifyCode"));
            JsonObject user = s.find("users", "cPhone", phone);
            if (user == null) {
                user = newUser(s, phone, call.param("cPassword"));
            }
            bindSocial(user, call);
            return null;
        });

        s.route("C01AppLoginInfoController/login", call -> {
            JsonObject user = userByPhone(s, call.param("cPhone"));
            checkPassword(user, call.param("cPassword"));
            return loginData(user);
        });

        s.route("C01AppLoginInfoController/loginByThirdParty", call -> {
            String alipayId = call.param("cAlipayId");
            JsonObject user = alipayId != null ? s.find("users", "cAlipayId", alipayId)
                    : s.find("users", "cOpenId", call.param("cOpenId"));
            if (user == null) {
                throw new StandInServer.Refusal(-1, "该账号未绑定手机号");
            }
            return loginData(user);
        });

        // Every code comes from the one WeChat account of this device (the SDK stand-in), so the
        // same open id answers each of them.
        s.route("C01AppLoginInfoController/wechatOpenId", call -> {
            if (call.param("code") == null) {
                throw new StandInServer.Refusal(1, "授权码无效");
            }
            JsonObject info = new JsonObject();
            info.addProperty("openid", WECHAT_OPEN_ID);
            return info;
        });

        // The Alipay stand-in derives the user id from this text: one Alipay account per device.
        s.route("C00PaySignAndNotifyController/loginSign", call -> "apiname=com.alipay.account.auth&app_id=stand-in&target_id=ejm");

        s.route("C00AppWithoutApiController/viewProtocol", call -> protocol("用户协议"));
        s.route("api/C05AppMyPageController/viewShopProtocol", call ->
                protocol(new String[]{"协议", "推荐好友协议", "开店协议", "活动规则"}[call.intParam("cRecommendType", 0) % 4]));

        s.route("C00AppWithoutApiController/updatePassword", call -> {
            String phone = call.param("cPhone");
            checkCode(s, phone, call.param("cVerifyCode"));
            userByPhone(s, phone).addProperty("cPassword", call.param("cPassword"));
            return null;
        });

        s.route("api/C05AppMyPageController/updatePassword", call -> {
            JsonObject user = call.requireUser();
            if (!user.get("cPassword").getAsString().equals(call.param("cOldPassword"))) {
                throw new StandInServer.Refusal(1, "原密码错误");
            }
            user.addProperty("cPassword", call.param("cPassword"));
            return null;
        });

        s.route("api/C05AppMyPageController/getUserInfoById", call -> {
            JsonObject user = call.requireUser();
            JsonObject data = new JsonObject();
            for (String key : new String[]{"cPhotoPath", "cNickName", "cSex", "cBirthday", "cPhone"}) {
                data.add(key, user.get(key));
            }
            return data;
        });

        s.route("api/C05AppMyPageController/updateNickName", call -> set(call, "cNickName"));
        s.route("api/C05AppMyPageController/updateSex", call -> set(call, "cSex"));
        s.route("api/C05AppMyPageController/updateBirthday", call -> set(call, "cBirthday"));
        s.route("api/C05AppMyPageController/updatePortrait", call -> set(call, "cPhotoPath"));

        s.route("api/C05AppMyPageController/updatePhone", call -> {
            JsonObject user = call.requireUser();
            String oldPhone = call.param("cOldPhone");
            if (!user.get("cPhone").getAsString().equals(oldPhone)) {
                throw new StandInServer.Refusal(1, "原手机号不正确");
            }
            checkCode(s, oldPhone, call.param("cVerifyCode"));
            if (s.find("users", "cPhone", call.param("cNewPhone")) != null) {
                throw new StandInServer.Refusal(1, "该手机号已注册");
            }
            user.addProperty("cPhone", call.param("cNewPhone"));
            return null;
        });

        s.route("api/C05AppMyPageController/updatePaymentPassword", call -> {
            JsonObject user = call.requireUser();
            checkCode(s, user.get("cPhone").getAsString(), call.param("cVerifyCode"));
            user.addProperty("cPayPassword", call.param("cPaymentPassword"));
            return null;
        });

        s.route("api/C05AppMyPageController/bindAccountWX", call -> {
            call.requireUser().addProperty("cWechatAccount", call.param("cAccountId"));
            return null;
        });

        s.route("api/C05AppMyPageController/bindAccountAlipay", call -> {
            call.requireUser().addProperty("cAlipayAccount", call.param("cAccountId"));
            return null;
        });

        s.route("api/C05AppMyPageController/addAdvice", call -> {
            JsonObject advice = new JsonObject();
            advice.addProperty("cId", s.newId());
            advice.add("cCommonUserId", call.requireUser().get("cCommonUserId"));
            advice.addProperty("cDetail", call.param("cDetail"));
            s.table("advices").add(advice);
            return null;
        });

        s.route("C00FileController/filesUpload", call -> {
            JsonArray out = new JsonArray();
            for (Multipart.Part part : Multipart.parse(call.request.getHeader("Content-Type"), call.rawBody())) {
                JsonObject r = new JsonObject();
                r.addProperty("fileUrl", s.keepFile(part.fileName, part.contentType, part.bytes));
                out.add(r);
            }
            return out;
        });
    }

    /** Stores the body's field of that name on the signed-in user (the profile shows it next). */
    private static Object set(StandInServer.Call call, String key) {
        call.requireUser().addProperty(key, call.param(key));
        return null;
    }

    static JsonObject userByPhone(StandInServer s, String phone) {
        JsonObject user = s.find("users", "cPhone", phone);
        if (user == null) {
            throw new StandInServer.Refusal(1, "该手机号未注册");
        }
        return user;
    }

    static void checkCode(StandInServer s, String phone, String code) {
        if (code == null || !code.equals(s.lastCode(phone))) {
            throw new StandInServer.Refusal(1, "验证码错误");
        }
    }

    static void checkPassword(JsonObject user, String password) {
        if (!user.get("cPassword").getAsString().equals(password)) {
            throw new StandInServer.Refusal(1, "密码错误");
        }
    }

    private static JsonObject newUser(StandInServer s, String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("cCommonUserId", s.newId());
        user.addProperty("cPhone", phone);
        user.addProperty("cPassword", password);
        user.addProperty("cNickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("cPhotoPath", "");
        user.addProperty("cSex", "1");
        user.addProperty("cBirthday", "");
        JsonArray roles = new JsonArray();
        roles.add(4);
        user.add("roles", roles);
        user.add("permissions", new JsonArray());
        user.addProperty("balance", 0);
        s.table("users").add(user);
        return user;
    }

    private static void bindSocial(JsonObject user, StandInServer.Call call) {
        if (call.param("cAlipayId") != null) {
            user.addProperty("cAlipayId", call.param("cAlipayId"));
        }
        if (call.param("cOpenId") != null) {
            user.addProperty("cOpenId", call.param("cOpenId"));
        }
    }

    private static JsonObject loginData(JsonObject user) {
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"cCommonUserId", "cNickName", "cPhone", "cPhotoPath"}) {
            bean.add(key, user.get(key));
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("appLoginRole", user.get("roles"));
        data.add("permissions", user.get("permissions"));
        data.add("appLoginBean", bean);
        return data;
    }

    private static JsonObject protocol(String title) {
        JsonObject p = new JsonObject();
        p.addProperty("protocol", "<html><body><h3>" + title + "</h3><p>" + title + "的条款。</p></body></html>");
        return p;
    }
}
