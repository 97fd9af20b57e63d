/*
 * Passes its launch Intent to the WeChat SDK and turns a payment response into one of three local
 * broadcasts that carry no extras, then finishes. Responses of any other type are only finished.
 */
package com.alledex.ejmproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alledex.ejmproject.utils.IConstant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付的回调：errCode 0 成功，-2 取消，其他失败，分别以 PAY_SUCCESS、PAY_CANCEL、PAY_FAIL 广播
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest Intent when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses broadcast; the type check keeps other responses from being read as
        // payment results.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String action;
            if (resp.errCode == 0) {
                action = IConstant.EVENT_PAY_SUCCESS;
            } else if (resp.errCode == -2) {
                action = IConstant.EVENT_PAY_CANCEL;
            } else {
                action = IConstant.EVENT_PAY_FAIL;
            }
            // Example: errCode -1 is neither 0 nor -2, so PAY_FAIL is sent.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
        }
        // Finishes in every case, including responses that sent no broadcast.
        finish();
    }
}
