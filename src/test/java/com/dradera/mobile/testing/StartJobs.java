/*
 * Tests the first three jobs for either app, with a subclass choosing which one. Each test drives
 * the app's own activities and services under Robolectric through the base class's helpers. It
 * then checks what the app shows, stores and starts next. HostSchedule's remembered host is a
 * static that outlives a single test, so forgetHost clears it around every test. The helpers at
 * the end reach the app's preference class by reflection and read the cached start-up ad directly
 * from its preferences file.
 */
package com.dradera.mobile.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.security.Permission;

/** Jobs 1-3 of both apps: app start, splash, main screen. */
public abstract class StartJobs extends AppTestBase {

    /**
     * These class names are relative to the app package, the form that cls and start take.
     */
    private static final String HOSTS = "net.base.HostSchedule";
    private static final String MAIN = "act.ACT_DraderaMainTab";

    /**
     * This runs both before and after each test, so neither a leftover from elsewhere nor this
     * test's own probe leaves a host behind.
     */
    @Before
    @After
    public void forgetHost() throws Exception {
        cls(HOSTS).getField("CUR_SUCCESS_HOST").set(null, null);
    }

    @Test
    public void appStartSetsUpImagesAndProbeRemembersHost() throws Exception {
        // The loader is destroyed first, so isInited can only be true if onCreate set it up again.
        ImageLoader.getInstance().destroy();
        app().onCreate();
        assertTrue(ImageLoader.getInstance().isInited());
        // onCreate asked for the probe service. Robolectric only records that request, so the
        // service is built and started here.
        Intent probe = shadowOf(app()).getNextStartedService();
        assertEquals(pkg() + ".services.TestNetService", probe.getComponent().getClassName());
        Service service = Robolectric.buildService(cls("services.TestNetService").asSubclass(Service.class), probe)
                .create().startCommand(0, 1).get();
        // The service stops itself once the probe is done, and from then on the remembered host is
        // set.
        waitFor("probe", () -> shadowOf(service).isStoppedBySelf());
        // The first configured host answers, so it is the one remembered.
        assertEquals(((String[]) staticField(HOSTS, "SERVER_HOST"))[0], staticField(HOSTS, "CUR_SUCCESS_HOST"));
    }

    @Test
    public void firstLaunchGuideOkStoresFlagAndOpensMain() {
        Activity splash = launch();
        ViewPager vp = splash.findViewById(id("vp"));
        // There are four guide pages, so index 3 is the last one, where the OK button is.
        assertEquals(4, vp.getAdapter().getCount());
        vp.setCurrentItem(3, false);
        idleFor(100);
        assertEquals(3, (int) field(splash.findViewById(id("indicator")), "mCurrentPage"));
        click(splash, "bt_ok");
        assertTrue(splash.isFinishing());
        assertEquals(pkg() + "." + MAIN, nextStarted().getComponent().getClassName());
        // A second launch, with the flag now stored, shows the welcome layout rather than the
        // guide.
        assertEquals(View.VISIBLE, launch().findViewById(id("llayout_welcome")).getVisibility());
    }

    /** The main screen caches the start-up ad; the next splash fades in with it for 2 s, swallows back, then opens main. */
    @Test
    public void laterLaunchShowsCachedAdThenMain() throws Exception {
        // Stores that the first launch is over, so the splash takes the welcome path.
        setFirstLaunch();
        start(MAIN, null);
        // The stored ad JSON gains localImageUri once the main screen has downloaded the image.
        waitFor("ad cached", () -> adData().contains("localImageUri"));
        // Taken before the launch, so the 2000 ms check below covers the whole time the welcome
        // page is up.
        long launched = SystemClock.uptimeMillis();
        Activity splash = launch();
        assertEquals(View.GONE, splash.findViewById(id("flayout_splash")).getVisibility());
        // A true result means the splash consumed back instead of closing.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitFor("main", splash::isFinishing);
        assertTrue(SystemClock.uptimeMillis() - launched >= 2000);
        assertTrue(((ImageView) splash.findViewById(id("iv_welcome_banner"))).getDrawable() instanceof BitmapDrawable);
        assertEquals(pkg() + "." + MAIN, nextStarted().getComponent().getClassName());

        // A cached ad image that cannot be decoded, from a host that cannot be reached, still leads on to main.
        String unreadable = "http://127.0.0.1:1/ad.png";
        // Three bytes are stored under the URL, so the loader finds a cached file that is not an
        // image and never needs the host.
        ImageLoader.getInstance().getDiskCache().save(unreadable, new ByteArrayInputStream(new byte[]{1, 2, 3}), null);
        invokeSp("setWelcomeADData", "{\"Path\":\"x\",\"localImageUri\":\"" + unreadable + "\"}");
        // Robolectric otherwise accepts any bytes as a bitmap; with this switched off, the decode
        // fails.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Activity broken = launch();
        waitFor("main without the ad", broken::isFinishing);
        assertEquals(pkg() + "." + MAIN, nextStarted().getComponent().getClassName());
    }

