package com.alledex.ejmproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/*
 * Group buying. Table "groupActivities": one row per activity (cTgaId, cActivityName, cBrandId, cBrandName, shopIds,
 * cNumLimit, cMaxNum, cBuyLimit, cTicketLimit (days a ticket is valid), cRemark, cOriginalPrice, cPrice (before any
 * step), priceSteps [{cTgpsId, cActivityId, cStep, cPrice}] by ascending cStep, images [{cTgiId, cActivityId, cPath}],
 * unitRecommendFee, cRecommendRatio, cEnableSecondRecommend, cSecondRecommendRatio, cUnitSecondRecommendFee,
 * cAllowOldCustom, cEnableNewGroup, cNewGroupLimitDate (ms)). Table "groups": one row per group (cTgId, cActivityId,
 * cCreateDate, cEndDate, cCompleteDate (ms), cStatus 1 open / 2 sealed, members [{userId, buyNum}]). Table
 * "groupTickets": a member's tickets (GroupTicket keys plus userId). Table "groupPayments": payments asked for and not
 * yet settled (payCode, payType, mode, userId, activityId, groupId, buyNum).
 * A group's price is that of the highest step its member count has reached. There is no payment notify here: a new
 * group's payment is settled when the success page asks for the group by its payment code (getNewGroupId).
 */
/** The stand-in server's group-buy paths: activities, groups, their shops, opening and joining, tickets. */
class GroupRoutes {

