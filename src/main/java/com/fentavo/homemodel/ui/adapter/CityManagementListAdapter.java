/*
 * Lists followed cities with name, weather and temperature, and shows or hides every row's delete
 * icon according to one adapter-wide flag set through updateShowDelete.
 */
package com.fentavo.homemodel.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavo.basemodule.module.CityManagementModule;
import com.fentavo.homemodel.R;

import java.util.List;

/**
 * 关注城市天气列表
 */
public class CityManagementListAdapter extends BaseQuickAdapter<CityManagementModule, BaseViewHolder> {

    /**
     * 是否显示删除
     */
    private boolean isShowDelete = false;

    public CityManagementListAdapter(int layoutResId, List<CityManagementModule> data) {
        super(layoutResId, data);
    }

    public void updateShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        // Rebinds all rows so the visible ones pick up the new flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CityManagementModule item) {
        helper.setText(R.id.tv_city_name, item.getAreaName());
        helper.setText(R.id.tv_weather, item.getWeather());
        helper.setText(R.id.tv_temperature, item.getTemperature());
        helper.getView(R.id.img_weather_delete).setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
        // Registers the icon for child clicks, so taps reach the adapter's item-child click
        // listener rather than the row click.
        helper.addOnClickListener(R.id.img_weather_delete);
    }
}