    @Test
    public void mainTabsModuleExtraAndDoubleBackExit() {
        // Recreated (a rotation, a restored process), the screen keeps its tab and its fragments.
        ActivityController<FragmentActivity> plain = start(MAIN, null);
        click(plain.get(), "rl_find_module");
        // recreate destroys the activity and builds a new one from its saved state.
        FragmentActivity again = plain.recreate().get();
        assertOnlySelected(again, "rl_find_module");
        assertFalse(tab(again, "rl_find_module").isHidden());
        assertTrue(tab(again, "rl_recommended_module").isHidden());

        // rl_module indexes the tabs in the order rl_recommended_module, rl_pro_module,
        // rl_find_module, rl_my_module. So 2 selects the find tab here, and 3 selects the my tab
        // below.
        ActivityController<FragmentActivity> running = start(MAIN, new Intent(app(), cls(MAIN)).putExtra("rl_module", 2));
        FragmentActivity main = running.get();
        assertOnlySelected(main, "rl_find_module");
        Fragment find = tab(main, "rl_find_module");
        click(main, "rl_my_module");
        assertOnlySelected(main, "rl_my_module");
        assertTrue(find.isHidden());
        click(main, "rl_find_module");
        // It is the same instance, so switching tabs hides and shows fragments and never replaces
        // them.
        assertSame(find, tab(main, "rl_find_module"));
        assertFalse(find.isHidden());
        assertTrue(tab(main, "rl_my_module").isHidden());
        // The main screen is single-task: a later intent reaches the running one.
        running.newIntent(new Intent(app(), cls(MAIN)).putExtra("rl_module", 3));
        assertOnlySelected(main, "rl_my_module");

        // Waiting 3000 ms first keeps any earlier back press from pairing with this one. A press
        // 2500 ms later does not exit, but a press 1000 ms after that does, so the exit window
        // lies between 1 s and 2.5 s.
        idleFor(3000);
        back(main);
        assertEquals("再按一次退出程序!", ShadowToast.getTextOfLatestToast());
        idleFor(2500);
        back(main);
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // Exit 0 becomes a SecurityException, so the test JVM keeps running. checkPermission
        // allows everything else, including setting the old manager back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            idleFor(1000);
            back(main);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The screen finished itself before asking to exit.
        assertTrue(main.isFinishing());
    }

    @Test
    public void failedAdRequestClearsCachedAd() throws Exception {
        setFirstLaunch();
        // A cached ad is stored first, so its clearing can be seen.
        invokeSp("setWelcomeADData", "{\"Path\":\"x\",\"localImageUri\":\"x\"}");
        String[] hosts = staticField(HOSTS, "SERVER_HOST");
        String main = hosts[0];
        // The array is the app's own static, changed in place and restored in finally for the
        // tests that follow.
        hosts[0] = "http://127.0.0.1:1/";
        try {
            start(MAIN, null);
            waitFor("ad cleared", () -> adData().isEmpty());
        } finally {
            hosts[0] = main;
        }
    }

    private Activity launch() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(pkg());
        // Strips the package and its dot from the launcher class name, giving the relative form
        // that start takes.
        return start(launch.getComponent().getClassName().substring(pkg().length() + 1), launch).get();
    }

    private Fragment tab(FragmentActivity main, String tab) {
        // The main screen tags each tab's fragment with the decimal text of that tab's view id.
        return main.getSupportFragmentManager().findFragmentByTag("" + id(tab));
    }

    private void assertOnlySelected(Activity main, String tab) {
        for (String t : new String[]{"rl_recommended_module", "rl_pro_module", "rl_find_module", "rl_my_module"}) {
            // The tab name is the failure message, so a wrong selection says which tab it was.
            assertEquals(t, t.equals(tab), main.findViewById(id(t)).isSelected());
        }
    }

    private void back(Activity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private String adData() {
        String s = app().getSharedPreferences("sp_config", 0).getString("welcome_ad_data", null);
        // A value never stored gives null, turned into an empty string so that contains and
        // isEmpty need no null check.
        return s == null ? "" : s;
    }

    private void setFirstLaunch() {
        invokeSp("setIsFirstLaunch", false);
    }

    private void invokeSp(String method, Object value) {
        try {
            Object sp = cls("utils.SpUtils").getMethod("getInstance", android.content.Context.class).invoke(null, app());
            // A Boolean value looks up a method taking primitive boolean, and anything else one
            // taking String. A failed lookup or call becomes an AssertionError.
            sp.getClass().getMethod(method, value instanceof Boolean ? boolean.class : String.class).invoke(sp, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
