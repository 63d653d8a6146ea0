/*
 * Binds BeingPushActivity's eight view fields from a root view. Seven of those views also get a
 * debounced listener that forwards the tapped view to onViewClick, and those seven are kept here
 * for unbind. The one-argument constructor uses the window's decor view as the root, so the
 * activity's layout must already be set when it is called. unbind clears the activity's fields
 * before it removes the listeners, and a second unbind throws.
 */
package com.fentavo.minemodule.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.minemodule.R;

/**
 * Implements Unbinder so the caller can release all bindings through a single unbind call.
 */
public class BeingPushActivity_ViewBinding implements Unbinder {
  private BeingPushActivity target;

  private View imgBackView;

  private View tvCityNameView;

  private View cbMorningView;

  private View tvMorningTimeView;

  private View cbEveningView;

  private View tvEveningTimeView;

  private View cbSnowRainView;

  public BeingPushActivity_ViewBinding(BeingPushActivity target) {
    // findRequiredView below throws for every id if the layout has not yet been placed in the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BeingPushActivity_ViewBinding(final BeingPushActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The listener passes the tapped view on, because onViewClick picks its action by reading that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_title is the one bound view without a listener, so no reference to it is kept here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tv_city_name' and method 'onViewClick'");
    target.tv_city_name = Utils.castView(view, R.id.tv_city_name, "field 'tv_city_name'", TextView.class);
    tvCityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_morning, "field 'cb_morning' and method 'onViewClick'");
    // castView checks the found view against CheckBox and throws on a mismatch, so cb_morning must
    // be a CheckBox in the layout.
    target.cb_morning = Utils.castView(view, R.id.cb_morning, "field 'cb_morning'", CheckBox.class);
    cbMorningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_morning_time, "field 'tv_morning_time' and method 'onViewClick'");
    target.tv_morning_time = Utils.castView(view, R.id.tv_morning_time, "field 'tv_morning_time'", TextView.class);
    tvMorningTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_evening, "field 'cb_evening' and method 'onViewClick'");
    target.cb_evening = Utils.castView(view, R.id.cb_evening, "field 'cb_evening'", CheckBox.class);
    cbEveningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evening_time, "field 'tv_evening_time' and method 'onViewClick'");
    target.tv_evening_time = Utils.castView(view, R.id.tv_evening_time, "field 'tv_evening_time'", TextView.class);
    tvEveningTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_snow_rain, "field 'cb_snow_rain' and method 'onViewClick'");
    // cb_snow_rain is cast to TextView to match its field's type, and a CheckBox would also pass
    // that check because CheckBox is a subclass of TextView.
    target.cb_snow_rain = Utils.castView(view, R.id.cb_snow_rain, "field 'cb_snow_rain'", TextView.class);
    cbSnowRainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is needed because the field is nulled next, while the code below still needs
    // the activity.
    BeingPushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are cleared, including tv_title, which had no listener.
    target.img_back = null;
    target.tv_title = null;
    target.tv_city_name = null;
    target.cb_morning = null;
    target.tv_morning_time = null;
    target.cb_evening = null;
    target.tv_evening_time = null;
    target.cb_snow_rain = null;

    // The listeners are removed through this object's own references, because the activity's
    // fields were set to null above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCityNameView.setOnClickListener(null);
    tvCityNameView = null;
    cbMorningView.setOnClickListener(null);
    cbMorningView = null;
    tvMorningTimeView.setOnClickListener(null);
    tvMorningTimeView = null;
    cbEveningView.setOnClickListener(null);
    cbEveningView = null;
    tvEveningTimeView.setOnClickListener(null);
    tvEveningTimeView = null;
    cbSnowRainView.setOnClickListener(null);
    cbSnowRainView = null;
  }
}
