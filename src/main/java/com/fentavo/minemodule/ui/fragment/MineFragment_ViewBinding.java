/*
 * Attaches one debouncing click listener to each of the four rows of the mine page, all forwarding
 * to MineFragment.onViewClick, and removes them again in unbind. Each row is looked up as
 * required, so a layout missing any of them fails during binding.
 */
package com.fentavo.minemodule.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.minemodule.R;

/**
 * Sends clicks on the four rows to onViewClick. The fragment has no view fields.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View pushView;

  private View feedbackView;

  private View shareView;

  private View agreementView;

  /**
   * Only the two-argument form exists, because a fragment supplies its own inflated root view.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_mine_push, "method 'onViewClick'");
    // Each view is kept so that unbind can detach its listener.
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_feedback, "method 'onViewClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_share, "method 'onViewClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_agreement, "method 'onViewClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners and references lets the fragment and its views be collected after
    // unbind.
    pushView.setOnClickListener(null);
    pushView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
