package com.fentavo.basemodule.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentavo.basemodule.BaseApp;
import com.fentavo.basemodule.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ActivityManagerTest {

    public static class Screen extends BaseActivity {
        @Override
        protected int getViewID() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void setListener() {
        }
    }

    @Test
    public void finishAllActivityClosesOpenScreensButNotDestroyedOnes() {
        ActivityController<Screen> destroyed = Robolectric.buildActivity(Screen.class).setup();
        destroyed.pause().stop().destroy();
        Screen first = Robolectric.buildActivity(Screen.class).setup().get();
        Screen second = Robolectric.buildActivity(Screen.class).setup().get();

        ActivityManager.getAppManager().finishAllActivity();

        assertTrue(first.isFinishing() && second.isFinishing());
        assertFalse(destroyed.get().isFinishing());
    }
}
