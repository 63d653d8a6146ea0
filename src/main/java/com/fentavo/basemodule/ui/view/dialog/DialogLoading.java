/*
 * Loading dialog built in code, without a title: a spinner and a message in one row, padded by
 * 16dp, which stays open when the user taps outside it.
 */
package com.fentavo.basemodule.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentavo.basemodule.utils.AppUtils;

/**
 * 加载中弹框
 */
public class DialogLoading extends Dialog {

    private final TextView tvMsg;

    public DialogLoading(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // The same 16dp, converted to pixels, pads the row and also separates the text from the
        // spinner.
        int padding = AppUtils.dip2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        tvMsg = new TextView(context);
        tvMsg.setPadding(padding, 0, 0, 0);
        tvMsg.setText("加载中...");
        layout.addView(tvMsg);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void setloadingMsg(String msg) {
        tvMsg.setText(msg);
    }
}
