/*
 * Shows one barber's profile screen, with the barber and shop ids passed in by actionStart as
 * intent extras and read back in onCreate. onCreate wires three adapters to member lists, then
 * getdata fires separate requests for detail, services, portfolio images, rating, comments and,
 * when logged in, favourite status. Each response fills views or appends to a list and notifies
 * its adapter. barberDetail stays null until the detail request succeeds, so the map, phone, chat
 * and share handlers ignore taps before then. The favourite flag decides whether a heart tap
 * favourites or unfavourites, and a login broadcast re-checks it.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.BarberDetailAdapter;
import com.alledex.ejmproject.adapter.BarberServiceAdapter;
import com.alledex.ejmproject.adapter.ShopCommentAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.PriceListInfo;
import com.alledex.ejmproject.bean.barber.BarberAchievement;
import com.alledex.ejmproject.bean.barber.BarberDetail;
import com.alledex.ejmproject.bean.common.NicknameAvatar;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.shop.Favourite;
import com.alledex.ejmproject.bean.shop.ShopComment;
import com.alledex.ejmproject.bean.shop.ShopRate;
import com.alledex.ejmproject.bean.shop.UnFavourite;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.hx.adapter.DemoHelper;
import com.alledex.ejmproject.hx.adapter.ui.ChatActivity;
import com.alledex.ejmproject.utils.IConstant;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.MyGridView;
import com.alledex.ejmproject.utils.MyListView;
import com.alledex.ejmproject.utils.RoundImageView;
import com.alledex.ejmproject.utils.ShareUtil;
import com.alledex.ejmproject.utils.receiver.LoginReceiver;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pub.devrel.easypermissions.EasyPermissions;

public class BarberDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_skill_point)
    TextView tvSkillPoint;
    @BindView(R.id.tv_service_point)
    TextView tvServicePoint;
    @BindView(R.id.rb_rate_barber)
    MaterialRatingBar rbBarber;
    @BindView(R.id.iv_head_barber)
    RoundImageView ivHeadBarber;
    @BindView(R.id.tv_barber_name)
    TextView tvBarberName;
    @BindView(R.id.tv_years)
    TextView tvYear;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.iv_collection)
    ImageView ivHeart;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lv_service)
    MyListView lvService;
    @BindView(R.id.my_gridview)
    MyGridView myGridview;
    @BindView(R.id.my_listview)
    MyListView myListview;
    @BindView(R.id.iv_back_barber)
    ImageView ivBackBarber;
    @BindView(R.id.ll_introduction)
    LinearLayout llIntroduction;
    @BindView(R.id.ll_appointment)
    LinearLayout llAppointment;
    @BindView(R.id.ll_allrate)
    LinearLayout llAllrate;
    /**
     * All three lists start empty and responses only append to them, so running getdata a second
     * time would duplicate entries.
     */
    private BarberServiceAdapter serviceAdapter;
    private BarberDetailAdapter imageAdapter;
    private ShopCommentAdapter commentAdapter;
    private List<PriceListInfo> serviceList = new ArrayList<>();
    private List<BarberAchievement> imageList = new ArrayList<>();
    private List<ShopComment> commentList = new ArrayList<>();

    private String barberId;
    private String shopId;
    private Context mContext;
    /**
     * 0 means not favourited and 1 favourited; only success callbacks set it to 1, while success
     * of unfavourite or any getIsCollected error sets it to 0.
     */
    private int favourite = 0;
    /**
     * Null until getBarberDetail's response arrives; the handlers that need shop location, phone,
     * owner id or name return early while it is null.
     */
    private BarberDetail barberDetail;

    /**
     * getIntentParams reads these back under the same keys, "barberId" and "shopId".
     */
    public static void actionStart(Context context, String barberId,
                                   String shopId) {
        Intent intent = new Intent(context, BarberDetailsActivity.class);
        intent.putExtra("barberId", barberId);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    /**
     * A missing extra leaves barberId or shopId null, and that null is then sent as-is in every
     * request below.
     */
    private void getIntentParams() {
        Intent intent = getIntent();
        barberId = intent.getStringExtra("barberId");
        shopId = intent.getStringExtra("shopId");

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_barber_details);
        // Binding must happen before initView, which uses the bound list and grid views.
        ButterKnife.bind(this);
        mContext = this;
        // Ids must be read before initView, because initView ends by calling getdata, which sends
        // them in requests.
        getIntentParams();
        initEventListener();
        initView();
    }

    private void initEventListener() {
        // After a login elsewhere the heart icon is refreshed here, because getdata only queried
        // favourite status if the user was already logged in.
        setOnLoginListener(new LoginReceiver.OnLoginListener() {
            @Override
            public void onLogin() {
                getIsCollected();
            }
        });
    }

    private void initView() {

        setToolbar(getResources().getColor(R.color.white));
        setToolbarTextBlack();
        hideTitle();
        serviceAdapter = new BarberServiceAdapter(mContext);
        lvService.setAdapter(serviceAdapter);
        serviceAdapter.setData(serviceList);

        imageAdapter = new BarberDetailAdapter(mContext, imageList);
        myGridview.setAdapter(imageAdapter);


        commentAdapter = new ShopCommentAdapter(mContext);
        myListview.setAdapter(commentAdapter);

        // Any tap on a portfolio image opens the full works screen for this barber; the tapped
        // position is ignored.
        myGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                BarberWorksActivity.actionStart(BarberDetailsActivity.this, barberId);
            }
        });

        // Requests start only after every adapter exists, since their responses call into these
        // adapters.
        getdata();
    }

    private void getBarberDetail() {

        // On success stores the detail, fills the header and address views, then chains a second
        // request for the shop owner's nickname and avatar.
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getBarberInfo(barberId),
                new ProgressSubscriber<BarberDetail>(this, false) {
                    @Override
                    protected void _onNext(BarberDetail data) {
                        // Assigned even when the response is null, which keeps the map, phone,
                        // chat and share handlers disabled.
                        barberDetail = data;
                        if (data != null) {
                            // The photo path is relative and is appended to a fixed image host
                            // prefix.
                            ImageLoadProxy.displayHeadIcon("http://www.images.example/EJMProject/" + data
                                    .getcPhotoPath(), ivHeadBarber);
                            tvBarberName.setText(data.getcName());
                            // Working years are shown only when a start date exists; otherwise
                            // tvYear keeps its layout text.
                            if (data.getcEmploymentStartDate() != null) {
                                tvYear.setText(String.valueOf(data.getcEmploymentWorkingYears()));
                            }
                            if (data.getOrderTotal() != null) {
                                tvOrderNum.setText(String.valueOf((data.getOrderTotal())));
                            }
                            tvIntroduction.setText(data.getcPersonanIntroduction());
                            tvAddress.setText(data.getcAddress());

                            // 环信头像昵称
                            HttpUtil.getInstance().toSubscribe(Api.getIndexService().getNameByCommonUserId(data.getcShopownerCommonId()),
                                    new ProgressSubscriber<NicknameAvatar>(mContext, false) {
                                        @Override
                                        protected void _onNext(NicknameAvatar avatarData) {
                                    // Caches the owner's avatar and nickname as a chat contact
                                    // keyed by the owner's common id, the same id chat() later
                                    // passes to ChatActivity as userId.
                                    EaseUser easeUser = new EaseUser(data.getcShopownerCommonId());
                                    easeUser.setAvatar("http://www.images.example/EJMProject/" + avatarData.getPhotoPath());
                                    easeUser.setNickname(avatarData.getName());
                                    DemoHelper.getInstance().saveContact(easeUser);
                                }

                                        // A failed avatar lookup is ignored, with no toast, unlike
                                        // the outer request.
                                        @Override
                                        protected void _onError(Integer code, String message) {
                                }
                            }, lifecycleSubject);

                        }

                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // The outer detail request reports errors by toasting the server message,
                        // as the service, image, rating and comment requests do.
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    private void getServiceList() {

        HttpUtil.getInstance().toSubscribe(Api.getShopService().getBarberServiceList
                        (shopId, barberId),
                new ProgressSubscriber<List<PriceListInfo>>(this, false) {
                    @Override
                    protected void _onNext(List<PriceListInfo> data) {

                        // At most three services are shown here; for example five returned items
                        // add only the first three, while toPriceList opens a separate price list
                        // screen.
                        if (data != null && data.size() > 0) {
                            if (data.size() > 3) {
                                serviceList.addAll(data.subList(0, 3));

                            } else {
                                serviceList.addAll(data);
                            }

                            serviceAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    private void getBarberAchievement() {
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getBarberAchievement(barberId),
                new ProgressSubscriber<List<BarberAchievement>>(this, false) {
                    @Override
                    protected void _onNext(List<BarberAchievement> data) {
                        if (data != null && data.size() > 0) {
                            // Caps the portfolio grid at six images; for example ten results add
                            // the first six.
                            if (data.size() > 6) {
                                imageList.addAll(data.subList(0, 6));
                            } else {
                                imageList.addAll(data);
                            }
                            imageAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    private void getBarberRate() {
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getBarberRate(barberId),
                new ProgressSubscriber<ShopRate>(this, false) {
                    @Override
                    protected void _onNext(ShopRate data) {
                        if (data != null) {
                            // Each label is set only when its point is present, so a missing value
                            // leaves the layout text in place.
                            if (data.getSkillPoint() != null) {
                                tvSkillPoint.setText("专业技能 " + data.getSkillPoint());
                            }
                            if (data.getAttitudePoint() != null) {
                                tvServicePoint.setText("服务态度 " + data.getAttitudePoint());
                            }
                            rbBarber.setRating(data.getBarberScore().floatValue());
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    private void getBarberEvaluationList() {

        HttpUtil.getInstance().toSubscribe(Api.getShopService().getBarberEvaluationList
                (barberId, 1, 2, 0, 0),
                new ProgressSubscriber<PageBean<ShopComment>>(this, false) {
                    @Override
                    protected void _onNext(PageBean<ShopComment> data) {
                        // Appends the returned page's entries to commentList and then hands the
                        // whole list to the adapter.
                        commentList.addAll(data.getDataList());
                        commentAdapter.setData(commentList);
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    private void getIsCollected() {
        HttpUtil.getInstance().toSubscribe(Api.getShopService().getIsCollected(barberId),
                new ProgressSubscriber<String>(this, false) {
                    // Any success response counts as favourited regardless of the returned string.
                    @Override
                    protected void _onNext(String data) {
                        favourite = 1;
                        ivHeart.setImageDrawable(ContextCompat.getDrawable(BarberDetailsActivity
                                .this, R.mipmap.ic_heart_full));

                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        // An error sets favourite to 0 but leaves the heart icon as it was.
                        favourite = 0;
                    }
                }, lifecycleSubject);
    }

    private void getdata() {

        // Favourite status is queried only for a logged-in user; otherwise the login listener
        // queries it once login happens.
        if (checkLogin()) {
            getIsCollected();
        }
        getBarberDetail();
        getServiceList();
        getBarberAchievement();
        getBarberRate();
        getBarberEvaluationList();
    }

    @OnClick(R.id.iv_collection)
    public void collect() {
        boolean login = checkLogin();
        if (!login) {
            // Logged-out users are sent to login with LOGIN_REQUEST and the toggle does not
            // proceed on this tap.
            startActivityForResult(new Intent(this, LoginActivity.class), IConstant.LOGIN_REQUEST);
        } else {
            // 0 sends a favourite request and 1 an unfavourite request; the flag and icon change
            // only on success, so a failed call leaves both unchanged and toasts the server
            // message.
            if (favourite == 0) {
                HttpUtil.getInstance().toSubscribe(Api.getShopService().favourite(new Favourite(barberId, 2)),
                        new ProgressSubscriber<String>(this, false) {
                            @Override
                            protected void _onNext(String data) {
                                favourite = 1;
                                ivHeart.setImageDrawable(ContextCompat.getDrawable
                                        (BarberDetailsActivity.this, R.mipmap.ic_heart_full));
                                showToast(getString(R.string.already_favourite));
                            }

                            @Override
                            protected void _onError(Integer code, String message) {
                                showToast(message);
                            }
                        }, lifecycleSubject);
            } else {
                HttpUtil.getInstance().toSubscribe(Api.getShopService().unFavourite(new
                                UnFavourite(barberId)),
                        new ProgressSubscriber<String>(this, false) {
                            @Override
                            protected void _onNext(String data) {
                                favourite = 0;
                                ivHeart.setImageDrawable(ContextCompat.getDrawable
                                        (BarberDetailsActivity.this, R.mipmap.ic_heart));
                                showToast(getString(R.string.cancel_favourite));
                            }

                            @Override
                            protected void _onError(Integer code, String message) {
                                showToast(message);
                            }
                        }, lifecycleSubject);
            }

        }
    }

    @OnClick(R.id.tv_more_price)
    public void toPriceList() {
        PriceListActivity.actionStart(this, barberId, shopId);

    }

    @OnClick(R.id.ll_map)
    public void toMap() {
        // details not loaded yet
        if (barberDetail == null) {
            return;
        }
        ShopLocationActivity.actionStart(this, barberDetail.getcShopLongitude(), barberDetail.getcShopLatitude());
    }

    @OnClick(R.id.ll_phone_barber)
    public void callPhone() {
        // details not loaded yet
        if (barberDetail == null) {
            return;
        }
        // ACTION_DIAL opens the dialer with the shop number filled in rather than placing the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + barberDetail.getcShopPhone());
        intent.setData(data);
        startActivity(intent);

    }

    //联系店家

    @OnClick(R.id.ll_chat_barber)
    public void chat() {
        boolean login = checkLogin();
        if (!login) {
            // Unlike collect, which starts login for a result, this uses the base class
            // startActivity(Class) helper.
            startActivity(LoginActivity.class);
        } else {
            // Chat needs the shop owner's id from the loaded detail, and is skipped when that id
            // equals the current chat user, so users do not message themselves.
            if (barberDetail != null && !TextUtils.isEmpty(barberDetail.getcShopownerCommonId())) {
                if (!TextUtils.equals(String.valueOf(barberDetail.getcShopownerCommonId()), EMClient.getInstance().getCurrentUser())) {

                    // On API 23 and above all four permissions must already be granted before
                    // ChatActivity opens; otherwise they are requested with request code 1 and the
                    // chat does not open on this tap.
                    if (Build.VERSION.SDK_INT >= 23) {
                        String[] permissions = {
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        };
                        if (EasyPermissions.hasPermissions(this, permissions)) {
                            Intent intent = new Intent(this, ChatActivity.class);
                            intent.putExtra("userId", String.valueOf(barberDetail.getcShopownerCommonId()));
                            startActivity(intent);
                        } else {
                            requestPermissions(permissions, 1);
                        }
                    } else {
                        Intent intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("userId", String.valueOf(barberDetail.getcShopownerCommonId()));
                        startActivity(intent);
                    }
                }
            }
        }
    }

    @OnClick(R.id.iv_share)
    public void share() {
        // The dialog's result string is parsed with Integer.valueOf and passed to shareBarber, so
        // a non-numeric result would throw NumberFormatException.
        DialogFactory.shareDialog(this, new CommonCallBack() {
            @Override
            public void setResult(String result) {
                // details not loaded yet
                if (barberDetail == null) {
                    return;
                }
                ShareUtil.shareBarber(BarberDetailsActivity.this, barberId,
                        shopId, barberDetail.getcName(), barberDetail
                                .getcPersonanIntroduction(), Integer
                                .valueOf(result));
            }
        }).show();
    }

    /**
     * One handler serves five views; back finishes the activity and the others open screens for
     * this barber or shop.
     */
    @OnClick({R.id.iv_back_barber, R.id.ll_introduction, R.id.ll_appointment, R.id.ll_allrate, R.id.tv_title_right_barber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_barber:
                finish();
                break;
            // The recommend screen opens only for logged-in users; logged-out taps do nothing,
            // with no login prompt.
            case R.id.tv_title_right_barber: {
                boolean login = checkLogin();
                if (login) {
                    startActivity(RecommendActivity.class);
                }
            }
            break;
            case R.id.ll_introduction:
                //跳转到个人简介
                IntroductionActivity.actionStart(BarberDetailsActivity.this, barberId);
                break;
            case R.id.ll_allrate:
                //跳转到全部评论
                CustomerCommentActivity.actionStart(BarberDetailsActivity.this, barberId);
                break;
            case R.id.ll_appointment:
                //跳转到预约
                AppointmentActivity.actionStart(BarberDetailsActivity.this, shopId, barberId);
                break;

        }
    }
}
