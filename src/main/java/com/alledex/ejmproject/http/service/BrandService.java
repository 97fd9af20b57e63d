/*
 * Declares the Retrofit endpoints for brands. These cover a paged brand list that carries the
 * caller's coordinates, one brand's detail, that brand's shops and news, the detail of one news
 * item, and a POST to join a brand. The paged calls take currPage and pageSize and decode into
 * PageBean, and every call returns an Observable of ResultMsg that runs only on subscribe.
 */
package com.alledex.ejmproject.http.service;

import com.alledex.ejmproject.bean.brand.AddBrand;
import com.alledex.ejmproject.bean.brand.Brand;
import com.alledex.ejmproject.bean.brand.BrandDetail;
import com.alledex.ejmproject.bean.brand.BrandNews;
import com.alledex.ejmproject.bean.brand.NewsPage;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.shop.ShopItem;
import com.alledex.ejmproject.entity.ResultMsg;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Coordinates are Double objects, so a null leaves cLongitude or cLatitude out of the query.
 * getBrandShopList takes the page arguments before the coordinates, unlike getBrandList, so
 * positional callers must keep each method's own order. Only addBrand sits under the api/ path
 * prefix.
 */
public interface BrandService {

    // 获取品牌列表
    @GET("C02AppBrandController/getAllBrandList")
    Observable<ResultMsg<PageBean<Brand>>> getBrandList(@Query("cLongitude") Double longitude, @Query("cLatitude") Double latitude,
                                                        @Query("currPage") Integer currPage, @Query("pageSize") Integer pageSize);

    // 获取品牌详情
    @GET("C02AppBrandController/getBrandDetailById")
    Observable<ResultMsg<BrandDetail>> getBrandDetail(@Query("cTsbiId") String id);

    // 获取品牌的店铺列表
    @GET("C02AppBrandController/getAllShopListById")
    Observable<ResultMsg<PageBean<ShopItem>>> getBrandShopList(@Query("cBrandId") String brandId, @Query("currPage") Integer currPage,
                                                               @Query("pageSize") Integer pageSize,
                                                               @Query("cLongitude") Double longitude, @Query("cLatitude") Double latitude);

    // 获取品牌的动态新闻列表
    @GET("C02AppBrandController/getBrandNewsList")
    Observable<ResultMsg<PageBean<BrandNews>>> getBrandNewsList(@Query("cBrandId") String brandId, @Query("currPage") Integer currPage,
                                                                @Query("pageSize") Integer pageSize);

    // 获取品牌的动态新闻详情列表
    @GET("C02AppBrandController/getBrandNewsDetail")
    Observable<ResultMsg<NewsPage>> getBrandNewsDetail(@Query("cTcpId") String id);

    // 加盟品牌
    @POST("api/C02AppBrandControllerApi/addBrand")
    Observable<ResultMsg<String>> addBrand(@Body AddBrand brand);

}
