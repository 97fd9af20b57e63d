/*
 * Base subscriber for HTTP calls that keeps a loading dialog, hands successful values to _onNext,
 * and turns any failure into a code and message for _onError. onNext dismisses the dialog before
 * calling _onNext, while onError calls _onError first and dismisses afterwards. The subscriber
 * passes itself to the dialog as its cancel listener, and onCancelProgress unsubscribes, dropping
 * the pending result.
 */
package com.alledex.ejmproject.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.alledex.ejmproject.view.SimpleLoadDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * describe：带加载对话框、统一处理错误的订阅者
 */

public abstract class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private Context mContext;
    private SimpleLoadDialog dialogHandler;
    /**
     * showProgressDialog shows the dialog only when this is true; the two-, three- and
     * four-argument constructors let callers turn it off.
     */
    private boolean isShowDialog = true;

    public ProgressSubscriber(Context context) {
        this.dismissProgressDialog();
        this.mContext = context;
        this.isShowDialog = true;
        this.dialogHandler = new SimpleLoadDialog(context, this, false);
    }

    public ProgressSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.isShowDialog = showDialog;
        this.dialogHandler = new SimpleLoadDialog(context, this, false);
    }

    public ProgressSubscriber(Context context, boolean showDialog, boolean dialogcancel) {
        this.mContext = context;
        this.isShowDialog = showDialog;
        this.dialogHandler = new SimpleLoadDialog(context, this, dialogcancel);
    }

    public ProgressSubscriber(Context context, boolean showDialog, boolean dialogcancel, String msg) {
        this.mContext = context;
        this.isShowDialog = showDialog;
        this.dialogHandler = new SimpleLoadDialog(context, this, dialogcancel,msg);
    }

    /**
     * Left empty because all handling happens in onNext and onError.
     */
    @Override
    public void onCompleted() {
    }

    public void showProgressDialog() {
        if (this.dialogHandler != null && this.isShowDialog) {
            dialogHandler.show();
        }
    }

    /**
     * 成功后的回调方法
     */
    protected abstract void _onNext(T response);

    @Override
    public void onNext(T response) {
        Log.i("onNextTTTT","TTTTTTT====");
        //关闭对话框
        dismissProgressDialog();
        _onNext(response);
    }

    //失败后的回调方法
    protected abstract void _onError(Integer code, String message);

    private void dismissProgressDialog() {
        if (dialogHandler != null) {
            dialogHandler.dismiss();
        }
    }

    /**
     * 错误统一处理
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Connectivity is checked before the exception type, so while offline every failure
        // reports "当前网络不可用" with code -1; a null context also counts as offline.
        if (!isNetworkConnected()) {
            _onError(-1, "当前网络不可用");
        } else if (e instanceof ApiException) {
            //Api接口的错误
            ApiException apiException = (ApiException) e;
            // Only ApiException keeps a server-given code; every other branch passes -1.
            _onError(apiException.getCode(), apiException.getMessage());
        } else if (e instanceof HttpException) {
            //Http请求错误，如404
            _onError(-1, e.getLocalizedMessage());
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof ConnectException) {
            //连接超时
            _onError(-1, "连接超时");
        } else {
            _onError(-1, e.getLocalizedMessage());
        }
        dismissProgressDialog();
    }

    @Override
    public void onCancelProgress() {
        // The guard makes a second cancel do nothing further.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }

    /**
     * 判断网络是否可用
     *
     * @return true可用
     */
    public boolean isNetworkConnected() {
        if (mContext != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, and that is reported as
            // unavailable.
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

}
