/*
 * Info fragment that inflates fragment_consulting through the getViewID hook and adds no view
 * setup or listeners of its own.
 */
package com.fentavo.consultingmodule.ui.fragment;

import android.view.View;

import com.fentavo.basemodule.ui.base.BaseFragment;
import com.fentavo.consultingmodule.R;

/**
 * <p>资讯
 */
public class ConsultingFragment extends BaseFragment {

    @Override
    protected int getViewID() {
        return R.layout.fragment_consulting;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void setListener() {

    }
}
