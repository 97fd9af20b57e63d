/*
 * Binds each group-buy entry to a list row, showing its title, prices with the original struck
 * through, its image and a step progress bar built from its price tiers. Rows in progress (status
 * 1) get a countdown, a people-to-next-tier hint, share and join buttons; all other rows get
 * commission text and a detail button. Login is judged on every bind from the stored token, and
 * the click handlers capture it. Sharing runs through getRecommendCode, which fetches a code and
 * then calls share to show a dialog, load the image and pass everything to ShareUtil. Each started
 * countdown goes into timers for cleanTimer and onto the row's text view tag, so a rebind can
 * cancel it.
 */
package com.alledex.ejmproject.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.MyApplication;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.GroupPurchaseActivity;
import com.alledex.ejmproject.activity.LoginActivity;
import com.alledex.ejmproject.activity.StartGroupActivity;
import com.alledex.ejmproject.bean.common.StepProgressItem;
import com.alledex.ejmproject.bean.group.GroupItem;
import com.alledex.ejmproject.bean.group.GroupPriceItem;
import com.alledex.ejmproject.bean.setting.RecommendLink;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.ActivityLifeCycleEvent;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.NumberUtil;
import com.alledex.ejmproject.utils.SecondCountDownTimer;
import com.alledex.ejmproject.utils.ShareUtil;
import com.alledex.ejmproject.utils.SharedPreConfig;
import com.alledex.ejmproject.utils.StringUtils;
import com.alledex.ejmproject.view.GroupConfirmDialog;
import com.alledex.ejmproject.view.StepProgressBar;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * 文件描述：团购适配器
 **/
public class GroupPurchaseAdapter extends BGARecyclerViewAdapter<GroupItem> {

    /**
     * 倒计时控制类集合，-需要清除计时器
     */
    private List<SecondCountDownTimer> timers = new ArrayList<>();

    /**
     * Notified from every row's countdown onFinish. It is set through
     * setOnCountDownFinishListener, and while it is null a finished countdown tells no one.
     */
    OnCountDownFinishListener onCountDownFinishListener;

    /**
     * rxjava判断页面生命周期，由页面传入
     */
    private PublishSubject<ActivityLifeCycleEvent> lifecycleSubject;


    /**
     * The lifecycle subject is kept only to bind the recommend-code request in getRecommendCode to
     * the hosting screen.
     */
    public GroupPurchaseAdapter(RecyclerView recyclerView, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        super(recyclerView, R.layout.item_group_purchase);
        this.lifecycleSubject = lifecycleSubject;
    }

