/*
 * Lists the shops of one brand, whose id and title arrive as intent extras. onCreate reads the
 * extras, builds the list in initView, and then loads the shops with getData. The fetched shops
 * are kept in mList, which backs both the adapter and the item-click handler. Tapping a shop opens
 * ShopDetailActivity. The right title button opens shop registration, but only for users with the
 * boss role.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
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
import com.alledex.ejmproject.adapter.CanonBrandAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.manage.MyShop;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.IConstant;
import com.alledex.ejmproject.utils.SecurityUtil;

import java.util.ArrayList;
import java.util.List;

public class CanonBrandActivity extends BaseActivity {


    @BindView(R.id.iv_back_canonbrand)
    ImageView ivBackCanonbrand;
    @BindView(R.id.tv_title_canonbrand)
    TextView tvTitleCanonbrand;
    @BindView(R.id.tv_title_right_canonbrand)
    TextView tvTitleRightCanonbrand;
    @BindView(R.id.rv_canonbrand)
    RecyclerView rvCanonbrand;

    /**
     * Null if the activity was started without the "brandId" extra, and in that case it is sent
     * as-is to getMyShop.
     */
    private String brandId;
    private String title;
    /**
     * The adapter receives this same list, and the click handler reads shops from it by adapter
     * position, so both must always hold the same entries in the same order.
     */
    private List<MyShop> mList=new ArrayList<>();
    private Context mContext;
    private CanonBrandAdapter mAdapter;

    /**
     * The extra keys must match the ones read in getIntentParams.
     */
    public static void actionStart(Context context, String brandId, String title) {
        Intent intent = new Intent(context, CanonBrandActivity.class);
        intent.putExtra("brandId", brandId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        brandId = intent.getStringExtra("brandId");
        title = intent.getStringExtra("title");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_canonbrand);
        ButterKnife.bind(this);
        mContext=this;
        // Extras must be read before initView, which shows the title and starts getData with
        // brandId.
        getIntentParams();
        initView();


    }



    private void initView() {
        tvTitleCanonbrand.setText(title);
        setToolbar(getResources().getColor(R.color.white));
        setToolbarTextBlack();
        hideTitle();
        // A grid with a span count of 1 lays the shops out in a single column.
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,1);
        rvCanonbrand.setLayoutManager(layoutManager);
        mAdapter=new CanonBrandAdapter(rvCanonbrand);
        rvCanonbrand.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The position is used directly as an index into mList, which is correct only
                // while mList matches what the adapter shows.
                ShopDetailActivity.actionStart(CanonBrandActivity.this,mList.get(position).getcShopId(),mList.get(position).getcShopName());


            }
        });

        getData();
    }

    private void getData() {
        // The request type follows the caller's role: a boss sends getMyShop(brandId, 1), and
        // anyone else sends getMyShop(brandId, 0).
        int type=SecurityUtil.hasRole(IConstant.ROLE_BOSS) ? 1:0;
        HttpUtil.getInstance().toSubscribe(Api.getManageService().getMyShop(brandId,type), new ProgressSubscriber<List<MyShop>>(this,false) {
            @Override
            protected void _onNext(List<MyShop> data) {
                // New shops are appended, not swapped in. getData runs only once, from initView,
                // so the list starts empty; a second call would show every shop twice.
                mList.addAll(data);
                mAdapter.setData(mList);

            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);

            }
        },lifecycleSubject);

    }


    @OnClick({R.id.iv_back_canonbrand, R.id.tv_title_right_canonbrand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_canonbrand:
                finish();
                break;
            case R.id.tv_title_right_canonbrand:
                // Users without the boss role get a toast and never reach the registration screen.
                if (!SecurityUtil.hasRole(IConstant.ROLE_BOSS)) {
                    showToast("非品牌老板，无法创建店铺");
                    return;
                }
                ShopRegister2Activity.actionStart(this,brandId);
                break;
        }
    }
}
