/*
 * Hosts five bottom tabs in one container and switches them by hiding and showing fragments that
 * stay attached, so each tab keeps its state. A RadioGroup listener sends each checked button to
 * setChecked, which styles the toolbar and calls loadFragment with the tab's list_fragment
 * position. Found first needs location permission. Information and mine need login; without it
 * LoginActivity opens and checkCurrent re-checks the previous tab. On recreation, onAttachFragment
 * runs inside super.onCreate and puts restored fragments back before initFragment fills the gaps.
 * The activity also keeps the unread badge current, fetches splash media, checks for updates and
 * requests permissions.
 */
package com.alledex.ejmproject;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alledex.ejmproject.activity.LoginActivity;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.AppVersion;
import com.alledex.ejmproject.bean.common.NicknameAvatar;
import com.alledex.ejmproject.bean.index.VideoPath;
import com.alledex.ejmproject.bean.message.AppMessage;
import com.alledex.ejmproject.entity.ResultMsg;
import com.alledex.ejmproject.fragment.FragmentBrand;
import com.alledex.ejmproject.fragment.FragmentFound;
import com.alledex.ejmproject.fragment.FragmentIndex;
import com.alledex.ejmproject.fragment.FragmentInformation;
import com.alledex.ejmproject.fragment.FragmentMine;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.hx.adapter.DemoHelper;
import com.alledex.ejmproject.service.DownloadService;
import com.alledex.ejmproject.utils.AppVersionUtil;
import com.alledex.ejmproject.utils.BadgeUtil;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.StringUtils;
import com.alledex.ejmproject.utils.VideoUtil;
import com.alledex.ejmproject.utils.receiver.LoginReceiver;
import com.alledex.ejmproject.utils.receiver.LogoutReceiver;
import com.alledex.ejmproject.utils.receiver.PushReceiver;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

