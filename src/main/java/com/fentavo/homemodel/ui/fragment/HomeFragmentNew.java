/*
 * Shows one selected day with its lunar date, the DateUtil.weekOfYear value, the weekday,
 * MyDateUtils year, month and day labels, and the tv_yi, tv_ji and tv_hour entries from a
 * NewCalendar built from asset data. It also lets the user pick another day from a date picker
 * that can switch into lunar mode. initView fixes todayDate, creates calCalendar as the shared
 * displayed date, then builds the picker and fills the views. The picker callback and the today
 * icon both rewrite calCalendar and then call setNongLiTime followed by setNongLiInfo. Weekend
 * days in the month calendar are coloured by a decorator added in setListener.
 */
package com.fentavo.homemodel.ui.fragment;

import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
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
import com.fentavo.basemodule.ui.view.pickerview.utils.ChinaDate;
import com.fentavo.basemodule.ui.view.pickerview.view.TimePickerView;
import com.fentavo.basemodule.utils.LogUtils;
import com.fentavo.basemodule.utils.StringUtil;
import com.fentavo.basemodule.utils.calendar.CalendarHlObj;
import com.fentavo.basemodule.utils.calendar.DateUtil;
import com.fentavo.basemodule.utils.calendar.MyDateUtils;
import com.fentavo.basemodule.utils.calendar.NewCalendar;
import com.fentavo.homemodel.R;
import com.fentavo.homemodel.R2;
import com.necer.enumeration.CheckModel;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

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
 * 首页
 */
public class HomeFragmentNew extends BaseFragment {

    @BindView(R2.id.tv_title)
    TextView tv_title;

    @BindView(R2.id.iv_today)
    ImageView iv_today;

    @BindView(R2.id.tv_nongli)
    TextView tv_nongli;

    @BindView(R2.id.tv_time)
    TextView tvTime;

    @BindView(R2.id.tv_week)
    TextView tv_week;

    @BindView(R2.id.tv_dayOfWeek)
    TextView tv_dayOfWeek;

    @BindView(R2.id.tv_year)
    TextView tv_year;

    @BindView(R2.id.tv_month)
    TextView tv_month;

    @BindView(R2.id.tv_day)
    TextView tv_day;

    @BindView(R2.id.tv_hour)
    TextView tv_hour;

    @BindView(R2.id.tv_yi)
    TextView tv_yi;

    @BindView(R2.id.tv_ji)
    TextView tv_ji;

    /**
     * Only the weekend decorator is attached to this calendar here; picking a day on it does not
     * change calCalendar.
     */
    @BindView(R2.id.calendarView)
    MaterialCalendarView calendarView;
    protected CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    //农历
    private TimePickerView pvCustomLunar;
    /**
     * Hour of day (0 to 23), assigned only in initView; date picks never refresh it, so
     * setNongLiInfo looks up the tv_hour entry for the hour at which the view was built.
     */
    private int hour;
    /**
     * The moment initView ran; checkTodayVisible compares against it and the today icon restores
     * it. It is never updated later.
     */
    private Date todayDate;
    /**
     * The day being displayed, changed in place by the picker callback and the today icon.
     * setNongLiTime and setNongLiInfo read it, so it must be set before they are called.
     */
    private Calendar calCalendar;

    @Override
    protected int getViewID() {
        // Layout resource handed to BaseFragment for this fragment.
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initView(View view) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/songti.ttf");
        tv_nongli.setTypeface(typeface);
        tvTime.setTypeface(typeface);
        iv_today.setVisibility(View.GONE);
        // todayDate and calCalendar must exist before initLunarPicker and initData, because the
        // picker callback and both setters read them.
        todayDate = new Date();
        //要显示的时间
        calCalendar = Calendar.getInstance();
        tv_title.setText(getTime(todayDate));
        hour = calCalendar.get(Calendar.HOUR_OF_DAY);
        initLunarPicker();
        initData();
    }

