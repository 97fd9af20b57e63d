/*
 * Declares the Retrofit endpoints for account and payment flows. These cover requesting
 * verification codes, registering and logging in by phone or by a third-party account, checking
 * codes and resetting a password, uploading files, and fetching payment data for recharges and
 * orders. Each method returns an RxJava 1 Observable that wraps a ResultMsg, so no request is sent
 * until a caller subscribes. GET methods send their arguments as query parameters, and POST
 * methods serialize one body object through the converter configured on the Retrofit instance.
 */
package com.alledex.ejmproject.http.service;

import com.alledex.ejmproject.bean.Protocol;
import com.alledex.ejmproject.bean.common.C00WechatInfo;
import com.alledex.ejmproject.bean.common.CheckCode;
import com.alledex.ejmproject.bean.common.CheckCodePassword;
import com.alledex.ejmproject.bean.common.ForgetPassword;
import com.alledex.ejmproject.bean.common.SocialLogin;
import com.alledex.ejmproject.bean.common.SocialRegister;
import com.alledex.ejmproject.bean.common.UploadResult;
import com.alledex.ejmproject.bean.login.LoginData;
import com.alledex.ejmproject.bean.login.LoginRequest;
import com.alledex.ejmproject.bean.login.RegisterRequest;
import com.alledex.ejmproject.entity.ResultMsg;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The paths have no leading slash, so Retrofit resolves each one under the path of the base URL
 * instead of replacing that path.
 */
public interface ApiService {

    /**
     * The phone is sent as cPhone and the type as cCodeType; because type is a boxed Integer, a
     * null is dropped from the query string rather than sent.
     */
    @GET("C00AppWithoutApiController/getVerifyCode")
    Observable<ResultMsg<String>> getCode(@Query("cPhone") String phone, @Query("cCodeType") Integer type);

    @POST("C00AppWithoutApiController/addUser")
    Observable<ResultMsg<String>> register(@Body RegisterRequest register);

    @POST("C01AppLoginInfoController/login")
    Observable<ResultMsg<LoginData>> login(@Body LoginRequest login);

    @POST("C00AppWithoutApiController/addUserByThirdParty")
    Observable<ResultMsg<String>> socialRegister(@Body SocialRegister register);

    @POST("C01AppLoginInfoController/loginByThirdParty")
    Observable<ResultMsg<LoginData>> socialLogin(@Body SocialLogin register);

    @GET("C00AppWithoutApiController/viewProtocol")
    Observable<ResultMsg<Protocol>> getUserRule();

    // 上传文件
    @POST("C00FileController/filesUpload")
    Observable<ResultMsg<List<UploadResult>>> uploadFiles(@Body MultipartBody requestBody);


    /**
     * This takes a CheckCodePassword body and a different path from checkCode, so callers must
     * pick the pair of body type and method together.
     */
    @POST("C00AppWithoutApiController/isPhoneVerifyCodePasswordOK")
    Observable<ResultMsg<String>> checkCodeWithPassword(@Body CheckCodePassword code);

    @POST("C00AppWithoutApiController/updatePassword")
    Observable<ResultMsg<String>> updateForgetPassword(@Body ForgetPassword password);

    @POST("C00AppWithoutApiController/isPhoneVerifyCodeOK")
    Observable<ResultMsg<String>> checkCode(@Body CheckCode code);

    /**
     * The argument is named payCode, but it goes out under the dealAmt key; the WeChat variants
     * decode the result data as a Map<String, String>.
     */
    @GET("api/C00AppWxPayController/rechargeUnifiedOrder")
    Observable<ResultMsg<Map<String, String>>> wechatRecharge(@Query("dealAmt") String payCode);

    /**
     * The Alipay variants decode the result data as one String, unlike the Map returned by the
     * WeChat calls on the same flow.
     */
    @GET("api/C00AppAlipayController/rechargePaySign")
    Observable<ResultMsg<String>> alipayRecharge(@Query("dealAmt") String payCode);

    @GET("api/C00AppWxPayController/unifiedOrder")
    Observable<ResultMsg<Map<String, String>>> unifiedOrder(@Query("orderCode") String code);

    @GET("api/C00AppAlipayController/paySign")
    Observable<ResultMsg<String>> getAlipayPayInfo(@Query("orderCode") String code);

    @GET("C00PaySignAndNotifyController/loginSign")
    Observable<ResultMsg<String>> getAlipayAuthInfo();

    @GET("C01AppLoginInfoController/wechatOpenId")
    Observable<ResultMsg<C00WechatInfo>> getWechatOpenId(@Query("code") String code);


}
