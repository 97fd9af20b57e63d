/*
 * Shows one order-status list with pull-to-refresh and paged load-more, and lets the user open,
 * cancel or pay for an order. newInstance puts the status into the arguments, and each list
 * request sends it. getData reloads page 1 and replaces mList, while getMoreData appends the next
 * page; both share curPage, hasNext and mList with the item listeners, which read orders by list
 * position. Paying first fetches the shop's payment methods, then branches to balance, WeChat or
 * Alipay; the balance and Alipay outcomes go out as local broadcasts. The pay-success listener
 * reloads the list on errCode 0 and then opens the result screen.
 */
package com.alledex.ejmproject.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.MyApplication;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.NewOrderDetailActivity;
import com.alledex.ejmproject.activity.PayResultActivity;
import com.alledex.ejmproject.activity.UpdatePayPasswordActivity;
import com.alledex.ejmproject.adapter.OrderAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.alipay.PayResult;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.order.CancelOrder;
import com.alledex.ejmproject.bean.order.OrderInfo;
import com.alledex.ejmproject.bean.setting.PayRequest;
import com.alledex.ejmproject.bean.setting.PaymentItem;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.http.pay.AlipayPayTask;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.receiver.PaySuccessReceiver;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentOrderList extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.lv_all)
    ListView lvAll;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    private Context mContext;
    /**
     * The item, cancel and pay listeners index this list by position. getData swaps in the list
     * returned by the server, and getMoreData appends to whatever list it then holds.
     */
    private List<OrderInfo> mList = new ArrayList<>();
    private OrderAdapter mAdapter;
    /**
     * Paging state: curPage counts from 1, each request asks for pageSize rows, and total holds
     * the server's totalCount. hasNext turns false once curPage * pageSize reaches total.
     */
    private int curPage = 1;
    private int pageSize = 10;
    private int total = 0;
    private boolean hasNext = true;
    /**
     * Sent with every list request; stays 0 when the fragment has no arguments.
     */
    private int status = 0;
    /**
     * Kept as a field so the payOrder callbacks can dismiss the password dialog on either outcome.
     */
    private Dialog passwordDialog;
    /**
     * Read once when the fragment is constructed, then reused for every WeChat pay request.
     */
    private final IWXAPI api = MyApplication.getWxApi();

    /**
     * Because the status travels in the arguments Bundle, the system restores it when it
     * re-creates the fragment, and onCreate reads it back.
     */
    public static FragmentOrderList newInstance(int status) {
        FragmentOrderList fragment = new FragmentOrderList();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        ButterKnife.bind(this, view);
        // Must be set before initRefreshLayout, which builds the refresh view holder from
        // mContext.
        mContext = getActivity();
        initRefreshLayout();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the bound views and mContext are ready. The pay
        // listener is registered before initView triggers the first load.
        initEventListener();
        initView();
    }

    private void initEventListener() {
        setOnPaySuccessListener(new PaySuccessReceiver.OnPaySuccessListener() {
            @Override
            public void onPaySuccess(int errCode) {
                // Only errCode 0 reloads page 1, but PayResultActivity is opened with whatever
                // code arrived.
                if (errCode == 0) {
                    getData();
                }
                PayResultActivity.actionStart(mContext, errCode);
            }
        });
    }

    private void initView() {
        mAdapter = new OrderAdapter(mContext);
        lvAll.setAdapter(mAdapter);
        lvAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The click position is used directly as the index into mList.
                NewOrderDetailActivity.actionStart(mContext, mList.get(position).getcOrderId());
            }
        });
        mAdapter.setOnOrderCancelListener(new OrderAdapter.OnOrderCancelListener() {
            @Override
            public void onCancel(int position) {
                // Cancelling needs both the order id and the shop id from the same row.
                cancelOrder(mList.get(position).getcOrderId(), mList.get(position).getcShopId());
            }
        });
        mAdapter.setOnPayListener(new OrderAdapter.OnPayListener() {
            @Override
            public void pay(int position) {
                // The order code is used for the WeChat and Alipay requests, and the order id for
                // balance payment.
                showPayDialog(mList.get(position).getcOrderCode(),mList.get(position).getcOrderId(), mList.get(position).getcShopId());
            }
        });
        // First load of page 1, made only after the adapter and all three listeners are in place.
        getData();
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        // This text shows while a load-more request is running.
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    //获取列表
    private void getData() {
        // Resetting before the request means every refresh, including the ones after a cancel or a
        // payment, starts again from page 1.
        hasNext = true;
        curPage = 1;
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getUserOrderList(status, curPage, pageSize), new ProgressSubscriber<PageBean<OrderInfo>>(mContext, false) {
            @Override
            protected void _onNext(PageBean<OrderInfo> data) {
                total = data.getTotalCount();
                // Example with total 25 and pageSize 10: page 1 gives 10 < 25, so hasNext stays
                // true; page 3 gives 30 >= 25, so hasNext becomes false.
                if (curPage * pageSize >= total) {
                    hasNext = false;
                }
                // This replaces the list reference instead of clearing it, so earlier appended
                // pages are dropped.
                mList = data.getDataList();
                mAdapter.setData(mList);
                rlRefresh.endRefreshing();
            }

            @Override
            protected void _onError(Integer code, String message) {
                // Ends the pull indicator on failure as well, so the spinner does not stay up.
                rlRefresh.endRefreshing();
                showToast(message);
            }
        }, lifecycleSubject);
    }

    //获取加载列表
    private void getMoreData() {
        // The page number is raised before the request; _onError lowers it again so the next
        // load-more retries the same page.
        curPage += 1;
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getUserOrderList(status, curPage, pageSize), new ProgressSubscriber<PageBean<OrderInfo>>(mContext, false) {
            @Override
            protected void _onNext(PageBean<OrderInfo> data) {
                total = data.getTotalCount();
                if (curPage * pageSize >= total) {
                    hasNext = false;
                }
                // New rows are appended to the current list, and the adapter is told to redraw.
                mList.addAll(data.getDataList());
                mAdapter.notifyDataSetChanged();
                rlRefresh.endLoadingMore();
            }

            @Override
            protected void _onError(Integer code, String message) {
                curPage -= 1;
                rlRefresh.endLoadingMore();
                showToast(message);
            }
        }, lifecycleSubject);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the layout from entering the loading-more state. The toast appears
        // only when more than one page's worth is shown: 10 rows with pageSize 10 show nothing, 11
        // or more show it.
        if (!hasNext) {
            if (mList.size() > pageSize) {
                Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        getMoreData();
        // Loading-more stays visible until getMoreData calls endLoadingMore.
        return true;
    }

    //取消订单
    private void cancelOrder(final String orderId, final String shopId) {
        // Only resultcode "1" from the confirm dialog sends the cancel request. On success the
        // list is reloaded from page 1; on error only the message is shown.
        DialogFactory.confirmDialog(mContext, "提示", "是否取消预约？", new CommonCallBack() {
            @Override
            public void setResult(String resultcode) {
                if ("1".equals(resultcode)) {
                    HttpUtil.getInstance().toSubscribe(Api.getSettingService().cancelOrder(new CancelOrder(orderId, shopId)), new ProgressSubscriber<Integer>(mContext, false) {
                        @Override
                        protected void _onNext(Integer data) {
                            showToast("已取消");
                            getData();
                        }

                        @Override
                        protected void _onError(Integer code, String message) {
                            showToast(message);
                        }
                    }, lifecycleSubject);
                }
            }
        }).show();
    }

    //显示支付弹窗
    public void showPayDialog(final String orderCode, final String orderId, final String shopId) {
        // The shop's payment methods are fetched first, and payDialog is built from them. Its
        // result code picks the flow: "1" is balance by order id, "2" WeChat by order code, "3"
        // Alipay by order code. Any other code does nothing.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getPayment(shopId), new ProgressSubscriber<List<PaymentItem>>(mContext, false) {
            @Override
            protected void _onNext(List<PaymentItem> data) {
                DialogFactory.payDialog(mContext, data, new CommonCallBack() {
                    @Override
                    public void setResult(String resultcode) {
                        switch (resultcode) {
                            case "1":
                                //余额支付
                                checkBalancePay(orderId);
                                break;
                            case "2":
                                //微信支付
                                wechat(orderCode);
                                break;
                            case "3":
                                //支付宝支付
                                alipay(orderCode);
                                break;
                        }
                    }
                }).show();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    //余额支付检查
    private void checkBalancePay(final String orderId) {
        // The server answers with a code: 0 means no payment password is set, 1 means the balance
        // is too low, and 2 means payment can go ahead.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().isAllowToPay(orderId), new ProgressSubscriber<Integer>(mContext, false) {
            @Override
            protected void _onNext(Integer data) {
                // A null result, or any value other than 0, 1 or 2, does nothing.
                if (data != null) {
                    switch (data) {
                        case 0:
                            //未设置支付密码
                            DialogFactory.confirmDialog(mContext, "提示", "未设置支付密码，请前往设置。", "去设置", "取消", new CommonCallBack() {
                                @Override
                                public void setResult(String resultcode) {
                                    if ("1".equals(resultcode)) {
                                        //去设置
                                        startActivity(UpdatePayPasswordActivity.class);
                                    }
                                }
                            }, false).show();
                            break;
                        case 1:
                            //余额不足
                            DialogFactory.notification(mContext, "提示", "余额不足。", "确定", null).show();
                            break;
                        case 2:
                            //余额支付
                            balancePay(orderId);
                            break;
                    }
                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    //余额支付
    private void balancePay(final String orderId) {
        // The dialog hands the entered password back as resultcode, and it is sent with the order
        // id in a PayRequest. Success broadcasts PAY_SUCCESS, the same intent the Alipay path
        // sends on its success branch.
        passwordDialog = DialogFactory.validatePasswordDialog(mContext, "输入支付密码", new CommonCallBack() {
            @Override
            public void setResult(String resultcode) {
                PayRequest payRequest = new PayRequest(orderId, resultcode);
                HttpUtil.getInstance().toSubscribe(Api.getSettingService().payOrder(payRequest), new ProgressSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String data) {
                        if (passwordDialog != null && passwordDialog.isShowing()) {
                            passwordDialog.dismiss();
                        }
                        localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.PAY_SUCCESS"));
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        if (passwordDialog != null && passwordDialog.isShowing()) {
                            passwordDialog.dismiss();
                        }
                        showToast(message);
                    }
                }, lifecycleSubject);
            }
        });
        // The dialog is shown only after it is stored in passwordDialog, so the payOrder callbacks
        // can find it.
        passwordDialog.show();
    }

    // 获取支付宝签名
    private void alipay(String orderCode) {
        HttpUtil.getInstance().toSubscribe(Api.getApiService().getAlipayPayInfo(orderCode), new ProgressSubscriber<String>(mContext, false) {
            @Override
            protected void _onNext(String orderInfo) {
                // AlipayPayTask runs on a new thread and is given mHandler; handleMessage expects
                // what 1 with a Map in msg.obj.
                Thread alipayThread = new Thread(new AlipayPayTask(getActivity(),mHandler,orderInfo));
                alipayThread.start();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    // 获取微信签名
    private void wechat(String orderCode) {
        HttpUtil.getInstance().toSubscribe(Api.getApiService().unifiedOrder(orderCode), new ProgressSubscriber<Map<String, String>>(mContext, false) {
            @Override
            protected void _onNext(Map<String, String> orderInfo) {
                // Each PayReq field is copied from the server map by key; a missing key leaves
                // that field null. sendReq then hands the request to the WeChat API object.
                PayReq request = new PayReq();
                request.appId = orderInfo.get("appid");
                request.partnerId = orderInfo.get("partnerid");
                request.prepayId = orderInfo.get("prepayid");
                request.packageValue = orderInfo.get("package");
                request.nonceStr = orderInfo.get("noncestr");
                request.timeStamp = orderInfo.get("timestamp");
                request.sign = orderInfo.get("sign");
                api.sendReq(request);
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    /**
     * Created without a Looper argument, so it is bound to the Looper of the thread that
     * constructs the fragment, and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is cast to Map without a check.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // Only resultStatus picks the branch; resultInfo is read but not used.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.PAY_SUCCESS"));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.PAY_CANCEL"));
                    } else {
                        localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.PAY_FAIL"));
                    }
                    break;
                // Messages with any other what value are ignored.
                default:
                    break;
            }
        }
    };
}
