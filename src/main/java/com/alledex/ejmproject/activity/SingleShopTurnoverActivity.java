/*
 * Shows one shop's money totals and hosts two tabbed fragments, an employee list and a department
 * list, which share the shop id and a date range. onCreate binds views, reads the shop id from the
 * launching intent, and initView builds both fragments, sets today as the range and requests the
 * totals once. Picking a range in DatePickerActivity, the search dialog, or refresh() each reload
 * the fragments through getShopBalanceEmployee with the current shopId, cTimeBegin and cTimeEnd,
 * so these three fields are the state every reload reads. The totals request is only made from
 * initView.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.SingleShopAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.manage.ShopInOutInfo;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.fragment.FragmentDepartment;
import com.alledex.ejmproject.fragment.FragmentEmployees;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.IConstant;
import com.alledex.ejmproject.utils.DateUtil;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.SecurityUtil;
import com.alledex.ejmproject.utils.StringUtils;
import com.alledex.ejmproject.view.CustomViewPager;

import java.util.Date;

public class SingleShopTurnoverActivity extends BaseActivity {
    /**
     * Both fragments are created in initView with the shop id and must exist before search,
     * onActivityResult or refresh call into them.
     */
    FragmentDepartment dapartmentfragment;
    FragmentEmployees employeefragment;//员工


    @BindView(R.id.iv_back_singleshop)
    ImageView ivBackSingleshop;
    @BindView(R.id.tv_title_singleshop)
    TextView tvTitleSingleshop;
    @BindView(R.id.iv_title_right_singleshop)
    ImageView ivTitleRightSingleshop;
    @BindView(R.id.tv_turnover_single)
    TextView tvTurnoverSingle;
    @BindView(R.id.tv_cardspend_single)
    TextView tvCardspendSingle;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tl_single)
    TabLayout tlSingle;
    @BindView(R.id.vp_single)
    CustomViewPager vpSingle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.tv_turnover_spend)
    TextView tvTurnoverSpend;

    /**
     * Replaced with the selected tab's label on every tab change; it starts as the first tab's
     * label.
     */
    private String tableName = "员工";// 当前tabLayout的条目名
    private String shopId = null;

    private Context mContext;

    /**
     * Start and end of the current range in DateUtil's default format; both hold today's date
     * until the date picker returns a range or refresh resets them.
     */
    private String cTimeBegin;
    private String cTimeEnd;


    /**
     * The shop id travels as the "shopId" extra, which getParam reads back; if the extra is
     * absent, shopId stays null and is passed on as null to the fragments and the totals request.
     */
    public static void actionStart(Context context, String shopId) {
        Intent intent = new Intent(context, SingleShopTurnoverActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    private void getParam() {
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_singleshopturnover);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        // getParam has to run before initView because both fragments and the totals request are
        // created with shopId.
        getParam();
        initView();
    }

    private void initView() {
        employeefragment = FragmentEmployees.newInstance(shopId);
        dapartmentfragment = FragmentDepartment.newInstance(shopId);
        // Kept as the context handed to the progress subscriber of the totals request.
        mContext = this;
        hideTitle();
        setToolbarTextWhite();
        setToolbar(getResources().getColor(R.color.black));

        // At first the label shows a single date, while a picked range is later shown as
        // "begin到end".
        tvDate.setText(DateUtil.defaultDateFormat(new Date()));
        cTimeBegin = DateUtil.defaultDateFormat(new Date());
        cTimeEnd = DateUtil.defaultDateFormat(new Date());

        SingleShopAdapter singleShopAdapter = new SingleShopAdapter(
                getSupportFragmentManager(), employeefragment, dapartmentfragment);
        vpSingle.setAdapter(singleShopAdapter);
        tlSingle.setupWithViewPager(vpSingle);
        // The tab texts are set after setupWithViewPager, which creates the tabs from the adapter;
        // position 0 is labelled employees and 1 departments, in the order the fragments are
        // passed to the adapter, and search() relies on the same positions.
        tlSingle.getTabAt(0).setText("员工");
        tlSingle.getTabAt(1).setText("部门");
        tlSingle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tableName = tab.getText().toString();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        getShopInOutMoney(shopId);
    }

    /**
     * 获取门店的营业额和消费额
     *
     * @param cShopId 门店id
     */
    private void getShopInOutMoney(String cShopId) {
        // The server gets 0 by default and 1 when SecurityUtil.hasRole(IConstant.ROLE_BOSS) holds.
        int type = 0;
        if (SecurityUtil.hasRole(IConstant.ROLE_BOSS)) {
            type = 1;
        }
        // Each amount is written with a "¥" prefix in _onNext; on error the server's message is
        // shown as a toast and the labels keep their previous text.
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getSingleShopInOutMoney(cShopId, type),
                new ProgressSubscriber<ShopInOutInfo>(mContext, false) {
                    @Override
                    protected void _onNext(ShopInOutInfo data) {
                        tvTurnoverSingle.setText("¥" + data.getTurnover());
                        tvCardspendSingle.setText("¥" + data.getCardConsume());
                        // The balance is only replaced when non-empty, so an empty balance leaves
                        // the label as it was, while the other four amounts are set every time.
                        if (StringUtils.isNotEmpty(data.getBalance())) {
                            tvYue.setText("¥" + data.getBalance());
                        }
                        tvTurnoverSpend.setText("¥" + data.getPay());
                        tvRecharge.setText("¥" + data.getRecharge());
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, this.lifecycleSubject);
    }

    @OnClick({R.id.iv_back_singleshop, R.id.iv_title_right_singleshop, R.id.iv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_singleshop:
                finish();
                break;
            case R.id.iv_title_right_singleshop://搜索
                search();
                break;
            case R.id.iv_date://选择时间段
                // Opens the date picker with request code 0; the chosen range comes back through
                // onActivityResult.
                Intent DateIntent = new Intent(this, DatePickerActivity.class);
                DateIntent.putExtra("datatype", "3");
                startActivityForResult(DateIntent, 0);
                break;
        }
    }

    /**
     * 对员工和部门进行筛选,弹出搜索框
     */
    private void search() {
        // Which dialog opens depends on the selected tab; any other position opens nothing.
        switch (tlSingle.getSelectedTabPosition()) {
            case 0:
                DialogFactory.searchDialog(this, "搜索", "按员工搜索", new CommonCallBack() {
                    @Override
                    public void setResult(String resultcode) {
                        // The text entered in the dialog becomes the filter argument, applied
                        // within the current date range.
                        employeefragment.getShopBalanceEmployee(shopId, cTimeBegin, cTimeEnd, resultcode);
                    }
                }).show();
                break;
            case 1:
                DialogFactory.searchDialog(this, "搜索", "按部门搜索", new CommonCallBack() {
                    @Override
                    public void setResult(String resultcode) {
                        dapartmentfragment.getShopBalanceEmployee(shopId, cTimeBegin, cTimeEnd, resultcode);
                    }
                }).show();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data with RESULT_OK is accepted whatever the requestCode; a cancelled pick
        // or a result without extras leaves the range unchanged.
        if (data != null && data.getExtras() != null && resultCode == RESULT_OK) {
            cTimeBegin = data.getExtras().getString("cTimeBegin");
            cTimeEnd = data.getExtras().getString("cTimeEnd");
            tvDate.setText(cTimeBegin + "到" + cTimeEnd);
            // Both fragments reload with an empty filter, so a previous search term is dropped
            // whenever the range changes.
            employeefragment.getShopBalanceEmployee(shopId, cTimeBegin, cTimeEnd, "");
            dapartmentfragment.getShopBalanceEmployee(shopId, cTimeBegin, cTimeEnd, "");
        }
    }

    /**
     * Resets the range to today and reloads both fragments without a filter; the totals at the top
     * are not requested again here.
     */
    public void refresh() {
        tvDate.setText(DateUtil.defaultDateFormat(new Date()));
        cTimeBegin = DateUtil.defaultDateFormat(new Date());
        cTimeEnd = DateUtil.defaultDateFormat(new Date());
        employeefragment.getShopBalanceEmployee(shopId, cTimeBegin, cTimeEnd, "");
        dapartmentfragment.getShopBalanceEmployee(shopId, cTimeBegin, cTimeEnd, "");
    }
}
