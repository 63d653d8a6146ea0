/*
 * Fills the fragment's view fields from a source view and routes taps on five views to the
 * fragment's onViewClick. The constructor looks up each id under source and casts the result to
 * its field's type. The tappable views are also kept in this object's own fields, so unbind can
 * remove their listeners even after the fragment's fields are cleared. iv_left and iv_right get a
 * listener but no fragment field. unbind first clears the fragment's fields and then detaches the
 * listeners.
 */
package com.fentavo.huanglimodule.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.dressmodule.R;

/**
 * Binds the fragment's view fields and sends clicks on five views to onViewClick. unbind undoes
 * both, and an instance can be unbound only once.
 */
public class HuangLiFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on the first unbind, and that null is how a second call is detected.
   */
  private HuangLiFragment target;

  /**
   * Kept here only so unbind can remove the listener, because unbind has already set the matching
   * fragment field to null by the time it does so.
   */
  private View tvTimeView;

  private View tvTitleView;

  private View ivTodayView;

  private View ivLeftView;

  private View ivRightView;

  public HuangLiFragment_ViewBinding(final HuangLiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when source has no view with this id, and the
    // quoted description goes into that message so it names the field and method involved.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClick'");
    // castView throws if the found view is not a TextView, so changing the layout's widget type
    // breaks binding at construction rather than at first use.
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // DebouncingOnClickListener ignores further clicks, on any debounced view, until the main
    // thread has handled the current one. A fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_today is cast to ImageView, not TextView, matching the fragment field's type.
    view = Utils.findRequiredView(source, R.id.iv_today, "field 'iv_today' and method 'onViewClick'");
    target.iv_today = Utils.castView(view, R.id.iv_today, "field 'iv_today'", ImageView.class);
    ivTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views get no listener, so findRequiredViewAsType does the lookup and the cast in one
    // call and no reference is kept for unbind.
    target.tv_nongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'tv_nongli'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_dayOfWeek = Utils.findRequiredViewAsType(source, R.id.tv_dayOfWeek, "field 'tv_dayOfWeek'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_yi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tv_yi'", TextView.class);
    target.tv_ji = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tv_ji'", TextView.class);
    target.tv_chongSha = Utils.findRequiredViewAsType(source, R.id.tv_chongSha, "field 'tv_chongSha'", TextView.class);
    target.tv_wuXing = Utils.findRequiredViewAsType(source, R.id.tv_wuXing, "field 'tv_wuXing'", TextView.class);
    target.tv_pZBJ = Utils.findRequiredViewAsType(source, R.id.tv_pZBJ, "field 'tv_pZBJ'", TextView.class);
    target.tv_jSYQ = Utils.findRequiredViewAsType(source, R.id.tv_jSYQ, "field 'tv_jSYQ'", TextView.class);
    target.tv_zhiShen = Utils.findRequiredViewAsType(source, R.id.tv_zhiShen, "field 'tv_zhiShen'", TextView.class);
    target.tv_taiShen = Utils.findRequiredViewAsType(source, R.id.tv_taiShen, "field 'tv_taiShen'", TextView.class);
    target.tv_xSYJ = Utils.findRequiredViewAsType(source, R.id.tv_xSYJ, "field 'tv_xSYJ'", TextView.class);
    target.tv_ziShi = Utils.findRequiredViewAsType(source, R.id.tv_ziShi, "field 'tv_ziShi'", TextView.class);
    target.tv_chouShi = Utils.findRequiredViewAsType(source, R.id.tv_chouShi, "field 'tv_chouShi'", TextView.class);
    target.tv_yinShi = Utils.findRequiredViewAsType(source, R.id.tv_yinShi, "field 'tv_yinShi'", TextView.class);
    target.tv_maoShi = Utils.findRequiredViewAsType(source, R.id.tv_maoShi, "field 'tv_maoShi'", TextView.class);
    target.tv_chenShi = Utils.findRequiredViewAsType(source, R.id.tv_chenShi, "field 'tv_chenShi'", TextView.class);
    target.tv_siShi = Utils.findRequiredViewAsType(source, R.id.tv_siShi, "field 'tv_siShi'", TextView.class);
    target.tv_wuShi = Utils.findRequiredViewAsType(source, R.id.tv_wuShi, "field 'tv_wuShi'", TextView.class);
    target.tv_weiShi = Utils.findRequiredViewAsType(source, R.id.tv_weiShi, "field 'tv_weiShi'", TextView.class);
    target.tv_shenShi = Utils.findRequiredViewAsType(source, R.id.tv_shenShi, "field 'tv_shenShi'", TextView.class);
    target.tv_youShi = Utils.findRequiredViewAsType(source, R.id.tv_youShi, "field 'tv_youShi'", TextView.class);
    target.tv_xuShi = Utils.findRequiredViewAsType(source, R.id.tv_xuShi, "field 'tv_xuShi'", TextView.class);
    target.tv_haiShi = Utils.findRequiredViewAsType(source, R.id.tv_haiShi, "field 'tv_haiShi'", TextView.class);
    // iv_left has no fragment field, so the description names only the method, and ivLeftView is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_right is bound the same way as iv_left: a listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuangLiFragment target = this.target;
    // A second unbind on the same instance throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means that a failure in the steps below still leaves the binding
    // marked as cleared.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree, so it no
    // longer holds those views.
    target.tvTime = null;
    target.tv_title = null;
    target.iv_today = null;
    target.tv_nongli = null;
    target.tv_week = null;
    target.tv_dayOfWeek = null;
    target.tv_year = null;
    target.tv_month = null;
    target.tv_day = null;
    target.tv_hour = null;
    target.tv_yi = null;
    target.tv_ji = null;
    target.tv_chongSha = null;
    target.tv_wuXing = null;
    target.tv_pZBJ = null;
    target.tv_jSYQ = null;
    target.tv_zhiShen = null;
    target.tv_taiShen = null;
    target.tv_xSYJ = null;
    target.tv_ziShi = null;
    target.tv_chouShi = null;
    target.tv_yinShi = null;
    target.tv_maoShi = null;
    target.tv_chenShi = null;
    target.tv_siShi = null;
    target.tv_wuShi = null;
    target.tv_weiShi = null;
    target.tv_shenShi = null;
    target.tv_youShi = null;
    target.tv_xuShi = null;
    target.tv_haiShi = null;

    // Each listener is an anonymous class that captures target, so removing it stops a view from
    // keeping the fragment reachable or calling into it after unbind.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivTodayView.setOnClickListener(null);
    ivTodayView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
