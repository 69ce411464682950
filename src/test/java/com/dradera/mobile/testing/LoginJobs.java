/*
 * Drives the login screen and the logout dialog through their views, preferences and broadcasts,
 * and checks what each step leaves behind. Text goes into the input widgets' inner EditText by
 * reflection. Clicks go through AppTestBase, and answers from other threads are awaited with
 * waitFor or settle. Preferences in sp_config are read back to see the stored session, user id and
 * credentials. Toasts and dialogs are read from Robolectric shadows, whose counts cover the whole
 * test, so each count is checked against everything the test has shown so far.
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
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Jobs 8 and 9: login against the backend stand-in, and the logout dialog of a session gone offline (State 1005). */
public abstract class LoginJobs extends AppTestBase {

    static SharedPreferences sp(Context context) {
        // The file name must match the one the app writes to. Otherwise the assertions read an
        // empty file and get their defaults.
        return context.getSharedPreferences("sp_config", Context.MODE_PRIVATE);
    }

    protected SharedPreferences sp() {
        return sp(app());
    }

    /**
     * The id names a wrapper view, not an EditText. Its mEditText field holds the text box and is
     * found by field's superclass walk; a view without it fails with "no field".
     */
    protected void type(Activity a, String idName, String text) {
        ((EditText) field(a.findViewById(id(idName)), "mEditText")).setText(text);
    }

    private Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // getLatestDialog keeps returning the last dialog even after it is dismissed, so a
        // dismissed dialog counts here as none.
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void loginStoresSessionBroadcastsAndCloses() {
        final int[] broadcasts = {0};
        // Registered before the screen starts, so no success broadcast is missed. Because
        // freshStatics cleared earlier receivers, the count covers this test alone.
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("action_login_is_success"));
        Activity a = start("act.ACT_Login", null).get();
        click(a, "tv_regist_now");
        // Each link opens a page screen whose address arrives in intent_data. nextStarted hands
        // the intents back in click order.
        assertEquals("https://m.insurer.example/register/", nextStarted().getStringExtra("intent_data"));
        click(a, "tv_forget_pw");
        Intent forget = nextStarted();
        assertEquals("https://m.insurer.example/retrieve/", forget.getStringExtra("intent_data"));
        assertEquals(((TextView) a.findViewById(id("tv_forget_pw"))).getText(), forget.getStringExtra("wb_title"));