    private void initData() {
        // setNongLiTime runs first and also sets tv_title and the today icon; setNongLiInfo then
        // fills the remaining labels.
        setNongLiTime(calCalendar);
        setNongLiInfo(calCalendar);
        LogUtils.e("初始化时候" + getClockTime(calCalendar.getTime()));
    }

    @Override
    protected void setListener() {
        calendarView.addDecorator(new HighlightWeekendsDecorator());
    }

    /**
     * Keeps one Calendar and overwrites it with each CalendarDay through copyTo, so no Calendar is
     * allocated per day checked.
     */
    class HighlightWeekendsDecorator implements DayViewDecorator {

        private final Calendar calendar = Calendar.getInstance();

        /**
         * 周六周日
         */
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            day.copyTo(calendar);
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK is 1 for Sunday and 7 for Saturday, so only those two values are
            // decorated.
            if (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY) {
                return true;
            }
            return false;
        }

        @Override
        public void decorate(DayViewFacade view) {
            // Colours the day's text with color_DB4847, the same colour initImmersionBar sets on
            // the status bar.
            view.addSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_DB4847)));
        }
    }

    /**
     * 农历
     */
    private void initLunarPicker() {
        // The picker opens on the current moment each time it is built, not on calCalendar.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is the last month of the year. Only year, month
        // and day are set; the time of day stays the current one.
        startDate.set(1901, 11, 31);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 30);

        pvCustomLunar = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // calCalendar is set before setNongLiTime and setNongLiInfo because both read it.
                // setNongLiTime then repeats the title and today-icon updates made here, using the
                // same date.
                checkTodayVisible(date, todayDate);
                tv_title.setText(getTime(date));
                calCalendar.setTime(date);
                setNongLiTime(calCalendar);
                setNongLiInfo(calCalendar);
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate)
                .isDialog(true)
                .isAlphaGradient(false)
                .setTextColorCenter(getResources().getColor(R.color.color_000000))
                .setContentTextSize(16)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLineSpacingMultiplier(3.0f)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(final View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tv_gongLi = v.findViewById(R.id.tv_gongLi);
                        final TextView tv_nongLi = v.findViewById(R.id.tv_nongLi);
                        // Starts in the solar layout: the first column gets weight 1 and the
                        // others 1.1, while tv_nongLi later sets them all to 1.
                        setTimePickerChildWeight(v, 1f, 1.1f);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's date on to onTimeSelect above;
                                // dismiss comes after it, so the views are updated first.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });

                        tv_gongLi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Inside these handlers v is the customLayout root, not the
                                // clicked view (which is named view), so setTimePickerChildWeight
                                // searches the whole picker layout.
                                tv_gongLi.setBackground(getResources().getDrawable(R.drawable.rounded_corners_gongli_red_style));
                                tv_nongLi.setBackground(getResources().getDrawable(R.drawable.rounded_corners_nongli_gray_style));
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
                                // Toggles the current mode on each change without reading
                                // isChecked. The tv_gongLi and tv_nongLi backgrounds are not
                                // touched here.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                            }
                        });
                    }

                    // Gives the first child of the timepicker row weight year and every later
                    // child weight month. Each child's LayoutParams must be
                    // LinearLayout.LayoutParams, or the cast throws ClassCastException.
                    private void setTimePickerChildWeight(View v, float year, float month) {
                        ViewGroup group = v.findViewById(R.id.timepicker);
                        View yearView = group.getChildAt(0);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) yearView.getLayoutParams();
                        params.weight = year;
                        yearView.setLayoutParams(params);
                        for (int i = 1; i < group.getChildCount(); i++) {
                            View itemView = group.getChildAt(i);
                            params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                            params.weight = month;
                            itemView.setLayoutParams(params);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(getResources().getColor(R.color.color_white))
                .isCenterLabel(false)
                .build();
    }

    /**
     * Compares calendar days by formatting both as yyyy.MM.dd and dropping the dots, which gives
     * an eight-digit yyyyMMdd number. Two moments on the same day give equal numbers whatever
     * their times, so the icon is hidden; any other day shows it.
     */
    private void checkTodayVisible(Date date, Date todayDate) {
        String time = getTime(date);
        String todayTime = getTime(todayDate);
        long pickedDay = Long.parseLong(time.replace(".", ""));
        long today = Long.parseLong(todayTime.replace(".", ""));
        if (pickedDay == today) {
            iv_today.setVisibility(View.GONE);
        } else {
            iv_today.setVisibility(View.VISIBLE);
        }
    }

    //格式化显示的时间
    private String getTime(Date date) {
        // A new SimpleDateFormat is created per call with the default locale and time zone, so no
        // formatter is shared between calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }
    //格式化显示的时间
    private String getDashedDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //时分秒
    private String getClockTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(date);
    }

    //设置农历时间
    private void setNongLiTime(Calendar calendar) {
        ChinaDate chinaDate = new ChinaDate();
        // Passes Calendar.MONTH unchanged (zero-based, 0 for January) to getCurrentLunarDate.
        // setNongLiInfo adds 1 before calling initGanZhi and building LocalDate.
        String nongLiTime=chinaDate.getCurrentLunarDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        tvTime.setText(nongLiTime);
        // Setting tv_title and the today icon here keeps them in step for every caller, including
        // initData, which sets no title of its own.
        tv_title.setText(getTime(calendar.getTime()));
        checkTodayVisible(calendar.getTime(), todayDate);
    }

    private void setNongLiInfo(Calendar calendar) {
        // The shared MyDateUtils instance is given this date through initGanZhi before any of its
        // getters are read below.
        MyDateUtils myDateUtils = MyDateUtils.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        myDateUtils.initGanZhi(year, month, day);
        int weeks = DateUtil.weekOfYear(calendar);
        tv_week.setText("第" + weeks + "周");
        // Subtracting 1 from DAY_OF_WEEK maps Sunday to 0 and Saturday to 6 as the index passed to
        // getHanZi.
        tv_dayOfWeek.setText("星期" + myDateUtils.getHanZi(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        tv_year.setText(myDateUtils.getGanZhiYear());
        tv_month.setText(myDateUtils.getGanZhiMonth());
        tv_day.setText(myDateUtils.getGanZhiDay());
        // Each call reads the asset file three times, once per key. A missing key or a read
        // failure makes readFromProperties return an empty string, and that is what parseObject
        // receives.
        JSONObject jxData = JSONObject.parseObject(readFromProperties("jxdata"));
        JSONObject yjData = JSONObject.parseObject(readFromProperties("yjdata"));
        JSONObject fetusData = JSONObject.parseObject(readFromProperties("fetusdata"));
        NewCalendar hl = new NewCalendar(jxData, yjData, fetusData);
        // month here is 1-based, as joda LocalDate expects.
        CalendarHlObj obj = hl.querySAByDay(new LocalDate(year, month, day));
        // When getYi is empty, tv_yi shows 无 and tv_ji gets getJi as is. So when both are empty,
        // tv_ji shows the empty value rather than 无.
        if (StringUtil.isNullOrEmpty(obj.getYi())) {
            tv_yi.setText("无");
            tv_ji.setText(obj.getJi());
        } else if (StringUtil.isNullOrEmpty(obj.getJi())) {
            tv_yi.setText(obj.getYi());
            tv_ji.setText("无");
        } else {
            tv_yi.setText(obj.getYi());
            tv_ji.setText(obj.getJi());
        }
        // A raw list of the getShiChenYJ entries for this day's getGanZhiDay value. setHourText
        // picks one by getHouGZ(hour), and an empty list leaves tv_hour unchanged.
        List list = new ArrayList();
        list.addAll(obj.getShiChenYJ(myDateUtils.getGanZhiDay()));
        if (list.size() > 0)setHourText(list, myDateUtils.getHouGZ(hour));
    }

    /**
     * The list must hold 12 entries in 子 to 亥 order, index 0 to 11. The last character of the
     * matching entry is replaced by "时". An unknown hourGZ leaves tv_hour unchanged.
     */
    private void setHourText(List list, String hourGZ) {
        // Worked case: an entry of length 4 keeps its first 3 characters plus 时. Entries must be
        // non-empty, or substring(0, -1) throws, and a null hourGZ throws on equals.
        if (hourGZ.equals("子时")) tv_hour.setText(list.get(0).toString().substring(0,list.get(0).toString().length()-1) + "时");
        if (hourGZ.equals("丑时")) tv_hour.setText(list.get(1).toString().substring(0,list.get(1).toString().length()-1) + "时");
        if (hourGZ.equals("寅时")) tv_hour.setText(list.get(2).toString().substring(0,list.get(2).toString().length()-1) + "时");
        if (hourGZ.equals("卯时")) tv_hour.setText(list.get(3).toString().substring(0,list.get(3).toString().length()-1) + "时");
        if (hourGZ.equals("辰时")) tv_hour.setText(list.get(4).toString().substring(0,list.get(4).toString().length()-1) + "时");
        if (hourGZ.equals("巳时")) tv_hour.setText(list.get(5).toString().substring(0,list.get(5).toString().length()-1) + "时");
        if (hourGZ.equals("午时")) tv_hour.setText(list.get(6).toString().substring(0,list.get(6).toString().length()-1) + "时");
        if (hourGZ.equals("未时")) tv_hour.setText(list.get(7).toString().substring(0,list.get(7).toString().length()-1) + "时");
        if (hourGZ.equals("申时")) tv_hour.setText(list.get(8).toString().substring(0,list.get(8).toString().length()-1) + "时");
        if (hourGZ.equals("酉时")) tv_hour.setText(list.get(9).toString().substring(0,list.get(9).toString().length()-1) + "时");
        if (hourGZ.equals("戌时")) tv_hour.setText(list.get(10).toString().substring(0,list.get(10).toString().length()-1) + "时");
        if (hourGZ.equals("亥时")) tv_hour.setText(list.get(11).toString().substring(0,list.get(11).toString().length()-1) + "时");
    }

    //数据字典
    private String readFromProperties(String key) {
        try {
            Properties props = new Properties();
            // Opens and parses the whole huangli.properties asset on every call. Reading through a
            // UTF-8 InputStreamReader makes Properties.load decode non-ASCII values with that
            // charset instead of ISO-8859-1.
            InputStream in = getActivity().getAssets().open("huangli.properties");
            InputStreamReader inputStreamReader = new InputStreamReader(in, "UTF-8");
            props.load(inputStreamReader);
            in.close();
            inputStreamReader.close();
            // A missing key, like an IOException, falls through to the empty-string return.
            if (props.containsKey(key)) {
                return props.getProperty(key);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void initImmersionBar() {
        // Makes the status and navigation bars transparent with alpha 0 and gives the status bar
        // dark icons. Pan mode makes the soft keyboard shift the window instead of resizing it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.color_transparent)
                .statusBarColor(R.color.color_DB4847)
                .statusBarDarkFont(true, 0.2f)
                .statusBarAlpha(0f)
                .navigationBarAlpha(0f)
                .fitsSystemWindows(false)//使用该属性,必须指定状态栏颜色
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
    }

    /**
     * tv_title opens the date picker, building it if it was cleared. iv_today clears the picker so
     * it reopens on the current date, then resets the display to todayDate.
     */
    @OnClick({R2.id.tv_time, R2.id.tv_title, R2.id.iv_today})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_time) {
        } else if (view.getId() == R.id.tv_title) {
            if (pvCustomLunar != null) pvCustomLunar.show();
            else {
                initLunarPicker();
                pvCustomLunar.show();
            }
        } else if (view.getId() == R.id.iv_today) {
            //今天
            pvCustomLunar = null;
            // Resets to todayDate, the moment captured in initView, not the current clock time; if
            // the fragment outlives midnight, this still returns to the earlier day.
            iv_today.setVisibility(View.GONE);
            tv_title.setText(getTime(todayDate));
            // calCalendar is updated in place rather than replaced, so it stays the same object
            // the picker callback writes to.
            calCalendar.setTime(todayDate);
            setNongLiTime(calCalendar);
            setNongLiInfo(calCalendar);
        }
    }

}
