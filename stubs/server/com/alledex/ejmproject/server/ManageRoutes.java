package com.alledex.ejmproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in server's management paths: brands, shops, shop wallets and withdrawals,
 * turnover sums (and the home tab's figure of today, served by HomeRoutes), staff leave requests.
 * The tables it reads and writes (seed-manage.json) and their rows:
 * <ul>
 * <li>"orders" (rows from several seed files, see StaffRoutes): read here for turnover: cShopId,
 * cBarberId (the employee), cOrderTotalPrice, cOrderStatus (2, 3 and 9 are done and count),
 * cOrderTime "yyyy-MM-dd HH:mm" (an order without one counts only when no dates are asked).</li>
 * <li>"employeeTerms" (see StaffRoutes): cEmployeeId, cCommissionRate, the share of an employee's
 * turnover that is their commission.</li>
 * <li>"moneyMoves": cMoveId, cShopId, cValue, cTime "yyyy-MM-dd HH:mm", cType: "in" (paid into the
 * shop wallet), "out" (withdrawn), "deduct" (platform cut), "card" (member-card spending),
 * "recharge" (cards topped up), "pay" (the shop's spending). A wallet's balance is in - out - deduct.</li>
 * <li>"shopWithdrawals": cWithdrawId, cShopId, cPaymentId, cPaymentName, cValue, cTime, cStatus,
 * priceList [{cDate, cValue}] (the takings the withdrawal paid out).</li>
 * <li>"shopAccounts": cShopAccountId, cShopId and the shop's payout accounts (cWechatAccount,
 * cWechatRealName, cAlipayAccount, cAlipayRealName).</li>
 * <li>"departments": cTsdId, cShopId, cDepartmentName (employees name theirs in cDepartment).</li>
 * <li>"leaves" (written by StaffRoutes' addDaysOff): a leave request as bean.ScheduleInfo: cTsesId,
 * cShopId, cEmployeeId, cEmployeeName, cScheduleTime (the day), cTime (as shown), cTimes (the
 * "yyyy-MM-dd H" hours asked off), cStatus (0 asked, 1 agreed, 2 refused: set here).</li>
 * </ul>
 */
class ManageRoutes {

    private static final String M = "api/C05AppMyManageController/";

    static void register(final StandInServer s) {
        s.seed("seed-manage.json");

        // ---- brands and shops ----

        s.route(M + "getAllBrandList", call -> {
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject shop : myShops(s, call)) {
                String brandId = str(shop, "cBrandId");
                if (!seen.contains(brandId)) {
                    seen.add(brandId);
                    out.add(brand(s.find("brands", "cTsbiId", brandId)));
                }
            }
            if (boss(call)) {
                for (JsonObject b : s.where("brands", "cBossId", str(call.requireUser(), "cCommonUserId"))) {
                    if (!seen.contains(str(b, "cTsbiId"))) {
                        seen.add(str(b, "cTsbiId"));
                        out.add(brand(b));
                    }
                }
            }
            return out;
        });

        s.route(M + "getAllShopList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject shop : myShops(s, call)) {
                if (str(shop, "cBrandId").equals(call.param("cBrandId"))) {
                    out.add(myShop(s, call, shop));
                }
            }
            return out;
        });

        s.route(M + "getAllShopNameList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject shop : myShops(s, call)) {
                out.add(myShop(s, call, shop));
            }
            return out;
        });

        s.route("api/C02AppBrandControllerApi/addBrand", call -> {
            JsonObject user = call.requireUser();
            String name = call.param("cBrandName");
            if (name == null || name.trim().isEmpty()) {
                throw new StandInServer.Refusal(1, "请输入品牌名称");
            }
            if (s.find("brands", "cBrandName", name) != null) {
                throw new StandInServer.Refusal(1, "品牌名称已存在");
            }
            JsonObject b = new JsonObject();
            b.addProperty("cTsbiId", s.newId());
            b.addProperty("cBrandName", name);
            b.addProperty("cBrandPic", call.param("cBrandPic"));
            b.addProperty("cBrandLogo", call.param("cBrandPic"));
            b.addProperty("cBrandStatus", 0);
            b.addProperty("cSoleFlag", 0);
            b.addProperty("cBossId", str(user, "cCommonUserId"));
            s.table("brands").add(b);
            return null;
        });

        s.route("api/C03AppShopControllerApi/addShop", call -> {
            JsonObject user = call.requireUser();
            JsonObject brand = s.find("brands", "cTsbiId", call.param("cBrandId"));
            if (brand == null || !str(user, "cCommonUserId").equals(str(brand, "cBossId"))) {
                throw new StandInServer.Refusal(1, "非品牌老板，无法创建店铺");
            }
            JsonObject shop = call.body().deepCopy();
            String id = s.newId();
            shop.addProperty("cTsId", id);
            shop.addProperty("cShopId", id);
            shop.addProperty("cOwnerId", str(user, "cCommonUserId"));
            shop.addProperty("cShopStatus", 0);
            for (String key : new String[]{"cWechatAccount", "cWechatRealName", "cAlipayAccount", "cAlipayRealName"}) {
                shop.remove(key);
            }
            s.table("shops").add(shop);
            JsonObject account = new JsonObject();
            account.addProperty("cShopAccountId", s.newId());
            account.addProperty("cShopId", id);
            for (String key : new String[]{"cWechatAccount", "cWechatRealName", "cAlipayAccount", "cAlipayRealName"}) {
                account.add(key, call.body().get(key));
            }
            s.table("shopAccounts").add(account);
            return null;
        });

        s.route(M + "getShopSimpleInfoById", call -> {
            JsonObject shop = shop(s, call.param("cShopId"));
            JsonObject out = account(s, shop).deepCopy();
            out.addProperty("cTsId", str(shop, "cShopId"));
            for (String key : new String[]{"cShopAddress", "cShopLatitude", "cShopLongitude"}) {
                out.add(key, shop.get(key));
            }
            return out;
        });

        s.route(M + "updateShopSimpleInfo", call -> {
            JsonObject shop = shop(s, call.param("cTsId"));
            JsonObject account = account(s, shop);
            for (String key : new String[]{"cShopAddress", "cShopLatitude", "cShopLongitude"}) {
                shop.add(key, call.body().get(key));
            }
            for (String key : new String[]{"cWechatAccount", "cWechatRealName", "cAlipayAccount", "cAlipayRealName"}) {
                account.add(key, call.body().get(key));
            }
            return null;
        });

        // ---- turnover ----

        s.route(M + "getShopInOutMoney", call -> {
            double[] sum = new double[5];
            for (JsonObject shop : shopsOf(s, call)) {
                double[] one = sums(s, str(shop, "cShopId"), null, null);
                for (int i = 0; i < 5; i++) {
                    sum[i] += one[i];
                }
            }
            return figures(sum);
        });

        s.route(M + "getAllShopInOutMoney", call -> {
            String today = today();
            String begin = blank(call.param("cTimeBegin")) ? today : call.param("cTimeBegin");
            String end = blank(call.param("cTimeEnd")) ? today : call.param("cTimeEnd");
            String name = call.param("cShopName");
            final int type = Math.max(1, Math.min(5, call.intParam("cType", 1)));
            List<JsonObject> rows = new ArrayList<>();
            final Map<JsonObject, Double> key = new LinkedHashMap<>();
            for (JsonObject shop : myShops(s, call)) {
                if (!blank(name) && !str(shop, "cShopName").contains(name)) {
                    continue;
                }
                double[] sum = sums(s, str(shop, "cShopId"), begin, end);
                JsonObject row = figures(sum);
                row.addProperty("shopName", str(shop, "cShopName"));
                key.put(row, sum[type - 1]);
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> key.get(r)).reversed());
            JsonObject out = new JsonObject();
            out.add("pageBean", call.page(rows));
            return out;
        });

        s.route(M + "getShopBalanceEmployee", call -> {
            JsonArray out = new JsonArray();
            String name = call.param("cEmployeeName");
            for (JsonObject shop : shopsOf(s, call)) {
                for (JsonObject e : s.where("employees", "cShopId", str(shop, "cShopId"))) {
                    if (!blank(name) && !str(e, "cName").contains(name)) {
                        continue;
                    }
                    double[] a = achievement(s, e, call.param("cBegin"), call.param("cEnd"));
                    JsonObject row = new JsonObject();
                    row.addProperty("cTseiId", str(e, "cEmployeeId"));
                    row.addProperty("cEmployeeName", str(e, "cName"));
                    row.addProperty("cAchievement", money(a[0]));
                    row.addProperty("cExtract", money(a[1]));
                    out.add(row);
                }
            }
            return out;
        });

        s.route(M + "getShopBalanceDepartment", call -> {
            JsonArray out = new JsonArray();
            String name = call.param("cDepartmentName");
            for (JsonObject shop : shopsOf(s, call)) {
                for (JsonObject d : s.where("departments", "cShopId", str(shop, "cShopId"))) {
                    if (!blank(name) && !str(d, "cDepartmentName").contains(name)) {
                        continue;
                    }
                    double[] sum = new double[2];
                    for (JsonObject e : s.where("employees", "cShopId", str(shop, "cShopId"))) {
                        if (str(e, "cDepartment").equals(str(d, "cDepartmentName"))) {
                            double[] a = achievement(s, e, call.param("cBegin"), call.param("cEnd"));
                            sum[0] += a[0];
                            sum[1] += a[1];
                        }
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("cTsdId", str(d, "cTsdId"));
                    row.addProperty("cDepartmentName", str(d, "cDepartmentName"));
                    row.addProperty("cAchievement", money(sum[0]));
                    row.addProperty("cExtract", money(sum[1]));
                    out.add(row);
                }
            }
            return out;
        });

        // ---- shop wallets ----

        s.route(M + "getShopBalanceListHead", call -> {
            double balance = 0, consume = 0;
            for (JsonObject shop : shopsOf(s, call)) {
                balance += balance(s, str(shop, "cShopId"), null);
                consume += moves(s, str(shop, "cShopId"), "in", null, null);
            }
            JsonObject out = new JsonObject();
            out.addProperty("cBalanceTotal", balance);
            out.addProperty("cConsumeTotal", consume);
            return out;
        });

        s.route(M + "getShopBalanceList", call -> {
            Map<String, JsonArray> byBrand = new LinkedHashMap<>();
            for (JsonObject shop : myShops(s, call)) {
                JsonObject brand = s.find("brands", "cTsbiId", str(shop, "cBrandId"));
                String brandName = brand == null ? "" : str(brand, "cBrandName");
                if (!byBrand.containsKey(brandName)) {
                    byBrand.put(brandName, new JsonArray());
                }
                JsonObject item = new JsonObject();
                item.addProperty("cShopId", str(shop, "cShopId"));
                item.addProperty("cShopName", str(shop, "cShopName"));
                item.addProperty("cBalance", balance(s, str(shop, "cShopId"), null));
                item.add("cShopAccountId", account(s, shop).get("cShopAccountId"));
                byBrand.get(brandName).add(item);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byBrand.entrySet()) {
                JsonObject header = new JsonObject();
                header.addProperty("cBrandName", e.getKey());
                header.add("c05ShopDetailInfoBean", e.getValue());
                out.add(header);
            }
            return out;
        });

        s.route(M + "doShopMoneyOut", call -> {
            JsonObject user = call.requireUser();
            if (blank(call.param("cShopId"))) {
                throw new StandInServer.Refusal(1, "请选择门店");
            }
            JsonObject shop = shop(s, call.param("cShopId"));
            String shopId = str(shop, "cShopId");
            if (!str(user, "cCommonUserId").equals(str(shop, "cOwnerId"))) {
                throw new StandInServer.Refusal(1, "非店主，无法提现");
            }
            double value = balance(s, shopId, null);
            if (value < 1) {
                throw new StandInServer.Refusal(1, "可提现余额不足");
            }
            String last = "";
            for (JsonObject w : s.where("shopWithdrawals", "cShopId", shopId)) {
                last = str(w, "cTime").compareTo(last) > 0 ? str(w, "cTime") : last;
            }
            Map<String, Double> days = new TreeMap<>();
            for (JsonObject m : s.where("moneyMoves", "cShopId", shopId)) {
                if ("in".equals(str(m, "cType")) && str(m, "cTime").compareTo(last) > 0) {
                    String day = str(m, "cTime").substring(0, 10);
                    days.put(day, days.getOrDefault(day, 0.0) + m.get("cValue").getAsDouble());
                }
            }
            JsonArray priceList = new JsonArray();
            for (Map.Entry<String, Double> e : days.entrySet()) {
                JsonObject p = new JsonObject();
                p.addProperty("cDate", e.getKey());
                p.addProperty("cValue", e.getValue());
                priceList.add(p);
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            JsonObject w = new JsonObject();
            w.addProperty("cWithdrawId", s.newId());
            w.addProperty("cShopId", shopId);
            w.addProperty("cPaymentId", call.param("cPaymentId"));
            w.addProperty("cPaymentName", "1".equals(call.param("cPaymentId")) ? "微信" : "支付宝");
            w.addProperty("cValue", value);
            w.addProperty("cTime", now);
            w.addProperty("cStatus", 0);
            w.add("priceList", priceList);
            s.table("shopWithdrawals").add(w);
            JsonObject move = new JsonObject();
            move.addProperty("cMoveId", s.newId());
            move.addProperty("cShopId", shopId);
            move.addProperty("cType", "out");
            move.addProperty("cValue", value);
            move.addProperty("cTime", now);
            s.table("moneyMoves").add(move);
            return null;
        });

        s.route(M + "OutMoneyRecord", call -> {
            List<JsonObject> list = s.where("shopWithdrawals", "cShopId", str(shop(s, call.param("cShopId")), "cShopId"));
            list.sort(Comparator.comparing((JsonObject w) -> str(w, "cTime")).reversed());
            return StandInServer.array(list);
        });

        s.route(M + "getShopInOutMoneyDetail", call -> {
            String shopId = str(shop(s, call.param("cShopId")), "cShopId");
            String begin = call.param("cBegin"), end = call.param("cEnd");
            TreeMap<String, Boolean> days = new TreeMap<>();
            for (JsonObject m : s.where("moneyMoves", "cShopId", shopId)) {
                String day = str(m, "cTime").substring(0, 10);
                if (within(day, begin, end) && !moves(s, shopId, null, day, day, true).isEmpty()) {
                    days.put(day, true);
                }
            }
            JsonArray out = new JsonArray();
            for (String day : days.descendingKeySet()) {
                out.add(walletFigures(s, shopId, day, day));
            }
            return out;
        });

        s.route(M + "getShopInOutMoneyTotal", call -> {
            String shopId = str(shop(s, call.param("cShopId")), "cShopId");
            return walletFigures(s, shopId, call.param("cBegin"), call.param("cEnd"));
        });

        // ---- staff leave ----

        s.route(M + "getDaysOffList", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject shop : shopsOf(s, call)) {
                for (JsonObject leave : s.where("leaves", "cShopId", str(shop, "cShopId"))) {
                    if (leave.get("cStatus").getAsInt() == 0) {
                        out.add(leave);
                    }
                }
            }
            out.sort(Comparator.comparing((JsonObject d) -> str(d, "cScheduleTime")));
            return call.page(out);
        });

        s.route(M + "updateDaysOff", call -> {
            call.requireUser();
            JsonObject d = s.find("leaves", "cTsesId", call.param("cTsesId"));
            if (d == null) {
                throw new StandInServer.Refusal(1, "请假申请不存在");
            }
            if (d.get("cStatus").getAsInt() != 0) {
                throw new StandInServer.Refusal(1, "该申请已处理");
            }
            d.addProperty("cStatus", call.intParam("cStatus", 0));
            return null;
        });

        s.route(M + "getBarberScheduleTime", call -> {
            JsonObject d = s.find("leaves", "cTsesId", call.param("cScheduleId"));
            if (d == null) {
                throw new StandInServer.Refusal(1, "请假申请不存在");
            }
            List<Integer> off = new ArrayList<>();
            for (JsonElement time : d.getAsJsonArray("cTimes")) {
                off.add(Integer.parseInt(time.getAsString().split(" ")[1]));
            }
            String[] open = str(shop(s, call.param("cShopId")), "cBusinessHours").split("[-:]");
            JsonArray out = new JsonArray();
            for (int h = Integer.parseInt(open[0]); h < Integer.parseInt(open[2]); h++) {
                JsonObject slot = new JsonObject();
                slot.addProperty("time", String.valueOf(h));
                slot.addProperty("status", 0);
                slot.addProperty("isRest", off.contains(h) ? 1 : 0);
                slot.addProperty("cCount", 0);
                out.add(slot);
            }
            return out;
        });
    }

    // ---- helpers ----

    private static boolean boss(StandInServer.Call call) {
        return call.intParam("isBoss", 0) == 1;
    }

    /** The shops the user runs: a boss's brands' shops (isBoss=1), else the shops the user owns or works in. */
    static List<JsonObject> myShops(StandInServer s, StandInServer.Call call) {
        return myShops(s, str(call.requireUser(), "cCommonUserId"), boss(call));
    }

    private static List<JsonObject> myShops(StandInServer s, String me, boolean boss) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : s.where("shops", "cShopId", null)) {
            JsonObject brand = s.find("brands", "cTsbiId", str(shop, "cBrandId"));
            boolean mine = boss ? brand != null && me.equals(str(brand, "cBossId"))
                    : me.equals(str(shop, "cOwnerId"));
            for (JsonObject e : s.where("employees", "cCommonId", me)) {
                mine |= !boss && str(e, "cShopId").equals(str(shop, "cShopId"));
            }
            if (mine) {
                out.add(shop);
            }
        }
        return out;
    }

    /** The shop the call names (cShopId), or all the user's shops when it names none. */
    private static List<JsonObject> shopsOf(StandInServer s, StandInServer.Call call) {
        return blank(call.param("cShopId")) ? myShops(s, call) : Collections.singletonList(shop(s, call.param("cShopId")));
    }

    private static JsonObject shop(StandInServer s, String id) {
        JsonObject shop = id == null ? null : s.find("shops", "cShopId", id);
        if (shop == null) {
            throw new StandInServer.Refusal(1, "门店不存在");
        }
        return shop;
    }

    private static JsonObject account(StandInServer s, JsonObject shop) {
        JsonObject account = s.find("shopAccounts", "cShopId", str(shop, "cShopId"));
        if (account == null) {
            account = new JsonObject();
            account.addProperty("cShopAccountId", s.newId());
            account.addProperty("cShopId", str(shop, "cShopId"));
            s.table("shopAccounts").add(account);
        }
        return account;
    }

    private static JsonObject brand(JsonObject b) {
        JsonObject out = new JsonObject();
        out.add("cBrandId", b.get("cTsbiId"));
        for (String key : new String[]{"cBrandName", "cBrandStatus", "cSoleFlag", "cBrandLogo"}) {
            out.add(key, b.get(key));
        }
        return out;
    }

    private static JsonObject myShop(StandInServer s, StandInServer.Call call, JsonObject shop) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"cShopId", "cShopName", "cPicPath"}) {
            out.add(key, shop.get(key));
        }
        JsonObject brand = s.find("brands", "cTsbiId", str(shop, "cBrandId"));
        out.add("cBrandName", brand == null ? null : brand.get("cBrandName"));
        out.addProperty("isShopOwner", str(call.requireUser(), "cCommonUserId").equals(str(shop, "cOwnerId")) ? 1 : 0);
        return out;
    }

    /**
     * The home tab's figure for today, by the user's first role (the lowest number, as the app ranks
     * them): a boss's (1) brands' turnover, a shop owner's (2) shops' turnover, a stylist's (3) commission.
     */
    static double dayTotal(StandInServer s, JsonObject user) {
        int role = Integer.MAX_VALUE;
        for (JsonElement r : user.getAsJsonArray("roles")) {
            role = Math.min(role, r.getAsInt());
        }
        String me = str(user, "cCommonUserId");
        if (role == 3) {
            JsonObject employee = s.find("employees", "cCommonId", me);
            return employee == null ? 0 : achievement(s, employee, today(), today())[1];
        }
        double sum = 0;
        for (JsonObject shop : myShops(s, me, role == 1)) {
            sum += sums(s, str(shop, "cShopId"), today(), today())[0];
        }
        return sum;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** turnover, card spending, recharge, spending, and what is left (turnover + recharge - spending). */
    private static double[] sums(StandInServer s, String shopId, String begin, String end) {
        double turnover = 0;
        for (JsonObject o : s.where("orders", "cShopId", shopId)) {
            turnover += done(o, begin, end) ? o.get("cOrderTotalPrice").getAsDouble() : 0;
        }
        double card = moves(s, shopId, "card", begin, end);
        double recharge = moves(s, shopId, "recharge", begin, end);
        double pay = moves(s, shopId, "pay", begin, end);
        return new double[]{turnover, card, recharge, pay, turnover + recharge - pay};
    }

    private static JsonObject figures(double[] sum) {
        JsonObject out = new JsonObject();
        out.addProperty("turnover", money(sum[0]));
        out.addProperty("cardConsume", money(sum[1]));
        out.addProperty("recharge", money(sum[2]));
        out.addProperty("pay", money(sum[3]));
        out.addProperty("balance", money(sum[4]));
        return out;
    }

    /** An employee's takings from the orders they served in the range, and their commission on it. */
    private static double[] achievement(StandInServer s, JsonObject employee, String begin, String end) {
        double takings = 0;
        for (JsonObject o : s.where("orders", "cBarberId", str(employee, "cEmployeeId"))) {
            takings += done(o, begin, end) ? o.get("cOrderTotalPrice").getAsDouble() : 0;
        }
        JsonObject terms = s.find("employeeTerms", "cEmployeeId", str(employee, "cEmployeeId"));
        return new double[]{takings, terms == null ? 0 : takings * terms.get("cCommissionRate").getAsDouble()};
    }

    /** A done order with a price, made within the days asked. */
    private static boolean done(JsonObject o, String begin, String end) {
        String status = str(o, "cOrderStatus");
        return (status.equals("2") || status.equals("3") || status.equals("9")) && o.has("cOrderTotalPrice")
                && (o.has("cOrderTime") ? within(str(o, "cOrderTime"), begin, end) : blank(begin) && blank(end));
    }

    private static double moves(StandInServer s, String shopId, String type, String begin, String end) {
        double sum = 0;
        for (JsonObject m : moves(s, shopId, type, begin, end, true)) {
            sum += m.get("cValue").getAsDouble();
        }
        return sum;
    }

    private static List<JsonObject> moves(StandInServer s, String shopId, String type, String begin, String end, boolean wallet) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.where("moneyMoves", "cShopId", shopId)) {
            String t = str(m, "cType");
            boolean ofWallet = t.equals("in") || t.equals("out") || t.equals("deduct");
            if ((type == null ? ofWallet : t.equals(type)) && within(str(m, "cTime"), begin, end)) {
                out.add(m);
            }
        }
        return out;
    }

    /** The wallet's balance at the end of the given day (null: now). */
    private static double balance(StandInServer s, String shopId, String upTo) {
        return moves(s, shopId, "in", null, upTo) - moves(s, shopId, "out", null, upTo) - moves(s, shopId, "deduct", null, upTo);
    }

    private static JsonObject walletFigures(StandInServer s, String shopId, String begin, String end) {
        JsonObject out = new JsonObject();
        if (!blank(begin) && begin.equals(end)) {
            out.addProperty("date", begin);
        }
        out.addProperty("inMoney", moves(s, shopId, "in", begin, end));
        out.addProperty("outMoney", moves(s, shopId, "out", begin, end));
        out.addProperty("deductMoney", moves(s, shopId, "deduct", begin, end));
        out.addProperty("inventoryBalance", balance(s, shopId, blank(end) ? null : end));
        return out;
    }

    /** Whether a "yyyy-MM-dd..." time falls within the days begin..end (an empty bound is open). */
    private static boolean within(String time, String begin, String end) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (blank(begin) || day.compareTo(begin) >= 0) && (blank(end) || day.compareTo(end) <= 0);
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
