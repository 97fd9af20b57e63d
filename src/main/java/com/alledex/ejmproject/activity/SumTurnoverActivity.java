/*
 * Shows five lists (turnover, card spending, recharge, expenses and income-expense balance) as
 * tabs over a pager, each list a FragmentTurnover built with newInstance and a type number from 1
 * to 5. A date range picked in DatePickerActivity comes back through onActivityResult and is
 * stored in cTimeBegin and cTimeEnd. That range goes to all five fragments with an empty keyword,
 * and only the fragment of the selected tab reloads. A keyword typed into the search dialog is
 * joined with the stored range and sent only to the selected fragment. tableName follows the
 * selected tab's label and is the shared state that routes both paths to the right fragment.
 */
package com.alledex.ejmproject.activity;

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
import com.alledex.ejmproject.adapter.FragmentSumTurnAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.fragment.FragmentTurnover;
import com.alledex.ejmproject.utils.DateUtil;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.view.CustomViewPager;

import java.util.Date;

/**
 * 营业额(收支结余)
 */

public class SumTurnoverActivity extends BaseActivity {

    @BindView(R.id.iv_back_sumturn_over)
    ImageView ivBackSumturnOver;
    @BindView(R.id.tv_title_right_data)
    ImageView tvTitleRightData;
    @BindView(R.id.iv_title_right_search)
    ImageView ivTitleRightSearch;
    @BindView(R.id.tv_data_sum)
    TextView tvDataSum;
    @BindView(R.id.tl_sumturn)
    TabLayout tlSumturn;
    @BindView(R.id.vp_sumturn)
    CustomViewPager vpSumturn;

    /**
     * The fragments are fields so that the adapter, the search callback and onActivityResult all
     * reach the same instances. They are passed to the adapter in the order whose tab labels
     * initView sets at indices 0 to 4.
     */
    FragmentTurnover fragment_turnover = new FragmentTurnover().newInstance(1);//营业额
    FragmentTurnover fragment_cardspend = new FragmentTurnover().newInstance(2);//卡消费
    FragmentTurnover fragment_recharge = new FragmentTurnover().newInstance(3);//充值
    FragmentTurnover fragment_spend = new FragmentTurnover().newInstance(4);//支出
    FragmentTurnover fragment_balance = new FragmentTurnover().newInstance(5);//收支结余

