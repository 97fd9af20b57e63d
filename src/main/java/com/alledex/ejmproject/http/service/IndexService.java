/*
 * Declares the Retrofit endpoints for the home screen. These cover carousel ad types and their
 * paged detail pages, ad detail and shops, the earnings total, scrolling pictures, a user's
 * nickname and avatar, hot tags, the app version, the splash video and a raw file download. Two
 * paths are declared twice with different result types: getAdvertisementDetail as a String or an
 * AdvertisementDetail, and getAdvertisementDetailShopList as one ShopItem or a List. The method a
 * caller picks therefore decides how the same response body is parsed.
 */
package com.alledex.ejmproject.http.service;

import com.alledex.ejmproject.bean.HomePagePic;
import com.alledex.ejmproject.bean.common.AppVersion;
import com.alledex.ejmproject.bean.common.NicknameAvatar;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.index.AdvertisementDetail;
import com.alledex.ejmproject.bean.index.IndexAdDetail;
import com.alledex.ejmproject.bean.index.IndexAdType;
import com.alledex.ejmproject.bean.index.IndexMoney;
import com.alledex.ejmproject.bean.index.TagItem;
import com.alledex.ejmproject.bean.index.VideoPath;
import com.alledex.ejmproject.bean.shop.ShopItem;
import com.alledex.ejmproject.entity.ResultMsg;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Every method except downloadFile returns an Observable of ResultMsg. downloadFile returns a
 * plain Call, so the caller must run it with execute() or enqueue() itself.
 */
public interface IndexService {

    /**
     * 获取轮播图数据
     */
    @GET("C01AppHomePageController/getHomePageADList")
    Observable<ResultMsg<List<IndexAdType>>> getHomePageADList();

    /**
     * 获取某轮播图类型的详情页面
     */
    @GET("C01AppHomePageController/getHomePageADListByTypeId")
    Observable<ResultMsg<PageBean<IndexAdDetail>>> getHomePageADListByTypeId(@Query("typeClassId") String typeClassId, @Query("currPage") Integer currPage,
                                                                             @Query("pageSize") Integer pageSize);

    /**
     * 首页显示总收益
     */
    @GET("api/C01AppHomePageControllerApi/getDayTotal")
    Observable<ResultMsg<IndexMoney>> getIndexMoney();

    /**
     * 获取某轮播图的详细数据
     */
    @GET("C01AppHomePageController/getAdvertisementDetail")
    Observable<ResultMsg<String>> getAdvertisementDetailUrl( @Query("cTitleId") String id );

    /**
     * 获取某轮播图的详细数据
     */
    @GET("C01AppHomePageController/getAdvertisementDetail")
    Observable<ResultMsg<AdvertisementDetail>> getAdvertisementDetail( @Query("cTitleId") String typeId  );

    /**
     * 获取某轮播图的门店
     */
    @GET("C01AppHomePageController/getAdvertisementDetailShopList")
    Observable<ResultMsg<ShopItem>> getAdvertisementDetailShopItem( @Query("cLongitude") Double longitude, @Query("cLatitude") Double latitude,
                                                                    @Query("cTcpId") String shopId  );

    /**
     * 获取某轮播图的门店列表
     */
    @GET("C01AppHomePageController/getAdvertisementDetailShopList")
    Observable<ResultMsg<List<ShopItem>>> getAdvertisementDetailShopList( @Query("cLongitude") Double longitude, @Query("cLatitude") Double latitude,
                                                                          @Query("cTcpId") String shopId  );

    /**
     * 首页获取滚动广告数据
     */
    @GET("C01AppHomePageController/getHomePagePic")
    Observable<ResultMsg<List<HomePagePic.homepagepicinfo>>> getHomePagePic();

    /**
     * 获取首页详情数据
     */
    @GET("C01AppHomePageController/getHomePageDetail")
    Observable<ResultMsg<String>> getHomePageDetail( @Query("cTcpId") String cTcpId );

    /**
     * 根据用户ID获取昵称和头像
     */
    @GET("C01AppHomePageController/getNameByCommonUserId")
    Observable<ResultMsg<NicknameAvatar>> getNameByCommonUserId( @Query("cCommonUserId") String cCommonUserId );

    /**
     * This is a POST with no parameters and no body, so the request carries nothing from the
     * caller beyond what the shared client adds.
     */
    @POST("C01AppHomePageController/setUsedInfo")
    Observable<ResultMsg<String>> setUsedInfo();

    /**
     * Tags come back as a flat List<TagItem> with no paging arguments.
     */
    @GET("C01AppHomePageController/getAllHairstyleHotLabel")
    Observable<ResultMsg<List<TagItem>>> getTags();

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * The result is a single AppVersion record.
     */
    @GET("C01AppHomePageController/getNewestVersionInfo")
    Observable<ResultMsg<AppVersion>> getAppVersion();

    /**
     * This returns only a VideoPath, so fetching the file itself is left to the caller, for
     * example through downloadFile.
     */
    @GET("C01AppHomePageController/getOnStartFile")
    Observable<ResultMsg<VideoPath>> getSplashVideo();
}
