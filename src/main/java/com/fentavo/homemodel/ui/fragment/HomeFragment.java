/*
 * Drives the home screen's date panel: a month calendar widget, a custom solar/lunar date picker
 * dialog, and labels for the lunar date, gan-zhi year, month and day, week number, weekday, a
 * yi/ji pair and an hour entry. Each way of changing the date (a calendar swipe, confirming the
 * picker, or tapping the today icon) feeds a Calendar into setNongLiTime and then setNongLiInfo,
 * which rewrite those labels. The shared fields todayDate, hour and calCalendar are set in
 * initView before initLunarPicker and initData run, so the picker callback and the refresh methods
 * can read them. A header row shows either a city and temperature or a location hint, depending on
 * location permission, and tapping it opens the city management screen for a result.
 */
package com.fentavo.homemodel.ui.fragment;

import android.content.Intent;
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
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.ui.base.BaseFragment;
import com.fentavo.basemodule.ui.view.pickerview.builder.TimePickerBuilder;
import com.fentavo.basemodule.ui.view.pickerview.listener.CustomListener;
import com.fentavo.basemodule.ui.view.pickerview.listener.OnTimeSelectListener;
import com.fentavo.basemodule.ui.view.pickerview.utils.ChinaDate;
import com.fentavo.basemodule.ui.view.pickerview.view.TimePickerView;
import com.fentavo.basemodule.utils.AppUtils;
import com.fentavo.basemodule.utils.StringUtil;
import com.fentavo.basemodule.utils.calendar.CalendarHlObj;
import com.fentavo.basemodule.utils.calendar.DateUtil;
import com.fentavo.basemodule.utils.calendar.MyDateUtils;
import com.fentavo.basemodule.utils.calendar.NewCalendar;
import com.fentavo.homemodel.R;
import com.fentavo.homemodel.R2;
import com.fentavo.homemodel.ui.activity.CityManagementActivity;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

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
 * Describe:首页
 */

public class HomeFragment extends BaseFragment {


    //今天的日期
    private Date todayDate;

    @BindView(R2.id.iv_homeWeather)
    ImageView iv_homeWeather;

