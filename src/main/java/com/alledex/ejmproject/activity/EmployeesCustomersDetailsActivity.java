/*
 * Shows one customer's profile and order list, loaded using the customer id passed in the
 * launching intent under "cCustomerId". initView attaches the adapter to mlist and then requests
 * the details only when that id is non-empty. On success it fills the header fields and appends
 * the orders to mlist. The launching intent also carries cPrice and cCount, but this class reads
 * only the id.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.EmployeesCustomersDetailsAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.EmployeesCustomersDetailsInfo;
import com.alledex.ejmproject.bean.common.CustomersBean;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.MyListView;
import com.alledex.ejmproject.utils.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class EmployeesCustomersDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back_employeesdetails)
    ImageView ivBackEmployeesdetails;
    @BindView(R.id.tv_title_employeesdetails)
    TextView tvTitleEmployeesdetails;
    @BindView(R.id.iv_head_employeedetail)
    RoundImageView ivHeadEmployeedetail;
    @BindView(R.id.tv_customersdetail_name)
    TextView tvCustomersdetailName;
    @BindView(R.id.tv_customers_sex)
    TextView tvCustomersSex;
    @BindView(R.id.tv_customers_birthday)
    TextView tvCustomersBirthday;
    @BindView(R.id.tv_total_spendmoney)
    TextView tvTotalSpendmoney;
    @BindView(R.id.tv_customerstimes)
    TextView tvCustomerstimes;
    @BindView(R.id.lv_customers_detail)
    MyListView lvCustomersDetail;

    private EmployeesCustomersDetailsAdapter madapter;
    private Context mContext;
    /**
     * Handed to the adapter at construction and only appended to afterwards, so it must remain the
     * same list object for notifyDataSetChanged to show new rows.
     */
    private List<EmployeesCustomersDetailsInfo> mlist = new ArrayList<EmployeesCustomersDetailsInfo>();
    private String cCustomerId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_employeecustomers_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // mContext must be set before the adapter and the request subscriber use it.
        mContext = this;
        hideTitle();
        setToolbarTextBlack();
        setToolbar(getResources().getColor(R.color.white));
        madapter = new EmployeesCustomersDetailsAdapter(mContext,mlist);
        lvCustomersDetail.setAdapter(madapter);
        cCustomerId = getIntent().getStringExtra("cCustomerId");
        // TextUtils.isEmpty is already true for null, so the request is skipped when the id is
        // missing or empty.
        if (!TextUtils.isEmpty(cCustomerId)&& cCustomerId !=null){
            getCustomerDetail(cCustomerId);
        }
    }

    private void getCustomerDetail(String cCustomerId) {
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getCustomerDetail(cCustomerId),new ProgressSubscriber<CustomersBean<EmployeesCustomersDetailsInfo>>(mContext,false) {
            @Override
            protected void _onNext(CustomersBean<EmployeesCustomersDetailsInfo> data) {

                String touUrl = data.getcPicPath();
                // The picture path from the server is appended to a fixed base address, and the
                // result is loaded into the round head view.
                ImageLoadProxy.displayHeadIcon("http://www.server.example/project/"+touUrl,ivHeadEmployeedetail);
                tvCustomersdetailName.setText(data.getcNickName());
                // A sex code of "1" shows 男 (male); any other value shows 女 (female).
                if (data.getcSex().equals("1")){
                    tvCustomersSex.setText("男");
                }else{
                    tvCustomersSex.setText("女");
                }
                 String birthday= data.getcBirthday();
                tvCustomersBirthday.setText(birthday);
                // The total spend is prefixed with the yuan sign.
                tvTotalSpendmoney.setText("￥"+data.getcPrice());
                tvCustomerstimes.setText(data.getcCount());
                // Orders are appended, not replaced; the request runs once from initView, so mlist
                // is still empty at this point.
                mlist.addAll(data.getOrderList());
                madapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(Integer code, String message) {
                // On failure only a toast is shown, and the fields keep their layout defaults.
                showToast(message);
            }
        },lifecycleSubject);

    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.iv_back_employeesdetails)
    public void onViewClicked() {
        finish();
    }
}
