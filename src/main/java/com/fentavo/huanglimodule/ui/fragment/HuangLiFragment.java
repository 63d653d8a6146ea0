/*
 * Shows a Chinese almanac page for one day and lets the user move between days. The day on display
 * lives in calCalendar, which four paths change: first load, the date-picker callback, the
 * left/right arrows and the today button. Each path then calls setNongLiTime before setNongLiInfo.
 * setNongLiTime updates the lunar text, the title and the today button. setNongLiInfo fills the
 * stem-branch labels, the good/bad activity lists, the table fields and the twelve two-hour cells,
 * using JSON read from a properties asset on every call. The today button is shown only when the
 * displayed date differs from the date captured at start-up.
 */
package com.fentavo.huanglimodule.ui.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.fentavo.basemodule.ui.base.BaseFragment;
import com.fentavo.basemodule.ui.view.pickerview.builder.TimePickerBuilder;
import com.fentavo.basemodule.ui.view.pickerview.listener.CustomListener;
import com.fentavo.basemodule.ui.view.pickerview.listener.OnTimeSelectListener;
import com.fentavo.basemodule.ui.view.pickerview.view.TimePickerView;
import com.fentavo.basemodule.utils.StringUtil;
import com.fentavo.basemodule.utils.calendar.CalendarHlObj;
import com.fentavo.basemodule.utils.calendar.DateUtil;
import com.fentavo.basemodule.utils.calendar.MyCalendarUtil;
import com.fentavo.basemodule.utils.calendar.MyDateUtils;
import com.fentavo.basemodule.utils.calendar.NewCalendar;
import com.fentavo.dressmodule.R;
import com.fentavo.dressmodule.R2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.joda.time.LocalDate;

/**
 * Views are bound by ButterKnife through R2 ids. The twelve tv_*Shi cells are filled by position
 * from one list in setNongLiInfo, in order from tv_ziShi to tv_haiShi.
 */
