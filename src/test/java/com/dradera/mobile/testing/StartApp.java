/*
 * Runs the boot of one app as a JUnit run from a plain main method and saves a numbered PNG of
 * each screen it reaches. main picks the runner from the argument, records the outcome through a
 * RunNotifier and exits with 0 or 1. Boot's single test plays the first launch through the guide,
 * the main screen and the upgrade prompt. It then plays a second launch through the welcome page
 * back to the main screen. Every shot goes through save, which shares the shot counter and reads
 * the start.app property that main sets, so the files sort in the order they were taken.
 */
package com.dradera.mobile.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.BaseAdapter;

import org.junit.Test;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start of one app (argument CKzgrs or CKpabx), not a test of the suite: the backend stand-in runs,
 * the app boots under Robolectric through its manifest's launcher intent, the first-run guide leads to
 * the main screen, a second launch shows the welcome page with the cached start-up ad, and a PNG of each
 * screen reached is saved under target/screens/&lt;app&gt;/ and its path printed.
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        // Without an argument CKzgrs starts. Any argument other than CKpabx also gets the CKzgrs
        // runner, but its text still names the output folder, so "foo" boots CKzgrs into
        // target/screens/foo.
        String app = args.length > 0 ? args[0] : "CKzgrs";
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // save reads this property to pick the output folder, so it must be set before runner.run.
        System.setProperty("start.app", app);
        AppRunner runner = "CKpabx".equals(app) ? new AppRunner.CKpabx(Boot.class) : new AppRunner.CKzgrs(Boot.class);
        RunNotifier notifier = new RunNotifier();
        Result result = new Result();
        // wasSuccessful is read from this Result after the run. The second listener prints each
        // failure's stack trace to standard error, since nothing else reports it.
        notifier.addListener(result.createListener());
        notifier.addListener(new RunListener() {
            @Override
            public void testFailure(Failure failure) {
                System.err.println(failure.getTrace());
            }
        });
        runner.run(notifier);
        System.out.println(result.wasSuccessful() ? "started " + app : "start of " + app + " failed");
        // System.exit ends the JVM whatever threads the run left behind, with 0 for success and 1
        // for any failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics make decor.draw paint real pixels into the bitmap, so the saved PNGs show
     * the screens.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Boot extends AppTestBase {

        /**
         * Raised before each file is named, so the first shot is 01-guide.png and the second
         * 02-guide-ok.png.
         */
        private int shot;

        @Test
        public void boot() throws Exception {
            Intent launch = app().getPackageManager().getLaunchIntentForPackage(pkg());
            Activity splash = launch(launch);
            // Starting the app only recorded the service it asked for. Here it is built by class
            // name and sent one start command, with flags 0 and start id 1.
            Intent probe = shadowOf(app()).getNextStartedService();
            Robolectric.buildService(Class.forName(probe.getComponent().getClassName()).asSubclass(Service.class), probe)
                    .create().startCommand(0, 1);
            save(splash, "guide");
            ViewPager vp = splash.findViewById(id("vp"));
            // Page index 3 is the last of the four guide pages. It is reached without the scroll
            // animation, so the OK button is there at once.
            vp.setCurrentItem(3, false);
            idleFor(100);
            save(splash, "guide-ok");
            click(splash, "bt_ok");
            // mainScreen takes the main screen's start intent first, so upgradePrompt then finds
            // the prompt as the next started activity.
            mainScreen();
            upgradePrompt();

            // The guide is done now, so the same launcher intent brings up the welcome page
            // instead.
            splash = launch(launch);
            idleFor(1000);
            save(splash, "welcome");
            // 1000 ms plus 1500 ms makes 2500 ms, past the 2 s the welcome page stays, so it has
            // started the main screen by now.
            idleFor(1500);
            mainScreen();
        }

        private Activity launch(Intent launch) throws Exception {
            Class<? extends Activity> c = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // Robolectric starts nothing from an intent, so the activity is built from the
            // component's class and handed a copy of the launch intent.
            return Robolectric.buildActivity(c, new Intent(launch)).setup().get();
        }

        /** The main screen the splash started, once the first tab shows the stand-in's subjects. */
        private void mainScreen() throws Exception {
            Intent next = nextStarted();
            // The class comes from the intent the splash started; setup carries the activity
            // through create, start and resume.
            Class<? extends FragmentActivity> c = Class.forName(next.getComponent().getClassName()).asSubclass(FragmentActivity.class);
            FragmentActivity main = Robolectric.buildActivity(c, next).setup().get();
            // Tab fragments are tagged with the decimal text of their container's id.
            String tag = "" + id("rl_recommended_module");
            waitFor("subjects", () -> {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
                // The adapter count turns positive once the first page of subjects has arrived.
                return f != null && ((BaseAdapter) field(f, "mAdapter")).getCount() > 0;
            });
            // Background work gets real time first, then the main looper runs what it posted, so
            // the shot shows the loaded content.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            save(main, "main");
        }

        /** The upgrade prompt the main screen opened: the stand-in has a newer version. */
        private void upgradePrompt() throws Exception {
            waitFor("upgrade prompt", () -> shadowOf(app()).peekNextStartedActivity() != null);
            Intent upgrade = nextStarted();
            // The prompt is started by action, not by class, so the package manager resolves which
            // activity handles it.
            String name = app().getPackageManager().resolveActivity(upgrade, 0).activityInfo.name;
            Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), upgrade).setup();
            idleFor(500);
            // The prompt is a dialog on its own window, so the dialog's decor view is drawn rather
            // than the activity's.
            save(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "upgrade");
        }

        private void save(Activity activity, String screen) throws Exception {
            save(activity.getWindow().getDecorView(), screen);
        }

        private void save(View decor, String screen) throws Exception {
            // The bitmap takes the laid-out size of the view; zero width or height makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Uses basedir when it is set, as under Maven, and otherwise the working directory.
            File dir = new File(System.getProperty("basedir", System.getProperty("user.dir")),
                    "target/screens/" + System.getProperty("start.app"));
            dir.mkdirs();
            // Two digits and the screen name: the third shot, named main, becomes 03-main.png.
            File file = new File(dir, String.format("%02d-%s.png", ++shot, screen));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen " + screen + ": " + file.getAbsolutePath());
        }
    }
}
