package com.alledex.ejmproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * Table "orders": one row per booking, keys as the app's beans read them (OrderInfo, Order1, Order, PriceItem):
 *   cOrderId, cOrderCode (also served as cOrderNumber), cCreateDate (ms), cOrderTime ("yyyy-MM-dd HH:mm"),
 *   cCommonId (customer's cCommonUserId, a number), cCustomerId (same id, a string), cCustomerName, cPhone (customer),
 *   cShopId, cShopName, cShopAddress, cShopPhone, cPhotoPath, cShopownerCommonId, cShopownerNickName, cShopownerPhoto,
 *   cBarberId (employee id, e.g. "31"), cBarberName,
 *   cOrderStatus (number: 8 待接单, 1 待消费, 10 待支付, 2 已结算, 3 已评价, 9 已回复, 4 已作废, 6 已取消, 7 已拒单),
 *   cOrderOriginalPrice, cOrderTotalPrice, cOrderTotalSave (numbers), cPaidType ("余额"/"微信"/"支付宝", set when paid),
 *   itemPriceList: [{cItemId, cItemName, cItemUnitPrice (门市价, per unit), cItemPrice (优惠价, per unit), cItemAmount}],
 *   review (once reviewed): cAppraiseInfo, cSkillScore, cAttitudeScore, cEnvironmentScore, cAppraiseTime, cImageArray [paths].
 * A new booking starts as 1 (待消费); a booking holds its stylist's hour unless it is 4, 6 or 7.
 */
/** The stand-in server's paths for bookings, the customer's orders, their payment and reviews. */
class OrderRoutes {

    /** Statuses listed under each tab of "my orders": all, to consume, settled, reviewed. */
    private static final List<List<Integer>> TABS = Arrays.asList(null,
            Arrays.asList(8, 1, 10), Arrays.asList(2), Arrays.asList(3, 9));

    static void register(final StandInServer s) {
        s.seed("seed-order.json");

        // ---- booking ----

        s.route("C04AppBarberController/getBarberMainService", call ->
                StandInServer.array(s.where("services", "cShopId", call.param("cShopId"))));

        // The stylist's day: the shop's opening hours, each hour free unless a booking holds it.
        s.route("C04AppBarberController/getBarberOrderTime", call -> {
            JsonObject shop = shop(s, call.param("cShopId"));
            String barber = call.param("cOrderBarberId");
            String day = call.param("cDay");
            String[] hours = shop.get("cBusinessHours").getAsString().split("-");
            JsonArray out = new JsonArray();
            for (int h = hour(hours[0]); h < hour(hours[1]); h++) {
                int held = held(s, barber, day, h);
                JsonObject t = new JsonObject();
                t.addProperty("time", String.valueOf(h));
                t.addProperty("status", 0);
                t.addProperty("isRest", held > 0 ? 1 : 0);
                t.addProperty("cCount", held);
                out.add(t);
            }
            return out;
        });

        s.route("api/C04AppBarberControllerApi/addReservationOrder", call -> {
            JsonObject user = call.requireUser();
            JsonObject shop = shop(s, call.param("cOrderShopId"));
            JsonObject barber = s.find("employees", "cEmployeeId", call.param("cOrderBarberId"));
            String time = call.param("cOrderTime");
            if (barber == null || time == null || time.length() < 13) {
                throw new StandInServer.Refusal(1, "请选择发型师和预约时间");
            }
            String day = time.substring(0, 10);
            int h = Integer.parseInt(time.substring(11, 13));
            if (held(s, barber.get("cEmployeeId").getAsString(), day, h) > 0) {
                throw new StandInServer.Refusal(1, "该时段已被预约");
            }
            JsonArray items = call.body().has("c04AppBookItemBeanList")
                    ? call.body().getAsJsonArray("c04AppBookItemBeanList") : new JsonArray();
            if (items.size() == 0) {
                throw new StandInServer.Refusal(1, "请选择预约项目");
            }
            JsonArray lines = new JsonArray();
            double original = 0, total = 0;
            for (JsonElement e : items) {
                JsonObject service = s.find("services", "cId", e.getAsJsonObject().get("cItemId").getAsString());
                int amount = e.getAsJsonObject().get("cItemAmount").getAsInt();
                JsonObject line = new JsonObject();
                line.add("cItemId", service.get("cId"));
                line.add("cItemName", service.get("cItemName"));
                line.add("cItemUnitPrice", service.get("cCounterPrice"));
                line.add("cItemPrice", service.get("cOrderPrice"));
                line.addProperty("cItemAmount", amount);
                lines.add(line);
                original += service.get("cCounterPrice").getAsDouble() * amount;
                total += service.get("cOrderPrice").getAsDouble() * amount;
            }
            String id = s.newId();
            JsonObject owner = s.find("users", "cCommonUserId", shop.get("cOwnerId").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("cOrderId", id);
            o.addProperty("cOrderCode", "EJM" + id);
            o.addProperty("cOrderNumber", "EJM" + id);
            o.addProperty("cCreateDate", System.currentTimeMillis());
            o.addProperty("cOrderTime", time.substring(0, 16));
            o.addProperty("cCommonId", user.get("cCommonUserId").getAsInt());
            o.add("cCustomerId", user.get("cCommonUserId"));
            o.add("cCustomerName", user.get("cNickName"));
            o.add("cPhone", user.get("cPhone"));
            for (String key : new String[]{"cShopId", "cShopName", "cShopAddress", "cShopPhone"}) {
                o.add(key, shop.get(key));
            }
            o.add("cPhotoPath", shop.get("cPicPath"));
            o.add("cShopownerCommonId", shop.get("cOwnerId"));
            if (owner != null) {
                o.add("cShopownerNickName", owner.get("cNickName"));
                o.add("cShopownerPhoto", owner.get("cPhotoPath"));
            }
            o.add("cBarberId", barber.get("cEmployeeId"));
            o.add("cBarberName", barber.get("cName"));
            o.addProperty("cOrderStatus", 1);
            o.addProperty("cOrderOriginalPrice", round(original));
            o.addProperty("cOrderTotalPrice", round(total));
            o.addProperty("cOrderTotalSave", round(original - total));
            o.add("itemPriceList", lines);
            s.table("orders").add(o);
            return id;
        });

        // ---- my orders ----

        s.route("api/C05AppMyPageController/getOrderInfoById", call -> {
            String me = call.requireUser().get("cCommonUserId").getAsString();
            List<Integer> tab = TABS.get(call.intParam("cOrderStatus", 0));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : s.where("orders", "cCustomerId", me)) {
                if (tab == null || tab.contains(o.get("cOrderStatus").getAsInt())) {
                    mine.add(o);
                }
            }
            mine.sort((a, b) -> Long.compare(b.get("cCreateDate").getAsLong(), a.get("cCreateDate").getAsLong()));
            return call.page(mine);
        });

        s.route("api/C05AppMyPageController/getOrderDetailInfoById", call -> myOrder(s, call, call.param("cOrderId")));

        s.route("api/C05AppMyPageController/cancelOrder", call -> {
            JsonObject o = myOrder(s, call, call.param("cOrderId"));
            if (!Arrays.asList(1, 8, 10).contains(o.get("cOrderStatus").getAsInt())) {
                throw new StandInServer.Refusal(1, "该订单不能取消");
            }
            o.addProperty("cOrderStatus", 6);
            return 1;
        });

        // ---- payment ----

        s.route("api/C05AppMyPageController/getPayment", call -> {
            JsonArray out = new JsonArray();
            String[] names = {"余额支付", "微信支付", "支付宝支付"};
            for (int i = 0; i < names.length; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("cPaymentId", String.valueOf(i + 1));
                p.addProperty("cPaymentName", names[i]);
                out.add(p);
            }
            return out;
        });

        s.route("api/C05AppMyPageController/isAllowToPay", call -> {
            JsonObject user = call.requireUser();
            JsonObject o = unpaid(myOrder(s, call, call.param("cOrderId")));
            if (!user.has("cPayPassword") || user.get("cPayPassword").isJsonNull()
                    || user.get("cPayPassword").getAsString().isEmpty()) {
                return 0;
            }
            return balance(user) < o.get("cOrderTotalPrice").getAsDouble() ? 1 : 2;
        });

        s.route("api/C05AppMyPageController/payOrder", call -> {
            JsonObject user = call.requireUser();
            JsonObject o = unpaid(myOrder(s, call, call.param("cOrderId")));
            if (!user.has("cPayPassword") || !user.get("cPayPassword").getAsString().equals(call.param("cPayPassword"))) {
                throw new StandInServer.Refusal(1, "支付密码错误");
            }
            double price = o.get("cOrderTotalPrice").getAsDouble();
            if (balance(user) < price) {
                throw new StandInServer.Refusal(1, "余额不足");
            }
            user.addProperty("balance", round(balance(user) - price));
            o.addProperty("cOrderStatus", 2);
            o.addProperty("cPaidType", "余额");
            return "支付成功";
        });

        // WeChat and Alipay: the server only signs the order; the payment itself is the SDK's.
        s.route("api/C00AppWxPayController/unifiedOrder", call -> {
            unpaid(byCode(s, call));
            return wechatPayReq(s);
        });

        s.route("api/C00AppAlipayController/paySign", call -> {
            JsonObject o = unpaid(byCode(s, call));
            return alipayOrder(o.get("cOrderCode").getAsString(), o.get("cOrderTotalPrice").getAsDouble());
        });

        // ---- review ----

        s.route("api/C04AppBarberControllerApi/addAppraise", call -> {
            JsonObject o = myOrder(s, call, call.param("cOrderId"));
            if (o.get("cOrderStatus").getAsInt() != 2) {
                throw new StandInServer.Refusal(1, "该订单不能评价");
            }
            for (String key : new String[]{"cAppraiseInfo", "cSkillScore", "cAttitudeScore", "cEnvironmentScore", "cImageArray"}) {
                o.add(key, call.body().get(key));
            }
            o.addProperty("cAppraiseTime", System.currentTimeMillis());
            o.addProperty("cOrderStatus", 3);
            return "评价成功";
        });
    }

    static JsonObject wechatPayReq(StandInServer s) {
        JsonObject m = new JsonObject();
        // The app id, partner id and sign are fixed strings here, whereas a real WeChat Pay
        // request carries the merchant's registered app id and partner id and a signature computed
        // over these fields, so the WeChat client will not accept this request as a payment.
        m.addProperty("appid", "wx-stand-in");
        m.addProperty("partnerid", "stand-in");
        m.addProperty("prepayid", "wx" + s.newId());
        m.addProperty("package", "Sign=WXPay");
        m.addProperty("noncestr", s.newId());
        m.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.addProperty("sign", "stand-in");
        return m;
    }

    static String alipayOrder(String tradeNo, double amount) {
        String biz = "{\"out_trade_no\":\"" + tradeNo + "\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""
                + round(amount) + "\"}";
        try {
            // The app id and sign are fixed strings here, and the method, charset, sign type,
            // timestamp and version parameters are left out, whereas Alipay expects an order
            // string with those parameters that is signed with the merchant's private key.
            return "app_id=stand-in&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&sign=stand-in";
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject shop(StandInServer s, String id) {
        JsonObject shop = s.find("shops", "cShopId", id);
        if (shop == null) {
            throw new StandInServer.Refusal(1, "门店不存在");
        }
        return shop;
    }

    private static int hour(String hhmm) {
        return Integer.parseInt(hhmm.trim().substring(0, 2));
    }

    /** How many live bookings hold this stylist's hour of the day. */
    private static int held(StandInServer s, String barber, String day, int h) {
        String at = day + " " + (h < 10 ? "0" : "") + h;
        int n = 0;
        for (JsonObject o : s.where("orders", "cBarberId", barber)) {
            if (o.get("cOrderTime").getAsString().startsWith(at)
                    && !Arrays.asList(4, 6, 7).contains(o.get("cOrderStatus").getAsInt())) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject myOrder(StandInServer s, StandInServer.Call call, String id) {
        String me = call.requireUser().get("cCommonUserId").getAsString();
        JsonObject o = s.find("orders", "cOrderId", id);
        if (o == null || !me.equals(o.get("cCustomerId").getAsString())) {
            throw new StandInServer.Refusal(1, "订单不存在");
        }
        return o;
    }

    private static JsonObject byCode(StandInServer s, StandInServer.Call call) {
        call.requireUser();
        JsonObject o = s.find("orders", "cOrderCode", call.param("orderCode"));
        if (o == null) {
            throw new StandInServer.Refusal(1, "订单不存在");
        }
        return o;
    }

    private static JsonObject unpaid(JsonObject o) {
        if (o.get("cOrderStatus").getAsInt() != 10) {
            throw new StandInServer.Refusal(1, "该订单无需支付");
        }
        return o;
    }

    private static double balance(JsonObject user) {
        return user.has("balance") ? user.get("balance").getAsDouble() : 0;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
