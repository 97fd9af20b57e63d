/*
 * Shows the user's recommendation code and two award totals, and lets the user share the code or
 * open a detail screen or a rule page. onCreate binds the views and calls initView, which sets up
 * the title bar and starts three independent requests: one for the code and two award queries,
 * typed "1" and "2". The award results land in shopAward and fridendAward. tvMoney gets their sum
 * only from whichever award response arrives second, because both handlers wait until both strings
 * are non-empty. The title bar's right button opens a share dialog that reads recommendCode at
 * click time.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.setting.RecommendCountAndAward;
import com.alledex.ejmproject.bean.setting.RecommendLink;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.SPUtil;
import com.alledex.ejmproject.utils.ShareUtil;
import com.alledex.ejmproject.utils.StringUtils;

import java.math.BigDecimal;

public class RecommendActivity extends BaseActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_recommend_detail)
    LinearLayout llRecommendDetail;
    @BindView(R.id.ll_recommend_rule)
    LinearLayout llRecommendRule;
    @BindView(R.id.tv_cCode)
    TextView tvCode;
    @BindView(R.id.tv_tvRecord)
    TextView tvTvRecord;
    @BindView(R.id.tvFriendRecord)
    TextView tvFriendRecord;
    @BindView(R.id.tv_Shopnum)
    TextView tvShopnum;
    @BindView(R.id.tv_Friendnum)
    TextView tvFriendnum;
    private Context mContext;
    /**
     * Total award string from the type "2" query. It stays null until that response arrives and is
     * read by both award handlers and by mHandler.
     */
    private String fridendAward;
    /**
     * Total award string from the type "1" query. It stays null until that response arrives.
     */
    private String shopAward;
    /**
     * Set only by a successful getRecommendLink response with a non-empty code. Until then the
     * share callback passes null to ShareUtil.recommend.
     */
    private String recommendCode;
    /**
     * On message 0, which waitting queues 500 ms later, parses both award strings as doubles and
     * shows their double sum. For example, "10.5" and "2" give "12.5". Unlike the response
     * handlers, it does not check that both strings are present first.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    double totalrecord = Double.parseDouble(shopAward) + Double.parseDouble(fridendAward);
                    tvMoney.setText(String.valueOf(totalrecord));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_recommend);
        ButterKnife.bind(this);
        // Kept as the context handed to each ProgressSubscriber.
        mContext = this;
        initView();

    }

    private void initView() {
        setTitleText("推荐有奖");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        setIvTitleRight("去推荐");
        TextView tvRight = getTvTitleRight();
        tvRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog reports the user's choice as a string, which Integer.valueOf turns
                // into the share target. A non-numeric result would throw NumberFormatException.
                DialogFactory.shareDialog(RecommendActivity.this, new CommonCallBack() {
                    @Override
                    public void setResult(String resultcode) {
                        ShareUtil.recommend(RecommendActivity.this, recommendCode, SPUtil.getNickname(), Integer.valueOf(resultcode));
                    }
                }).show();
            }
        });
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.font_dark));
        showTvTitleRight();

        // The requests run concurrently with no fixed completion order, which is why both award
        // handlers check for the other's value before summing.
        getRecommendLink();
        getRecommendCountAndAward();
    }


    private void getRecommendLink() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getRecommendCode(), new ProgressSubscriber<RecommendLink>(mContext, false) {

            @Override
            protected void _onNext(RecommendLink data) {
                // A null or empty code only raises a toast, so recommendCode keeps its previous
                // value.
                if (data != null && !TextUtils.isEmpty(data.getCode())) {
                    recommendCode = data.getCode();
                    tvCode.setText(recommendCode);
                    // Made selectable so the user can long-press and copy the code.
                    tvCode.setTextIsSelectable(true);
                } else {
                    showToast("无推荐码信息");
                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    private void getRecommendCountAndAward() {
        // Type "1" query. Its total goes to shopAward and shows with a "¥" prefix, and its count
        // shows with a "家" suffix.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getRecommendCountAndAward("1"), new ProgressSubscriber<RecommendCountAndAward>(mContext, false) {

            @Override
            protected void _onNext(RecommendCountAndAward data) {
                shopAward = data.getcTotalAward();
                String cTotalCount = data.getcTotalCount();
                tvTvRecord.setText("¥" + shopAward);
                tvShopnum.setText(cTotalCount + "家");

                // Sums with BigDecimal so the decimal text is kept exactly. For example, "12.50" +
                // "3" gives "15.50", because the result keeps the larger scale.
                if (StringUtils.isNotEmpty(shopAward) && StringUtils.isNotEmpty(fridendAward)) {
                    BigDecimal contactOneWeekAveC = new BigDecimal(shopAward);
                    BigDecimal cActivityTotalD = new BigDecimal(fridendAward);
                    String money = contactOneWeekAveC.add(cActivityTotalD).toString();
                    tvMoney.setText(money);

                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);

        // Type "2" query, the mirror of the one above. It fills fridendAward and shows its count
        // with a "位" suffix.
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getRecommendCountAndAward("2"), new ProgressSubscriber<RecommendCountAndAward>(mContext, false) {

            @Override
            protected void _onNext(RecommendCountAndAward data) {
                fridendAward = data.getcTotalAward();
                String cTotalCount = data.getcTotalCount();
                tvFriendRecord.setText("¥" + fridendAward);
                tvFriendnum.setText(cTotalCount + "位");
                // The same sum as in the type "1" handler, so whichever response lands last writes
                // tvMoney.
                if (StringUtils.isNotEmpty(shopAward) && StringUtils.isNotEmpty(fridendAward)) {
                    BigDecimal contactOneWeekAveC = new BigDecimal(shopAward);
                    BigDecimal cActivityTotalD = new BigDecimal(fridendAward);
                    String money = contactOneWeekAveC.add(cActivityTotalD).toString();
                    tvMoney.setText(money);

                }
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    /**
     * Defers the double-based sum in mHandler by 500 ms, using message code 0, the only case the
     * handler acts on.
     */
    private void waitting() {
        Message msg = mHandler.obtainMessage(0);
        mHandler.sendMessageDelayed(msg, 500);
    }

    /**
     * Both layouts share this handler, which dispatches on the clicked view's id to the reward
     * detail screen or the rule web page.
     */
    @OnClick({R.id.ll_recommend_detail, R.id.ll_recommend_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_recommend_detail:
                startActivity(RewardDetailActivity.class);
                break;
            case R.id.ll_recommend_rule:
                WebViewActivity.actionStart(this, WebViewActivity.TYPE_ACTIVITY_RULE);
                break;
        }
    }
}
