/*
 * Registers each catalog path on the given server as a handler, after loading seed-shop.json.
 * Handlers look rows up with where and find and return reshaped copies, with paging done by the
 * call. Shop ratings, stylist ratings and booking counts come from the shared helpers shopItems,
 * reviews, score and orderCount. reviews merges "evaluations" rows with reviewed orders that have
 * no evaluation row of the same id, so each review is counted once. An unknown shop, stylist,
 * brand, ad or news id ends the call with a Refusal, and "favourites" is the only table these
 * handlers change.
 */
package com.alledex.ejmproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in server's catalog paths: search, hot labels and hairstyles, shops near a point,
 * brands and their shops and news, a shop's page (info, pictures, stylists, reviews, news, price
 * list), a stylist's page (profile, works, services, scores, reviews), favourites, and the ad
 * lists and details. Distances are in metres from the point the app sends.
 *
 * Tables: read "brands", "shops", "employees", "services", "hairstyles", "tags" (seed-catalog.json),
 * "users", "orders" (a reviewed order is one of the shop's and stylist's reviews), "banners" and
 * "ads"/"adTypes" (shared with HomeRoutes: an ad row may add advertisementSubTitle, details
 * [{advertisementPic, advertisementDes, advertisementVideo}], shopIds and url); read and written
 * "favourites" (cCommonUserId, cCollectionObjectId, cCollectionObjectType 1 shop, 2 stylist,
 * 3 hairstyle); seed-shop.json also holds "hotLabels", "evaluations" (keys as StaffRoutes reads
 * them: cToaId, cShopId, cBarberId, cSkillScore, cAttitudeScore, cEnvironmentScore, ...),
 * "shopNews", "brandNews", "shopPictures" and "works".
 */
class CatalogRoutes {

    static void register(final StandInServer s) {
        s.seed("seed-shop.json");

        // ---- search, hot labels, hairstyles ----

        s.route("C01AppHomePageController/getHotLabel", call -> s.table("hotLabels"));

        s.route("C01AppHomePageController/getAllHairstyleHotLabel", call -> s.table("tags"));

        s.route("C01AppHomePageController/getSearchResult", call -> {
            String word = call.param("keyWord");
            JsonArray out = new JsonArray();
            if (word == null || word.trim().isEmpty()) {
                return out;
            }
            for (JsonObject b : s.where("brands", null, null)) {
                if (str(b, "cBrandName").contains(word)) {
                    out.add(result("1", str(b, "cTsbiId"), str(b, "cBrandName"), str(b, "cBrandPic"), null, null));
                }
            }
            for (JsonObject shop : s.where("shops", null, null)) {
                if (str(shop, "cShopName").contains(word)) {
                    out.add(result("2", str(shop, "cShopId"), str(shop, "cShopName"), str(shop, "cPicPath"), null, null));
                }
            }
            for (JsonObject e : s.where("employees", null, null)) {
                if (str(e, "cName").contains(word)) {
                    out.add(result("3", str(e, "cEmployeeId"), str(e, "cName"), str(e, "cPhotoPath"),
                            str(e, "cEmployeeId"), str(e, "cShopId")));
                }
            }
            for (JsonObject h : s.where("hairstyles", null, null)) {
                JsonObject tag = s.find("tags", "cTsslId", str(h, "cLabelId"));
                if (str(h, "cPicName").contains(word) || (tag != null && str(tag, "cLabelName").equals(word))) {
                    out.add(result("4", str(h, "cTshlId"), str(h, "cPicName"), str(h, "cPicPath"), null, null));
                }
            }
            return out;
        });

        s.route("C01AppHomePageController/getHairStyleListByHotSearch", call -> {
            JsonObject tag = call.param("cLabelName") == null ? null : s.find("tags", "cLabelName", call.param("cLabelName"));
            String size = call.param("cHairSize");
            String sex = call.param("cHairSex");
            JsonObject user = call.user();
            JsonArray out = new JsonArray();
            for (JsonObject h : s.where("hairstyles", null, null)) {
                if ((call.param("cLabelName") != null && (tag == null || !str(tag, "cTsslId").equals(str(h, "cLabelId"))))
                        || (size != null && !size.equals(str(h, "cHairLength")))
                        || (sex != null && !sex.equals(str(h, "cHairSex")))) {
                    continue;
                }
                JsonObject row = h.deepCopy();
                row.addProperty("isCollected", favourite(s, user, str(h, "cTshlId"), 3) != null ? 1 : 0);
                out.add(row);
            }
            return out;
        });

        // ---- shops near a point ----

        s.route("C03AppShopController/getNearByShopList", call -> {
            double lng = call.param("cLongitude") == null ? 0 : Double.parseDouble(call.param("cLongitude"));
            double lat = call.param("cLatitude") == null ? 0 : Double.parseDouble(call.param("cLatitude"));
            double within = call.param("cDistance") == null ? Double.MAX_VALUE : Double.parseDouble(call.param("cDistance"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject shop : shopItems(s, s.where("shops", null, null), lng, lat)) {
                if (shop.get("distance").getAsDouble() <= within) {
                    list.add(shop);
                }
            }
            // sortFlag: 1 nearest first, 2 best rated first, 3 lowest price first
            int sort = call.intParam("sortFlag", 1);
            list.sort(sort == 2 ? Comparator.comparingDouble((JsonObject o) -> -o.get("scoreStars").getAsDouble())
                    : sort == 3 ? Comparator.comparingDouble((JsonObject o) -> o.get("cOrderPrice").getAsDouble())
                    : Comparator.comparingDouble((JsonObject o) -> o.get("distance").getAsDouble()));
            return call.page(list);
        });

        s.route("C03AppShopController/getShopsAround", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject shop : shopItems(s, s.where("shops", null, null),
                    Double.parseDouble(call.param("lng")), Double.parseDouble(call.param("lat")))) {
                if (shop.get("distance").getAsDouble() <= AROUND) {
                    list.add(shop);
                }
            }
            return StandInServer.array(list);
        });

