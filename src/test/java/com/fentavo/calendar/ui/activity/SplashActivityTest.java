/*
 * Tests the splash start-up flow. It covers the agreement dialog and countdown that lead to
 * MainActivity's three tabs, and the privacy link into WebViewActivity along with the skip button.
 * It also covers storing the located city, or a marker when location is denied, and the size and
 * icon callback of DialogAgreement. CityGeocoder makes every Geocoder return the static addresses
 * list. started skips intents without a component, so assertions see the next page that opens.
 */
package com.fentavo.calendar.ui.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TabWidget;
import android.widget.TextView;

import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.network.Backend;
import com.fentavo.basemodule.network.WebViewInterface;
import com.fentavo.basemodule.ui.base.WebViewActivity;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.calendar.MainActivity;
import com.fentavo.calendar.R;
import com.fentavo.calendar.ui.view.DialogAgreement;
import com.fentavo.homemodel.ui.fragment.HomeFragment;
import com.fentavo.huanglimodule.ui.fragment.HuangLiFragment;
import com.fentavo.minemodule.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SplashActivityTest.CityGeocoder.class)
public class SplashActivityTest {

    /** ShadowGeocoder keeps its answer per instance; the location client makes its own Geocoder. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Empty unless a test sets it, so address lookups find nothing by default.
         */
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and maxResults and always returns the shared list.
            return addresses;
        }
    }

    /** 安装的应用都有签名（SplashActivity 打印其 SHA1），Robolectric 默认没有 */
    @Before
    public void signPackage() {
        Application app = RuntimeEnvironment.getApplication();
        // The splash reads the app's signature, and Robolectric supplies none by default.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a")};
    }

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** 下一个启动的页面（跳过权限申请） */
    private static Intent started(Activity activity) {
        Intent intent;
        do {
            // Pulls started intents until one names a component; returns null once none are left.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static void assertStarted(Class<?> expected, Activity activity) {
        assertEquals(expected.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void agreementCountdownAndMainTabs() {
        SplashActivity splash = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Pressing OK with the box unchecked shows a toast and leaves the dialog open.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("请阅读并同意《隐私条款》", Backend.latestToast());
        assertTrue(dialog.isShowing());

        ((CheckBox) dialog.findViewById(R.id.cb_agreement)).setChecked(true);
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        // After 3.5 s the countdown reads "1" and nothing has started; at the 4 s mark the main
        // page starts and the splash finishes.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals("1", splash.cdtv_open.getText().toString());
        assertNull(started(splash));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertStarted(MainActivity.class, splash);
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        String[] names = {"首页", "黄历", "我的"};
        Class<?>[] fragments = {HomeFragment.class, HuangLiFragment.class, MineFragment.class};
        assertEquals(3, tabs.getTabCount());
        // Tabs are clicked in the order 1, 2, 0, and after each click the fragment in
        // realtabcontent must be of that tab's class.
        for (int i : new int[]{1, 2, 0}) {
            View tab = tabs.getChildTabViewAt(i);
            assertEquals(names[i], ((TextView) tab.findViewById(R.id.tv1)).getText().toString());
            tab.performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(fragments[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent)));
        }

        // 主界面已保存协议：再次启动不弹框，直接倒计时
        int shown = ShadowDialog.getShownDialogs().size();
        SplashActivity second = start();
        // An unchanged count of shown dialogs means the second start showed no agreement dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertStarted(MainActivity.class, second);
    }

    @Test
    public void privacyLinkAndSkip() {
        SplashActivity splash = start();
        // The privacy link in the agreement dialog starts WebViewActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy).performClick();
        Intent intent = started(splash);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The page must load exactly the URL in WebViewInterface.privacyAgreement.
        assertEquals(WebViewInterface.privacyAgreement, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_web_title).getVisibility());
        page.findViewById(R.id.tv_web_back).performClick();
        assertTrue(page.isFinishing());

        // ll_shut_down skips the countdown and opens the main page right away.
        splash.findViewById(R.id.ll_shut_down).performClick();
        ShadowLooper.idleMainLooper();
        assertStarted(MainActivity.class, splash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void locationStoredOrMarker() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.25);
        location.setLongitude(120.16);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        CityGeocoder.addresses = Collections.singletonList(address);
        start();
        LocationCityModule city = CitySP.getLocationCity();
        // Province, city and district are read back from CitySP after setup.
        assertEquals(Arrays.asList("浙江省", "杭州市", "西湖区"), Arrays.asList(city.getProvince(), city.getCity(), city.getDistrict()));

        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        SplashActivity splash = start();
        // Once permissions are denied, the splash asks for fine location again.
        assertTrue(Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions).contains(ACCESS_FINE_LOCATION));
        city = CitySP.getLocationCity();
        // The stored city then holds the 定位未授权 marker in all three fields.
        assertEquals(Arrays.asList("定位未授权", "定位未授权", "定位未授权"), Arrays.asList(city.getProvince(), city.getCity(), city.getDistrict()));
    }

    /** 提示弹框：与屏同宽、半屏高，点左侧图标回调 */
    @Test
    public void tipDialogTakesWidthAndHalfHeightAndReportsItsIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] used = {false};
        // The callback flips a one-element array, because the lambda cannot assign to a local
        // variable.
        DialogAgreement tip = new DialogAgreement(activity, () -> used[0] = true);
        tip.show();
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = tip.getWindow().getAttributes();
        // The width must equal the display width, and the height half the display height (integer
        // division).
        assertEquals(List.of(display.getWidth(), display.getHeight() / 2), List.of(lp.width, lp.height));
        tip.findViewById(R.id.imgLeft).performClick();
        assertTrue(used[0]);
    }
}
