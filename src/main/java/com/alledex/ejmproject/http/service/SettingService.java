package com.alledex.ejmproject.http.service;

import com.alledex.ejmproject.bean.CollectionBarberInfo;
import com.alledex.ejmproject.bean.CollectionHairStyleInfo;
import com.alledex.ejmproject.bean.HairStyle;
import com.alledex.ejmproject.bean.HistoryOrderInfo;
import com.alledex.ejmproject.bean.Protocol;
import com.alledex.ejmproject.bean.SearchResultInfo;
import com.alledex.ejmproject.bean.Tag;
import com.alledex.ejmproject.bean.advice.AdviceRequest;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.index.RolePermission;
import com.alledex.ejmproject.bean.message.AgreeMessage;
import com.alledex.ejmproject.bean.message.AppMessage;
import com.alledex.ejmproject.bean.message.DeleteMessage;
import com.alledex.ejmproject.bean.message.ReadMessage;
import com.alledex.ejmproject.bean.order.AddComment;
import com.alledex.ejmproject.bean.order.CancelOrder;
import com.alledex.ejmproject.bean.order.OrderInfo;
import com.alledex.ejmproject.bean.setting.Balance;
import com.alledex.ejmproject.bean.setting.BalanceDetail;
import com.alledex.ejmproject.bean.setting.BarberShopData;
import com.alledex.ejmproject.bean.setting.BindAccountParam;
import com.alledex.ejmproject.bean.setting.Birthday;
import com.alledex.ejmproject.bean.setting.Card;
import com.alledex.ejmproject.bean.setting.CardBalance;
import com.alledex.ejmproject.bean.setting.CardConsume;
import com.alledex.ejmproject.bean.setting.CardDetail;
import com.alledex.ejmproject.bean.setting.CardTimes;
import com.alledex.ejmproject.bean.setting.DoMoneyIn;
import com.alledex.ejmproject.bean.setting.GroupRecommend;
import com.alledex.ejmproject.bean.setting.NickName;
import com.alledex.ejmproject.bean.setting.PayRequest;
import com.alledex.ejmproject.bean.setting.PaymentItem;
import com.alledex.ejmproject.bean.setting.RecommendCountAndAward;
import com.alledex.ejmproject.bean.setting.RecommendLink;
import com.alledex.ejmproject.bean.setting.RecommendOrder;
import com.alledex.ejmproject.bean.setting.RecommendShop;
import com.alledex.ejmproject.bean.setting.SettingData;
import com.alledex.ejmproject.bean.setting.UpdatePasswordParams;
import com.alledex.ejmproject.bean.setting.UpdatePaymentPwd;
import com.alledex.ejmproject.bean.setting.UpdatePhone;
import com.alledex.ejmproject.bean.setting.UpdatePortrait;
import com.alledex.ejmproject.bean.setting.UpdateSex;
import com.alledex.ejmproject.bean.setting.WithdrawParam;
import com.alledex.ejmproject.entity.ResultMsg;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

//我的服务
public interface SettingService {

    /**
     * 获取我的信息
     * @return
     */
    @GET("api/C05AppMyPageController/getUserInfoById")
    Observable<ResultMsg<SettingData>> getUserInfoById();

    /**
     * 获取地推二维码
     * @return
     */
    @GET("api/C05AppMyPageController/getRecommendCode")
    Observable<ResultMsg<RecommendLink>> getRecommendCode();

    /**
     * 获取跟换头像
     * @param paramSEx
     */
    @POST("api/C05AppMyPageController/updatePortrait")
    Observable<ResultMsg<String>> updatePortrait(@Body UpdatePortrait paramSEx);

    /**
     * 更换性别
     * @param updateSex
     * @return
     */
    @POST("api/C05AppMyPageController/updateSex")
    Observable<ResultMsg<String>> updateSex(@Body UpdateSex updateSex);

    /**
     * 修改昵称
     * @param params
     * @return
     */
    @POST("api/C05AppMyPageController/updateNickName")
    Observable<ResultMsg<String>> updateNickName(@Body NickName params);

