/*
 * Shows one appointment order, looked up by the "orderId" intent extra. getData fills the price
 * list and header views, then chooses the visible action buttons from the status code. getData
 * runs on create, after a successful cancel, and when the pay-success listener reports errCode 0.
 * It also caches the shop owner's nickname and avatar for chat. Payment begins at the total: the
 * shop's payment methods are fetched, and the chosen code leads to a balance, WeChat or Alipay
 * flow. Balance and Alipay outcomes are announced as local broadcasts.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.MyApplication;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.NewOrderDetailAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.alipay.PayResult;
import com.alledex.ejmproject.bean.common.NicknameAvatar;
import com.alledex.ejmproject.bean.order.CancelOrder;
import com.alledex.ejmproject.bean.order.OrderInfo;
import com.alledex.ejmproject.bean.order.PriceItem;
import com.alledex.ejmproject.bean.setting.PayRequest;
import com.alledex.ejmproject.bean.setting.PaymentItem;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.http.pay.AlipayPayTask;
import com.alledex.ejmproject.hx.adapter.DemoHelper;
import com.alledex.ejmproject.hx.adapter.ui.ChatActivity;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.MyListView;
import com.alledex.ejmproject.utils.RoundImageView;
import com.alledex.ejmproject.utils.receiver.PaySuccessReceiver;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>
 * 预约订单详情
 * </p>
 */

public class NewOrderDetailActivity extends BaseActivity {

