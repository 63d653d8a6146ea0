/*
 * Settings screen for push reminders. It reads the saved location city and shows its district. A
 * tap on a morning, evening or rain/snow control builds a PushMessageBean from the province, city
 * and district plus a reminder type and a fixed time, turns it into JSON with Gson and posts it
 * through BeingPushPresenter. The presenter and the loading dialog are created in setListener, so
 * clicks and the loading callbacks depend on that having run. showDataInfo ignores the response.
 */
package com.fentavo.minemodule.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.presenter.BeingPushPresenter;
import com.fentavo.basemodule.tools.RouteSkip;
import com.fentavo.basemodule.ui.base.BaseActivity;
import com.fentavo.basemodule.ui.view.dialog.DialogLoading;
import com.fentavo.basemodule.utils.LogUtils;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.minemodule.R;
import com.fentavo.minemodule.R2;
import com.fentavo.minemodule.utils.PushMessageBean;

public class BeingPushActivity extends BaseActivity implements DataContract.View<BaseModule> {

    @BindView(R2.id.img_back)
    ImageView img_back;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.tv_city_name)
    TextView tv_city_name;
    @BindView(R2.id.cb_morning)
    CheckBox cb_morning;
    @BindView(R2.id.tv_morning_time)
    TextView tv_morning_time;
    @BindView(R2.id.cb_evening)
    CheckBox cb_evening;
    @BindView(R2.id.tv_evening_time)
    TextView tv_evening_time;
    @BindView(R2.id.cb_snow_rain)
    TextView cb_snow_rain;
    private DataContract.Presenter presenter;
    private DialogLoading dialogLoading;
    //推送数据实体类
    private PushMessageBean pushMessageBean = new PushMessageBean();
    //推送城市信息数据类
    private PushMessageBean.CityInfoBean cityInfoBean = new PushMessageBean.CityInfoBean();
    private BeingPushPresenter pushPresenter;
    //当前城市信息
    private LocationCityModule cityModule = CitySP.getLocationCity();

    @Override
    protected int getViewID() {
        return R.layout.activity_being_push;
    }

    @Override
    protected void initView() {
        tv_title.setText(getResources().getString(R.string.mine_message_title));
    }

    @Override
    protected void setListener() {
        // The activity is passed as both context and view, so the presenter's progress and result
        // callbacks come back to the methods below.
        pushPresenter = new BeingPushPresenter(this, this);
        dialogLoading = new DialogLoading(this);
        dialogLoading.setloadingMsg("设置中请稍等");
        tv_city_name.setText("当前" + cityModule.getDistrict());
    }

    /**
     * The annotation must use R2 ids, which are constants in a library module, while the
     * comparisons below use R.id values, which hold the real ids at runtime.
     */
    @OnClick({R2.id.img_back, R2.id.tv_city_name, R2.id.cb_morning, R2.id.tv_morning_time, R2.id.cb_evening, R2.id.tv_evening_time, R2.id.cb_snow_rain})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_city_name) {
            RouteSkip.skipToCityManagement(this,"message");
        } else if (id == R.id.cb_morning) { //早间推送
            // The check box and its time label send the identical "morning" request with the same
            // fixed time value; the evening pair below does the same.
            setRemind("morning", 88888888);
        } else if (id == R.id.tv_morning_time) {
            setRemind("morning", 88888888);
        } else if (id == R.id.cb_evening) { //晚间推送
            setRemind("evening", 88888888);
        } else if (id == R.id.tv_evening_time) {
            setRemind("evening", 88888888);
        } else if (id == R.id.cb_snow_rain) { //雨雪提醒
            // cb_snow_rain sends type "rain_snow", and it uses the same fixed time as the other
            // reminders.
            setRemind("rain_snow", 88888888);
        }
    }

    /**
     * New beans are built on every call, so no value from an earlier reminder can carry over into
     * the JSON sent now.
     */
    private void setRemind(String type, long time) {
        pushMessageBean = new PushMessageBean();
        cityInfoBean = new PushMessageBean.CityInfoBean();
        //当前省
        cityInfoBean.setProvinceName(cityModule.getProvince());
        //当前城市
        cityInfoBean.setCityName(cityModule.getCity());
        //当前城市区域
        cityInfoBean.setAreaName(cityModule.getDistrict());
        //推送类型
        pushMessageBean.setType(type);
        //推送时间
        pushMessageBean.setTime(time);
        //定位信息
        pushMessageBean.setCityInfo(cityInfoBean);
        Gson gson = new Gson();
        // Gson serializes the bean's fields, including the nested city info, into one JSON string,
        // which is the only thing the presenter receives.
        String data = gson.toJson(pushMessageBean);
        //调用接口
        pushPresenter.postBeingPush(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two codes are appended with no separator, so requestCode 1 with resultCode -1 logs
        // "测试：1-1".
        LogUtils.e("测试：" + requestCode + resultCode);
    }

    @Override
    public void showLoading() {
        // This depends on setListener having created the dialog before the presenter starts a
        // request.
        dialogLoading.show();
    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @Override
    public void showDataInfo(BaseModule bean) {

    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
