/*
 * Connects HomeFragmentNew's fields to views found under the given source view and sends clicks on
 * three of them to onViewClick. The constructor binds everything at once, and unbind releases it
 * once. findRequiredView and findRequiredViewAsType fail when an id is absent, so the fragment's
 * layout must contain every id listed here.
 */
package com.fentavo.homemodel.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.homemodel.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Binds the views of the fragment's layout to its fields and routes clicks on the title, today
 * icon and time label to onViewClick. unbind reverses all of it.
 */
public class HomeFragmentNew_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private HomeFragmentNew target;

  /**
   * The three clickable views are stored so unbind can remove their listeners.
   */
  private View view2131427782;

  private View view2131427514;

  private View view2131427781;

  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    // The message string names the field and method, for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view2131427782 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. All three
    // listeners pass the clicked view to the same onViewClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_today, "field 'iv_today' and method 'onViewClick'");
    target.iv_today = Utils.castView(view, R.id.iv_today, "field 'iv_today'", ImageView.class);
    view2131427514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.tv_nongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'tv_nongli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131427781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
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
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    HomeFragmentNew target = this.target;
    // A second call to unbind throws IllegalStateException instead of running again.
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
    target.calendarView = null;

    // Each stored view keeps its listener, which references target, until it is removed here.
    view2131427782.setOnClickListener(null);
    view2131427782 = null;
    view2131427514.setOnClickListener(null);
    view2131427514 = null;
    view2131427781.setOnClickListener(null);
    view2131427781 = null;
  }
}