    /**
     * 修改生日
     * @param params
     * @return
     */
    @POST("api/C05AppMyPageController/updateBirthday")
    Observable<ResultMsg<String>> updateBirthday(@Body Birthday params);

    /**
     * 获取我的卡包列表
     * @return
     */
    @GET("api/C05AppMyPageController/getUserCardsList")
    Observable<ResultMsg<List<Card>>> getUserCardsList();

    /**
     * 获取我的余额
     * @return
     */
    @GET("api/C05AppMyPageController/getBalance")
    Observable<ResultMsg<Balance>> getBalance();

    /**
     * 找零
     * @param params
     * @return
     */
    @POST("api/C05AppMyPageController/doMoneyOut")
    Observable<ResultMsg<String>> withdraw(@Body WithdrawParam params);

    /**
     * 修改支付密码
     * @param params
     * @return
     */
    @POST("api/C05AppMyPageController/updatePaymentPassword")
    Observable<ResultMsg<String>> updatePaymentPassword(@Body UpdatePaymentPwd params);

    /**
     * 绑定微信账号
     * @param bindAccountParam
     * @return
     */
    @POST("api/C05AppMyPageController/bindAccountWX")
    Observable<ResultMsg<String>> bindAccountWechat(@Body BindAccountParam bindAccountParam);

    /**
     * 绑定支付宝账号
     * @param bindAccountParam
     * @return
     */
    @POST("api/C05AppMyPageController/bindAccountAlipay")
    Observable<ResultMsg<String>> bindAccountAlipay(@Body BindAccountParam bindAccountParam);

    /**
     * 变更手机
     * @param params
     * @return
     */
    @POST("api/C05AppMyPageController/updatePhone")
    Observable<ResultMsg<String>> updatePhone(@Body UpdatePhone params);

    /**
     * 变更密码
     * @param params
     * @return
     */
    @POST("api/C05AppMyPageController/updatePassword")
    Observable<ResultMsg<String>> ChangePwdRequest(@Body UpdatePasswordParams params);

    /**
     * 提交问题反馈
     * @param adviceRequest
     * @return
     */
    @POST("api/C05AppMyPageController/addAdvice")
    Observable<ResultMsg<String>> addAdvice(@Body AdviceRequest adviceRequest);

    /**
     * 获取历史店铺
     * @return
     */
    @GET("api/C05AppMyPageController/getHistoryOrderList")
    Observable<ResultMsg<List<HistoryOrderInfo>>> getHistoryOrderList();

    /**
     * 获取支付信息
     * @param shopId 当前店铺的id
     * @return
     */
    @GET("api/C05AppMyPageController/getPayment")
    Observable<ResultMsg<List<PaymentItem>>> getPayment(@Query("cShopId") String shopId);

    /**
     * 获取用户权限
     * @return
     */
    @GET("api/C05AppMyPageController/getRoleAndPermission")
    Observable<ResultMsg<RolePermission>> getRolePermission();

    /**
     * 获取用户人发送的数据
     * @return
     */
    @GET("api/C05AppMyPageController/getMessageList")
    Observable<ResultMsg<List<AppMessage>>> getAppMessage();

    /**
     * 用户订单列表
     * @param status 为-1时,只返回待支付
     * @param currPage 当前页
     * @param pageSize 一页的大小
     * @return
     */
    @GET("api/C05AppMyPageController/getOrderInfoById")
    Observable<ResultMsg<PageBean<OrderInfo>>> getUserOrderList(@Query("cOrderStatus") Integer status,
                                                                @Query("currPage") Integer currPage, @Query("pageSize") Integer pageSize);

    /**
     * 用户订单详情
     * @param id
     * @return
     */
    @GET("api/C05AppMyPageController/getOrderDetailInfoById")
    Observable<ResultMsg<OrderInfo>> getUserOrderDetail(@Query("cOrderId") String id);

    /**
     * 取消订单
     * @param cancelOrder
     * @return
     */
    @POST("api/C05AppMyPageController/cancelOrder")
    Observable<ResultMsg<Integer>> cancelOrder(@Body CancelOrder cancelOrder);

