/*
 * Binds group tickets to rows whose look depends on a status code from 1 to 6: the name suffix,
 * which price is shown, the card background, the status badge, and which of the refund, code and
 * recommend controls appear. Refund and share clicks go to listeners set by the host, and tapping
 * the card fetches the ticket status and opens the group-buy screen. The code button fetches a
 * verification code, shows it and disables itself for a 60-second countdown. That timer is stored
 * as a tag on the button so a rebind of a recycled row can cancel it and reset the controls.
 */
package com.alledex.ejmproject.adapter;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.GroupPurchaseActivity;
import com.alledex.ejmproject.bean.grouppurchase.GroupTicket;
import com.alledex.ejmproject.http.ActivityLifeCycleEvent;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.DateUtil;
import com.alledex.ejmproject.utils.NumberUtil;

import rx.subjects.PublishSubject;

/**
 * 文件描述：团购券
 **/
public class GroupTicketAdapter extends BGARecyclerViewAdapter<GroupTicket> {

    /**
     * Both listeners may be null, in which case refund and recommend clicks do nothing.
     */
    private OnRefundListener onRefundListener;
    private OnShareListener onShareListener;


    /**
     * rxjava判断页面生命周期，由页面传入
     */
    private PublishSubject<ActivityLifeCycleEvent> lifecycleSubject;

