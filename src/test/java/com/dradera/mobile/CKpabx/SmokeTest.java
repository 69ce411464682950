package com.dradera.mobile.CKpabx;

import com.dradera.mobile.testing.AppRunner;
import com.dradera.mobile.testing.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;

import android.app.Activity;
import android.content.Intent;

import static org.junit.Assert.*;

@RunWith(AppRunner.CKpabx.class)
public class SmokeTest extends AppTestBase {
    @Test
    public void boots() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(pkg());
        assertNotNull(launch);
        System.out.println("PKG " + pkg() + " " + app().getClass());
        Activity a = start("act.ACT_Aplash", launch).get();
        ((android.support.v4.view.ViewPager) a.findViewById(id("vp"))).setCurrentItem(3, false);
        idleFor(100);
        click(a, "bt_ok");
        Intent next = nextStarted();
        assertEquals(pkg() + ".act.ACT_DraderaMainTab", next.getComponent().getClassName());
        Activity main = org.robolectric.Robolectric.buildActivity(cls("act.ACT_DraderaMainTab").asSubclass(Activity.class), next).setup().get();
        waitFor("probe", () -> staticField("net.base.HostSchedule", "CUR_SUCCESS_HOST") != null);
    }
}
