/*
 * Declares the Retrofit management endpoints, all under the api/ path prefix. They cover brand and
 * shop lists, shop income and expense records, shop wallets and withdrawals, earnings by
 * department and by employee, customers, scheduling of days off, adding a shop, the barber
 * profile, service logs and orders. Many reads take an isBoss flag, so one method serves both boss
 * and non-boss callers. Time ranges are plain strings in cBegin/cEnd, except getAllShopInOutMoney,
 * which uses cTimeBegin/cTimeEnd. Order detail is split over three endpoints keyed by the same
 * cOrderId, returning an Order1, a List of Order2 and an Order3.
 */
package com.alledex.ejmproject.http.service;

import com.alledex.ejmproject.bean.EmployeeCustomersInfo;
import com.alledex.ejmproject.bean.EmployeesCustomersDetailsInfo;
import com.alledex.ejmproject.bean.EmployeesTurnoverInfo;
import com.alledex.ejmproject.bean.Order;
import com.alledex.ejmproject.bean.ScheduleInfo;
import com.alledex.ejmproject.bean.barber.AppointmentTime;
import com.alledex.ejmproject.bean.common.CustomersBean;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.manage.AddShopParams;
import com.alledex.ejmproject.bean.manage.BalanceTotal;
import com.alledex.ejmproject.bean.manage.BarberManageDetail;
import com.alledex.ejmproject.bean.manage.DepartmentInfo;
import com.alledex.ejmproject.bean.manage.EmployeeInfo;
import com.alledex.ejmproject.bean.manage.HandleScheduleParams;
import com.alledex.ejmproject.bean.manage.InOutMoneyData;
import com.alledex.ejmproject.bean.manage.MyBrand;
import com.alledex.ejmproject.bean.manage.MyShop;
import com.alledex.ejmproject.bean.manage.OutMoney;
import com.alledex.ejmproject.bean.manage.ScheduleParams;
import com.alledex.ejmproject.bean.manage.ScheduleTime;
import com.alledex.ejmproject.bean.manage.ServiceLogParams;
import com.alledex.ejmproject.bean.manage.ShopInOutInfo;
import com.alledex.ejmproject.bean.manage.ShopInfo;
import com.alledex.ejmproject.bean.manage.ShopWalletDetailItem;
import com.alledex.ejmproject.bean.manage.ShopWalletHeader;
import com.alledex.ejmproject.bean.manage.ShopWalletInfo;
import com.alledex.ejmproject.bean.manage.ShopWalletTotal;
import com.alledex.ejmproject.bean.manage.UpdateBarberInfoParams;
import com.alledex.ejmproject.bean.manage.WithdrawParams;
import com.alledex.ejmproject.bean.manage.WithdrawRecord;
import com.alledex.ejmproject.bean.order.Order1;
import com.alledex.ejmproject.bean.order.Order2;
import com.alledex.ejmproject.bean.order.Order3;
import com.alledex.ejmproject.entity.ResultMsg;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getSingleShopInOutMoney and getShopInOutMoney call the same path with the same cShopId and
 * isBoss. One decodes the data as a ShopInOutInfo and the other as an OutMoney, so the method
 * chosen fixes which fields are read from the response. Java parameter names are not always the
 * wire keys. getAllShopInOutMoney sends centerName as cShopName, and getBarberScheduleTime sends
 * barberId as cScheduleId. addShop is the one call here routed to C03AppShopControllerApi rather
 * than C05AppMyManageController.
 */
public interface ManageService {

    // 获取品牌信息
    @GET("api/C05AppMyManageController/getAllBrandList")
    Observable<ResultMsg<List<MyBrand>>> getMyBrands(@Query("isBoss") Integer isBoss);

    // 获取门店信息
    @GET("api/C05AppMyManageController/getAllShopList")
    Observable<ResultMsg<List<MyShop>>> getMyShop(@Query("cBrandId") String brandId, @Query("isBoss") Integer isBoss);

    // 获取全部门店信息
    @GET("api/C05AppMyManageController/getAllShopNameList")
    Observable<ResultMsg<List<MyShop>>> getAllShopNameList(@Query("isBoss") Integer isBoss);

