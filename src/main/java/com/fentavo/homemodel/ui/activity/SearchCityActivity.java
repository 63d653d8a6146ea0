/*
 * Lets the user pick a city to follow, either from two fixed hot lists or by typing text that is
 * matched against a bundled city.json, then records the pick and leaves the screen. initView reads
 * the entry source and builds the three lists, and setListener wires the clicks and the search
 * box. Every item click ends in saveCityToLocalAndJump. That method appends the city to the follow
 * list kept in CitySP unless a matching entry already exists, then broadcasts "updateWeather". It
 * finishes at once, or, when two or fewer cities are followed, about three seconds later through
 * handler.
 */
package com.fentavo.homemodel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fentavo.basemodule.enums.TextEnums;
import com.fentavo.basemodule.module.BaseModule;
import com.fentavo.basemodule.module.LocalCityJsonModule;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.network.presenter.CityPresenter;
import com.fentavo.basemodule.tools.ActivityManager;
import com.fentavo.basemodule.tools.RouteSkip;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.ui.base.BaseActivity;
import com.fentavo.basemodule.ui.view.dialog.DialogLoading;
import com.fentavo.basemodule.utils.ReadLocalJsonUtils;
import com.fentavo.basemodule.utils.ToastUtils;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.basemodule.utils.sp.WeatherSP;
import com.fentavo.homemodel.R;
import com.fentavo.homemodel.R2;
import com.fentavo.homemodel.ui.adapter.CityListAdapter;
import com.fentavo.homemodel.ui.adapter.HotCityAdapter;
import com.fentavo.homemodel.ui.adapter.HotSceneAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市搜索页面
 */
public class SearchCityActivity extends BaseActivity implements DataContract.View<BaseModule> {

    @BindView(R2.id.tv_close)
    TextView tv_close;

    @BindView(R2.id.et_seach)
    EditText et_seach;
    @BindView(R2.id.ll_search_null)
    LinearLayout ll_search_null;
    @BindView(R2.id.ll_city_hot)
    LinearLayout ll_city_hot;

    @BindView(R2.id.rv_hot_city)
    RecyclerView rv_hot_city;
    @BindView(R2.id.rv_hot_scene)
    RecyclerView rv_hot_scene;
    @BindView(R2.id.rv_city_list)
    RecyclerView rv_city_list;

    private DataContract.Presenter presenter;
    private CityPresenter cityPresenter;
    private DialogLoading dialogLoading;
    //当前城市数据  本地
    private LocalCityJsonModule cityJsonModules;
    //当前查询的城市数据
    private List<LocalCityJsonModule.DataBean> dataBeanList = new ArrayList<>();
    //搜索城市 是否能够查找到
    private boolean isShowNullCity = true;
    //选择的城市对象
    private LocalCityJsonModule.DataBean dataBean = null;
    //是否添加区域信息
    private boolean isAddArea = false;
    /**
     * Loaded once when the activity object is constructed, then reloaded from CitySP after each
     * save so that indices match the stored order.
     */
    private List<LoginModule.FollowListBean> followList = CitySP.getFocusCity();

    /**
     * Index into followList of the chosen city, returned to the caller; it keeps its previous
     * value (0 at start) when no entry matches exactly.
     */
    int selectPosition = 0;
    private HotCityAdapter hotCityAdapter;
    private HotSceneAdapter hotSceneAdapter;
    private CityListAdapter cityListAdapter;

    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;

    /**
     * 进入来源：splash、home、Dress
     * home 返回 Tools.INT_ONE，Dress 返回 Tools.INT_TWO
     */
    public static String EnterInto;
    /**
     * Result code passed to setResult: it stays Tools.INT_ONE for home, a missing source or any
     * other value, and becomes Tools.INT_TWO only for Dress.
     */
    private int backCode = Tools.INT_ONE;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected int getViewID() {
        return R.layout.activity_search_city;
    }

