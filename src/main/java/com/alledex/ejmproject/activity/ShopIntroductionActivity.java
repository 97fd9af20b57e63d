/*
 * Shows a shop's introduction as a vertical list under a fixed header image. actionStart packs a
 * shop id and a title into the Intent. onCreate reads them back, styles the toolbar, builds the
 * list and requests that shop's introduction entries once. Fetched entries are appended to mList
 * and handed to the adapter. A failed request only shows the server's message in a toast.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.ShopIntroductionAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.ShopIntroductionInfo;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopIntroductionActivity extends BaseActivity {

    @BindView(R.id.rv_introduction)
    RecyclerView rvIntroduction;

    /**
     * Both come from Intent extras; either is null if the launching Intent left it out.
     */
    private String shopId;
    private String title;

    private ShopIntroductionAdapter mAdapter;
    /**
     * Backing list handed to the adapter; entries are only appended here, never cleared.
     */
    private List<ShopIntroductionInfo> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_shopintroduction);
        // Binding must precede initView, which uses rvIntroduction. getIntentParams must also come
        // first, because initView reads title and shopId.
        ButterKnife.bind(this);
        getIntentParams();
        initView();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        title = intent.getStringExtra("title");
    }

    /**
     * Launch helper that writes the same extra keys getIntentParams reads, so keep both in step
     * when renaming them.
     */
    public static void actionStart(Context context, String shopId, String title) {
        Intent intent = new Intent(context, ShopIntroductionActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void initView() {
        setTitleText(title);
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        // Activity.getDrawable(int) needs API 21, unlike the ContextCompat call used for the
        // header image below.
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setToolbarTextBlack();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvIntroduction.setLayoutManager(layoutManager);
        mAdapter = new ShopIntroductionAdapter(rvIntroduction);
        // Header image built in code: full width and 40dp tall, with 40dp of margin above and 30dp
        // below. It sits before the data rows and is not part of mList.
        ImageView imageView = new ImageView(this);
        RecyclerView.LayoutParams imageParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.dip2px(40));
        imageParams.setMargins(0, SizeUtil.dip2px(40), 0, SizeUtil.dip2px(30));
        imageView.setLayoutParams(imageParams);
        imageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_shop_introduction));
        mAdapter.addHeaderView(imageView);
        // The RecyclerView gets the header-and-footer wrapper, not mAdapter itself. The header was
        // registered on mAdapter just before this.
        rvIntroduction.setAdapter(mAdapter.getHeaderAndFooterAdapter());

        // Runs last, after the adapter is attached, so the response callback can update a live
        // list.
        getData();
    }

    private void getData() {
        HttpUtil.getInstance().toSubscribe(
                Api.getShopService().getShopIntroductions(shopId),
                new ProgressSubscriber<List<ShopIntroductionInfo>>(this, false) {
                    @Override
                    protected void _onNext(List<ShopIntroductionInfo> data) {
                        // With an empty response nothing is added, and only the header image
                        // shows.
                        mList.addAll(data);
                        mAdapter.setData(mList);
                    }

                    @Override
                    protected void _onError(Integer code, String message) {
                        showToast(message);
                    }
                },
                lifecycleSubject
        );
    }
}
