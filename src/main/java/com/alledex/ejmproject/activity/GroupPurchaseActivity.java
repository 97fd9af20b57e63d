/*
 * Shows one group-buy offer. It loads the group's details from the server, fills in prices, a
 * banner, price-step progress, commission text and a countdown, and then lists shops near the
 * device once a location fix has arrived. Two asynchronous sources meet through requestCount: the
 * detail response and the first Baidu location result each decrement it, and whichever arrives
 * second triggers getShops. The start, join and share handlers all read the cached groupDetail,
 * send a logged-out user to LoginActivity, and pass the offer's fields on to StartGroupActivity or
 * ShareUtil. A login broadcast refetches the details and the referral code, and a payment-success
 * broadcast with code 0 closes the screen.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.BannerImageHolder;
import com.alledex.ejmproject.adapter.ShopItemRVAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.PageInfo;
import com.alledex.ejmproject.bean.common.StepProgressItem;
import com.alledex.ejmproject.bean.group.GroupDetail;
import com.alledex.ejmproject.bean.group.GroupImageItem;
import com.alledex.ejmproject.bean.group.GroupPriceItem;
import com.alledex.ejmproject.bean.setting.RecommendLink;
import com.alledex.ejmproject.bean.shop.ShopItem;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.DateUtil;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.NumberUtil;
import com.alledex.ejmproject.utils.SecondCountDownTimer;
import com.alledex.ejmproject.utils.ShareUtil;
import com.alledex.ejmproject.utils.receiver.LoginReceiver;
import com.alledex.ejmproject.utils.receiver.PaySuccessReceiver;
import com.alledex.ejmproject.view.GroupConfirmDialog;
import com.alledex.ejmproject.view.SimpleProgressBar;
import com.alledex.ejmproject.view.StepProgressBar;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Butterknife fills the view fields below in onCreate, so none of them may be touched before
 * ButterKnife.bind has run.
 */
public class GroupPurchaseActivity extends BaseActivity {

