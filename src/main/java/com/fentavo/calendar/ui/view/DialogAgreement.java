/*
 * A top-anchored tip dialog that inflates dialog_tip, passes a tap on imgLeft to the caller's
 * onTermsOnClick callback, and sizes its window from the display. onCreate measures the display
 * and keeps the size in fields. show() then applies that size to the window, which works because
 * Dialog.show() runs onCreate on first display, before the attributes are set here.
 */
package com.fentavo.calendar.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.fentavo.calendar.R;

/**
 * @ Info 提示弹框
 */
public class DialogAgreement extends Dialog {

    private Context mContext;
    private onTermsOnClick onTermsOnClick;
    private int height;
    private int width;

    public DialogAgreement(Context context, onTermsOnClick onTermsOnClick) {
        super(context, R.style.dialog3);
        mContext = context;
        this.onTermsOnClick = onTermsOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        setCanceledOnTouchOutside(false);
        initView();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // Integer division: a 1920-pixel-high display gives a 960-pixel window, and odd heights
        // round down.
        height = wm.getDefaultDisplay().getHeight() / 2;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // imgLeft is looked up in this dialog's own content, the dialog_tip layout.
        findViewById(R.id.imgLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback a tap does nothing. The dialog is never dismissed here, so
                // it stays open either way.
                if (onTermsOnClick != null)
                    onTermsOnClick.onUseClick();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        // The window is as wide as the display and half as high.
        lp.width = width;
        lp.height = height;
        getWindow().setAttributes(lp);
    }

    /**
     * Callback the caller supplies to learn of the imgLeft tap; closing the dialog is left to it.
     */
    public interface onTermsOnClick {
        void onUseClick();
    }
}
