/*
 * Binds BarberDetailsActivity's view fields to views found under a root view and attaches click
 * handlers that forward to the activity's methods. The constructor fills the fields first, with
 * some views also getting a listener. It then attaches listeners to views that have no field, and
 * unbind undoes all of this. Each clickable view is also kept in a private field so that unbind
 * can detach its listener later. The binding can be cleared only once, and a second unbind throws.
 */
package com.alledex.ejmproject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.MyGridView;
import com.alledex.ejmproject.utils.MyListView;
import com.alledex.ejmproject.utils.RoundImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class BarberDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private BarberDetailsActivity target;

  /**
   * Each clickable view is kept in one of these fields only so that unbind can remove its
   * listener. The names are used as they stand.
   */
  private View view7f0802a3;

  private View view7f080257;

  private View view7f080272;

  private View view7f080269;

  private View view7f0802b6;

  private View view7f0802f3;

  private View view7f080279;

  private View view7f08020a;

  private View view7f080220;

  private View view7f0800f7;

  private View view7f0802a4;

  @UiThread
  public BarberDetailsActivity_ViewBinding(BarberDetailsActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarberDetailsActivity_ViewBinding(final BarberDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up and casts it. It throws if the id is absent from
    // the layout or the view is not of the given class, so the layout and field types must agree.
    target.ivHeadBarber = Utils.findRequiredViewAsType(source, R.id.iv_head_barber, "field 'ivHeadBarber'", RoundImageView.class);
    target.tvBarberName = Utils.findRequiredViewAsType(source, R.id.tv_barber_name, "field 'tvBarberName'", TextView.class);
    // A view that both fills a field and gets a click handler is looked up once and then cast. The
    // description string names both the field and the method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivHeart' and method 'collect'");
    target.ivHeart = Utils.castView(view, R.id.iv_collection, "field 'ivHeart'", ImageView.class);
    view7f0802a3 = view;
    // Uses ButterKnife's debouncing listener, which ignores repeat clicks that arrive in quick
    // succession. The listener captures the final target, so it keeps the activity reachable until
    // it is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYear'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSkillPoint = Utils.findRequiredViewAsType(source, R.id.tv_skill_point, "field 'tvSkillPoint'", TextView.class);
    target.tvServicePoint = Utils.findRequiredViewAsType(source, R.id.tv_service_point, "field 'tvServicePoint'", TextView.class);
    target.rbBarber = Utils.findRequiredViewAsType(source, R.id.rb_rate_barber, "field 'rbBarber'", MaterialRatingBar.class);
    target.myGridview = Utils.findRequiredViewAsType(source, R.id.my_gridview, "field 'myGridview'", MyGridView.class);
    target.myListview = Utils.findRequiredViewAsType(source, R.id.my_listview, "field 'myListview'", MyListView.class);
    target.lvService = Utils.findRequiredViewAsType(source, R.id.lv_service, "field 'lvService'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_barber, "field 'ivBackBarber' and method 'onViewClicked'");
    target.ivBackBarber = Utils.castView(view, R.id.iv_back_barber, "field 'ivBackBarber'", ImageView.class);
    view7f080257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity can tell its click sources apart by id.
        // Back, introduction, all-rate, appointment and the title-right view all share this
        // handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_introduction, "field 'llIntroduction' and method 'onViewClicked'");
    target.llIntroduction = Utils.castView(view, R.id.ll_introduction, "field 'llIntroduction'", LinearLayout.class);
    view7f080272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_allrate, "field 'llAllrate' and method 'onViewClicked'");
    target.llAllrate = Utils.castView(view, R.id.ll_allrate, "field 'llAllrate'", LinearLayout.class);
    view7f080269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appointment, "field 'llAppointment' and method 'onViewClicked'");
    target.llAppointment = Utils.castView(view, R.id.ll_appointment, "field 'llAppointment'", LinearLayout.class);
    view7f0802b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only for clicks. No field is set on the activity, so only this
    // binding keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.ll_all_service_list, "method 'toPriceList'");
    view7f0802f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPriceList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map, "method 'toMap'");
    view7f080279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'callPhone'");
    view7f08020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bell, "method 'chat'");
    view7f080220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // tv_title_right_barber also routes to onViewClicked, but, unlike the four views above, it is
    // not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_title_right_barber, "method 'onViewClicked'");
    view7f0802a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BarberDetailsActivity target = this.target;
    // A second call lands here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the marker before releasing anything, so that even a partial unbind counts as done.
    this.target = null;

    // Drops the activity's references to its views.
    target.ivHeadBarber = null;
    target.tvBarberName = null;
    target.ivHeart = null;
    target.tvYear = null;
    target.tvOrderNum = null;
    target.tvIntroduction = null;
    target.tvAddress = null;
    target.tvSkillPoint = null;
    target.tvServicePoint = null;
    target.rbBarber = null;
    target.myGridview = null;
    target.myListview = null;
    target.lvService = null;
    target.ivBackBarber = null;
    target.llIntroduction = null;
    target.llAllrate = null;
    target.llAppointment = null;

    // Each listener holds the activity, so detaching it removes the view-to-activity reference
    // before the stored view is released.
    view7f0802a3.setOnClickListener(null);
    view7f0802a3 = null;
    view7f080257.setOnClickListener(null);
    view7f080257 = null;
    view7f080272.setOnClickListener(null);
    view7f080272 = null;
    view7f080269.setOnClickListener(null);
    view7f080269 = null;
    view7f0802b6.setOnClickListener(null);
    view7f0802b6 = null;
    view7f0802f3.setOnClickListener(null);
    view7f0802f3 = null;
    view7f080279.setOnClickListener(null);
    view7f080279 = null;
    view7f08020a.setOnClickListener(null);
    view7f08020a = null;
    view7f080220.setOnClickListener(null);
    view7f080220 = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
    view7f0802a4.setOnClickListener(null);
    view7f0802a4 = null;
  }
}