    // 获取全部门店收支记录
    @GET("api/C05AppMyManageController/getAllShopInOutMoney?")
    Observable<ResultMsg<InOutMoneyData>> getAllShopInOutMoney(@Query("cTimeBegin") String timeBegin, @Query("cTimeEnd") String timeEnd,
                                                         @Query("cType") Integer type, @Query("currPage") Integer currPage,
                                                         @Query("pageSize") Integer pageSize, @Query("cShopName") String centerName,
                                                         @Query("isBoss") Integer isBoss);

    // 获取具体门店信息
    @GET("api/C05AppMyManageController/getShopInOutMoney?")
    Observable<ResultMsg<ShopInOutInfo>> getSingleShopInOutMoney(@Query("cShopId") String shopId, @Query("isBoss") Integer isBoss);

    // 获取具体门店信息
    @GET("api/C05AppMyManageController/getShopInOutMoney?")
    Observable<ResultMsg<OutMoney>> getShopInOutMoney(@Query("cShopId") String shopId, @Query("isBoss") Integer isBoss);

    // 更新门店信息
    @POST("api/C05AppMyManageController/updateShopSimpleInfo")
    Observable<ResultMsg<String>> updateShopSimpleInfo(@Body ShopInfo shopInfo);

    // 获取门店信息
    @GET("api/C05AppMyManageController/getShopSimpleInfoById")
    Observable<ResultMsg<ShopInfo>> getShopSimpleInfoById(@Query("cShopId") String shopId);

    // 获取门店钱包头部信息
    @GET("api/C05AppMyManageController/getShopBalanceListHead")
    Observable<ResultMsg<ShopWalletInfo>> getShopWalletInfo(@Query("cShopId") String shopId, @Query("isBoss") Integer isBoss);

    // 获取门店提现记录
    @GET("api/C05AppMyManageController/OutMoneyRecord")
    Observable<ResultMsg<List<WithdrawRecord>>> withdrawRecord(@Query("cShopId") String shopId);

    // 提现
    @POST("api/C05AppMyManageController/doShopMoneyOut")
    Observable<ResultMsg<String>> withdraw(@Body WithdrawParams params);

    // 获取某段时间的收益
    @GET("api/C05AppMyManageController/getShopInOutMoneyDetail")
    Observable<ResultMsg<List<ShopWalletDetailItem>>> getShopWalletDetail(@Query("cBegin") String cBegin, @Query("cEnd") String cEnd,
                                                                          @Query("cShopId") String shopId);

    // 获取某时间段单个店的总收益
    @GET("api/C05AppMyManageController/getShopInOutMoneyTotal")
    Observable<ResultMsg<ShopWalletTotal>> getShopWalletTotal(@Query("cBegin") String cBegin, @Query("cEnd") String cEnd,
                                                              @Query("cShopId") String shopId);

    // 获取门店钱包列表
    @GET("api/C05AppMyManageController/getShopBalanceList")
    Observable<ResultMsg<List<ShopWalletHeader>>> getShopWalletList(@Query("isBoss") Integer isBoss);

    // 获取某个门店的某段时间内每个部门的收益
    @GET("api/C05AppMyManageController/getShopBalanceDepartment?")
    Observable<ResultMsg<List<DepartmentInfo>>> getShopBalanceDepartment(@Query("cShopId") String shopId, @Query("cBegin") String cBegin,
                                                                          @Query("cEnd") String cEnd, @Query("cDepartmentName") String departmentName);

    // 获取某个门店的某段时间内每个员工的收益
    @GET("api/C05AppMyManageController/getShopBalanceEmployee?")
    Observable<ResultMsg<List<EmployeeInfo>>> getShopBalanceEmployee(@Query("cShopId") String shopId, @Query("cBegin") String cBegin,
                                                                     @Query("cEnd") String cEnd, @Query("cEmployeeName") String employeeName);

    // 获取用户详情
    @GET("api/C05AppMyManageController/getCustomerDetail")
    Observable<ResultMsg<CustomersBean<EmployeesCustomersDetailsInfo>>> getCustomerDetail(@Query("cCustomerId") String customerId);

    // 员工 - 订单信息
    @GET("api/C05AppMyManageController/getEmployeeBalanceTotal?")
    Observable<ResultMsg<BalanceTotal>> getEmployeeBalanceTotal(@Query("cBegin") String startTime, @Query("cEnd") String endTime);

