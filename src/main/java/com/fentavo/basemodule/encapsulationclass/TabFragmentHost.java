/*
 * FragmentTabHost used as the bottom menu container; clearTab removes every tab through
 * clearAllTabs so the menu can be rebuilt from scratch.
 */
package com.fentavo.basemodule.encapsulationclass;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/**
 * @des 底部菜单容器
 */
public class TabFragmentHost extends FragmentTabHost {

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 清空已有菜单
     */
    public void clearTab() {
        clearAllTabs();
    }
}
