/*
 * Shows one brand's detail page by reading a brandId from the launch intent, fetching its
 * BrandDetail and filling in the title, description, header picture and logo. onCreate binds
 * views, then reads the extra, then calls initView, which starts the request, so brandId is set
 * before it is used.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.brand.BrandDetail;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.ImageLoadProxy;

public class LookMoreActivity extends BaseActivity {

    /**
     * getStringExtra returns null when the activity was started without the extra.
     */
    private String brandId;


    @BindView(R.id.iv_back_lookmore)
    ImageView ivBackLookmore;
    @BindView(R.id.tv_title_lookmore)
    TextView tvTitleLookmore;
    @BindView(R.id.iv_toupic)
    ImageView ivToupic;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_content_lookmore)
    TextView tvContentLookmore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_lookmore);
        ButterKnife.bind(this);
        getIntentParams();
        initView();
    }
    private void getIntentParams() {
        brandId = getIntent().getStringExtra("brandId");
    }
    private void initView() {
        setToolbar(getResources().getColor(R.color.white));
        setToolbarTextBlack();
        hideTitle();
        // The request starts here, after getIntentParams has set brandId.
        getBrandDetail();
    }
    @OnClick(R.id.iv_back_lookmore)
    public void onViewClicked() {
        finish();
    }
    /**
     * Puts the id under "brandId", the key that getIntentParams reads.
     */
    public static void actionStart(Context context,String brandId){
        Intent intent = new Intent(context, LookMoreActivity.class);
        intent.putExtra("brandId", brandId);
        context.startActivity(intent);
    }
    private void getBrandDetail() {
        // The request is tied to lifecycleSubject, so its result is handled within this activity's
        // lifecycle.
        HttpUtil.getInstance().toSubscribe(Api.getBrandService().getBrandDetail(brandId), new ProgressSubscriber<BrandDetail>(this,false) {
            @Override
            protected void _onNext(BrandDetail data) {

                tvTitleLookmore.setText(data.getcBrandName());
                tvContentLookmore.setText(data.getcBrandDetail());
                // Image paths from the server are relative and are appended to the image host
                // base.
                ImageLoadProxy.displayImage("http://www.img-host.example/EJMProject/"+data.getcBrandPic(),ivToupic);
                ImageLoadProxy.displayImage("http://www.img-host.example/EJMProject/"+data.getcBrandLogo(),ivLogo);
            }

            @Override
            protected void _onError(Integer code, String message) {

                // On error only a toast shows, and the views keep their layout defaults.
                showToast(message);
            }
        },lifecycleSubject);

    }
}
