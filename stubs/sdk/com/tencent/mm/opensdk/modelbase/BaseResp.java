// Stand-in for the WeChat open SDK's BaseResp (not served with isWXAppSupportAPI): WeChat's answer
// to a request; errCode 0 is success, -2 cancelled, else failed.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
