/*
 * Confirmation screen for opening a group purchase (mode 1) or joining one (mode 2). It reads its
 * launch extras, lets the user choose a quantity and a payment channel, and shows the running
 * total. It then asks the server for a payment order and hands that order either to the WeChat SDK
 * or to an Alipay task on a background thread. mHandler turns the Alipay result status into a
 * local broadcast. The pay-success listener registered in initView closes the screen and opens
 * GroupPaySuccessActivity with groupId, mode, reqType and reqOrder, so those two fields must be
 * filled by the payment callbacks before success arrives.
 */
package com.alledex.ejmproject.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.MyApplication;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.alipay.PayResult;
import com.alledex.ejmproject.bean.group.NewGroupParams;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.http.pay.AlipayPayTask;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.NumberUtil;
import com.alledex.ejmproject.utils.receiver.PaySuccessReceiver;
import com.alledex.ejmproject.view.GroupConfirmDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.Map;

public class StartGroupActivity extends BaseActivity {
    public static int MODE_NEW = 1; // 开团
    public static int MODE_JOIN = 2; // 参团
    /**
     * Stays 0 when the "mode" extra is missing; in that case initView sets no title and pay()
     * dispatches no request, because both compare against MODE_NEW and MODE_JOIN only.
     */
    private int mode = 0; // 1 开团，2 参团
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.iv_ticket)
    ImageView ivTicket;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_num_limit)
    TextView tvNumLimit;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_minus)
    Button btnMinus;
    @BindView(R.id.et_recommend_code)
    EditText etRecommendCode;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_wechat_selected)
    TextView tvWechatSelected;
    @BindView(R.id.tv_alipay_selected)
    TextView tvAlipaySelected;
    /**
     * Starts at 0; initView calls add() once, so the screen opens showing 1 and the total for one
     * unit.
     */
    private int buyNum; // 购买份数
    /**
     * A value of 0 makes initView show the limit-reached dialog; pay() also compares buyNum
     * against this value before sending anything.
     */
    private int buyLimit; // 剩余的限购数量
    private int totalLimit; // 总限购数量
    /**
     * Used only for the "（n人团）" label, e.g. 3 shows "（3人团）".
     */
    private int numLimit; // 拼团人数
    private GroupConfirmDialog dialog;
    /**
     * Sent to the server unchanged through NewGroupParams.setPayType, as well as choosing which
     * request pay() makes.
     */
    private int payType = 1; // 支付方式，1 微信支付，2 支付宝支付
    private String activityId;
    private String groupId;
    private String ticketName;
    private String brandName;
    private String image;
    private double price;
    private String reqOrder = ""; // 微信支付后的返回订单号，如果是支付宝支付则保存再生成的交易号
    /**
     * Both fields are written only in wechatNewGroup's response and in manageAliInfo; otherwise
     * they reach GroupPaySuccessActivity with these initial values.
     */
    private int reqType = 0; // 支付接口返回类型，1微信支付、2支付宝支付
    /**
     * Taken from MyApplication once, when the activity instance is created.
     */
    private final IWXAPI wxApi = MyApplication.getWxApi();

    /**
     * The extra keys here must match the ones read in getIntentParams. The groupId is only sent to the
     * server when joining.
     */
    public static void actionStart(Context context, int mode, String activityId, String groupId,
                                   String brandName, String ticketName,
                                   int buyLimit, int numLimit, String image, double price, int totalLimit) {
        Intent intent = new Intent(context, StartGroupActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("activityId", activityId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("brandName", brandName);
        intent.putExtra("ticketName", ticketName);
        intent.putExtra("buyLimit", buyLimit);
        intent.putExtra("numLimit", numLimit);
        intent.putExtra("image", image);
        intent.putExtra("price", price);
        intent.putExtra("totalLimit", totalLimit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_start_group);
        // Binding has to come first: initView writes to the bound views and calls add(), which
        // touches tvCount and btnMinus.
        ButterKnife.bind(this);
        // Must run before initView, which reads brandName, image, numLimit, buyLimit and the other
        // extras.
        getIntentParams();
        initView();
    }

    /**
     * Missing int extras become 0 and a missing price becomes 0.0, which shows a total of ￥0 for
     * any quantity.
     */
    private void getIntentParams() {
        Intent data = getIntent();
        mode = data.getIntExtra("mode", 0);
        activityId = data.getStringExtra("activityId");
        groupId = data.getStringExtra("groupId");
        ticketName = data.getStringExtra("ticketName");
        brandName = data.getStringExtra("brandName");
        buyLimit = data.getIntExtra("buyLimit", 0);
        numLimit = data.getIntExtra("numLimit", 0);
        image = data.getStringExtra("image");
        price = data.getDoubleExtra("price", 0);
        totalLimit = data.getIntExtra("totalLimit", 0);
    }

    private void initView() {
        if(mode == MODE_NEW) {
            setTitleText("确认开团");
        } else if (mode == MODE_JOIN) {
            setTitleText("确认参团");
        }
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        tvBrandName.setText(brandName);
        // The image extra is a relative path that is appended to a fixed base address.
        ImageLoadProxy.displayImage("http://img.example/EJMProject/" + image, ivTicket);
        tvTicketName.setText(ticketName);
        tvNumLimit.setText("（" + numLimit + "人团）");
        setOnPaySuccessListener(new PaySuccessReceiver.OnPaySuccessListener() {
            @Override
            public void onPaySuccess(int errCode) {
                // Any nonzero code is ignored, so the user stays on this screen and can pay again.
                if (errCode == 0) { // 支付成功
                    // finish() only schedules the close, so this activity is still usable as the
                    // context for starting the next screen.
                    StartGroupActivity.this.finish();
                    GroupPaySuccessActivity.actionStart(StartGroupActivity.this, groupId, mode, reqType, reqOrder);
                }
            }
        });

        // No remaining quota: the dialog's confirm action closes the screen, and its submit and
        // cancel callbacks do nothing.
        if(buyLimit == 0) {
            dialog = new GroupConfirmDialog.Builder(StartGroupActivity.this, GroupConfirmDialog.MODE_CONFIRM)
                    .content("本活动单人购买上限" + totalLimit + "份，您购买份数已达到上限。")
                    .callback(new GroupConfirmDialog.Callback() {
                        @Override
                        public void onSubmit() {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }).build();
            dialog.show();
        }
        // Takes buyNum from 0 to 1, enables the minus button and computes the first total.
        add(); // 初始化默认为一份
    }

    /**
     * No upper bound is applied here; the limit is checked only when pay() runs.
     */
    @OnClick(R.id.btn_add)
    public void add() {
        buyNum++;
        tvCount.setText(String.valueOf(buyNum));
        if(buyNum > 0)
            btnMinus.setEnabled(true);
        updatePrice();
    }

    /**
     * Example: with buyLimit 2, going from 2 to 1 re-enables add. At 0 the minus button is
     * disabled, so the button alone cannot make the count negative.
     */
    @OnClick(R.id.btn_minus)
    public void minus() {
        buyNum--;
        tvCount.setText(String.valueOf(buyNum));
        if(buyNum == 0)
            btnMinus.setEnabled(false);
        if(buyNum < buyLimit)
            btnAdd.setEnabled(true);
        updatePrice();
    }

    /**
     * new BigDecimal(double) takes the exact binary value of price, and the product is rounded
     * half-up to 2 places. For example, 19.9 × 3 gives 59.6999…, which displays as 59.70.
     */
    private void updatePrice() {
        BigDecimal bPrice = new BigDecimal(price);
        BigDecimal buyNumBigDecimal = new BigDecimal(buyNum);
        BigDecimal totalFeeBigDecimal = bPrice.multiply(buyNumBigDecimal).setScale(2, BigDecimal.ROUND_HALF_UP);
        double totalFee = totalFeeBigDecimal.doubleValue();
        tvTotalFee.setText("￥" + NumberUtil.toDecimalString(totalFee));
    }

    /**
     * Exactly one check marker is visible at a time, and it mirrors the value of payType.
     */
    @OnClick(R.id.rl_wechat)
    public void selectWechat() {
        payType = 1;
        tvWechatSelected.setVisibility(View.VISIBLE);
        tvAlipaySelected.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_alipay)
    public void selectAlipay() {
        payType = 2;
        tvWechatSelected.setVisibility(View.GONE);
        tvAlipaySelected.setVisibility(View.VISIBLE);
    }

    /**
     * Three cases. If buyNum is above buyLimit (e.g. 3 against 2), the over-limit dialog shows
     * with totalLimit as its content. If buyNum is 0, nothing happens. Otherwise one request is
     * chosen by mode and payType.
     */
    @OnClick(R.id.tv_pay)
    public void pay() {
        if(buyNum > buyLimit) {
            dialog = new GroupConfirmDialog.Builder(StartGroupActivity.this, GroupConfirmDialog.MODE_ADD_OVER)
                    .content(totalLimit + "")
                    .callback(new GroupConfirmDialog.Callback() {
                        @Override
                        public void onSubmit() {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            // The confirm action only closes the dialog, leaving the quantity for
                            // the user to lower.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }).build();
            dialog.show();
        } else if(buyNum != 0) {
            if(mode == MODE_NEW) {
                if(payType == 1)
                    wechatNewGroup();
                if (payType == 2)
                    alipayNewGroup();
            }
            if(mode == MODE_JOIN) {
                if(payType == 1)
                    wechatJoinGroup();
                if (payType == 2)
                    alipayJoinGroup();
            }
        }
    }

    /**
     * Creates a group on the server; the response map carries the fields WeChat needs to open its
     * payment page. This method does not wait for the payment result, which reaches the screen
     * later through the pay-success listener.
     */
    private void wechatNewGroup() {
        NewGroupParams params = new NewGroupParams();
        params.setActivityId(activityId);
        params.setBuyNum(buyNum);
        params.setPayType(payType);
        params.setRecommendCode(etRecommendCode.getText().toString());
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().wechatNewGroup(params),
                new ProgressSubscriber<Map<String, String>>(StartGroupActivity.this, false) {
                    @Override
                    protected void _onNext(Map<String, String> map) {
                        PayReq req = new PayReq();
                        req.appId = map.get("appid");
                        req.partnerId = map.get("partnerid");
                        req.prepayId = map.get("prepayid");
                        // The prepay id doubles as the order number shown on the success screen.
                        reqOrder = map.get("prepayid");
                        reqType = 1;
                        req.packageValue = map.get("package");
                        req.nonceStr = map.get("noncestr");
                        req.timeStamp = map.get("timestamp");
                        req.sign  = 	map.get("sign");
                        wxApi.sendReq(req);
                    }

                    @Override
                    protected void _onError(Integer code, String message) {

                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * The server returns an Alipay order string. It is URL-decoded only to pull out out_trade_no,
     * while the undecoded string is what goes to AlipayPayTask.
     */
    private void alipayNewGroup() {
        NewGroupParams params = new NewGroupParams();
        params.setActivityId(activityId);
        params.setBuyNum(buyNum);
        params.setPayType(payType);
        params.setRecommendCode(etRecommendCode.getText().toString());
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().alipayNewGroup(params),
                new ProgressSubscriber<String>(StartGroupActivity.this, false) {
                    @Override
                    protected void _onNext(String s) {
                        try {
                            String data = URLDecoder.decode(s, "utf-8"); //decode方法里填UTF-8
                            manageAliInfo(data);
                        } catch (Exception e) {
                            Log.i("StartGroupActivity", "解析支付宝请求参数错误");
                        }

                        // mHandler is passed in because its handleMessage expects the task's
                        // result as what 1 with a result Map in obj.
                        Thread payThread = new Thread(new AlipayPayTask(StartGroupActivity.this,
                                mHandler, s));
                        payThread.start();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Unchecked cast: msg.obj must be a Map<String, String>, or this throws
                    // ClassCastException.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.PAY_SUCCESS"));
                    } else if(TextUtils.equals(resultStatus, "6001")) {
                        // 用户中途取消
                        localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.PAY_CANCEL"));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.PAY_FAIL"));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Same request shape as wechatNewGroup plus groupId, sent to the join endpoint. Unlike
     * wechatNewGroup, it leaves reqOrder and reqType as they were.
     */
    private void wechatJoinGroup() {
        NewGroupParams params = new NewGroupParams();
        params.setActivityId(activityId);
        params.setBuyNum(buyNum);
        params.setPayType(payType);
        params.setRecommendCode(etRecommendCode.getText().toString());
        params.setGroupId(groupId);
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().wechatJoinGroup(params),
                new ProgressSubscriber<Map<String, String>>(StartGroupActivity.this, false) {
                    @Override
                    protected void _onNext(Map<String, String> map) {
                        PayReq req = new PayReq();
                        req.appId = map.get("appid");
                        req.partnerId = map.get("partnerid");
                        req.prepayId = map.get("prepayid");
                        req.packageValue = map.get("package");
                        req.nonceStr = map.get("noncestr");
                        req.timeStamp = map.get("timestamp");
                        req.sign  = 	map.get("sign");
                        wxApi.sendReq(req);
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * Hands the response string straight to AlipayPayTask without calling manageAliInfo, so
     * reqOrder and reqType are not updated on this path.
     */
    private void alipayJoinGroup() {
        NewGroupParams params = new NewGroupParams();
        params.setActivityId(activityId);
        params.setBuyNum(buyNum);
        params.setPayType(payType);
        params.setRecommendCode(etRecommendCode.getText().toString());
        params.setGroupId(groupId);
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().alipayJoinGroup(params),
                new ProgressSubscriber<String>(StartGroupActivity.this, false) {
                    @Override
                    protected void _onNext(String s) {
                        Thread payThread = new Thread(new AlipayPayTask(StartGroupActivity.this,
                                mHandler, s));
                        payThread.start();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * Takes the text between "out_trade_no":" and ","product_code. For example,
     * …"out_trade_no":"ABC123","product_code"… yields ABC123. If the first marker is absent,
     * temp1[1] throws ArrayIndexOutOfBoundsException, which the caller catches. If only the second
     * marker is absent, the whole rest of the string is kept.
     */
    private void manageAliInfo(String data) {
        String[] temp1 = data.split("\"out_trade_no\":\"");
        String[] temptwo = temp1[1].split("\",\"product_code");
        String tradeNo = temptwo[0];
        reqOrder = tradeNo;
        reqType = 2;
    }
}
