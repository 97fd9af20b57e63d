/*
 * Gives every screen a shared frame and shared plumbing. onCreate installs activity_base, caches
 * the title-bar views and the content container, registers the activity with AppActivityManager
 * and publishes CREATE. Each later lifecycle callback publishes its own event on the shared
 * subject. onDestroy unregisters whatever receivers were created, removes the activity and
 * publishes DESTROY. Subclasses must call super.onCreate before setContent or any title-bar
 * method, since those views are null until then, and the listener setters create and register each
 * receiver only on first use.
 */
package com.alledex.ejmproject.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.http.ActivityLifeCycleEvent;
import com.alledex.ejmproject.utils.IConstant;
import com.alledex.ejmproject.utils.SharedPreConfig;
import com.alledex.ejmproject.utils.StringUtils;
import com.alledex.ejmproject.utils.receiver.LoginReceiver;
import com.alledex.ejmproject.utils.receiver.LogoutReceiver;
import com.alledex.ejmproject.utils.receiver.PaySuccessReceiver;
import com.alledex.ejmproject.utils.receiver.PushReceiver;
import com.alledex.ejmproject.utils.receiver.WechatAuthReceiver;

import rx.subjects.PublishSubject;

/**
 * Base of every screen: a title bar above a content container (setContent), toasts, and the
 * local broadcast listeners. Receivers are registered on the first set call and unregistered in
 * onDestroy.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * One subject shared by all activities. HttpUtil ties each request made with it to the
     * activity on top when it starts, and ends it on the DESTROY of that activity only.
     */
    public static final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();

    /**
     * Set in onCreate and null before it, so the listener setters need onCreate to have run first.
     */
    protected LocalBroadcastManager localBroadcastManager;

    /**
     * Looked up once in onCreate from activity_base, and used directly by every title-bar method.
     */
    private View titleBar;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvTitleRight;
    private ImageView ivTitleRight;
    private FrameLayout flContent;

    /**
     * Each receiver stays null until its setter is first called, so a screen only listens to the
     * broadcasts it asked for.
     */
    private LoginReceiver loginReceiver;
    private LogoutReceiver logoutReceiver;
    private PushReceiver pushReceiver;
    private PaySuccessReceiver paySuccessReceiver;
    private WechatAuthReceiver wechatAuthReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super so that a subclass override of setContentView is not used for the frame; the
        // screen's own layout goes in through setContent instead.
        super.setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.base_title_bar);
        ivBack = (ImageView) findViewById(R.id.base_iv_back);
        tvTitle = (TextView) findViewById(R.id.base_tv_title);
        tvTitleRight = (TextView) findViewById(R.id.base_tv_title_right);
        ivTitleRight = (ImageView) findViewById(R.id.base_iv_title_right);
        flContent = (FrameLayout) findViewById(R.id.base_content);
        // The back arrow calls finish directly, so onBackPressed overrides are not run.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Registered here so that AppActivityManager.currentActivity and isOpen see this screen
        // from creation until onDestroy.
        AppActivityManager.addActivity(this);
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
    }

    /**
     * Inflates the screen's layout into the container under the title bar.
     */
    protected void setContent(int layoutResId) {
        LayoutInflater.from(this).inflate(layoutResId, flContent, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Teardown events go out before super and setup events after it, so subscribers hear PAUSE
        // and STOP while the activity is still resumed or started.
        lifecycleSubject.onNext(ActivityLifeCycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Receivers are unregistered before DESTROY is published and before super, and the null
        // checks skip any receiver that no setter created.
        if (loginReceiver != null) localBroadcastManager.unregisterReceiver(loginReceiver);
        if (logoutReceiver != null) localBroadcastManager.unregisterReceiver(logoutReceiver);
        if (pushReceiver != null) localBroadcastManager.unregisterReceiver(pushReceiver);
        if (paySuccessReceiver != null) localBroadcastManager.unregisterReceiver(paySuccessReceiver);
        if (wechatAuthReceiver != null) localBroadcastManager.unregisterReceiver(wechatAuthReceiver);
        // Removed before DESTROY is published, so isOpen already returns false for subscribers
        // that react to that event.
        AppActivityManager.removeActivity(this);
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        super.onDestroy();
    }

    //==== 标题栏 ====

    /**
     * Colour of the status bar.
     */
    public void setToolbar(int color) {
        // Window.setStatusBarColor exists from API 21; on older devices the call is skipped and
        // the bar keeps its theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Dark status bar icons, for light bars (API 23 and up).
     */
    public void setToolbarTextBlack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // ORs the flag into the current flags, so any other system UI flags stay set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Undoes setToolbarTextBlack by clearing only the light-status-bar bit; below API 23 it does
     * nothing.
     */
    public void setToolbarTextWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Writes to the centre title view but does not undo hideTitleText.
     */
    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    /**
     * Takes a colour value, not a resource id.
     */
    public void setTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitleBackgroundColor(int color) {
        titleBar.setBackgroundColor(color);
    }

    public void setIvBackImageDrawable(Drawable drawable) {
        ivBack.setImageDrawable(drawable);
    }

    /**
     * GONE also frees the bar's space in the layout, unlike INVISIBLE.
     */
    public void hideTitle() {
        titleBar.setVisibility(View.GONE);
    }

    public void showTitle() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public void hideIvBack() {
        ivBack.setVisibility(View.GONE);
    }

    public void hideTitleText() {
        tvTitle.setVisibility(View.GONE);
    }

    /**
     * The right-hand text, hidden until showTvTitleRight or the caller makes it visible.
     */
    public TextView getTvTitleRight() {
        return tvTitleRight;
    }

    /**
     * Only changes visibility; the text is set through setIvTitleRight.
     */
    public void showTvTitleRight() {
        tvTitleRight.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the text of the right-hand TextView (it does not change its visibility).
     */
    public void setIvTitleRight(String text) {
        tvTitleRight.setText(text);
    }

    /**
     * Sets and shows the right-hand image.
     */
    public void setRightImage(Drawable drawable) {
        ivTitleRight.setImageDrawable(drawable);
        ivTitleRight.setVisibility(View.VISIBLE);
    }

    /**
     * Click handling on this view is left to callers; nothing in this class sets a listener on it.
     */
    public ImageView getIvTitleRight() {
        return ivTitleRight;
    }

    //==== 通用方法 ====

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a string resource id, not a number to print: an int such as a count is looked up as a
     * resource and fails if no such id exists.
     */
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a plain explicit intent with no extras or flags; screens that need extras build their
     * own Intent.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * True when a login token is stored. Opens nothing: callers open the login screen themselves.
     */
    public boolean checkLogin() {
        // Any non-empty APPTOKEN counts, and the token itself is not validated here.
        return StringUtils.isNotEmpty(SharedPreConfig.getInstance().getValueByKey(this, IConstant.APPTOKEN));
    }

    //==== 本地广播 ====

    public void setOnLoginListener(LoginReceiver.OnLoginListener listener) {
        // The first call creates and registers the receiver, and later calls only swap its
        // listener, so each screen holds one listener per event and never registers twice.
        if (loginReceiver == null) {
            loginReceiver = new LoginReceiver();
            localBroadcastManager.registerReceiver(loginReceiver, new IntentFilter(IConstant.EVENT_LOGIN));
        }
        loginReceiver.setOnLoginListener(listener);
    }

    public void setOnLogoutListener(LogoutReceiver.OnLogoutListener listener) {
        if (logoutReceiver == null) {
            logoutReceiver = new LogoutReceiver();
            localBroadcastManager.registerReceiver(logoutReceiver, new IntentFilter(IConstant.EVENT_LOGOUT));
        }
        logoutReceiver.setOnLogoutListener(listener);
    }

    public void setOnPushReceiveListener(PushReceiver.OnPushReceiveListener listener) {
        if (pushReceiver == null) {
            pushReceiver = new PushReceiver();
            localBroadcastManager.registerReceiver(pushReceiver, new IntentFilter(IConstant.EVENT_PUSH_RECEIVE));
        }
        pushReceiver.setOnPushReceiveListener(listener);
    }

    /**
     * Listens to PAY_SUCCESS, PAY_CANCEL and PAY_FAIL.
     */
    public void setOnPaySuccessListener(PaySuccessReceiver.OnPaySuccessListener listener) {
        if (paySuccessReceiver == null) {
            paySuccessReceiver = new PaySuccessReceiver();
            // All three actions go on one filter that is registered once, so switching listeners
            // later never changes which actions are heard.
            IntentFilter filter = new IntentFilter(IConstant.EVENT_PAY_SUCCESS);
            filter.addAction(IConstant.EVENT_PAY_CANCEL);
            filter.addAction(IConstant.EVENT_PAY_FAIL);
            localBroadcastManager.registerReceiver(paySuccessReceiver, filter);
        }
        paySuccessReceiver.setOnPaySuccessListener(listener);
    }

    public void setOnWechatAuthListener(WechatAuthReceiver.OnWechatAuthListener listener) {
        if (wechatAuthReceiver == null) {
            wechatAuthReceiver = new WechatAuthReceiver();
            localBroadcastManager.registerReceiver(wechatAuthReceiver, new IntentFilter(IConstant.EVENT_WECHAT_AUTH));
        }
        wechatAuthReceiver.setOnWechatAuthListener(listener);
    }
}