    //农历文字
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_nongli)
    TextView tv_nongli;
    @BindView(R2.id.tv_year)
    TextView tv_year;
    @BindView(R2.id.tv_month)
    TextView tv_month;
    @BindView(R2.id.tv_day)
    TextView tv_day;
    /**
     * Hour of day (0 to 23), read once in initView; setNongLiInfo uses it for the hour entry
     * whatever date is shown, so the hour stays tied to when the view was created.
     */
    private int hour;

    //今天
    @BindView(R2.id.iv_today)
    ImageView iv_today;

    @BindView(R2.id.tv_city)
    TextView tv_city;
    @BindView(R2.id.tv_cityHint)
    TextView tv_cityHint;
    @BindView(R2.id.tv_temperature)
    TextView tv_temperature;

    @BindView(R2.id.tv_week)
    TextView tv_week;

    @BindView(R2.id.tv_dayOfWeek)
    TextView tv_dayOfWeek;

    @BindView(R2.id.tv_title)
    TextView tv_title;

    @BindView(R2.id.tv_yi)
    TextView tv_yi;

    @BindView(R2.id.tv_ji)
    TextView tv_ji;

    @BindView(R2.id.tv_hour)
    TextView tv_hour;

    //显示农历对话框
    private TimePickerView pvCustomLunar;
    /**
     * Shared Calendar that the picker callback and the today icon reset with setTime before
     * passing it to the refresh methods; calendar swipes build a fresh Calendar and leave this one
     * unchanged.
     */
    private Calendar calCalendar;

    @Override
    protected int getViewID() {
        return R.layout.fragment_home;
    }


    @BindView(R2.id.monthCalendar)
    Miui10Calendar monthCalendar;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .navigationBarColor(R.color.color_transparent)
                .statusBarColor(R.color.color_DB4847)
                .statusBarDarkFont(true, 0.2f)
                .statusBarAlpha(0f)
                .navigationBarAlpha(0f)
                .fitsSystemWindows(false)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
    }


    /**
     * Passed to monthCalendar.setCheckMode at the start of initView; it is protected, so a
     * subclass can set a different mode before initView runs.
     */
    protected CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;

    @Override
    protected void initView(View view) {
        Typeface songTi = Typeface.createFromAsset(getContext().getAssets(), "fonts/songti.ttf");

        monthCalendar.setCheckMode(checkModel);
        tv_nongli.setTypeface(songTi);
        tvTime.setTypeface(songTi);

        // The today icon starts hidden; checkTodayVisible shows it only while the displayed day
        // differs from todayDate.
        iv_today.setVisibility(View.GONE);
        // todayDate is taken once, so the today icon keeps comparing against the day the view was
        // created.
        todayDate = new Date();//当前日期

        calCalendar = Calendar.getInstance();
        tv_title.setText(getTime(todayDate));
        // Read before any setTime call on calCalendar, so this is the current hour.
        hour = calCalendar.get(Calendar.HOUR_OF_DAY);

        initLunarPicker();
        // initData reads calCalendar and todayDate, so it must follow the assignments above.
        initData();

    }


    /**
     * Fills the labels for the current date, then limits the month calendar to 1902-01-01 through
     * 2099-12-30, next to the picker range of 1901-12-31 through 2099-12-30 set in
     * initLunarPicker.
     */
    private void initData() {
        setNongLiTime(calCalendar);

        setNongLiInfo(calCalendar);

        //设置可切换日期范围
        monthCalendar.setDateInterval("1902-01-01", "2099-12-30");

        initTitle();
    }

    /**
     * With location permission it shows the fixed city and temperature text; without it, it swaps
     * the weather icon for a location icon and shows the hint view instead.
     */
    private void initTitle() {
        if (AppUtils.isLocationPermission(getActivity())) {
            tv_city.setVisibility(View.VISIBLE);
            tv_temperature.setVisibility(View.VISIBLE);
            tv_cityHint.setVisibility(View.GONE);
            tv_city.setText("上海");
            tv_temperature.setText("12~16°C");
        } else {
            iv_homeWeather.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_dingwei));
            tv_city.setVisibility(View.GONE);
            tv_temperature.setVisibility(View.GONE);
            tv_cityHint.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void setListener() {
        //设置日历滑动监听
        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                Calendar c = Calendar.getInstance();
                // The widget reports a Joda LocalDate, but setNongLiTime and setNongLiInfo take a
                // java.util.Calendar; toDate gives midnight of that day in the default time zone.
                c.setTime(localDate.toDate());
                // Every date the calendar allows, from 1902-01-01 on, refreshes the lunar and
                // gan-zhi labels.
                if (year >= 1902) {
                    setNongLiTime(c);
                    setNongLiInfo(c);
                }
            }
        });
    }


    /**
     * 初始化自定义农历时间选择器
     */

    private void initLunarPicker() {
        // The picker opens on the current system time.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is December; only year, month and day are set, and
        // the time fields keep the current time.
        startDate.set(1901, 11, 31);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 30);
        //时间选择器 ，自定义布局
        pvCustomLunar = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Compares against todayDate and sets the title, then copies the date into
                // calCalendar for the refresh; setNongLiTime sets the title and runs the same
                // comparison again with the same result.
                checkTodayVisible(date, todayDate);
                tv_title.setText(getTime(date));
                calCalendar.setTime(date);
                setNongLiTime(calCalendar);
                setNongLiInfo(calCalendar);
                if (monthCalendar != null) {
                    // jumpDate takes a yyyy-MM-dd string, so the dashed formatter is used here
                    // instead of the dotted one.
                    monthCalendar.jumpDate(getDashedDate(date));
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .isAlphaGradient(false)
                .setTextColorCenter(getResources().getColor(R.color.color_000000))
                .setContentTextSize(16)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLineSpacingMultiplier(3)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tv_gongLi = v.findViewById(R.id.tv_gongLi);
                        final TextView tv_nongLi = v.findViewById(R.id.tv_nongLi);
                        // Starts with the layout for solar mode: the first wheel gets weight 1.0
                        // and the others 1.1, the same values the solar button applies below.
                        setTimePickerChildWeight(v, 1.0f, 1.1f);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the selected date to onTimeSelect above;
                                // dismiss then closes the dialog.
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
                                tv_gongLi.setBackground(getResources().getDrawable(R.drawable.rounded_corners_gongli_red_style));
                                tv_nongLi.setBackground(getResources().getDrawable(R.drawable.rounded_corners_nongli_gray_style));
                                // Each mode button sets the red background on itself and the gray
                                // one on the other, sets the picker's lunar flag, and reapplies
                                // the wheel weights for that mode.
                                pvCustomLunar.setLunarCalendar(false);
                                setTimePickerChildWeight(v, 1.0f, 1.1f);
                            }
                        });
                        tv_nongLi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tv_gongLi.setBackground(getResources().getDrawable(R.drawable.rounded_corners_gongli_gray_style));
                                tv_nongLi.setBackground(getResources().getDrawable(R.drawable.rounded_corners_nongli_red_style));
                                pvCustomLunar.setLunarCalendar(true);
                                // In lunar mode every wheel gets the same weight, 1.
                                setTimePickerChildWeight(v, 1.0f, 1);
                            }
                        });

                        CheckBox cbLunar = v.findViewById(R.id.cb_lunar);
                        cbLunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Flips the picker's current lunar flag without reading isChecked,
                                // and leaves the wheel weights and button backgrounds unchanged.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                            }
                        });

                    }

                    /**
                     * 设置时间选择器第一个滚轮与其余滚轮的权重
                     *
                     * @param v            最外层布局
                     * @param leftWeight   第一个滚轮的权重
                     * @param centerWeight 其余滚轮的权重
                     */
                    private void setTimePickerChildWeight(View v, float leftWeight, float centerWeight) {
                        // Child 0 gets leftWeight and every later child gets centerWeight; each
                        // child's params are cast to LinearLayout.LayoutParams, so the wheels must
                        // sit in a LinearLayout. With three wheels at 1.0 and 1.1, the total is
                        // 3.2, so the first wheel takes about 31% of the width.
                        ViewGroup timepickerview = v.findViewById(R.id.timepicker);
                        for (int i = 0; i < timepickerview.getChildCount(); i++) {
                            if (i == 0) {
                                //左滚轮父容器

                                View yearView = timepickerview.getChildAt(i);
                                LinearLayout.LayoutParams yearParams = (LinearLayout.LayoutParams) yearView.getLayoutParams();
                                yearParams.weight = leftWeight;
                                yearView.setLayoutParams(yearParams);
                            } else {
                                View monthLayout = timepickerview.getChildAt(i);
                                LinearLayout.LayoutParams yueParams = (LinearLayout.LayoutParams) monthLayout.getLayoutParams();
                                yueParams.weight = centerWeight;
                                monthLayout.setLayoutParams(yueParams);
                            }
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(getResources().getColor(R.color.color_white))
                .isCenterLabel(false)
                .build();

    }

    /**
     * 对比是否当天
     *
     * @param date
     * @param todayDate
     */

    private void checkTodayVisible(Date date, Date todayDate) {
        // Both dates are formatted as yyyy.MM.dd, the dots are stripped, and the rest is parsed as
        // a yyyyMMdd number; two times on the same day give the same number, so the time of day is
        // ignored.
        long pickDate = Long.parseLong(getTime(date).replace(".", ""));
        long today = Long.parseLong(getTime(todayDate).replace(".", ""));
        if (pickDate == today) {
            iv_today.setVisibility(View.GONE);
        } else {
            iv_today.setVisibility(View.VISIBLE);
        }
    }

    //农历日期选择器 时间转换

    //年月日
    private String getTime(Date date) {
        // Builds a new SimpleDateFormat on each call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    private String getDashedDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private String getClockTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(date);
    }

    //农历时间转换
    private void setNongLiTime(Calendar calendar) {
        ChinaDate chinaDate = new ChinaDate();
        // The month is passed zero-based, straight from Calendar.MONTH, while setNongLiInfo adds
        // one before its own calls; Calendar.DATE is the day of the month.
        String nowTime = chinaDate.getCurrentLunarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        tvTime.setText(nowTime);
        // Setting the title and the today icon here means every refresh path updates them,
        // whatever the caller did before.
        tv_title.setText(getTime(calendar.getTime()));
        checkTodayVisible(calendar.getTime(), todayDate);
    }

    //周数、干支及宜忌信息
    private void setNongLiInfo(Calendar calendar) {
        // The getters used below take no date, so they read whatever initGanZhi stored last;
        // initGanZhi must run before them on every refresh.
        MyDateUtils myDateUtils = MyDateUtils.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        /*初始化天干地支*/
        myDateUtils.initGanZhi(year, month, day);

        int week = DateUtil.weekOfYear(calendar);
        tv_week.setText("第" + week + "周");
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0 to 6
        // for getHanZi.
        tv_dayOfWeek.setText("星期" + myDateUtils.getHanZi(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        tv_year.setText(myDateUtils.getGanZhiYear());
        tv_month.setText(myDateUtils.getGanZhiMonth());
        tv_day.setText(myDateUtils.getGanZhiDay());

        // Each call reopens and parses the asset file for one key; a missing key yields an empty
        // string.
        JSONObject jxdata = JSONObject.parseObject(readFromProperties("jxdata"));
        JSONObject yjdata = JSONObject.parseObject(readFromProperties("yjdata"));
        JSONObject fetusdata = JSONObject.parseObject(readFromProperties("fetusdata"));
        NewCalendar queryCalendar = new NewCalendar(jxdata, yjdata, fetusdata);
        LocalDate nowLocalDate = new LocalDate(year, month, day);
        CalendarHlObj calendarHlObj = queryCalendar.querySAByDay(nowLocalDate);
        // An empty yi shows 无 and ji shows its own value; when both are empty, only yi gets 无 and
        // ji keeps that empty value.
        if (StringUtil.isNullOrEmpty(calendarHlObj.getYi())) {
            tv_yi.setText("无");
            tv_ji.setText(calendarHlObj.getJi());
        } else if (StringUtil.isNullOrEmpty(calendarHlObj.getJi())) {
            tv_yi.setText(calendarHlObj.getYi());
            tv_ji.setText("无");
        } else {
            tv_yi.setText(calendarHlObj.getYi());
            tv_ji.setText(calendarHlObj.getJi());
        }

        // When the list is empty, tv_hour is not touched and keeps the text from the previous
        // refresh.
        List<String> shiChenYJ = new ArrayList<>();
        shiChenYJ.addAll(calendarHlObj.getShiChenYJ(myDateUtils.getGanZhiDay()));
        if (shiChenYJ.size() > 0) {
            // getHouGZ turns the stored hour into the shichen name that setHourText matches.
            setHourText(shiChenYJ, myDateUtils.getHouGZ(hour));
        }

    }

    /**
     * Maps the twelve shichen names, in order from 子时 to 亥时, to list indices 0 to 11. The matched
     * entry loses its last character and gets 时 appended, so a four-character entry keeps its
     * first three characters plus 时. Any other name leaves tv_hour unchanged, and the 亥时 case
     * needs all twelve entries.
     */
    private void setHourText(List<String> shiChenYJ, String hourGZ) {
        if (hourGZ.equals("子时")) {
            String substring = shiChenYJ.get(0);
            String shi = substring.substring(0, substring.length() - 1) + "时";
            tv_hour.setText(shi);
        }
        if (hourGZ.equals("丑时")) {
            String substring = shiChenYJ.get(1);
            String shi = substring.substring(0, substring.length() - 1) + "时";
            tv_hour.setText(shi);
        }
        if (hourGZ.equals("寅时")) {
            String substring = shiChenYJ.get(2);
            String shi = substring.substring(0, substring.length() - 1) + "时";
            tv_hour.setText(shi);
        }
        if (hourGZ.equals("卯时")) {
            String substring = shiChenYJ.get(3);
            String shi = substring.substring(0, substring.length() - 1) + "时";
            tv_hour.setText(shi);
        }
        if (hourGZ.equals("辰时")) {
            String substring = shiChenYJ.get(4);
            String shi = substring.substring(0, substring.length() - 1) + "时";
            tv_hour.setText(shi);
        }
        if (hourGZ.equals("巳时")) {
            String substring = shiChenYJ.get(5);
            String shi = substring.substring(0, substring.length() - 1) + "时";
            tv_hour.setText(shi);
        }
        if (hourGZ.equals("午时")) {
            String substring = shiChenYJ.get(6);
            String shi = substring.substring(0, substring.length() - 1) + "时";
            tv_hour.setText(shi);
        }
        if (hourGZ.equals("未时")) {
            String substring = shiChenYJ.get(7);
            String shi = substring.substring(0, substring.length() - 1) + "时";
            tv_hour.setText(shi);
        }
        if (hourGZ.equals("申时")) {
            String substring = shiChenYJ.get(8);
            String shi = substring.substring(0, substring.length() - 1) + "时";
            tv_hour.setText(shi);
        }
        if (hourGZ.equals("酉时")) {
            String substring = shiChenYJ.get(9);
            String shi = substring.substring(0, substring.length() - 1) + "时";
            tv_hour.setText(shi);
        }
        if (hourGZ.equals("戌时")) {
            String substring = shiChenYJ.get(10);
            String shi = substring.substring(0, substring.length() - 1) + "时";
            tv_hour.setText(shi);
        }
        if (hourGZ.equals("亥时")) {
            String substring = shiChenYJ.get(11);
            String shi = substring.substring(0, substring.length() - 1) + "时";
            tv_hour.setText(shi);
        }
    }


    //农历日历宜忌本地数据
    private String readFromProperties(String key) {
        try {
            Properties pps = new Properties();
            InputStream is = getActivity().getAssets().open("huangli.properties");
            // Reads the asset as UTF-8 through a Reader; Properties.load with a raw InputStream
            // would decode it as ISO-8859-1 and garble the Chinese values.
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            pps.load(isr);
            is.close();
            isr.close();
            // Returns an empty string when the key is absent or an IOException is thrown; the
            // exception's stack trace is printed.
            if (pps.containsKey(key)) {
                return pps.getProperty(key);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    @OnClick({R2.id.tv_time, R2.id.tv_title, R2.id.iv_today, R2.id.rl_homeWeather})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_title) {
            if (pvCustomLunar != null) {
                pvCustomLunar.show();
            } else {
                // The picker is null after a tap on the today icon; the rebuilt picker opens on
                // the current system time.
                initLunarPicker();
                pvCustomLunar.show();
            }
        } else if (view.getId() == R.id.iv_today) {
            // Dropping the picker makes the next title tap build a new one that starts on the
            // current date, not on the last date picked.
            pvCustomLunar = null;
            iv_today.setVisibility(View.GONE);
            tv_title.setText(getTime(todayDate));
            calCalendar.setTime(todayDate);
            setNongLiTime(calCalendar);
            setNongLiInfo(calCalendar);
            // toToday moves the month calendar grid back to today so it matches the labels reset
            // above.
            monthCalendar.toToday();
        } else if (view.getId() == R.id.rl_homeWeather) {
            //进入城市管理
            Intent intent = new Intent(getActivity(), CityManagementActivity.class);
            // Tells the city management screen it was opened from the home screen; Tools.INT_ONE
            // is the request code.
            intent.putExtra("EnterInto", "home");
            startActivityForResult(intent, Tools.INT_ONE);
        }
    }
}
