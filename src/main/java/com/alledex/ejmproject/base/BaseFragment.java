package com.alledex.ejmproject.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.alledex.ejmproject.MyApplication;
import com.alledex.ejmproject.activity.LoginActivity;
import com.alledex.ejmproject.http.ActivityLifeCycleEvent;
import com.alledex.ejmproject.utils.IConstant;
import com.alledex.ejmproject.utils.SecurityUtil;
import com.alledex.ejmproject.utils.SharedPreConfig;
import com.alledex.ejmproject.utils.StringUtils;
import com.alledex.ejmproject.utils.receiver.LoginReceiver;
import com.alledex.ejmproject.utils.receiver.PaySuccessReceiver;
import com.alledex.ejmproject.utils.receiver.PushReceiver;

import rx.subjects.PublishSubject;

/**
 * Base of the fragments. Each fragment has its own lifecycle subject, so its DESTROY ends only
 * its own requests.
 */
public class BaseFragment extends Fragment {

    protected final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();

    protected LocalBroadcastManager localBroadcastManager;

    private LoginReceiver loginReceiver;
    private PushReceiver pushReceiver;
    private PaySuccessReceiver paySuccessReceiver;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (loginReceiver != null) localBroadcastManager.unregisterReceiver(loginReceiver);
        if (pushReceiver != null) localBroadcastManager.unregisterReceiver(pushReceiver);
        if (paySuccessReceiver != null) localBroadcastManager.unregisterReceiver(paySuccessReceiver);
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        super.onDestroy();
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * True when logged in. Otherwise opens the login screen and returns false.
     */
    public boolean checkLogin() {
        if (isLogin()) {
            return true;
        }
        startActivity(LoginActivity.class);
        return false;
    }

    /**
     * True when a login token is stored.
     */
    public boolean isLogin() {
        return StringUtils.isNotEmpty(SharedPreConfig.getInstance().getValueByKey(MyApplication.getInstance(), IConstant.APPTOKEN));
    }

    /**
     * The highest stored role (1 boss, 2 shop owner, 3 barber, 4 user), 0 when none.
     */
    public int getRole() {
        return SecurityUtil.getMaxRole();
    }

    public void setOnLoginListener(LoginReceiver.OnLoginListener listener) {
        if (loginReceiver == null) {
            loginReceiver = new LoginReceiver();
            localBroadcastManager.registerReceiver(loginReceiver, new IntentFilter(IConstant.EVENT_LOGIN));
        }
        loginReceiver.setOnLoginListener(listener);
    }

    public void setOnPushReceiveListener(PushReceiver.OnPushReceiveListener listener) {
        if (pushReceiver == null) {
            pushReceiver = new PushReceiver();
            localBroadcastManager.registerReceiver(pushReceiver, new IntentFilter(IConstant.EVENT_PUSH_RECEIVE));
        }
        pushReceiver.setOnPushReceiveListener(listener);
    }

    /**
     * Listens to PAY_SUCCESS, PAY_CANCEL and PAY_FAIL; a result reaches the listener only while
     * this fragment is the page shown (a pager's current page) of the screen on top, so that one
     * payment opens one result screen. (Screens keep hearing results from a screen above them:
     * GroupPurchaseActivity closes and AccountBalanceActivity reloads on them.)
     */
    public void setOnPaySuccessListener(final PaySuccessReceiver.OnPaySuccessListener listener) {
        if (paySuccessReceiver == null) {
            paySuccessReceiver = new PaySuccessReceiver();
            IntentFilter filter = new IntentFilter(IConstant.EVENT_PAY_SUCCESS);
            filter.addAction(IConstant.EVENT_PAY_CANCEL);
            filter.addAction(IConstant.EVENT_PAY_FAIL);
            localBroadcastManager.registerReceiver(paySuccessReceiver, filter);
        }
        paySuccessReceiver.setOnPaySuccessListener(new PaySuccessReceiver.OnPaySuccessListener() {
            @Override
            public void onPaySuccess(int errCode) {
                if (getUserVisibleHint() && AppActivityManager.currentActivity() == getActivity()) {
                    listener.onPaySuccess(errCode);
                }
            }
        });
    }
}
