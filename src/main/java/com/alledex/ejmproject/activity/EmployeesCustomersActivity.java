/*
 * Shows a paged list of customers with pull-to-refresh, load-more and keyword search, and opens a
 * detail screen when a row is tapped. getCustomerList resets paging and replaces dataList with
 * page 1, while getMoreData requests the next page and appends it. Both share curPage, pageSize,
 * hasNext and keyword. hasNext becomes false once curPage*pageSize reaches the server's total, and
 * the load-more delegate checks it before it fetches. A refresh clears the keyword, while a search
 * sets it and reloads from page 1.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.EmployeeCustomersAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.EmployeeCustomersInfo;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class EmployeesCustomersActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_back_employees)
    ImageView ivBackEmployees;
    @BindView(R.id.tv_title_employees)
    TextView tvTitleEmployees;
    @BindView(R.id.iv_title_right_employees)
    ImageView ivTitleRightEmployees;
    @BindView(R.id.lv_employees)
    ListView lvEmployees;
    @BindView(R.id.rl_employees)
    BGARefreshLayout rlEmployees;

    private EmployeeCustomersAdapter madapter;
    private Context mContext;
    /**
     * getMoreData appends here and then only calls notifyDataSetChanged, so the adapter must be
     * showing this same list object.
     */
    List<EmployeeCustomersInfo> dataList = new ArrayList<EmployeeCustomersInfo>();
    private Integer count = 0;
    private boolean hasMore  = true;
    private boolean hasNext = true;
    private Integer curPage = 1;
    /**
     * Page size per request. For example, with total 40 the checks are page 1 at 18 < 40, page 2
     * at 36 < 40, and page 3 at 54 >= 40, so hasNext turns false after page 3.
     */
    private Integer  pageSize = 18;
    private Integer  total = 0;
    private String keyword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_employeescustomers);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        // initView has already started the first load; this only attaches the refresh and
        // load-more behaviour.
        initRefreshLayout();
    }

    private void initView() {
        hideTitle();
        setToolbarTextBlack();
        setToolbar(getResources().getColor(R.color.white));
        madapter = new EmployeeCustomersAdapter(mContext);
        lvEmployees.setAdapter(madapter);
        lvEmployees.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext,EmployeesCustomersDetailsActivity.class);
                // Row index i is used directly on dataList, so the adapter rows must be in the
                // same order as dataList.
                intent.putExtra("cPrice",dataList.get(i).getcPrice());
                intent.putExtra("cCount",dataList.get(i).getcCount());
                intent.putExtra("cCustomerId",dataList.get(i).getcCustomerId());
                startActivity(intent);
            }
        });

        getCustomerList();
    }

    private void initRefreshLayout() {
        rlEmployees.setDelegate(this);
        // The second argument enables the load-more footer on the holder.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        rlEmployees.setRefreshViewHolder(refreshViewHolder);
        // The footer text means "loading".
        refreshViewHolder.setLoadingMoreText("加载中");
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down refresh drops any search keyword, so it reloads the unfiltered first page.
        keyword = "";
        getCustomerList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no next page this returns false, so no loading footer is shown. The toast ("no more
        // data") appears only when the list holds more than one page's worth of rows.
        if (!hasNext){
            if (dataList.size() > pageSize){
                Toast.makeText(mContext,"没有更多数据",Toast.LENGTH_SHORT).show();
            }
            return false;
        }else{
            getMoreData();
        }
        // Returning true tells the layout that loading has begun; endLoadingMore in either
        // callback ends it.
        return true;
    }

    private void getCustomerList() {
        // Paging is reset before the request so that a refresh or a new search starts again at
        // page 1.
        hasNext = true;
        curPage =1;
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getCustomerList(curPage,pageSize,keyword),new ProgressSubscriber<PageBean<EmployeeCustomersInfo>>(mContext,false) {
            @Override
            protected void _onNext(PageBean<EmployeeCustomersInfo> data) {
                total = data.getTotalCount();
                // Example: a total of 10 gives 1*18 >= 10, so hasNext is false after the first
                // page and load-more stops.
                if ((curPage*pageSize)>=total){
                    hasNext =false;
                }
                // The list is replaced rather than appended to, so earlier pages and the results
                // of an earlier keyword are discarded.
                dataList = data.getDataList();
                madapter.setData(dataList);
                rlEmployees.endRefreshing();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
                // The refresh indicator is ended on both success and error so that it does not
                // keep spinning.
                rlEmployees.endRefreshing();
            }
        },lifecycleSubject);
    }

    private void getMoreData() {
        // The page is incremented before the request so that the call asks for the next page.
        curPage++;
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getCustomerList(curPage,pageSize,keyword),new ProgressSubscriber<PageBean<EmployeeCustomersInfo>>(mContext,false) {
            @Override
            protected void _onNext(PageBean<EmployeeCustomersInfo> data) {
                total = data.getTotalCount();
                if ((curPage*pageSize)>=total){
                    hasNext =false;
                }
                dataList.addAll(data.getDataList());
                madapter.notifyDataSetChanged();
                rlEmployees.endLoadingMore();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
                // Rolls curPage back on failure so the next load-more requests the same page
                // again.
                curPage--;
                rlEmployees.endLoadingMore();
            }
        },lifecycleSubject);
    }


    /**
     * Both title-bar icons share this handler and are told apart by view id: back closes the
     * screen, and the right icon opens search.
     */
    @OnClick({R.id.iv_back_employees, R.id.iv_title_right_employees})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_employees:
                finish();
                break;
            case R.id.iv_title_right_employees:
                search();
                break;
        }
    }

    private void search() {
        // The title and hint mean "search" and "search customer name"; the callback receives the
        // text the user entered.
        DialogFactory.searchDialog(EmployeesCustomersActivity.this, "搜索", "搜索客户名", new CommonCallBack() {
            @Override
            public void setResult(String resultcode) {
                // The entered text becomes the keyword and the list reloads filtered from page 1;
                // later load-more pages reuse the same keyword.
                keyword = resultcode;
                getCustomerList();
            }
        }).show();
    }
}
