/*
 * Robolectric tests of the app's web page screen and the objects it exposes to JavaScript. The
 * helpers start the screen with the extras wb_title, is_url and intent_data, then read the
 * WebView's state through its shadow. js() calls a bridge method the way a page does, on a
 * separate looper thread, so the UI changes those methods post only show after the main looper
 * runs. The tests share the app's SharedPreferences from LoginJobs.sp, where the session "12345"
 * is the logged-out value and any other value counts as logged in. Policy downloads talk to the
 * backend and are awaited with waitFor.
 */
package com.dradera.mobile.testing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Jobs 10 to 12: the web page screen, the JavaScript bridge as a page calls it, and the policy PDF download. */
public abstract class WebJobs extends AppTestBase {

    private SharedPreferences sp() {
        // The same preferences the login tests use; dradera_session holds the session, and "12345"
        // there means logged out.
        return LoginJobs.sp(app());
    }

    protected Activity page(String url, String title) {
        // With is_url true, intent_data is a URL to load; with false, it is HTML that the screen
        // loads as data, as the last part of the first test shows.
        return start("act.ACT_WebView", new Intent(app(), cls("act.ACT_WebView"))
                .putExtra("wb_title", title).putExtra("is_url", true).putExtra("intent_data", url)).get();
    }

    protected WebView web(Activity a) {
        return (WebView) a.findViewById(id("webView"));
    }

    protected String loaded(Activity a) {
        // The last URL given to loadUrl, or null when the screen has only loaded data or loaded
        // nothing.
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    protected CharSequence title(Activity a) {
        // Reaches into the title view's private fields by reflection; the title is the second
        // child of the left layout, and with fewer than two children this gives null.
        ViewGroup left = field(field(a, "mTitleView"), "mLeftLayout");
        return left.getChildCount() < 2 ? null : ((TextView) left.getChildAt(1)).getText();
    }

    /** The web page screen the login screen's link opens. */
    protected Activity openForgetPassword() {
        // Tapping the login screen's link starts the web screen; nextStarted takes that intent,
        // and start launches it.
        Activity login = start("act.ACT_Login", null).get();
        click(login, "tv_forget_pw");
        return start("act.ACT_WebView", nextStarted()).get();
    }

    /**
     * Calls a method of an object the app added with addJavascriptInterface as a page does: only an annotated method,
     * on a thread of its own with a looper, as the WebView's JavaBridge thread.
     */
    protected Object js(Activity a, String object, String method, Object... args) throws Exception {
        final Object target = shadowOf(web(a)).getJavascriptInterface(object);
        Method found = null;
        // Matches on name and argument count only, among the class's own declared methods:
        // inherited methods are never found, and when two overloads have the same count, whichever
        // comes last wins.
        for (Method m : target.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                found = m;
            }
        }
        // Fails for a method without @JavascriptInterface, since a page could not reach it through
        // a real WebView.
        assertTrue(object + "." + method, found != null && found.isAnnotationPresent(JavascriptInterface.class));
        final Method m = found;
        m.setAccessible(true);
        // Slot 0 holds the return value and slot 1 any exception thrown by invoke.
        final Object[] result = new Object[2];
        HandlerThread bridge = new HandlerThread("JavaBridge");
        bridge.start();
        new Handler(bridge.getLooper()).post(() -> {
            try {
                result[0] = m.invoke(target, args);
            } catch (Exception e) {
                result[1] = e;
            }
        });
        // quitSafely lets the message already posted run before the looper stops, so join returns
        // only after the call has finished and the results are set.
        bridge.quitSafely();
        bridge.join();
        if (result[1] != null) {
            // An exception from the method itself arrives wrapped in InvocationTargetException,
            // because it came through Method.invoke.
            throw (Exception) result[1];
        }
        return result[0];
    }

