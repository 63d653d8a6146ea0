/*
 * Shows each search result as city, leader and province joined by " - ", and colors every
 * occurrence of the latest search text with color_DB4847; updateSelectPosition changes that text
 * and rebinds all rows.
 */
package com.fentavo.homemodel.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavo.basemodule.module.LocalCityJsonModule;
import com.fentavo.homemodel.R;

import java.util.List;

/**
 * 城市搜索结果
 */
public class CityListAdapter extends BaseQuickAdapter<LocalCityJsonModule.DataBean, BaseViewHolder> {

    /**
     * 输入的搜索文字
     */
    private String selectText = "";

    public CityListAdapter(int layoutResId, List<LocalCityJsonModule.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * 标红结果中的搜索文字
     */
    public void updateSelectPosition(String text) {
        selectText = text;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalCityJsonModule.DataBean item) {
        String name = item.getCityZh() + " - " + item.getLeaderZh() + " - " + item.getProvinceZh();
        SpannableString span = new SpannableString(name);
        int color = ContextCompat.getColor(helper.itemView.getContext(), R.color.color_DB4847);
        int start = name.indexOf(selectText);
        // Highlights non-overlapping matches from left to right: for "Ab - Ab - C" and "Ab", spans
        // cover 0–2 and 5–7. The length check stops an empty text, which indexOf finds at 0, from
        // looping forever.
        while (selectText.length() > 0 && start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + selectText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = name.indexOf(selectText, start + selectText.length());
        }
        helper.setText(R.id.tv_city_name, span);
    }
}
