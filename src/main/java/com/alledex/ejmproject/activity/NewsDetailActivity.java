/*
 * Shows one news item as a scrolling list: the news id and a type are read from the launching
 * Intent, the type picks the brand or the shop endpoint, and the returned page fills a
 * RecyclerView. The page subtitle becomes a header row built in code, and the page's detail
 * entries become the rows below it. Both endpoints feed the same success handler, initList, which
 * builds the list only once the response arrives. A type other than 0 or 1 sends no request, so
 * the list gets no adapter.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.NewsDetailAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.brand.NewsDetail;
import com.alledex.ejmproject.bean.brand.NewsPage;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.rv_news)
    RecyclerView rvNews;

    private NewsDetailAdapter mAdapter;
    /**
     * Rows handed to the adapter; initList appends the page's entries here before passing the list
     * to setData.
     */
    private List<NewsDetail> mList = new ArrayList<>();
    private String newsId;
    /**
     * Chooses the endpoint in getData; it is 0 (brand) when the Intent carries no "type" extra.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_news_detail);
        ButterKnife.bind(this);

        // Must run before initView, because initView ends in getData, which reads newsId and type.
        getIntentParams();
        initView();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        newsId = intent.getStringExtra("newsId");
        type = intent.getIntExtra("type", 0);
    }

    private void initView() {
        setTitleText("动态详情");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        // The request starts only after the toolbar is styled, so the title bar is in place while
        // the response loads.
        getData();

    }

    private void getData() {
        // Case 0 calls the brand service and case 1 the shop service with the same newsId; the two
        // callbacks are identical, so only the data source differs.
        switch (type) {
            case 0:
                HttpUtil.getInstance().toSubscribe(Api.getBrandService().getBrandNewsDetail(newsId),
                        new ProgressSubscriber<NewsPage>(this, false) {
                            @Override
                            protected void _onNext(NewsPage data) {
                                initList(data);
                            }

                            @Override
                            protected void _onError(Integer code, String message) {
                                // On failure only a toast is shown; initList is not called, so the
                                // RecyclerView keeps no adapter and stays empty.
                                showToast(message);
                            }
                        }, this.lifecycleSubject);
                break;
            case 1:
                HttpUtil.getInstance().toSubscribe(Api.getShopService().getShopNewsDetail(newsId),
                        new ProgressSubscriber<NewsPage>(this, false) {
                            @Override
                            protected void _onNext(NewsPage data) {
                                initList(data);
                            }

                            @Override
                            protected void _onError(Integer code, String message) {
                                showToast(message);
                            }
                        }, this.lifecycleSubject);
                break;
        }

    }

    /**
     * The layout manager and adapter are created here, not in initView, so the RecyclerView has
     * nothing to draw until a page has arrived.
     */
    private void initList(NewsPage data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvNews.setLayoutManager(layoutManager);

        mAdapter = new NewsDetailAdapter(this, rvNews);

        // The header is a plain TextView as wide as the list and as tall as its text, at 17sp, cut
        // to two lines with a trailing ellipsis for long subtitles.
        TextView textView = new TextView(this);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(this, R.color.font_dark));
        textView.setTextSize(17);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(data.getAdvertisementSubTitle());
        mAdapter.addHeaderView(textView);
        // The wrapper adapter from getHeaderAndFooterAdapter is what the RecyclerView gets, so the
        // header TextView shows as the first row above the news entries.
        rvNews.setAdapter(mAdapter.getHeaderAndFooterAdapter());

        mList.addAll(data.getC01AppSubPageADDetail());
        mAdapter.setData(mList);
    }

    /**
     * Extra keys must match the ones read in getIntentParams. Pass type 0 or 1.
     */
    public static void actionStart(Context context, String newsId, int type) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
