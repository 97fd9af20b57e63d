/*
 * Builds the home screen: a banner carousel of pictures, a list of advertisement groups with their
 * entries, and a header whose content depends on the user's role. Every load goes through
 * HttpUtil.toSubscribe with a ProgressSubscriber and the shared static lifecycleSubject. Results
 * are stored in bannerUrls, urls and adItems, which the click handlers then index by position.
 * Loading runs once the activity is created, again on every resume, and on pull-to-refresh, and
 * login or permission responses re-run initRole. Views are bound and mContext is set in
 * onCreateView, and initView needs both before it runs from onActivityCreated.
 */
package com.alledex.ejmproject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.BrandValidationActivity;
import com.alledex.ejmproject.activity.AdvertisementDetailActivity;
import com.alledex.ejmproject.activity.EmployeesTurnoverActivity;
import com.alledex.ejmproject.activity.MyManageActivity;
import com.alledex.ejmproject.activity.QrcodeActivity;
import com.alledex.ejmproject.activity.RecommendActivity;
import com.alledex.ejmproject.activity.SearchActivity;
import com.alledex.ejmproject.activity.SingleShopTurnoverActivity;
import com.alledex.ejmproject.activity.SumTurnoverActivity;
import com.alledex.ejmproject.activity.WebViewActivity;
import com.alledex.ejmproject.adapter.BannerImageHolder;
import com.alledex.ejmproject.adapter.IndexAdListAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.HomePagePic;
import com.alledex.ejmproject.bean.index.IndexAdDetail;
import com.alledex.ejmproject.bean.index.IndexAdItem;
import com.alledex.ejmproject.bean.index.IndexAdType;
import com.alledex.ejmproject.bean.index.IndexMoney;
import com.alledex.ejmproject.bean.index.RolePermission;
import com.alledex.ejmproject.http.ActivityLifeCycleEvent;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.IConstant;
import com.alledex.ejmproject.utils.NumberUtil;
import com.alledex.ejmproject.utils.SecurityUtil;
import com.alledex.ejmproject.utils.receiver.LoginReceiver;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.subjects.PublishSubject;

/**
 * Acts as the banner's item-click listener, the EasyPermissions callback target and the refresh
 * layout's delegate, so these libraries call back into the methods below.
 */