    @Override
    protected void initView() {
        // EnterInto is static, so it holds the value from the most recently created instance and
        // is also read by handler and onKeyDown.
        EnterInto = getIntent().getExtras().getString("EnterInto");
        // The close button is hidden only for the splash entry; every other case, including a null
        // source, leaves it visible.
        if (EnterInto == null){
            tv_close.setVisibility(View.VISIBLE);
        }else {
            tv_close.setVisibility(View.VISIBLE);
            if (EnterInto.equals("splash")) {
                tv_close.setVisibility(View.GONE);
            }else if (EnterInto.equals("home")){
                backCode = Tools.INT_ONE;
            }else if (EnterInto.equals("Dress")){
                backCode = Tools.INT_TWO;
            }
        }
        // Parses the whole bundled city.json once; afterTextChanged searches this object in memory
        // on every edit.
        cityJsonModules = new Gson().fromJson(new ReadLocalJsonUtils().cityJson(this, "city.json"), LocalCityJsonModule.class);

        // Both hot grids show fixed lists from TextEnums in three columns.
        hotCityAdapter = new HotCityAdapter(R.layout.view_item_hot, TextEnums.cityList());
        rv_hot_city.setLayoutManager(new GridLayoutManager(this,3));
        rv_hot_city.setAdapter(hotCityAdapter);
        rv_hot_city.setOverScrollMode(View.OVER_SCROLL_NEVER);

        hotSceneAdapter = new HotSceneAdapter(R.layout.view_item_hot, TextEnums.scenesList());
        rv_hot_scene.setLayoutManager(new GridLayoutManager(this,3));
        rv_hot_scene.setAdapter(hotSceneAdapter);
        rv_hot_scene.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Starts empty; afterTextChanged fills it through setNewData.
        cityListAdapter = new CityListAdapter(R.layout.view_item_list_city, null);
        rv_city_list.setLayoutManager(new LinearLayoutManager(this));
        rv_city_list.setAdapter(cityListAdapter);
        rv_city_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

    }