    /**
     * Both stay null until a date range is returned, so a search made before any date is picked
     * passes null bounds to setSearchParams.
     */
    private String cTimeBegin;//搜索日期起始时间
    private String cTimeEnd;//搜索日期结束时间
    /**
     * Must equal one of the tab labels exactly, because search and onActivityResult use equals to
     * pick a fragment. The listener is added after the tabs exist, so the starting tab never goes
     * through onTabSelected; this default covers it.
     */
    private String tableName = "营业额";//当前查询的列表名，默认为营业额列表

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_sumturnover);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setToolbar(getResources().getColor(R.color.white));
        setToolbarTextBlack();
        hideTitle();

        // Until a range is picked, the header shows today's date as formatted by DateUtil.
        tvDataSum.setText(DateUtil.defaultDateFormat(new Date()));

        FragmentSumTurnAdapter adapter = new FragmentSumTurnAdapter(getSupportFragmentManager(),
                fragment_turnover, fragment_cardspend, fragment_recharge, fragment_spend, fragment_balance);
        vpSumturn.setAdapter(adapter);
        vpSumturn.setAnimate(false);
        // setupWithViewPager makes one tab per adapter page, so getTabAt(4) returns a tab only if
        // the adapter reports at least five pages. The labels set here are the strings that
        // tableName is later compared against.
        tlSumturn.setupWithViewPager(vpSumturn);
        tlSumturn.getTabAt(0).setText("营业额");
        tlSumturn.getTabAt(1).setText("卡消费");
        tlSumturn.getTabAt(2).setText("充值");
        tlSumturn.getTabAt(3).setText("支出");
        tlSumturn.getTabAt(4).setText("收支结余");
        tlSumturn.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Copying the label keeps tableName in step with the visible tab. If a label here
                // or above changes without the comparisons in search and onActivityResult, no
                // fragment matches and nothing reloads.
                tableName = tab.getText().toString();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.iv_back_sumturn_over, R.id.tv_title_right_data, R.id.iv_title_right_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_sumturn_over:
                finish();
                break;
            case R.id.tv_title_right_data:
                //自定义时间跳转
                Intent intent = new Intent(this, DatePickerActivity.class);
                intent.putExtra("datatype", "1");
                // onActivityResult does not check this request code, so any result that has extras
                // and RESULT_OK is read as a date range.
                startActivityForResult(intent, 0);
                break;

            case R.id.iv_title_right_search:
                //搜索
                search();
                break;
        }
    }

    private void search() {
        DialogFactory.searchDialog(this, "搜索"
                , "按店铺名称搜索"
                , new CommonCallBack() {

                    @Override
                    public void setResult(String resultcode) {
                        // Only the current tab's fragment gets the keyword, together with the last
                        // picked range; the others keep their earlier params. For example, with
                        // tab 充值 selected and keyword "A", only fragment_recharge receives
                        // (cTimeBegin, cTimeEnd, "A") and reloads.
                        String keyword = resultcode;
                        if (tableName.equals("营业额")) {
                            fragment_turnover.setSearchParams(cTimeBegin, cTimeEnd, keyword);
                            fragment_turnover.getData();
                        }
                        if (tableName.equals("卡消费")) {
                            fragment_cardspend.setSearchParams(cTimeBegin, cTimeEnd, keyword);
                            fragment_cardspend.getData();
                        }
                        if (tableName.equals("充值")) {
                            fragment_recharge.setSearchParams(cTimeBegin, cTimeEnd, keyword);
                            fragment_recharge.getData();
                        }
                        if (tableName.equals("支出")) {
                            fragment_spend.setSearchParams(cTimeBegin, cTimeEnd, keyword);
                            fragment_spend.getData();
                        }
                        if (tableName.equals("收支结余")) {
                            fragment_balance.setSearchParams(cTimeBegin, cTimeEnd, keyword);
                            fragment_balance.getData();
                        }

                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without extras, leaves the stored range, the header and
        // every fragment unchanged.
        if (data != null &&
                data.getExtras() != null &&
                resultCode == RESULT_OK) {
            // The keys cTimeBegin and cTimeEnd must match what DatePickerActivity puts in its
            // result; a missing key yields null here.
            cTimeBegin = data.getExtras().getString("cTimeBegin");
            cTimeEnd = data.getExtras().getString("cTimeEnd");
            tvDataSum.setText(cTimeBegin + "到" + cTimeEnd);

            //更新查询参数
            fragment_turnover.setSearchParams(cTimeBegin, cTimeEnd, "");
            fragment_cardspend.setSearchParams(cTimeBegin, cTimeEnd, "");
            fragment_recharge.setSearchParams(cTimeBegin, cTimeEnd, "");
            fragment_spend.setSearchParams(cTimeBegin, cTimeEnd, "");
            fragment_balance.setSearchParams(cTimeBegin, cTimeEnd, "");

            // Every fragment now has the new range and an empty keyword, so an earlier search is
            // dropped. Only the visible tab reloads; the other four keep these params until
            // something calls their getData.
            if (tableName.equals("营业额")) {
                fragment_turnover.getData();
            }
            if (tableName.equals("卡消费")) {
                fragment_cardspend.getData();
            }
            if (tableName.equals("充值")) {
                fragment_recharge.getData();
            }
            if (tableName.equals("支出")) {
                fragment_spend.getData();
            }
            if (tableName.equals("收支结余")) {
                fragment_balance.getData();
            }

        }
    }
}
