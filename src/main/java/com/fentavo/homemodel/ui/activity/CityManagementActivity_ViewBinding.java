/*
 * Binds CityManagementActivity's view fields to its layout and routes clicks on the close, edit
 * and search views to onViewClick. The constructor looks up each view by ID and fails if it is
 * missing or of the wrong type. It keeps the three clickable views in fields so that unbind can
 * later clear their listeners along with the activity's view fields. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.fentavo.homemodel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.homemodel.R;

public class CityManagementActivity_ViewBinding implements Unbinder {
  private CityManagementActivity target;

  private View view7f0b00a3;

  private View view7f0b00a2;

  private View view7f0b01c0;

  /**
   * With no source view given, the activity window's decor view is searched, so the content layout
   * must already be set.
   */
  public CityManagementActivity_ViewBinding(CityManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityManagementActivity_ViewBinding(CityManagementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onViewClick'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    view7f0b00a3 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a quick
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_city_edit, "field 'img_city_edit' and method 'onViewClick'");
    target.img_city_edit = Utils.castView(view, R.id.img_city_edit, "field 'img_city_edit'", ImageView.class);
    view7f0b00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seach, "field 'tv_seach' and method 'onViewClick'");
    target.tv_seach = Utils.castView(view, R.id.tv_seach, "field 'tv_seach'", TextView.class);
    view7f0b01c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The list and banner get fields but no listeners, so unbind needs no stored reference to
    // them.
    target.rv_city_list = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rv_city_list'", RecyclerView.class);
    target.ll_no_location = Utils.findRequiredViewAsType(source, R.id.ll_no_location, "field 'll_no_location'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CityManagementActivity target = this.target;
    // target doubles as the bound flag: nulling it first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_close = null;
    target.img_city_edit = null;
    target.tv_seach = null;
    target.rv_city_list = null;
    target.ll_no_location = null;

    view7f0b00a3.setOnClickListener(null);
    view7f0b00a3 = null;
    view7f0b00a2.setOnClickListener(null);
    view7f0b00a2 = null;
    view7f0b01c0.setOnClickListener(null);
    view7f0b01c0 = null;
  }
}
