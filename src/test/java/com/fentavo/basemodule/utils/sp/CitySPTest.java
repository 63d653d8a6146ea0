package com.fentavo.basemodule.utils.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentavo.basemodule.BaseApp;
import com.fentavo.basemodule.module.LoginModule;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class CitySPTest {

    @Test
    public void nothingStoredGivesEmptyFollowListAndNoLocationMarker() {
        assertTrue(CitySP.getFocusCity().isEmpty());
        assertEquals("定位未授权", CitySP.getLocationCity().getProvince());
        assertEquals("定位未授权", CitySP.getLocationCity().getCity());

        LoginModule.FollowListBean city = new LoginModule.FollowListBean();
        city.setAreaName("徐汇");
        CitySP.saveCityToLocal(Collections.singletonList(city));
        List<LoginModule.FollowListBean> stored = CitySP.getFocusCity();
        assertEquals(1, stored.size());
        assertEquals("徐汇", stored.get(0).getAreaName());
    }
}
