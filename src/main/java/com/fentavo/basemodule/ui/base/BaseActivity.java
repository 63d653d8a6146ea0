/*
 * Base activity that fixes the creation order: set the layout from getViewID, bind ButterKnife
 * views, register with ActivityManager, then call initView and setListener.
 */
package com.fentavo.basemodule.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentavo.basemodule.tools.ActivityManager;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewID());
        // Binding must follow setContentView, since views are looked up in the layout just set.
        unbinder = ButterKnife.bind(this);
        ActivityManager.getAppManager().addActivity(this);
        initView();
        setListener();
    }

    protected abstract int getViewID();

    protected abstract void initView();

    protected abstract void setListener();

    @Override
    protected void onDestroy() {
        ActivityManager.getAppManager().removeActivity(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
