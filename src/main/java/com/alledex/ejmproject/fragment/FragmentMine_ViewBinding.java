// Generated code from Butter Knife. Do not modify!
package com.alledex.ejmproject.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.MyListView;
import com.alledex.ejmproject.utils.RoundImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Links FragmentMine's title bar, avatar, nickname, counters, menu rows and order list to its
 * inflated views, and wires eight clickable views to four fragment methods.
 */
public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what makes a second unbind throw.
   */
  private FragmentMine target;

  /**
   * Each clickable view is held here until unbind, which needs it to remove the listener after the
   * fragment's field is already null.
   */
  private View view2131756321;

  private View view2131756332;

  private View view2131756333;

  private View view2131756334;

  private View view2131756050;

  private View view2131756337;

  private View view2131756338;

  private View view2131756319;

  @UiThread
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_title_right must exist in the layout and be an ImageView, or binding throws before any
    // later view is looked up.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view2131756321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The avatar calls login(), which takes no view, unlike onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'login'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    view2131756332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // The record text calls toOrder(), and no other view in this binding does.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'toOrder'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view2131756333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrder();
      }
    });
    // The shop-count text is the only view wired to toCardPackage().
    view = Utils.findRequiredView(source, R.id.tv_shopnum, "field 'tvShopnum' and method 'toCardPackage'");
    target.tvShopnum = Utils.castView(view, R.id.tv_shopnum, "field 'tvShopnum'", TextView.class);
    view2131756334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCardPackage();
      }
    });
    // The friend counters and the total are display-only; no listener is set on them.
    target.tvFriendRecord = Utils.findRequiredViewAsType(source, R.id.tv_friend_record, "field 'tvFriendRecord'", TextView.class);
    target.tvFriendnum = Utils.findRequiredViewAsType(source, R.id.tv_friendnum, "field 'tvFriendnum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // Wallet, collection, detail, left title and title-right icon all share onViewClicked, so that
    // method tells these five apart only by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onViewClicked'");
    target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    view2131756050 = view;
    // Debouncing drops clicks that arrive before the main thread re-enables clicking after one, so
    // a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'rlCollection' and method 'onViewClicked'");
    target.rlCollection = Utils.castView(view, R.id.rl_collection, "field 'rlCollection'", RelativeLayout.class);
    view2131756337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onViewClicked'");
    target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    view2131756338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field and the click both go through this lookup, so a missing tv_left_title fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle' and method 'onViewClicked'");
    target.tvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    view2131756319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mylist_order must be a MyListView in the layout; findRequiredViewAsType throws otherwise.
    target.mylistOrder = Utils.findRequiredViewAsType(source, R.id.mylist_order, "field 'mylistOrder'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the binding's field can be nulled before the
    // fragment's views are cleared.
    FragmentMine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound field of the fragment is null, so the fragment must not touch them
    // after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.rlTitle = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvRecord = null;
    target.tvShopnum = null;
    target.tvFriendRecord = null;
    target.tvFriendnum = null;
    target.tvTotal = null;
    target.rlWallet = null;
    target.rlCollection = null;
    target.rlDetail = null;
    target.tvLeftTitle = null;
    target.mylistOrder = null;

    // The saved views, not the fragment fields nulled above, are used here, so every listener is
    // still detached.
    view2131756321.setOnClickListener(null);
    view2131756321 = null;
    view2131756332.setOnClickListener(null);
    view2131756332 = null;
    view2131756333.setOnClickListener(null);
    view2131756333 = null;
    view2131756334.setOnClickListener(null);
    view2131756334 = null;
    view2131756050.setOnClickListener(null);
    view2131756050 = null;
    view2131756337.setOnClickListener(null);
    view2131756337 = null;
    view2131756338.setOnClickListener(null);
    view2131756338 = null;
    view2131756319.setOnClickListener(null);
    view2131756319 = null;
  }
}