    /**
     * 清除所有计时器
     */
    public void cleanTimer() {
        // Cancels every timer still in the list. Timers of rebound rows have already been
        // cancelled and removed in fillData. The list itself keeps its entries after this loop.
        for (SecondCountDownTimer timer : timers) {
            timer.cancel();
        }
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final GroupItem model) {
        // Changes the model itself, so this bind and every later bind of the item show the
        // finished layout, because any status other than 1 takes that branch.
        if (model.getcEndDate().before(model.getNow())) { //时间比现在早，该团已经结束
            model.setcStatus(2);
        }
        // A non-empty token counts as logged in. The result is copied into finalIsLogin, so clicks
        // use the login state from bind time, not from click time.
        String token = SharedPreConfig.getInstance().getValueByKey(MyApplication.context(), "appToken");
        boolean isLogin = false;
        if (!StringUtils.isEmpty(token)) {
            isLogin = true;
        }

        // Names longer than 8 characters are cut to their first 8 plus "...". For example, a
        // 10-character name shows 8 characters followed by the ellipsis.
        if (model.getcActivityName().length() > 8) {
            helper.setText(R.id.tv_title, model.getcActivityName().substring(0, 8) + "...");
        } else {
            helper.setText(R.id.tv_title, model.getcActivityName());
        }

        helper.setText(R.id.tv_num_limit, String.valueOf(model.getcNumLimit()));
        helper.setText(R.id.tv_new_price, String.valueOf(model.getcPrice()));
        helper.setText(R.id.tv_old_price, String.valueOf(model.getcOriginalPrice()));
        // ORing into the existing flags adds strike-through without clearing other paint flags
        // such as anti-aliasing.
        helper.getTextView(R.id.tv_old_price).getPaint().setFlags(helper.getTextView(R.id.tv_old_price).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The image URL is a fixed server prefix plus the item's image path. share builds the same
        // URL to load the thumbnail.
        ImageLoadProxy.displayImage("http://www.app-server.example/EJMProject/" + model.getcImage(), helper.getImageView(R.id.iv_group));
        //进度条的item
        final List<GroupPriceItem> priceList = model.getPriceSteps();
        List<StepProgressItem> steps = new ArrayList<>();
        // Each tier becomes a step of (people threshold, formatted price). A null or empty list
        // leaves the bar with no steps.
        if (priceList != null && priceList.size() > 0) {
            for (GroupPriceItem groupPriceItem : priceList) {
                StepProgressItem item = new StepProgressItem(groupPriceItem.getcStep(), NumberUtil.toDecimalString(groupPriceItem.getcPrice()));
                steps.add(item);
            }
        }

        StepProgressBar stepProgressBar = helper.getView(R.id.progress_view);
        // The bar gets the maximum and joined counts, and invalidate forces it to redraw with the
        // new data.
        stepProgressBar.setData(steps, model.getcMaxNum(), model.getcJoinNum());
        stepProgressBar.invalidate();

        final boolean finalIsLogin = isLogin;

        // A recycled row may still carry the timer of the group it showed before.
        Object oldTimer = helper.getTextView(R.id.tv_count_down).getTag(R.id.tv_count_down);
        // Cancelling stops the earlier group's countdown from writing into this view. Removing it
        // keeps the timers list from growing with every rebind.
        if (oldTimer instanceof SecondCountDownTimer) {
            ((SecondCountDownTimer) oldTimer).cancel();
            timers.remove(oldTimer);
        }

        // Status 1 is the only value that shows the in-progress layout. Every other value falls to
        // the finished branch.
        if (model.getcStatus() == 1) { //1:活动中
            /*
             * 距下一价格等级的剩余人数及可再减的价钱
             */
            GroupPriceItem nextStep = getNextStep(priceList, model.getcJoinNum());

            // nextStep is the first tier whose threshold the joined count has not reached yet.
            if (nextStep != null) { //没有下一等级则隐藏
                helper.getView(R.id.ll_surplus_people).setVisibility(View.VISIBLE);
                // Example: with the next tier at 10 people and 6 already joined, 4 more are
                // needed. With a current price of 100 and a tier price of 80, the price drops by
                // 20. Both values are captured for the share click.
                final int nextNum = nextStep.getcStep() - model.getcJoinNum();
                helper.setText(R.id.tv_surplus_people, String.valueOf(nextNum));
                final double nextMinus = model.getcPrice() - nextStep.getcPrice();
                helper.setText(R.id.tv_next_price, NumberUtil.toDecimalString(nextMinus));
                helper.getView(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRecommendCode(finalIsLogin,model,nextNum,nextMinus);
                    }
                });
            } else {
                // With no higher tier the hint is hidden, and sharing passes 0 people and a
                // reduction of 0.
                helper.getView(R.id.ll_surplus_people).setVisibility(View.GONE);
                helper.getView(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRecommendCode(finalIsLogin,model,0,0);
                    }
                });
            }
            //未结束
            helper.getView(R.id.tv_complete).setVisibility(View.GONE);
            helper.getView(R.id.ll_surplus_time).setVisibility(View.VISIBLE);
            TextView tvCountDown = helper.getTextView(R.id.tv_count_down);
            if (model.getNow().before(model.getcEndDate())) {   //活动时间未到
                //倒计时
                SecondCountDownTimer countDownTimer = new SecondCountDownTimer(model.getNow(), model.getcEndDate(), tvCountDown);
                countDownTimer.setOnFinishListener(new SecondCountDownTimer.OnFinishListener() {
                    @Override
                    public void onFinish() {  //时间到了，通知监听
                        if (onCountDownFinishListener != null) {
                            onCountDownFinishListener.onFinish();
                        }
                    }
                });
                countDownTimer.start();
                // The timer is kept in two places: the list serves cleanTimer, and the view tag
                // lets a rebind of this row find and cancel it.
                timers.add(countDownTimer);
                tvCountDown.setTag(R.id.tv_count_down, countDownTimer);
            }

            helper.getView(R.id.ll_can_get).setVisibility(View.VISIBLE);
            // The per-person recommend fee is shown with the "/人" unit suffix.
            helper.setText(R.id.tv_recommend_unit, model.getUnitRecommendFee() + "/人");

            //未完成
            helper.getView(R.id.ll_incomplete_bottom).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_complete_bottom).setVisibility(View.GONE);
            // Only logged-in users with at least one recommendation see the count and total fee in
            // place of the join hint.
            if (isLogin) {
                //有推荐才显示推荐团购
                if (model.getRecommendNum() > 0) {
                    helper.getView(R.id.tv_bottom_join).setVisibility(View.GONE);
                    helper.getView(R.id.ll_bottom_recommend).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_recommend_num, String.valueOf(model.getRecommendNum()));
                    helper.setText(R.id.tv_surplus_fee, NumberUtil.toDecimalString(model.getTotalRecommendFee()));
                } else {
                    helper.getView(R.id.tv_bottom_join).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_bottom_recommend).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.tv_bottom_join).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_bottom_recommend).setVisibility(View.GONE);
            }
            helper.getView(R.id.btn_join).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // join decides with the login state from bind time, either opening login or
                    // checking whether old customers are allowed.
                    join(finalIsLogin, model);
                }
            });
        } else { //已完成
            // Finished layout: the countdown, people hint and earnings rows are hidden, and the
            // commission footer is shown.
            helper.getView(R.id.ll_surplus_people).setVisibility(View.GONE);
            helper.getView(R.id.tv_complete).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_surplus_time).setVisibility(View.GONE);

            helper.getView(R.id.ll_can_get).setVisibility(View.GONE);

            //已完成
            helper.getView(R.id.ll_incomplete_bottom).setVisibility(View.GONE);
            helper.getView(R.id.ll_complete_bottom).setVisibility(View.VISIBLE);
            if (isLogin) {
                // Commission text appears only when logged in. Otherwise it is set to empty so a
                // recycled view does not keep text from another group.
                helper.setText(R.id.tv_bottom_commission, "已结算佣金" + NumberUtil.toDecimalString(model.getPayRecommendFee()) + "元，本团您最多能赚取佣金" + NumberUtil.toDecimalString(model.getTotalRecommendFee()) + "元");
            } else {
                helper.setText(R.id.tv_bottom_commission, "");
            }

            helper.getView(R.id.btn_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the group-buy detail screen for this group's id.
                    GroupPurchaseActivity.actionStart(mContext, model.getcTgId());
                }
            });
        }
    }

    /**
     * Returns the first tier, in list order, whose threshold is above joinNum. It returns null for
     * a null or empty list or when every threshold is at most joinNum. Example: thresholds 5, 10,
     * 20 with 7 joined give the 10 tier. The result is the nearest tier only if the list is in
     * ascending order.
     */
    private GroupPriceItem getNextStep(List<GroupPriceItem> priceList, int joinNum) {
        if (priceList != null && priceList.size() > 0) {
            for (GroupPriceItem item : priceList) {
                if (joinNum < item.getcStep()) {
                    return item;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * The dialog callback supplies the chosen share target as a string, which Integer.valueOf
     * parses. The thumbnail is then loaded and the item details, the next-tier numbers and the
     * recommend code go to ShareUtil.recommendGroup.
     */
    private void share(final GroupItem item, final int nextNum, final double nextMinus, final String recommendCode) {
        DialogFactory.shareDialog(mContext, new CommonCallBack() {
            @Override
            public void setResult(final String resultcode) {
                //加载缩略图后分享
                final String url = "http://www.app-server.example/EJMProject/" + item.getcImage();
                ImageLoadProxy.getImageLoader().loadImage(url, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // A failed image load still shares, only without a bitmap.
                        ShareUtil.recommendGroup(mContext, Integer.valueOf(resultcode), null, item.getcTgId(), recommendCode,
                                item.getcBrandName(), item.getcActivityName(), NumberUtil.toDecimalString(item.getcOriginalPrice()),
                                NumberUtil.toDecimalString(item.getcPrice()), String.valueOf(nextNum),
                                NumberUtil.toDecimalString(nextMinus), NumberUtil.toDecimalString(item.getUnitRecommendFee()),
                                item.getcStatus());
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        ShareUtil.recommendGroup(mContext, Integer.valueOf(resultcode), loadedImage, item.getcTgId(), recommendCode,
                                item.getcBrandName(), item.getcActivityName(), NumberUtil.toDecimalString(item.getcOriginalPrice()),
                                NumberUtil.toDecimalString(item.getcPrice()), String.valueOf(nextNum),
                                NumberUtil.toDecimalString(nextMinus), NumberUtil.toDecimalString(item.getUnitRecommendFee()),
                                item.getcStatus());
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        // A cancelled load only logs, so nothing is shared.
                        Log.d("adapter", "onLoadingCancelled: ");
                    }
                });

            }
        }).show();
    }

    /**
     * A logged-in user may join unless the activity disallows old customers (allow flag 0) and the
     * user is one (flag 1), in which case a dialog explains this. The quantity still allowed is
     * buy limit minus bought, for example 5 − 2 = 3. A user who is not logged in goes to login.
     */
    private void join(boolean isLogin, GroupItem item) {
        if (isLogin) {
            //是老客，但不允许老客购买
            if (item.getcAllowOldCustom() == 0 && item.getcIsOldCustom() == 1) {
                //提示不可购买
                GroupConfirmDialog.Builder dialog = new GroupConfirmDialog.Builder(mContext, GroupConfirmDialog.MODE_CONFIRM);
                dialog.content("此活动不允许老客户参加").build().show();
            } else {
                StartGroupActivity.actionStart(mContext, StartGroupActivity.MODE_JOIN, item.getcActivityId(),
                        item.getcTgId(), item.getcBrandName(), item.getcActivityName() + "团购券", item.getcBuyLimit() - item.getcBuyNum(), item.getcNumLimit(),
                        item.getcImage(), item.getcPrice(), item.getcBuyLimit());
            }
        } else {
            LoginActivity.actionStart(mContext);
        }
    }

    //获取推荐码后分享
    private void getRecommendCode(boolean isLogin,final GroupItem model, final int nextNum, final double nextMinus) {
        // Only a response with a non-empty code leads to share. An empty code or an error ends the
        // flow with no message.
        if (isLogin) {
            HttpUtil.getInstance().toSubscribe(Api.getSettingService().getRecommendCode(),
                    new ProgressSubscriber<RecommendLink>(mContext, false) {
                        @Override
                        protected void _onNext(RecommendLink data) {
                            if (data != null && !TextUtils.isEmpty(data.getCode())) {
                                share(model,nextNum,nextMinus,data.getCode());
                            }
                        }

                        @Override
                        protected void _onError(Integer code, String message) {

                        }
                    },lifecycleSubject);
        } else {
            LoginActivity.actionStart(mContext);
        }
    }



    /**
     * Called each time a row's countdown reaches zero. The host does not learn which row finished.
     */
    public interface OnCountDownFinishListener {
        void onFinish();
    }

    /**
     * Replaces any earlier listener. Passing null stops the notifications.
     */
    public void setOnCountDownFinishListener(OnCountDownFinishListener onCountDownFinishListener) {
        this.onCountDownFinishListener = onCountDownFinishListener;
    }
}
