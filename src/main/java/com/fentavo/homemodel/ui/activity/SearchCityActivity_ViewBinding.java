/*
 * Binds SearchCityActivity's views by id and routes clicks on the close view to onViewClick
 * through a debouncing listener. The constructor fills each view field, and unbind clears them
 * again and detaches the click listener. Calling unbind a second time throws.
 */
package com.fentavo.homemodel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.homemodel.R;

public class SearchCityActivity_ViewBinding implements Unbinder {
  private SearchCityActivity target;

  private View view2017;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public SearchCityActivity_ViewBinding(SearchCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCityActivity_ViewBinding(final SearchCityActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown when the view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onViewClick'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    // Kept so that unbind can remove the click listener later.
    view2017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Each lookup casts to the field's type and fails with the given description if the id is
    // missing or the type does not fit.
    target.et_seach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'et_seach'", EditText.class);
    target.ll_search_null = Utils.findRequiredViewAsType(source, R.id.ll_search_null, "field 'll_search_null'", LinearLayout.class);
    target.ll_city_hot = Utils.findRequiredViewAsType(source, R.id.ll_city_hot, "field 'll_city_hot'", LinearLayout.class);
    target.rv_hot_city = Utils.findRequiredViewAsType(source, R.id.rv_hot_city, "field 'rv_hot_city'", RecyclerView.class);
    target.rv_hot_scene = Utils.findRequiredViewAsType(source, R.id.rv_hot_scene, "field 'rv_hot_scene'", RecyclerView.class);
    target.rv_city_list = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rv_city_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchCityActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_close = null;
    target.et_seach = null;
    target.ll_search_null = null;
    target.ll_city_hot = null;
    target.rv_hot_city = null;
    target.rv_hot_scene = null;
    target.rv_city_list = null;

    view2017.setOnClickListener(null);
    view2017 = null;
  }
}
