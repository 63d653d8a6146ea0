/*
 * Binds each hot-city item to one text view, tv_city_name, filled with the item's getCityZh value;
 * the caller chooses the row layout through layoutResId.
 */
package com.fentavo.homemodel.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavo.basemodule.module.LocalCityJsonModule;
import com.fentavo.homemodel.R;

import java.util.List;

/**
 * 热门城市
 */
public class HotCityAdapter extends BaseQuickAdapter<LocalCityJsonModule.DataBean, BaseViewHolder> {

    public HotCityAdapter(int layoutResId, List<LocalCityJsonModule.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalCityJsonModule.DataBean item) {
        helper.setText(R.id.tv_city_name, item.getCityZh());
    }
}
