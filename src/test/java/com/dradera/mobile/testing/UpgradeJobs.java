/*
 * Robolectric tests of the app's upgrade flow, from the offer to the download and the install
 * request. Either the main tab finds a newer version and starts the upgrade screen, or a test
 * builds a forced-update screen itself. That screen's dialog then declines, or downloads the APK
 * and starts an install intent. Tests that need a slow or fixed answer start a local HttpServer
 * kept in the shared server field, which stopServer stops after each test. The others use the
 * backend that AppRunner.backend() names. The helpers find dialog views by resource name through
 * id().
 */
package com.dradera.mobile.testing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

/** Job 15: a newer version on the backend offers the upgrade, which downloads the APK and installs it. */
public abstract class UpgradeJobs extends AppTestBase {

    /**
     * 30000 zero bytes. slowApk sends them as three writes of 10000 bytes each, and the first test
     * checks that the saved file has exactly this length, so the length must stay a multiple of 3.
     */
    private static final byte[] APK = new byte[30000];

    /**
     * One server per test: slowApk and theInstalledVersionIsNoUpgrade each assign it, and
     * stopServer stops whichever one was made.
     */
    private HttpServer server;

    /** The device's internal storage has room for the download. */
    @Before
    public void freeSpace() {
        // Registers 1000 blocks for the data directory, all free and all available, so the
        // download's space check finds room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
    }

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 closes the server at once, without waiting for an exchange that is
            // still sleeping between parts of the APK.
            server.stop(0);
        }
    }

    @Test
    public void newerVersionOffersTheUpdate() throws Exception {
        // The test relies on the main tab starting an upgrade screen on its own; nextStarted is
        // polled until that intent shows up.
        start("act.ACT_DraderaMainTab", null);
        Intent[] upgrade = new Intent[1];
        // The one-element array lets the lambda hand back the intent it polled, since a lambda
        // cannot assign a local variable.
        waitFor("upgrade screen", () -> (upgrade[0] = nextStarted()) != null);
        assertEquals("com.dradera.mobile.ACTION_UPGRADE", upgrade[0].getAction());
        // First pass: the dialog names the backend's version 1.1.0, and bt_left declines, which
        // closes both the dialog and the screen.
        Activity later = start("act.ACT_UpgradeEmpty", upgrade[0]).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog, "tv_content").contains("1.1.0"));
        tap(dialog, "bt_left");
        assertFalse(dialog.isShowing());
        assertTrue(later.isFinishing());

        // A slow local download, so the progress notification can be seen while it runs.
        Serializable detail = upgrade[0].getSerializableExtra("intent_data");
        // Swaps the Url of the intent's version detail, by reflection, for the slow local server,
        // then starts a second screen from a copy of the intent that carries the changed detail.
        detail.getClass().getField("Url").set(detail, slowApk());
        Activity update = start("act.ACT_UpgradeEmpty", new Intent(upgrade[0]).putExtra("intent_data", detail)).get();
        // The download goes to the app's cache, over a file only the app could read.
        Path apk = new File(app().getCacheDir(), "dradera_ap.apk").toPath();
        // Creating the target empty and owner-only beforehand means the later checks show that the
        // app overwrites the file and widens its mode itself.
        Files.write(apk, new byte[0]);
        Files.setPosixFilePermissions(apk, PosixFilePermissions.fromString("rw-------"));
        // bt_right starts the download; the screen finishes at once, while the slow server is
        // still sending, and exactly one progress notification is up.
        tap(ShadowDialog.getLatestDialog(), "bt_right");
        assertTrue(update.isFinishing());
        assertEquals(1, notifications().getAllNotifications().size());
        Intent install = waitForInstall();
        assertEquals(apk.toFile(), new File(install.getData().getPath()));
        // All 30000 bytes replaced the empty file that was put there before the download.
        assertEquals(APK.length, Files.size(apk));
        // The installer may read it; no other app may write it.
        waitFor("readable by others", () -> mode(apk).contains(PosixFilePermission.OTHERS_READ));
        assertFalse(mode(apk).contains(PosixFilePermission.OTHERS_WRITE));
    }

    /**
     * Wraps the checked IOException so that mode can be called inside a waitFor lambda as well as
     * directly.
     */
    private static Set<PosixFilePermission> mode(Path file) {
        try {
            return Files.getPosixFilePermissions(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void forcedUpdateShowsItsProgressAndCannotBeDismissed() throws Exception {
        // In a forced update, neither back nor bt_left closes the dialog; only bt_right acts, and
        // it shows the progress layout in place of the choice.
        Dialog dialog = forcedUpgrade(slowApk());
        dialog.onBackPressed();
        tap(dialog, "bt_left");
        assertTrue(dialog.isShowing());
        tap(dialog, "bt_right");
        assertEquals(View.VISIBLE, dialog.findViewById(id("progress_layout")).getVisibility());
        waitForInstall();
        assertTrue(dialog.isShowing());
        // slowApk waits 600 ms before its second part, which leaves time for a progress step, so
        // the percent shown has moved past 0% by the time the install starts.
        assertNotEquals("0%", text(dialog, "percent"));
    }

    @Test
    public void failedDownloadShowsItsMessage() throws Exception {
        // missing.apk is not in the backend's data folder, so the GET under files/ answers 404,
        // and the toast repeats that URL and the code.
        String url = AppRunner.backend() + "files/missing.apk";
        Dialog dialog = forcedUpgrade(url);
        tap(dialog, "bt_right");
        waitFor("error", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载失败: 下载地址:" + url + " 错误码:404", ShadowToast.getTextOfLatestToast());
        assertEquals("下载失败", text(dialog, "tv_content"));
        assertEquals(0, notifications().getAllNotifications().size());
    }

    /** A server whose latest version is the installed one (1): the main screen offers nothing. */
    @Test
    public void theInstalledVersionIsNoUpgrade() throws Exception {
        // asked proves that the version request reached this server, so the closing assertNull
        // cannot pass just because no check was made.
        boolean[] asked = new boolean[1];
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            boolean latest = ex.getRequestURI().getPath().endsWith("/GetLatestVersion");
            asked[0] |= latest;
            // GetLatestVersion answers version code 1 in a success envelope; every other path gets
            // State 7 and no Data.
            byte[] body = (latest
                    ? "{\"State\":0,\"Msg\":\"\",\"Data\":{\"VersionCode\":1}}" : "{\"State\":7,\"Msg\":\"\"}").getBytes();
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // Points the app's public static host field at this server by reflection; the finally
        // block clears it again, so that it does not outlive this test's server.
        Field host = cls("net.base.HostSchedule").getField("CUR_SUCCESS_HOST");
        host.set(null, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            answered(() -> start("act.ACT_DraderaMainTab", null));
        } finally {
            host.set(null, null);
        }
        assertTrue(asked[0]);
        assertNull(nextStarted());
    }

    /** The upgrade screen for a forced update to version 9.0 from the given URL. */
    private Dialog forcedUpgrade(String url) throws Exception {
        // The version detail is built by reflection, so its class needs a public no-argument
        // constructor and public fields VersionCode, VersionName, ForcedUpdate and Url.
        Serializable detail = (Serializable) cls("response.VersionDetail").newInstance();
        detail.getClass().getField("VersionCode").set(detail, 9);
        detail.getClass().getField("VersionName").set(detail, "9.0");
        detail.getClass().getField("ForcedUpdate").set(detail, true);
        detail.getClass().getField("Url").set(detail, url);
        start("act.ACT_UpgradeEmpty", new Intent("com.dradera.mobile.ACTION_UPGRADE").putExtra("intent_data", detail));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A local server that sends the APK in three parts, the second 600 ms after the first (the
     * download shows its progress) and the last 300 ms later (too soon for another progress step).
     */
    private String slowApk() throws IOException {
        // Port 0 makes the system pick a free port; the URL returned below reads back which one
        // was chosen.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> {
            ex.sendResponseHeaders(200, APK.length);
            try (OutputStream out = ex.getResponseBody()) {
                for (int i = 0; i < 3; i++) {
                    // For parts i = 0, 1, 2 it sleeps 0, 600 and 300 ms, then writes 10000 bytes
                    // at offset i × 10000, for example bytes 10000 to 19999 after the 600 ms
                    // pause.
                    Thread.sleep(new int[]{0, 600, 300}[i]);
                    out.write(APK, i * APK.length / 3, APK.length / 3);
                    out.flush();
                }
            } catch (InterruptedException e) {
                // An HttpHandler may throw only IOException, so an interrupted sleep is wrapped in
                // one.
                throw new IOException(e);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
    }

    private Intent waitForInstall() {
        Intent[] install = new Intent[1];
        // Takes the first intent started after the download, whatever it is, then asserts that it
        // is a VIEW of the APK MIME type, so any other started screen fails here.
        waitFor("install", () -> (install[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        return install[0];
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void tap(Dialog dialog, String button) {
        // Looks the button up by resource name, so the name must match a view inside this dialog's
        // layout, or findViewById gives null.
        dialog.findViewById(id(button)).performClick();
        idleFor(0);
    }

    private String text(Dialog dialog, String view) {
        return ((TextView) dialog.findViewById(id(view))).getText().toString();
    }
}
