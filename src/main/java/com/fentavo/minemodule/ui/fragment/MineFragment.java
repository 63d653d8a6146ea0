/*
 * Shows the "mine" page and opens one screen per tapped row: push settings, feedback, the share
 * dialog, or the user agreement in a web view.
 */
package com.fentavo.minemodule.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.fentavo.basemodule.network.WebViewInterface;
import com.fentavo.basemodule.ui.base.BaseFragment;
import com.fentavo.basemodule.ui.base.WebViewActivity;
import com.fentavo.basemodule.ui.view.dialog.DialogShare;
import com.fentavo.minemodule.R;
import com.fentavo.minemodule.R2;
import com.fentavo.minemodule.ui.activity.BeingPushActivity;
import com.fentavo.minemodule.ui.activity.FeedbackActivity;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    @Override
    protected int getViewID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void setListener() {
    }

    /**
     * R2 ids go in the annotation because library-module R ids are not compile-time constants; for
     * the same reason, the body compares against R.id with if-else instead of a switch.
     */
    @OnClick({R2.id.ll_mine_push, R2.id.ll_mine_feedback, R2.id.ll_mine_share, R2.id.ll_mine_agreement})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_mine_push) { //消息推送
            startActivity(new Intent(getContext(), BeingPushActivity.class));
        } else if (id == R.id.ll_mine_feedback) { //意见反馈
            startActivity(new Intent(getContext(), FeedbackActivity.class));
        } else if (id == R.id.ll_mine_share) { //分享今日黄历
            new DialogShare(getContext(), null, "").show();
        } else if (id == R.id.ll_mine_agreement) { //用户协议
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            // Extras are looked up by exact key, so "lodingUrl" and "isShowTitle" must match the
            // keys WebViewActivity reads.
            intent.putExtra("lodingUrl", WebViewInterface.serviceAgreement);
            intent.putExtra("isShowTitle", true);
            startActivity(intent);
        }
    }
}
