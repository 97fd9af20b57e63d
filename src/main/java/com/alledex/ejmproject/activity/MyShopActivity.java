/*
 * Shows the user's brands in a three-column grid loaded once from the server, with a flag saying
 * whether the user is a boss. Tapping a brand opens CanonBrandActivity with that brand's id and
 * name. The title's right-hand action opens AddBrandActivity only for users with the boss role.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.MyShopAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.manage.MyBrand;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.IConstant;
import com.alledex.ejmproject.utils.SecurityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyShopActivity extends BaseActivity {
    @BindView(R.id.iv_back_myshop)
    ImageView ivBackMyshop;
    @BindView(R.id.tv_title_myshop)
    TextView tvTitleMyshop;
    @BindView(R.id.tv_title_right_myshop)
    TextView tvTitleRightMyshop;
    @BindView(R.id.rv_myshop)
    RecyclerView rvMyshop;
    private Context mContext;
    /**
     * Shared by the adapter and the item click handler, so a grid position indexes straight into
     * this list.
     */
    private List<MyBrand> mList = new ArrayList<>();
    private MyShopAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_myshop);
        ButterKnife.bind(this);
        mContext = this;

        initView();
    }

    private void initView() {
        setToolbar(getResources().getColor(R.color.white));
        setToolbarTextBlack();
        hideTitle();

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvMyshop.setLayoutManager(layoutManager);
        mAdapter = new MyShopAdapter(rvMyshop);
        rvMyshop.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Valid because the adapter received mList itself, so its positions match mList's
                // order.
                CanonBrandActivity.actionStart(MyShopActivity.this, mList.get(position).getcBrandId(), mList.get(position).getcBrandName());
            }
        });

        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // 1 for a boss and 0 otherwise, read from the roles already stored in SecurityUtil by the
        // time this screen opens.
        int isBoss = SecurityUtil.hasRole(IConstant.ROLE_BOSS) ? 1 : 0;
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getMyBrands(isBoss),
                new ProgressSubscriber<List<MyBrand>>(this, false) {
                    @Override
                    protected void _onNext(List<MyBrand> data) {
                        // Appends without clearing. This is correct here only because getData runs
                        // once, from initView.
                        mList.addAll(data);
                        mAdapter.setData(mList);
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                }, lifecycleSubject);
    }

    @OnClick({R.id.iv_back_myshop, R.id.tv_title_right_myshop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_myshop:
                finish();
                break;
            case R.id.tv_title_right_myshop:
                // Only the boss role is checked here; permissions are not consulted.
                if (SecurityUtil.hasRole(IConstant.ROLE_BOSS))
                    startActivity(AddBrandActivity.class);
                else
                    showToast("非品牌老板，无法创建品牌");
                break;
        }
    }
}
