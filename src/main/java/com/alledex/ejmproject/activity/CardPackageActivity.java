/*
 * Card wallet screen with two tabs that share one RecyclerView: group-buy tickets and membership
 * cards. Switching tabs builds a fresh layout manager and adapter and reloads that tab's list from
 * the server. onResume always returns to the ticket tab and also fetches the recommend code. A
 * ticket row can start a refund, which is confirmed through a dialog and followed by a reload of
 * the ticket list. It can also start a share, which loads the group detail, asks for a target in a
 * share dialog, loads the group's first image and hands the next price step's figures to
 * ShareUtil.
 */
package com.alledex.ejmproject.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.CardPackageAdapter;
import com.alledex.ejmproject.adapter.GroupTicketAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.group.GroupDetail;
import com.alledex.ejmproject.bean.group.GroupImageItem;
import com.alledex.ejmproject.bean.group.GroupPriceItem;
import com.alledex.ejmproject.bean.group.TicketParams;
import com.alledex.ejmproject.bean.grouppurchase.GroupTicket;
import com.alledex.ejmproject.bean.setting.Card;
import com.alledex.ejmproject.bean.setting.RecommendLink;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.NumberUtil;
import com.alledex.ejmproject.utils.ShareUtil;
import com.alledex.ejmproject.view.GroupConfirmDialog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.Iterator;
import java.util.List;

/**
 * 卡包
 */

public class CardPackageActivity extends BaseActivity {
    private static final String TAG = "CardPackageActivity";
    /**
     * Records which tab is bound to rvCard. The tab handlers compare against it so that tapping
     * the tab already shown does not rebuild it.
     */
    private int type = 1; //1:团购券 2:会员卡

    @BindView(R.id.rv_card)
    RecyclerView rvCard;

    private CardPackageAdapter cardAdapter;
    private GroupTicketAdapter ticketAdapter;

    /**
     * Both lists hold the last data received and are replaced only when a request succeeds.
     */
    private List<Card> cartList;
    private List<GroupTicket> ticketList;

    /**
     * The refund confirmation currently shown. A new dialog replaces it on each refund tap, and it
     * is closed by cancel or after a successful refund.
     */
    private GroupConfirmDialog dialog;

