/*
 * Binds ShopRegister2Activity's fields to views in its layout and routes clicks on seven views to
 * the activity's handler methods, using ButterKnife's Unbinder contract. The constructor looks up
 * each view by resource id under one root view and stores the typed result in the activity. It
 * also keeps the clicked views in its own fields. unbind reverses both steps, so it may run only
 * once and only after construction. The views cover spinners, text inputs, radio groups, a date
 * area, two account entries, a location icon and a submit button.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;

public class ShopRegister2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private ShopRegister2Activity target;

  /**
   * Views that received click listeners, kept only so unbind can detach them. The location icon
   * and submit button have no matching field in the activity.
   */
  private View idPhotoView;
  private View licensePhotoView;
  private View dateView;
  private View wechatAccountView;
  private View alipayAccountView;
  private View locationView;
  private View submitView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs, or the required lookups fail.
   */
  @UiThread
  public ShopRegister2Activity_ViewBinding(ShopRegister2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is absent under source
   * or the view is not of the given class. The quoted string names the field or method in that
   * error message.
   */
  @UiThread
  public ShopRegister2Activity_ViewBinding(final ShopRegister2Activity target, View source) {
    this.target = target;

    target.spProvince = Utils.findRequiredViewAsType(source, R.id.sp_province, "field 'spProvince'", Spinner.class);
    target.spCity = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'spCity'", Spinner.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View. It is then
    // cast for the field and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_id_photo, "field 'tvIdPhoto' and method 'clickIdPhoto'");
    target.tvIdPhoto = Utils.castView(view, R.id.tv_id_photo, "field 'tvIdPhoto'", TextView.class);
    idPhotoView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable has run on the
    // main thread. A fast double tap therefore calls clickIdPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIdPhoto();
      }
    });
    target.etOperatorName = Utils.findRequiredViewAsType(source, R.id.et_operator_name, "field 'etOperatorName'", EditText.class);
    target.etOperatorId = Utils.findRequiredViewAsType(source, R.id.et_operator_id, "field 'etOperatorId'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rgLicense = Utils.findRequiredViewAsType(source, R.id.rg_license, "field 'rgLicense'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rl_license_photo, "field 'rlLicensePhoto' and method 'clickLicensePhoto'");
    target.rlLicensePhoto = Utils.castView(view, R.id.rl_license_photo, "field 'rlLicensePhoto'", RelativeLayout.class);
    licensePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLicensePhoto();
      }
    });
    target.etRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.et_registration_number, "field 'etRegistrationNumber'", EditText.class);
    target.etLicenseName = Utils.findRequiredViewAsType(source, R.id.et_license_name, "field 'etLicenseName'", EditText.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'selectDate'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    target.etWechatRealName = Utils.findRequiredViewAsType(source, R.id.et_wechat_real_name, "field 'etWechatRealName'", EditText.class);
    target.etAlipayRealName = Utils.findRequiredViewAsType(source, R.id.et_alipay_real_name, "field 'etAlipayRealName'", EditText.class);
    target.llLicense = Utils.findRequiredViewAsType(source, R.id.ll_license, "field 'llLicense'", LinearLayout.class);
    // vLicense is stored as a plain View, so no class check is applied to it.
    target.vLicense = Utils.findRequiredView(source, R.id.v_licence, "field 'vLicense'");
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvLicensePhoto = Utils.findRequiredViewAsType(source, R.id.tv_license_photo, "field 'tvLicensePhoto'", TextView.class);
    target.etRecommendCode = Utils.findRequiredViewAsType(source, R.id.et_recommend_code, "field 'etRecommendCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_account, "field 'tvWechatAccount' and method 'wechat'");
    target.tvWechatAccount = Utils.castView(view, R.id.tv_wechat_account, "field 'tvWechatAccount'", TextView.class);
    wechatAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay_account, "field 'tvAlipayAccount' and method 'alipay'");
    target.tvAlipayAccount = Utils.castView(view, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    alipayAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipay();
      }
    });
    // Bound for its click only; the activity gets no field for this view. The same holds for
    // btn_submit below.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'pickLocation'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the statements below still reach
    // the activity.
    ShopRegister2Activity target = this.target;
    // A second unbind fails here, before any of the already-nulled view fields is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views.
    target.spProvince = null;
    target.spCity = null;
    target.etShopName = null;
    target.etAddress = null;
    target.tvIdPhoto = null;
    target.etOperatorName = null;
    target.etOperatorId = null;
    target.etPhone = null;
    target.rgLicense = null;
    target.rlLicensePhoto = null;
    target.etRegistrationNumber = null;
    target.etLicenseName = null;
    target.rgDate = null;
    target.llDate = null;
    target.etWechatRealName = null;
    target.etAlipayRealName = null;
    target.llLicense = null;
    target.vLicense = null;
    target.tvEndDate = null;
    target.tvLicensePhoto = null;
    target.etRecommendCode = null;
    target.tvWechatAccount = null;
    target.tvAlipayAccount = null;

    // Removing each listener cuts the link from the view back to the activity, which the anonymous
    // listener holds.
    idPhotoView.setOnClickListener(null);
    idPhotoView = null;
    licensePhotoView.setOnClickListener(null);
    licensePhotoView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    wechatAccountView.setOnClickListener(null);
    wechatAccountView = null;
    alipayAccountView.setOnClickListener(null);
    alipayAccountView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