    /**
     * The lifecycle subject is passed to both network requests, getCode and getTicketStatus.
     */
    public GroupTicketAdapter(RecyclerView recyclerView, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        super(recyclerView, R.layout.item_group_ticket);
        this.lifecycleSubject = lifecycleSubject;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final GroupTicket model) {
        ImageView ivStatus = helper.getImageView(R.id.iv_ticket_status);
        // Only status 1 gets the "未封团" suffix on the name.
        if (model.getcStatus() == 1) {
            helper.setText(R.id.tv_ticket_name, model.getcTicketName() + "（未封团）");}
        else {
            helper.setText(R.id.tv_ticket_name, model.getcTicketName());
        }
        //价格显示，未封团或退款时显示购买价格
        if (model.getcStatus() == 1 || model.getcStatus() == 3) {
            // Statuses 1 and 3 show the paid price and all others show the end price. The "¥" sign
            // comes after the number.
            helper.setText(R.id.tv_price, NumberUtil.toDecimalString(model.getcPayPrice()) + "¥");
        } else {
            helper.setText(R.id.tv_price, NumberUtil.toDecimalString(model.getcEndPrice()) + "¥");
        }
        helper.setText(R.id.tv_brand_name, model.getcBrandName());
        // Both dates go through DateUtil.defaultDateFormat and are joined into a range.
        helper.setText(R.id.tv_date, "有效日期：" + DateUtil.defaultDateFormat( model.getcBeginDate()) + "至"+ DateUtil.defaultDateFormat( model.getcEndDate()));
        helper.setText(R.id.tv_ticket_num, "券号：" + model.getcTicketNum());

        //1：未封团 2：已完团 3：未完团自己退款 4：已使用 5：已过期 6：未完团系统退款
        if (model.getcStatus() == 1) {
            //未封团
            helper.getView(R.id.tv_refund).setVisibility(View.GONE);
            helper.getView(R.id.ll_code).setVisibility(View.GONE);
            helper.getView(R.id.ll_card).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_group_ticket_uncomplete));
            ivStatus.setVisibility(View.GONE);
            helper.getView(R.id.btn_recommend).setVisibility(View.VISIBLE);
        } else if (model.getcStatus() == 2) { //已完团
            // The refund link shows while codeStatus is not 1. A successful getCode sets it to 1,
            // so later binds of this ticket hide the link.
            if (model.getCodeStatus() != 1) {
                helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_refund).setVisibility(View.GONE);
            }
            helper.getView(R.id.ll_code).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_card).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_group_ticket_active));
            ivStatus.setVisibility(View.GONE);
            helper.getView(R.id.btn_recommend).setVisibility(View.GONE);
        } else if (model.getcStatus() == 3) { //未完团自已退款
            helper.getView(R.id.tv_refund).setVisibility(View.GONE);
            // INVISIBLE keeps the code area's space in the card, while status 1 removes it with
            // GONE.
            helper.getView(R.id.ll_code).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ll_card).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_group_ticket_expired));
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_ticket_ungrouped);
            helper.getView(R.id.btn_recommend).setVisibility(View.GONE);
        } else if (model.getcStatus() == 4) {  //已使用
            helper.getView(R.id.tv_refund).setVisibility(View.GONE);
            helper.getView(R.id.ll_code).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ll_card).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_group_ticket_expired));
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_ticket_used);
            helper.getView(R.id.btn_recommend).setVisibility(View.GONE);
        } else if (model.getcStatus() == 5) {  //已过期
            helper.getView(R.id.tv_refund).setVisibility(View.GONE);
            helper.getView(R.id.ll_code).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ll_card).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_group_ticket_expired));
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_ticket_expired);
            helper.getView(R.id.btn_recommend).setVisibility(View.GONE);
        } else if (model.getcStatus() == 6) { //未完团系统退款
            helper.getView(R.id.tv_refund).setVisibility(View.GONE);
            helper.getView(R.id.ll_code).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ll_card).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_group_ticket_expired));
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_ticket_money_back);
            helper.getView(R.id.btn_recommend).setVisibility(View.GONE);
        }

        final TextView tvRefund = helper.getTextView(R.id.tv_refund);
        // The refund listener receives the ticket id (cTgtId), not the group id.
        tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRefundListener != null) {
                    onRefundListener.onRefund(model.getcTgtId());
                }
            }
        });

        final Button btnCode = (Button) helper.getView(R.id.btn_code);
        final TextView tvCode = helper.getTextView(R.id.tv_code);
        Object oldTimer = btnCode.getTag(R.id.btn_code);
        // A tag holding a timer means this view fetched a code for an earlier bind. Cancelling and
        // clearing it restores the default button and placeholder code, so the old countdown
        // cannot write into the new ticket's row.
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            btnCode.setTag(R.id.btn_code, null);
            btnCode.setText("获取验证码");
            btnCode.setEnabled(true);
            btnCode.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tvCode.setText("- - - - - -");
        }
        btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the views and model so the response can update this row directly.
                getCode(model.getcTgtId(), tvCode, tvRefund, btnCode,model);
            }
        });

        Button btnShare = (Button) helper.getView(R.id.btn_recommend);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareListener != null) {
                    // The share listener receives the group id, not the ticket id.
                    onShareListener.onShare(model.getcGroupId());
                }
            }
        });

        LinearLayout llCard = (LinearLayout) helper.getView(R.id.ll_card);
        llCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card looks up the status by group id before opening the detail
                // screen.
                getTicketStatus(model.getcGroupId());
            }
        });
    }

    /**
     * On success it shows the code, hides the refund link, marks the model's codeStatus as 1 and
     * locks the button for 60 seconds. On error it shows the server message as a toast.
     */
    private void getCode(String id, final TextView tvCode, final TextView tvRefund, final Button btnCode, final GroupTicket model) {
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().getCode(id),
                new ProgressSubscriber<String>(mContext, true, false, "获取中") {
                    @Override
                    protected void _onNext(String data) {
                        tvCode.setText(data);
                        tvRefund.setVisibility(View.INVISIBLE);
                        model.setCodeStatus(1);

                        btnCode.setText("再次获取60s");
                        btnCode.setEnabled(false);
                        btnCode.setBackgroundColor(ContextCompat.getColor(mContext, R.color.disable_red));
                        //启动计时器
                        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer division drops the fraction, so 59400 ms left shows as
                                // 59s.
                                int second = (int) (millisUntilFinished / 1000);
                                btnCode.setText("再次获取" + second + "s");
                            }

                            @Override
                            public void onFinish() {
                                // The refund link returns here whatever codeStatus is. The model
                                // keeps codeStatus 1, so a later rebind hides the link again.
                                btnCode.setText("获取验证码");
                                tvRefund.setVisibility(View.VISIBLE);
                                tvCode.setText("- - - - - -");

                                btnCode.setEnabled(true);
                                btnCode.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                            }
                        };
                        countDownTimer.start();
                        // Tagging the button lets fillData cancel this timer when the view is
                        // rebound.
                        btnCode.setTag(R.id.btn_code, countDownTimer);
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                }, lifecycleSubject);
    }

    //查看状态
    private void getTicketStatus(final String id) {
        // The returned status string is passed, together with the group id, to the group-buy
        // screen. An error is shown as a toast.
        HttpUtil.getInstance().toSubscribe(Api.getGroupService().getTicketStatus(id),
                new ProgressSubscriber<String>(mContext, false, false, "获取中") {
                    @Override
                    protected void _onNext(String data) {
                        GroupPurchaseActivity.actionStart(mContext, id,data);
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                }, lifecycleSubject);
    }


    public void setOnRefundListener(OnRefundListener onRefundListener) {
        this.onRefundListener = onRefundListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    /**
     * Implemented by the host to handle refund requests. It receives the ticket id.
     */
    public interface OnRefundListener {
        void onRefund(String id);
    }

    /**
     * Implemented by the host to share a group. It receives the group id.
     */
    public interface OnShareListener {
        void onShare(String id);
    }
}