	@BindView(R.id.tv_status)
	TextView tvOrderStatus;
	@BindView(R.id.tv_neworder_preferential)
	TextView tvNeworderPreferential;
	@BindView(R.id.tv_save)
	TextView tvSave;
	@BindView(R.id.mylv_order_detail)
	MyListView mylvOrderDetail;
	@BindView(R.id.ll_consume)
	LinearLayout llConsume;
	@BindView(R.id.ll_phone)
	LinearLayout llPhone;
	@BindView(R.id.ll_chat)
	LinearLayout llChat;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_shop_name)
	TextView tvShopName;
	@BindView(R.id.tv_order_time)
	TextView tvOrderTime;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.orderdetail_pic)
	RoundImageView orderdetailPic;
	@BindView(R.id.btn_again)
	Button btnAgain;
	@BindView(R.id.btn_single_cancel)
	Button btnSingleCancel;
	@BindView(R.id.btn_comment)
	Button btnComment;
	private Context mContext;
	/**
	 * Set once from the intent in onCreate. It is sent with the detail, cancel, balance-check and
	 * balance-pay requests, and passed to CommentActivity.
	 */
	private String orderId;
	private List<PriceItem> mlist = new ArrayList<>();
	private NewOrderDetailAdapter madapter;
	/**
	 * Holds the most recent detail response and stays null until the first one arrives. The phone
	 * and chat handlers test for that.
	 */
	private OrderInfo orderInfo;
	/**
	 * The WeChat API instance that wechat() hands the signed PayReq to.
	 */
	private final IWXAPI api = MyApplication.getWxApi();
	/**
	 * Kept in a field so the payOrder callbacks can dismiss the dialog they were started from.
	 */
	private Dialog passwordDialog;

	/**
	 * The id travels under the key "orderId", which getIntentParams reads back.
	 */
	public static void actionStart(Context context, String id) {
		Intent intent = new Intent(context, NewOrderDetailActivity.class);
		intent.putExtra("orderId", id);
		context.startActivity(intent);
	}

	private void getIntentParams() {
		orderId = getIntent().getStringExtra("orderId");
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.activity_neworderdetail);
		ButterKnife.bind(this);
		mContext = this;
		// orderId must be read before initView, because initView calls getData, which sends
		// orderId.
		getIntentParams();
		initEventListener();
		initView();
	}

	private void initEventListener() {
		setOnPaySuccessListener(new PaySuccessReceiver.OnPaySuccessListener() {
			@Override
			public void onPaySuccess(int errCode) {
				// Only errCode 0 refreshes the order. Every code, including failures, still opens
				// PayResultActivity.
				if (errCode == 0) {
					getData();
				}
				PayResultActivity.actionStart(NewOrderDetailActivity.this, errCode);
			}
		});
	}

	private void initView() {
		setTitleText("订单详情");
		setTextColor(getResources().getColor(R.color.font_dark));
		setTitleBackgroundColor(getResources().getColor(R.color.white));
		setToolbar(getResources().getColor(R.color.white));
		setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
		setToolbarTextBlack();
		// The adapter shares mlist, so getData updates the list in place and then notifies.
		madapter = new NewOrderDetailAdapter(mContext, mlist);
		mylvOrderDetail.setAdapter(madapter);
		getData();
	}

	private void getData() {
		HttpUtil.getInstance().toSubscribe(Api.getSettingService().getUserOrderDetail(orderId),
				new ProgressSubscriber<OrderInfo>(mContext, false) {
					@Override
					protected void _onNext(OrderInfo data) {
						orderInfo = data;
						// Clearing first makes a refetch replace the rows instead of appending a
						// second copy.
						mlist.clear();
						mlist.addAll(data.getItemPriceList());
						madapter.notifyDataSetChanged();
						tvOrderTime.setText(data.getcOrderTime());
						ImageLoadProxy.displayHeadIcon(
								"http://www.salon.example/EJMProject/" + data.getcPhotoPath(),
								orderdetailPic);
						tvName.setText(data.getcBarberName());
						tvShopName.setText(data.getcShopName());
						tvAddress.setText(data.getcShopAddress());
						// "%.2f" always shows two decimals. For example, a saving of 12.5 is shown
						// as "(优惠：¥ 12.50)".
						tvNeworderPreferential.setText("(" + "优惠：" + "¥ "
								+ String.format("%.2f", data.getcOrderTotalSave()) + ")");
						tvSave.setText("合计：" + "¥" + String.format("%.2f", data.getcOrderTotalPrice()));
						// The pay bar and the cancel, comment and rebook buttons are hidden first,
						// so the switch below shows only the ones that fit. An unlisted status
						// leaves them hidden and keeps the previous status text.
						llConsume.setVisibility(View.GONE);
						btnSingleCancel.setVisibility(View.GONE);
						btnComment.setVisibility(View.GONE);
						btnAgain.setVisibility(View.GONE);
						// Status 1 or 8 shows cancel, and 2 shows comment. Status 3, 4, 6, 7 or 9
						// shows rebook, and 10 shows the pay bar.
						switch (data.getcOrderStatus()) {
							case 1:
								tvOrderStatus.setText("待消费");
								btnSingleCancel.setVisibility(View.VISIBLE);
								break;
							case 2:
								tvOrderStatus.setText("已结算");
								btnComment.setVisibility(View.VISIBLE);
								break;
							case 3:
								tvOrderStatus.setText("已评价");
								btnAgain.setVisibility(View.VISIBLE);
								break;
							case 4:
								tvOrderStatus.setText("已作废");
								btnAgain.setVisibility(View.VISIBLE);
								break;
							case 6:
								tvOrderStatus.setText("已取消");
								btnAgain.setVisibility(View.VISIBLE);
								break;
							case 7:
								tvOrderStatus.setText("已拒单");
								btnAgain.setVisibility(View.VISIBLE);
								break;
							case 8:
								tvOrderStatus.setText("待接单");
								btnSingleCancel.setVisibility(View.VISIBLE);
								break;
							case 9:
								tvOrderStatus.setText("已回复");
								btnAgain.setVisibility(View.VISIBLE);
								break;
							case 10:
								tvOrderStatus.setText("待支付");
								llConsume.setVisibility(View.VISIBLE);
								break;
						}
						// This request is nested so it runs only once the shop owner id is known.
						// Its errors are silently ignored.
						HttpUtil.getInstance().toSubscribe(Api.getIndexService().getNameByCommonUserId(data.getcShopownerCommonId()),
								new ProgressSubscriber<NicknameAvatar>(mContext, false) {
									@Override
									protected void _onNext(NicknameAvatar avatarData) {
										//用于头像和昵称的显示
										EaseUser user = new EaseUser(data.getcShopownerCommonId());
										user.setAvatar("http://www.salon.example/EJMProject/" + avatarData.getPhotoPath());
										user.setNickname(avatarData.getName());
										// The saved EaseUser lets the chat screen show this id
										// with the fetched nickname and avatar.
										DemoHelper.getInstance().saveContact(user);
									}

									@Override
									protected void _onError(Integer code, String message) {

									}
								}, lifecycleSubject);
					}

					@Override
					protected void _onError(Integer code, String message) {
						showToast(message);
					}
				}, lifecycleSubject);
	}

	@OnClick({R.id.ll_phone, R.id.ll_chat})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_phone:
				// Tapping before the first detail response arrives does nothing.
				if (orderInfo == null) {
					break;
				}
				// ACTION_DIAL opens the dialer with the shop number filled in; it does not place
				// the call.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + orderInfo.getcShopPhone());
				intent.setData(data);
				startActivity(intent);
				break;
			case R.id.ll_chat:
				if (checkLogin()) {
					// Chat is skipped when there is no owner id or when that id is the current
					// chat user, which prevents chatting with oneself.
					if (orderInfo == null || TextUtils.isEmpty(orderInfo.getcShopownerCommonId())||
							TextUtils.equals(String.valueOf(orderInfo.getcShopownerCommonId()), EMClient.getInstance().getCurrentUser())) {
						return;
					}
					// From Android M onward, chat opens only if all four permissions are already
					// granted. Otherwise they are requested with code 1, and this tap does not
					// open chat.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
								, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
						if (EasyPermissions.hasPermissions(this, perms)) {
							Intent intent2 = new Intent(this, ChatActivity.class);
							intent2.putExtra("userId", String.valueOf(orderInfo.getcShopownerCommonId()));
							startActivity(intent2);
						} else {
							requestPermissions(perms, 1);
						}
					} else {
						// Before M, permissions are granted at install time, so chat opens
						// directly.
						Intent intent2 = new Intent(this, ChatActivity.class);
						intent2.putExtra("userId", String.valueOf(orderInfo.getcShopownerCommonId()));
						startActivity(intent2);
					}
				} else {
					startActivity(LoginActivity.class);
				}
				break;
		}
	}

	@OnClick({R.id.btn_cancel, R.id.btn_single_cancel})
	public void cancelOrder() {
		// Both cancel buttons share this confirmation. Only resultcode "1" sends the cancel with
		// the order and shop ids, and success reloads the order so the buttons reflect the new
		// status.
		DialogFactory.confirmDialog(this, "提示", "是否取消预约？", new CommonCallBack() {
			@Override
			public void setResult(String resultcode) {
				if ("1".equals(resultcode)) {
					HttpUtil.getInstance().toSubscribe(Api.getSettingService().cancelOrder(new CancelOrder(orderId, orderInfo.getcShopId())),
							new ProgressSubscriber<Integer>(NewOrderDetailActivity.this, false) {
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

	@OnClick(R.id.btn_comment)
	public void comment() {
		CommentActivity.actionStart(this, orderId);
	}

	@OnClick(R.id.btn_again)
	public void appointAgain() {
		// Rebooking reuses the shop and barber of the loaded order.
		AppointmentActivity.actionStart(mContext, orderInfo.getcShopId(), orderInfo.getcBarberId());
	}

	@OnClick(R.id.tv_save)
	public void pay() {
		// Tapping the total first fetches the payment methods this shop offers. The dialog reports
		// "1" for balance, "2" for WeChat or "3" for Alipay, and any other code is ignored.
		HttpUtil.getInstance().toSubscribe(Api.getSettingService().getPayment(orderInfo.getcShopId()),
				new ProgressSubscriber<List<PaymentItem>>(this, false) {
					@Override
					protected void _onNext(List<PaymentItem> data) {
						DialogFactory.payDialog(NewOrderDetailActivity.this, data, new CommonCallBack() {
							@Override
							public void setResult(String resultcode) {
								switch (resultcode) {
									case "1":
										checkBalancePay();
										break;
									case "2":
										wechat();
										break;
									case "3":
										alipay();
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

	private void checkBalancePay() {
		// The server answers 0 when no payment password is set, which offers the settings screen.
		// It answers 1 when the balance is too low, which shows a notice, and 2 when payment can
		// go ahead. A null or other value does nothing.
		HttpUtil.getInstance().toSubscribe(Api.getSettingService().isAllowToPay(orderId),
				new ProgressSubscriber<Integer>(this, false) {
					@Override
					protected void _onNext(Integer data) {
						if (data != null) {
							switch (data) {
								case 0:
									DialogFactory.confirmDialog(NewOrderDetailActivity.this, "提示", "未设置支付密码，请前往设置。", "去设置", "取消", new CommonCallBack() {
										@Override
										public void setResult(String resultcode) {
											if ("1".equals(resultcode)) {
												startActivity(UpdatePayPasswordActivity.class);
											}
										}
									}, false).show();
									break;
								case 1:
									DialogFactory.notification(NewOrderDetailActivity.this,
											"提示", "余额不足。", "确定", null).show();
									break;
								case 2:
									balancePay();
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

	private void balancePay() {
		// The dialog passes the entered password as resultcode, and it is sent together with
		// orderId.
		passwordDialog = DialogFactory.validatePasswordDialog(this, "输入支付密码", new CommonCallBack() {
			@Override
			public void setResult(String resultcode) {
				PayRequest payRequest = new PayRequest(orderId, resultcode);
				HttpUtil.getInstance().toSubscribe(Api.getSettingService().payOrder(payRequest),
						new ProgressSubscriber<String>(NewOrderDetailActivity.this, false) {
							@Override
							protected void _onNext(String data) {
								// The dialog is closed on both success and error, so a wrong
								// password means reopening the flow.
								if (passwordDialog != null && passwordDialog.isShowing()) {
									passwordDialog.dismiss();
								}
								// Success is reported by broadcast rather than by calling getData
								// directly.
								localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.PAY_SUCCESS"));
							}

							@Override
							protected void _onError(Integer code, String message) {
								if (passwordDialog != null && passwordDialog.isShowing()) {
									passwordDialog.dismiss();
								}
								showToast(message);
							}
						}, lifecycleSubject
				);
			}
		});
		passwordDialog.show();
	}

	private void wechat() {
		// The server returns the signed WeChat order fields as a map, keyed by the names read
		// below. The callback's orderInfo parameter shadows the field.
		HttpUtil.getInstance().toSubscribe(Api.getApiService().unifiedOrder(orderInfo.getcOrderCode()),
				new ProgressSubscriber<Map<String, String>>(this, false) {
					@Override
					protected void _onNext(Map<String, String> orderInfo) {
						PayReq request = new PayReq();
						request.appId = orderInfo.get("appid");
						request.partnerId = orderInfo.get("partnerid");
						request.prepayId = orderInfo.get("prepayid");
						request.packageValue = orderInfo.get("package");
						request.nonceStr = orderInfo.get("noncestr");
						request.timeStamp = orderInfo.get("timestamp");
						request.sign = orderInfo.get("sign");
						// Hands the request to the WeChat app; the outcome does not come back
						// through this method.
						api.sendReq(request);
					}

					@Override
					protected void _onError(Integer code, String message) {
						showToast(message);
					}
				}, lifecycleSubject);
	}

	private void alipay() {
		// The server supplies the signed Alipay order string, and orderCode identifies the order,
		// not orderId.
		HttpUtil.getInstance().toSubscribe(Api.getApiService().getAlipayPayInfo(orderInfo.getcOrderCode()),
				new ProgressSubscriber<String>(this, false) {
					@Override
					protected void _onNext(String orderInfo) {
						// The task runs on its own thread and gets mHandler. handleMessage expects
						// what 1 with a Map of result fields in obj.
						new Thread(new AlipayPayTask(NewOrderDetailActivity.this, mHandler, orderInfo)).start();
					}

					@Override
					protected void _onError(Integer code, String message) {
						showToast(message);
					}
				}, lifecycleSubject);
	}

	/**
	 * Created during field initialisation on the main thread, so handleMessage runs on the UI
	 * thread. Messages whose what is not 1 are ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
					payResult.getResult();// 同步返回需要验证的信息
					// Only the status code decides which broadcast is sent; the signed result is
					// not checked here.
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// 支付成功，在支付回调界面处理返回结果
						localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.PAY_SUCCESS"));
					} else {
						// 判断resultStatus 为非9000则代表可能支付失败
						if (TextUtils.equals(resultStatus, "6001")) {
							// Status 6001 is announced as a cancel, separately from the general
							// failure broadcast.
							localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.PAY_CANCEL"));
						} else {
							localBroadcastManager.sendBroadcast(new Intent("com.alledex.ejmproject.PAY_FAIL"));
						}
					}
					break;
			}
		}
	};
}
