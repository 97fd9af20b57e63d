/*
 * Shows a barber's name and personal introduction. actionStart passes the barber id in the
 * barberId extra, and onCreate reads it before initView runs. initView sets up the white title bar
 * with dark text, then requests the barber's details, whose name and introduction fill the two
 * text views.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.barber.BarberDetail;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

public class IntroductionActivity extends BaseActivity{
  @BindView(R.id.tv_barber_name)
  TextView tvBarberName;

  @BindView(R.id.tv_introduction)
  TextView tvIntroduction;

  private String barberId;

  /**
   * Starting this screen through here keeps the extra key in step with the one read in
   * getIntentParams.
   */
  public static void actionStart(Context context, String barberId){
    Intent intent = new Intent(context, IntroductionActivity.class);
    intent.putExtra("barberId", barberId);
    context.startActivity(intent);
  }

  private void getIntentParams(){
    barberId = getIntent().getStringExtra("barberId");
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContent(R.layout.activity_introduction);
    ButterKnife.bind(this);
    // Must come before initView, because getBarberDetail sends barberId, which stays null until
    // this runs.
    getIntentParams();
    initView();
  }

  private void initView(){
    setTitleText("查看简介");
    setTextColor(getResources().getColor(R.color.font_dark));
    setTitleBackgroundColor(getResources().getColor(R.color.white));
    setToolbar(getResources().getColor(R.color.white));
    setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
    setToolbarTextBlack();

    getBarberDetail();
  }

  private void getBarberDetail(){
    HttpUtil.getInstance()
            .toSubscribe(Api.getShopService()
                    .getBarberInfo(barberId), new ProgressSubscriber<BarberDetail>(this, false) {
              @Override
              protected void _onNext(BarberDetail data) {
                 // A null body leaves both text views as the layout set them; a failed request
                 // only shows a toast.
                 if (data != null){
                   tvBarberName.setText(data.getcName());
                   tvIntroduction.setText(data.getcPersonanIntroduction());
                 }
              }

              @Override
              protected void _onError(Integer code, String message) {
                showToast(message);
              }
            }, lifecycleSubject);
  }
}
