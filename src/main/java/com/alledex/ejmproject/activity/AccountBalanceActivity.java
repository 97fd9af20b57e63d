/*
 * Shows the account balance screen: it fetches the balance from the setting service, displays the
 * award and balance amounts, and caches the response in balance for the withdrawal check. The
 * balance is fetched on create, on every resume and after a successful payment reported through
 * the pay-success listener. Tapping withdrawal opens a dialog whose result picks the withdrawal
 * type. The other rows open the detail, recharge and prepaid-card screens.
 */
package com.alledex.ejmproject.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.setting.Balance;
import com.alledex.ejmproject.bean.setting.WithdrawParam;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.StringUtils;
import com.alledex.ejmproject.utils.receiver.PaySuccessReceiver;

/**
 * 账户余额
 */
public class AccountBalanceActivity extends BaseActivity{

    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_topup_card)
    LinearLayout llTopupCard;
    @BindView(R.id.ll_withdrawal)
    LinearLayout llWithdrawal;
    private Context mContext;
    @BindView(R.id.tv_awardAmont)
    TextView tvAwardAmont;
    @BindView(R.id.tv_balanceamount)
    TextView tvBalanceamount;

    //提现金额要用
    private Balance balance=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_accountbalance);
        ButterKnife.bind(this);
        initEventListener();
        initView();
    }

    private void initEventListener() {
        setOnPaySuccessListener(new PaySuccessReceiver.OnPaySuccessListener() {
            @Override
            public void onPaySuccess(int errCode) {
                // Only errCode 0 counts as success here; any other code leaves the displayed
                // amounts unchanged.
                if(errCode==0){
                    getBalance();
                }
            }
        });
    }

    private void initView() {
        // Assigned before getBalance below, which hands mContext to its ProgressSubscriber.
        mContext=this;
        setTitleText("账户余额");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();

        // Together with the call in onResume, the first launch fetches the balance twice.
        getBalance();
    }
    //获取余额
    private void getBalance() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getBalance(), new ProgressSubscriber<Balance>(mContext, false) {
            @Override
            protected void _onNext(Balance data) {
                // A null response leaves both the labels and the cached balance as they were.
                if(data!=null){
                    balance=data;
                    String cAwardAmont = data.getcAwardAmont();
                    String cBalanceAmount = data.getcBalanceAmount();

                    tvAwardAmont.setText(cAwardAmont);
                    tvBalanceamount.setText(cBalanceAmount);
                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                // A failed fetch only toasts the server message, and the previous amounts stay
                // shown.
                showToast(message);
            }
        }, lifecycleSubject);
    }

    //账户明细
    @OnClick(R.id.ll_account_detail)
    public void accountDetail(View view) {
        startActivity(AccountDetailActivity.class);
    }

    //打赏明细
    @OnClick(R.id.ll_reward_detail)
    public void rewardDetail(View view) {
        startActivity(RewardDetailActivity.class);
    }

    @OnClick({R.id.ll_withdrawal, R.id.ll_topup_card, R.id.ll_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_withdrawal://提现
                // Reads the cached balance from the last fetch, not the screen text. An award
                // amount that has not loaded or is empty gets the same toast as one under 1. For
                // example, cAwardAmont "0.5" fails the check and toasts, while "1" or "12.30"
                // opens the dialog.
                if (balance!=null&& StringUtils.isNotEmpty(balance.getcAwardAmont())) {
                    if(Double.parseDouble(balance.getcAwardAmont())>=1){
                        final Dialog dialog = DialogFactory.withdraw(this, new CommonCallBack() {
                            @Override
                            public void setResult(String resultcode) {
                                // Dialog result "0" requests withdraw type 2 and "1" requests type
                                // 1; any other result sends nothing.
                                if("0".equals(resultcode)){
                                    withdraw(2);
                                }else if("1".equals(resultcode)){
                                    withdraw(1);
                                }

                            }
                        });
                        dialog.show();
                    }else{
                        showToast("提现金额必须大于等于1元");
                    }
                }else{
                    showToast("提现金额必须大于等于1元");
                }
                break;
            case R.id.ll_topup_card://充值卡
                startActivity(PrepaidCardsActivity.class);
                break;
            case R.id.ll_balance:
                startActivity(RechargeActivity.class);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the amounts when the user comes back from the recharge, prepaid-card or detail
        // screens started here.
        getBalance();
    }

    //提现
    private void withdraw(int cIfAward) {
        // Sends a WithdrawParam with the chosen type. Success only shows a confirmation toast and
        // does not refetch the balance.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().withdraw(new WithdrawParam(cIfAward)), new ProgressSubscriber<String>(this, false) {
            @Override
            protected void _onNext(String data) {
                showToast("提现申请已提交");
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }
}