    /**
     * Set only when the server returns a non-empty code. Otherwise it keeps its earlier value,
     * which is null before the first success.
     */
    private String recommendCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_card_package);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置View
        type = 1;
        initTicketList();
        //获取推荐码
        getRecommendLink();
    }

    private void initView() {
        hideTitle();
    }

    /**
     * Replaces whatever adapter rvCard held with a new card adapter, then loads the user's cards
     * into it.
     */
    private void initCardList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCard.setLayoutManager(linearLayoutManager);

        cardAdapter = new CardPackageAdapter(rvCard, this);
        rvCard.setAdapter(cardAdapter);

        getUserCardsList();
    }

    /**
     * The refund and share listeners are set again here because the ticket adapter is recreated on
     * every call.
     */
    private void initTicketList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCard.setLayoutManager(linearLayoutManager);

        ticketAdapter = new GroupTicketAdapter(rvCard, lifecycleSubject);
        rvCard.setAdapter(ticketAdapter);

        getTicketList();

        ticketAdapter.setOnRefundListener(new GroupTicketAdapter.OnRefundListener() {
            @Override
            public void onRefund(final String ticketId) {
                // Submit starts the refund and cancel closes the dialog. During the request the
                // dialog stays open; it is closed only when the refund succeeds.
                dialog = new GroupConfirmDialog.Builder(CardPackageActivity.this, GroupConfirmDialog.MODE_SUMMIT)
                        .content("退款后无法享受优惠哦！\n您确定退款吗？")
                        .callback(new GroupConfirmDialog.Callback() {
                            @Override
                            public void onSubmit() {
                                refund(ticketId);
                            }

                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onCancel() {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }).build();
                dialog.show();
            }
        });

        //分享
        ticketAdapter.setOnShareListener(new GroupTicketAdapter.OnShareListener() {
            @Override
            public void onShare(final String groupId) {
                //分享
                share(groupId);
            }
        });
    }

    @OnClick(R.id.iv_detail_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_tab_ticket)
    public void clickTicketTab() {
        // Rebuilds only on an actual tab change, so tapping the active tab neither resets the
        // adapter nor reloads.
        if (type != 1) {
            type = 1;
            initTicketList();
        }
    }

    @OnClick(R.id.tv_tab_card)
    public void clickCardTab() {
        if (type != 2) {
            type = 2;
            initCardList();
        }
    }

    /**
     * 获取用户持有的会员卡列表
     */
    private void getUserCardsList() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getUserCardsList(), new ProgressSubscriber<List<Card>>(this, false) {
            @Override
            protected void _onNext(List<Card> data) {
                cartList = data;
                cardAdapter.setData(cartList);
                cardAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    /**
     * 获取团购券列表
     */
    private void getTicketList() {
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().getGroupTickets(), new ProgressSubscriber<List<GroupTicket>>(this, false) {
            @Override
            protected void _onNext(List<GroupTicket> data) {
                ticketList = data;
                ticketAdapter.setData(ticketList);
                ticketAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    private void refund(String ticketId) {
        TicketParams params = new TicketParams();
        params.setTicketId(ticketId);
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().refund(params), new ProgressSubscriber<String>(this, true, false, "退款中") {
            @Override
            protected void _onNext(String data) {
                // On success the server's message is shown, the confirmation is closed, and the
                // ticket list is fetched again so that it reflects the refund.
                showToast(data);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                //刷新卡券列表
                getTicketList();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    private void share(String groupId) {
        // Without a recommend code the share tap does nothing. The code comes from
        // getRecommendLink, which starts in onResume, so a tap made before that answer arrives is
        // ignored.
        if (!TextUtils.isEmpty(recommendCode)) {
            // Errors from this request are shown as a toast.
            HttpUtil.getInstance().toSubscribe(Api.getGroupService().getGroupDetail(groupId), new ProgressSubscriber<GroupDetail>(this, false) {
                @Override
                protected void _onNext(final GroupDetail groupDetail) {
                    DialogFactory.shareDialog(CardPackageActivity.this, new CommonCallBack() {
                        @Override
                        public void setResult(final String resultcode) {
                            //获取图片
                            if (groupDetail.getImages() != null && groupDetail.getImages().size() > 0) {
                                String url = "http://www.shop-server.example/EJMProject/" + groupDetail.getImages().get(0).getcPath();
                                ImageLoadProxy.getImageLoader().loadImage(url, new ImageLoadingListener() {
                                    @Override
                                    public void onLoadingStarted(String s, View view) {

                                    }

                                    @Override
                                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                                        shareGroup(Integer.valueOf(resultcode), null, groupDetail);
                                    }

                                    @Override
                                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                        shareGroup(Integer.valueOf(resultcode), bitmap, groupDetail);
                                    }

                                    @Override
                                    public void onLoadingCancelled(String s, View view) {
                                        Log.d(TAG, "onLoadingCancelled: ");
                                    }
                                });
                            } else {
                                shareGroup(Integer.valueOf(resultcode), null, groupDetail);
                            }
                        }
                    })
                            .show();
                }

                @Override
                protected void _onError(Integer code, String message) {
                    showToast(message);
                }
            }, lifecycleSubject);
        }
    }

    private void getRecommendLink() {
        // Errors are dropped without a message, so recommendCode keeps its previous value.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getRecommendCode(), new ProgressSubscriber<RecommendLink>(this, false) {
            @Override
            protected void _onNext(RecommendLink data) {
                if (data != null && !TextUtils.isEmpty(data.getCode())) {
                    recommendCode = data.getCode();
                }
            }

            @Override
            protected void _onError(Integer code, String message) {

            }
        }, lifecycleSubject);
    }

    private void shareGroup(int scene, Bitmap bitmap, GroupDetail groupDetail) {
        //获取下一级拼团信息
        int num = 0;
        double price = 0;
        // num is the number of people still needed to reach the next step, and price is the saving
        // at that step. For example, with 3 joined, a group price of 100 and a first step at 5
        // people priced 80, num is 2 and price is 20. When there is no next step, both stay 0.
        GroupPriceItem nextStep = getNextStep(groupDetail.getPriceSteps(), groupDetail.getcJoinNum());
        if (nextStep != null) {
            num = nextStep.getcStep() - groupDetail.getcJoinNum();
            price = groupDetail.getcPrice() - nextStep.getcPrice();
        }
        ShareUtil.recommendGroup(this, scene, bitmap, groupDetail.getcTgId(), recommendCode,
                groupDetail.getcBrandName(), groupDetail.getcActivityName(), NumberUtil.toDecimalString(groupDetail.getcOriginalPrice()),
                NumberUtil.toDecimalString(groupDetail.getcPrice()), String.valueOf(num), NumberUtil.toDecimalString(price), NumberUtil.toDecimalString(groupDetail.getUnitRecommendFee()), groupDetail.getcStatus());
    }

    /**
     * Returns the first step in list order whose threshold is above joinNum, which is the nearest
     * step only if the list is sorted by ascending threshold. Returns null for a null or empty
     * list, or when joinNum has reached every step.
     */
    private GroupPriceItem getNextStep(List<GroupPriceItem> priceSteps, int joinNum) {
        if (priceSteps != null && priceSteps.size() > 0) {
            for (GroupPriceItem step : priceSteps) {
                if (joinNum < step.getcStep()) {
                    return step;
                }
            }
        }
        return null;
    }
}
