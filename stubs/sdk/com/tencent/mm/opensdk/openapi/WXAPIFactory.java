// Stand-in for the WeChat open SDK's WXAPIFactory (the served SDKs lack
// IWXAPI.isWXAppSupportAPI). There is no WeChat app here: sendReq answers at once by starting the
// app's <package>.wxapi.WXEntryActivity (sign-in: errCode 0 with a fresh code; share: errCode 0)
// or <package>.wxapi.WXPayEntryActivity (payment: errCode -1, unpaid, unless paid is set), and
// handleIntent turns that activity's intent back into the answer.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

public class WXAPIFactory {
    private static final String EXTRA_TYPE = "wx_stand_in_type";
    private static final String EXTRA_ERR_CODE = "wx_stand_in_err_code";
    private static final String EXTRA_CODE = "wx_stand_in_code";

    /**
     * Whether a payment is answered as paid (errCode 0). Only tests set it.
     */
    public static boolean paid;

    private static BaseReq lastReq;

    /**
     * The last request sent through any IWXAPI (a share, a sign-in or a payment).
     */
    public static BaseReq getLastReq() {
        return lastReq;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                lastReq = req;
                String packageName = context.getPackageName();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_TYPE, req.getType());
                if (req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    intent.setClassName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                    intent.putExtra(EXTRA_ERR_CODE, paid ? 0 : -1);
                } else {
                    intent.setClassName(packageName, packageName + ".wxapi.WXEntryActivity");
                    intent.putExtra(EXTRA_ERR_CODE, 0);
                }
                if (req.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    intent.putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""));
                }
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                    return false;
                }
                int type = intent.getIntExtra(EXTRA_TYPE, 0);
                BaseResp resp;
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp authResp = new SendAuth.Resp();
                    authResp.code = intent.getStringExtra(EXTRA_CODE);
                    resp = authResp;
                } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    resp = new PayResp();
                } else {
                    resp = new SendMessageToWX.Resp();
                }
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
