/*
 * Confirmation screen shown after paying to open or join a group buy. The intent carries groupId,
 * mode, payType and reqOrder. initView fetches a recommend code and then either the new group's
 * detail (mode 1, looked up by payType and reqOrder) or an existing group's detail (looked up by
 * groupId). Both result handlers store groupDetail, work out how many more members reach the next
 * price step and how much cheaper that step is, and fill the hint views and the first image. The
 * share button needs both recommendCode and groupDetail, and passes the computed figures on to
 * ShareUtil.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.group.GroupDetail;
import com.alledex.ejmproject.bean.group.GroupPriceItem;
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

import java.util.List;

/**
 * @Description : 开团、参团 支付成功页
 */
public class GroupPaySuccessActivity extends BaseActivity{

    private static final String TAG = "GroupPaySuccessActivity";

    @BindView(R.id.tv_next_num)
    TextView tvNextNum;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.iv_test)
    ImageView ivTest;
    @BindView(R.id.ll_tishi_one)
    LinearLayout llTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;

    /**
     * Stays 0 when no higher price step exists, which hides the hint views.
     */
    private int nextNum = 0; // 距离下一个阶梯还差的数量
    /**
     * Price of the current group minus the next step's price; it stays 0.00 when there is no next
     * step.
     */
    private double nextMinus = 0.00; // 距离下一个阶梯能省多少钱
    /**
     * Any value other than 1 takes the join path in initView, including the default 0 when the
     * extra is missing.
     */
    private int mode; // 1需要开团，2需要参团
    private String groupId;
    /**
     * Built once in initView and shown when a detail request returns null; confirming it finishes
     * this screen.
     */
    private GroupConfirmDialog dialog;
    /**
     * Last detail result; share does nothing while this is null.
     */
    private GroupDetail groupDetail;
    /**
     * Set only when getRecommendLink returns a non-empty code; share stays inactive until then.
     */
    private String recommendCode;

    private int payType;
    private String reqOrder;

    /**
     * groupId is used by the join path, while payType and reqOrder are used by the open path.
     */
    public static void actionStart(Context context, String groupId, int mode,int payType,String reqOrder) {
        Intent intent = new Intent(context, GroupPaySuccessActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("mode", mode);
        intent.putExtra("payType",payType);
        intent.putExtra("reqOrder",reqOrder);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        mode = intent.getIntExtra("mode", 0);
        payType = intent.getIntExtra("payType",0);
        reqOrder = intent.getStringExtra("reqOrder");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_group_pay_success);
        // ButterKnife.bind must come after setContent so the bound views exist, and before
        // initView, whose request callbacks write into those views.
        ButterKnife.bind(this);
        getIntentParams();

        initView();
    }

    private void initView() {
        hideTitleText();
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        // The recommend-code and group-detail requests run independently; share checks both
        // results before doing anything.
        getRecommendLink();
        if (mode == 1) { // 开团
            getNewGroupDetail();
        } else { // 参团
            getGroupDetail();
        }

        // Only onConfirm acts: confirming the message closes this screen.
        dialog = new GroupConfirmDialog.Builder(this, GroupConfirmDialog.MODE_CONFIRM).callback(new GroupConfirmDialog.Callback() {
            @Override
            public void onSubmit() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                GroupPaySuccessActivity.this.finish();
            }
        }).content("该团组不存在或已封团，参团失败，系统将自动退款，感谢您的使用").build();


    }

    @OnClick(R.id.btn_recommend)
    public void recommend() {
        share();
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    /**
     * Loads an existing group by groupId; initView calls this for every mode except 1.
     */
    private void getGroupDetail() {
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().getGroupDetail(groupId), new ProgressSubscriber<GroupDetail>(this, false) {
            @Override
            protected void _onNext(GroupDetail result) {
                groupDetail = result;

                // A null result is treated as a missing or closed group and shows the refund
                // dialog.
                if (result == null) {
                    dialog.show();
                } else {
                    // With mode 2 the count is the group's current join number; for any other mode
                    // it stays 1.
                    int num = 1;
                    if (mode == 2) {
                        num = result.getcJoinNum();
                    }
                    GroupPriceItem nextPriceItem = getNextStep(result.getPriceSteps(), num);



                    if (nextPriceItem != null) {
                        // Example: with steps 2, 5 and 10 and a join number of 3, getNextStep
                        // returns step 5, so nextNum is 2; with prices 100 and 90, nextMinus is
                        // 10.
                        nextNum = nextPriceItem.getcStep() - num ;

                        nextMinus = result.getcPrice() - nextPriceItem.getcPrice();
                    }

                    // nextNum is 0 when no next step was found, and then both hint views are
                    // hidden; the number and the saving are still written to their views.
                    if (nextNum == 0) {
                        llTishiOne.setVisibility(View.GONE);
                        tvTishiTwo.setVisibility(View.GONE);
                    } else {
                        llTishiOne.setVisibility(View.VISIBLE);
                        tvTishiTwo.setVisibility(View.VISIBLE);
                    }
                    tvNextNum.setText(String.valueOf(nextNum));
                    tvMinus.setText(NumberUtil.toDecimalString(nextMinus) + "元");
                    if (result.getImages() != null && result.getImages().size() > 0) {
                        // Only the first image is shown, with its path appended to a fixed server
                        // prefix.
                        String url = "http://www.service-host.example/EJMProject/" + result.getImages().get(0).getcPath();
                        ImageLoadProxy.displayImage(url, ivTest);
                    }
                }
            }

            @Override
            protected void _onError(Integer errorType, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    /**
     * Opens the share dialog, whose chosen channel arrives as a string code that is parsed to an
     * int for shareGroup. When the group has an image, it is loaded first and the share goes ahead
     * with the bitmap, or with null if loading fails. A cancelled load only logs and does not
     * share.
     */
    private void share() {
        if (TextUtils.isEmpty(recommendCode) || groupDetail == null) {
            return;
        }
        DialogFactory.shareDialog(this, new CommonCallBack() {
            @Override
            public void setResult(final String resultcode) {

                if (groupDetail.getImages() != null && groupDetail.getImages().size() > 0) {
                    String url = "http://www.service-host.example/EJMProject/" + groupDetail.getImages().get(0).getcPath();
                    ImageLoadProxy.getImageLoader().loadImage(url, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            shareGroup(Integer.valueOf(resultcode), null, groupDetail);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            shareGroup(Integer.valueOf(resultcode), loadedImage, groupDetail);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            Log.d(TAG, "onLoadingCancelled: ");
                        }
                    });
                } else {
                    shareGroup(Integer.valueOf(resultcode), null, groupDetail);
                }
            }
        }).show();
    }

    /**
     * Fetches the user's recommend code. Errors are ignored, which leaves recommendCode null and
     * sharing disabled.
     */
    private void getRecommendLink() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getRecommendCode(), new ProgressSubscriber<RecommendLink>(this, false) {
            @Override
            protected void _onNext(RecommendLink result) {
                if (result != null && !TextUtils.isEmpty(result.getCode())) {
                    recommendCode = result.getCode();
                }
            }

            @Override
            protected void _onError(Integer errorType, String message) {

            }
        }, lifecycleSubject);
    }

    /**
     * Passes the group fields plus the nextNum and nextMinus computed by the detail handler, so
     * the shared text reflects the last loaded detail.
     */
    private void shareGroup(int resultcode, Bitmap loadedImage, GroupDetail result) {
        ShareUtil.recommendGroup(this, resultcode, loadedImage, result.getcTgId(), recommendCode,
                result.getcBrandName(), result.getcActivityName(),
                NumberUtil.toDecimalString(result.getcOriginalPrice()),
                NumberUtil.toDecimalString(result.getcPrice()), String.valueOf(nextNum),
                NumberUtil.toDecimalString(nextMinus),
                NumberUtil.toDecimalString(result.getUnitRecommendFee()),
                result.getcStatus());
    }

    /**
     * Returns the first step whose count is above num, scanning in list order. It returns null for
     * a null or empty list, or when num has reached every step. The result is the lowest higher
     * step only if steps arrive in ascending order.
     */
    private GroupPriceItem getNextStep(List<GroupPriceItem> itemList, int num) {
        if (itemList != null && itemList.size() > 0) {
            for (GroupPriceItem item : itemList) {
                if (num < item.getcStep()) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Loads the group that was just opened, identified by payType and reqOrder. initView calls
     * this only when mode is 1, so num below stays 1.
     */
    private void getNewGroupDetail() {
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().getNewGroupDetail(payType,reqOrder), new ProgressSubscriber<GroupDetail>(this, false) {
            @Override
            protected void _onNext(GroupDetail result) {
                groupDetail = result;

                if (result == null) {
                    dialog.show();
                } else {
                    int num = 1;
                    if (mode == 2) {
                        num = result.getcJoinNum();
                    }
                    GroupPriceItem nextPriceItem = getNextStep(result.getPriceSteps(), num);



                    if (nextPriceItem != null) {
                        // Same step arithmetic as getGroupDetail: with num 1 and a first step of
                        // 3, nextNum is 2.
                        nextNum = nextPriceItem.getcStep() - num ;

                        nextMinus = result.getcPrice() - nextPriceItem.getcPrice();
                    }

                    if (nextNum == 0) {
                        llTishiOne.setVisibility(View.GONE);
                        tvTishiTwo.setVisibility(View.GONE);
                    } else {
                        llTishiOne.setVisibility(View.VISIBLE);
                        tvTishiTwo.setVisibility(View.VISIBLE);
                    }
                    tvNextNum.setText(String.valueOf(nextNum));
                    tvMinus.setText(NumberUtil.toDecimalString(nextMinus) + "元");
                    if (result.getImages() != null && result.getImages().size() > 0) {
                        String url = "http://www.service-host.example/EJMProject/" + result.getImages().get(0).getcPath();
                        ImageLoadProxy.displayImage(url, ivTest);
                    }
                }
            }

            @Override
            protected void _onError(Integer errorType, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }


}
