/*
 * Declares the Retrofit endpoints for shop and barber pages: shop info, nearby and sorted shop
 * lists, services, barbers, news, ratings, evaluations, appointment times, booking and favourites.
 * Each method maps to one relative GET or POST path, resolved against the base URL of whatever
 * Retrofit instance creates the interface. Every call returns an RxJava Observable wrapping a
 * ResultMsg, and the request only runs once that Observable is subscribed. Paged lists take
 * currPage and pageSize and come back as PageBean; a null Integer or String passed to a Query
 * parameter is left out of the URL by Retrofit rather than sent empty.
 */
package com.alledex.ejmproject.http.service;

import com.alledex.ejmproject.bean.PriceListInfo;
import com.alledex.ejmproject.bean.ShopIntroductionInfo;
import com.alledex.ejmproject.bean.barber.AppointmentParams;
import com.alledex.ejmproject.bean.barber.AppointmentTime;
import com.alledex.ejmproject.bean.barber.BarberAchievement;
import com.alledex.ejmproject.bean.barber.BarberDetail;
import com.alledex.ejmproject.bean.barber.CommentCount;
import com.alledex.ejmproject.bean.barber.ServiceProject;
import com.alledex.ejmproject.bean.brand.NewsPage;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.shop.Artist;
import com.alledex.ejmproject.bean.shop.Favourite;
import com.alledex.ejmproject.bean.shop.HeadInfo;
import com.alledex.ejmproject.bean.shop.ShopComment;
import com.alledex.ejmproject.bean.shop.ShopInfo;
import com.alledex.ejmproject.bean.shop.ShopItem;
import com.alledex.ejmproject.bean.shop.ShopNews;
import com.alledex.ejmproject.bean.shop.ShopPriceType;
import com.alledex.ejmproject.bean.shop.ShopRate;
import com.alledex.ejmproject.bean.shop.UnFavourite;
import com.alledex.ejmproject.entity.ResultMsg;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 商家
 */
public interface ShopService {

    /**
     * 获取商家的信息
     * @param shopId
     * @return
     */
    @GET("C03AppShopController/getShopQrCodeAddressWorkTime")
    Observable<ResultMsg<ShopInfo>> getShopInfo(@Query("cShopId") String shopId);

    /**
     * 获取理发师主页
     * @param userId
     * @return
     */
    @GET("C04AppBarberController/getBarberInfo")
    Observable<ResultMsg<BarberDetail>> getBarberInfo(@Query("cUserId") String userId);

    /**
     * 获取附近的美发商家
     * @param longitude 经度
     * @param latitude 维度
     * @return
     */
    @GET("C03AppShopController/getShopsAround")
    Observable<ResultMsg<List<ShopItem>>> getShopsAround(@Query("lng") Double longitude,
                                                         @Query("lat")Double latitude);

    /**
     * 找发型找理发师-找美发商家（一天）
     * @param cDistance 距离
     * @param type 推荐与排序，1是距离最近、2是评分最高、3是价格最低
     * @param cLongitude 经度
     * @param cLatitude 纬度
     * @param currPage 当前页数
     * @param pageSize 页面大小
     * @return
     */
    @GET("C03AppShopController/getNearByShopList")
    Observable<ResultMsg<PageBean<ShopItem>>> foundShopList(@Query("cDistance") Float cDistance,
                                                            @Query("sortFlag") Integer type,
                                                            @Query("cLongitude") Double cLongitude,
                                                            @Query("cLatitude") Double cLatitude,
                                                            @Query("currPage") Integer currPage,
                                                            @Query("pageSize") Integer pageSize);


    /**
     * Returns the same ShopIntroductionInfo list type as getShopIntroductions below, but calls
     * getShopIntroductionForShop instead of getShopIntroduction, so the two can return different
     * content for the same cShopId.
     */
    @GET("C03AppShopController/getShopIntroductionForShop")
    Observable<ResultMsg<List<ShopIntroductionInfo>>> getShopBanner(@Query("cShopId") String id);

    /**
     * Loads the shop's service price list by cShopId; the entries come back grouped as
     * ShopPriceType objects rather than as a flat list of prices.
     */
    @GET("C03AppShopController/getShopServiceList")
    Observable<ResultMsg<List<ShopPriceType>>> getShopPriceList(@Query("cShopId") String id);

    /**
     * Lists the barbers working at one shop, keyed only by cShopId and returned as Artist objects.
     */
    @GET("C03AppShopController/getShopBarberList")
    Observable<ResultMsg<List<Artist>>> getShopArtists(@Query("cShopId") String id);

    /**
     * Needs both the shop id and the employee id, the same two query keys that
     * getBarberServiceList and getBarberServices send, but it calls getBarberMainService and
     * yields ServiceProject items.
     */
    @GET("C04AppBarberController/getBarberMainService")
    Observable<ResultMsg<List<ServiceProject>>> getBarberMainService(@Query("cShopId") String shopId,
                                                           @Query("cEmployeeId") String employeeId);

    /**
     * Paged shop news: currPage and pageSize pass straight through, and the PageBean wrapper
     * carries the ShopNews items for that page.
     */
    @GET("C03AppShopController/getShopNewsList")
    Observable<ResultMsg<PageBean<ShopNews>>> getShopNewsList(@Query("cShopId") String id,
                                                              @Query("currPage") Integer currPage, @Query("pageSize") Integer pageSize);