    private List<String> broadcasts(String... actions) {
        final List<String> got = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        // Adds each matching action name in the order it arrives; the returned list keeps filling
        // after this call returns.
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction());
            }
        }, filter);
        return got;
    }

    private void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // On means a connected Wi-Fi network; off means no active network at all, which the screen
        // treats as offline.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void webPageLoadsWithTitleGoesBackAndRetriesWithoutNetwork() {
        Activity a = openForgetPassword();
        assertEquals("https://m.insurer.example/retrieve/", loaded(a));
        assertEquals(string("layout_forget_pw"), title(a).toString());
        assertTrue(web(a).getSettings().getJavaScriptEnabled());
        assertTrue(web(a).getSettings().getUserAgentString().endsWith("dradera"));

        // The client keeps the link inside the same WebView: the overridden URL ends up in
        // loadUrl.
        shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), "http://m.insurer.example/retrieve/sms");
        assertEquals("http://m.insurer.example/retrieve/sms", loaded(a));
        // Two history entries let the first back go back within the page; the test relies on one
        // goBack leaving nothing to go back to, so the second back finishes the screen.
        shadowOf(web(a)).pushEntryToHistory("http://m.insurer.example/retrieve/");
        shadowOf(web(a)).pushEntryToHistory("http://m.insurer.example/retrieve/sms");
        a.onBackPressed();
        assertEquals(1, shadowOf(web(a)).getGoBackInvocations());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue("no history left: back closes the page", a.isFinishing());

        network(false);
        // Offline, the screen shows the no-network layout, hides the WebView and loads nothing;
        // the retry image loads the stored URL once the network is back.
        Activity offline = page("http://m.insurer.example/claims/", "");
        View noNetwork = offline.findViewById(id("layout_no_NetWork"));
        assertEquals(View.VISIBLE, noNetwork.getVisibility());
        assertEquals(View.GONE, web(offline).getVisibility());
        assertNull(loaded(offline));
        network(true);
        noNetwork.findViewById(id("MyImageView")).performClick();
        assertEquals(View.GONE, noNetwork.getVisibility());
        assertEquals("http://m.insurer.example/claims/", loaded(offline));

        network(false);
        // The same retry with is_url false loads the HTML through loadData, never through loadUrl.
        Activity html = start("act.ACT_WebView", new Intent(app(), cls("act.ACT_WebView"))
                .putExtra("wb_title", "").putExtra("is_url", false).putExtra("intent_data", "<p>terms</p>")).get();
        network(true);
        html.findViewById(id("layout_no_NetWork")).findViewById(id("MyImageView")).performClick();
        assertEquals("<p>terms</p>", shadowOf(web(html)).getLastLoadData().data);
        assertNull(loaded(html));
    }

    @Test
    public void loggedInPagesCarryTheSessionAndTheUrlIntact() throws Exception {
        // The session has +, / and =, so it survives only if the wrapper percent-encodes it:
        // getQueryParameter must decode it back to the exact string.
        String session = "a+b/c=d";
        String page = "https://m.insurer.example/retrieve/";
        sp().edit().putString("dradera_session", session).commit();
        Activity a = openForgetPassword();
        Uri wrapped = Uri.parse(loaded(a));
        // Only the host of the h5_url resource is compared; the two empty strings fill its format
        // arguments.
        assertEquals(Uri.parse(string("h5_url", "", "")).getHost(), wrapped.getHost());
        assertEquals(session, wrapped.getQueryParameter("session"));
        assertEquals(page, wrapped.getQueryParameter("returnUrl"));
        // The bridge hands the session to the page it was opened for, and to no other page.
        WebViewClient client = shadowOf(web(a)).getWebViewClient();
        // onPageStarted records the current page: getAppSession gives the real session only on the
        // page the screen opened, and "12345" on any other.
        client.onPageStarted(web(a), page, null);
        assertEquals(session, js(a, "dradera", "getAppSession"));
        client.onPageStarted(web(a), "https://www.example/", null);
        assertEquals("12345", js(a, "dradera", "getAppSession"));

        sp().edit().putString("dradera_session", "12345").commit();
        // A stored session of "12345" counts as logged out, so the URL is loaded as it is, without
        // the wrapper.
        assertEquals("logged out: the page as it is", page, loaded(openForgetPassword()));
    }

    @Test
    public void bridgeGivesThePageTheAppAndNavigates() throws Exception {
        sp().edit().putString("user_avatar", "http://img.example/a.png").commit();
        Activity a = page("http://m.insurer.example/p/1", "");
        js(a, "dradera", "initTitle", "保单详情");
        // initTitle runs on the bridge thread and posts the title change; idling lets that run
        // before the title is read.
        idleFor(10);
        assertEquals("保单详情", title(a).toString());
        JSONObject info = new JSONObject((String) js(a, "dradera", "getAppInfo"));
        assertEquals("1.0.0", info.getString("version"));
        assertEquals(string("app_name"), info.getString("appName"));
        assertEquals("2", info.getString("appType"));
        assertEquals("101", info.getString("appId"));
        assertEquals("1", info.getString("appMarketId"));
        assertEquals("12345", js(a, "dradera", "getAppSession"));
        assertEquals("http://img.example/a.png", js(a, "dradera", "getUserAvatar"));
        // getAppVersion answers the installed version code 1 as an Integer, the same code that the
        // upgrade tests treat as no upgrade.
        assertEquals(1, js(a, "basics", "getAppVersion"));

        js(a, "basics", "callPhone", "95500");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95500", dial.getDataString());
        js(a, "dradera", "callThirdIE", "http://www.example/");
        assertEquals("http://www.example/", nextStarted().getDataString());
        js(a, "dradera", "callMySafe");
        // Each call starts one screen: a dial intent with a tel: URI, a view of the given URL, and
        // a screen with rl_module 3.
        assertEquals(3, nextStarted().getIntExtra("rl_module", -1));

        shadowOf(web(a)).pushEntryToHistory("http://m.insurer.example/p/0");
        shadowOf(web(a)).pushEntryToHistory("http://m.insurer.example/p/1");
        // After goBack(true) navigates back once, a back press does not navigate; it loads
        // javascript:callBackClick() in the page.
        js(a, "dradera", "goBack", true);
        idleFor(10);
        assertEquals(1, shadowOf(web(a)).getGoBackInvocations());
        a.onBackPressed();
        assertEquals("javascript:callBackClick()", loaded(a));

        js(a, "dradera", "gotoOnlineServicePage", "http://m.insurer.example/service");
        Intent service = nextStarted();
        assertEquals("在线客服", service.getStringExtra("wb_title"));
        assertEquals("http://m.insurer.example/service", service.getStringExtra("intent_data"));
        // gotoOnlineServicePage and openNewWindow both start a new web screen with the URL, then
        // finish the current one.
        assertTrue(a.isFinishing());
        Activity b = page("http://m.insurer.example/p/2", "");
        js(b, "dradera", "openNewWindow", "http://m.insurer.example/p/3");
        assertEquals("http://m.insurer.example/p/3", nextStarted().getStringExtra("intent_data"));
        assertTrue(b.isFinishing());
    }

    @Test
    public void bridgeLogsInFromThePageForAResultAndLogsOut() throws Exception {
        // Registered before the page opens, so that no login or logout broadcast is missed.
        List<String> got = broadcasts("action_login_is_success", "action_logout");
        Activity a = page("http://m.insurer.example/p/1", "");
        // The H5 session is traded at the backend for an app session; the stored session moving
        // away from "12345" marks that the trade is done.
        js(a, "dradera", "callLogin", "h5-bob-0002");
        waitFor("login from H5", () -> !"12345".equals(sp().getString("dradera_session", "12345")));
        idleFor(10);
        assertEquals("[action_login_is_success]", got.toString());

        js(a, "dradera", "initLogin", "http://m.insurer.example/mine?a=1");
        // initLogin starts the login screen for a result; the test fills in and submits that
        // screen, then hands its result code back to the web screen, which reloads the wrapped URL
        // with the new session.
        Intent toLogin = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity login = start("act.ACT_Login", toLogin).get();
        ((EditText) field(login.findViewById(id("etwd_login_member")), "mEditText")).setText("alice");
        ((EditText) field(login.findViewById(id("etwd_login_pw")), "mEditText")).setText("alice123");
        click(login, "btn_login");
        waitFor("login", login::isFinishing);
        shadowOf(a).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        Uri reloaded = Uri.parse(loaded(a));
        assertEquals(sp().getString("dradera_session", null), reloaded.getQueryParameter("session"));
        assertEquals("http://m.insurer.example/mine?a=1", reloaded.getQueryParameter("returnUrl"));

        // initLogout stores "12345" again, and action_logout is the last broadcast received.
        js(a, "dradera", "initLogout");
        idleFor(10);
        assertEquals("12345", sp().getString("dradera_session", null));
        assertEquals("action_logout", got.get(got.size() - 1));
    }

    @Test
    public void policyPdfDownloadsWithProgressAndOpens() throws Exception {
        Activity a = page("http://m.insurer.example/policy", "");
        js(a, "dradera", "downFilePolicy", "P2024000001");
        // runOneTask runs the dialog show that the bridge thread posted, so the progress dialog is
        // up before the download ends.
        shadowOf(Looper.getMainLooper()).runOneTask();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(View.VISIBLE, progress.findViewById(id("iv_loading_close")).getVisibility());
        // The download is done when another dialog replaces the progress one: that dialog gives
        // the saved path and offers to open the file.
        waitFor("download dialog", () -> ShadowDialog.getLatestDialog() != progress);
        assertFalse(progress.isShowing());

        File pdf = new File(Environment.getExternalStorageDirectory(), "DraderaDownload/电子保单P2024000001.pdf");
        // Uses the basedir property when it is set, otherwise the working directory, to find the
        // same policy.pdf that the backend serves.
        File basedir = new File(System.getProperty("basedir", System.getProperty("user.dir")));
        assertArrayEquals(Files.readAllBytes(new File(basedir, "stubs/data/policy.pdf").toPath()), Files.readAllBytes(pdf.toPath()));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) field(done, "contentView")).getText().toString().contains(pdf.getAbsolutePath()));
        // bt_left opens the saved file as a PDF through a file URI and closes the dialog.
        done.findViewById(id("bt_left")).performClick();
        Intent open = nextStarted();
        assertEquals(Uri.fromFile(pdf), open.getData());
        assertEquals("application/pdf", open.getType());
        assertFalse(done.isShowing());
    }

    @Test
    public void policyPdfErrorShowsTheMessageAndCancelStopsTheDownload() throws Exception {
        Activity a = page("http://m.insurer.example/policy", "");
        // An unknown policy number gets an error envelope from the backend; its message is shown
        // as a toast, and the progress dialog is closed.
        js(a, "dradera", "downFilePolicy", "P2099999999");
        waitFor("error", () -> ShadowToast.shownToastCount() == 1);
        assertEquals("未找到保单：P2099999999", ShadowToast.getTextOfLatestToast());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());

        // The second download shows the same progress dialog instance again, which is why the
        // closing assertSame can tell that no new dialog appeared.
        js(a, "dradera", "downFilePolicy", "P2024000002");
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(progress.isShowing());
        progress.findViewById(id("iv_loading_close")).performClick();
        // Waits a second of wall-clock time so that a late answer would have arrived; after the
        // cancel, no new dialog may appear.
        final long answered = System.currentTimeMillis() + 1000;
        waitFor("the answer", () -> System.currentTimeMillis() > answered);
        assertFalse(progress.isShowing());
        assertSame("no download dialog after a cancel", progress, ShadowDialog.getLatestDialog());
    }
}