        // ---- brands ----

        s.route("C02AppBrandController/getAllBrandList", call -> {
            double lng = doubleParam(call, "cLongitude");
            double lat = doubleParam(call, "cLatitude");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : s.where("brands", null, null)) {
                JsonObject row = b.deepCopy();
                double nearest = Double.MAX_VALUE;
                for (JsonObject shop : shopItems(s, s.where("shops", "cBrandId", str(b, "cTsbiId")), lng, lat)) {
                    nearest = Math.min(nearest, shop.get("distance").getAsDouble());
                }
                row.addProperty("distance", nearest);
                list.add(row);
            }
            list.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            return call.page(list);
        });

        s.route("C02AppBrandController/getBrandDetailById", call -> brand(s, call.param("cTsbiId")));

        s.route("C02AppBrandController/getAllShopListById", call -> {
            brand(s, call.param("cBrandId"));
            return call.page(shopItems(s, s.where("shops", "cBrandId", call.param("cBrandId")),
                    doubleParam(call, "cLongitude"), doubleParam(call, "cLatitude")));
        });

        s.route("C02AppBrandController/getBrandNewsList", call -> {
            brand(s, call.param("cBrandId"));
            return call.page(s.where("brandNews", "cBrandId", call.param("cBrandId")));
        });

        s.route("C02AppBrandController/getBrandNewsDetail", call -> newsPage(s, "brandNews", call.param("cTcpId")));

        // ---- a shop's page ----

        s.route("C03AppShopController/getShopQrCodeAddressWorkTime", call -> {
            JsonObject shop = shop(s, call.param("cShopId"));
            String[] hours = str(shop, "cBusinessHours").split("-");
            JsonObject info = new JsonObject();
            info.add("cShopPhone", shop.get("cShopPhone"));
            info.addProperty("cQrCode", "qrcode/" + str(shop, "cShopId") + ".png");
            info.add("cAddress", shop.get("cShopAddress"));
            info.addProperty("cBegin", hours[0]);
            info.addProperty("cEnd", hours.length > 1 ? hours[1] : "");
            info.add("cBrandId", shop.get("cBrandId"));
            info.add("cShopLongitude", shop.get("cShopLongitude"));
            info.add("cShopLatitude", shop.get("cShopLatitude"));
            return info;
        });

        s.route("C03AppShopController/getShopIntroductionForShop", call ->
                StandInServer.array(s.where("shopPictures", "cShopId", shop(s, call.param("cShopId")).get("cShopId").getAsString())));

        s.route("C03AppShopController/getShopIntroduction", call ->
                StandInServer.array(s.where("shopPictures", "cShopId", shop(s, call.param("cShopId")).get("cShopId").getAsString())));

        s.route("C03AppShopController/getShopTotalOrder", call -> {
            JsonObject shop = shop(s, call.param("cShopId"));
            JsonObject head = new JsonObject();
            head.addProperty("OrderTotal", orderCount(s, str(shop, "cShopId")));
            head.add("PicList", new JsonArray());
            head.add("Score", score(reviews(s, "cShopId", str(shop, "cShopId"))));
            return head;
        });

        s.route("C03AppShopController/getShopScore", call ->
                score(reviews(s, "cShopId", str(shop(s, call.param("cShopId")), "cShopId"))));

        s.route("C03AppShopController/getShopEvaluationList", call ->
                call.page(reviews(s, "cShopId", str(shop(s, call.param("cShopId")), "cShopId"))));

        s.route("C03AppShopController/getShopBarberList", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : s.where("employees", "cShopId", str(shop(s, call.param("cShopId")), "cShopId"))) {
                JsonObject a = new JsonObject();
                a.add("cEmployeeId", e.get("cEmployeeId"));
                a.add("cName", e.get("cName"));
                a.add("cPostName", e.get("cPosition"));
                a.add("cPhotoPath", e.get("cPhotoPath"));
                out.add(a);
            }
            return out;
        });

        s.route("C03AppShopController/getShopNewsList", call ->
                call.page(s.where("shopNews", "cShopId", str(shop(s, call.param("cShopId")), "cShopId"))));

        s.route("C03AppShopController/getShopNewsDetail", call -> newsPage(s, "shopNews", call.param("cTcpId")));

        // The shop's price list, by the levels of its stylists.
        s.route("C03AppShopController/getShopServiceList", call -> {
            String shopId = str(shop(s, call.param("cShopId")), "cShopId");
            List<String> levels = new ArrayList<>();
            for (JsonObject e : s.where("employees", "cShopId", shopId)) {
                if (!levels.contains(str(e, "cPosition"))) {
                    levels.add(str(e, "cPosition"));
                }
            }
            JsonArray out = new JsonArray();
            for (String level : levels) {
                JsonArray prices = new JsonArray();
                for (JsonObject item : s.where("services", "cShopId", shopId)) {
                    JsonObject p = item.deepCopy();
                    p.add("cTssiId", item.get("cId"));
                    p.addProperty("cPostName", level);
                    prices.add(p);
                }
                JsonObject type = new JsonObject();
                type.addProperty("barberLevel", level);
                type.add("priceList", prices);
                out.add(type);
            }
            return out;
        });

        // ---- a stylist's page ----

        s.route("C04AppBarberController/getBarberInfo", call -> {
            JsonObject e = employee(s, call.param("cUserId"));
            JsonObject shop = s.find("shops", "cShopId", str(e, "cShopId"));
            JsonObject owner = shop == null ? null : s.find("users", "cCommonUserId", str(shop, "cOwnerId"));
            JsonObject d = new JsonObject();
            for (String key : new String[]{"cName", "cEmployeePhone", "cPhotoPath", "cPersonanIntroduction",
                    "cEmploymentStartDate", "cEmploymentWorkingYears", "orderTotal"}) {
                d.add(key, e.get(key));
            }
            d.add("cCommonId", e.get("cCommonId"));
            if (shop != null) {
                d.add("cAddress", shop.get("cShopAddress"));
                d.add("cShopPhone", shop.get("cShopPhone"));
                d.add("cShopLongitude", shop.get("cShopLongitude"));
                d.add("cShopLatitude", shop.get("cShopLatitude"));
                d.add("cShopownerCommonId", shop.get("cOwnerId"));
            }
            if (owner != null) {
                d.add("cShopownerNickName", owner.get("cNickName"));
                d.add("cShopownerPhoto", owner.get("cPhotoPath"));
            }
            return d;
        });

        s.route("C04AppBarberController/getBarberServiceList", call -> {
            String shopId = call.param("cShopId") != null ? call.param("cShopId")
                    : str(employee(s, call.param("cEmployeeId")), "cShopId");
            employee(s, call.param("cEmployeeId"));
            return StandInServer.array(s.where("services", "cShopId", shopId));
        });

        s.route("C04AppBarberController/getBarberAchievement", call ->
                StandInServer.array(s.where("works", "cEmployeeId", str(employee(s, call.param("cEmployeeId")), "cEmployeeId"))));

        s.route("C04AppBarberController/getBarberScore", call ->
                score(reviews(s, "cBarberId", str(employee(s, call.param("cBarberId")), "cEmployeeId"))));

        s.route("C04AppBarberController/getBarberEvaluationPoint", call -> {
            List<JsonObject> all = reviews(s, "cBarberId", str(employee(s, call.param("cBarberId")), "cEmployeeId"));
            int[] counts = new int[4];
            for (JsonObject r : all) {
                counts[r.get("evaluationFlag").getAsInt()]++;
            }
            JsonObject c = new JsonObject();
            c.addProperty("total", all.size());
            c.addProperty("high", counts[1]);
            c.addProperty("middle", counts[2]);
            c.addProperty("low", counts[3]);
            return c;
        });

        // evaluationFlag: 0 all, 1 satisfied, 2 so-so, 3 unsatisfied; picOnly 1: only those with pictures
        s.route("C04AppBarberController/getBarberEvaluationList", call -> {
            int flag = call.intParam("evaluationFlag", 0);
            boolean picOnly = call.intParam("picOnly", 0) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : reviews(s, "cBarberId", str(employee(s, call.param("cBarberId")), "cEmployeeId"))) {
                if ((flag == 0 || r.get("evaluationFlag").getAsInt() == flag)
                        && (!picOnly || r.getAsJsonArray("EvaluationImageList").size() > 0)) {
                    list.add(r);
                }
            }
            return call.page(list);
        });

        // ---- favourites (type 1 shop, 2 stylist, 3 hairstyle) ----

        s.route("api/C03AppShopControllerApi/isCollected", call -> {
            String id = call.param("cCollectionObjectId");
            for (JsonObject f : s.where("favourites", "cCommonUserId", str(call.requireUser(), "cCommonUserId"))) {
                if (str(f, "cCollectionObjectId").equals(id)) {
                    return "1";
                }
            }
            throw new StandInServer.Refusal(1, "未收藏");
        });

        s.route("api/C03AppShopControllerApi/addToFavourite", call -> {
            JsonObject user = call.requireUser();
            String id = call.param("cCollectionObjectId");
            int type = call.intParam("cCollectionObjectType", 0);
            if (favourite(s, user, id, type) != null) {
                throw new StandInServer.Refusal(1, "已收藏");
            }
            JsonObject f = new JsonObject();
            f.add("cCommonUserId", user.get("cCommonUserId"));
            f.addProperty("cCollectionObjectId", id);
            f.addProperty("cCollectionObjectType", type);
            s.table("favourites").add(f);
            return null;
        });

        s.route("api/C03AppShopControllerApi/removeFromFavourite", call -> {
            JsonObject user = call.requireUser();
            String id = call.param("cCollectionObjectId");
            for (JsonObject f : s.where("favourites", "cCommonUserId", str(user, "cCommonUserId"))) {
                if (str(f, "cCollectionObjectId").equals(id)) {
                    s.table("favourites").remove(f);
                    return null;
                }
            }
            throw new StandInServer.Refusal(1, "未收藏");
        });

        s.route("api/C05AppMyPageController/getMyFavoriteList", call -> {
            JsonObject user = call.requireUser();
            int type = call.intParam("cCollectionObjectType", 1);
            double lng = doubleParam(call, "cLongitude");
            double lat = doubleParam(call, "cLatitude");
            JsonArray out = new JsonArray();
            for (JsonObject f : s.where("favourites", "cCommonUserId", str(user, "cCommonUserId"))) {
                if (f.get("cCollectionObjectType").getAsInt() != type) {
                    continue;
                }
                String id = str(f, "cCollectionObjectId");
                JsonObject row;
                if (type == 1) {
                    JsonObject shop = s.find("shops", "cShopId", id);
                    if (shop == null) {
                        continue;
                    }
                    List<JsonObject> one = new ArrayList<>();
                    one.add(shop);
                    row = shopItems(s, one, lng, lat).get(0);
                } else if (type == 2) {
                    JsonObject e = s.find("employees", "cEmployeeId", id);
                    if (e == null) {
                        continue;
                    }
                    row = new JsonObject();
                    row.add("cName", e.get("cName"));
                    row.add("cPhotoPath", e.get("cPhotoPath"));
                    row.add("cShopId", e.get("cShopId"));
                    row.add("orderTotal", e.get("orderTotal"));
                    row.add("scoreStars", score(reviews(s, "cBarberId", id)).get("total"));
                    List<JsonObject> items = s.where("services", "cShopId", str(e, "cShopId"));
                    if (!items.isEmpty()) {
                        row.add("cItemName", items.get(0).get("cItemName"));
                        row.add("cOrderPrice", items.get(0).get("cOrderPrice"));
                        row.add("cCounterPrice", items.get(0).get("cCounterPrice"));
                    }
                    int count = 0;
                    for (JsonElement other : s.table("favourites")) {
                        count += str(other.getAsJsonObject(), "cCollectionObjectId").equals(id) ? 1 : 0;
                    }
                    row.addProperty("collectedCount", count);
                } else {
                    JsonObject h = s.find("hairstyles", "cTshlId", id);
                    if (h == null) {
                        continue;
                    }
                    row = new JsonObject();
                    row.add("cPicName", h.get("cPicName"));
                    row.add("cPicPath", h.get("cPicPath"));
                    row.add("cPicDesc", h.get("cPicName"));
                }
                row.addProperty("collectionId", id);
                row.addProperty("collected", true);
                out.add(row);
            }
            return out;
        });

        // ---- ads ----

        s.route("C01AppHomePageController/getHomePageADListByTypeId", call ->
                call.page(s.where("ads", "typeClassId", call.param("typeClassId"))));

        // A web-page ad answers its address; any other its sub-title, text and detail entries
        // (without entries of its own, its picture and text).
        s.route("C01AppHomePageController/getAdvertisementDetail", call -> {
            JsonObject ad = advertisement(s, call.param("cTitleId"));
            if ("1".equals(str(ad, "isUrl"))) {
                return ad.has("url") ? str(ad, "url") : "http://www.salon-app.example/ad/" + str(ad, "advertisementId") + ".html";
            }
            JsonArray details = ad.has("details") ? ad.getAsJsonArray("details") : new JsonArray();
            if (details.size() == 0) {
                JsonObject own = new JsonObject();
                own.add("advertisementPic", ad.get("advertisementPic"));
                own.add("advertisementDes", ad.get("advertisementDes"));
                details.add(own);
            }
            JsonObject d = new JsonObject();
            d.addProperty("advertisementSubTitle", ad.has("advertisementSubTitle") ? str(ad, "advertisementSubTitle") : str(ad, "advertisementTitle"));
            d.add("advertisementDes", ad.get("advertisementDes"));
            d.add("c01AppSubPageADDetail", details);
            return d;
        });

        // A home banner that is a web page: its address.
        s.route("C01AppHomePageController/getHomePageDetail", call -> {
            JsonObject banner = advertisement(s, call.param("cTcpId"));
            return banner.has("url") ? str(banner, "url") : "http://www.salon-app.example/ad/" + str(banner, "advertisementId") + ".html";
        });

        // The ad's shops (shopIds, or the shop it is about), nearest first.
        s.route("C01AppHomePageController/getAdvertisementDetailShopList", call -> {
            JsonObject ad = advertisement(s, call.param("cTcpId"));
            JsonArray ids = ad.has("shopIds") ? ad.getAsJsonArray("shopIds") : new JsonArray();
            if (!ad.has("shopIds") && "1".equals(str(ad, "cSubjectType"))) {
                ids.add(str(ad, "cSubjectId"));
            }
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject shop = s.find("shops", "cShopId", id.getAsString());
                if (shop != null) {
                    shops.add(shop);
                }
            }
            List<JsonObject> list = shopItems(s, shops, doubleParam(call, "cLongitude"), doubleParam(call, "cLatitude"));
            list.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            return StandInServer.array(list);
        });
    }

    /** How far (in metres) "shops around a point" reaches. */
    static final double AROUND = 10000;

    /** Shops as the app's ShopItem: rated from their reviews as their page is, their bookings, their distance in metres from (lng, lat). */
    static List<JsonObject> shopItems(StandInServer s, List<JsonObject> shops, double lng, double lat) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : shops) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"cTsId", "cShopName", "cShopAddress", "cShopLongitude", "cShopLatitude",
                    "cPicPath", "cVipFlag", "cOrderPrice", "cItemName"}) {
                item.add(key, shop.get(key));
            }
            item.add("scoreStars", score(reviews(s, "cShopId", str(shop, "cShopId"))).get("total"));
            item.addProperty("orderCount", orderCount(s, str(shop, "cShopId")));
            item.addProperty("distance", Math.round(distance(lat, lng,
                    shop.get("cShopLatitude").getAsDouble(), shop.get("cShopLongitude").getAsDouble())));
            out.add(item);
        }
        return out;
    }

    /** How many bookings the shop has taken: its orders, less those voided, cancelled or refused (4, 6, 7). */
    static int orderCount(StandInServer s, String shopId) {
        int n = 0;
        for (JsonObject o : s.where("orders", "cShopId", shopId)) {
            n += Arrays.asList(4, 6, 7).contains(o.get("cOrderStatus").getAsInt()) ? 0 : 1;
        }
        return n;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The mean of each point over these reviews, one decimal ("total": the mean of the three). */
    static JsonObject score(List<JsonObject> reviews) {
        JsonObject score = new JsonObject();
        double sum = 0;
        for (String key : new String[]{"SkillPoint", "EnvironmentPoint", "AttitudePoint"}) {
            double total = 0;
            for (JsonObject r : reviews) {
                total += r.get(key).getAsDouble();
            }
            double mean = reviews.isEmpty() ? 0 : total / reviews.size();
            sum += mean;
            score.addProperty(key, String.format(Locale.US, "%.1f", mean));
        }
        score.addProperty("total", String.format(Locale.US, "%.1f", sum / 3));
        return score;
    }

    /**
     * The reviews of a shop or a stylist (key cShopId or cBarberId), newest last, as the app's
     * ShopComment with their three points: the "evaluations" rows and the orders reviewed through
     * the app. evaluationFlag: 1 satisfied (mean of the points 4.5 or more), 2 so-so (3 or more),
     * 3 unsatisfied.
     */
    static List<JsonObject> reviews(StandInServer s, String key, String id) {
        List<JsonObject> rows = new ArrayList<>(s.where("evaluations", key, id));
        for (JsonObject o : s.where("orders", key, id)) {
            if (o.has("cAppraiseInfo") && !o.get("cAppraiseInfo").isJsonNull()
                    && s.find("evaluations", "cToaId", str(o, "cOrderId")) == null) {
                rows.add(o);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject user = s.find("users", "cCommonUserId", str(r, "cCommonId"));
            JsonObject c = new JsonObject();
            c.addProperty("cToaId", r.has("cToaId") ? str(r, "cToaId") : str(r, "cOrderId"));
            c.addProperty("cName", r.has("cCommentName") ? str(r, "cCommentName") : user == null ? "" : str(user, "cNickName"));
            c.addProperty("cPhotoPath", r.has("cPhotoPath") ? str(r, "cPhotoPath") : user == null ? "" : str(user, "cPhotoPath"));
            String time = str(r, "cAppraiseTime");
            c.addProperty("cAppraiseTime", time.matches("\\d{10,}")
                    ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new java.util.Date(Long.parseLong(time))) : time);
            c.add("cAppraiseInfo", r.get("cAppraiseInfo"));
            c.add("cReply", r.get("cReply"));
            c.addProperty("cShowFlag", 1);
            JsonArray images = new JsonArray();
            for (String list : new String[]{"EvaluationImageList", "orderEvaluationImage"}) {
                if (r.has(list) && r.get(list).isJsonArray()) {
                    images.addAll(r.getAsJsonArray(list));
                }
            }
            if (r.has("cImageArray") && r.get("cImageArray").isJsonArray()) {
                for (JsonElement path : r.getAsJsonArray("cImageArray")) {
                    JsonObject image = new JsonObject();
                    image.add("cImagePath", path);
                    images.add(image);
                }
            }
            c.add("EvaluationImageList", images);
            double skill = r.get("cSkillScore").getAsDouble();
            double attitude = r.get("cAttitudeScore").getAsDouble();
            double environment = r.get("cEnvironmentScore").getAsDouble();
            c.addProperty("SkillPoint", skill);
            c.addProperty("AttitudePoint", attitude);
            c.addProperty("EnvironmentPoint", environment);
            double mean = (skill + attitude + environment) / 3;
            c.addProperty("evaluationFlag", mean >= 4.5 ? 1 : mean >= 3 ? 2 : 3);
            out.add(c);
        }
        return out;
    }

    static JsonObject shop(StandInServer s, String id) {
        JsonObject shop = id == null ? null : s.find("shops", "cShopId", id);
        if (shop == null) {
            throw new StandInServer.Refusal(1, "店铺不存在");
        }
        return shop;
    }

    static JsonObject employee(StandInServer s, String id) {
        JsonObject e = id == null ? null : s.find("employees", "cEmployeeId", id);
        if (e == null) {
            throw new StandInServer.Refusal(1, "艺人不存在");
        }
        return e;
    }

    static JsonObject brand(StandInServer s, String id) {
        JsonObject b = id == null ? null : s.find("brands", "cTsbiId", id);
        if (b == null) {
            throw new StandInServer.Refusal(1, "品牌不存在");
        }
        return b;
    }

    /** An ad, or a home banner (by its cTcpId): both open the same detail page. */
    private static JsonObject advertisement(StandInServer s, String id) {
        JsonObject ad = id == null ? null : s.find("ads", "advertisementId", id);
        if (ad == null && id != null && s.find("banners", "cTcpId", id) != null) {
            JsonObject banner = s.find("banners", "cTcpId", id);
            ad = banner.deepCopy();
            ad.addProperty("advertisementId", id);
            ad.add("advertisementPic", banner.get("cPicPath"));
        }
        if (ad == null) {
            throw new StandInServer.Refusal(1, "广告不存在");
        }
        return ad;
    }

    private static JsonObject newsPage(StandInServer s, String table, String id) {
        JsonObject news = id == null ? null : s.find(table, "cTcpId", id);
        if (news == null) {
            throw new StandInServer.Refusal(1, "动态不存在");
        }
        JsonObject page = new JsonObject();
        page.add("advertisementTitle", news.get("cTitle"));
        page.add("advertisementSubTitle", news.get("advertisementSubTitle"));
        page.add("c01AppSubPageADDetail", news.get("details"));
        return page;
    }

    private static JsonObject favourite(StandInServer s, JsonObject user, String id, int type) {
        if (user == null) {
            return null;
        }
        for (JsonObject f : s.where("favourites", "cCommonUserId", str(user, "cCommonUserId"))) {
            if (str(f, "cCollectionObjectId").equals(id) && f.get("cCollectionObjectType").getAsInt() == type) {
                return f;
            }
        }
        return null;
    }

    private static JsonObject result(String type, String id, String name, String pic, String employeeId, String shopId) {
        JsonObject r = new JsonObject();
        r.addProperty("cType", type);
        r.addProperty("cId", id);
        r.addProperty("cName", name);
        r.addProperty("cPicPath", pic);
        r.addProperty("cEmployeeId", employeeId);
        r.addProperty("cShopId", shopId);
        return r;
    }

    private static double doubleParam(StandInServer.Call call, String name) {
        String v = call.param(name);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
