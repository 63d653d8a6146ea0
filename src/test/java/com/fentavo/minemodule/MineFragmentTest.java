/*
 * Robolectric tests of the "mine" tab. They cover each row opening its screen; feedback's
 * character counter, its handling of empty and blank input and a post carrying headers;
 * push-reminder toggles posting for the stored location city; and the share dialog saving a card
 * image only with storage permission. mineTab builds MainActivity and clicks the third tab, click
 * taps a view, idles the main looper and pops the next started intent, and open builds the target
 * activity from that intent. last asserts the path of the most recent request the server received,
 * and ShadowGallery stands in for MediaStore image insertion in the share test.
 */
package com.fentavo.minemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.fentavo.basemodule.module.LocationCityModule;
import com.fentavo.basemodule.network.Backend;
import com.fentavo.basemodule.network.WebViewInterface;
import com.fentavo.basemodule.ui.base.WebViewActivity;
import com.fentavo.basemodule.ui.view.dialog.DialogLoading;
import com.fentavo.basemodule.utils.sp.CitySP;
import com.fentavo.calendar.MainActivity;
import com.fentavo.homemodel.ui.activity.CityManagementActivity;
import com.fentavo.minemodule.ui.activity.BeingPushActivity;
import com.fentavo.minemodule.ui.activity.FeedbackActivity;
import com.fentavo.server.BackendServer;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.get();
    }

    @Before
    public void enableClicks() throws Exception {
        Backend.enableClicks();
    }

    /** 主界面切到“我的”页 */
    private static MainActivity mineTab() {
        // Tab index 2 is taken as the mine tab; its click is handled on the main looper, hence the
        // idle.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** 点击“我的”页的一行，返回它启动的界面 */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // The intent is removed from the shadow's queue, so each click's intent can be read once;
        // the result is null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, int row) {
        // Builds a fresh MainActivity on every call, so the opened screen shares no activity with
        // the caller.
        return Robolectric.buildActivity(type, click(mineTab(), row)).setup().get();
    }

    private static BackendServer.Received last(BackendServer server, String path) {
        // Only the newest request is checked, and an empty received list throws here.
        BackendServer.Received last = server.received.get(server.received.size() - 1);
        assertEquals(path, last.path);
        return last;
    }

    @Test
    public void rowsOpenTheirScreens() {
        MainActivity main = mineTab();
        // One MainActivity serves all three clicks because each click pops its own started intent.
        assertEquals(BeingPushActivity.class.getName(), click(main, R.id.ll_mine_push).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), click(main, R.id.ll_mine_feedback).getComponent().getClassName());
        Intent web = click(main, R.id.ll_mine_agreement);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebViewInterface.serviceAgreement, web.getStringExtra("lodingUrl"));
        assertTrue(web.getBooleanExtra("isShowTitle", false));
    }

    @Test
    public void feedbackCountsChecksAndPosts() throws Exception {
        BackendServer server = Backend.get();
        FeedbackActivity activity = open(FeedbackActivity.class, R.id.ll_mine_feedback);
        EditText details = activity.findViewById(R.id.et_problem_details);
        details.setText("日历打不开");
        // The counter shows the characters remaining out of 300: a 5-character detail gives 300 -
        // 5 = 295.
        assertEquals("295/300", ((TextView) activity.findViewById(R.id.tv_remaining)).getText().toString());

        // The request count is noted so the empty-detail submit can be shown to send nothing and
        // to stop at a local toast.
        int sent = server.received.size();
        details.setText("");
        submit(activity);
        assertEquals(activity.getString(R.string.mine_proble_details), Backend.latestToast());
        assertEquals(sent, server.received.size());

        // 只有空格的详情会发出，服务端拒收：显示其消息，界面保留
        details.setText("   ");
        // The toast count is captured first, so the wait ends on a new toast rather than on one
        // already shown.
        int toasts = ShadowToast.shownToastCount();
        submit(activity);
        Backend.await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("请填写问题详情", Backend.latestToast());
        assertEquals(sent + 1, server.received.size());
        assertFalse(activity.isFinishing());

        details.setText("日历打不开");
        ((EditText) activity.findViewById(R.id.et_phone_num)).setText(" 138 0000 0000 ");
        submit(activity);
        // Success finishes the activity only after the server answers, so once it is finishing the
        // feedback request has been received.
        Backend.await(activity::isFinishing);
        BackendServer.Received request = last(server, "feedback");
        // Each header must be present, and the header name is the assertion message when one is
        // missing.
        for (String header : new String[]{"token", "deviceCode", "appName", "appVersion"}) {
            assertNotNull(header, request.headers.getFirst(header));
        }
        JsonObject body = request.body;
        // No problem type is chosen, so the problem field carries the default_text string
        // resource.
        assertEquals(activity.getString(R.string.default_text), body.get("problem").getAsString());
        assertEquals("日历打不开", body.get("detail").getAsString());
        assertEquals("13800000000", body.get("phone").getAsString());
        assertEquals("您的意见反馈我们已收到，我们会认真处理。", Backend.latestToast());
    }

    private static void submit(Activity activity) {
        // The submit click is handled on the main looper, which is idled before any toast or
        // request is checked.
        activity.findViewById(R.id.butSubmit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pushControlsPostForStoredCity() throws Exception {
        BackendServer server = Backend.get();
        // The stored location city is what the push screen names (its district after a prefix) and
        // what each reminder request carries.
        LocationCityModule city = new LocationCityModule();
        city.setProvince("浙江省");
        city.setCity("杭州市");
        city.setDistrict("西湖区");
        CitySP.setLocationCity(city);
        BeingPushActivity activity = open(BeingPushActivity.class, R.id.ll_mine_push);
        assertEquals("当前西湖区", ((TextView) activity.findViewById(R.id.tv_city_name)).getText().toString());

        // Parallel arrays: control i must post reminder type types[i].
        int[] controls = {R.id.cb_morning, R.id.cb_evening, R.id.cb_snow_rain};
        String[] types = {"morning", "evening", "rain_snow"};
        for (int i = 0; i < controls.length; i++) {
            int sent = server.received.size();
            activity.findViewById(controls[i]).performClick();
            // Each toggle shows a DialogLoading at once, before the request, and the second child
            // of its content view holds the message text.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof DialogLoading && loading.isShowing());
            ViewGroup content = (ViewGroup) ((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("设置中请稍等", ((TextView) content.getChildAt(1)).getText().toString());
            // Waits for one more request, then checks that the newest is push/remind with the full
            // province, city and district names.
            Backend.await(() -> server.received.size() > sent);
            JsonObject body = last(server, "push/remind").body;
            assertEquals(types[i], body.get("type").getAsString());
            JsonObject info = body.getAsJsonObject("cityInfo");
            assertEquals("浙江省杭州市西湖区", info.get("provinceName").getAsString()
                    + info.get("cityName").getAsString() + info.get("areaName").getAsString());
            // Runs the main-thread work posted by the answer before the next toggle is clicked.
            ShadowLooper.idleMainLooper();
        }
        // Tapping the city name opens city management in "message" entry mode.
        Intent management = click(activity, R.id.tv_city_name);
        assertEquals(CityManagementActivity.class.getName(), management.getComponent().getClassName());
        assertEquals("message", management.getStringExtra("EnterInto"));
    }

    /** 图库：记下插入的图片（Robolectric 无媒体库） */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowGallery {
        /**
         * Static and never reset, so it keeps the last inserted path across tests; only the share
         * test reads it.
         */
        static String inserted;

        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String title, String description) {
            inserted = path;
            return path;
        }
    }

    /**
     * The Config installs ShadowGallery for this test only, so inserting an image records the file
     * path and returns it.
     */
    @Test
    @Config(shadows = ShadowGallery.class)
    public void shareSavesCardOnlyWithStoragePermission() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        click(mineTab(), R.id.ll_mine_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without WRITE_EXTERNAL_STORAGE the download tap only shows a permission toast and
        // creates no camera folder.
        dialog.findViewById(R.id.ll_share_download).performClick();
        assertEquals("请开启应用存储权限...", Backend.latestToast());
        assertFalse(camera.exists());

        // 相机目录的位置被文件占着：保存失败要告诉用户
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain file is created at the folder's path, so the save cannot create the directory
        // and reports failure.
        camera.getParentFile().mkdirs();
        assertTrue(camera.createNewFile());
        dialog.findViewById(R.id.ll_share_download).performClick();
        Backend.await(() -> "图片保存失败".equals(Backend.latestToast()));
        assertEquals("图片保存失败", Backend.latestToast());

        // 没有相机目录时建出来
        assertTrue(camera.delete());
        dialog.findViewById(R.id.ll_share_download).performClick();
        Backend.await(() -> "图片保存图库成功".equals(Backend.latestToast()));
        assertEquals("图片保存图库成功", Backend.latestToast());
        File[] saved = camera.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
        assertEquals(saved[0].getPath(), ShadowGallery.inserted);
    }
}