    private final static String TAG = "GroupPurchaseActivity";

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.iv_time_arrow)
    ImageView ivTimeArrow;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.step_progress_bar)
    StepProgressBar stepProgressBar;
    @BindView(R.id.simple_progress_bar)
    SimpleProgressBar simpleProgressBar;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_step_next_num)
    TextView tvStepNextNum;
    @BindView(R.id.tv_step_next_price)
    TextView tvStepNextPrice;
    @BindView(R.id.tv_unit_recommend_fee)
    TextView tvUnitRecommendFee;
    @BindView(R.id.rv_shops)
    RecyclerView rvShops;
    @BindView(R.id.tv_more_shops)
    TextView tvMoreShops;
    @BindView(R.id.tv_should_know)
    TextView tvShouldKnow;
    @BindView(R.id.tv_date_limit)
    TextView tvDateLimit;
    @BindView(R.id.tv_complete_group)
    TextView tvCompleteGroup;
    @BindView(R.id.ll_next_step)
    LinearLayout llNextStep;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    /**
     * Holds the start and join buttons; initView hides it for ticket statuses "201" and "300".
     */
    @BindView(R.id.ll_bottom_group)
    LinearLayout llBottomGroup;

    /// banner
    @BindView(R.id.banner)
    ConvenientBanner<String> banner;

    @BindView(R.id.tv_bottom_old_price)
    TextView tvBottomOldPrice;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.tv_bottom_unit_recommend)
    TextView tvBottomUnitRecommend;
    @BindView(R.id.ll_start_group)
    LinearLayout llStartGroup;
    @BindView(R.id.ll_join_group)
    LinearLayout llJoinGroup;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * A new adapter is created on each getShops response, so this is null until the shop list has
     * loaded once.
     */
    ShopItemRVAdapter shopAdapter;

    /**
     * Device coordinates, 0 until the location listener writes them. getShops is only reached
     * after that listener has run, and ApplyShopsActivity later receives the same values.
     */
    private double lat = 0;
    private double lng = 0;
    /**
     * These hold the price drop and the number of joiners still needed to reach the next price
     * step. fillData sets them while the group is open, and shareGroup puts them into the share.
     * Example: 7 joined, next step at 10 with price 90, current price 100 gives nextNum 3 and
     * nextMinus 10.
     */
    private Double nextMinus;
    private int nextNum;

    /**
     * Comes from the "groupId" extra; every detail request uses it.
     */
    private String groupId;
    /**
     * Null until the first detail response arrives, and each click handler checks for that.
     * getShops can rely on it, because the counter only reaches zero after fillData has run.
     */
    private GroupDetail groupDetail;
    /**
     * Sharing is offered only once this is non-empty. A later response without a code leaves an
     * earlier code in place.
     */
    private String recommendCode;
    private LocationClient mLocationClient;
    /**
     * Only one countdown runs at a time: fillData cancels the previous timer before storing a new
     * one, and onDestroy cancels the last.
     */
    private SecondCountDownTimer countDownTimer;

    /**
     * Counts down the two prerequisites of getShops, the first detail response and the location
     * result; when it reaches exactly 0 the shops are fetched. Later fillData calls, after login
     * or at countdown end, take it below 0, so the shops are not fetched again.
     */
    private int requestCount = 2;
    /**
     * Kept in a field so the closed-group dialog's onConfirm callback can dismiss the dialog it
     * belongs to.
     */
    private GroupConfirmDialog dialog;

    /**
     * getIntentParams overwrites this default with the "ticketStatus" extra, which is null when the
     * two-argument actionStart was used. Comparisons put the literal first, so null counts as
     * neither "201" nor "300".
     */
    private String ticketStatus = "200";

    /**
     * Starts the screen without a ticket status, so getIntentParams sets ticketStatus to null and
     * the full purchase controls stay visible.
     */
    public static void actionStart(Context context, String groupId){
        Intent intent = new Intent(context, GroupPurchaseActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * A ticketStatus of "201" or "300" hides the buy, recommend and share controls and shows the
     * countdown area as ended.
     */
    public static void actionStart(Context context, String groupId, String ticketStatus){
        Intent intent = new Intent(context, GroupPurchaseActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("ticketStatus", ticketStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase);

        // Binding must come before initView, which changes the visibility of bound views and
        // starts requests that fill them.
        ButterKnife.bind(this);
        getIntentParams();
        initView();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        ticketStatus = intent.getStringExtra("ticketStatus");
    }

    private void initView() {

        // Ticket statuses "201" and "300" make the page read-only: no buy bar, no recommend block
        // and no share icon.
        if("201".equals(ticketStatus) || "300".equals(ticketStatus)) {
            llBottomGroup.setVisibility(View.GONE);
            llRecommend.setVisibility(View.GONE);
            findViewById(R.id.iv_share).setVisibility(View.GONE);
        }

        // The detail request always runs, while the referral code needs a login; the login
        // listener below repeats both once the user signs in.
        getGroupDetail();
        if(checkLogin()) {
            getRecommendLink();
        }

        setOnLoginListener(new LoginReceiver.OnLoginListener() {
            @Override
            public void onLogin() {
                getGroupDetail();
                getRecommendLink();
            }
        });

        //初始化位置
        initLocation();

        // Only errCode 0 closes the screen; any other code leaves it open.
        GroupPurchaseActivity.this.setOnPaySuccessListener(new PaySuccessReceiver.OnPaySuccessListener() {
            @Override
            public void onPaySuccess(int errCode) {
                if(errCode == 0) {
                    GroupPurchaseActivity.this.finish();
                }
            }
        });
    }

    private void initLocation() {

        // Requests a location with address lookup. The listener stops the client after the first
        // result, so lat and lng are written once per screen.
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);

        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override /*接收异步返回的定位结果*/
            public void onReceiveLocation(BDLocation bdLocation) {
                lat = bdLocation.getLatitude();
                lng = bdLocation.getLongitude();
                // This is the location's share of the two decrements that gate getShops; fillData
                // supplies the other.
                requestCount--;
                if(requestCount == 0) {
                    getShops();
                }
                mLocationClient.stop();
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {
            }
        });

        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Stopping location keeps the callback from firing after destruction, and cancelling the
        // timer keeps its finish listener from starting a detail request for a destroyed activity.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.fl_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_recommend)
    public void recommend(){

        // A logged-out user is sent to login; the recommend page opens only for a logged-in user.
        if(!checkLogin()) {
            LoginActivity.actionStart(this);
        }
        else {
            startActivity(RecommendActivity.class);
        }
    }

    /**
     * Opening a new group checks, in order, the new-group deadline against the device clock, the
     * enable flag and the old-customer rule. The first check that fails shows a one-button dialog
     * and stops there.
     */
    @OnClick(R.id.ll_start_group)
    public void startGroup() {
        if(groupDetail != null) {
            if(!checkLogin()) {
                LoginActivity.actionStart(this);
            }
            else {
                long currenttime = System.currentTimeMillis();
                Log.i(TAG, "当前时间戳" + currenttime);
                // getcNewGroupLimitDate is compared as epoch milliseconds with the device time,
                // unlike the closing check in getGroupDetail, which uses the server's now.
                if (groupDetail.getcNewGroupLimitDate() < currenttime) {
                    dialog = new GroupConfirmDialog.Builder(this, GroupConfirmDialog.MODE_CONFIRM)
                            .content("此活动开新团已截止")
                            .build();
                    dialog.show();
                }
                else if (groupDetail.getcEnableNewGroup() == 0) {
                    dialog = new GroupConfirmDialog.Builder(this, GroupConfirmDialog.MODE_CONFIRM)
                            .content("此活动不能开新团")
                            .build();
                    dialog.show();
                }
                else if(groupDetail.getcAllowOldCustom() == 0 && groupDetail.getcIsOldCustom() == 1) {
                    dialog = new GroupConfirmDialog.Builder(this, GroupConfirmDialog.MODE_CONFIRM)
                            .content("此活动不允许老客户参加")
                            .build();
                    dialog.show();
                }
                else {
                    // The first image, if there is one, is passed on as the cover path; with no
                    // images null is passed.
                    String imagePath = null;
                    if (groupDetail.getImages() != null && groupDetail.getImages().size() > 0) {
                        imagePath = groupDetail.getImages().get(0).getcPath();
                    }
                    // A new group is priced at the original price. The quantity argument is what
                    // remains of the buy limit: for example, a limit of 5 with 2 bought passes 3,
                    // and the limit itself is passed last.
                    StartGroupActivity.actionStart(GroupPurchaseActivity.this,
                            StartGroupActivity.MODE_NEW,
                            groupDetail.getcActivityId(),
                            groupDetail.getcTgId(),
                            groupDetail.getcBrandName(),
                            groupDetail.getcActivityName() + "团购券",
                            groupDetail.getcBuyLimit() - groupDetail.getcBuyNum(),
                            groupDetail.getcNumLimit(),
                            imagePath,
                            groupDetail.getcOriginalPrice(),
                            groupDetail.getcBuyLimit());
                }
            }
        }
    }

    /**
     * Joining skips the deadline and enable checks that startGroup makes. It refuses a group with
     * status 2, including one marked closed locally in getGroupDetail, and the old-customer case.
     */
    @OnClick(R.id.ll_join_group)
    public void joinGroup() {
        if(groupDetail != null) {
            if(!checkLogin()) {
                LoginActivity.actionStart(this);
            }
            else if(groupDetail.getcStatus() == 2) {
                dialog = new GroupConfirmDialog.Builder(GroupPurchaseActivity.this, GroupConfirmDialog.MODE_CONFIRM)
                        .content("此团已封团，不能参加。")
                        .callback(new GroupConfirmDialog.Callback() {
                            @Override
                            public void onSubmit() {
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                if (dialog != null && dialog.isShowing())
                                    dialog.dismiss();
                            }
                        })
                        .build();
                dialog.show();
            }
            else if(groupDetail.getcAllowOldCustom() == 0 && groupDetail.getcIsOldCustom() == 1) {
                dialog = new GroupConfirmDialog.Builder(this, GroupConfirmDialog.MODE_CONFIRM)
                        .content("此活动不允许老客户参加")
                        .build();
                dialog.show();
            }
            else {
                String imagePath = null;
                if (groupDetail.getImages() != null && groupDetail.getImages().size() > 0) {
                    imagePath = groupDetail.getImages().get(0).getcPath();
                }
                // Same arguments as startGroup except for the mode and the price, which here is
                // the current group price rather than the original.
                StartGroupActivity.actionStart(GroupPurchaseActivity.this, StartGroupActivity.MODE_JOIN,
                        groupDetail.getcActivityId(),
                        groupDetail.getcTgId(),
                        groupDetail.getcBrandName(),
                        groupDetail.getcActivityName() + "团购券",
                        groupDetail.getcBuyLimit() - groupDetail.getcBuyNum(),
                        groupDetail.getcNumLimit(),
                        imagePath,
                        groupDetail.getcPrice(),
                        groupDetail.getcBuyLimit());
            }
        }
    }

    /**
     * Both the header icon and the bottom share bar lead here. Sharing needs a logged-in user and
     * a referral code; while there is no code yet, the tap does nothing.
     */
    @OnClick({R.id.iv_share, R.id.ll_share})
    public void share(){
        if(groupDetail != null) {
            if(!checkLogin())
                LoginActivity.actionStart(this);
            else if(!TextUtils.isEmpty(recommendCode)) {
                DialogFactory.shareDialog(GroupPurchaseActivity.this, new CommonCallBack() {
                    @Override
                    public void setResult(final String resultcode) {
                        if(groupDetail.getImages() != null && groupDetail.getImages().size() > 0) {
                            // The first image's path is appended to the same host prefix the
                            // banner uses.
                            String url = "http://www.images.example/EJMProject/" + groupDetail.getImages().get(0).getcPath();

                            ImageLoadProxy.getImageLoader().loadImage(url, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    // A failed download still shares, only without a picture; a
                                    // cancelled download shares nothing.
                                    shareGroup(Integer.valueOf(resultcode), null);
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    shareGroup(Integer.valueOf(resultcode), loadedImage);
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {
                                    Log.d(TAG, "onLoadingCancelled: ");
                                }
                            });
                        }
                        else {
                            shareGroup(Integer.valueOf(resultcode), null);
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * Combines groupDetail with the nextNum and nextMinus that fillData computed, formats the
     * money values with NumberUtil.toDecimalString, and passes the scene from the share dialog
     * straight on.
     */
    private void shareGroup(int scene, Bitmap bitmap) {
        ShareUtil.recommendGroup(GroupPurchaseActivity.this, scene, bitmap,
                groupDetail.getcTgId(),
                recommendCode,
                groupDetail.getcBrandName(),
                groupDetail.getcActivityName(),
                NumberUtil.toDecimalString(groupDetail.getcOriginalPrice()),
                NumberUtil.toDecimalString(groupDetail.getcPrice()),
                String.valueOf(nextNum),
                NumberUtil.toDecimalString(nextMinus),
                NumberUtil.toDecimalString(groupDetail.getUnitRecommendFee()),
                groupDetail.getcStatus());
    }


    /**
     * Each successful call replaces groupDetail and redraws the page; it runs at start, after
     * login and when the countdown ends. On error the server message is shown as a toast.
     */
    private void getGroupDetail() {

        HttpUtil.getInstance().toSubscribe(Api.getGroupService().getGroupDetail(groupId),
                new ProgressSubscriber<GroupDetail>(this, false) {
                    @Override
                    protected void _onNext(GroupDetail group) {
                        //封团
                        if(group.getcEndDate().before(group.getNow())) {
                            // The end date is compared with the server-supplied now rather than
                            // the device clock, so an expired group is treated as status 2 even if
                            // the server still reports it open.
                            group.setcStatus(2);
                        }

                        groupDetail = group;
                        fillData();
                    }

                    @Override
                    protected void _onError(Integer code, String error) {
                        showToast(error);
                    }
                }, this.lifecycleSubject);
    }

    private void fillData() {

        // Runs on every detail response, so the counter drops each time; only the decrement that
        // reaches 0 triggers getShops.
        requestCount--;
        if(requestCount == 0) {
            getShops();
        }

        List<GroupImageItem> imageItems = groupDetail.getImages();
        // With no images the banner gets a default background and no pages.
        if (imageItems == null || imageItems.size() == 0) {
            banner.setBackgroundResource(R.drawable.bg_default);
        }
        else {
            List<String> urls = new ArrayList<>();
            for (GroupImageItem imageItem: imageItems) {
                urls.add("http://www.images.example/EJMProject/" + imageItem.getcPath());
            }
            banner.setPages(new CBViewHolderCreator<BannerImageHolder>() {
                @Override
                public BannerImageHolder createHolder() {
                    return new BannerImageHolder();
                }
            } , urls);

            // Pages turn every 3000 ms, and only when there is more than one image.
            if (urls.size() > 1) {
                banner.startTurning(3000);
            }
        }

        tvPrice.setText("¥" + NumberUtil.toDecimalString(groupDetail.getcPrice()));
        tvOldPrice.setText("¥" + NumberUtil.toDecimalString(groupDetail.getcOriginalPrice()));
        // setFlags replaces all of the view's paint flags with strike-through alone.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        tvHistory.setText("累计已拼" + groupDetail.getcHistoryTotalJoin() + "人，已拼" + groupDetail.getcHistoryTotalTickets() + "份");
        // The ticket view shows the countdown area with a fixed ended label and starts no timer.
        if("201".equals(ticketStatus) || "300".equals(ticketStatus)) {
            llTime.setVisibility(View.VISIBLE);
            tvCountDown.setText("已结束");
        }
        else if(groupDetail.getcStatus() == 1 && groupDetail.getNow().before(groupDetail.getcEndDate())) {
            llTime.setVisibility(View.VISIBLE);
            ivTimeArrow.setVisibility(View.VISIBLE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The timer takes the server's now and the end date as its range and writes into
            // tvCountDown.
            SecondCountDownTimer timer = new SecondCountDownTimer(groupDetail.getNow(), groupDetail.getcEndDate(), tvCountDown);
            countDownTimer = timer;
            timer.setOnFinishListener(new SecondCountDownTimer.OnFinishListener() {
                @Override
                public void onFinish() {
                    // When time runs out the details are reloaded; if the server's now is then
                    // past the end date, getGroupDetail marks the group closed and no new timer
                    // starts.
                    getGroupDetail();
                }
            });
            timer.start();
        }

        tvGroupName.setText(groupDetail.getcActivityName() + "团购券（" + groupDetail.getcNumLimit() + "人团）");

        List<StepProgressItem> steps = new ArrayList<>();
        // Each price step becomes a progress item made of its threshold and formatted price; the
        // bar then places the join count against the maximum.
        for(GroupPriceItem priceItem : groupDetail.getPriceSteps() ) {
            steps.add(new StepProgressItem(priceItem.getcStep(), NumberUtil.toDecimalString(priceItem.getcPrice())));
        }

        stepProgressBar.setData(steps, groupDetail.getcMaxNum(), groupDetail.getcJoinNum());
        stepProgressBar.invalidate();

        // The next-step hint is set only for open groups. If no step lies above the join count,
        // the row is hidden but keeps its space; for other statuses its visibility is left
        // unchanged.
        if(groupDetail.getcStatus() == 1) {
            GroupPriceItem nextStep = getNextStep(groupDetail.getPriceSteps(), groupDetail.getcJoinNum());
            if (nextStep != null) {
                llNextStep.setVisibility(View.VISIBLE);
                nextNum = nextStep.getcStep() - groupDetail.getcJoinNum();
                tvStepNextNum.setText(String.valueOf(nextNum));

                nextMinus = groupDetail.getcPrice() - nextStep.getcPrice();
                tvStepNextPrice.setText(NumberUtil.toDecimalString(nextMinus));
                tvUnitRecommendFee.setText(NumberUtil.toDecimalString(groupDetail.getUnitRecommendFee()));
            }
            else {
                llNextStep.setVisibility(View.INVISIBLE);
            }
        }

        tvShouldKnow.setText(groupDetail.getcRemark());

        tvBottomOldPrice.setText("¥" + NumberUtil.toDecimalString(groupDetail.getcOriginalPrice()) );
        tvBottomPrice.setText("¥" + NumberUtil.toDecimalString(groupDetail.getcPrice()));
        tvBottomUnitRecommend.setText("¥" + NumberUtil.toDecimalString(groupDetail.getUnitRecommendFee()) + "/人");

        // The commission summary appears only for a logged-in user whose join status is nonzero;
        // otherwise tvRecommend keeps its layout visibility.
        if(checkLogin() && groupDetail.getcJoinStatus() != 0) {
            simpleProgressBar.setVisibility(View.VISIBLE);
            simpleProgressBar.setData(groupDetail.getTotalRecommendFee(), groupDetail.getPayRecommendFee());
            simpleProgressBar.invalidate();


            // The paid, total and second-level amounts are each wrapped in a red span; the
            // second-level sentence is appended only when getcEnableSecondRecommend is 1.
            SpannableString ss1 = new SpannableString(NumberUtil.toDecimalString(groupDetail.getPayRecommendFee()));
            ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.p5_red)), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString ss2 = new SpannableString(NumberUtil.toDecimalString(groupDetail.getTotalRecommendFee()));
            ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.p5_red)), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString ss3 = new SpannableString(NumberUtil.toDecimalString(groupDetail.getcUnitSecondRecommendFee()));
            ss3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.p5_red)), 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            SpannableStringBuilder ssb = new SpannableStringBuilder("我已结算佣金");
            ssb.append(ss1);
            ssb.append("元，继续努力哦，本团您最多能赚取佣金");
            ssb.append(ss2);
            ssb.append("元。");
            if(groupDetail.getcEnableSecondRecommend() == 1) {
                ssb.append("（您推荐的朋友分享他人成功还能奖励");
                ssb.append(ss3);
                ssb.append("元/人哦！）");
            }
            tvRecommend.setVisibility(View.VISIBLE);
            tvRecommend.setText(ssb);
        }

        // The complete-group label shows only for groups that are not open, and never in the
        // ticket view.
        if("201".equals(ticketStatus) || "300".equals(ticketStatus)) {
            tvCompleteGroup.setVisibility(View.GONE);
        }
        else if(groupDetail.getcStatus() == 1) {
            tvCompleteGroup.setVisibility(View.GONE);
        }
        else {
            tvCompleteGroup.setVisibility(View.VISIBLE);
        }

        // begin is the create date, or the complete date for a closed (status 2) group. end is
        // begin moved by getcTicketLimit through DateUtil.skip, and both are shown as a range.
        Date begin = groupDetail.getcCreateDate();
        if(groupDetail.getcStatus() == 1) {
            begin = groupDetail.getcCreateDate();
        }
        else if(groupDetail.getcStatus() == 2) {
            begin = groupDetail.getcCompleteDate();
        }
        Date end = DateUtil.skip(begin, groupDetail.getcTicketLimit());
        tvDateLimit.setText( "·" + DateUtil.defaultDateFormat(begin) + "至" + DateUtil.defaultDateFormat(end));

    }

    private void getShops() {
        // Only called once the counter reaches 0, so groupDetail and the coordinates are both set.
        // The arguments after the activity id are the fixed values 1 and 2.
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().getShops(groupDetail.getcActivityId(), 1, 2, lat, lng),
                new ProgressSubscriber<PageInfo<ShopItem>>(this, false) {
                    @Override
                    protected void _onNext(final PageInfo<ShopItem> pageInfo) {

                        // The layout manager and adapter are rebuilt on every response, and nested
                        // scrolling is turned off for this list.
                        LinearLayoutManager shopLayoutManager = new LinearLayoutManager(GroupPurchaseActivity.this);
                        rvShops.setLayoutManager(shopLayoutManager);
                        rvShops.setNestedScrollingEnabled(false);
                        shopAdapter = new ShopItemRVAdapter(rvShops);
                        rvShops.setAdapter(shopAdapter);

                        shopAdapter.setData(pageInfo.getList());
                        // The more link appears only when the server reports another page; it
                        // opens the full shop list for the activity at the same coordinates.
                        tvMoreShops.setVisibility(pageInfo.isHasNextPage() ? View.VISIBLE : View.INVISIBLE);
                        tvMoreShops.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApplyShopsActivity.actionStart(GroupPurchaseActivity.this,
                                        groupDetail.getcActivityId(),
                                        lat, lng);
                            }
                        });

                        shopAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                            @Override
                            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                // The position indexes the list captured by this callback, which
                                // is the same list handed to the adapter.
                                ShopDetailActivity.actionStart(GroupPurchaseActivity.this, pageInfo.getList().get(position).getcTsId(), pageInfo.getList().get(position).getcShopName());
                            }
                        });
                    }


                    // Shop errors are ignored and the list is left as it was.
                    @Override
                    protected void _onError(Integer code, String error) {
                    }
                }, this.lifecycleSubject);
    }
    /**
     * The code is stored only when the response has a non-empty one. Errors are ignored, so
     * sharing stays inactive until a code arrives.
     */
    private void getRecommendLink() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getRecommendCode(),
                new ProgressSubscriber<RecommendLink>(this, false) {

                    @Override
                    protected void _onNext(RecommendLink data) {
                        if(data != null && !TextUtils.isEmpty(data.getCode())) {
                            recommendCode = data.getCode();
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String error) {
                    }
                }, this.lifecycleSubject);
    }

    /**
     * Returns the first step in list order whose threshold is above joinNum, or null for a null or
     * empty list or when every threshold is reached. Example: thresholds 5, 10 and 20 with 7
     * joined returns the step at 10; with 20 joined it returns null.
     */
    private GroupPriceItem getNextStep(List<GroupPriceItem> steps, int joinNum) {
        if (steps != null && steps.size() > 0) {
            for(GroupPriceItem step : steps) {
                if(joinNum < step.getcStep()) {
                    return step;
                }
            }
        }
        return null;
    }

}