    @Override
    protected void setListener() {
        cityPresenter = new CityPresenter(this, this);
        // Created here and reused by the delayed path in saveCityToLocalAndJump, then dismissed in
        // onDestroy.
        dialogLoading = new DialogLoading(this);
        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A pick from the hot lists clears isAddArea.
                dataBean = (LocalCityJsonModule.DataBean) adapter.getData().get(position);
                isAddArea = false;
                saveCityToLocalAndJump();
            }
        });
        hotSceneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dataBean = (LocalCityJsonModule.DataBean) adapter.getData().get(position);
                isAddArea = false;
                saveCityToLocalAndJump();
            }
        });
        // A pick from search results sets isAddArea, unlike the hot lists; all three paths then
        // save and leave the same way.
        cityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dataBean= (LocalCityJsonModule.DataBean) adapter.getData().get(position);
                isAddArea = true;
                saveCityToLocalAndJump();
            }
        });
        //文本框监听
        et_seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For each edit onTextChanged runs before afterTextChanged, so the previous
                // results are dropped before the new scan appends to the same list.
                isShowNullCity = true;
                dataBeanList.clear();
                cityListAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0){
                    ll_city_hot.setVisibility(View.GONE);
                    // Scans every entry in turn; an entry matches when the typed text is a
                    // substring of its city or province name, so typing a province name lists
                    // every city in it.
                    for (int i = 0; i < cityJsonModules.getData().size(); i++){
                        if (cityJsonModules.getData().get(i).getCityZh().contains(s.toString()) || cityJsonModules.getData().get(i).getProvinceZh().contains(s.toString())){
                            isShowNullCity = false;
                            dataBeanList.add(cityJsonModules.getData().get(i));
                        }
                    }
                    // isShowNullCity stays true only when no entry matched, in which case the
                    // empty-result view is shown instead of the list.
                    if (isShowNullCity){
                        ll_search_null.setVisibility(View.VISIBLE);
                        rv_city_list.setVisibility(View.GONE);
                    }else {
                        ll_search_null.setVisibility(View.GONE);
                        rv_city_list.setVisibility(View.VISIBLE);
                        cityListAdapter.setNewData(dataBeanList);
                        cityListAdapter.updateSelectPosition(s.toString());
                    }
                }else {
                    // Clearing the box only shows the hot lists again; the result views keep
                    // whatever visibility they had.
                    ll_city_hot.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @OnClick(value = {R2.id.tv_close})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_close){
            finish();
        }
    }

    @Override
    public void showLoading() {
        dialogLoading.show();
    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(BaseModule dataInfo) {

    }

    //保存选择的城市到本地并跳转
    private void saveCityToLocalAndJump() {
        // The duplicate check uses contains, so a stored entry whose names include the chosen
        // names as substrings also counts as already followed; the lookup further down uses
        // equals.
        boolean isAdd = true;
        for (int i = 0; i < followList.size(); i++) {
            if (followList.get(i).getCityName().contains(dataBean.getLeaderZh())
                      && followList.get(i).getAreaName().contains(dataBean.getCityZh())
                      && followList.get(i).getProvinceName().contains(dataBean.getProvinceZh())) {
                isAdd = false;
            }
        }
        if (isAdd) {
            LoginModule.FollowListBean followListBean = new LoginModule.FollowListBean();
            if (!(dataBean == null)) {
                followListBean.setProvinceName(dataBean.getProvinceZh());
                followListBean.setCityName(dataBean.getLeaderZh());
                followListBean.setAreaName(dataBean.getCityZh());
            }

            // The new city goes at the end of the list, and the whole list is written back to
            // CitySP.
            followList.add(followListBean);
            CitySP.saveCityToLocal(followList);

            WeatherSP.removeFourtyWeather();//数据有更新 移除现储存的天气
            WeatherSP.removeCityList();//数据有更新 移除现储存的选框列表
        }
        //每个修改之后  都通知重新更新数据
        followList = CitySP.getFocusCity();
        // Sent even when nothing was added, so listeners of "updateWeather" refresh after every
        // pick.
        Intent intent = new Intent("updateWeather");
        localBroadcastManager.sendBroadcast(intent);//发送广播
        // The entry whose three names all match the chosen city.
        for (int i = 0; i < followList.size(); i++) {
            if (followList.get(i).getAreaName().equals(dataBean.getCityZh())
                    && followList.get(i).getCityName().equals(dataBean.getLeaderZh())
                    && followList.get(i).getProvinceName().equals(dataBean.getProvinceZh())) {
                selectPosition = i;//获取添加城市的下标
            }
        }

        // Hides the soft keyboard before leaving, so that it does not stay over the next screen.
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = SearchCityActivity.this.getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        if (followList != null) {
            // With more than two followed cities the screen closes at once; with 0 to 2 it waits
            // first. From splash it opens the main activity; otherwise it returns selectPosition
            // under Tools.SELECT_POSITION with backCode.
            if (followList.size() > 2) {
                if ("splash".equals(EnterInto)) {//splash
                    RouteSkip.skipToMainActivity();
                } else {
                    Intent intentBack = new Intent();
                    //把返回数据存入Intent
                    intentBack.putExtra(Tools.SELECT_POSITION, selectPosition);
                    //设置返回数据
                    SearchCityActivity.this.setResult(backCode, intentBack);
                }
                SearchCityActivity.this.finish();

            } else {//关注城市不超过两个时 延时跳转
                // The loading dialog stays up during the wait and is dismissed in onDestroy.
                dialogLoading.show();
                new Thread() {               //另开线程用于跳转页面
                    public void run() {

                        // Trace: i starts at 1, the thread sleeps 3000 ms, and i-- makes it 0, so
                        // message 0 is sent. The loop's own i-- then makes it -1 and ends the
                        // loop, so exactly one message arrives after about three seconds. An
                        // interrupted sleep breaks out without sending anything.
                        int i = 1;
                        for (i = 1; i > 0; i--) {
                            try {
                                sleep(3000);
                                i--;
                                handler.sendEmptyMessage(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is tied to
     * the main thread's looper. Its setResult and finish calls therefore run on the UI thread, not
     * on the sleeping thread.
     */
    private final android.os.Handler handler = new android.os.Handler() {
        public void handleMessage(Message msg) {

            // Only what == 0 acts. A splash entry opens the main screen; other entries return
            // selectPosition with backCode.
            if (msg.what == 0) {

                if ("splash".equals(EnterInto)) {//splash
                    RouteSkip.skipToMainActivity();
                } else {
                    Intent intentBack = new Intent();
                    //把返回数据存入Intent
                    intentBack.putExtra(Tools.SELECT_POSITION, selectPosition);
                    //设置返回数据
                    SearchCityActivity.this.setResult(backCode, intentBack);
                }
                SearchCityActivity.this.finish();
            }
        }

    };

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it is still showing, for example when the activity is closed
        // during the delayed wait.
        if (dialogLoading != null) dialogLoading.dismiss();
    }

    /**
     * Time of the last back press that showed the exit hint; it is 0 at start, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only for the splash entry: a first back press, or one more than 2000 ms after the last
        // hint, shows the hint, and a second press within 2000 ms finishes every activity through
        // ActivityManager. Both cases consume the key; repeat events and other keys fall through.
        if ("splash".equals(EnterInto)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    ToastUtils.showToastDefault(this, "再按一次您就退出应用了哦！");
                    mExitTime = System.currentTimeMillis();
                } else {
                    ActivityManager.getAppManager().finishAllActivity();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
