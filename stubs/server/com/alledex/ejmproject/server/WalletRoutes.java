/*
 * Serves the app's wallet paths from the in-memory store, where money only moves between the users
 * row's balance and the wallet tables; no payment provider is reached.
 */
package com.alledex.ejmproject.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The stand-in server's wallet paths: balance and reward, withdrawal, transactions, recharge,
 * prepaid cards, member cards, recommend codes and awards, the Me tab's order history. The user's
 * balance is `balance` on the users row; the reward is the sum of the user's recommend awards less
 * what was withdrawn.
 */
class WalletRoutes {

    private static final String MY = "api/C05AppMyPageController/";

    static void register(final StandInServer s) {
        s.seed("seed-wallet.json");

        s.route(MY + "getBalance", call -> {
            JsonObject user = call.requireUser();
            JsonObject b = new JsonObject();
            b.addProperty("cBalanceAmount", money(balance(user)));
            b.addProperty("cAwardAmont", money(award(s, id(user))));
            return b;
        });

        s.route(MY + "doMoneyOut", call -> {
            JsonObject user = call.requireUser();
            BigDecimal award = award(s, id(user));
            if (award.compareTo(BigDecimal.ONE) < 0) {
                throw new StandInServer.Refusal(1, "可提现奖励不足1元");
            }
            JsonObject w = new JsonObject();
            w.addProperty("cCommonUserId", id(user));
            w.addProperty("cType", call.param("cType"));
            w.addProperty("cAmount", money(award));
            w.addProperty("cDate", now("yyyy-MM-dd HH:mm:ss"));
            s.table("withdrawals").add(w);
            return null;
        });

        s.route(MY + "getBalanceDetail", call -> {
            String id = id(call.requireUser());
            String begin = call.param("dateBegin");
            String end = call.param("dateEnd");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : s.where("transactions", "cCommonUserId", id)) {
                String day = t.get("cDealDate").getAsString().substring(0, 10);
                if ((begin == null || day.compareTo(begin) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                    rows.add(t);
                }
            }
            rows.sort((a, b) -> b.get("cDealDate").getAsString().compareTo(a.get("cDealDate").getAsString()));
            return call.page(rows);
        });

        s.route(MY + "checkCardBalance", call -> {
            JsonObject card = prepaidCard(s, call);
            JsonObject out = new JsonObject();
            out.add("cCardValue", card.get("cCardValue"));
            return out;
        });

        s.route(MY + "doMoneyIn", call -> {
            JsonObject user = call.requireUser();
            JsonObject card = prepaidCard(s, call);
            BigDecimal value = card.get("cCardValue").getAsBigDecimal();
            card.addProperty("cUsed", true);
            card.addProperty("cCommonUserId", id(user));
            deal(s, user, "0", value);
            JsonObject out = new JsonObject();
            out.add("cCardValue", card.get("cCardValue"));
            return out;
        });

        s.route("api/C00AppWxPayController/rechargeUnifiedOrder", call -> {
            JsonObject recharge = recharge(s, call);
            // The appid, partnerid, prepayid and sign are made-up placeholders. WeChat Pay app
            // payment needs a prepay id issued by its unified-order API and a sign computed over
            // these fields, so the WeChat client cannot complete a payment with these values.
            JsonObject sign = new JsonObject();
            sign.addProperty("appid", "stand-in");
            sign.addProperty("partnerid", "stand-in");
            sign.addProperty("prepayid", "recharge-" + recharge.get("cId").getAsString());
            sign.addProperty("package", "Sign=WXPay");
            sign.addProperty("noncestr", s.newId());
            sign.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            sign.addProperty("sign", "stand-in");
            return sign;
        });

        s.route("api/C00AppAlipayController/rechargePaySign", call -> {
            JsonObject recharge = recharge(s, call);
            // The order string carries a fixed sign and only these few fields. An Alipay app-pay
            // order string carries the request fields, such as method and biz_content, and a real
            // RSA signature.
            return "app_id=stand-in&out_trade_no=recharge-" + recharge.get("cId").getAsString()
                    + "&total_amount=" + recharge.get("dealAmt").getAsString() + "&sign=stand-in";
        });

        s.route(MY + "getUserCardsList", call -> StandInServer.array(s.where("memberCards", "cCommonUserId", id(call.requireUser()))));

        s.route(MY + "getCardDetailInfo", call -> {
            JsonObject card = s.find("memberCards", "cId", call.param("cId"));
            if (card == null || !card.get("cCommonUserId").getAsString().equals(id(call.requireUser()))) {
                throw new StandInServer.Refusal(1, "会员卡不存在");
            }
            return card;
        });

        s.route(MY + "getTimesCardDetail", call -> call.page(s.where("cardUses", "cMemberCardId", call.param("cMemberCardId"))));

        s.route(MY + "getMembershipDealList", call -> call.page(s.where("cardDeals", "cMembershipId", call.param("cMembershipId"))));

        s.route(MY + "getRecommendCode", call -> {
            String id = id(call.requireUser());
            JsonObject code = s.find("recommendCodes", "cCommonUserId", id);
            if (code == null) {
                code = new JsonObject();
                code.addProperty("cCommonUserId", id);
                code.addProperty("code", "EJM" + s.newId());
                s.table("recommendCodes").add(code);
            }
            return code;
        });

        s.route(MY + "getRecommendCountAndAward", call -> {
            String id = id(call.requireUser());
            List<JsonObject> rows = s.where("2".equals(call.param("cRecommendType")) ? "recommendOrders" : "recommendShops", "cCommonUserId", id);
            JsonObject out = new JsonObject();
            out.addProperty("cTotalCount", String.valueOf(rows.size()));
            out.addProperty("cTotalAward", money(sum(rows, "cRecommendValue")));
            return out;
        });

        s.route(MY + "getRecommendShopList", call -> call.page(s.where("recommendShops", "cCommonUserId", id(call.requireUser()))));
        s.route(MY + "getRecommendOrderList", call -> call.page(s.where("recommendOrders", "cCommonUserId", id(call.requireUser()))));
        s.route(MY + "getRecommendTicketList", call -> call.page(s.where("recommendTickets", "cCommonUserId", id(call.requireUser()))));

        s.route(MY + "getHistoryOrderList", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.where("orders", "cCommonId", id(call.requireUser()))) {
                JsonObject h = new JsonObject();
                for (String key : new String[]{"cOrderId", "cBarberName", "cShopName", "cPhotoPath", "cOrderStatus"}) {
                    h.add(key, o.get(key));
                }
                StringBuilder items = new StringBuilder();
                for (JsonElement item : o.getAsJsonArray("itemPriceList")) {
                    items.append(items.length() == 0 ? "" : "+").append(item.getAsJsonObject().get("cItemName").getAsString());
                }
                h.addProperty("cItemName", items.toString());
                h.add("cItemPrice", o.get("cOrderTotalPrice"));
                JsonElement created = o.get("cCreateDate");
                if (created != null && created.getAsJsonPrimitive().isNumber()) {
                    h.addProperty("cCreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(created.getAsLong())));
                } else {
                    h.add("cCreateDate", created);
                }
                out.add(h);
            }
            Collections.reverse(out);
            return StandInServer.array(out);
        });
    }

    /** Records a balance transaction ("0" top-up, "1" spending) and moves the user's balance by it. */
    static void deal(StandInServer s, JsonObject user, String type, BigDecimal amount) {
        BigDecimal after = "0".equals(type) ? balance(user).add(amount) : balance(user).subtract(amount);
        user.addProperty("balance", after);
        JsonObject t = new JsonObject();
        t.addProperty("cCommonUserId", id(user));
        t.addProperty("cDealDate", now("yyyy-MM-dd HH:mm:ss"));
        t.addProperty("cDealType", type);
        t.addProperty("cDealAmount", money(amount));
        t.addProperty("cAfterTransactionAmount", money(after));
        s.table("transactions").add(t);
    }

    private static JsonObject prepaidCard(StandInServer s, StandInServer.Call call) {
        call.requireUser();
        JsonObject card = s.find("prepaidCards", "cCardNumber", call.param("cCardNumber"));
        if (card == null) {
            throw new StandInServer.Refusal(1, "充值卡不存在");
        }
        if (!card.get("cCardPassword").getAsString().equals(call.param("cCardPassword"))) {
            throw new StandInServer.Refusal(1, "充值卡密码错误");
        }
        if (card.get("cUsed").getAsBoolean()) {
            throw new StandInServer.Refusal(1, "该充值卡已使用");
        }
        return card;
    }

    private static JsonObject recharge(StandInServer s, StandInServer.Call call) {
        JsonObject user = call.requireUser();
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("dealAmt"));
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            throw new StandInServer.Refusal(1, "充值金额有误");
        }
        JsonObject r = new JsonObject();
        r.addProperty("cId", s.newId());
        r.addProperty("cCommonUserId", id(user));
        r.addProperty("dealAmt", money(amount));
        r.addProperty("paid", false);
        s.table("recharges").add(r);
        return r;
    }

    private static BigDecimal award(StandInServer s, String id) {
        return sum(s.where("recommendShops", "cCommonUserId", id), "cRecommendValue")
                .add(sum(s.where("recommendOrders", "cCommonUserId", id), "cRecommendValue"))
                .add(sum(s.where("recommendTickets", "cCommonUserId", id), "cPrice"))
                .subtract(sum(s.where("withdrawals", "cCommonUserId", id), "cAmount"));
    }

    private static BigDecimal sum(List<JsonObject> rows, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            total = total.add(r.get(key).getAsBigDecimal());
        }
        return total;
    }

    private static BigDecimal balance(JsonObject user) {
        return user.has("balance") ? user.get("balance").getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static String id(JsonObject user) {
        return user.get("cCommonUserId").getAsString();
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