    /**
     * This takes the same cBegin/cEnd range as getEmployeeBalanceTotal, but returns a list of
     * EmployeesTurnoverInfo instead of one BalanceTotal. Neither call sends a shop or employee id.
     * The begin and end strings go out exactly as given, so producing the date format the server
     * expects is the caller's job.
     */
    @GET("api/C05AppMyManageController/getEmployeeBalance?")
    Observable<ResultMsg<List<EmployeesTurnoverInfo>>> getEmployeeBalance(@Query("cBegin") String startTime, @Query("cEnd") String endTime);

    /**
     * This is a paged customer list. currPage and pageSize choose the page, and the result decodes
     * into PageBean of EmployeeCustomersInfo. customerName goes out as cCustomerName. Because it
     * is a String object, a null name leaves that key out of the query entirely rather than
     * sending it empty. A single customer's full record comes from getCustomerDetail, which takes
     * a customer id as cCustomerId.
     */
    @GET("api/C05AppMyManageController/getCustomerList?")
    Observable<ResultMsg<PageBean<EmployeeCustomersInfo>>> getCustomerList(@Query("currPage") Integer currPage, @Query("pageSize") Integer pageSize,
                                                                            @Query("cCustomerName") String customerName);

    // 日程管理-获取休假列表
    @GET("api/C05AppMyManageController/getDaysOffList")
    Observable<ResultMsg<PageBean<ScheduleInfo>>> getDaysOffList(@Query("cShopId") String cShopId, @Query("currPage") Integer currPage,
                                                                  @Query("pageSize") Integer pageSize );

    // 日程管理-获取店家工作时间
    @GET("api/C05AppMyManageController/getShopTime")
    Observable<ResultMsg<ScheduleTime>> getScheduleTime();

    // 日程管理-处理休假
    @POST("api/C05AppMyManageController/updateDaysOff")
    Observable<ResultMsg<String>> handleSchedule(@Body HandleScheduleParams params);

    // 日程管理-添加休假
    @POST("api/C05AppMyManageController/addDaysOff")
    Observable<ResultMsg<String>> addSchedule(@Body ScheduleParams params);

    // 添加门店
    @POST("api/C03AppShopControllerApi/addShop")
    Observable<ResultMsg<String>> addShop(@Body AddShopParams params);

    // 理发师-获取理发师的可定时间
    @GET("api/C05AppMyManageController/getBarberScheduleTime")
    Observable<ResultMsg<List<AppointmentTime>>> getBarberScheduleTime(@Query("cShopId") String shopId, @Query("cScheduleId") String barberId);

    // 理发师-更新理发师的个人信息
    @POST("api/C05AppMyManageController/updateBarberDetailInfo")
    Observable<ResultMsg<String>> updateBarberDetailInfo(@Body UpdateBarberInfoParams params);

    // 理发师-获取理发师的详细信息
    @GET("api/C05AppMyManageController/getBarberDetail")
    Observable<ResultMsg<BarberManageDetail>> getBarberDetail();

    // 理发师 - 上传出勤日志
    @POST("api/C05AppMyManageController/addOrderJournal")
    Observable<ResultMsg<String>> addOrderJournal(@Body ServiceLogParams params);

    // 理发师 - 查询出勤日志
    @GET("api/C05AppMyManageController/getOrderJournal")
    Observable<ResultMsg<ServiceLogParams>> getOrderJournal(@Query("cOrderId")  String orderId);

    // 理发师-获取所有订单信息
    @GET("api/C05AppMyManageController/getAllOrderList?")
    Observable<ResultMsg<PageBean<Order>>> getAllOrderList(@Query("currPage") Integer currPage,
                                                           @Query("pageSize") Integer pageSize,
                                                           @Query("cOrderStatus") Integer cOrderStatus);

    // 订单详细 - 第一个请求
    @GET("api/C05AppMyManageController/getOrderDetailInfoByIdOne?")
    Observable<ResultMsg<Order1>> getOrderDetailInfoByIdOne(@Query("cOrderId") String orderId);

    // 订单详细 - 第二个请求
    @GET("api/C05AppMyManageController/getOrderDetailInfoByIdTwo?")
    Observable<ResultMsg<List<Order2>>> getOrderDetailInfoByIdTwo(@Query("cOrderId") String orderId);

    // 订单详细 - 第三个请求
    @GET("api/C05AppMyManageController/getOrderDetailInfoByIdThree?")
    Observable<ResultMsg<Order3>> getOrderDetailInfoByIdThree(@Query("cOrderId") String orderId);
}
