/*
 * Shows a shop wallet screen whose content depends on a role, a shop id and an owner flag passed
 * in the launching Intent. onCreate binds the views and reads those extras with getParam. initView
 * then sets up either a sticky-header list of shops (role 0) or a single-shop panel with a link to
 * withdrawal records (role 1). In both cases it loads the balance and consumption totals. That
 * totals response is cached in shopWalletInfo, and the withdraw button checks it before opening a
 * payment choice dialog. A successful withdrawal request closes the screen. Every request goes
 * through HttpUtil together with lifecycleSubject.
 */
package com.alledex.ejmproject.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.ShopWalletListAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.manage.ShopWalletHeader;
import com.alledex.ejmproject.bean.manage.ShopWalletInfo;
import com.alledex.ejmproject.bean.manage.ShopWalletItem;
import com.alledex.ejmproject.bean.manage.WithdrawParams;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.IConstant;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.SecurityUtil;
import com.alledex.ejmproject.view.ListItemDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺钱包
 */
public class ShopWalletActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_consume)
    TextView tvConsume;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;

    /**
     * Created only when role is 0, and otherwise stays null. Only getShopWalletList uses it, and
     * that method is called only in the role 0 branch.
     */
    private ShopWalletListAdapter shopWalletListAdapter;

    /**
     * Flattened items from every header of the list response. New items are appended to what is
     * already here, not swapped in.
     */
    private List<ShopWalletItem> shopWalletList = new ArrayList<>();

    /**
     * Read from the intent. 0 selects the multi-shop list and 1 the single-shop panel. Any other
     * value leaves both views as the layout defines them.
     */
    private int role = 0;
    private String shopId = null;
    /**
     * 1 shows the withdraw button. Any other value hides it but keeps its space.
     */
    private Integer isShopOwner = 0;

    /**
     * Last totals response. It stays null until getShopWalletInfo succeeds, and showWithdrawDialog
     * treats null the same as a balance below 1.
     */
    private ShopWalletInfo shopWalletInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_shop_wallet);
        ButterKnife.bind(this);
        // getParam must run before initView, because initView branches on role and isShopOwner and
        // its requests send shopId.
        getParam();
        initView();
    }

    private void initView() {
        setTitleText("店铺钱包");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        // Role 0 setup: a linear list whose adapter also feeds the sticky header decoration.
        // ListItemDecoration(5) is added after it. The list request starts only in this branch.
        if (role == 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvShop.setLayoutManager(layoutManager);
            shopWalletListAdapter = new ShopWalletListAdapter(rvShop);
            rvShop.setAdapter(shopWalletListAdapter);
            StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(shopWalletListAdapter);
            rvShop.addItemDecoration(headersDecor);
            rvShop.addItemDecoration(new ListItemDecoration(5));
            getShopWalletList();
        } else if (role == 1) {
            // Role 1 hides the list and shows the single-shop panel. It also turns the right title
            // text into a link to withdrawal records for shopId.
            rvShop.setVisibility(View.GONE);
            llShop.setVisibility(View.VISIBLE);
            showTvTitleRight();
            TextView tvRight = getTvTitleRight();
            tvRight.setText("提现记录");
            tvRight.setTextColor(ContextCompat.getColor(this,R.color.dark_bg));
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WithdrawRecordActivity.actionStart(ShopWalletActivity.this,shopId);
                }
            });
        }

        if (isShopOwner == 1) {
            btnWithdraw.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            btnWithdraw.setVisibility(View.INVISIBLE);
        }

        // Runs for every role, after the role-specific setup.
        getShopWalletInfo();
    }

    private void getShopWalletInfo() {
        // Only role 0 derives isBoss from hasRole(IConstant.ROLE_BOSS). Every other role always sends 0.
        int isBoss = 0;
        if (role == 0) {
            if (SecurityUtil.hasRole(IConstant.ROLE_BOSS)) {
                isBoss = 1;
            } else {
                isBoss = 0;
            }
        }
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getShopWalletInfo(shopId, isBoss), new ProgressSubscriber<ShopWalletInfo>(this, false) {
            @Override
            protected void _onNext(ShopWalletInfo data) {
                // Each total is written only when it is non-null, so a missing total leaves the
                // layout's text in place. The whole response is cached even when both totals are
                // null.
                if (data != null) {
                    shopWalletInfo = data;
                    if (data.getcBalanceTotal() != null) {
                        tvBalance.setText(String.valueOf(data.getcBalanceTotal()));
                    }
                    if (data.getcConsumeTotal() != null) {
                        tvConsume.setText(String.valueOf(data.getcConsumeTotal()));
                    }
                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    private void getShopWalletList() {
        // Unlike getShopWalletInfo, this ignores role and always asks with the hasRole(IConstant.ROLE_BOSS) result.
        int isBoss = SecurityUtil.hasRole(IConstant.ROLE_BOSS) ? 1 : 0;
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getShopWalletList(isBoss), new ProgressSubscriber<List<ShopWalletHeader>>(this, false) {
            @Override
            protected void _onNext(List<ShopWalletHeader> data) {
                // Copies each header's brand name onto its items, so each flat row still carries
                // it. For example, a header with two items yields two rows with that brand. A null
                // or empty response leaves the adapter untouched.
                if (data != null && data.size() > 0) {
                    for (ShopWalletHeader shopWalletHeader : data) {
                        List<ShopWalletItem> items = shopWalletHeader.getC05ShopDetailInfoBean();
                        for (ShopWalletItem item : items) {
                            item.setBrandName(shopWalletHeader.getcBrandName());
                            shopWalletList.add(item);
                        }
                    }
                    shopWalletListAdapter.setData(shopWalletList);
                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    @OnClick(R.id.btn_withdraw)
    public void showWithdrawDialog() {
        // The dialog opens only when the cached balance is at least 1.0. A balance of 0.99, a null
        // total, or no response yet all show the same toast instead.
        if (shopWalletInfo != null) {
            if (shopWalletInfo.getcBalanceTotal() != null && shopWalletInfo.getcBalanceTotal() >= 1.0) {
                Dialog dialog = DialogFactory.withdraw(ShopWalletActivity.this, new CommonCallBack() {
                    @Override
                    public void setResult(String resultcode) {
                        // Maps the dialog's result code to the payment id sent: "0" sends "2" and
                        // "1" sends "1". Any other code sends no request.
                        if ("0".equals(resultcode)) {
                            withdrawRequest(shopId, "2");
                        } else if ("1".equals(resultcode)) {
                            withdrawRequest(shopId, "1");
                        }
                    }
                });
                dialog.show();
            } else {
                showToast("提现金额必须大于等于1元");
            }
        } else {
            showToast("提现金额必须大于等于1元");
        }
    }

    @OnClick(R.id.btn_detail)
    public void toDetail() {
        ShopWalletDetailActivity.actionStart(ShopWalletActivity.this, shopId);
    }

    /**
     * Missing extras fall back to role 0, a null shopId and isShopOwner 0.
     */
    private void getParam() {
        Intent intent = getIntent();
        role = intent.getIntExtra("role", 0);
        shopId = intent.getStringExtra("shopId");
        isShopOwner = intent.getIntExtra("isShopOwner", 0);
    }

    /**
     * Starts this screen with the three extras that getParam reads. The extra names must match on
     * both sides.
     */
    public static void actionStart(Context context, int role, String shopId, Integer isShopOwner) {
        Intent intent = new Intent(context, ShopWalletActivity.class);
        intent.putExtra("role", role);
        intent.putExtra("shopId", shopId);
        intent.putExtra("isShopOwner", isShopOwner);
        context.startActivity(intent);
    }

    /**
     * On success it shows a toast and finishes the activity, so the totals on this screen are
     * never refreshed after a withdrawal.
     */
    private void withdrawRequest(String shopId, String paymentId) {
        HttpUtil.getInstance().toSubscribe(Api.getManageService().withdraw(new WithdrawParams(shopId, paymentId)), new ProgressSubscriber<String>(this, false) {
            @Override
            protected void _onNext(String data) {
                showToast("提现申请已提交");
                finish();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }
}
