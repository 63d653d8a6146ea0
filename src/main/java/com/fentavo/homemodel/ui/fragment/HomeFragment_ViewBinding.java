/*
 * Connects a HomeFragment to its inflated layout: the constructor looks up each view by id under
 * source, stores it in a fragment field, and gives four of them click listeners that forward to
 * the fragment's onViewClick. unbind reverses this, nulling the fragment's view fields and
 * detaching those listeners. Construct once per layout, then call unbind at most once, because a
 * second call throws.
 */
package com.fentavo.homemodel.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.homemodel.R;
import com.necer.calendar.Miui10Calendar;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. Setting it to null in unbind is what marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * These four fields hold the clickable views only so that unbind can later remove their
   * listeners.
   */
  private View titleClickView;
  private View todayClickView;
  private View timeClickView;
  private View weatherClickView;

  /**
   * Each required lookup fails with its description string as the message if the id is not found
   * under source, so a layout missing any of these ids stops binding partway through.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The local view is reused for every clickable view. Each one is stored in its own field
    // before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    titleClickView = view;
    // All four clickable views call the same onViewClick, which has to tell them apart by the
    // clicked view. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_today, "field 'iv_today' and method 'onViewClick'");
    target.iv_today = Utils.castView(view, R.id.iv_today, "field 'iv_today'", ImageView.class);
    todayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Views without a click handler are found and cast in a single call, and no extra reference to
    // them is kept.
    target.tv_nongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'tv_nongli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_dayOfWeek = Utils.findRequiredViewAsType(source, R.id.tv_dayOfWeek, "field 'tv_dayOfWeek'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_yi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tv_yi'", TextView.class);
    target.tv_ji = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tv_ji'", TextView.class);
    target.monthCalendar = Utils.findRequiredViewAsType(source, R.id.monthCalendar, "field 'monthCalendar'", Miui10Calendar.class);
    target.iv_homeWeather = Utils.findRequiredViewAsType(source, R.id.iv_homeWeather, "field 'iv_homeWeather'", ImageView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_temperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
    target.tv_cityHint = Utils.findRequiredViewAsType(source, R.id.tv_cityHint, "field 'tv_cityHint'", TextView.class);
    // The weather container is bound only for its click and gets no field on the fragment. That is
    // why weatherClickView is the only handle unbind has to it.
    view = Utils.findRequiredView(source, R.id.rl_homeWeather, "method 'onViewClick'");
    weatherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_today = null;
    target.tv_nongli = null;
    target.tvTime = null;
    target.tv_week = null;
    target.tv_dayOfWeek = null;
    target.tv_year = null;
    target.tv_month = null;
    target.tv_day = null;
    target.tv_hour = null;
    target.tv_yi = null;
    target.tv_ji = null;
    target.monthCalendar = null;
    target.iv_homeWeather = null;
    target.tv_city = null;
    target.tv_temperature = null;
    target.tv_cityHint = null;

    // Each anonymous listener captures the final target, so a view would keep the fragment
    // reachable until its listener is removed.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    todayClickView.setOnClickListener(null);
    todayClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    weatherClickView.setOnClickListener(null);
    weatherClickView = null;
  }
}
