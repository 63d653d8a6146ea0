/*
 * Main screen hosting the bottom tabs. initView finds the TabFragmentHost and builds one tab per
 * MainTab value, each with an inflated icon-and-label indicator plus its fragment class and
 * bundle. Click listeners on the tab widget's children switch tabs by index and remember the
 * choice in selectID. As a DataContract view it also records agreement and account flags through
 * UserSP.
 */
package com.fentavo.calendar;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.fentavo.basemodule.encapsulationclass.TabFragmentHost;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.network.RequestCode;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.ui.base.BaseActivity;
import com.fentavo.basemodule.utils.sp.UserSP;
import com.fentavo.calendar.enums.MainTab;

/**
 * @des 主界面
 */
public class MainActivity extends BaseActivity implements DataContract.View<BaseModule> {

    /**
     * Index into MainTab.values(). It is kept across rebuilds, so the final setCurrentTab
     * reselects the last tab clicked.
     */
    private int selectID = 0;//底部菜单选中

    private DataContract.Presenter presenter;

    private TabFragmentHost fragmentTabHost;

    @Override
    protected int getViewID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        fragmentTabHost = findViewById(android.R.id.tabhost);
        setFragmentTabHost();
    }


    private void setFragmentTabHost() {
        fragmentTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Removes existing tabs first, so a repeated call does not add each tab twice.
        fragmentTabHost.clearTab();
        // setShowDividers exists only from API level 11, hence the guard.
        if (Build.VERSION.SDK_INT > 10) {
            fragmentTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        MainTab[] values = MainTab.values();
        for (int i = 0; i < values.length; i++) {
            MainTab mainTab = values[i];
            // The same string resource serves as the tab's tag and, below, as its visible label.
            TabHost.TabSpec tabSpec = fragmentTabHost.newTabSpec(getResources().getString(mainTab.getTag()));
            View view = View.inflate(this, R.layout.view_main_bottom, null);
            ImageView imageView = view.findViewById(R.id.iv1);
            TextView textView = view.findViewById(R.id.tv1);
            imageView.setImageResource(mainTab.getImageId());
            textView.setText(getResources().getString(mainTab.getTag()));
            tabSpec.setIndicator(view);
            fragmentTabHost.addTab(tabSpec, mainTab.getClazz(), mainTab.getBundle());
        }

        for (int i = 0; i < values.length; i++) {
            final int finalI = i;
            // The i-th child of the tab widget is matched to the i-th enum value. This holds
            // because tabs were added in values() order just above.
            fragmentTabHost.getTabWidget().getChildAt(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    fragmentTabHost.setCurrentTab(finalI);
                    selectID = finalI;
                }
            });
        }
        fragmentTabHost.setCurrentTab(selectID);
    }

    @Override
    protected void setListener() {
        // Saves the agreement flag as success. SplashActivity compares this value with
        // RequestCode.success to decide whether to show its agreement dialog.
        UserSP.setAgreement(RequestCode.success);
    }


    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showDataInfo(BaseModule dataModule) {
        // Any data delivered to this view marks the account flag as success; the contents of
        // dataModule are not read.
        UserSP.setAccount(RequestCode.success);
    }


}
