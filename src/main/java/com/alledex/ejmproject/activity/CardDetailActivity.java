/*
 * Shows one membership card: shop name, avatar, balance, discounts, remark and the shops where the
 * card applies, plus the first three times-card records and the first three consumption records.
 * actionStart puts the card id in the launch intent, and onCreate reads it back. initView then
 * sets up three vertical lists and starts three separate requests, all of which send that id. Each
 * request fills only its own views when it answers and shows a toast on error, so the answers may
 * arrive in any order. The two record lists can reveal a "more" link that opens a full-list screen
 * for the same card.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.CardConsumeAdapter;
import com.alledex.ejmproject.adapter.CardTimesAdapter;
import com.alledex.ejmproject.adapter.ShopRangeAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.common.PageBean;
import com.alledex.ejmproject.bean.setting.CardConsume;
import com.alledex.ejmproject.bean.setting.CardDetail;
import com.alledex.ejmproject.bean.setting.CardTimes;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.NumberUtil;
import com.alledex.ejmproject.utils.RoundImageView;
import com.alledex.ejmproject.view.ListItemDecoration;

public class CardDetailActivity extends BaseActivity {
    @BindView(R.id.rv_time)
    RecyclerView rvTimes;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_shop_range)
    RecyclerView rvShopRange;
    @BindView(R.id.rv_consume)
    RecyclerView rvConsume;
    @BindView(R.id.tv_times_more)
    TextView tvTimesMore;
    @BindView(R.id.tv_consume_more)
    TextView tvConsumeMore;

    /**
     * Read from the "cardId" extra, and null if the launching intent lacks it. It is passed
     * unchanged to all three requests and to both more-screens.
     */
    private String cardId;

    private ShopRangeAdapter shopRangeAdapter;
    private CardTimesAdapter cardTimesAdapter;
    private CardConsumeAdapter cardConsumeAdapter;

    /**
     * Holds the last detail received. It stays null until getCardDetailInfo succeeds.
     */
    private CardDetail cardDetail;

    /**
     * The "cardId" extra key must match the one read in getIntentParams.
     */
    public static void actionStart(Context context, String cardId) {
        Intent intent = new Intent(context, CardDetailActivity.class);
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        cardId = getIntent().getStringExtra("cardId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_card_detail);
        ButterKnife.bind(this);
        // getIntentParams must run before initView, because the three requests in initView send
        // cardId. Binding must come first, because initView touches the bound views.
        getIntentParams();
        initView();
    }

    private void initView() {
        setTitleText("会员卡");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));

        // A LinearLayoutManager can serve only one RecyclerView, so each of the three lists builds
        // its own manager, decoration and adapter.
        LinearLayoutManager shopRangeLayoutManager = new LinearLayoutManager(this);
        rvShopRange.setLayoutManager(shopRangeLayoutManager);
        rvShopRange.setNestedScrollingEnabled(false);
        rvShopRange.addItemDecoration(new ListItemDecoration());
        shopRangeAdapter = new ShopRangeAdapter(rvShopRange);
        rvShopRange.setAdapter(shopRangeAdapter);

        LinearLayoutManager timesLayoutManager = new LinearLayoutManager(this);
        rvTimes.setLayoutManager(timesLayoutManager);
        rvTimes.setNestedScrollingEnabled(false);
        rvTimes.addItemDecoration(new ListItemDecoration());
        cardTimesAdapter = new CardTimesAdapter(rvTimes);
        rvTimes.setAdapter(cardTimesAdapter);

        LinearLayoutManager consumeLayoutManager = new LinearLayoutManager(this);
        rvConsume.setLayoutManager(consumeLayoutManager);
        rvConsume.setNestedScrollingEnabled(false);
        rvConsume.addItemDecoration(new ListItemDecoration());
        cardConsumeAdapter = new CardConsumeAdapter(rvConsume);
        rvConsume.setAdapter(cardConsumeAdapter);

        // The three requests run side by side and are not chained, so a failure in one does not
        // stop the others.
        getCardDetailInfo();
        getCardTimes();
        getCardConsume();
    }

    private void getCardDetailInfo() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getCardDetailInfo(cardId), new ProgressSubscriber<CardDetail>(this, false) {
            @Override
            protected void _onNext(CardDetail data) {
                // The avatar URL is a fixed server prefix followed by the picture path from the
                // response.
                cardDetail = data;
                String path = "http://www.shop-server.example/EJMProject/" + data.getcPicPath();
                ImageLoadProxy.displayHeadIcon(path, ivAvatar);
                tvName.setText(data.getcShopName());
                tvMoney.setText("￥" + data.getcBalanceAmount());
                // Service and product discounts are each formatted by NumberUtil.discount and
                // joined by a slash, giving text like "A/B".
                tvDiscount.setText(NumberUtil.discount(data.getcServiceDiscount()) + "/" + NumberUtil.discount(data.getcProductDiscount()));
                tvRemark.setText(data.getcRemark());
                // The shop-range list comes from this same response, so it stays empty when this
                // request fails.
                shopRangeAdapter.setData(cardDetail.getC05UserCardApplyShopBean());
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    private void getCardTimes() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getTimesCardDetail(cardId, 1, 3), new ProgressSubscriber<PageBean<CardTimes>>(this, false) {
            @Override
            protected void _onNext(PageBean<CardTimes> data) {
                cardTimesAdapter.setData(data.getDataList());
                // The more link appears only when the total count exceeds 3. For example, a total
                // of 5 shows it and a total of 3 leaves the link as the layout set it. Nothing
                // here hides it again.
                if (data.getTotalCount() > 3){
                    tvTimesMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    private void getCardConsume() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getMembershipDealList(cardId, 1, 3), new ProgressSubscriber<PageBean<CardConsume>>(this, false) {
            @Override
            protected void _onNext(PageBean<CardConsume> data) {
                cardConsumeAdapter.setData(data.getDataList());
                // Uses the same rule as the times list: a total above 3 reveals the consumption
                // more link.
                if (data.getTotalCount() > 3){
                    tvConsumeMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    @OnClick(R.id.tv_times_more)
    public void showTimesMore(){
        // Both more handlers forward the same cardId this screen was opened with.
        CardTimesActivity.actionStart(this, cardId);
    }

    @OnClick(R.id.tv_consume_more)
    public void showConsumeMore(){
        CardConsumeActivity.actionStart(this, cardId);
    }
}
