/*
 * Shows each employee's turnover in a list, plus totals for customers, achievement and commission,
 * over a date range. onCreate binds the views, styles the toolbar and sends two independent
 * requests with empty begin and end strings, labelling the screen with today's date. The calendar
 * icon opens DatePickerActivity for a result. onActivityResult reads the chosen bounds, relabels
 * the screen and repeats both requests with them. Each request goes through HttpUtil with
 * lifecycleSubject, and any error is shown as a toast with the returned message.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.EmployeesTurnoverAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.EmployeesTurnoverInfo;
import com.alledex.ejmproject.bean.manage.BalanceTotal;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.DateUtil;
import com.alledex.ejmproject.utils.DialogFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EmployeesTurnoverActivity extends BaseActivity {

    @BindView(R.id.iv_back_employeesturnover)
    ImageView ivBackEmployeesturnover;
    @BindView(R.id.tv_title_employeesturnover)
    TextView tvTitleEmployeesturnover;
    @BindView(R.id.tv_title_right_employeesturnover)
    ImageView tvTitleRightEmployeesturnover;
    @BindView(R.id.iv_title_right_employeesturnover_search)
    ImageView ivTitleRightEmployeesturnoverSearch;
    @BindView(R.id.ll_time_sumturn)
    LinearLayout llTimeSumturn;
    @BindView(R.id.tv_data_sum)
    TextView tvDataSum;
    @BindView(R.id.lv_employee_turnover)
    ListView lvEmployeeTurnover;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_results)
    TextView tvResults;

    /**
     * Replaced by each list response instead of being appended to, so the list only shows the
     * latest query.
     */
    private List<EmployeesTurnoverInfo> mlist=new ArrayList<>();
    private Context context;

    private EmployeesTurnoverAdapter madapter;

    /**
     * Both bounds stay null until the picker returns a range, and the first load passes empty
     * strings instead.
     */
    private String cTimeBegin;//开始时间
    private String cTimeEnd;//结束时间

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind so the @BindView ids exist when binding runs.
        setContent(R.layout.activity_employeeturnover);
        ButterKnife.bind(this);
        context=this;
        initView();
    }

    private void initView() {
        setToolbar(getResources().getColor(R.color.white));
        setToolbarTextBlack();
        hideTitle();
        // Empty strings go out for both bounds on the first load, and the service decides what
        // range that means.
        getEmployeeBalance("","");
        getEmployeeBalanceTotal("","");
        // The label shows today's date from DateUtil even though the initial requests carry no
        // date at all.
        tvDataSum.setText(DateUtil.defaultDateFormat(new Date()));
    }


    //获取员工营业数据列表
    private void getEmployeeBalance(String cBegin,String cEnd){
        HttpUtil.getInstance().toSubscribe(
                Api.getManageService().getEmployeeBalance(cBegin,cEnd),
                new ProgressSubscriber<List<EmployeesTurnoverInfo>>(this,false) {
                    @Override
                    protected void _onNext(List<EmployeesTurnoverInfo> data) {
                        // A new adapter is built and attached on every response, so a second query
                        // swaps in a fresh adapter rather than refreshing the old one.
                        madapter=new EmployeesTurnoverAdapter(context);
                        lvEmployeeTurnover.setAdapter(madapter);
                        // mlist now refers to the response list itself, and the same list is
                        // handed to the adapter.
                        mlist=data;
                        madapter.setData(mlist);
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                },lifecycleSubject
        );
    }
    //获取营业汇总数据
    private void getEmployeeBalanceTotal(String cBegin,String cEnd){
        HttpUtil.getInstance().toSubscribe(
                Api.getManageService().getEmployeeBalanceTotal(cBegin,cEnd),
                new ProgressSubscriber<BalanceTotal>(this,false) {
                    @Override
                    protected void _onNext(BalanceTotal data) {
                        // Customer total gets the 人 suffix and both money values get a ￥ prefix.
                        // String concatenation turns a null value into the text null.
                        tvCustomer.setText(data.getCustomerTotal()+"人");
                        tvResults.setText("￥"+data.getcAchievement());
                        tvCommission.setText("￥"+data.getcExtract());
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                },lifecycleSubject
        );

    }



    @OnClick({R.id.iv_back_employeesturnover, R.id.tv_title_right_employeesturnover, R.id.iv_title_right_employeesturnover_search})
    public void onViewClicked(View view) {
        // Switches on the three ids listed in @OnClick, and any other view falls through with no
        // action.
        switch (view.getId()) {
            case R.id.iv_back_employeesturnover:
                finish();
                break;
            case R.id.tv_title_right_employeesturnover:
                // The picker is started with request code 0. onActivityResult never checks the
                // request code, so any RESULT_OK result that carries extras is read as a date
                // range.
                Intent intent = new Intent(this, DatePickerActivity.class);
                intent.putExtra("datatype","2");
                startActivityForResult(intent,0);
                break;
            case R.id.iv_title_right_employeesturnover_search:
                search();
                break;
        }
    }

    private void search() {
        DialogFactory.searchDialog(EmployeesTurnoverActivity.this, "搜索", "搜索", new CommonCallBack() {
            @Override
            public void setResult(String resultcode) {

            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards against a picker that returns no intent or no extras, such as after a cancel, so
        // only RESULT_OK with extras reloads data.
        if (data != null && data.getExtras()!=null) {
            if (resultCode == RESULT_OK) {
                cTimeBegin = data.getExtras().getString("cTimeBegin");
                cTimeEnd = data.getExtras().getString("cTimeEnd");
                // The label becomes begin + 到 + end, so bounds A and B show as A到B, and then both
                // requests run again with the same two strings.
                tvDataSum.setText(cTimeBegin+"到"+cTimeEnd);
                getEmployeeBalance(cTimeBegin,cTimeEnd);
                getEmployeeBalanceTotal(cTimeBegin,cTimeEnd);
            }
        }

    }
}
