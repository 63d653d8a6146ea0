/*
 * Feedback form screen. As the problem text changes it shows how many of 300 characters remain. On
 * submit it requires non-empty details, removes spaces from an optional phone number, sets a fixed
 * problem string and sends the form through FeedBackPresenter. The presenter's result arrives in
 * showDataInfo, which either thanks the user and closes the screen or shows the server's message.
 * The status and navigation bars are restyled on every resume.
 */
package com.fentavo.minemodule.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.fentavo.basemodule.module.FeedBackModule;
import com.fentavo.basemodule.module.FeedBackParameter;
import com.fentavo.basemodule.network.RequestCode;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.presenter.FeedBackPresenter;
import com.fentavo.basemodule.ui.base.BaseActivity;
import com.fentavo.basemodule.ui.view.dialog.DialogLoading;
import com.fentavo.basemodule.utils.ToastUtils;
import com.fentavo.minemodule.R;
import com.fentavo.minemodule.R2;

/*
 *功能描述：反馈/建议
 */
public class FeedbackActivity extends BaseActivity implements DataContract.View<FeedBackModule> {
    @BindView(R2.id.img_back)
    ImageView img_back;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.et_problem_details)
    EditText et_problem_details;
    @BindView(R2.id.et_phone_num)
    EditText et_phone_num;
    @BindView(R2.id.tv_remaining)
    TextView tv_remaining;
    private FeedBackPresenter feedBackPresenter;
    private DataContract.Presenter presenter;
    private DialogLoading dialogLoading;

    @Override
    protected int getViewID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        tv_title.setText(getResources().getString(R.string.mine_feedback_title));
    }

    @Override
    protected void setListener() {
        // The presenter and the dialog are created here, so showLoading and dismissLoading rely on
        // setListener having run first.
        feedBackPresenter = new FeedBackPresenter(this, this);
        dialogLoading = new DialogLoading(this);
        et_problem_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // remaining = 300 - length, so 120 characters show "180/300". Nothing here clamps
                // the value, so 305 characters would show "-5/300".
                int changeLen = 300 - s.toString().length();
                tv_remaining.setText(changeLen + "/300");
            }
        });
    }

    @OnClick({R2.id.img_back, R2.id.butSubmit})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.butSubmit) {
            // The details are not trimmed, so only an exactly empty field is rejected and a field
            // of spaces alone still gets sent.
            String problem_details = et_problem_details.getText().toString();
            String phoneNumber = et_phone_num.getText().toString().trim();
            if (problem_details.equals("")) {
                ToastUtils.showToastDefault(FeedbackActivity.this, getResources().getString(R.string.mine_proble_details));
                return;
            }
            FeedBackParameter feedBackParameter = new FeedBackParameter();
            feedBackParameter.setDetail(problem_details);
            if (!phoneNumber.equals("")) {
                // trim has removed the outer spaces and replace removes the inner ones, so "12 34
                // 56" becomes "123456". An empty number leaves the phone unset.
                String phone = phoneNumber.replace(" ", "");
                feedBackParameter.setPhone(phone);
            }
            //问题选项
            feedBackParameter.setProblem(getResources().getString(R.string.default_text));
            feedBackPresenter.postProblem(feedBackParameter);
        }
    }

    @Override
    public void showLoading() {
        dialogLoading.show();
    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @Override
    public void showDataInfo(FeedBackModule bean) {
        // Only a code equal to RequestCode.successCode counts as success. Any other code keeps the
        // screen open and shows the server's message.
        if (bean.code == RequestCode.successCode) {
            //处理请求成功返回的数据
            ToastUtils.showToastDefault(FeedbackActivity.this, "您的意见反馈我们已收到，我们会认真处理。");
            finish();
        } else {
            ToastUtils.showToastDefault(FeedbackActivity.this, bean.message);
        }
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the bar styling is applied again when the user returns to
        // the screen. SOFT_INPUT_ADJUST_PAN pans the window to keep the focused field visible
        // instead of resizing the layout.
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏
                .navigationBarColor(R.color.color_transparent)  //导航栏颜色
                .statusBarColor(R.color.color_DB4847)//状态栏颜色
                .statusBarDarkFont(true, 0.2f)
                .statusBarAlpha(0.0f)  //状态栏透明度
                .navigationBarAlpha(0.0f)  //导航栏透明度
                .fitsSystemWindows(false)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)  //单独指定软键盘模式
                .init();
    }
}
