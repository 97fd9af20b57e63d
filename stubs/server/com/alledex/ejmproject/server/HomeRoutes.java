package com.alledex.ejmproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The stand-in server's paths for the start and the home tab (banners, ad sections, today's figure,
 * roles, the start picture, the newest version, usage) and for the notices and chat names.
 */
class HomeRoutes {

    static void register(final StandInServer s) {
        s.seed("seed-home.json");
        s.keepFileAt("start/splash.png", "image/png", picture(new Color(0xE9, 0x4B, 0x6A)));
        // The banner and ad pictures that the seed rows name, one colour each.
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                HomeRoutes.class.getResourceAsStream("seed-home.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        int n = 0;
        for (String[] t : new String[][]{{"banners", "cPicPath"}, {"ads", "advertisementPic"}}) {
            for (JsonElement row : seed.getAsJsonArray(t[0])) {
                s.keepFileAt(row.getAsJsonObject().get(t[1]).getAsString(), "image/png",
                        picture(Color.getHSBColor(0.08f * n++, 0.45f, 0.85f)));
            }
        }

        s.route("C01AppHomePageController/getHomePagePic", call -> s.table("banners"));

        // Each section with its first three ads and how many it has (the home tab shows "more" past 3).
        s.route("C01AppHomePageController/getHomePageADList", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("adTypes")) {
                JsonObject type = e.getAsJsonObject().deepCopy();
                List<JsonObject> ads = s.where("ads", "typeClassId", type.get("typeClassId").getAsString());
                type.addProperty("advertisementCount", ads.size());
                type.add("c01AppHomePageADDetail", StandInServer.array(ads.subList(0, Math.min(3, ads.size()))));
                out.add(type);
            }
            return out;
        });

        s.route("api/C01AppHomePageControllerApi/getDayTotal", call -> {
            JsonObject money = new JsonObject();
            money.addProperty("total", ManageRoutes.dayTotal(s, call.requireUser()));
            return money;
        });

        s.route("api/C05AppMyPageController/getRoleAndPermission", call -> {
            JsonObject user = call.requireUser();
            JsonObject data = new JsonObject();
            data.add("roles", user.get("roles"));
            data.add("permissions", user.get("permissions"));
            return data;
        });

        s.route("C01AppHomePageController/getOnStartFile", call -> {
            JsonArray files = s.table("startFiles");
            return files.size() == 0 ? null : files.get(files.size() - 1);
        });

        // The newest usable version.
        s.route("C01AppHomePageController/getNewestVersionInfo", call -> {
            JsonObject newest = null;
            for (JsonObject v : s.where("appVersions", "cVersionStatus", "0")) {
                if (newest == null || v.get("cVersionCode").getAsInt() > newest.get("cVersionCode").getAsInt()) {
                    newest = v;
                }
            }
            return newest;
        });

        s.route("C01AppHomePageController/setUsedInfo", call -> {
            JsonObject use = new JsonObject();
            JsonObject user = call.user();
            use.addProperty("cCommonUserId", user == null ? null : user.get("cCommonUserId").getAsString());
            use.addProperty("time", System.currentTimeMillis());
            s.table("usage").add(use);
            return null;
        });

        s.route("C01AppHomePageController/getNameByCommonUserId", call -> {
            JsonObject user = s.find("users", "cCommonUserId", call.param("cCommonUserId"));
            if (user == null) {
                throw new StandInServer.Refusal(1, "用户不存在");
            }
            JsonObject data = new JsonObject();
            data.add("name", user.get("cNickName"));
            data.add("photoPath", user.get("cPhotoPath"));
            return data;
        });

        // ---- notices ----

        s.route("api/C05AppMyPageController/getMessageList", call ->
                StandInServer.array(s.where("messages", "cCommonUserId", userId(call))));

        s.route("api/C05AppMyPageController/addReadMessage", call -> {
            message(s, call).addProperty("readFlag", 1);
            return null;
        });

        // The app sends cOperate 0 to agree and 1 to decline; the list gives isAgree 1 for agreed
        // and 0 for declined, as the message list shows them.
        s.route("api/C05AppMyPageController/addAgreeMessage", call -> {
            JsonObject message = message(s, call);
            if (message.has("isAgree") && !message.get("isAgree").isJsonNull()) {
                throw new StandInServer.Refusal(1, "该邀请已处理");
            }
            message.addProperty("isAgree", call.intParam("cOperate", 1) == 0 ? 1 : 0);
            return null;
        });

        s.route("api/C05AppMyPageController/addDeleteMessage", call -> {
            s.table("messages").remove(message(s, call));
            return null;
        });
    }

    private static String userId(StandInServer.Call call) {
        return call.requireUser().get("cCommonUserId").getAsString();
    }

    /** The signed-in user's message named by cMessageId. */
    private static JsonObject message(StandInServer s, StandInServer.Call call) {
        JsonObject message = s.find("messages", "messageId", call.param("cMessageId"));
        if (message == null || !message.get("cCommonUserId").getAsString().equals(userId(call))) {
            throw new StandInServer.Refusal(1, "消息不存在");
        }
        return message;
    }

    /** A plain picture in one colour, as the start picture the server hands out. */
    private static byte[] picture(Color color) {
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 360, 640);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
