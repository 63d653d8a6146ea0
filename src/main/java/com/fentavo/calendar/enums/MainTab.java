/*
 * Lists the bottom tabs of the main screen in display order. Each constant holds an id, a string
 * resource for its name, a drawable for its icon, the fragment class to show and an optional
 * argument bundle. MainActivity walks values() in declaration order, so reordering the constants
 * reorders the tabs.
 */
package com.fentavo.calendar.enums;

import android.os.Bundle;

import com.fentavo.calendar.R;
import com.fentavo.homemodel.ui.fragment.HomeFragment;
import com.fentavo.huanglimodule.ui.fragment.HuangLiFragment;
import com.fentavo.minemodule.ui.fragment.MineFragment;

/**
 * @des 菜单选项
 */
public enum MainTab {

    /**
     * 首页
     */
    Tab_01(1, R.string.mianTab1, R.drawable.main_style_one, HomeFragment.class, null),
    /**
     * 黄历
     */
    Tab_02(2, R.string.mianTab2, R.drawable.main_style_two, HuangLiFragment.class, null),

    /**
     * 我的
     */
    Tab_04(2, R.string.mianTab4, R.drawable.main_style_four, MineFragment.class, null);


    private int Id; //菜单编号

    /**
     * Holds a string resource id, not text. MainActivity resolves it with
     * getResources().getString.
     */
    private int Tag; //菜单名称

    private int ImageId;//图标

    private int textColor; //文字颜色

    private Class clazz;

    private Bundle bundle;

    MainTab(int Id, int Tag, int ImageId, Class clazz, Bundle bundle) {
        this.Id = Id;
        this.Tag = Tag;
        this.ImageId = ImageId;
        this.clazz = clazz;
        this.bundle = bundle;
    }

    public int getId() {
        return Id;
    }

    /**
     * The setters change a shared enum constant, so every later reader in the process sees the
     * change.
     */
    public void setId(int id) {
        Id = id;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int tag) {
        Tag = tag;
    }

    public int getImageId() {
        return ImageId;
    }

    public void setImageId(int imageId) {
        ImageId = imageId;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

}
