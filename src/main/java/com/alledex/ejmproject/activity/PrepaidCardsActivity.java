/*
 * Redeems a prepaid card in two server calls. Clicking the exchange row reads the card number and
 * password, checks that both are non-empty, and asks the setting service for the card's value. On
 * success a confirmation dialog shows that value, and confirming it sends the money-in request; a
 * successful redeem shows a toast and closes the activity. A server error at either step is shown
 * as a toast with the server's message, and both requests pass lifecycleSubject to HttpUtil
 * alongside their subscriber.
 */
package com.alledex.ejmproject.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.setting.CardBalance;
import com.alledex.ejmproject.bean.setting.DoMoneyIn;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.SizeUtil;

public class PrepaidCardsActivity extends BaseActivity {


    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.rl_exchange)
    RelativeLayout rlExchange;
    /**
     * Set in initView and used as the context of both ProgressSubscriber instances.
     */
    private Context mContext;
    /**
     * Holds the last values read from the inputs on click; checkCardBalance and DoMoneyIn take
     * them as parameters rather than reading these fields.
     */
    private String cCardNumber;
    private String cCardPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_prepaidcards);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext = this;
        setTitleText("充值卡充值");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();
    }

    @OnClick(R.id.rl_exchange)
    public void onViewClicked() {
        // The number is checked before the password, so when both are empty only the card-number
        // prompt appears. Input is not trimmed, so text made only of spaces passes
        // TextUtils.isEmpty and goes to the server.
        cCardNumber = etAccount.getText().toString();
        cCardPassword = etPwd.getText().toString();
        if (TextUtils.isEmpty(cCardNumber)) {
            showToast("请输入卡号");
        } else if (TextUtils.isEmpty(cCardPassword)) {
            showToast("请输入密码");
        } else {
            checkCardBalance(cCardNumber, cCardPassword);
        }
    }

    /**
     * The server's cCardValue fills both the dialog's full sentence and its bare amount, so a
     * value of "50" becomes "该兑换金额为50元" and "50". The card number and password are handed on
     * unchanged, so confirming redeems the same card that was checked.
     */
    private void checkCardBalance(String cCardNumber, String cCardPassword) {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().checkCardBalance(cCardNumber, cCardPassword),
                new ProgressSubscriber<CardBalance>(mContext, false) {
                    @Override
                    protected void _onNext(CardBalance data) {
                        String cCardValue = data.getcCardValue();
                        Dialog dialog = createQrcodeDialog("该兑换金额为" + cCardValue + "元", cCardValue, cCardNumber, cCardPassword);
                        dialog.show();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * prepaid_money is the full sentence and rmb is the bare amount. Cancel only dismisses the
     * dialog. OK starts DoMoneyIn and dismisses at once without waiting, so success or failure is
     * reported by toast after the dialog has gone.
     */
    private Dialog createQrcodeDialog(String prepaid_money, String rmb, String cCardNumber, String cCardPassword) {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        Dialog dialog = new Dialog(this, R.style.style_dialog);
        View view = inflater.inflate(R.layout.dialog_prepaidcard, null);
        TextView tv_prepaid_money = (TextView) view.findViewById(R.id.tv_prepaid_money);
        tv_prepaid_money.setText(prepaid_money);
        TextView tv_rmb = (TextView) view.findViewById(R.id.tv_rmb);
        tv_rmb.setText(rmb);
        LinearLayout ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        LinearLayout ll_ok = (LinearLayout) view.findViewById(R.id.ll_ok);
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DoMoneyIn(cCardNumber, cCardPassword);
                dialog.dismiss();
            }
        });
        // Touching outside does not close the dialog, but the back key does. That only dismisses
        // it and redeems nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The window width is fixed at 280 dp, converted to pixels by SizeUtil. The MATCH_PARENT
        // content view fills that width, while its height wraps the content.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = SizeUtil.dip2px(280);
        dialogWindow.setAttributes(p);
        return dialog;
    }

    /**
     * Sends the credentials wrapped in a DoMoneyIn body. The response is typed CardBalance but is
     * never read: any successful response shows the toast and finishes the activity.
     */
    private void DoMoneyIn(String cCardNumber, String cCardPassword) {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().doMoneyIn(new DoMoneyIn(cCardNumber, cCardPassword)),
                new ProgressSubscriber<CardBalance>(mContext, false) {
                    @Override
                    protected void _onNext(CardBalance data) {
                        showToast("充值成功");
                        finish();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }
}