import ezy.boost.update.IUpdateParser;
import ezy.boost.update.UpdateInfo;
import ezy.boost.update.UpdateManager;
import ezy.boost.update.UpdateUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Implements PermissionCallbacks so EasyPermissions can report grants and denials back through
 * onPermissionsGranted and onPermissionsDenied.
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.fl_content_main)
    FrameLayout flContentMain;
    @BindView(R.id.rb_index)
    RadioButton rbIndex;
    @BindView(R.id.rb_brand)
    RadioButton rbBrand;
    @BindView(R.id.rb_found)
    RadioButton rbFound;
    @BindView(R.id.rb_information)
    RadioButton rbInformation;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rg_bottom)
    RadioGroup rgBottom;
    /**
     * Anchor view that initView binds the unread-message badge to.
     */
    @BindView(R.id.v_info)
    View vInfo;
    /**
     * Position of the shown tab in list_fragment, from 0 (index) to 4 (mine); loadFragment
     * compares against it and checkCurrent uses it to re-check the matching button.
     */
    private int currentPosition = 0;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Tab fragments in the fixed order index, brand, found, information, mine; these positions are
     * the numbers passed to loadFragment, and after recreation a slot can hold null until
     * initFragment fills it.
     */
    private List<Fragment> list_fragment = new ArrayList<>();
    private FragmentIndex fragmentIndex;
    private FragmentBrand fragmentBrand;
    private FragmentFound fragmentFound;
    private FragmentInformation fragmentInformation;
    /**
     * Public and static so other classes can reach the mine tab.
     */
    public static FragmentMine fragmentMine;
    /**
     * Fragment now on screen, which loadFragment hides before showing another tab.
     */
    private Fragment mFragment;
    private Badge qBadgeView;
    private static final int LOCATION_PERMISSIONS = 1;
    public static boolean isForeground = false;
    /**
     * Request code used each time LoginActivity is started.
     */
    private final static int REQUEST_LOGIN = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static field may still hold an earlier instance's mine tab; a restored one is taken
        // up in onAttachFragment, during super.onCreate.
        fragmentMine = null;
        // super.onCreate restores saved fragments and so triggers onAttachFragment before
        // initFragment reads the fields.
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_main);
        ButterKnife.bind(this);
        // initFragment runs before setup, so the rbIndex.setChecked(true) inside it fires no
        // listener and the index fragment is added directly.
        initFragment();
        setup();
        initView();
        // A true loginout extra opens the login screen at once, and checkCurrent keeps the index
        // tab checked beneath it.
        boolean flag = getIntent().getBooleanExtra("loginout", false);
        if (flag) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, REQUEST_LOGIN);
            checkCurrent();
        }

    }

    // 初始化Fragment
    private void initFragment() {
        // The transaction is committed only in the fresh-start branch; in the restore branch
        // nothing is added here, and tabs created there are added later by loadFragment.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A null fragmentIndex is the fresh-start case: all five tabs are created and appended in
        // position order 0 to 4.
        if (fragmentIndex == null) {
            fragmentIndex = new FragmentIndex();
            fragmentBrand=new FragmentBrand();
            fragmentFound=new FragmentFound();
            fragmentInformation=new FragmentInformation();
            fragmentMine=new FragmentMine();
            list_fragment.add(fragmentIndex);
            list_fragment.add(fragmentBrand);
            list_fragment.add(fragmentFound);
            list_fragment.add(fragmentInformation);
            list_fragment.add(fragmentMine);
            // The index tab's toolbar style is applied here because setChecked is not listening
            // yet.
            setToolbar(getResources().getColor(R.color.white));
            setToolbarTextBlack();
            hideTitle();
            rbIndex.setChecked(true);
            mFragment = fragmentIndex;
            // Only the index fragment is added now; each other tab is added on its first visit by
            // loadFragment.
            mFragmentTransaction.add(R.id.fl_content_main, fragmentIndex);
            mFragmentTransaction.commit();
        } else {
            // The restored index tab is the current one, as currentPosition 0 says.
            mFragment = fragmentIndex;
            // Tabs never shown before recreation have no restored fragment, so they are created here.
            if (fragmentBrand == null) {
                fragmentBrand = new FragmentBrand();
                list_fragment.set(1, fragmentBrand);
            }
            if (fragmentFound == null) {
                fragmentFound = new FragmentFound();
                list_fragment.set(2, fragmentFound);
            }
            if (fragmentInformation == null) {
                fragmentInformation = new FragmentInformation();
                list_fragment.set(3, fragmentInformation);
            }
            if (fragmentMine == null) {
                fragmentMine = new FragmentMine();
                list_fragment.set(4, fragmentMine);
            }
        }
    }

    public void setup() {
        // Every check change, including the -1 that clearCheck sends, goes to setChecked, whose
        // default branch ignores ids it does not know.
        rgBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup aRadioGroup, @IdRes
                    int aCheckId) {
                setChecked(aCheckId);
            }
        });
    }

    // 设置选择的tab
    private void setChecked(int id) {
        // Each tab case sets the toolbar and title first and then loads the fragment by its fixed
        // position; for found, styling and loading happen in requestLocationPermissions instead.
        switch (id) {
            case R.id.rb_index:
                setToolbar(getResources().getColor(R.color.white));
                setToolbarTextBlack();
                hideTitle();
                loadFragment(0);
                break;
            case R.id.rb_brand:
                hideIvBack();
                setTextColor(getResources().getColor(R.color.color_txt_grey_normal));
                setTitleText(getString(R.string.brand));
                setToolbar(getResources().getColor(R.color.white));
                showTitle();
                setTitleBackgroundColor(getResources().getColor(R.color.white));
                setToolbarTextBlack();
                loadFragment(1);
                break;
            case R.id.rb_found:
                //判断权限
                requestLocationPermissions();
                break;
            case R.id.rb_information:
                // Without login, LoginActivity starts and checkCurrent moves the check back to the
                // tab at currentPosition, so the bar never marks information while another
                // fragment is showing; nothing is loaded.
                if (!checkLogin()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, REQUEST_LOGIN);
                    checkCurrent();
                    return;
                }
                hideTitle();
                setToolbar(getResources().getColor(R.color.white));
                setTitleBackgroundColor(getResources().getColor(R.color.white));
                setToolbarTextBlack();
                setTextColor(getResources().getColor(R.color.color_txt_grey_normal));
                setTitleText(getString(R.string.information));
                loadFragment(3);
                break;
            case R.id.rb_mine:
                // Same login gate as information, keeping the previous tab checked.
                if (!checkLogin()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, REQUEST_LOGIN);
                    checkCurrent();
                    return;
                }
                // Mine is the only tab with a colored toolbar and white text.
                setToolbar(getResources().getColor(R.color.bar_title_mine));
                setToolbarTextWhite();
                hideTitle();
                loadFragment(4);
                break;
            default:
                break;

        }
    }

    /**
     * Re-checking index, brand or found fires the listener again, so setChecked reruns for that tab.
     * loadFragment then returns early because the position equals currentPosition.
     */
    private void checkCurrent() {
        // clearCheck sends -1, which setChecked ignores, and leaves no button checked, so the
        // setChecked(true) below is always a real change; on an already checked button it would do
        // nothing.
        rgBottom.clearCheck();
        switch (currentPosition){
            case 0:
                rbIndex.setChecked(true);
                break;
            case 1:
                rbBrand.setChecked(true);
                break;
            case 2:
                rbFound.setChecked(true);
                break;
            case 3:
                // With the listener detached, re-checking information or mine does not rerun
                // setChecked, whose login check could start LoginActivity again; setup then
                // reattaches the listener.
                rgBottom.setOnCheckedChangeListener(null);
                rbInformation.setChecked(true);
                setup();
                break;
            case 4:
                rgBottom.setOnCheckedChangeListener(null);
                rbMine.setChecked(true);
                setup();
                break;
        }
    }

    // 加载fragment
    private void loadFragment(int position) {
        // The same position means the tab is already shown, so re-selecting it only restyles the
        // toolbar. Example: going from 0 to 3 the first time hides index, adds information to
        // fl_content_main, shows it and sets currentPosition to 3; going back to 0 hides
        // information and shows index, which is already added.
        if (position != currentPosition) {
            // A new transaction is needed for each switch, because a committed transaction cannot
            // be committed again.
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment f=list_fragment.get(position);
            if (mFragment != null) {
                mFragmentTransaction.hide(mFragment);
            }
            mFragment = list_fragment.get(position);
            if (list_fragment.get(position) != null) {
                // The isAdded check keeps a fragment from being added twice, so a tab's state
                // survives being hidden and shown.
                if (!list_fragment.get(position).isAdded()) {
                    mFragmentTransaction.add(R.id.fl_content_main, list_fragment.get(position));
                }
            }
            mFragmentTransaction.show(f);
            mFragmentTransaction.commit();
            currentPosition = position;
        }
    }

    private void initView() {
        // BadgeUtil.init receives the badge bound to vInfo; the later setData and setBadgeCount
        // calls take no view, so this has to run before any of them.
        qBadgeView = new QBadgeView(MainActivity.this).bindTarget(vInfo);
        BadgeUtil.init(qBadgeView);
        // 初始化极光
        JPushInterface.init(getApplicationContext());
        registerMessageReceiver();  // used for receive msg
        // Unread messages are fetched now only for a logged-in user; a later login runs the same
        // fetch through the listener below.
        if (checkLogin()) {
            setMsgCount();
        }
        //刷新红点
        setOnLoginListener(new LoginReceiver.OnLoginListener() {
            @Override
            public void onLogin() {
                setMsgCount();
            }
        });
        // A tab extra of 3 opens information. RadioGroup.check does nothing when the id is already
        // checked, so in that case setChecked is called directly to still run the login gate and
        // loading.
        if (getIntent().getIntExtra("tab", 0) == 3) {
            if (rgBottom.getCheckedRadioButtonId() != R.id.rb_information) {
                rgBottom.check(R.id.rb_information);
            } else {
                setChecked(R.id.rb_information);
            }
        }
        getSplashVideo();
        setOnLogoutListener(new LogoutReceiver.OnLogoutListener() {
            @Override
            public void onLogout() {
                // On logout the message list is replaced with an empty one before the badge is
                // recomputed, so the old messages are no longer counted.
                BadgeUtil.setData(new ArrayList<AppMessage>());
                updateBadge();
            }
        });
        getAppVersion();
        requestAllPermissions();
        addUsedInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the extra from the new intent, since getIntent still returns the intent that
        // started the activity; otherwise the same check-or-call rule as in initView applies.
        if (intent.getIntExtra("tab", 0) == 3) {
            if (rgBottom.getCheckedRadioButtonId() != R.id.rb_information) {
                rgBottom.check(R.id.rb_information);
            } else {
                setChecked(R.id.rb_information);
            }
        }
    }

    // 注册推送接收器
    public void registerMessageReceiver() {
        // Each push starts a fresh unread-message fetch instead of counting the push itself.
        setOnPushReceiveListener(new PushReceiver.OnPushReceiveListener() {
            @Override
            public void onReceive(Bundle bundle) {
                setMsgCount();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions dispatches to onPermissionsGranted or onPermissionsDenied and, when
        // every permission of a request is granted, runs the @AfterPermissionGranted method for
        // that code, which loads the found tab.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The follow-up for LOCATION_PERMISSIONS happens in the annotated requestLocationPermissions,
     * so nothing is needed here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the found tab's request shows the dialog; a denial of the startup request with code
        // 2 shows nothing.
        if (requestCode == LOCATION_PERMISSIONS) {
            Dialog dialog = DialogFactory.notification(this, "未授权", "请到应用设置权限管理中打开权限", "确定", null);
            dialog.show();
        }
    }

    /**
     * 请求发现页权限
     */
    @AfterPermissionGranted(LOCATION_PERMISSIONS)
    private void requestLocationPermissions() {
        String[] perms = new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"};
        // With both location permissions granted, found is styled and loaded; otherwise the system
        // prompt is shown, and after a grant EasyPermissions calls this method again.
        if (EasyPermissions.hasPermissions(this, perms)) {
            hideTitle();
            setToolbar(getResources().getColor(R.color.white));
            setToolbarTextBlack();
            loadFragment(2);
        } else {
            // Activity.requestPermissions exists only from API 23, hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                requestPermissions(perms, LOCATION_PERMISSIONS);
            }
        }
    }

    /**
     * 请求应用权限
     */
    private void requestAllPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            String[] perms = new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE"};
            if (!EasyPermissions.hasPermissions(this, perms)) {
                // Code 2 has no @AfterPermissionGranted method, so a grant here starts nothing
                // further.
                requestPermissions(perms, 2);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //重建时恢复已附加的Fragment引用
    @Override
    public void onAttachFragment(android.support.v4.app.Fragment fragment) {
        // The first call, made during super.onCreate on recreation, creates five null slots so the
        // set calls below have positions 0 to 4 to write.
        if (list_fragment.size() == 0) {
            list_fragment.add(fragmentIndex);
            list_fragment.add(fragmentBrand);
            list_fragment.add(fragmentFound);
            list_fragment.add(fragmentInformation);
            list_fragment.add(fragmentMine);
        }
        // Each field is taken only while it is null, so the first restored fragment of a type
        // fills it and later attaches of that type change nothing.
        if (fragmentIndex == null && fragment instanceof FragmentIndex) {
            fragmentIndex = (FragmentIndex) fragment;
        }
        if (fragmentBrand==null && fragment instanceof FragmentBrand) {
            fragmentBrand = (FragmentBrand) fragment;
        }
        if (fragmentFound == null && fragment instanceof FragmentFound) {
            fragmentFound = (FragmentFound) fragment;
        }
        if (fragmentInformation == null && fragment instanceof FragmentInformation) {
            fragmentInformation = (FragmentInformation) fragment;
        }
        if (fragmentMine == null && fragment instanceof FragmentMine) {
            fragmentMine = (FragmentMine) fragment;
        }
        // All slots are rewritten after every attach, keeping list positions in step with the
        // fields. Example: restoring index and then information leaves [index, null, null,
        // information, null], and initFragment then creates brand, found and mine.
        list_fragment.set(0, fragmentIndex);
        list_fragment.set(1, fragmentBrand);
        list_fragment.set(2, fragmentFound);
        list_fragment.set(3, fragmentInformation);
        list_fragment.set(4, fragmentMine);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chat listener stays registered from onResume until onStop, and the badge is
        // recomputed on each return to the activity.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        //设置角标
        BadgeUtil.setBadgeCount();
    }

    @Override
    protected void onStop() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onStop();
    }

    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Each message goes to the notifier, and its sender's name and photo are fetched and
            // saved as a contact, with lookup errors ignored; the UI refresh then runs once per
            // batch, not once per message.
            for (final EMMessage message : messages) {
                DemoHelper.getInstance().getNotifier().onNewMsg(message);
                HttpUtil.getInstance()
                        .toSubscribe(Api.getIndexService().getNameByCommonUserId(message.getFrom()),
                                new ProgressSubscriber<NicknameAvatar>(MainActivity.this, false) {
                                    @Override
                                    protected void _onNext(NicknameAvatar avatarData) {
                                        EaseUser user = new EaseUser(message.getFrom());
                                        // The avatar is the photo path from the server appended to
                                        // a fixed base address.
                                        user.setAvatar("http://www.ejm.example/EJMProject/" + avatarData.getPhotoPath());
                                        user.setNickname(avatarData.getName());
                                        DemoHelper.getInstance().saveContact(user);
                                    }

                                    @Override
                                    protected void _onError(Integer code, String message) {

                                    }
                                }, lifecycleSubject);

            }
            refreshUIWithMessage();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            // Command and recalled messages also refresh the badge and chat list; read, delivered
            // and changed events do nothing.
            refreshUIWithMessage();
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refreshUIWithMessage();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    private void refreshUIWithMessage() {
        // runOnUiThread moves the badge and chat-list work onto the UI thread, whatever thread
        // delivers the chat callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //设置角标
                BadgeUtil.setBadgeCount();
                // The static chat fragment is refreshed only when it exists and is visible.
                if (FragmentInformation.fragmentChat != null && FragmentInformation.fragmentChat.isVisible()) {
                    FragmentInformation.fragmentChat.refresh();
                }
            }
        });
    }

    /**
     * 获取未读消息和公告
     */
    private void setMsgCount() {
        HttpUtil.getInstance()
                .toSubscribe(Api.getSettingService().getAppMessage(),
                        new ProgressSubscriber<List<AppMessage>>(this, false) {
                            @Override
                            protected void _onNext(List<AppMessage> data) {
                                // The server list replaces BadgeUtil's data before the count is
                                // recomputed, so the badge follows the latest messages.
                                BadgeUtil.setData(data);
                                BadgeUtil.setBadgeCount();
                            }

                            @Override
                            protected void _onError(Integer code, String message) {
                                showToast(message);
                            }

                        }, lifecycleSubject);
    }

    /**
     * 更新Badge
     */
    public void updateBadge() {
        BadgeUtil.setBadgeCount();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing, so the tabs and their
        // state stay alive; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键退出时将程序切换到后台
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getSplashVideo() {
        HttpUtil.getInstance()
                .toSubscribe(Api.getIndexService().getSplashVideo(), new ProgressSubscriber<VideoPath>(this,
                        false) {
                    @Override
                    protected void _onNext(VideoPath data) {
                        if (data != null) {
                            // Type 2 uses the video path and type 1 the picture path.
                            // DownloadService is started only when VideoUtil finds no local copy,
                            // but the type is recorded either way. Example: type 1 with a cached
                            // picture starts no service and sets type 1. Any other type, or an
                            // empty path, records nothing.
                            if (data.getcType() == 2 && !TextUtils.isEmpty(data.getcVideoPath())) {
                                if (!VideoUtil.exists(VideoUtil.getVideoName(data.getcVideoPath()))) {
                                    Intent intent = new Intent(MainActivity.this, DownloadService.class);
                                    intent.putExtra("url", data.getcVideoPath());
                                    startService(intent);
                                }
                                VideoUtil.setVideoType(2);
                            } else if (data.getcType() == 1 && !TextUtils.isEmpty(data.getcPicPath())) {
                                if (!VideoUtil.exists(VideoUtil.getVideoName(data.getcPicPath()))) {
                                    Intent intent = new Intent(MainActivity.this, DownloadService.class);
                                    intent.putExtra("url", data.getcPicPath());
                                    startService(intent);
                                }
                                VideoUtil.setVideoType(1);
                            }
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }

                }, lifecycleSubject);
    }

    /**
     * 获取app版本
     */
    public void getAppVersion() {
        UpdateUtil.clean(this);
        // The check URL and the download URL both start from the ejm.baseUrl system property,
        // falling back to the built-in base.
        String checkUrl = System.getProperty("ejm.baseUrl", "https://www.ejm.example/EJMProject/") + "C01AppHomePageController/getNewestVersionInfo";
        UpdateManager.create(this).setWifiOnly(false)
                .setUrl(checkUrl)
                .setParser(new IUpdateParser() {
                    @Override
                    public UpdateInfo parse(String source) throws Exception {
                        UpdateInfo info = new UpdateInfo();
                        Gson gson = new GsonBuilder().create();
                        ResultMsg<AppVersion> msg =
                                gson.fromJson(source,
                                        type(ResultMsg.class,
                                                AppVersion.class));
                        if (msg != null) {
                            AppVersion appVersion = msg.getResultObject();
                            if (appVersion != null) {
                                // hasUpdate needs a version code, AppVersionUtil.hasNew reporting
                                // it as newer, and a non-empty file path; the other fields are
                                // copied whenever a version object exists.
                                if (appVersion.getcVersionCode() != null) {
                                    if (AppVersionUtil.hasNew(MainActivity.this, appVersion.getcVersionCode())
                                            && StringUtils.isNotEmpty(appVersion.getcFilePath())) {
                                        info.hasUpdate = true;
                                    }
                                }
                                info.versionCode = appVersion.getcVersionCode();
                                info.versionName = appVersion.getcVersionName();
                                info.updateContent = appVersion.getcVersionDescribe();
                                info.url = System.getProperty("ejm.baseUrl", "https://www.ejm.example/EJMProject/") + appVersion.getcFilePath();
                                info.md5 = appVersion.getcFileMd5();
                                info.size = appVersion.getcFileSize();
                                info.isIgnorable = false;
                            }
                        }
                        return info;
                    }
                })
                .setNotifyId(998)
                .check();
    }

    /**
     * Gson cannot read generic arguments from a class literal, so the type is built by hand:
     * type(ResultMsg.class, AppVersion.class) stands for ResultMsg<AppVersion>, and the null owner
     * marks a top-level type.
     */
    ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    private void addUsedInfo() {
        // Sends the setUsedInfo request without acting on the reply; both callbacks are empty, so
        // success and failure look the same here.
        HttpUtil.getInstance()
                .toSubscribe(Api.getIndexService().setUsedInfo(), new ProgressSubscriber<String>(this,
                        false) {
                    @Override
                    protected void _onNext(String data) {

                    }

                    @Override
                    protected void _onError(Integer code, String message) {

                    }

                }, lifecycleSubject);
    }
}
