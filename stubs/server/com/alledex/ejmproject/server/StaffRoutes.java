package com.alledex.ejmproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's staff paths (C05AppMyManageController, as a stylist sees them): my turnover,
 * my customers, my orders with their reviews and service logs, my leave requests and my profile.
 * The stylist is the employee whose cCommonId is the signed-in user.
 *
 * Tables read or written here (rows carry the keys the app's beans use):
 * - "orders" (read; rows from several seed files): cOrderId, cOrderCode, cOrderTime ("yyyy-MM-dd HH:mm"),
 *   cCommonId (the customer), cPhone, cShopId, cShopName, cShopAddress, cBarberId (the employee),
 *   cBarberName, cOrderStatus (1 待消费, 2 已结算, 3 已评价, 8 待接单, 9 已回复, 10 待支付, ...; 2/3/9
 *   are a stylist's done orders, 1/8/10 the not-done ones), cOrderTotalPrice, cOrderTotalSave,
 *   cPaidType, itemPriceList [{cItemName, cItemPrice, cItemUnitPrice, cItemAmount}].
 * - "evaluations" (read): one review per order, cToaId = the order's id, with cCommentName, cPhotoPath,
 *   cAppraiseTime, cAppraiseInfo, cSkillScore, cAttitudeScore, cEnvironmentScore, cShowFlag, cReply,
 *   orderEvaluationImage [{cImageName, cImagePath, cImageStatus}].
 * - "orderJournals" (written): a service log per order: cOrderId, cJournalDetail, cFirstJournalImage,
 *   cSecondJournalImage.
 * - "leaves" (written here, read by the shop owner's leave list in ManageRoutes): one row per leave
 *   request, as bean.ScheduleInfo: cTsesId, cEmployeeId, cEmployeeName, cShopId, cScheduleTime (the
 *   day, "yyyy-MM-dd"), cTime (the day and its hours, "yyyy-MM-dd 14:00,15:00"), plus cTimes (the
 *   "yyyy-MM-dd HH" entries the app sent) and cStatus (0 asked; ManageRoutes sets 1 agreed / 2 refused).
 * - "employeeTerms" (read): cEmployeeId, cHiredate, cCommissionRate (share of the turnover that is
 *   the stylist's commission).
 * - "employees" (read, and the profile written back: cEmploymentStartDate, cPersonanIntroduction,
 *   c05BarberDetailImage [{cPicName, cPicPath}]), "shops" and "users" (read).
 */
class StaffRoutes {

    private static final String API = "api/C05AppMyManageController/";
    private static final List<String> DONE = Arrays.asList("2", "3", "9");
    private static final List<String> NOT_DONE = Arrays.asList("1", "8", "10");
    private static final String[] STATUS = {"", "待消费", "已结算", "已评价", "已作废", "", "已取消", "已拒单", "待接单", "已回复", "待支付"};

    static void register(final StandInServer s) {
        s.seed("seed-staff.json");

        // My turnover per day, for a date range (empty bounds: all of it).
        s.route(API + "getEmployeeBalance", call -> {
            JsonObject me = employee(s, call);
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            for (JsonObject o : doneOrders(s, me, call.param("cBegin"), call.param("cEnd"))) {
                String day = str(o, "cOrderTime").substring(0, 10);
                if (!days.containsKey(day)) {
                    days.put(day, new ArrayList<JsonObject>());
                }
                days.get(day).add(o);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> day : days.entrySet()) {
                double sum = total(day.getValue());
                JsonObject row = new JsonObject();
                row.addProperty("cTime", day.getKey());
                row.addProperty("cEmployeeName", str(me, "cName"));
                row.addProperty("cAchievement", money(sum));
                row.addProperty("cExtract", money(sum * rate(s, me)));
                out.add(row);
            }
            return out;
        });

        s.route(API + "getEmployeeBalanceTotal", call -> {
            JsonObject me = employee(s, call);
            List<JsonObject> orders = doneOrders(s, me, call.param("cBegin"), call.param("cEnd"));
            Set<String> customers = new LinkedHashSet<>();
            for (JsonObject o : orders) {
                customers.add(str(o, "cCommonId"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("customerTotal", String.valueOf(customers.size()));
            out.addProperty("cAchievement", money(total(orders)));
            out.addProperty("cExtract", money(total(orders) * rate(s, me)));
            return out;
        });

        // My customers (those of my done orders), searched by name, paged.
        s.route(API + "getCustomerList", call -> {
            JsonObject me = employee(s, call);
            String name = call.param("cCustomerName");
            Map<String, List<JsonObject>> byCustomer = new LinkedHashMap<>();
            for (JsonObject o : doneOrders(s, me, null, null)) {
                String id = str(o, "cCommonId");
                if (!byCustomer.containsKey(id)) {
                    byCustomer.put(id, new ArrayList<JsonObject>());
                }
                byCustomer.get(id).add(o);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> c : byCustomer.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("cCustomerId", c.getKey());
                row.addProperty("cName", customerName(s, c.getKey()));
                row.addProperty("cPrice", money(total(c.getValue())));
                row.addProperty("cCount", String.valueOf(c.getValue().size()));
                if (name == null || name.isEmpty() || row.get("cName").getAsString().contains(name)) {
                    rows.add(row);
                }
            }
            return call.page(rows);
        });

        // One customer's profile and their orders with me.
        s.route(API + "getCustomerDetail", call -> {
            JsonObject me = employee(s, call);
            JsonObject user = s.find("users", "cCommonUserId", call.param("cCustomerId"));
            if (user == null) {
                throw new StandInServer.Refusal(1, "顾客不存在");
            }
            List<JsonObject> done = new ArrayList<>();
            JsonArray orders = new JsonArray();
            for (JsonObject o : myOrders(s, me)) {
                if (!str(o, "cCommonId").equals(str(user, "cCommonUserId"))) {
                    continue;
                }
                if (DONE.contains(str(o, "cOrderStatus"))) {
                    done.add(o);
                }
                JsonObject row = new JsonObject();
                row.addProperty("cOrderId", str(o, "cOrderId"));
                row.addProperty("cBarberName", str(o, "cBarberName"));
                row.addProperty("cShopName", str(o, "cShopName"));
                row.addProperty("cPhotoPath", str(o, "cPhotoPath"));
                row.addProperty("cCreateDate", str(o, "cOrderTime"));
                row.addProperty("cItemPrice", money(num(o, "cOrderTotalPrice")));
                row.addProperty("cItemName", itemNames(o));
                row.addProperty("cOrderStatus", STATUS[Integer.parseInt(str(o, "cOrderStatus"))]);
                orders.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("cPicPath", str(user, "cPhotoPath"));
            out.addProperty("cNickName", str(user, "cNickName"));
            out.addProperty("cSex", str(user, "cSex"));
            out.addProperty("cBirthday", str(user, "cBirthday"));
            out.addProperty("cPrice", money(total(done)));
            out.addProperty("cCount", String.valueOf(done.size()));
            out.add("orderList", orders);
            return out;
        });

        // My orders, done (cOrderStatus=1) or not done (0), paged.
        s.route(API + "getAllOrderList", call -> {
            JsonObject me = employee(s, call);
            List<String> statuses = call.intParam("cOrderStatus", 0) == 1 ? DONE : NOT_DONE;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : myOrders(s, me)) {
                if (statuses.contains(str(o, "cOrderStatus"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("cOrderId", str(o, "cOrderId"));
                    row.addProperty("cOrderNumber", str(o, "cOrderCode"));
                    row.addProperty("cOrderAmount", money(num(o, "cOrderTotalPrice")));
                    row.addProperty("cName", customerName(s, str(o, "cCommonId")));
                    row.addProperty("cOrderTime", str(o, "cOrderTime"));
                    row.addProperty("cCustomerId", str(o, "cCommonId"));
                    rows.add(row);
                }
            }
            return call.page(rows);
        });

        s.route(API + "getOrderDetailInfoByIdOne", call -> {
            JsonObject o = myOrder(s, call);
            JsonObject user = s.find("users", "cCommonUserId", str(o, "cCommonId"));
            JsonObject out = new JsonObject();
            for (String key : new String[]{"cOrderCode", "cOrderTime", "cOrderStatus", "cShopName", "cShopAddress", "cBarberName", "cPaidType"}) {
                out.addProperty(key, str(o, key));
            }
            out.addProperty("cOrderTotalPrice", money(num(o, "cOrderTotalPrice")));
            out.addProperty("cOrderTotalSave", money(num(o, "cOrderTotalSave")));
            out.addProperty("cOrderOriginalPrice", money(num(o, "cOrderTotalPrice") + num(o, "cOrderTotalSave")));
            out.addProperty("cCustomerId", str(o, "cCommonId"));
            out.addProperty("cCustomerName", user == null ? "" : str(user, "cNickName"));
            out.addProperty("cPhotoPath", user == null ? "" : str(user, "cPhotoPath"));
            out.addProperty("cPhone", user == null ? str(o, "cPhone") : str(user, "cPhone"));
            return out;
        });

        s.route(API + "getOrderDetailInfoByIdTwo", call -> {
            JsonArray out = new JsonArray();
            JsonObject o = myOrder(s, call);
            if (o.has("itemPriceList")) {
                for (JsonElement e : o.getAsJsonArray("itemPriceList")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("cItemName", str(item, "cItemName"));
                    row.addProperty("cItemPrice", money(num(item, "cItemPrice")));
                    row.addProperty("cItemUnitPrice", money(num(item, "cItemUnitPrice")));
                    row.addProperty("cItemAmount", str(item, "cItemAmount"));
                    out.add(row);
                }
            }
            return out;
        });

        // The order's review, when the customer wrote one.
        s.route(API + "getOrderDetailInfoByIdThree", call -> {
            JsonObject o = myOrder(s, call);
            JsonObject out = new JsonObject();
            JsonObject review = s.find("evaluations", "cToaId", str(o, "cOrderId"));
            if (review != null) {
                out.add("orderEvaluationInfo", review);
            }
            return out;
        });

        // The service log of an order, or nothing yet.
        s.route(API + "getOrderJournal", call -> s.find("orderJournals", "cOrderId", str(myOrder(s, call), "cOrderId")));

        s.route(API + "addOrderJournal", call -> {
            JsonObject o = myOrder(s, call);
            if (call.param("cJournalDetail") == null || call.param("cJournalDetail").isEmpty()) {
                throw new StandInServer.Refusal(1, "请输入服务日志内容");
            }
            JsonObject log = s.find("orderJournals", "cOrderId", str(o, "cOrderId"));
            if (log == null) {
                log = new JsonObject();
                log.addProperty("cOrderId", str(o, "cOrderId"));
                s.table("orderJournals").add(log);
            }
            for (String key : new String[]{"cJournalDetail", "cFirstJournalImage", "cSecondJournalImage"}) {
                log.addProperty(key, call.param(key));
            }
            return "提交成功";
        });

        // The hours my shop works ("09:00-21:00" gives 9 to 20).
        s.route(API + "getShopTime", call -> {
            JsonObject shop = s.find("shops", "cShopId", str(employee(s, call), "cShopId"));
            String[] hours = str(shop, "cBusinessHours").split("-");
            JsonArray work = new JsonArray();
            for (int h = Integer.parseInt(hours[0].split(":")[0]); h < Integer.parseInt(hours[1].split(":")[0]); h++) {
                work.add(h);
            }
            JsonObject out = new JsonObject();
            out.add("workHours", work);
            return out;
        });

        // A leave request: the chosen hours ("yyyy-MM-dd HH") of one day.
        s.route(API + "addDaysOff", call -> {
            JsonObject me = employee(s, call);
            JsonArray times = call.body().has("cTime") ? call.body().getAsJsonArray("cTime") : new JsonArray();
            if (times.size() == 0) {
                throw new StandInServer.Refusal(1, "请选择请假时间");
            }
            String day = times.get(0).getAsString().split(" ")[0];
            StringBuilder hours = new StringBuilder();
            for (JsonElement t : times) {
                hours.append(hours.length() == 0 ? "" : ",").append(t.getAsString().split(" ")[1]).append(":00");
            }
            JsonObject leave = new JsonObject();
            leave.addProperty("cTsesId", s.newId());
            leave.addProperty("cEmployeeId", str(me, "cEmployeeId"));
            leave.addProperty("cEmployeeName", str(me, "cName"));
            leave.addProperty("cShopId", str(me, "cShopId"));
            leave.addProperty("cScheduleTime", day);
            leave.addProperty("cTime", day + " " + hours);
            leave.add("cTimes", times);
            leave.addProperty("cStatus", 0);
            s.table("leaves").add(leave);
            return "提交成功";
        });

        // My stylist profile, and its update (an empty photo list keeps the photos).
        s.route(API + "getBarberDetail", call -> {
            JsonObject me = employee(s, call);
            JsonObject shop = s.find("shops", "cShopId", str(me, "cShopId"));
            JsonObject terms = s.find("employeeTerms", "cEmployeeId", str(me, "cEmployeeId"));
            JsonObject out = new JsonObject();
            out.addProperty("cName", str(me, "cName"));
            out.addProperty("cPostName", str(me, "cPosition"));
            out.addProperty("cShopName", str(shop, "cShopName"));
            out.addProperty("cShopAddress", str(shop, "cShopAddress"));
            out.addProperty("cHiredate", str(terms, "cHiredate"));
            out.addProperty("cWorkStartDate", str(me, "cEmploymentStartDate"));
            out.addProperty("cPersonalIntroduction", str(me, "cPersonanIntroduction"));
            out.add("c05BarberDetailImage", me.has("c05BarberDetailImage") ? me.get("c05BarberDetailImage") : new JsonArray());
            return out;
        });

        s.route(API + "updateBarberDetailInfo", call -> {
            JsonObject me = employee(s, call);
            me.addProperty("cEmploymentStartDate", call.param("cWorkStartDate"));
            me.addProperty("cPersonanIntroduction", call.param("cPersonalIntroduction"));
            JsonArray paths = call.body().has("cPicPathArray") ? call.body().getAsJsonArray("cPicPathArray") : new JsonArray();
            if (paths.size() > 0) {
                JsonArray images = new JsonArray();
                for (JsonElement p : paths) {
                    JsonObject image = new JsonObject();
                    image.addProperty("cPicName", p.getAsString().substring(p.getAsString().lastIndexOf('/') + 1));
                    image.addProperty("cPicPath", p.getAsString());
                    images.add(image);
                }
                me.add("c05BarberDetailImage", images);
            }
            return "修改成功";
        });
    }

    /** The signed-in user's employee row, or a refusal. */
    static JsonObject employee(StandInServer s, StandInServer.Call call) {
        JsonObject me = s.find("employees", "cCommonId", str(call.requireUser(), "cCommonUserId"));
        if (me == null) {
            throw new StandInServer.Refusal(1, "您还不是门店员工");
        }
        return me;
    }

    private static List<JsonObject> myOrders(StandInServer s, JsonObject me) {
        return s.where("orders", "cBarberId", str(me, "cEmployeeId"));
    }

    /** The order named by cOrderId, when it is one of mine. */
    private static JsonObject myOrder(StandInServer s, StandInServer.Call call) {
        JsonObject me = employee(s, call);
        JsonObject o = s.find("orders", "cOrderId", call.param("cOrderId"));
        if (o == null || !str(o, "cBarberId").equals(str(me, "cEmployeeId"))) {
            throw new StandInServer.Refusal(1, "订单不存在");
        }
        return o;
    }

    private static List<JsonObject> doneOrders(StandInServer s, JsonObject me, String begin, String end) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : myOrders(s, me)) {
            String day = str(o, "cOrderTime");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (DONE.contains(str(o, "cOrderStatus"))
                    && (begin == null || begin.isEmpty() || day.compareTo(begin) >= 0)
                    && (end == null || end.isEmpty() || day.compareTo(end) <= 0)) {
                out.add(o);
            }
        }
        return out;
    }

    private static double rate(StandInServer s, JsonObject me) {
        JsonObject terms = s.find("employeeTerms", "cEmployeeId", str(me, "cEmployeeId"));
        return terms == null ? 0 : num(terms, "cCommissionRate");
    }

    private static String customerName(StandInServer s, String id) {
        JsonObject user = s.find("users", "cCommonUserId", id);
        return user == null ? "" : str(user, "cNickName");
    }

    private static String itemNames(JsonObject o) {
        StringBuilder names = new StringBuilder();
        if (o.has("itemPriceList")) {
            for (JsonElement e : o.getAsJsonArray("itemPriceList")) {
                names.append(names.length() == 0 ? "" : "+").append(str(e.getAsJsonObject(), "cItemName"));
            }
        }
        return names.toString();
    }

    private static double total(List<JsonObject> orders) {
        double sum = 0;
        for (JsonObject o : orders) {
            sum += num(o, "cOrderTotalPrice");
        }
        return sum;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static double num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsDouble();
    }
}
