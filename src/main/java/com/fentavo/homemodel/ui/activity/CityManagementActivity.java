/*
 * Lists the followed cities with their weather, returns the tapped one to the caller, and lets
 * cities be removed or searched for. initView reads the EnterInto extra to choose backCode, which
 * serves as the result code on return and as the request code for the search screen. It then fills
 * the adapter from the cached WeatherSP list. Each onResume rebuilds a HomeParameter from the
 * followed cities in CitySP and asks CityManagementPresenter for fresh weather, which arrives in
 * showTwoDataInfo. Delete taps change followList, the adapter and CitySP together, so their
 * positions must stay aligned.
 */
package com.fentavo.homemodel.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.CityManagementModule;
import com.fentavo.basemodule.module.HomeParameter;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.network.RequestCode;
import com.fentavo.basemodule.network.contract.DataTwoContract;
import com.fentavo.basemodule.network.presenter.CityManagementPresenter;
import com.fentavo.basemodule.tools.RouteSkip;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.ui.base.BaseActivity;
import com.fentavo.basemodule.ui.view.dialog.DialogLoading;
import com.fentavo.basemodule.utils.LogUtils;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.basemodule.utils.sp.UserSP;
import com.fentavo.basemodule.utils.sp.WeatherSP;
import com.fentavo.homemodel.R;
import com.fentavo.homemodel.ui.adapter.CityManagementListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>城市列表管理
 */
@SuppressLint("NonConstantResourceId")
public class CityManagementActivity extends BaseActivity implements DataTwoContract.View<BaseModule, List<CityManagementModule>> {

    /**
     * 关闭
     */
    @BindView(R.id.img_close)
    ImageView img_close;
    /**
     * 编辑/完成
     */
    @BindView(R.id.img_city_edit)
    ImageView img_city_edit;
    /**
     * 搜索城市
     */
    @BindView(R.id.tv_seach)
    TextView tv_seach;
    /**
     * 城市列表
     */
    @BindView(R.id.rv_city_list)
    RecyclerView rv_city_list;
    /**
     * 未授权
     */
    @BindView(R.id.ll_no_location)
    LinearLayout ll_no_location;
    /**
     * 存储上一界面来源
     */
    public static String EnterInto;
    /**
     * 是否编辑
     */
    private boolean isShowDelete = true;
    /**
     * 天气列表适配器
     */
    private CityManagementListAdapter cityListAdapter;
    /**
     * 网络请求
     */
    private CityManagementPresenter managementPresenter;
    /**
     * 加载中
     */
    private DialogLoading dialogLoading;
    /**
     * 获取城市天气信息
     */
    private DataTwoContract.Presenter presenter;
    /**
     * 城市列表请求参数
     */
    private HomeParameter homeParameter;
    /**
     * 后退参数
     */
    private int backCode = Tools.INT_ONE;
    /**
     * 关注城市
     */
    private List<LoginModule.FollowListBean> followList = CitySP.getFocusCity();
    /**
     * 定位城市
     */
    LocationCityModule cityModule = CitySP.getLocationCity();
    /**
     * 城市天气信息
     */
    private List<CityManagementModule> cityManagementModules = null;
    /**
     * 选中删除的位置
     */
    private int selectPosition = 0;

    @Override
    protected int getViewID() {
        return R.layout.activity_city_management;
    }

