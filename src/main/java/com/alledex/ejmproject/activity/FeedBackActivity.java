/*
 * Lets the user type a complaint and send it. Tapping commit reads the text, and if it is empty it
 * shows a toast instead of sending. Otherwise it wraps the text in an AdviceRequest for the
 * settings service. On success the screen shows 提交成功 and closes, and on failure it shows the
 * returned message.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.advice.AdviceRequest;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.et_feed)
    EditText etFeed;
    @BindView(R.id.bt_commit)
    Button btCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Title 投诉 in dark text over a white title bar and toolbar, with the back icon drawable.
        setTitleText("投诉");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
    }


    @OnClick(R.id.bt_commit)
    public void onViewClicked() {
        String feedContext = etFeed.getText().toString();
        // TextUtils.isEmpty only tests for null or zero length, so text made only of spaces is
        // still sent.
        if(TextUtils.isEmpty(feedContext)){
            showToast("投诉内容不能为空");
        }else{
            addAdvice(feedContext);
        }


    }

    private void addAdvice(String feedContext) {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().addAdvice(new AdviceRequest(feedContext)),
                new ProgressSubscriber<String>(this,false) {
            @Override
            protected void _onNext(String settingData) {
                showToast("提交成功");
                // The qualified this points at the activity, not the anonymous subscriber, so the
                // screen closes only after a successful submit.
                FeedBackActivity.this.finish();
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        },lifecycleSubject);
    }
}
