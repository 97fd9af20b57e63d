/*
 * Shows the about screen with a white toolbar and back icon, and opens WebViewActivity with a
 * different page type from each of its two rows.
 */
package com.alledex.ejmproject.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_about);
        // Must run after setContent so the rl_user and rl_shop rows exist; it wires their clicks
        // to user() and shop().
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText("关于VIPLIFE");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
    }

    @OnClick(R.id.rl_user)
    public void user() {
        WebViewActivity.actionStart(this, WebViewActivity.TYPE_USER_RULE);
    }

    @OnClick(R.id.rl_shop)
    public void shop() {
        WebViewActivity.actionStart(this, WebViewActivity.TYPE_SHOP_RULE);
    }
}