    static void register(final StandInServer s) {
        s.seed("seed-group.json");

        s.route("C06AppGroupController/activities", call -> {
            String shopId = call.param("shopId");
            JsonArray out = new JsonArray();
            for (JsonObject a : s.where("groupActivities", "cBrandId", call.param("brandId"))) {
                if (shopId == null || a.getAsJsonArray("shopIds").toString().contains("\"" + shopId + "\"")) {
                    JsonObject tab = new JsonObject();
                    tab.add("cTgaId", a.get("cTgaId"));
                    tab.add("cActivityName", a.get("cActivityName"));
                    out.add(tab);
                }
            }
            return out;
        });

        s.route("C06AppGroupController/groups", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : s.where("groups", "cActivityId", call.param("activityId"))) {
                out.add(detail(s, g, call.user()));
            }
            return pageInfo(call, out);
        });

        s.route("C06AppGroupController/groupDetail", call -> detail(s, group(s, call.param("groupId")), call.user()));

        s.route("C06AppGroupController/shops", call -> {
            JsonObject a = activity(s, call.param("activityId"));
            double lat = Double.parseDouble(call.param("lat")), lng = Double.parseDouble(call.param("lng"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : a.getAsJsonArray("shopIds")) {
                JsonObject shop = s.find("shops", "cShopId", id.getAsString()).deepCopy();
                double dLat = shop.get("cShopLatitude").getAsDouble() - lat, dLng = shop.get("cShopLongitude").getAsDouble() - lng;
                shop.addProperty("distance", Math.round(Math.sqrt(dLat * dLat + dLng * dLng) * 111000));
                out.add(shop);
            }
            out.sort((x, y) -> Double.compare(x.get("distance").getAsDouble(), y.get("distance").getAsDouble()));
            return pageInfo(call, out);
        });

        // "200" open, "201" sealed, "300" ended.
        s.route("C06AppGroupController/jumpNewPage", call -> {
            JsonObject g = group(s, call.param("groupId"));
            return g.get("cEndDate").getAsLong() < System.currentTimeMillis() ? "300"
                    : g.get("cStatus").getAsInt() == 2 ? "201" : "200";
        });

        s.route("api/C06GroupApiController/newGroup", call -> pay(s, call, null));
        s.route("api/C06GroupApiController/joinGroup", call -> pay(s, call, group(s, call.param("groupId"))));

        s.route("api/C06GroupApiController/getNewGroupId", call -> {
            JsonObject user = call.requireUser();
            JsonObject p = s.find("groupPayments", "payCode", call.param("payCode"));
            if (p == null || !p.get("userId").getAsString().equals(user.get("cCommonUserId").getAsString())) {
                throw new StandInServer.Refusal(1, "支付记录不存在");
            }
            s.table("groupPayments").remove(p);
            JsonObject a = activity(s, p.get("activityId").getAsString());
            JsonObject g = new JsonObject();
            long now = System.currentTimeMillis();
            g.addProperty("cTgId", s.newId());
            g.add("cActivityId", a.get("cTgaId"));
            g.addProperty("cCreateDate", now);
            g.addProperty("cEndDate", now + 3 * 24 * 3600 * 1000L);
            g.addProperty("cStatus", 1);
            g.add("members", new JsonArray());
            s.table("groups").add(g);
            join(s, g, user, p.get("buyNum").getAsInt());
            return detail(s, g, user);
        });

        s.route("api/C06GroupApiController/tickets", call -> {
            List<JsonObject> mine = s.where("groupTickets", "userId", call.requireUser().get("cCommonUserId").getAsString());
            return StandInServer.array(mine);
        });

        s.route("api/C06GroupApiController/code", call -> {
            JsonObject t = ticket(s, call);
            if (t.get("cStatus").getAsInt() != 2) {
                throw new StandInServer.Refusal(1, "该券不能使用");
            }
            t.addProperty("codeStatus", 1);
            return String.valueOf(100000 + Math.abs(t.get("cTgtId").getAsString().hashCode()) % 900000);
        });

        s.route("api/C06GroupApiController/refund", call -> {
            JsonObject t = ticket(s, call);
            if (t.get("cStatus").getAsInt() != 2 || t.get("codeStatus").getAsInt() == 1) {
                throw new StandInServer.Refusal(1, "该券不能退款");
            }
            t.addProperty("cStatus", 3);
            JsonObject user = call.requireUser();
            user.addProperty("balance", OrderRoutes.round(user.get("balance").getAsDouble() + t.get("cEndPrice").getAsDouble()));
            return "退款成功";
        });
    }

    /** A group as GroupDetail and GroupItem read it, seen by this user (or nobody). */
    static JsonObject detail(StandInServer s, JsonObject g, JsonObject user) {
        JsonObject a = activity(s, g.get("cActivityId").getAsString());
        JsonObject d = new JsonObject();
        for (String key : new String[]{"cActivityName", "cBrandName", "cNumLimit", "cMaxNum", "cBuyLimit", "cTicketLimit",
                "cRemark", "cOriginalPrice", "priceSteps", "images", "unitRecommendFee", "cRecommendRatio",
                "cEnableSecondRecommend", "cSecondRecommendRatio", "cUnitSecondRecommendFee", "cAllowOldCustom",
                "cEnableNewGroup", "cNewGroupLimitDate"}) {
            d.add(key, a.get(key));
        }
        for (String key : new String[]{"cTgId", "cActivityId", "cCreateDate", "cEndDate", "cCompleteDate", "cStatus"}) {
            d.add(key, g.get(key));
        }
        JsonArray members = g.getAsJsonArray("members");
        int joined = members.size();
        double price = a.get("cPrice").getAsDouble();
        for (JsonElement step : a.getAsJsonArray("priceSteps")) {
            if (joined >= step.getAsJsonObject().get("cStep").getAsInt()) {
                price = step.getAsJsonObject().get("cPrice").getAsDouble();
            }
        }
        int bought = 0;
        String me = user == null ? null : user.get("cCommonUserId").getAsString();
        for (JsonElement m : members) {
            if (m.getAsJsonObject().get("userId").getAsString().equals(me)) {
                bought += m.getAsJsonObject().get("buyNum").getAsInt();
            }
        }
        int historyJoin = 0, historyTickets = 0;
        for (JsonObject other : s.where("groups", "cActivityId", g.get("cActivityId").getAsString())) {
            for (JsonElement m : other.getAsJsonArray("members")) {
                historyJoin++;
                historyTickets += m.getAsJsonObject().get("buyNum").getAsInt();
            }
        }
        d.addProperty("now", System.currentTimeMillis());
        d.addProperty("cPrice", price);
        d.addProperty("cJoinNum", joined);
        d.addProperty("cBuyNum", bought);
        d.addProperty("cJoinStatus", bought > 0 ? 1 : 0);
        d.addProperty("cIsOldCustom", 0);
        d.addProperty("cHistoryTotalJoin", historyJoin);
        d.addProperty("cHistoryTotalTickets", historyTickets);
        d.addProperty("recommendNum", 0);
        d.addProperty("totalRecommendFee", OrderRoutes.round(a.get("unitRecommendFee").getAsDouble() * (a.get("cMaxNum").getAsInt() - joined)));
        d.addProperty("payRecommendFee", 0.0);
        JsonArray images = a.getAsJsonArray("images");
        if (images.size() > 0) {
            d.add("cImage", images.get(0).getAsJsonObject().get("cPath"));
        }
        return d;
    }

    /** Opening (group null) or joining: checks what the group allows, keeps the payment asked for, and signs it. */
    private static Object pay(StandInServer s, StandInServer.Call call, JsonObject g) {
        JsonObject user = call.requireUser();
        JsonObject a = activity(s, g != null ? g.get("cActivityId").getAsString() : call.param("activityId"));
        int buyNum = call.intParam("buyNum", 0);
        if (g == null && a.get("cEnableNewGroup").getAsInt() == 0) {
            throw new StandInServer.Refusal(1, "此活动不能开新团");
        }
        if (g != null && g.get("cStatus").getAsInt() != 1) {
            throw new StandInServer.Refusal(1, "此团已封团，不能参加");
        }
        if (g != null && g.getAsJsonArray("members").size() >= a.get("cMaxNum").getAsInt()) {
            throw new StandInServer.Refusal(1, "该团人数已满");
        }
        int payType = call.intParam("payType", 1);
        JsonObject p = new JsonObject();
        p.addProperty("payType", payType);
        p.addProperty("mode", g == null ? 1 : 2);
        p.add("userId", user.get("cCommonUserId"));
        p.add("activityId", a.get("cTgaId"));
        p.add("groupId", g == null ? null : g.get("cTgId"));
        p.addProperty("buyNum", buyNum);
        double amount = OrderRoutes.round(buyNum * (g == null ? a.get("cOriginalPrice").getAsDouble()
                : detail(s, g, user).get("cPrice").getAsDouble()));
        if (payType == 1) {
            JsonObject req = OrderRoutes.wechatPayReq(s);
            p.add("payCode", req.get("prepayid"));
            s.table("groupPayments").add(p);
            return req;
        }
        String code = "G" + s.newId();
        p.addProperty("payCode", code);
        s.table("groupPayments").add(p);
        return OrderRoutes.alipayOrder(code, amount);
    }

    /** Adds the user to the group with their tickets, and seals the group when it is full. */
    private static void join(StandInServer s, JsonObject g, JsonObject user, int buyNum) {
        JsonObject a = activity(s, g.get("cActivityId").getAsString());
        JsonObject m = new JsonObject();
        m.add("userId", user.get("cCommonUserId"));
        m.addProperty("buyNum", buyNum);
        g.getAsJsonArray("members").add(m);
        double price = detail(s, g, user).get("cPrice").getAsDouble();
        for (int i = 0; i < buyNum; i++) {
            JsonObject t = new JsonObject();
            String id = s.newId();
            t.addProperty("cTgtId", id);
            t.add("cActivityId", a.get("cTgaId"));
            t.add("cGroupId", g.get("cTgId"));
            t.addProperty("cTicketNum", "T" + id);
            t.addProperty("cTicketName", a.get("cActivityName").getAsString() + "团购券");
            t.add("cBrandName", a.get("cBrandName"));
            t.add("cOriginalPrice", a.get("cOriginalPrice"));
            t.addProperty("cPayPrice", price);
            t.addProperty("cEndPrice", price);
            t.addProperty("cStatus", 1);
            t.add("cBeginDate", g.get("cCreateDate"));
            t.addProperty("cEndDate", g.get("cCreateDate").getAsLong() + a.get("cTicketLimit").getAsLong() * 24 * 3600 * 1000L);
            t.addProperty("codeStatus", 0);
            t.add("userId", user.get("cCommonUserId"));
            s.table("groupTickets").add(t);
        }
    }

    private static JsonObject pageInfo(StandInServer.Call call, List<JsonObject> all) {
        JsonObject page = call.page(all);
        JsonObject out = new JsonObject();
        out.add("list", page.get("dataList"));
        out.addProperty("total", all.size());
        out.addProperty("hasNextPage", call.intParam("page", 1) * call.intParam("size", 10) < all.size());
        return out;
    }

    private static JsonObject activity(StandInServer s, String id) {
        JsonObject a = s.find("groupActivities", "cTgaId", id);
        if (a == null) {
            throw new StandInServer.Refusal(1, "活动不存在");
        }
        return a;
    }

    private static JsonObject group(StandInServer s, String id) {
        JsonObject g = s.find("groups", "cTgId", id);
        if (g == null) {
            throw new StandInServer.Refusal(1, "该团不存在");
        }
        return g;
    }

    private static JsonObject ticket(StandInServer s, StandInServer.Call call) {
        JsonObject t = s.find("groupTickets", "cTgtId", call.param("ticketId"));
        if (t == null || !t.get("userId").getAsString().equals(call.requireUser().get("cCommonUserId").getAsString())) {
            throw new StandInServer.Refusal(1, "团购券不存在");
        }
        return t;
    }
}
