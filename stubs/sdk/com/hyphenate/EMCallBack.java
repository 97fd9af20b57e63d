// Stands in for com.hyphenate.EMCallBack of the Hyphenate chat SDK (the served 3.9.2 needs native
// libraries). Only what the app uses.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