    /**
     * 支付订单
     * @param payRequest
     * @return
     */
    @POST("api/C05AppMyPageController/payOrder")
    Observable<ResultMsg<String>> payOrder(@Body PayRequest payRequest);

    /**
     * 检查卡片余额
     * @param cardNumber 卡号
     * @param cardPassword 密码
     * @return
     */
    @GET("api/C05AppMyPageController/checkCardBalance?")
    Observable<ResultMsg<CardBalance>> checkCardBalance(@Query("cCardNumber")String cardNumber,
                                                        @Query("cCardPassword")String cardPassword);

    /**
     * 充值,保存卡片信息到我的卡片里
     * @param doMoneyIn
     * @return
     */
    @POST("api/C05AppMyPageController/doMoneyIn")
    Observable<ResultMsg<CardBalance>> doMoneyIn(@Body DoMoneyIn doMoneyIn);


    /**
     * 获取卡的详情
     * @param cId
     * @return
     */
    @GET("api/C05AppMyPageController/getCardDetailInfo")
    Observable<ResultMsg<CardDetail>> getCardDetailInfo(@Query("cId") String cId);

    /**
     * 获取账户余额明细
     * @param pageNow 当前页
     * @param pageSize 每页的大小
     * @param beginTime 开始时间(格式yyyy-MM-dd)
     * @param endTime 结束时间
     * @return
     */
    @GET("api/C05AppMyPageController/getBalanceDetail")
    Observable<ResultMsg<PageBean<BalanceDetail>>> getBalanceDetail(@Query("currPage") Integer pageNow,
                                                                    @Query("pageSize") Integer pageSize,
                                                                    @Query("dateBegin") String beginTime,
                                                                    @Query("dateEnd") String endTime);

    /**
     * 获取次卡明细
     * @param cId 卡cId
     * @param pageNow 当前页
     * @param pageSize 每页的大小
     * @return
     */
    @GET("api/C05AppMyPageController/getTimesCardDetail")
    Observable<ResultMsg<PageBean<CardTimes>>> getTimesCardDetail(@Query("cMemberCardId") String cId,
                                                                  @Query("currPage") Integer pageNow,
                                                                  @Query("pageSize") Integer pageSize);

    /**
     * 标为已读
     * @param readMessage
     * @return
     */
    @POST("api/C05AppMyPageController/addReadMessage")
    Observable<ResultMsg<String>> addReadMessage(@Body ReadMessage readMessage);

    /**
     * 同意发送
     * @param agreeMessage
     * @return
     */
    @POST("api/C05AppMyPageController/addAgreeMessage")
    Observable<ResultMsg<String>> addAgreeMessage(@Body AgreeMessage agreeMessage);

    /**
     * 删除消息
     * @param deleteMessage
     * @return
     */
    @POST("api/C05AppMyPageController/addDeleteMessage")
    Observable<ResultMsg<String>> addDeleteMessage(@Body DeleteMessage deleteMessage);

    /**
     * 获取会员卡交易记录
     * @param cId 卡号
     * @param pageNow 当前页
     * @param pageSize 每页大小
     * @return
     */
    @GET("api/C05AppMyPageController/getMembershipDealList")
    Observable<ResultMsg<PageBean<CardConsume>>> getMembershipDealList(@Query("cMembershipId") String cId,
                                                                       @Query("currPage") Integer pageNow,
                                                                       @Query("pageSize") Integer pageSize);
    /**
    * 根据名称搜索美发商家列表
    * @param label 标签、名称
    * @return
    */
    @GET("C01AppHomePageController/getSearchResult")
    Observable<ResultMsg<List<SearchResultInfo>>> getSearchResult(@Query("keyWord")String label);

    /**
     * 是否可以支付该订单
     * @param bySerialNumber
     * @return
     */
    @GET("api/C05AppMyPageController/isAllowToPay")
    Observable<ResultMsg<Integer>> isAllowToPay(@Query("cOrderId") String bySerialNumber);

