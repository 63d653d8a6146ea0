/*
 * ButterKnife binding for SplashActivity. The constructor looks up views by id in the source view,
 * assigns the two fields, and routes clicks on ll_shut_down and imgIntent to onViewClick. The
 * clicked views are kept so that unbind can remove their listeners and drop every reference.
 */
package com.fentavo.calendar.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentavo.basemodule.ui.view.countdown.CountDownTextView;
import com.fentavo.calendar.R;

/**
 * @des InjectView注入
 */
public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View view7f0900ff;
    private View view7f0900c4;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.cdtv_open = Utils.findRequiredViewAsType(source, R.id.cdtv_open, "field 'cdtv_open'", CountDownTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shut_down, "field 'll_shut_down' and method 'onViewClick'");
        target.ll_shut_down = Utils.castView(view, R.id.ll_shut_down, "field 'll_shut_down'", LinearLayout.class);
        view7f0900ff = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before passing the view to
        // onViewClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgIntent, "method 'onViewClick'");
        // imgIntent has no field on the activity, so this reference is the only handle unbind has
        // for clearing its listener.
        view7f0900c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind finds target already null and throws, instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cdtv_open = null;
        target.ll_shut_down = null;

        view7f0900ff.setOnClickListener(null);
        view7f0900ff = null;
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
    }
}