public class FragmentIndex extends BaseFragment implements OnItemClickListener, EasyPermissions.PermissionCallbacks, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.rl_ad)
    RecyclerView rlAd;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    /**
     * Pull-down refresh is only enabled while the scroll view is at its top, as set up in
     * initView.
     */
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    /**
     * Holds the hosting activity, set in onCreateView; every request, toast and activity launch
     * here uses it, so it is null before the view is created.
     */
    private Context mContext;

    private IndexAdListAdapter adAdapter;
    /**
     * Replaced with each banner response list; onItemClick reads it by position, so it must stay
     * in the same order as urls.
     */
    private List<HomePagePic.homepagepicinfo> bannerUrls = new ArrayList<>();
    /**
     * Flattened rows: each advertisement group is followed by its own entries, and the adapter
     * shares this list so row positions equal indexes here.
     */
    private List<IndexAdItem> adItems = new ArrayList<>();

    /**
     * Full image addresses built from bannerUrls, one per banner in the same order, and handed to
     * the carousel.
     */
    private List<String> urls = new ArrayList<>();

    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    /**
     * Static, so one subject is shared by every instance of this fragment; initView emits CREATE
     * on it and it is passed to every request below.
     */
    public static final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_index, container, false);

        // Binding must come before initRefreshLayout, which uses rlRefresh.
        ButterKnife.bind(this, view);

        // Set before initRefreshLayout because the refresh view holder is built with this context.
        mContext = getActivity();

        initRefreshLayout();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs here rather than in onCreateView because it needs getResources, getString and the
        // activity being ready.
        initView();
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, false);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
    }

    private void initView() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);

        ivTitleRight.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);

        tvLeftTitle.setTextColor(getResources().getColor(R.color.color_txt_grey_normal));
        tvTitle.setText(getString(R.string.index_title));
        tvTitle.setTextColor(getResources().getColor(R.color.color_txt_grey_normal));
        //设置右侧按钮
        ivTitleRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_newreward));

        // Pull-to-refresh only when the content is scrolled to the top
        nsvContent.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // Example: at scrollY 0 a pull triggers refresh; after scrolling down by
                        // any amount the pull scrolls the content instead.
                        rlRefresh.setPullDownRefreshEnable(nsvContent.getScrollY() == 0);
                    }
                }
        );

        adAdapter = new IndexAdListAdapter(rlAd);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rlAd.setLayoutManager(layoutManager);
        // Turned off so the list scrolls as part of the outer NestedScrollView instead of on its
        // own.
        rlAd.setNestedScrollingEnabled(false);
        rlAd.setAdapter(adAdapter);
        adAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // i is the adapter position, which matches adItems because setData receives this
                // same list; only items whose type is 1 open anything, with isUrl 1 going to the
                // web view and other values to the native detail screen.
                IndexAdItem item = adItems.get(i);
                if (item.getType() == 1) {
                    if (item.getIsUrl() == 1) {
                        WebViewActivity.actionStart(mContext, WebViewActivity.TYPE_ADVERTISEMENT_DETAIL, item.getAdvertisementId(), item.getTypeName());
                    } else {
                        AdvertisementDetailActivity.actionStart(mContext, item.getAdvertisementId(), item.getTypeName(), item.getSubjectType());
                    }

                }
            }
        });

        // After a login broadcast the header is rebuilt, switching from the open-shop link to the
        // role view.
        setOnLoginListener(new LoginReceiver.OnLoginListener() {
            @Override
            public void onLogin() {
                initRole();
            }
        });

        initRole();

        //获取首页图片信息列表
        getHomePagePic();

        getData();
    }
    /**
     * 获取数据
     */
    private void getData() {
        HttpUtil.getInstance().toSubscribe(Api.getIndexService().getHomePageADList(), new ProgressSubscriber<List<IndexAdType>>(mContext, false) {
            @Override
            protected void _onNext(List<IndexAdType> indexAdTypes) {
                // Cleared first so that repeated loads from resume or refresh rebuild the list
                // rather than append duplicates.
                adItems.clear();
                for (IndexAdType indexAdType : indexAdTypes) {
                    adItems.add(new IndexAdItem(indexAdType.getAdvertisementType(), indexAdType.getTypeClassId(), indexAdType.getAdvertisementCount()));
                    // A group with a null or empty entry list adds only its header row; for
                    // example, groups with 3 entries and with none give 5 rows: header, 3 entries,
                    // header.
                    if (indexAdType.getC01AppHomePageADDetail() != null && indexAdType.getC01AppHomePageADDetail().size() > 0) {
                        for (IndexAdDetail indexAdDetail : indexAdType.getC01AppHomePageADDetail()) {
                            adItems.add(new IndexAdItem(indexAdDetail.getAdvertisementTitle(), indexAdDetail.getAdvertisementPic(), indexAdType.getAdvertisementType(), indexAdDetail.getAdvertisementId(), indexAdDetail.getcSubjectType(),indexAdDetail.getIsUrl()));
                        }
                    }
                }
                adAdapter.setData(adItems);
                // Refreshing is ended in both the success and the error branch, so the spinner
                // stops either way.
                rlRefresh.endRefreshing();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
                rlRefresh.endRefreshing();
            }
        }, lifecycleSubject);

    }

    /**
     * 获取首页图片信息列表
     */
    private void getHomePagePic() {
        HttpUtil.getInstance().toSubscribe(Api.getIndexService().getHomePagePic(), new ProgressSubscriber<List<HomePagePic.homepagepicinfo>>(mContext, false) {
            @Override
            protected void _onNext(List<HomePagePic.homepagepicinfo> bannerUrls) {
                // The field is replaced by the response list so that onItemClick reads the same
                // order used to build urls.
                FragmentIndex.this.bannerUrls = bannerUrls;
                urls.clear();
                for (int i = 0; i < bannerUrls.size(); i++) {
                    String imageurl="http://www.app.example/project/"+bannerUrls.get(i).getcPicPath();
                    urls.add(imageurl);
                    // The pages are reset once per appended address, and the last pass leaves the
                    // full list; an empty response never reaches this, so the carousel keeps its
                    // earlier pages.
                    getBanner();
                }
            }

            // Errors are ignored, so the carousel keeps whatever it showed before.
            @Override
            protected void _onError(Integer code, String message) {

            }

        }, lifecycleSubject);
    }

    /**
     * 获取角色权限
     */
    private void getRolePermission() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getRolePermission(), new ProgressSubscriber<RolePermission>(mContext, false) {
            @Override
            protected void _onNext(RolePermission rolePermission) {
                // A null response leaves the stored permissions and roles unchanged.
                if (rolePermission != null) {
                    SecurityUtil.setPermissions(rolePermission.getPermissions());
                    SecurityUtil.setRoles(rolePermission.getRoles());
                    // The header is rebuilt after the new roles are stored.
                    initRole();
                }
            }

            @Override
            protected void _onError(Integer code, String message) {

            }
        }, lifecycleSubject);
    }

    /**
     * Maps the role to a role label and an amount title; the three known roles get the management
     * link, the amount panel and a request for today's figure, while any other role gets an
     * open-shop link gated on login and the panel hidden.
     */
    private void initRole() {
        int role = getRole();
        // The empty defaults remain only for unknown roles, and that branch never shows them.
        String sRole = "";
        String sMoenyTitle = "";
        switch (role) {
            case IConstant.ROLE_BOSS:
                sRole = "老板";
                sMoenyTitle = "本日营业额";
                break;
            case IConstant.ROLE_SHOP_OWNER:
                sRole = "店长";
                sMoenyTitle = "本日营业额";
                break;
            case IConstant.ROLE_SHOP_BARBER:
                sRole = "员工";
                sMoenyTitle = "本日提成";
                break;
        }
        if (role == IConstant.ROLE_BOSS || role == IConstant.ROLE_SHOP_OWNER || role == IConstant.ROLE_SHOP_BARBER) {
            tvLeftTitle.setVisibility(View.VISIBLE);
            tvLeftTitle.setText(getString(R.string.mymanage));
            tvLeftTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(MyManageActivity.class);
                }
            });
            llMoney.setVisibility(View.VISIBLE);
            tvRole.setText(sRole);
            tvMoneyTitle.setText(sMoenyTitle);

            // The amount is requested again every time initRole runs for a known role: on create,
            // after login, after permissions reload and on refresh.
            HttpUtil.getInstance().toSubscribe(Api.getIndexService().getIndexMoney(), new ProgressSubscriber<IndexMoney>(mContext, false) {
                @Override
                protected void _onNext(IndexMoney indexMoney) {
                    // A null response or null total keeps the previous text.
                    if (indexMoney != null && indexMoney.getTotal() != null) {
                        tvMoney.setText(NumberUtil.format(indexMoney.getTotal()));
                    }
                }

                @Override
                protected void _onError(Integer code, String message) {

                }
            }, lifecycleSubject);
        } else {
            tvLeftTitle.setVisibility(View.VISIBLE);
            tvLeftTitle.setText("我要开店");
            llMoney.setVisibility(View.GONE);
            tvLeftTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkLogin()) {
                        startActivity(BrandValidationActivity.class);
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The carousel stops while the fragment is not in the foreground; onResume starts it
        // again.
        convenientBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each page is shown for 3000 ms before turning.
        convenientBanner.startTurning(3000);
        // Permissions reload only when logged in, but banners and ads always reload, so on first
        // display they load both from initView and from here.
        if (isLogin()) {
            getRolePermission();
        }
        getHomePagePic();
        getData();
    }

    @OnClick({R.id.iv_title_right, R.id.ll_search, R.id.ll_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.ll_money:
                // The amount panel is only visible for the three known roles, so other roles do
                // nothing here; the shop owner screen is opened with null.
                int role = getRole();
                switch (role) {
                    case IConstant.ROLE_BOSS:
                        startActivity(SumTurnoverActivity.class);
                        break;
                    case IConstant.ROLE_SHOP_OWNER:
                        SingleShopTurnoverActivity.actionStart(mContext,null);
                        break;
                    case IConstant.ROLE_SHOP_BARBER:
                        startActivity(EmployeesTurnoverActivity.class);
                        break;
                }
                break;
            case R.id.iv_title_right:
                // Opens only if checkLogin succeeds.
                if (checkLogin()) {
                    startActivity(RecommendActivity.class);
                }
                break;
        }
    }


    private void getBanner() {
        // Rebuilds the carousel from urls with one BannerImageHolder per page, a centered
        // two-state indicator, and clicks sent to onItemClick.
        convenientBanner.setPages(
                new CBViewHolderCreator<BannerImageHolder>() {
                    @Override
                    public BannerImageHolder createHolder() {
                        return new BannerImageHolder();
                    }
                }, urls)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes bannerUrls, which matches urls; isUrl 1 opens the web view with the
        // picture's cTcpId, and any other value opens the native detail screen with a fixed title.
        if (bannerUrls.get(position).getIsUrl() == 1) {
            WebViewActivity.actionStart(mContext, WebViewActivity.TYPE_BANNER_DETAIL, bannerUrls.get(position).getcTcpId());
        } else {
            AdvertisementDetailActivity.actionStart(mContext, bannerUrls.get(position).getcTcpId(), "轮播图详情", null);
        }
    }

    /**
     * 申请扫二维码权限
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {android.Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            // Have permission, do the thing!
            startActivity(QrcodeActivity.class);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and any method marked with a matching AfterPermissionGranted code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the QR code request code shows a toast; other codes are ignored.
        switch (requestCode) {
            case REQUEST_CODE_QRCODE_PERMISSIONS:
                Toast.makeText(mContext, "相机未授权", Toast.LENGTH_SHORT).show();
                break;
        }
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Runs the same loads as initView except the permission reload; getData's response is what
        // ends the refresh.
        initRole();
        getHomePagePic();
        getData();

    }

    /**
     * Returning false keeps load-more from starting.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }
}
