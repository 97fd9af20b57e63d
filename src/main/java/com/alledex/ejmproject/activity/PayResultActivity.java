/*
 * Shows the result of a payment from an integer code passed in the launching intent, and stays
 * open until the user taps confirm. actionStart puts the code in the intent. onCreate binds the
 * views, reads the code back and picks the message and icon, then styles a white toolbar.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.iv_pay_status)
    ImageView ivStatus;
    @BindView(R.id.tv_notification)
    TextView tvNotification;

    /**
     * 0 (success) is both the start value and the fallback when the extra is missing. Launching
     * without actionStart therefore shows the success message.
     */
    private int errorCode = 0;

    public static void actionStart(Context context, int errorCode) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("errorCode", errorCode);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        errorCode = intent.getIntExtra("errorCode", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_wxpay_entry);
        ButterKnife.bind(this);
        getIntentParams();
        initStatus();

        setTitleText("支付");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back key-down is reported as unhandled and never reaches the default handling,
        // which is what starts tracking the press. The release then does not close the screen, so
        // the confirm button is the way out. Held-key repeats still go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void confirm(){
        finish();
    }

    private void initStatus() {
        // -2 is shown as cancelled and 0 as success. Every other value, for example -1, is shown
        // as a failure with the same icon as cancelled.
        switch (errorCode) {
            case -2:
                tvNotification.setText("支付已取消");
                ivStatus.setImageResource(R.mipmap.icon_aplay_fail);
                break;
            case 0:
                tvNotification.setText("您已支付成功");
                ivStatus.setImageResource(R.mipmap.icon_aplay_success);
                break;
            default:
                tvNotification.setText("支付失败");
                ivStatus.setImageResource(R.mipmap.icon_aplay_fail);
                break;
        }
    }
}
