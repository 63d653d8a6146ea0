/*
 * Binds each hot-scene item the same way as HotCityAdapter: only tv_city_name is set, from
 * getCityZh, in the layout passed to the constructor.
 */
package com.fentavo.homemodel.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavo.basemodule.module.LocalCityJsonModule;
import com.fentavo.homemodel.R;

import java.util.List;

/**
 * 热门景点
 */
public class HotSceneAdapter extends BaseQuickAdapter<LocalCityJsonModule.DataBean, BaseViewHolder> {

    public HotSceneAdapter(int layoutResId, List<LocalCityJsonModule.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalCityJsonModule.DataBean item) {
        helper.setText(R.id.tv_city_name, item.getCityZh());
    }
}