        type(a, "etwd_login_member", "alice");
        type(a, "etwd_login_pw", "alice123");
        click(a, "btn_login");
        // The answer arrives on another thread, and the screen finishing marks that the login
        // ended.
        waitFor("login", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Using 12345 as the default means the check passes only if a different session value was
        // stored.
        assertNotEquals("12345", sp().getString("dradera_session", "12345"));
        assertEquals(1001, sp().getInt("user_id", -1));
        assertEquals("alice", sp().getString("userName", null));
        assertEquals("alice123", sp().getString("password", null));
        assertEquals(1, broadcasts[0]);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsSendNothingAndTheThirdFailureAsksForTheCode() {
        Activity a = start("act.ACT_Login", null).get();
        View codeRow = a.findViewById(id("llayout_login_code"));
        type(a, "etwd_login_member", "alice");
        click(a, "btn_login");
        // settle gives any request that was sent time to be answered. A toast count of 0 therefore
        // shows that nothing was sent.
        settle(1000);
        assertEquals("empty password: no request, no answer", 0, ShadowToast.shownToastCount());

        type(a, "etwd_login_pw", "wrong");
        // The code row stays GONE before each of the three failed attempts and becomes visible
        // only after the third. n is copied into a final for the lambda.
        for (int failures = 1; failures <= 3; failures++) {
            assertEquals(View.GONE, codeRow.getVisibility());
            click(a, "btn_login");
            final int n = failures;
            waitFor("failure " + n, () -> ShadowToast.shownToastCount() == n);
            assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.VISIBLE, codeRow.getVisibility());
        // Gives the code time to be filled in. The text must be six digits separated by single
        // spaces.
        settle(1500);
        String shown = ((TextView) a.findViewById(id("tv_login_code"))).getText().toString();
        assertTrue(shown, shown.matches("\\d( \\d){5}"));

        type(a, "etwd_login_pw", "alice123");
        // Picks a code that surely differs from the shown one. If the first digit is 9, 000000
        // cannot match; otherwise 999999 cannot. For example, a shown "9 1 2 3 4 5" gives 000000.
        type(a, "etwd_code", shown.charAt(0) == '9' ? "000000" : "999999");
        click(a, "btn_login");
        settle(1000);
        assertFalse(a.isFinishing());
        // The wrong code adds no toast. Instead, the code field's mErrorView shows code_is_error
        // and the screen stays open.
        assertEquals(3, ShadowToast.shownToastCount());
        TextView error = field(a.findViewById(id("etwd_code")), "mErrorView");
        assertEquals(string("code_is_error"), error.getText().toString());

        // The spaces are removed: the field takes the six digits as typed.
        type(a, "etwd_code", shown.replace(" ", ""));
        click(a, "btn_login");
        waitFor("login with the code", a::isFinishing);
    }

    @Test
    public void offlineAnswerShowsLogoutDialogAndReLogsIn() {
        // commit writes synchronously, so the values are stored before the screen is built.
        sp().edit().putString("dradera_session", "gone-offline").putString("userName", "bob")
                .putString("password", "bob456").commit();
        Intent myTab = new Intent(app(), cls("act.ACT_DraderaMainTab")).putExtra("rl_module", 3);
        Activity main = start("act.ACT_DraderaMainTab", myTab).get();
        // The dialog appears with no user action, once the screen's work on other threads has come
        // back.
        waitFor("logout dialog", () -> field(main, "mLogoutDialog") != null);
        Dialog d = field(main, "mLogoutDialog");
        assertTrue(d.isShowing());
        assertEquals("您的登录已失效，请重新登录", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // By the time the dialog shows, the stored session has already been reset to 12345.
        assertEquals("12345", sp().getString("dradera_session", null));
        settle(300);
        // The left button logs in again with the stored bob credentials. The dialog closing marks
        // the end of that login, after which user_id 1002 is expected.
        d.findViewById(id("bt_left")).performClick();
        waitFor("re-login", () -> !d.isShowing());
        assertNotEquals("12345", sp().getString("dradera_session", "12345"));
        assertEquals(1002, sp().getInt("user_id", -1));
    }

    @Test
    public void offlineBroadcastReachesEveryScreenAndOnlyTheVisibleOneAsks() {
        // Three screens are alive when the broadcast goes out: a paused page, the login screen,
        // and a resumed page on top.
        Intent page = new Intent(app(), cls("act.ACT_WebView")).putExtra("is_url", true).putExtra("intent_data", "http://a.example/");
        ActivityController<Activity> hidden = start("act.ACT_WebView", page);
        hidden.pause();
        ActivityController<Activity> login = start("act.ACT_Login", null);
        ActivityController<Activity> visible = start("act.ACT_WebView", page);
        sp().edit().putString("dradera_session", "s1").commit();
        Intent offline = new Intent("com.dradera.InsertingReceive").putExtra("ErrMsg", "下线了").putExtra("ErrCode", 1005);
        LocalBroadcastManager.getInstance(app()).sendBroadcast(offline);
        // LocalBroadcastManager delivers on the main looper, so advancing it is enough and no
        // real-time wait is needed.
        idleFor(100);
        Dialog d = shownDialog();
        assertSame(d, field(visible.get(), "mLogoutDialog"));
        assertNull(field(hidden.get(), "mLogoutDialog"));
        assertNull("the login screen asks nothing", field(login.get(), "mLogoutDialog"));
        assertEquals("下线了", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        assertEquals("12345", sp().getString("dradera_session", null));
        // A second offline broadcast while the dialog is up must not open another dialog.
        LocalBroadcastManager.getInstance(app()).sendBroadcast(offline);
        idleFor(100);
        assertSame("one dialog at a time", d, ShadowDialog.getLatestDialog());

        d.findViewById(id("bt_right")).performClick();
        Intent home = nextStarted();
        assertEquals(pkg() + ".act.ACT_DraderaMainTab", home.getComponent().getClassName());
        // The right button restarts at the main tab in a new task and clears the old task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        // The hidden screen's receiver stays in the manager's map for as long as the screen lives,
        // and destroying the screen removes it.
        Object receiver = field(hidden.get(), "mLogoutRec");
        Map<?, ?> receivers = field(LocalBroadcastManager.getInstance(app()), "mReceivers");
        assertTrue(receivers.containsKey(receiver));
        hidden.stop().destroy();
        assertFalse("a closed screen stops listening", receivers.containsKey(receiver));
    }
}
