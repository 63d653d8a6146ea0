/*
 * Looks up the feedback screen's views in a root view, stores them in the activity's fields, and
 * routes clicks on the back icon and the submit button to onViewClick. The constructor must run
 * after the layout is set, because each lookup is required and throws if its view is absent.
 * unbind then clears the fields and listeners, and it can run only once.
 */
package com.fentavo.minemodule.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.minemodule.R;

/**
 * Binds FeedbackActivity's fields and sends clicks on img_back and butSubmit to onViewClick.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View imgBackView;

  private View butSubmitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The one-argument form searches the window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // Debouncing listeners share one flag that ignores further clicks until the main thread runs
    // again, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_problem_details = Utils.findRequiredViewAsType(source, R.id.et_problem_details, "field 'et_problem_details'", EditText.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.tv_remaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tv_remaining'", TextView.class);
    view = Utils.findRequiredView(source, R.id.butSubmit, "method 'onViewClick'");
    butSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.et_problem_details = null;
    target.et_phone_num = null;
    target.tv_remaining = null;

    // Removing the listeners drops the inner classes' references to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    butSubmitView.setOnClickListener(null);
    butSubmitView = null;
  }
}
