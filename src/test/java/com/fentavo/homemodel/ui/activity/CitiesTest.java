/*
 * Robolectric tests of the city screens. They cover the home weather card opening city management;
 * management showing cached and then server weather, with edit, delete, close and pick; deleting
 * the last city with no location, which leads to search; search matches and hot picks returning a
 * position; and splash-mode picking with a double back press to exit. Each test seeds followed
 * cities through CitySP and cached weather through WeatherSP, then drives activities built by
 * Robolectric, idling the main looper after clicks and waiting through Backend for server answers.
 * The row helpers lay out a RecyclerView so its view holders exist, then read TextViews by id from
 * one row.
 */
package com.fentavo.homemodel.ui.activity;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.basemodule.module.CityManagementModule;
import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.module.LoginModule;
import com.fentavo.basemodule.network.Backend;
import com.fentavo.basemodule.tools.Tools;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.basemodule.utils.sp.WeatherSP;
import com.fentavo.calendar.MainActivity;
import com.fentavo.homemodel.R;
import com.fentavo.server.BackendServer;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CitiesTest {

    /**
     * Runs once before any test; tests that inspect requests call Backend.get() again and read the
     * received list of the server object it returns.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.get();
    }

    // 点击 ButterKnife 绑定的视图后都运行主线程消息：其防连点标志是静态的，要由主线程消息恢复
    @Before
    public void enableClicks() throws Exception {
        Backend.enableClicks();
    }

    /** 关注城市（直辖市：省、市、区同名） */
    private static void follow(String... names) {
        // Each name fills all three name fields, and the list is saved in the given order; the
        // tests then expect that order back as list positions 0, 1 and 2.
        List<LoginModule.FollowListBean> list = new ArrayList<>();
        for (String name : names) {
            LoginModule.FollowListBean bean = new LoginModule.FollowListBean();
            bean.setProvinceName(name);
            bean.setCityName(name);
            bean.setAreaName(name);
            list.add(bean);
        }
        CitySP.saveCityToLocal(list);
    }

    /** 列表第 i 行（先布局） */
    private static View row(Activity activity, int listId, int i) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so the
        // list is laid out first; a row that still has no holder would throw NullPointerException
        // here.
        return laidOut(activity, listId).findViewHolderForAdapterPosition(i).itemView;
    }

    private static RecyclerView laidOut(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Measuring and laying out at a fixed 1080 by 4000 size binds the rows without relying on
        // the window; getChildCount afterwards is the number of bound rows, which the search test
        // counts.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(View row, int id) {
        // The id must name a TextView inside the row; a missing id throws NullPointerException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static CityManagementActivity management(Intent intent) throws Exception {
        // The page is only created and started here, so the list can be checked while it still
        // shows the weather cached by storeWeather, before resume triggers the server's weather.
        ActivityController<CityManagementActivity> controller = Robolectric.buildActivity(CityManagementActivity.class, intent).create().start();
        CityManagementActivity page = controller.get();
        // 先显示存储的列表，再显示服务器的天气
        assertEquals("雪", text(row(page, R.id.rv_city_list, 0), R.id.tv_weather));
        controller.resume().visible();
        // Waiting on a change in row 0's text needs the server to answer that row with weather
        // other than the cached value; every caller caches weather for its first followed city, so
        // row 0 is always the cached one.
        Backend.await(() -> !"雪".equals(text(row(page, R.id.rv_city_list, 0), R.id.tv_weather)));
        return page;
    }

    private static void storeWeather(String area) {
        // Caches a one-entry weather list for one area with a fixed weather text, which
        // management() expects on row 0 before the server answers.
        CityManagementModule stored = new CityManagementModule();
        stored.setAreaName(area);
        stored.setWeather("雪");
        WeatherSP.saveCityList(new ArrayList<>(Collections.singletonList(stored)));
    }

    private static Intent result(Activity page) {
        // A pick ends the page with result code Tools.INT_ONE; callers read the picked position
        // from the returned intent under Tools.SELECT_POSITION, with -1 as the default when it is
        // absent.
        assertTrue(page.isFinishing());
        assertEquals(Tools.INT_ONE, shadowOf(page).getResultCode());
        return shadowOf(page).getResultIntent();
    }

    @Test
    public void homeWeatherOpensManagementWithServerWeatherEditDeleteAndPick() throws Exception {
        BackendServer server = Backend.get();
        // Three followed cities with cached weather for the first only; a located city is also
        // stored, which is why the no-location banner is later expected to be hidden.
        follow("北京", "上海", "九寨沟");
        storeWeather("北京");
        LocationCityModule located = new LocationCityModule();
        located.setProvince("浙江省");
        located.setCity("杭州市");
        located.setDistrict("西湖区");
        CitySP.setLocationCity(located);

        // Fine location is granted before MainActivity is built, so the main screen already has it
        // during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View weather = main.findViewById(R.id.rl_homeWeather);
        assertEquals("上海 12~16°C", text(weather, R.id.tv_city) + " " + text(weather, R.id.tv_temperature));
        weather.performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent from the queue, so it is read once here and
        // that same intent is handed to management() to build the page.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CityManagementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("home", intent.getStringExtra("EnterInto"));

        CityManagementActivity page = management(intent);
        View first = row(page, R.id.rv_city_list, 0);
        // The server's weather has replaced the cached value on row 0, and the rows keep the
        // followed order, with the third city at position 2.
        assertEquals("北京 晴 -3~8°C", text(first, R.id.tv_city_name) + " " + text(first, R.id.tv_weather) + " " + text(first, R.id.tv_temperature));
        View spot = row(page, R.id.rv_city_list, 2);
        assertEquals("九寨沟 小雪 -6~4°C", text(spot, R.id.tv_city_name) + " " + text(spot, R.id.tv_weather) + " " + text(spot, R.id.tv_temperature));
        // After the answer, WeatherSP holds three entries in followed order instead of the
        // one-entry cache.
        assertEquals(3, WeatherSP.getCityList().size());
        assertEquals("上海", WeatherSP.getCityList().get(1).getAreaName());
        // The most recent request must be the focus-city weather query, and its data array must
        // list the area names in followed order.
        BackendServer.Received request = server.received.get(server.received.size() - 1);
        assertEquals("weather/focusCityList", request.path);
        List<String> asked = new ArrayList<>();
        for (JsonElement city : request.body.getAsJsonArray("data")) {
            asked.add(city.getAsJsonObject().get("areaName").getAsString());
        }
        assertEquals(List.of("北京", "上海", "九寨沟"), asked);
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_location).getVisibility());

        // Delete icons stay hidden until edit mode; the edit click is handled on the main looper,
        // after which the icon shows on the rows (checked on row 1).
        assertEquals(View.GONE, row(page, R.id.rv_city_list, 0).findViewById(R.id.img_weather_delete).getVisibility());
        page.findViewById(R.id.img_city_edit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, row(page, R.id.rv_city_list, 1).findViewById(R.id.img_weather_delete).getVisibility());
        // Deleting row 0 drops the first followed city from CitySP, leaves WeatherSP with no list
        // (null) and moves the third city up to row 1, while the page stays open.
        row(page, R.id.rv_city_list, 0).findViewById(R.id.img_weather_delete).performClick();
        assertEquals(List.of("上海", "九寨沟"), List.of(CitySP.getFocusCity().get(0).getAreaName(), CitySP.getFocusCity().get(1).getAreaName()));
        assertNull(WeatherSP.getCityList());
        assertEquals("九寨沟", text(row(page, R.id.rv_city_list, 1), R.id.tv_city_name));
        assertFalse(page.isFinishing());
        // After close the page is already finishing; result() checks only finishing, result code
        // and intent, so the later pick of row 1 must still set position 1.
        page.findViewById(R.id.img_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());

        row(page, R.id.rv_city_list, 1).performClick();
        assertEquals(1, result(page).getIntExtra(Tools.SELECT_POSITION, -1));
    }

    @Test
    public void withoutLocationDeletingLastCityOpensSearch() throws Exception {
        // One followed city and no stored location city in this test, so the no-location banner is
        // expected to be visible.
        follow("上海");
        storeWeather("上海");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityManagementActivity.class).putExtra("EnterInto", "home");
        CityManagementActivity page = management(intent);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_location).getVisibility());

        page.findViewById(R.id.img_city_edit).performClick();
        ShadowLooper.idleMainLooper();
        // Deleting the only row empties the followed list; with nothing left, the page starts
        // search in "splash" entry mode and finishes itself.
        row(page, R.id.rv_city_list, 0).findViewById(R.id.img_weather_delete).performClick();
        assertTrue(CitySP.getFocusCity().isEmpty());
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchCityActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("splash", search.getStringExtra("EnterInto"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void searchListsMatchesAndHotPicksReturnTheirPosition() throws Exception {
        // Two followed cities, so a hot-city pick is appended as the third, at position 2.
        follow("北京", "上海");
        storeWeather("北京");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityManagementActivity.class).putExtra("EnterInto", "home");
        CityManagementActivity management = management(intent);
        // The search button click is handled on the main looper; the started intent is kept as
        // toSearch, both to build the search screen and later to feed its result back to
        // management.
        management.findViewById(R.id.tv_seach).performClick();
        ShadowLooper.idleMainLooper();
        Intent toSearch = shadowOf(management).getNextStartedActivity();
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, toSearch).setup().get();

        EditText input = search.findViewById(R.id.et_seach);
        // A non-empty query hides the hot-city section and fills the result list with names as
        // Spanned text.
        input.setText("杭州");
        assertEquals(View.GONE, search.findViewById(R.id.ll_city_hot).getVisibility());
        Spanned name = (Spanned) ((TextView) row(search, R.id.rv_city_list, 0).findViewById(R.id.tv_city_name)).getText();
        assertEquals("杭州 - 杭州 - 浙江", name.toString());
        ForegroundColorSpan[] marks = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        // Three colour spans are expected, and the second covers characters 5 to 7 (end
        // exclusive): in the displayed name the query occupies positions 0-1 and again 5-6.
        assertEquals(List.of(2, 5, 7), List.of(marks.length, name.getSpanStart(marks[1]), name.getSpanEnd(marks[1])));
        input.setText("浙江");
        // A province-level query gives four rows once the list is laid out.
        assertEquals(4, laidOut(search, R.id.rv_city_list).getChildCount());
        // 清空搜索词：热门城市回来，结果列表不留旧行
        input.setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_city_hot).getVisibility());
        assertEquals(0, laidOut(search, R.id.rv_city_list).getChildCount());
        // A query with no match shows the empty-result view and hides the list.
        input.setText("火星");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_null).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rv_city_list).getVisibility());

        // 第三个关注城市：立即返回
        List<String> broadcasts = new ArrayList<>();
        // The local receiver records every action it gets, so the test can check that the pick
        // sends exactly one updateWeather broadcast.
        LocalBroadcastManager.getInstance(search).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("updateWeather"));
        // Hot city 2 becomes the third followed city, and the result position is its index, 2.
        row(search, R.id.rv_hot_city, 2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("广州", CitySP.getFocusCity().get(2).getAreaName());
        assertEquals(List.of("updateWeather"), broadcasts);
        Intent picked = result(search);
        assertEquals(2, picked.getIntExtra(Tools.SELECT_POSITION, -1));
        // Handing the search result to management makes management finish with the same position,
        // so a search pick passes through both activities.
        shadowOf(management).receiveResult(toSearch, Tools.INT_ONE, picked);
        assertEquals(2, result(management).getIntExtra(Tools.SELECT_POSITION, -1));

        // 不超过两个关注城市：加载框后返回（未存过关注城市时为空列表）
        RuntimeEnvironment.getApplication().getSharedPreferences(CitySP.SP_NAME, 0).edit().clear().commit();
        SearchCityActivity second = Robolectric.buildActivity(SearchCityActivity.class, toSearch).setup().get();
        row(second, R.id.rv_hot_city, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(second.isFinishing());
        // Finishing happens only once the server has answered, hence the wait; hot city 0 is then
        // the first followed city.
        Backend.await(second::isFinishing);
        assertEquals(0, result(second).getIntExtra(Tools.SELECT_POSITION, -1));
        assertEquals("北京", CitySP.getFocusCity().get(0).getAreaName());
    }

    @Test
    public void fromSplashPickOpensMainAndBackTwiceClosesAll() {
        follow("北京", "上海");
        // The splash entry mode hides the close button, so leaving search depends on picking or on
        // the back key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchCityActivity.class).putExtra("EnterInto", "splash");
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, intent).setup().get();
        assertEquals(View.GONE, search.findViewById(R.id.tv_close).getVisibility());
        // Picking scenic spot 0 appends it as the third followed city and starts MainActivity;
        // that intent is read from the application's queue, not the search activity's, and search
        // then finishes.
        row(search, R.id.rv_hot_scene, 0).performClick();
        assertEquals("黄山", CitySP.getFocusCity().get(2).getAreaName());
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(search.isFinishing());

        // A live MainActivity is built first so the double back press can be seen to finish it
        // too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchCityActivity again = Robolectric.buildActivity(SearchCityActivity.class, intent).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the exit-hint toast; the second, after
        // the main looper is idled, finishes both search and MainActivity.
        assertTrue(again.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次您就退出应用了哦！", Backend.latestToast());
        assertFalse(again.isFinishing());
        again.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        ShadowLooper.idleMainLooper();
        assertTrue(again.isFinishing() && main.isFinishing());
    }
}