    @Override
    protected void initView() {
        // The launching intent must carry extras with an EnterInto string, since both the lookup
        // and the equals calls below assume they are present.
        EnterInto = getIntent().getExtras().getString("EnterInto");
        // "home" maps to INT_ONE and "Dress" to INT_TWO, and any other value keeps the initial
        // INT_ONE. onActivityResult therefore only ever sees one of these two request codes from
        // the search screen.
        if (EnterInto.equals("home")) {
            backCode = Tools.INT_ONE;
        } else if (EnterInto.equals("Dress")) {
            backCode = Tools.INT_TWO;
        }
        // 城市列表
        cityManagementModules = WeatherSP.getCityList();

        // Starting from the cached list gives the screen rows before the refresh in onResume
        // replies.
        cityListAdapter = new CityManagementListAdapter(R.layout.view_item_city_list, cityManagementModules);
        rv_city_list.setLayoutManager(new LinearLayoutManager(this));
        rv_city_list.setAdapter(cityListAdapter);
        rv_city_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void setListener() {
        // The presenter is built here rather than in initView, and onResume uses it, so this must
        // run before the first onResume.
        managementPresenter = new CityManagementPresenter(this, this);
        dialogLoading = new DialogLoading(this);
        cityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position goes back under SELECT_POSITION with backCode as the result
                // code.
                Intent intent = new Intent();
                intent.putExtra(Tools.SELECT_POSITION, position);
                setResult(backCode, intent);
                finish();
            }
        });
        cityListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_weather_delete:
                        // 取消关注
                        selectPosition = position;
                        // With an empty token the city is removed locally at once. Otherwise
                        // nothing is removed here, and the list is only reloaded from CitySP
                        // below.
                        if (UserSP.getToken().equals("")) {
                            // 离线
                            followList.remove(followList.get(selectPosition));
                            cityListAdapter.remove(selectPosition);

                            CitySP.saveCityToLocal(followList);
                            // While location is unauthorised, removing the last followed city
                            // sends the user to city search with source "splash" and closes this
                            // screen. With cities left, the close button stays visible.
                            if (cityModule.getCity().equals("定位未授权")) {
                                if (followList.size() == 0) {
                                    img_close.setVisibility(View.GONE);
                                    RouteSkip.skipToCitySearch(CityManagementActivity.this, "splash");
                                    finish();
                                } else {
                                    img_close.setVisibility(View.VISIBLE);
                                }
                            }
                            cityListAdapter.notifyDataSetChanged();
                            // 置空城市数据
                            WeatherSP.removeCityListDatas();
                        }
                        // Both paths reload followList from CitySP, so the in-memory list matches
                        // storage before the next delete.
                        followList = CitySP.getFocusCity();
                        break;
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.img_close, R.id.img_city_edit, R.id.tv_seach})
    public void onViewClick(View v) {
        switch (v.getId()) {
            // 关闭城市管理
            case R.id.img_close:
                finish();
                break;
            // 编辑
            case R.id.img_city_edit:
                // The adapter gets the flag before it is flipped: the first tap passes true and
                // the second passes false, alternating from then on.
                cityListAdapter.updateShowDelete(isShowDelete);
                if (isShowDelete) {
                    isShowDelete = false;
                } else {
                    isShowDelete = true;
                }
                break;
            // 搜索城市
            case R.id.tv_seach:
                Intent intent = new Intent(this, SearchCityActivity.class);
                intent.putExtra("EnterInto", EnterInto);
                // backCode doubles as the request code, and onActivityResult handles both possible
                // codes alike.
                startActivityForResult(intent, backCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both cases forward the search screen's SELECT_POSITION to this screen's caller and
        // finish, defaulting to INT_ZERO when the extra is absent. A null data intent leaves this
        // screen open.
        switch (requestCode) {
            case Tools.INT_ONE:
                if (data != null) {
                    Intent intent = new Intent();
                    intent.putExtra(Tools.SELECT_POSITION, data.getIntExtra(Tools.SELECT_POSITION, Tools.INT_ZERO));
                    setResult(backCode, intent);
                    finish();
                }
                break;
            case Tools.INT_TWO:
                if (data != null) {
                    Intent intent = new Intent();
                    intent.putExtra(Tools.SELECT_POSITION, data.getIntExtra(Tools.SELECT_POSITION, Tools.INT_ZERO));
                    setResult(backCode, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new request is built on every resume, with the user ID and source "cityList".
        homeParameter = new HomeParameter();
        homeParameter.setUserID(UserSP.getUserId());
        homeParameter.setSource("cityList");

        followList = CitySP.getFocusCity();
        // With no stored followed cities, both the refresh and the no-location banner update are
        // skipped.
        if (followList == null) {
            return;
        }
        List<HomeParameter.DataBean> data = new ArrayList<>();
        for (int index = 0; index < followList.size(); index++) {
            HomeParameter.DataBean dataBean = new HomeParameter.DataBean();
            dataBean.setProvinceName(followList.get(index).getProvinceName());
            dataBean.setCityName(followList.get(index).getCityName());
            dataBean.setAreaName(followList.get(index).getAreaName());
            data.add(dataBean);
        }
        homeParameter.setData(data);
        managementPresenter.getFocusCityList(homeParameter);

        // The no-location banner shows for a null location or when the province holds the
        // unauthorised marker.
        if (cityModule == null || cityModule.getProvince().equals("定位未授权")) {
            ll_no_location.setVisibility(View.VISIBLE);
        } else {
            ll_no_location.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * On a success code this removes the entry at selectPosition, the last position whose delete
     * icon was tapped. That index must still point at the same city in followList and the adapter.
     */
    @Override
    public void showDataInfo(BaseModule m) {
        if (m.code == RequestCode.successCode) {
            followList.remove(followList.get(selectPosition));
            cityListAdapter.remove(selectPosition);

            CitySP.saveCityToLocal(followList);
            if (cityModule.getCity().equals("定位未授权")) {
                if (followList.size() == 0) {
                    img_close.setVisibility(View.GONE);
                    RouteSkip.skipToCitySearch(CityManagementActivity.this, "splash");
                    finish();
                } else {
                    img_close.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Fresh weather replaces the in-memory list, the WeatherSP cache and the adapter rows
     * together, so the next initView starts from this data.
     */
    @Override
    public void showTwoDataInfo(List<CityManagementModule> data) {
        LogUtils.e("城市信息：" + new Gson().toJson(data));
        cityManagementModules = data;
        WeatherSP.saveCityList(cityManagementModules);
        cityListAdapter.setNewData(cityManagementModules);
    }
}