public class HuangLiFragment extends BaseFragment {
    @BindView(R2.id.tv_month)
    TextView tv_month;
    @BindView(R2.id.tv_week)
    TextView tv_week;
    @BindView(R2.id.tv_day)
    TextView tv_day;
    @BindView(R2.id.tv_year)
    TextView tv_year;
    @BindView(R2.id.tv_dayOfWeek)
    TextView tv_dayOfWeek;
    @BindView(R2.id.tv_yi)
    TextView tv_yi;
    @BindView(R2.id.tv_ji)
    TextView tv_ji;
    @BindView(R2.id.tv_nongli)
    TextView tv_nongli;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.iv_today)
    ImageView iv_today;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_ziShi)
    TextView tv_ziShi;
    @BindView(R2.id.tv_chouShi)
    TextView tv_chouShi;
    @BindView(R2.id.tv_yinShi)
    TextView tv_yinShi;
    @BindView(R2.id.tv_maoShi)
    TextView tv_maoShi;
    @BindView(R2.id.tv_chenShi)
    TextView tv_chenShi;
    @BindView(R2.id.tv_siShi)
    TextView tv_siShi;
    @BindView(R2.id.tv_wuShi)
    TextView tv_wuShi;
    @BindView(R2.id.tv_weiShi)
    TextView tv_weiShi;
    @BindView(R2.id.tv_shenShi)
    TextView tv_shenShi;
    @BindView(R2.id.tv_youShi)
    TextView tv_youShi;
    @BindView(R2.id.tv_xuShi)
    TextView tv_xuShi;
    @BindView(R2.id.tv_haiShi)
    TextView tv_haiShi;
    @BindView(R2.id.tv_chongSha)
    TextView tv_chongSha;
    @BindView(R2.id.tv_wuXing)
    TextView tv_wuXing;
    @BindView(R2.id.tv_pZBJ)
    TextView tv_pZBJ;
    @BindView(R2.id.tv_jSYQ)
    TextView tv_jSYQ;
    @BindView(R2.id.tv_zhiShen)
    TextView tv_zhiShen;
    @BindView(R2.id.tv_taiShen)
    TextView tv_taiShen;
    @BindView(R2.id.tv_xSYJ)
    TextView tv_xSYJ;
    @BindView(R2.id.tv_hour)
    TextView tv_hour;

    /**
     * Captured once in initView and never refreshed. "Today" therefore stays the start-up date for
     * as long as this fragment lives.
     */
    private Date todayDate;
    /**
     * Built by initLunarPicker and cleared by the today button. Both click paths rebuild it when
     * it is null.
     */
    private TimePickerView pvCustomLunar;
    /**
     * The day being displayed. The picker and the today button change it in place with setTime,
     * while the arrows replace it with what DateUtil returns.
     */
    private Calendar calCalendar;

    @Override
    protected int getViewID() {
        return R.layout.fragment_huangli;
    }

    @Override
    protected void initView(View view) {
        // A single typeface loaded from assets is applied to the lunar-date text and its companion
        // time text.
        Typeface songTi = Typeface.createFromAsset(getContext().getAssets(), "fonts/songti.ttf");
        tv_nongli.setTypeface(songTi);
        tvTime.setTypeface(songTi);

        // Hidden at start because the first render is today. setNongLiTime recomputes the
        // visibility on every render anyway.
        iv_today.setVisibility(View.GONE);
        todayDate = new Date();
        calCalendar = Calendar.getInstance();
        tv_title.setText(getTime(todayDate));

        // The picker is built before the first render so a tap on the title or time works at once.
        initLunarPicker();
        initData();
    }

    /**
     * The annotation needs R2 ids, but the runtime comparison below uses R ids.
     */
    @OnClick({R2.id.tv_time, R2.id.tv_title, R2.id.iv_today, R2.id.iv_left, R2.id.iv_right})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_time) {
            // The picker may be null here after the today button cleared it, so it is rebuilt
            // before show().
            if (pvCustomLunar == null) {
                initLunarPicker();
            }
            pvCustomLunar.show();
        } else if (view.getId() == R.id.tv_title) {
            if (pvCustomLunar != null) {
                pvCustomLunar.show();
            } else {
                initLunarPicker();
                pvCustomLunar.show();
            }
        } else if (view.getId() == R.id.iv_today) {
            // Dropping the picker makes the next open build a fresh one. A fresh picker starts its
            // wheels at the current system date, not at the last wheel position.
            pvCustomLunar = null;
            iv_today.setVisibility(View.GONE);
            tv_title.setText(getTime(todayDate));
            // calCalendar is reused, so setTime moves it back to the captured start-up date and
            // time.
            calCalendar.setTime(todayDate);
            setNongLiTime(calCalendar);
            setNongLiInfo(calCalendar);
        } else if (view.getId() == R.id.iv_left) {
            // No separate title update is needed. setNongLiTime rewrites the title and rechecks
            // the today button from the new calCalendar.
            calCalendar = DateUtil.getBeforeDay(calCalendar);
            setNongLiTime(calCalendar);
            setNongLiInfo(calCalendar);
        } else if (view.getId() == R.id.iv_right) {
            calCalendar = DateUtil.getAfterDay(calCalendar);
            setNongLiTime(calCalendar);
            setNongLiInfo(calCalendar);
        }
    }

    /**
     * Builds a dialog picker from 1900-01-01 to 2100-12-31, with zero-based months, so 0 is
     * January and 11 is December. The wheels start at the current system time. setType enables
     * only the first three columns, year, month and day, so hours, minutes and seconds are never
     * chosen.
     */
    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        pvCustomLunar = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs when returnData is called from the finish button. The title and today check
                // here are repeated by setNongLiTime, so the final state comes from calCalendar.
                checkTodayVisible(date, todayDate);
                tv_title.setText(getTime(date));
                calCalendar.setTime(date);
                setNongLiTime(calCalendar);
                setNongLiInfo(calCalendar);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .isAlphaGradient(false)
                .setTextColorCenter(getResources().getColor(R.color.color_000000))
                .setContentTextSize(16)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLineSpacingMultiplier(3f)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        // The custom layout provides finish, cancel, solar and lunar tabs, plus a
                        // checkbox, all of which drive pvCustomLunar.
                        TextView tv_finish = v.findViewById(R.id.tv_finish);
                        final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        final TextView tv_gongLi = v.findViewById(R.id.tv_gongLi);
                        final TextView tv_nongLi = v.findViewById(R.id.tv_nongLi);
                        // Starts in the solar layout: the year column gets weight 1 and every
                        // later column gets 1.1.
                        setTimePickerChildWeight(v, 1f, 1.1f);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData delivers the current wheel date to onTimeSelect
                                // before the dialog closes. Cancel skips this, so the display is
                                // left unchanged.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomLunar.dismiss();
                            }
                        });
                        tv_gongLi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tv_gongLi.setBackground(getResources().getDrawable(R.drawable.rounded_corners_gongli_red_style));
                                tv_nongLi.setBackground(getResources().getDrawable(R.drawable.rounded_corners_nongli_gray_style));
                                // The solar tab turns lunar wheels off and restores the 1 / 1.1
                                // column weights. The lunar tab below sets every column to weight
                                // 1.
                                pvCustomLunar.setLunarCalendar(false);
                                setTimePickerChildWeight(v, 1f, 1.1f);
                            }
                        });
                        tv_nongLi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tv_gongLi.setBackground(getResources().getDrawable(R.drawable.rounded_corners_gongli_gray_style));
                                tv_nongLi.setBackground(getResources().getDrawable(R.drawable.rounded_corners_nongli_red_style));
                                pvCustomLunar.setLunarCalendar(true);
                                setTimePickerChildWeight(v, 1f, 1f);
                            }
                        });
                        CheckBox cb_lunar = v.findViewById(R.id.cb_lunar);
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // The flag flips relative to the picker's current state and
                                // ignores isChecked. Tab backgrounds and column weights are not
                                // touched here.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                            }
                        });
                    }

                    // The first child of the timepicker container is taken as the year column, and
                    // every later child gets the month weight. Each child must use
                    // LinearLayout.LayoutParams, or the cast throws ClassCastException.
                    private void setTimePickerChildWeight(View v, float year, float month) {
                        ViewGroup timePicker = v.findViewById(R.id.timepicker);
                        final View year_View = timePicker.getChildAt(0);
                        LinearLayout.LayoutParams year_viewLayoutParams = (LinearLayout.LayoutParams) year_View.getLayoutParams();
                        year_viewLayoutParams.weight = year;
                        year_View.setLayoutParams(year_viewLayoutParams);

                        for (int i = 1; i < timePicker.getChildCount(); i++) {
                            View child_View = timePicker.getChildAt(i);
                            LinearLayout.LayoutParams month_viewLayoutParams = (LinearLayout.LayoutParams) child_View.getLayoutParams();
                            month_viewLayoutParams.weight = month;
                            child_View.setLayoutParams(month_viewLayoutParams);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(getResources().getColor(R.color.color_white))
                .isCenterLabel(false)
                .build();
    }

    /**
     * Returns a zero-padded "yyyy.MM.dd" string in the default time zone. Stripping the dots
     * yields eight digits that checkTodayVisible compares as numbers. A new formatter is made on
     * each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initImmersionBar() {
        // Transparent status and navigation bars with dark status-bar icons.
        // fitsSystemWindows(false) lets the layout draw under the status bar.
        ImmersionBar.with(HuangLiFragment.this)
                .transparentStatusBar()
                .navigationBarColor(R.color.color_transparent)
                .statusBarColor(R.color.color_DB4847)
                .statusBarDarkFont(true, 0.2f)
                .statusBarAlpha(0f)
                .navigationBarAlpha(0.0f)
                .fitsSystemWindows(false)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
    }

    @Override
    protected void setListener() {

    }

    /**
     * The time and title are rendered before the almanac details, the same order as every other
     * path.
     */
    private void initData() {
        setNongLiTime(calCalendar);
        setNongLiInfo(calCalendar);
    }

    /**
     * Wraps a Date in a fresh Calendar in the default zone and locale, leaving calCalendar
     * untouched.
     */
    private Calendar setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Loads the whole application.properties asset on each call. It reads through a UTF-8 reader
     * so non-ASCII values keep their characters. Returns "" when the key is absent or an
     * IOException is thrown.
     */
    private String readFromProperties(String key) {
        Properties prop;
        try {
            prop = new Properties();
            InputStream inputStream = getActivity().getAssets().open("application.properties");
            InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8");
            prop.load(isr);
            inputStream.close();
            isr.close();

            if (prop.containsKey(key)) {
                return prop.getProperty(key);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * MyCalendarUtil turns the day into the lunar text shown in tvTime. The title and the
     * today-button visibility are then recomputed from the same date.
     */
    private void setNongLiTime(Calendar calCalendar) {
        MyCalendarUtil mcc = new MyCalendarUtil(calCalendar);
        tvTime.setText(mcc.getDay());
        tv_title.setText(getTime(calCalendar.getTime()));

        checkTodayVisible(calCalendar.getTime(), todayDate);
    }

    //calCalendar year month ...
    private void setNongLiInfo(Calendar calCalendar) {
        // MyDateUtils is a shared instance. initGanZhi must run before the getGanZhi* getters so
        // they describe this date.
        MyDateUtils myDateUtils = MyDateUtils.getInstance();

        //以下计算干支
        int year = calCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added. The same 1 to 12 month then goes to
        // initGanZhi and to the LocalDate below.
        int month = calCalendar.get(Calendar.MONTH) + 1;
        int day = calCalendar.get(Calendar.DATE);
        // Hour of day runs 0 to 23. It picks which two-hour cell is highlighted at the end.
        int hour = calCalendar.get(Calendar.HOUR_OF_DAY);
        myDateUtils.initGanZhi(year, month, day);

        //以下计算周数
        int week = DateUtil.weekOfYear(calCalendar);

        //日期的展示
        tv_week.setText("第" + week + "周");
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting one gives index 0 to
        // 6, so Sunday maps to index 0.
        tv_dayOfWeek.setText("星期" + myDateUtils.getHanZi(calCalendar.get(Calendar.DAY_OF_WEEK) - 1));//星期从0-6
        tv_year.setText(myDateUtils.getGanZhiYear());
        tv_month.setText(myDateUtils.getGanZhiMonth());
        tv_day.setText(myDateUtils.getGanZhiDay());

        // All three data sets are parsed again on every render, and all three are handed to
        // NewCalendar.
        JSONObject jxJO = JSONObject.parseObject(readFromProperties("jxdata"));
        JSONObject yjJO = JSONObject.parseObject(readFromProperties("yjdata"));
        JSONObject fetusJO = JSONObject.parseObject(readFromProperties("fetusdata"));

        NewCalendar calendar = new NewCalendar(jxJO, yjJO, fetusJO);
        // The LocalDate uses the same 1-based year, month and day as the stem-branch calculation,
        // so both parts describe one date.
        CalendarHlObj hlObj = calendar.querySAByDay(new LocalDate(year, month, day));

        //宜忌的展示
        if (StringUtil.isNullOrEmpty(hlObj.getYi())) {
            tv_yi.setText("无");
            tv_ji.setText(hlObj.getJi());
        } else if (StringUtil.isNullOrEmpty(hlObj.getJi())) {
            tv_yi.setText(hlObj.getYi());
            tv_ji.setText("无");
        } else {
            tv_yi.setText(hlObj.getYi());
            tv_ji.setText(hlObj.getJi());
        }

        //表格信息的展示
        tv_chongSha.setText(hlObj.getCs());
        tv_wuXing.setText(hlObj.getWx());
        // Spaces are stripped from this value before display. getPzbj() must be non-null, or
        // replace throws.
        tv_pZBJ.setText(hlObj.getPzbj().replace(" ", ""));
        tv_jSYQ.setText(hlObj.getJsyq());
        tv_zhiShen.setText(hlObj.getZhishen());
        tv_taiShen.setText(hlObj.getTaishen());
        tv_xSYJ.setText(hlObj.getXsyj());

        // The list is keyed by the day's stem-branch. Any non-empty result is read at indexes 0 to
        // 11, so it needs at least twelve entries or get() throws IndexOutOfBoundsException. An
        // empty result leaves the previous day's cells and highlight in place.
        List<Object> xsList = new ArrayList<>();
        xsList.addAll(hlObj.getShiChenYJ(myDateUtils.getGanZhiDay()));
        if (xsList.size() > 0) {
            tv_ziShi.setText(xsList.get(0).toString());
            tv_chouShi.setText(xsList.get(1).toString());
            tv_yinShi.setText(xsList.get(2).toString());
            tv_maoShi.setText(xsList.get(3).toString());
            tv_chenShi.setText(xsList.get(4).toString());
            tv_siShi.setText(xsList.get(5).toString());
            tv_wuShi.setText(xsList.get(6).toString());
            tv_weiShi.setText(xsList.get(7).toString());
            tv_shenShi.setText(xsList.get(8).toString());
            tv_youShi.setText(xsList.get(9).toString());
            tv_xuShi.setText(xsList.get(10).toString());
            tv_haiShi.setText(xsList.get(11).toString());

            //以下配置时辰的颜色展示
            checkTvColorful(myDateUtils.getHouGZ(hour));
        }
    }

    /**
     * Each of the twelve checks runs independently. The matching cell turns red and every other
     * cell turns gray, which clears the previous day's highlight. The matched cell's text loses
     * its last character and gets "时" appended before it goes into tv_hour: for example, "ABC"
     * becomes "AB时". A matched cell with empty text makes substring throw. When no name matches,
     * tv_hour keeps its old text.
     */
    private void checkTvColorful(String strHour) {
        if (strHour.equals("子时")) {
            tv_ziShi.setTextColor(getResources().getColor(R.color.color_C44A47));
            String strTv = tv_ziShi.getText().toString();
            tv_hour.setText(strTv.substring(0, strTv.length()-1) + "时");
        } else {
            tv_ziShi.setTextColor(getResources().getColor(R.color.color_555555));
        }

        if (strHour.equals("丑时")) {
            tv_chouShi.setTextColor(getResources().getColor(R.color.color_C44A47));
            String strTv = tv_chouShi.getText().toString();
            tv_hour.setText(strTv.substring(0, strTv.length()-1) + "时");
        } else {
            tv_chouShi.setTextColor(getResources().getColor(R.color.color_555555));
        }

        if (strHour.equals("寅时")) {
            tv_yinShi.setTextColor(getResources().getColor(R.color.color_C44A47));
            String strTv = tv_yinShi.getText().toString();
            tv_hour.setText(strTv.substring(0, strTv.length()-1) + "时");
        } else {
            tv_yinShi.setTextColor(getResources().getColor(R.color.color_555555));
        }

        if (strHour.equals("卯时")) {
            tv_maoShi.setTextColor(getResources().getColor(R.color.color_C44A47));
            String strTv = tv_maoShi.getText().toString();
            tv_hour.setText(strTv.substring(0, strTv.length()-1) + "时");
        } else {
            tv_maoShi.setTextColor(getResources().getColor(R.color.color_555555));
        }

        if (strHour.equals("辰时")) {
            tv_chenShi.setTextColor(getResources().getColor(R.color.color_C44A47));
            String strTv = tv_chenShi.getText().toString();
            tv_hour.setText(strTv.substring(0, strTv.length()-1) + "时");
        } else {
            tv_chenShi.setTextColor(getResources().getColor(R.color.color_555555));
        }

        if (strHour.equals("巳时")) {
            tv_siShi.setTextColor(getResources().getColor(R.color.color_C44A47));
            String strTv = tv_siShi.getText().toString();
            tv_hour.setText(strTv.substring(0, strTv.length()-1) + "时");
        } else {
            tv_siShi.setTextColor(getResources().getColor(R.color.color_555555));
        }

        if (strHour.equals("午时")) {
            tv_wuShi.setTextColor(getResources().getColor(R.color.color_C44A47));
            String strTv = tv_wuShi.getText().toString();
            tv_hour.setText(strTv.substring(0, strTv.length()-1) + "时");
        } else {
            tv_wuShi.setTextColor(getResources().getColor(R.color.color_555555));
        }

        if (strHour.equals("未时")) {
            tv_weiShi.setTextColor(getResources().getColor(R.color.color_C44A47));
            String strTv = tv_weiShi.getText().toString();
            tv_hour.setText(strTv.substring(0, strTv.length()-1) + "时");
        } else {
            tv_weiShi.setTextColor(getResources().getColor(R.color.color_555555));
        }

        if (strHour.equals("申时")) {
            tv_shenShi.setTextColor(getResources().getColor(R.color.color_C44A47));
            String strTv = tv_shenShi.getText().toString();
            tv_hour.setText(strTv.substring(0, strTv.length()-1) + "时");
        } else {
            tv_shenShi.setTextColor(getResources().getColor(R.color.color_555555));
        }

        if (strHour.equals("酉时")) {
            tv_youShi.setTextColor(getResources().getColor(R.color.color_C44A47));
            String strTv = tv_youShi.getText().toString();
            tv_hour.setText(strTv.substring(0, strTv.length()-1) + "时");
        } else {
            tv_youShi.setTextColor(getResources().getColor(R.color.color_555555));
        }

        if (strHour.equals("戌时")) {
            tv_xuShi.setTextColor(getResources().getColor(R.color.color_C44A47));
            String strTv = tv_xuShi.getText().toString();
            tv_hour.setText(strTv.substring(0, strTv.length()-1) + "时");
        } else {
            tv_xuShi.setTextColor(getResources().getColor(R.color.color_555555));
        }

        if (strHour.equals("亥时")) {
            tv_haiShi.setTextColor(getResources().getColor(R.color.color_C44A47));
            String strTv = tv_haiShi.getText().toString();
            tv_hour.setText(strTv.substring(0, strTv.length()-1) + "时");
        } else {
            tv_haiShi.setTextColor(getResources().getColor(R.color.color_555555));
        }
    }

    /**
     * Compares calendar days only, since times of day are dropped by the "yyyy.MM.dd" format. Each
     * date becomes an eight-digit yyyyMMdd number, and the button is hidden only when both numbers
     * are equal.
     */
    private void checkTodayVisible(Date date, Date todayDate) {
        String strData = getTime(date);
        strData = strData.replace(".", "");
        long dataLong = Long.parseLong(strData);
        strData = getTime(todayDate);
        strData = strData.replace(".", "");
        long todayLong = Long.parseLong(strData);
        if (dataLong == todayLong) {
            iv_today.setVisibility(View.GONE);
        } else {
            iv_today.setVisibility(View.VISIBLE);
        }
    }
}
