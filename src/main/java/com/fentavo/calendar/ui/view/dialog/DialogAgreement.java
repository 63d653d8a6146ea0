/*
 * A privacy-terms dialog that shows the terms text as HTML and reports acceptance through
 * onTermsOnClick only once its checkbox is ticked. It can also open the privacy agreement page in
 * WebViewActivity. onCreate inflates dialog_agreement, wires the views and records the display
 * width. show() then centres the window and stretches it to that width, relying on Dialog.show()
 * having run onCreate first. Taps outside do not cancel it, so the user has to act on its own
 * views.
 */
package com.fentavo.calendar.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fentavo.basemodule.network.WebViewInterface;
import com.fentavo.basemodule.ui.base.WebViewActivity;
import com.fentavo.basemodule.utils.ToastUtils;
import com.fentavo.calendar.R;

/**
 * @ Info 提示弹框
 */
public class DialogAgreement extends Dialog {

    private Context mContext;
    private onTermsOnClick onTermsOnClick;
    private CheckBox cb_agreement;
    private TextView tvAgreementText;
    private int width;

    public DialogAgreement(Context context, onTermsOnClick onTermsOnClick) {
        super(context, R.style.dialog3);
        mContext = context;
        this.onTermsOnClick = onTermsOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        setCanceledOnTouchOutside(false);
        initView();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        cb_agreement = findViewById(R.id.cb_agreement);
        tvAgreementText = findViewById(R.id.tv_agreement_text);
        // The flags form of Html.fromHtml exists only from API 24 (N), so older versions use the
        // one-argument form. Both branches render the same text, with each <br> becoming a line
        // break.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvAgreementText.setText(Html.fromHtml("本《隐私条款》向您说明<br>1、要使用发布圈子等功能，"
                    + "需要获取注册登录信息，并需要遵守相关权利和义务。<br>2、为了你更好的使用最美天气，我们需要获取相机、存储等非个人信息。<br>"
                    + "3、你有可以通过登录账号，修改、删除你的个人信息的权利。<br>4、我们会严格保守你的个人信息并不会向第三方共享你的信息。<br>",
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvAgreementText.setText(Html.fromHtml("本《隐私条款》向您说明<br>1、要使用发布圈子等功能，"
                    + "需要获取注册登录信息，并需要遵守相关权利和义务。<br>2、为了你更好的使用最美天气，我们需要获取相机、存储等非个人信息。<br>"
                    + "3、你有可以通过登录账号，修改、删除你的个人信息的权利。<br>4、我们会严格保守你的个人信息并不会向第三方共享你的信息。<br>"));
        }
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unticked box shows a toast and returns early, so the callback fires only
                // after consent.
                if (!cb_agreement.isChecked()) {
                    ToastUtils.showToastDefault(mContext, "请阅读并同意《隐私条款》");
                    return;
                }
                // The dialog does not dismiss itself here, so closing it after acceptance is up to
                // the callback.
                if (onTermsOnClick != null)
                    onTermsOnClick.onUseClick();
            }
        });
        findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address goes in the extra keyed lodingUrl, spelled as it stands,
                // alongside isShowTitle set to true.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("lodingUrl", WebViewInterface.privacyAgreement);
                intent.putExtra("isShowTitle", true);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Only the width is overridden; the height stays as the dialog3 style and the layout give
        // it.
        lp.width = width;
        getWindow().setAttributes(lp);
    }

    public interface onTermsOnClick {
        void onUseClick();
    }
}
