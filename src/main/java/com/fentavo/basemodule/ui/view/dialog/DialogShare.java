/*
 * Builds a dialog that shows today's date several ways and can save a picture of it to the
 * gallery. When the dialog is first created, it fills the date views from the current calendar.
 * The download button then captures the share_local layout as a bitmap and writes it to a PNG on a
 * background thread. Once the file is written, the thread sends the file path through the handler,
 * which registers the image with the media store, shows a toast and calls onSaveSuccess.
 */
package com.fentavo.basemodule.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fentavo.basemodule.R;
import com.fentavo.basemodule.ui.view.pickerview.utils.ChinaDate;
import com.fentavo.basemodule.utils.AppUtils;
import com.fentavo.basemodule.utils.SavePhoto;
import com.fentavo.basemodule.utils.StringUtil;
import com.fentavo.basemodule.utils.ToastUtils;
import com.fentavo.basemodule.utils.calendar.CalendarHlObj;
import com.fentavo.basemodule.utils.calendar.DateUtil;
import com.fentavo.basemodule.utils.calendar.MyDateUtils;
import com.fentavo.basemodule.utils.calendar.NewCalendar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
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
 * Every date field has two TextViews, a plain one and a _local twin, and setDate writes the same
 * text to both. Whatever is laid out inside share_local is what ends up in the saved image.
 */
public class DialogShare extends Dialog{
    private Context mContext;
    private TextView tv_week, tv_week_local;
    private TextView tv_year, tv_year_local;
    private TextView tv_month, tv_month_local;
    private TextView tv_day, tv_day_local;
    private TextView tv_hour, tv_hour_local;
    private TextView tv_yi, tv_yi_local;
    private TextView tv_ji, tv_ji_local;
    private TextView tv_solarDate, tv_solarDate_local;
    private TextView tv_lunarDate, tv_lunarDate_local;
    private TextView tv_dayOfWeek, tv_dayOfWeek_local;
    /**
     * The container that SavePhoto.getBitmapByView turns into the saved bitmap.
     */
    private LinearLayout share_local;
    /**
     * Set in initView to Calendar.getInstance(), so the dialog always describes the moment it was
     * created, not a date chosen by the caller.
     */
    private Calendar calCalendar ;
    /**
     * The screen width in pixels, read in onCreate and applied in show so the dialog fills the
     * screen horizontally.
     */
    private int width;
    /**
     * Hour of day, 0 to 23, used by setDate to find the current shi name through getHouGZ.
     */
    private int hour;
    /**
     * An optional listener; every call to it is guarded by a null check.
     */
    private onTermsOnClick onTermsOnClick;

