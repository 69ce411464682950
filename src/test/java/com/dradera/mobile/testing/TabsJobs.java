/*
 * Tests the four tabs of the main screen against the test backend, checking row contents, the page
 * screens they start and the paging rules. main starts the screen, puts it in touch mode, takes
 * away the upgrade prompt it opens and optionally switches tab. It keeps the controller for tests
 * that pause the screen. The row helpers read fresh views from the adapter, opened checks the web
 * page screen the last click started, and pick works the product filter popups. The last three
 * tests check the rules the jobs rest on: rollback and refresh in paging, filters restarting at
 * page 1, and the clamp of the growth bar.
 */
package com.dradera.mobile.testing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradera.mobile.core.pull.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** Jobs 4-7: the four tabs of the main screen, against the backend stand-in. */
public abstract class TabsJobs extends AppTestBase {

    /**
     * Set by every main call and kept so a test can pause and resume the same screen.
     */
    private ActivityController<?> mainScreen;

    private FragmentActivity main(String tab) {
        mainScreen = start("act.ACT_DraderaMainTab", null);
        FragmentActivity a = (FragmentActivity) mainScreen.get();
        // A finger on the screen puts the window in touch mode, where a user's lists are.
        long t = SystemClock.uptimeMillis();
        // DOWN then CANCEL touches the screen without completing a tap, so no click lands at
        // 10,10.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL}) {
            MotionEvent ev = MotionEvent.obtain(t, t, action, 10, 10, 0);
            ev.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            a.getWindow().getDecorView().getViewRootImpl().dispatchInputEvent(ev);
        }
        // The main screen checks for a newer version as it starts; the stand-in has one, so its prompt opens first.
        waitFor("upgrade prompt", () -> shadowOf(app()).peekNextStartedActivity() != null);
        // Taking the prompt's intent here means later nextStarted calls see only what the tab
        // starts.
        assertEquals("com.dradera.mobile.ACTION_UPGRADE", nextStarted().getAction());
        // With null, the screen stays on the tab it opens with, the recommended one.
        if (tab != null) {
            click(a, tab);
        }
        return a;
    }

    private Fragment fragment(FragmentActivity a, String tab) {
        return a.getSupportFragmentManager().findFragmentByTag("" + id(tab));
    }

    private PullToRefreshListView pull(FragmentActivity a, String id) {
        return (PullToRefreshListView) a.findViewById(id(id));
    }

    private static int rows(ListView lv) {
        // For example, a count of 17 with one header and one footer is 15 rows.
        return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Scrolls away from the end and back to the last row, which loads more while there is more. */
    private void toEnd(ListView lv) {
        // Jumping to the top first means a list already at the end still gets moved there again.
        // With one footer after the rows, getCount minus 2 is the last row.
        lv.setSelection(0);
        idleFor(50);
        lv.setSelection(lv.getCount() - 2);
        idleFor(50);
    }

    /** A reload the tab started itself shows page 1 from its first row, and no load-more follows. */
    private void reloadedAtTop(ListView lv, int page1) {
        waitFor("page 1 again", () -> rows(lv) == page1);
        // The longer wait lets a load-more that wrongly follows the reload show up in the row
        // count below.
        settle(500);
        assertEquals(0, lv.getFirstVisiblePosition());
        assertEquals(page1, rows(lv));
    }

    private View row(ListView lv, int position) {
        // Builds a new view, not the one on screen, with no view to reuse, so it shows the
        // adapter's data for that position.
        return lv.getAdapter().getView(position, null, lv);
    }

    private String text(View parent, String id) {
        return ((TextView) parent.findViewById(id(id))).getText().toString();
    }

    private int visibility(View parent, String id) {
        return parent.findViewById(id(id)).getVisibility();
    }

    /** The web page screen the last action started: its title and URL. */
    private String[] opened() {
        Intent i = nextStarted();
        assertEquals(pkg() + ".act.ACT_WebView", i.getComponent().getClassName());
        // The page opens as ACT_WebView, with its title in wb_title and its URL in intent_data.
        return new String[]{i.getStringExtra("wb_title"), i.getStringExtra("intent_data")};
    }

    /** Opens a popup of the product filter bar and picks the row at position. */
    private void pick(FragmentActivity a, String filter, int position) {
        click(a, filter);
        // The popup is held in a field of the filter fragment, not as a view of the activity.
        PopupWindow popup = field(a.getSupportFragmentManager().findFragmentById(id("fmt_pro_list_filter")), "popupWindow");
        ListView lv = (ListView) popup.getContentView().findViewById(id("listview"));
        // A pick sends the list request twice, the second with the progress dialog: both are answered before the next.
        answered(() -> lv.performItemClick(row(lv, position), position, position));
    }

    private void login(FragmentActivity a, String name, String password) throws Exception {
        java.lang.reflect.Method login = cls("base.DraderaBaseActivity").getDeclaredMethod("login",
                String.class, String.class, cls("net.base.NetListener"));
        login.setAccessible(true);
        // login is declared on the base activity and is not public, so it is called by reflection
        // with a null listener.
        login.invoke(a, name, password, null);
    }

    private String session() throws Exception {
        Object sp = cls("utils.SpUtils").getMethod("getInstance", Context.class).invoke(null, app());
        // Returns the session that login saved, which the logged-in page URLs carry.
        return (String) sp.getClass().getMethod("getSession").invoke(sp);
    }

    private int drawable(String name) {
        // Resolves a drawable name to its id in the app; getIdentifier gives 0 for an unknown
        // name.
        return app().getResources().getIdentifier(name, "drawable", pkg());
    }

    private static String enc(String s) throws Exception {
        // Paths sit encoded at the end of the URLs, so /myaccount/ is matched as %2Fmyaccount%2F.
        return URLEncoder.encode(s, "UTF-8");
    }

    @Test
    public void recommendedTabPagesAndOpensSubjects() {
        FragmentActivity a = main(null);
        ListView lv = pull(a, "recommended_pull_listview").getRefreshableView();
        // Page 1 has 15 rows; page 2 adds 2, giving 17.
        waitFor("page 1", () -> rows(lv) == 15);
        View first = row(lv, 0);
        assertEquals("春季出游保障", text(first, "tv_title"));
        assertEquals("出游前的意外与医疗保障", text(first, "tv_summary"));
        assertEquals(View.VISIBLE, visibility(first, "tv_newest"));
        // Only the first row carries the newest badge.
        assertEquals(View.GONE, visibility(row(lv, 2), "tv_newest"));
        // The image arrives later through the loader, even on this detached row view.
        waitFor("image", () -> ((ImageView) first.findViewById(id("iv_image"))).getDrawable() != null);
        toEnd(lv);
        waitFor("page 2", () -> rows(lv) == 17);

        lv.performItemClick(row(lv, 0), 0, 0);
        assertArrayEquals(new String[]{"春季出游", "http://m.subject.example/special/1"}, opened());
        lv.performItemClick(row(lv, 1), 1, 1);
        // A subject without a title opens with an empty title.
        assertArrayEquals(new String[]{"", "http://m.subject.example/special/2"}, opened());
        lv.performItemClick(row(lv, 16), 16, 16);
        // The last row, at position 16, opens nothing.
        assertNull(nextStarted());
        click(a, "rl_find_module");
        click(a, "rl_recommended_module");
        // Leaving the tab and coming back reloads it from page 1.
        reloadedAtTop(lv, 15);

        // Offline, showing the tab again swaps the list for the no-network view.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(a, "rl_find_module");
        click(a, "rl_recommended_module");
        assertEquals(View.GONE, visibility(a.getWindow().getDecorView(), "recommended_pull_listview"));
        assertEquals(View.VISIBLE, visibility(a.getWindow().getDecorView(), "layout_no_NetWork"));
    }

    @Test
    public void productTabPagesAndOpensProducts() {
        FragmentActivity a = main("rl_pro_module");
        PullToRefreshListView pull = pull(a, "product_pull_listview");
        ListView lv = pull.getRefreshableView();
        // Page 1 has 10 products; page 2 adds 4, giving 14.
        waitFor("page 1", () -> rows(lv) == 10);
        View first = row(lv, 0);
        assertEquals("境内旅游意外险 基础款", text(first, "tv_pro_list_title"));
        assertEquals(View.VISIBLE, visibility(first, "tv_pro_list_recommend_icon"));
        assertEquals(string("activity_present"), text(first, "tv_pro_list_activity_icon"));
        assertEquals("出游必备，保费低", text(first, "tv_pro_list_recommend"));
        assertEquals("保障期限：1-30天", text(first, "tv_pro_list_base_info_1"));
        assertEquals("投保年龄：18-70周岁", text(first, "tv_pro_list_base_info_2"));
        assertEquals("意外身故20万", text(first, "tv_pro_list_protected_name_1") + text(first, "tv_pro_list_protected_content_1"));
        assertEquals(View.GONE, visibility(first, "llayout_pro_list_protected_3"));
        assertEquals("已售 5230 份 好评率 98.5%", text(first, "tv_pro_list_sales") + " " + text(first, "tv_pro_list_praise"));
        // The three price texts read as one line. The second row hides the third part.
        assertEquals("¥12.00起原价¥15.00", text(first, "tv_pro_list_price_1") + text(first, "tv_pro_list_price_2") + text(first, "tv_pro_list_price_3"));
        assertEquals(View.VISIBLE, visibility(first, "rlayout_pro_list_price_3"));
        View second = row(lv, 1);
        assertEquals(View.GONE, visibility(second, "tv_pro_list_activity_icon"));
        assertEquals(View.GONE, visibility(second, "rlayout_pro_list_price_3"));
        assertEquals(View.VISIBLE, visibility(second, "llayout_pro_list_protected_3"));
        // The company default shows while loading and on failure; the stand-in's logo replaces it.
        waitFor("logo", () -> {
            Drawable logo = ((ImageView) first.findViewById(id("iv_pro_list_company"))).getDrawable();
            // The default drawable shows first, so only a different resource id proves the logo
            // has arrived.
            return logo != null && shadowOf(logo).getCreatedFromResId() != drawable("ic_company_default");
        });
        assertEquals(string("activity_subtrack"), text(row(lv, 2), "tv_pro_list_activity_icon"));
        assertEquals(View.VISIBLE, visibility(row(lv, 5), "llayout_pro_list_protected_5"));
        // The category filter shows only after the categories have loaded.
        waitFor("categories", () -> visibility(a.getWindow().getDecorView(), "llayout_pro_list_filter_2") == View.VISIBLE);

        toEnd(lv);
        waitFor("page 2", () -> rows(lv) == 14);
        View toTop = a.findViewById(id("iv_to_top"));
        // The to-top button shows once the list is scrolled down. A click returns to position 0
        // and makes the button invisible.
        assertEquals(View.VISIBLE, toTop.getVisibility());
        toTop.performClick();
        idleFor(50);
        assertEquals(0, lv.getFirstVisiblePosition());
        assertEquals(View.INVISIBLE, toTop.getVisibility());
        // The find-more link shows below the products once the last page is in.
        assertEquals(View.VISIBLE, pull.getFindMoreLayout().getVisibility());
        pull.getFindMoreLayout().performClick();
        // h5_find_url is formatted with 1 for this link and with 2 for the find tab's row in the
        // next test.
        assertArrayEquals(new String[]{"更多精选保险", string("h5_find_url", 1)}, opened());

        lv.performItemClick(row(lv, 1), 1, 1);
        Intent i = nextStarted();
        // Row 1's plan id 102 and product id 12 fill the product page URL and are passed along as
        // extras.
        assertEquals(string("h5_product_url", 102, 12), i.getStringExtra("intent_data"));
        assertEquals(102, i.getIntExtra("plan_id", 0));
        assertEquals(12, i.getIntExtra("pro_id", 0));
        toEnd(lv);
        // Pausing and resuming reloads the list from page 1 at the top.
        mainScreen.pause().resume();
        reloadedAtTop(lv, 10);
    }

    @Test
    public void findTabRowsOpenTheirPages() {
        FragmentActivity a = main("rl_find_module");
        // Each pair is the row to click and the ending its page URL must have.
        String[][] rows = {{"rlayout_head_find_tab_evaluation", "/baoxianxuqiupingce/"},
                {"rlayout_head_find_tab_customization", "/AppointmentByMobile"},
                {"rlayout_head_find_tab_choiceness", string("h5_find_url", 2)},
                {"rlayout_head_find_tab_aboutus", "/LongTailApp/LTHome/About"}};
        for (String[] r : rows) {
            click(a, r[0]);
            String url = opened()[1];
            // The URL is the failure message, and every page shares the same site prefix.
            assertTrue(url, url.startsWith("http://m.insure-") && url.endsWith(r[1]));
        }
    }

    @Test
    public void myTabFollowsTheLoginState() throws Exception {
        FragmentActivity a = main("rl_my_module");
        assertEquals(View.VISIBLE, a.findViewById(id("rl_head_my_noLogin")).getVisibility());
        // While logged out, every personal entry opens the login screen instead of its page.
        for (String entry : new String[]{"tv_login", "ll_myBaodan", "ll_myCollect", "ll_myEvaluation", "ll_myInsurer", "ll_myPurse"}) {
            click(a, entry);
            assertEquals(entry, pkg() + ".act.ACT_Login", nextStarted().getComponent().getClassName());
        }
        click(a, "tv_text2_registerNow");
        String[] register = opened();
        // The register page's title is the link's own text.
        assertEquals(text(a.getWindow().getDecorView(), "tv_text2_registerNow"), register[0]);
        assertTrue(register[1].endsWith("/register/"));
        click(a, "ll_myCustomization");
        assertTrue(opened()[1].endsWith("/AppointmentByMobile"));

        login(a, "alice", "alice123");
        // The header fills in once the user details come back after login.
        waitFor("details", () -> "alice".equals(text(a.getWindow().getDecorView(), "tv_name")));
        assertEquals(View.INVISIBLE, a.findViewById(id("rl_head_my_noLogin")).getVisibility());
        ImageView level = a.findViewById(id("im_level"));
        assertEquals(View.VISIBLE, level.getVisibility());
        assertEquals(drawable("user_icon_level_2_normal2x"), shadowOf(level.getDrawable()).getCreatedFromResId());
        // A growth of 320 out of 500 gives 320 × 100 / 500 = 64 on the bar.
        assertEquals("320/500", text(a.getWindow().getDecorView(), "tv_progress"));
        assertEquals(64, (int) field(a.findViewById(id("HP_level_bar")), "mProcess"));
        String[][] pages = {{"ll_myBaodan", "/longtailApp/LTMySafe/PolicyList"}, {"ll_myCollect", "/longtailApp/LTMySafe/FavoriteList"},
                {"ll_myEvaluation", "/Evaluation/EvaluationList"}, {"ll_myInsurer", "/myinformation/regularContact/list"},
                {"ll_myPurse", "/myaccount/"}, {"ll_myCustomization", "/AppointmentByMobile"}, {"rl_head_my_yesLogin", "/myinformation/"},
                {"ll_my_search_baodan", "/insure/policyquery/"}, {"ll_my_report", "/claims/"}};
        for (String[] p : pages) {
            click(a, p[0]);
            String url = opened()[1];
            // Each page URL carries the current session and ends in its encoded path.
            assertTrue(url, url.contains("session=" + session()) && url.endsWith(enc(p[1])));
        }

        Object sp = cls("utils.SpUtils").getMethod("getInstance", Context.class).invoke(null, app());
        // A different session is stored before the logout broadcast. The tab then shows the
        // logged-out header and asks for login again, without closing the screen.
        sp.getClass().getMethod("setSession", String.class).invoke(sp, "12345");
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("action_logout"));
        idleFor(50);
        assertEquals(View.VISIBLE, a.findViewById(id("rl_head_my_noLogin")).getVisibility());
        click(a, "ll_myPurse");
        assertEquals(pkg() + ".act.ACT_Login", nextStarted().getComponent().getClassName());
        assertFalse(a.isFinishing());
    }

    // ---------------------------------------------------------------- the rules the jobs rest on

    @Test
    public void pagingLoadsMoreToTheLastPageRollsBackAFailureAndRefreshes() throws Exception {
        FragmentActivity a = main(null);
        PullToRefreshListView pull = pull(a, "recommended_pull_listview");
        ListView lv = pull.getRefreshableView();
        Fragment tab = fragment(a, "rl_recommended_module");
        waitFor("page 1", () -> rows(lv) == 15);

        // This is the same static array the app reads its hosts from. It is changed in place for
        // the failing load-more and restored in finally.
        String[] hosts = staticField("net.base.HostSchedule", "SERVER_HOST");
        java.lang.reflect.Field success = cls("net.base.HostSchedule").getField("CUR_SUCCESS_HOST");
        String host = hosts[0];
        hosts[0] = "http://127.0.0.1:1/";
        // The remembered host is cleared too, so the host that served page 1 is no longer
        // remembered when the load-more runs.
        success.set(null, null);
        try {
            toEnd(lv);
            waitFor("failed load-more", () -> "网络不可用!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            hosts[0] = host;
        }
        // The failed load-more is rolled back: the tab is still on page 1 with 15 rows.
        assertEquals(1, (int) field(tab, "mCurrentPage"));
        assertEquals(15, rows(lv));

        toEnd(lv);
        waitFor("page 2", () -> rows(lv) == 17);
        assertEquals(2, (int) field(tab, "mCurrentPage"));
        // Page 2 is the last one, so the footer says there is no more data and reaching the end
        // again stays on page 2.
        assertEquals(string("pull_no_more_data"), text(pull, "pull_footer_hint"));
        toEnd(lv);
        idleFor(500);
        assertEquals(2, (int) field(tab, "mCurrentPage"));

        // A pull down past the header starts over at page 1.
        lv.setSelection(0);
        idleFor(50);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 100, moves to 150 and then 400, and lifts there: a 300 px pull
        // down from the top.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {100, 150, 400, 400};
        for (int k = 0; k < actions.length; k++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, actions[k], 100, ys[k], 0));
        }
        waitFor("page 1 again", () -> rows(lv) == 15);
        assertEquals(1, (int) field(tab, "mCurrentPage"));
    }

    @Test
    public void filtersChangeTheRequestAndStartOverAtPage1() {
        FragmentActivity a = main("rl_pro_module");
        ListView lv = pull(a, "product_pull_listview").getRefreshableView();
        Fragment tab = fragment(a, "rl_pro_module");
        waitFor("categories", () -> visibility(a.getWindow().getDecorView(), "llayout_pro_list_filter_2") == View.VISIBLE);
        waitFor("page 1", () -> rows(lv) == 10);
        toEnd(lv);
        waitFor("page 2", () -> rows(lv) == 14);

        pick(a, "llayout_pro_list_filter_1", 3);
        // Row 3 of the sort popup sets order to 3_0 and pageIndex back to 1, so the list holds a
        // single page of 10 again.
        waitFor("sorted by price", () -> rows(lv) == 10);
        Object request = field(tab, "mProListRequest");
        assertEquals("3_0", field(request, "order"));
        assertEquals(1, (int) field(request, "pageIndex"));
        assertEquals("价格从低到高", text(a.getWindow().getDecorView(), "tv_pro_list_filter_1"));

        pick(a, "llayout_pro_list_filter_2", 1);
        waitFor("category", () -> rows(lv) == 6);
        // Row 1 of the category popup sets both catId and filterId to 1 and yields 6 products.
        assertEquals(1, (int) field(field(tab, "mProListRequest"), "catId"));
        assertEquals(1, (int) field(field(tab, "mProListRequest"), "filterId"));
        assertEquals("意外险", text(a.getWindow().getDecorView(), "tv_pro_list_filter_2"));

        pick(a, "llayout_pro_list_filter_2", 8);
        // Row 8's category has no products, so the empty view shows and the list has no rows.
        waitFor("empty view", () -> visibility(a.getWindow().getDecorView(), "layout_no_data") == View.VISIBLE);
        assertEquals(0, rows(lv));
        assertEquals("车险", text(a.getWindow().getDecorView(), "tv_pro_list_filter_2"));
    }

    @Test
    public void growthBarIsClampedToTheFullBar() throws Exception {
        FragmentActivity a = main("rl_my_module");
        Fragment tab = fragment(a, "rl_my_module");
        // UserInfoRps is filled by hand and passed to the tab's updataUserInfo, so no request is
        // involved.
        Object info = cls("response.UserInfoRps").newInstance();
        info.getClass().getField("Growth").setInt(info, 12000);
        info.getClass().getField("LevelMaxGrowth").setInt(info, 10000);
        tab.getClass().getMethod("updataUserInfo", info.getClass()).invoke(tab, info);
        // 12000 of 10000 would be 120 on the bar; it stops at 100, while the text still shows both
        // raw numbers.
        assertEquals(100, (int) field(a.findViewById(id("HP_level_bar")), "mProcess"));
        assertEquals("12000/10000", text(a.getWindow().getDecorView(), "tv_progress"));
    }
}
