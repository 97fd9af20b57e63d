/*
 * Shows one shop's business figures per department for today in a ListView. The shop id goes from
 * newInstance through the arguments Bundle into onCreate. onCreateView binds the views and sets up
 * the refresh layout, then onActivityCreated attaches the adapter and requests the data for today.
 * Pull-down refresh is handed to the hosting SingleShopTurnoverActivity, and load-more is always
 * refused. Each reply overwrites the contents of mlist and ends the refresh indicator.
 */
package com.alledex.ejmproject.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.SingleShopTurnoverActivity;
import com.alledex.ejmproject.adapter.SingleDepartmentAdapter;
import com.alledex.ejmproject.base.BaseFragment;
import com.alledex.ejmproject.bean.manage.DepartmentInfo;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 单个门店各部门营业情况列表
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentDepartment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentDepartment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private Context mContext;
    private SingleDepartmentAdapter madapter;
    /**
     * This list is passed to the adapter and then filled in place with clear and addAll, never
     * reassigned, so it stays the same object the adapter was given.
     */
    private List<DepartmentInfo> mlist = new ArrayList<>();
    private String shopId = null;

    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.lv_department)
    ListView lvDepartment;
    /**
     * Formatted once when the instance is created, not on each request, and used as both the start
     * and end date of the first query.
     */
    private String today = DateUtil.defaultDateFormat(new Date());

    public FragmentDepartment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment FragmentDepartment.
     */
    public static FragmentDepartment newInstance(String shopId) {
        FragmentDepartment fragment = new FragmentDepartment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopId = getArguments().getString("shopId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_department, container, false);
        // Must run before initRefreshLayout, which uses rlRefresh.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initRefreshLayout();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        // Sets up the refresh header and footer views, with the footer text set on the next lines.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
    }

    private void initView() {
        madapter = new SingleDepartmentAdapter(mContext, mlist);
        lvDepartment.setAdapter(madapter);
        // The first request covers a single day, with begin and end both today and an empty
        // keyword.
        getShopBalanceEmployee(shopId, today, today, "");
    }

    /**
     * 获取门店各部门营业数据
     *
     * @param cShopId 门店ID
     * @param cBegin  开始时间
     * @param cEnd    结束时间
     * @param keyword 模糊查询内容
     */
    public void getShopBalanceEmployee(String cShopId, String cBegin, String cEnd, String keyword) {
        // Public, so code outside the fragment can rerun the query with another date range or
        // keyword.
        HttpUtil.getInstance().toSubscribe(Api.getManageService().
                getShopBalanceDepartment(cShopId, cBegin, cEnd, keyword),
                new ProgressSubscriber<List<DepartmentInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(List<DepartmentInfo> data) {
                        mlist.clear();
                        mlist.addAll(data);
                        madapter.notifyDataSetChanged();
                        // Ends the refresh on success and on error alike, so the indicator never
                        // stays spinning.
                        rlRefresh.endRefreshing();
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        rlRefresh.endRefreshing();
                        showToast(message);
                    }
                }, lifecycleSubject
        );
    }

    /**
     * The pull-down is passed to the host activity; the cast throws ClassCastException if the
     * fragment sits in any other activity.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        ((SingleShopTurnoverActivity)getActivity()).refresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Always refuses load-more, since one response carries the whole list.
        return false;
    }
}
