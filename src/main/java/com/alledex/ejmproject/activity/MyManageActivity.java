/*
 * Management hub screen that first loads the user's roles and permissions, then fetches the
 * account totals and the shop list, and opens each tapped entry only if the user's permissions and
 * roles allow it. getRolePermission stores both sets in SecurityUtil and only then starts
 * getShopInOutMoney and getShopList, since both read the boss role to build their requests.
 * getShopInOutMoney fills the five money labels, while getShopList fills shops and, for
 * non-bosses, sets shopId. onViewClicked reads the same SecurityUtil state, and shopId for the
 * shop-wallet entry, so its checks depend on the role call having finished.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.index.RolePermission;
import com.alledex.ejmproject.bean.manage.MyShop;
import com.alledex.ejmproject.bean.manage.OutMoney;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.IConstant;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.SecurityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyManageActivity extends BaseActivity {
    @BindView(R.id.iv_back_mymanage)
    ImageView ivBackMymanage;
    @BindView(R.id.tv_title_mymanage)
    TextView tvTitleMymanage;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.rl_myshop)
    RelativeLayout rlMyshop;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.rl_employees)
    RelativeLayout rlEmployees;
    @BindView(R.id.tv_turnover)
    TextView tvTurnover;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_carspend)
    TextView tvCarspend;
    @BindView(R.id.tv_spend)
    TextView tvSpend;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.rl_single)
    RelativeLayout rlSingle;
    @BindView(R.id.rl_schedule)
    RelativeLayout rlSchedule;
    @BindView(R.id.rl_shopwallet)
    RelativeLayout rlShopwallet;
    @BindView(R.id.rl_employees_order)
    RelativeLayout rlEmployeesOrder;
    @BindView(R.id.rl_employees_work)
    RelativeLayout rlEmployeesWork;
    @BindView(R.id.rl_customers)
    RelativeLayout rlCustomers;
    @BindView(R.id.rl_app)
    RelativeLayout rlApp;
    /**
     * Id of the first shop returned for a non-boss user. It stays null for bosses, for an empty
     * list, and until the list arrives; the rl_shopwallet branch passes it on as is.
     */
    private String shopId;

    /**
     * Shop list shown by selectShop's dialog and searched there for the owner flag. getShopList
     * appends to it without clearing, and it is filled once per screen creation from the role
     * callback.
     */
    private List<MyShop> shops = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_mymanage);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        hideTitle();
        setToolbarTextWhite();
        setToolbar(getResources().getColor(R.color.black));

        // Both data loads start only after the roles arrive, because each one sends isBoss derived
        // from SecurityUtil.hasRole(IConstant.ROLE_BOSS). Before that call the roles may not be set yet.
        getRolePermission();
    }

    /**
     * 获取角色权限
     */
    private void getRolePermission() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getRolePermission(),
                new ProgressSubscriber<RolePermission>(this, false) {
                    @Override
                    protected void _onNext(RolePermission data) {
                        // A null result or a failed call, whose handler only shows the message,
                        // starts neither load. The page then shows no figures and has no shop list.
                        if (data != null) {
                            SecurityUtil.setPermissions(data.getPermissions());
                            SecurityUtil.setRoles(data.getRoles());

                            getShopInOutMoney();
                            getShopList();
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * 获取门店列表
     */
    private void getShopList() {
        // Sent as 1 for a boss and 0 otherwise. The same value is read inside the callback to
        // decide whether a default shop is picked.
        int isBoss = SecurityUtil.hasRole(IConstant.ROLE_BOSS) ? 1 : 0;

        HttpUtil.getInstance().toSubscribe(Api.getManageService().getAllShopNameList(isBoss),
                new ProgressSubscriber<List<MyShop>>(this, false) {
                    @Override
                    protected void _onNext(List<MyShop> data) {
                        // The same received list is appended to shops and used to pick the
                        // default, so both agree on which shop is first.
                        shops.addAll(data);

                        // 默认选择第一个门店
                        if (isBoss == 0) {
                            if (data.size() > 0)
                                shopId = data.get(0).getcShopId();
                        }
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    /**
     * 选择门店弹框
     *
     * @param index 跳转位置 0：查看单个门店流水 1：查看单个门店排班 2：品牌员工门店钱包
     */
    private void selectShop(int index) {
        // The dialog passes the chosen shop's id back as resultcode, and index decides which
        // screen receives it.
        DialogFactory.selectShopDialog(this, shops, new CommonCallBack() {
            @Override
            public void setResult(String resultcode) {
                switch (index) {
                    case 0:
                        SingleShopTurnoverActivity.actionStart(MyManageActivity.this, resultcode);
                        break;
                    case 1:
                        SchedulActivity.actionStart(MyManageActivity.this, resultcode);
                        break;
                    case 2:
                        // Starts at 0 so that a chosen id not found in shops opens the wallet with
                        // the non-owner flag; otherwise the first matching shop's own flag is
                        // used.
                        Integer isShopOwner = 0;
                        for (MyShop shop : shops) {
                            if (resultcode.equals(shop.getcShopId())) {
                                isShopOwner = shop.getIsShopOwner();
                                break;
                            }
                        }
                        // This call passes 1 with a specific shop id, whereas the rl_wallet entry
                        // passes 0 and null.
                        ShopWalletActivity.actionStart(MyManageActivity.this, 1, resultcode, isShopOwner);
                        break;
                }
            }
        }).show();
    }

    /**
     * Each entry checks access before opening its screen and shows a toast instead when access is
     * denied.
     */
    @OnClick({R.id.iv_back_mymanage, R.id.rl_total, R.id.rl_myshop, R.id.rl_wallet, R.id.rl_employees,
            R.id.rl_single, R.id.rl_schedule, R.id.rl_shopwallet, R.id.rl_employees_order, R.id.rl_employees_work,
            R.id.rl_customers, R.id.rl_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_mymanage:
                finish();
                break;
            case R.id.rl_total:
                // The first three entries accept either their own permission or the boss role, so
                // a boss passes even without the permission.
                if (SecurityUtil.hasPermission("C101TurnoverAllShop") || SecurityUtil.hasRole(IConstant.ROLE_BOSS))
                    startActivity(SumTurnoverActivity.class);
                else
                    showToast("无权访问");
                break;
            case R.id.rl_myshop:
                if (SecurityUtil.hasPermission("C102MyShop") || SecurityUtil.hasRole(IConstant.ROLE_BOSS))
                    startActivity(MyShopActivity.class);
                else
                    showToast("无权访问");
                break;
            case R.id.rl_wallet:
                if (SecurityUtil.hasPermission("C103ShopWalletBoss") || SecurityUtil.hasRole(IConstant.ROLE_BOSS))
                    ShopWalletActivity.actionStart(this, 0, null, 0);
                else
                    showToast("无权访问");
                break;
            case R.id.rl_single:
                // Needs the permission and also excludes a boss unless that user is also a shop
                // owner. For example, a boss with the permission but no shop-owner role is
                // refused, while a plain employee with the permission gets in.
                if (SecurityUtil.hasPermission("C201TurnoverOneShop") && (!SecurityUtil.hasRole(IConstant.ROLE_BOSS) || SecurityUtil.hasRole(IConstant.ROLE_SHOP_OWNER)))
                    // 跳转门店顺序查看
                    SingleShopTurnoverActivity.actionStart(MyManageActivity.this, null);
                else
                    showToast("无权访问");
                break;
            case R.id.rl_schedule:
                // Same gate as the single-shop entry. A null shop id is passed here too, leaving
                // the target screen to go through the shops in turn.
                if (SecurityUtil.hasPermission("C202ScheduleCheck") && (!SecurityUtil.hasRole(IConstant.ROLE_BOSS) || SecurityUtil.hasRole(IConstant.ROLE_SHOP_OWNER)))
                    // 跳转门店顺序查看
                    SchedulActivity.actionStart(this, null);
                else
                    showToast("无权访问");
                break;
            case R.id.rl_shopwallet:
                if (SecurityUtil.hasPermission("C203ShopWalletShopOwner") && (!SecurityUtil.hasRole(IConstant.ROLE_BOSS) || SecurityUtil.hasRole(IConstant.ROLE_SHOP_OWNER))) {
                    // The last argument is 1 for a shop owner and 0 otherwise, with shopId taken
                    // from getShopList's default pick.
                    if (SecurityUtil.hasRole(IConstant.ROLE_SHOP_OWNER))
                        ShopWalletActivity.actionStart(this, 1, shopId, 1);
                    else
                        ShopWalletActivity.actionStart(this, 1, shopId, 0);
                } else
                    showToast("无权访问");
                break;
            case R.id.rl_employees:
                // The employee entries check in two steps: a missing permission gives the
                // access-denied toast, while having the permission without the barber role gives
                // the separate not-an-employee toast.
                if (SecurityUtil.hasPermission("C301TurnoverEmployee"))
                    if (SecurityUtil.hasRole(IConstant.ROLE_SHOP_BARBER))
                        startActivity(EmployeesTurnoverActivity.class);
                    else
                        showToast("不是员工，无法访问");
                else
                    showToast("无权访问");
                break;
            case R.id.rl_employees_order:
                if (SecurityUtil.hasPermission("C302EmployeeOrder"))
                    if (SecurityUtil.hasRole(IConstant.ROLE_SHOP_BARBER))
                        startActivity(MyOrderActivity.class);
                    else
                        showToast("不是员工，无法访问");
                else
                    showToast("无权访问");
                break;
            case R.id.rl_employees_work:
                if (SecurityUtil.hasPermission("C303EmployeeSchedule"))
                    if (SecurityUtil.hasRole(IConstant.ROLE_SHOP_BARBER))
                        startActivity(MyScheduleActivity.class);
                    else
                        showToast("不是员工，无法访问");
                else
                    showToast("无权访问");
                break;
            case R.id.rl_customers:
                if (SecurityUtil.hasPermission("C304EmployeeCustomer"))
                    if (SecurityUtil.hasRole(IConstant.ROLE_SHOP_BARBER))
                        startActivity(EmployeesCustomersActivity.class);
                    else
                        showToast("不是员工，无法访问");
                else
                    showToast("无权访问");
                break;
            case R.id.rl_app:
                if (SecurityUtil.hasPermission("C305HomePageMaintain"))
                    if (SecurityUtil.hasRole(IConstant.ROLE_SHOP_BARBER))
                        startActivity(AppMaintainActivity.class);
                    else
                        showToast("不是员工，无法访问");
                else
                    showToast("无权访问");
                break;
        }
    }

    /**
     * 获取账户数据
     */
    private void getShopInOutMoney() {
        // Same boss flag as getShopList. The null first argument asks for totals without naming a
        // shop.
        int isBoss = SecurityUtil.hasRole(IConstant.ROLE_BOSS) ? 1 : 0;

        HttpUtil.getInstance().toSubscribe(Api.getManageService().getShopInOutMoney(null, isBoss),
                new ProgressSubscriber<OutMoney>(this, false) {
                    @Override
                    protected void _onNext(OutMoney data) {
                        // Balance is only written when it is non-empty, so otherwise the label
                        // keeps its layout text; the other four figures are written every time.
                        if (!TextUtils.isEmpty(data.getBalance()))
                            tvBalance.setText("¥" + data.getBalance());
                        tvTurnover.setText("¥" + data.getTurnover());
                        tvCarspend.setText("¥" + data.getCardConsume());
                        tvSpend.setText("¥" + data.getPay());
                        tvRecharge.setText("¥" + data.getRecharge());
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }
}
