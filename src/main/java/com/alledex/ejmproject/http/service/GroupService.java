/*
 * Declares the Retrofit endpoints for group buying. These list activities for a brand or shop,
 * page through groups and applicable shops, read a group's detail and status, start or join a
 * group, list tickets, fetch a ticket code and request a refund. Paging here uses page and size
 * and decodes into PageInfo, not the currPage/pageSize PageBean style of the other services.
 * newGroup and joinGroup are each declared twice, with the same path and the same NewGroupParams
 * body. The WeChat variants decode the data as a Map<String, String> and the Alipay variants as a
 * String, so the caller must use the variant that matches the payment it requested.
 */
package com.alledex.ejmproject.http.service;

import com.alledex.ejmproject.bean.common.PageInfo;
import com.alledex.ejmproject.bean.group.ActivityTabItem;
import com.alledex.ejmproject.bean.group.GroupDetail;
import com.alledex.ejmproject.bean.group.GroupItem;
import com.alledex.ejmproject.bean.group.NewGroupParams;
import com.alledex.ejmproject.bean.group.TicketParams;
import com.alledex.ejmproject.bean.grouppurchase.GroupTicket;
import com.alledex.ejmproject.bean.shop.ShopItem;
import com.alledex.ejmproject.entity.ResultMsg;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getNewGroupDetail takes a primitive int payType, so that key is always sent. The boxed Integer
 * and Double parameters elsewhere may be null, and are then left out of the query. getShops names
 * its coordinates lat and lng, not the cLatitude/cLongitude keys used by other services.
 */
public interface GroupService {

    // 获取活动列表
    @GET("C06AppGroupController/activities")
    Observable<ResultMsg<List<ActivityTabItem>>> getGroupActivities(@Query("brandId") String brandID,
                                                                    @Query("shopId") String shopID);

    // 获取拼团列表
    @GET("C06AppGroupController/groups")
    Observable<ResultMsg<PageInfo<GroupItem>>> getGroups(@Query("activityId") String activityID, @Query("page") Integer page,
                                                         @Query("size") Integer size);

    // 获取拼团详情
    @GET("C06AppGroupController/groupDetail")
    Observable<ResultMsg<GroupDetail>> getGroupDetail(@Query("groupId") String groupID);

    // 拼团时获取适用门店
    @GET("C06AppGroupController/shops")
    Observable<ResultMsg<PageInfo<ShopItem>>> getShops(@Query("activityId") String activityID, @Query("page") Integer page,
                                                      @Query("size") Integer size, @Query("lat") Double lat,
                                                      @Query("lng") Double lng);

    // 判断拼团的状态
    @GET("C06AppGroupController/jumpNewPage")
    Observable<ResultMsg<String>> getTicketStatus(@Query("groupId") String groupID);

    // 根据支付信息获取新拼团详情
    @GET("api/C06GroupApiController/getNewGroupId")
    Observable<ResultMsg<GroupDetail>> getNewGroupDetail(@Query("payType") int payType, @Query("payCode") String payCode);

    // 获取拼团券列表
    @GET("api/C06GroupApiController/tickets")
    Observable<ResultMsg<List<GroupTicket>>> getGroupTickets();

    // 使用二维码
    @GET("api/C06GroupApiController/code")
    Observable<ResultMsg<String>> getCode(@Query("ticketId") String id );

    // 发起拼团
    @POST("api/C06GroupApiController/newGroup")
    Observable<ResultMsg<Map<String, String>>> wechatNewGroup(@Body NewGroupParams data);

    // 参与拼团
    @POST("api/C06GroupApiController/joinGroup")
    Observable<ResultMsg<Map<String, String>>> wechatJoinGroup(@Body NewGroupParams data);

    // 发起拼团
    @POST("api/C06GroupApiController/newGroup")
    Observable<ResultMsg<String>> alipayNewGroup(@Body NewGroupParams data);

    // 参与拼团
    @POST("api/C06GroupApiController/joinGroup")
    Observable<ResultMsg<String>> alipayJoinGroup(@Body NewGroupParams data);

    // 退票
    @POST("api/C06GroupApiController/refund")
    Observable<ResultMsg<String>> refund(@Body TicketParams data);

}