    /**
     * 获取热门美发风格标签
     * @return
     */
    @GET("C01AppHomePageController/getHotLabel")
    Observable<ResultMsg<List<Tag>>> getHairStyleHotLabel();

    /**
     * 获取风格关键字搜索结果(热门标签)
     * @param hotName 标签名称
     * @param length 长度
     * @param sex 性别
     * @return
     */
    @GET("C01AppHomePageController/getHairStyleListByHotSearch")
    Observable<ResultMsg<List<HairStyle>>> getHairStyleListByHotSearch(@Query("cLabelName")String hotName,
                                                                              @Query("cHairSize") Integer length,
                                                                              @Query("cHairSex") Integer sex);

    /**
     * 查看协议,cRecommendType为3的时候查看并配置协议,1为推荐好友，2为推荐店铺
     * @param type 推荐类型
     * @return
     */
    @GET("api/C05AppMyPageController/viewShopProtocol")
    Observable<ResultMsg<Protocol>> getProtocol(@Query("cRecommendType")Integer type);

    /**
     * 获取套票
     * @param currentPage 当前页面
     * @param pageSize 页面大小
     * @return
     */
    @GET("api/C05AppMyPageController/getRecommendTicketList")
    Observable<ResultMsg<PageBean<GroupRecommend>>> getGroupRecomList(@Query("currPage") Integer currentPage,
                                                                      @Query("pageSize")Integer pageSize);

    /**
     * 评论
     * @param comment
     * @return
     */
    @POST("api/C04AppBarberControllerApi/addAppraise")
    Observable<ResultMsg<String>> addComment(@Body AddComment comment);

    /**
     * 获取推荐与奖励
     */
    @GET("api/C05AppMyPageController/getRecommendCountAndAward")
    Observable<ResultMsg<RecommendCountAndAward>> getRecommendCountAndAward(@Query("cRecommendType")String type);

    /**
     * 获取推荐的店铺列表信息
     * @param currPage 当前页数
     * @param size 页面大小
     * @return
     */
    @GET("api/C05AppMyPageController/getRecommendShopList")
    Observable<ResultMsg<PageBean<RecommendShop>>> getRecommendShopList(@Query("currPage") Integer currPage,
                                                                        @Query("pageSize") Integer size);

    /**
     * 获取地推订单
     * @param currPage
     * @param pageSize
     * @return
     */
    @GET("api/C05AppMyPageController/getRecommendOrderList?")
    Observable<ResultMsg<PageBean<RecommendOrder>>> getRecommendOrderList(@Query("currPage") Integer currPage,
                                                                       @Query("pageSize") Integer pageSize);

    /**
     * 获取我的热门收藏，发型、理发师。商家
     * @param type 0店铺，1理发师，2发型
     * @param cLatitude 维度
     * @param cLongitude 经度
     * @return
     */
    @GET("api/C05AppMyPageController/getMyFavoriteList?")
    Observable<ResultMsg<List<BarberShopData>>> getMyFavoriteList(@Query("cCollectionObjectType")Integer type,
                                                                @Query("cLongitude") Double cLongitude,
                                                                @Query("cLatitude") Double cLatitude);

    /**
     * 获取理发师收藏列表
     * @param type
     * @param cLatitude
     * @param cLongitude
     * @return
     */
    @GET("api/C05AppMyPageController/getMyFavoriteList?")
    Observable<ResultMsg<List<CollectionBarberInfo>>> getBarberList(@Query("cCollectionObjectType")Integer type,
                                                                  @Query("cLongitude") Double cLongitude,
                                                                  @Query("cLatitude") Double cLatitude);

    /**
     * 获取发型列表
     * @param type
     * @param cLatitude
     * @param cLongitude
     * @return
     */
    @GET("api/C05AppMyPageController/getMyFavoriteList?")
    Observable<ResultMsg<List<CollectionHairStyleInfo>>> getHairList(@Query("cCollectionObjectType")Integer type,
                                                                       @Query("cLongitude") Double cLongitude,
                                                                       @Query("cLatitude") Double cLatitude);




}
