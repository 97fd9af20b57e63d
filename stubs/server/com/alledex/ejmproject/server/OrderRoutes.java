package com.alledex.ejmproject.server;

/*
 * Table "orders": one row per booking, keys as the app's beans read them (OrderInfo, Order1, Order, PriceItem):
 *   cOrderId, cOrderCode (also served as cOrderNumber), cCreateDate (ms), cOrderTime ("yyyy-MM-dd HH:00"),
 *   cCommonId (customer's cCommonUserId, a number), cCustomerId (same id, a string), cCustomerName, cPhone (customer),
 *   cShopId, cShopName, cShopAddress, cShopPhone, cPhotoPath, cShopownerCommonId, cShopownerNickName, cShopownerPhoto,
 *   cBarberId (employee id, e.g. "31"), cBarberName,
 *   cOrderStatus (number: 8 待接单, 1 待消费, 10 待支付, 2 已结算, 3 已评价, 9 已回复, 4 已作废, 6 已取消, 7 已拒单),
 *   cOrderOriginalPrice, cOrderTotalPrice, cOrderTotalSave (numbers), cPaidType ("余额"/"微信"/"支付宝", set when paid),
 *   itemPriceList: [{cItemId, cItemName, cItemUnitPrice, cItemPrice, cItemAmount}],
 *   review (once reviewed): cAppraiseInfo, cSkillScore, cAttitudeScore, cEnvironmentScore, cAppraiseTime, cImageArray [paths].
 */
/** The stand-in server's paths for one part of the app (see each route). */
class OrderRoutes {

    static void register(final StandInServer s) {
    }
}