    /**
     * Paged shop evaluations use the same ShopComment type as getBarberEvaluationList, so both
     * responses can be handled by the same list code.
     */
    @GET("C03AppShopController/getShopEvaluationList")
    Observable<ResultMsg<PageBean<ShopComment>>> getShopCommentList(@Query("cShopId") String id,
                                                              @Query("currPage") Integer currPage,
                                                              @Query("pageSize") Integer pageSize);

    /**
     * Fetches the shop's order totals through getShopTotalOrder and returns them as a single
     * HeadInfo object.
     */
    @GET("C03AppShopController/getShopTotalOrder")
    Observable<ResultMsg<HeadInfo>> getShopOrderNum(@Query("cShopId") String id);

    /**
     * Barber scores reuse the ShopRate type that getShopRate returns for shops, and here the
     * lookup key is cBarberId instead of cShopId.
     */
    @GET("C04AppBarberController/getBarberScore")
    Observable<ResultMsg<ShopRate>> getBarberRate(@Query("cBarberId") String barberId);

    /**
     * Returns the barber's evaluation counts as a single CommentCount object, separate from the
     * paged list fetched by getBarberEvaluationList.
     */
    @GET("C04AppBarberController/getBarberEvaluationPoint")
    Observable<ResultMsg<CommentCount>> getCommentCount(@Query("cBarberId") String barberId);

    /**
     * The Java parameter names differ from the wire keys: main is sent as picOnly and type as
     * evaluationFlag, so a caller must pass the values the server expects for those keys, or null
     * to omit them.
     */
    @GET("C04AppBarberController/getBarberEvaluationList")
    Observable<ResultMsg<PageBean<ShopComment>>> getBarberEvaluationList(@Query("cBarberId") String barberId,
                                                        @Query("currPage") Integer pageNum,
                                                        @Query("pageSize") Integer pageSize,
                                                        @Query("picOnly") Integer main,
                                                        @Query("evaluationFlag") Integer type);

    /**
     * getBarberServices further down calls this same path with the same cShopId and cEmployeeId
     * keys but reads the response as ServiceProject, while this method reads it as PriceListInfo,
     * so any change to the path affects both.
     */
    @GET("C04AppBarberController/getBarberServiceList")
    Observable<ResultMsg<List<PriceListInfo>>> getBarberServiceList(@Query("cShopId") String shopId,
                                                            @Query("cEmployeeId")String id);

    /**
     * 获取时间
     * @param shopId 当前店铺Id
     * @param id    当前Id
     * @param format 格式 yyyy-MM-dd
     * @return
     */
    @GET("C04AppBarberController/getBarberOrderTime")
    Observable<ResultMsg<List<AppointmentTime>>> getBarberOrderTime(@Query("cShopId") String shopId,
                                                                     @Query("cOrderBarberId")String id,
                                                                     @Query("cDay") String format);

    /**
     * Barber achievements are keyed by cEmployeeId, the same key the service-list calls use for
     * the barber.
     */
    @GET("C04AppBarberController/getBarberAchievement")
    Observable<ResultMsg<List<BarberAchievement>>> getBarberAchievement(@Query("cEmployeeId")String id);

    /**
     * Despite the NewsPage type, this returns one news detail object for the given cTcpId, not a
     * paged list.
     */
    @GET("C03AppShopController/getShopNewsDetail")
    Observable<ResultMsg<NewsPage>> getShopNewsDetail(@Query("cTcpId") String cTcpId);

    /**
     * 预约
     * @param params
     * @return
     */
    @POST("api/C04AppBarberControllerApi/addReservationOrder")
    Observable<ResultMsg<String>> appointment(@Body AppointmentParams params);

    /**
     * 判断是否收藏过
     * @param cCollectionId 对象的id
     * @return
     */
    @GET("api/C03AppShopControllerApi/isCollected")
    Observable<ResultMsg<String>> getIsCollected(@Query("cCollectionObjectId") String cCollectionId);

    /**
     * 收藏作品
     * @param favourite
     * @return
     */
    @POST("api/C03AppShopControllerApi/addToFavourite")
    Observable<ResultMsg<String>> favourite(@Body Favourite favourite);

    /**
     * 取消收藏
     * @param unFavourite
     * @return
     */
    @POST("api/C03AppShopControllerApi/removeFromFavourite")
    Observable<ResultMsg<String>> unFavourite(@Body UnFavourite unFavourite);

    /**
     * 获取店铺的简介
     * @param cShopId
     * @return
     */
    @GET("C03AppShopController/getShopIntroduction")
    Observable<ResultMsg<List<ShopIntroductionInfo>>> getShopIntroductions(@Query("cShopId") String cShopId);

    /**
     * 获取店铺的星级
     * @return
     */
    @GET("C03AppShopController/getShopScore")
    Observable<ResultMsg<ShopRate>> getShopRate(@Query("cShopId") String cShopId);

    /**
     * 获取理发师的服务项目
     * @param cShopId 当前店铺id
     * @param cEmployeeId 当前的理发师id
     * @return
     */
    @GET("C04AppBarberController/getBarberServiceList")
    Observable<ResultMsg<List<ServiceProject>>> getBarberServices(@Query("cShopId") String cShopId,
                                                           @Query("cEmployeeId") String cEmployeeId);

}
