// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.alledex.ejmproject.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Links FragmentIndex's title bar, search bar, banner, ad list, scroll container, role and money
 * texts and refresh layout to its inflated views, and wires three of them to the fragment's
 * onViewClicked. unbind undoes both and may run only once.
 */
public class FragmentIndex_ViewBinding implements Unbinder {
  private FragmentIndex target;

  /**
   * Clickable views are kept in these fields so unbind can detach their listeners after the
   * fragment's own fields are cleared.
   */
  private View view2131756321;

  private View view2131756323;

  private View view2131756325;

  @UiThread
  public FragmentIndex_ViewBinding(final FragmentIndex target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView followed by castView gives both the typed field and a plain View for the
    // listener; either call throws if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view2131756321 = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables
    // clicking after one, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The title-right icon, search bar and money area all go to this one method, so it must
        // tell them apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131756323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RecyclerView.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    view2131756325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentIndex target = this.target;
    // Throws on a second call because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLeftTitle = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.llSearch = null;
    target.convenientBanner = null;
    target.rlAd = null;
    target.nsvContent = null;
    target.tvRole = null;
    target.tvMoney = null;
    target.tvMoneyTitle = null;
    target.llMoney = null;
    target.rlRefresh = null;

    // Listeners are removed through the saved views, since the fragment's fields were already
    // nulled above.
    view2131756321.setOnClickListener(null);
    view2131756321 = null;
    view2131756323.setOnClickListener(null);
    view2131756323 = null;
    view2131756325.setOnClickListener(null);
    view2131756325 = null;
  }
}