    /**
     * The content argument is accepted but not stored or read.
     */
    public DialogShare(Context context, onTermsOnClick onTermsOnClick, String content) {
        super(context, R.style.dialog3);
        this.mContext = context;
        this.onTermsOnClick = onTermsOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);
        initView();
        // The width is read here, and show relies on onCreate having run first.
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        width = windowManager.getDefaultDisplay().getWidth();
    }

    private void initView() {
        // The same instance is captured once and passed to setDate at the end of initView, so all
        // views reflect a single moment.
        calCalendar = Calendar.getInstance();
        share_local = findViewById(R.id.share_local);
        tv_week = findViewById(R.id.tv_week);
        tv_week_local = findViewById(R.id.tv_week_local);
        tv_year = findViewById(R.id.tv_year);
        tv_year_local = findViewById(R.id.tv_year_local);
        tv_month = findViewById(R.id.tv_month);
        tv_month_local = findViewById(R.id.tv_month_local);
        tv_day = findViewById(R.id.tv_day);
        tv_day_local = findViewById(R.id.tv_day_local);
        tv_hour = findViewById(R.id.tv_hour);
        tv_hour_local = findViewById(R.id.tv_hour_local);
        tv_yi = findViewById(R.id.tv_yi);
        tv_yi_local = findViewById(R.id.tv_yi_local);
        tv_ji = findViewById(R.id.tv_ji);
        tv_ji_local = findViewById(R.id.tv_ji_local);
        tv_solarDate = findViewById(R.id.tv_solarDate);
        tv_solarDate_local = findViewById(R.id.tv_solarDate_local);
        tv_lunarDate = findViewById(R.id.tv_lunarDate);
        tv_lunarDate_local = findViewById(R.id.tv_lunarDate_local);
        tv_dayOfWeek = findViewById(R.id.tv_dayOfWeek);
        tv_dayOfWeek_local = findViewById(R.id.tv_dayOfWeek_local);
        findViewById(R.id.ll_share_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When storage permission is missing, nothing is captured, and only a toast is
                // shown.
                if (AppUtils.isStoragePermission(mContext)) {
                    // The bitmap is taken from the views as they are drawn now, so setDate must
                    // already have filled them.
                    Bitmap bitmap = SavePhoto.getBitmapByView(share_local);
                    saveMyBitmap(bitmap);
                    // onUseClick fires as soon as the save is started, before the background write
                    // finishes, so callers cannot treat it as proof that the file exists.
                    if (onTermsOnClick != null){
                        onTermsOnClick.onUseClick();
                    }
                }else {
                    ToastUtils.showToastDefault(mContext, "请开启应用存储权限...");
                }
            }
        });
        setDate(calCalendar);
    }

    @Override
    public void show() {
        // super.show() creates the dialog on the first show, which runs onCreate and sets width
        // before the window attributes below use it.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;

        params.width = width;
        getWindow().setAttributes(params);
    }

    public void saveMyBitmap(final Bitmap bitmap) {
        // The current time in milliseconds is the file name, so a value of 123 gives 123.png under
        // DCIM/Camera. Two saves in the same millisecond would map to the same name.
        final String bitName = String.valueOf(System.currentTimeMillis());
        // The file work runs off the UI thread. Results come back through handler, which posts to
        // the thread that built this dialog.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 获取SDCard的路径
                String path = Environment.getExternalStorageDirectory().getPath();
                // 图片保存到相机目录
                File imageFile = new File(path + "/DCIM/Camera/"  + bitName + ".png");
                try {
                    // mkdirs creates DCIM/Camera if it is missing. createNewFile leaves an
                    // existing file in place, and FileOutputStream then truncates it.
                    imageFile.getParentFile().mkdirs();
                    imageFile.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    // 压缩
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    // The file path travels to the handler in msg.obj. If an IOException is thrown
                    // first, no message is sent: the catch shows a failure toast, and there is no
                    // onSaveSuccess.
                    Message msg = Message.obtain();
                    msg.obj = imageFile.getPath();
                    handler.sendMessage(msg);

                    fileOutputStream.flush();
                    fileOutputStream.close();

                } catch (IOException e) {
                    // The failure toast is posted through handler because a toast has to be shown
                    // from the dialog's thread, not this worker thread.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToastDefault(mContext, "图片保存失败");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Built with the no-argument Handler constructor as a field initializer, so it binds to the
     * Looper of the thread that constructs the dialog. Normally that is the main thread, which
     * lets it touch views and show toasts.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String localFile = (String) msg.obj;
            // The display name is the last path segment. For /storage/.../DCIM/Camera/123.png,
            // that gives 123.png.
            String []segments =  localFile.split("/");
            String fileName = segments[segments.length-1];
            // 把文件插入到系统图库
            try {
                // insertImage registers a copy of the file with the media store. A
                // FileNotFoundException is only logged, and the success toast and callback below
                // still run.
                MediaStore.Images.Media.insertImage(mContext.getApplicationContext().getContentResolver(),
                        localFile, fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // 通知图库更新
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + localFile)));
            // The scanner broadcast above asks the gallery to index the original file as well.
            ToastUtils.showToastDefault(mContext, "图片保存图库成功");
            if (onTermsOnClick != null) {
                onTermsOnClick.onSaveSuccess();
            }
        }
    };




    private void setDate(Calendar calendarCurrent) {
        // HOUR_OF_DAY is 24-hour, so 3 PM yields 15.
        hour = calendarCurrent.get(Calendar.HOUR_OF_DAY);
        MyDateUtils mdu = MyDateUtils.getInstance();
        int year = calendarCurrent.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2 and becomes 3 for initGanZhi and
        // LocalDate. The ChinaDate call below gets the raw zero-based month instead.
        int month = calendarCurrent.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendarCurrent.get(Calendar.DAY_OF_MONTH);
        // initGanZhi must run before any of the getGanZhi* calls below, because they read the
        // state it sets up on the shared MyDateUtils instance.
        mdu.initGanZhi(year, month, dayOfMonth);
        // Each readFromProperties call reloads the asset file, so this method reads it three
        // times. A missing key comes back as an empty string.
        JSONObject jxdata = JSONObject.parseObject(readFromProperties("jxdata")); //吉凶信息
        JSONObject yjdata = JSONObject.parseObject(readFromProperties("yjdata")); //每天事件宜忌信息
        JSONObject fetusdata = JSONObject.parseObject(readFromProperties("fetusdata"));

        NewCalendar newCalendar = new NewCalendar(jxdata, yjdata, fetusdata);
        // calendarHlObj supplies the yi and ji text and the per-shi list for this single day.
        CalendarHlObj calendarHlObj =  newCalendar.querySAByDay(new LocalDate(year, month, dayOfMonth));
        String lunarDate = new ChinaDate().getCurrentLunarDate(calendarCurrent.get(Calendar.YEAR), calendarCurrent.get(Calendar.MONTH), calendarCurrent.get(Calendar.DAY_OF_MONTH));

        tv_lunarDate.setText("农历" + lunarDate);
        tv_lunarDate_local.setText("农历" + lunarDate);
        // When both yi and ji are empty, only this first branch runs: yi shows 无 and ji shows its
        // empty value.
        if (StringUtil.isNullOrEmpty(calendarHlObj.getYi())){
            tv_yi.setText("无");
            tv_ji.setText(calendarHlObj.getJi());
            tv_yi_local.setText("无");
            tv_ji_local.setText(calendarHlObj.getJi());
        } else  if (StringUtil.isNullOrEmpty(calendarHlObj.getJi())){
            tv_yi.setText(calendarHlObj.getYi());
            tv_ji.setText("无");
            tv_yi_local.setText(calendarHlObj.getYi());
            tv_ji_local.setText("无");
        } else {
            tv_yi.setText(calendarHlObj.getYi());
            tv_ji.setText(calendarHlObj.getJi());
            tv_yi_local.setText(calendarHlObj.getYi());
            tv_ji_local.setText(calendarHlObj.getJi());
        }
        List hourList = new ArrayList<>();
        // The list comes from the day's ganzhi. It is only consulted when non-empty, so an empty
        // list leaves the hour views with their layout text.
        hourList.addAll(calendarHlObj.getShiChenYJ(mdu.getGanZhiDay()));
        if(hourList.size()>0){
            String hourName = mdu.getHouGZ(hour);
            setHourText(hourList,hourName);
        }
        int week = DateUtil.weekOfYear(calendarCurrent);
        tv_week.setText("第" + week + "周");
        tv_week_local.setText("第" + week + "周");
        tv_year.setText(mdu.getGanZhiYear());
        tv_year_local.setText(mdu.getGanZhiYear());
        tv_month.setText(mdu.getGanZhiMonth());
        tv_month_local.setText(mdu.getGanZhiMonth());
        tv_day.setText(mdu.getGanZhiDay());
        tv_day_local.setText(mdu.getGanZhiDay());
        tv_solarDate.setText(getTime(calendarCurrent.getTime()));
        tv_solarDate_local.setText(getTime(calendarCurrent.getTime()));
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7. Subtracting 1 gives 0 to 6 for
        // getHanZi, so Sunday passes 0 and Wednesday passes 3.
        tv_dayOfWeek.setText("星期" + mdu.getHanZi(calendarCurrent.get(Calendar.DAY_OF_WEEK) - 1));
        tv_dayOfWeek_local.setText("星期" + mdu.getHanZi(calendarCurrent.get(Calendar.DAY_OF_WEEK) - 1));
    }

    /**
     * Opens minehuangli.properties from the app assets and decodes it as UTF-8. It returns "" when
     * the key is absent or the read throws an IOException.
     */
    private String readFromProperties(String key) {
        try {
            Properties prop = new Properties();
            InputStream in = mContext.getAssets().open("minehuangli.properties");
            InputStreamReader isr = new InputStreamReader(in, "UTF-8");
            prop.load(isr);
            in.close();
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
     * Formats the date as a four-digit year, then a two-digit month and a two-digit day, joined by
     * dots, in the device's default locale and time zone.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }


    /**
     * 确定是什么时辰
     */
    private void setHourText(List list, String name) {
        //子时
        if(name.equals("子时")){
            // setHourText expects one entry per shi, in order from 子 at index 0 to 亥 at index 11.
            // A list shorter than the matched index throws IndexOutOfBoundsException. Each branch
            // drops the entry's last character and appends 时, so an entry "ABx" becomes "AB时". A
            // name that matches no branch leaves both hour views unchanged.
            String entry =  list.get(0).toString();
            tv_hour.setText(entry.substring(0,entry.length()-1)+"时");
            tv_hour_local.setText(entry.substring(0,entry.length()-1)+"时");
        }

        if(name.equals("丑时")){
            String entry =  list.get(1).toString();
            tv_hour.setText(entry.substring(0,entry.length()-1)+"时");
            tv_hour_local.setText(entry.substring(0,entry.length()-1)+"时");
        }

        if(name.equals("寅时")){
            String entry =  list.get(2).toString();
            tv_hour.setText(entry.substring(0,entry.length()-1)+"时");
            tv_hour_local.setText(entry.substring(0,entry.length()-1)+"时");
        }

        if(name.equals("卯时")){
            String entry =  list.get(3).toString();
            tv_hour.setText(entry.substring(0,entry.length()-1)+"时");
            tv_hour_local.setText(entry.substring(0,entry.length()-1)+"时");
        }

        if(name.equals("辰时")){
            String entry =  list.get(4).toString();
            tv_hour.setText(entry.substring(0,entry.length()-1)+"时");
            tv_hour_local.setText(entry.substring(0,entry.length()-1)+"时");
        }

        if(name.equals("巳时")){
            String entry =  list.get(5).toString();
            tv_hour.setText(entry.substring(0,entry.length()-1)+"时");
            tv_hour_local.setText(entry.substring(0,entry.length()-1)+"时");
        }

        if(name.equals("午时")){
            String entry =  list.get(6).toString();
            tv_hour.setText(entry.substring(0,entry.length()-1)+"时");
            tv_hour_local.setText(entry.substring(0,entry.length()-1)+"时");
        }

        if(name.equals("未时")){
            String entry =  list.get(7).toString();
            tv_hour.setText(entry.substring(0,entry.length()-1)+"时");
            tv_hour_local.setText(entry.substring(0,entry.length()-1)+"时");
        }

        if(name.equals("申时")){
            String entry =  list.get(8).toString();
            tv_hour.setText(entry.substring(0,entry.length()-1)+"时");
            tv_hour_local.setText(entry.substring(0,entry.length()-1)+"时");
        }

        if(name.equals("酉时")){
            String entry =  list.get(9).toString();
            tv_hour.setText(entry.substring(0,entry.length()-1)+"时");
            tv_hour_local.setText(entry.substring(0,entry.length()-1)+"时");
        }

        if(name.equals("戌时")){
            String entry =  list.get(10).toString();
            tv_hour.setText(entry.substring(0,entry.length()-1)+"时");
            tv_hour_local.setText(entry.substring(0,entry.length()-1)+"时");
        }

        if(name.equals("亥时")){
            String entry =  list.get(11).toString();
            tv_hour.setText(entry.substring(0,entry.length()-1)+"时");
            tv_hour_local.setText(entry.substring(0,entry.length()-1)+"时");
        }

    }

    /**
     * onUseClick reports that a save was started, and onSaveSuccess reports that the handler
     * finished registering the image.
     */
    public interface onTermsOnClick{
        void onUseClick();
        void onSaveSuccess();
    }
}
