/*
 * Checks the share dialog and the result screens through the platform SDK classes, whose static
 * SENT and SHARES lists record every request they are given. A page's JavaScript calls are
 * replayed by invoking the WebView's dradera interface on a separate JavaBridge HandlerThread. The
 * main looper is then idled so that what those calls posted to the UI thread runs. Dialog buttons
 * go through tap, which reopens the dialog first because every button closes it. The thumbnail
 * test uses native graphics so that PNG sizes are real.
 */
package com.dradera.mobile.testing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Jobs 13 and 14: the share dialog a web page opens, and the WeChat pay and Weibo result screens. */
public abstract class ShareJobs extends AppTestBase {

    private static final String LINK = "http://m.example/p";

    @Test
    public void pageSharesToEachPlatform() throws Exception {
        // These lists are static and outlive a test, so each test empties them first.
        WXAPIFactory.SENT.clear();
        WeiboShareSDK.SENT.clear();
        Tencent.SHARES.clear();
        Intent intent = new Intent(app(), cls("act.ACT_WebView")).putExtra("intent_data", LINK)
                .putExtra("is_url", true);
        Activity web = start("act.ACT_WebView", intent).get();
        // Fetches the object the screen registered under the JavaScript name dradera.
        Object bridge = shadowOf((WebView) web.findViewById(id("webView"))).getJavascriptInterface("dradera");
        Method callShare = bridge.getClass().getMethod("callShare", String.class, String.class, String.class,
                String.class);
        // setAccessible lets the method be invoked even if the bridge class itself is not public.
        callShare.setAccessible(true);
        // The picture is served by AppRunner's backend, so fetching it is real network work.
        String pic = AppRunner.backend() + "files/subject_1.png";
        // The page's call arrives on the WebView's JavaBridge thread; the dialog it opens is the UI thread's.
        javaBridge = new HandlerThread("JavaBridge");
        javaBridge.start();
        // onBridge blocks until the call ends on the bridge thread. quitSafely then stops that
        // thread once its pending messages are done.
        onBridge(() -> callShare.invoke(bridge, LINK, "Title", "Summary", pic));
        javaBridge.quitSafely();
        // idleFor(0) runs the tasks already due on the main looper, including the dialog show
        // posted from the bridge.
        idleFor(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's view root records the thread that built it. It must be the main thread,
        // since Android lets only that thread touch the views.
        assertSame(Looper.getMainLooper().getThread(), field(dialog.getWindow().getDecorView().getViewRootImpl(), "mThread"));

        tap(dialog, "tv_share_wx");
        // Each WeChat send follows a thumbnail fetch on another thread, so each send is awaited.
        waitFor("wechat", () -> WXAPIFactory.SENT.size() == 1);
        tap(dialog, "tv_share_wx_friend");
        waitFor("moments", () -> WXAPIFactory.SENT.size() == 2);
        // SENT[0] comes from the first tap (tv_share_wx, the chat scene), and SENT[1] from
        // tv_share_wx_friend (the timeline).
        SendMessageToWX.Req friend = (SendMessageToWX.Req) WXAPIFactory.SENT.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) WXAPIFactory.SENT.get(1)).scene);
        assertEquals("Title", friend.message.title);
        assertEquals("Summary", friend.message.description);
        assertEquals(LINK, ((WXWebpageObject) friend.message.mediaObject).webpageUrl);
        assertNotNull(friend.message.thumbData);

        tap(dialog, "tv_share_qq");
        tap(dialog, "tv_share_zone");
        assertEquals(Tencent.TARGET_QQ, Tencent.SHARES.get(0).target);
        assertEquals("Title", Tencent.SHARES.get(0).params.getString("title"));
        assertEquals(LINK, Tencent.SHARES.get(0).params.getString("targetUrl"));
        assertEquals(pic, Tencent.SHARES.get(0).params.getString("imageUrl"));
        assertEquals(Tencent.TARGET_QZONE, Tencent.SHARES.get(1).target);
        // QQ gets a single imageUrl string, while Qzone gets the same picture as a one-item list.
        assertEquals(List.of(pic), Tencent.SHARES.get(1).params.getStringArrayList("imageUrl"));

        tap(dialog, "tv_share_sina");
        waitFor("weibo by web sign-in", () -> WeiboShareSDK.SENT.size() == 1);
        // With no client installed, the send carries auth info for web sign-in; with the client
        // installed, it carries none. The flag is static, so it is reset right after.
        WeiboShareSDK.setWeiboAppInstalled(true);
        tap(dialog, "tv_share_sina");
        waitFor("weibo by the client", () -> WeiboShareSDK.SENT.size() == 2);
        WeiboShareSDK.setWeiboAppInstalled(false);
        SendMultiMessageToWeiboRequest weibo = (SendMultiMessageToWeiboRequest) WeiboShareSDK.SENT.get(0).request;
        assertEquals("Summary " + LINK, weibo.multiMessage.textObject.text);
        assertNotNull(weibo.multiMessage.imageObject);
        assertNotNull(WeiboShareSDK.SENT.get(0).authInfo);
        assertNull(WeiboShareSDK.SENT.get(1).authInfo);

        tap(dialog, "iv_share_close");
        tap(dialog, "btn_share_cancel");
        idleFor(100);
        // Close and cancel send nothing: the six records are two WeChat, two QQ and two Weibo
        // sends.
        assertEquals(6, WXAPIFactory.SENT.size() + Tencent.SHARES.size() + WeiboShareSDK.SENT.size());
    }

    @Test
    public void pageShareInfoPutsAShareIconThatOpensTheDialogUntilTheNextLink() throws Exception {
        Tencent.SHARES.clear();
        Activity web = start("act.ACT_WebView", new Intent(app(), cls("act.ACT_WebView")).putExtra("intent_data", LINK)
                .putExtra("is_url", true)).get();
        WebView webView = web.findViewById(id("webView"));
        Object bridge = shadowOf(webView).getJavascriptInterface("dradera");
        Method initShareInfo = bridge.getClass().getMethod("initShareInfo", String.class, String.class, String.class,
                String.class);
        initShareInfo.setAccessible(true);
        javaBridge = new HandlerThread("JavaBridge");
        javaBridge.start();
        onBridge(() -> initShareInfo.invoke(bridge, LINK, "Title", "Summary", null));
        javaBridge.quitSafely();
        idleFor(0);
        Object titleView = web.getClass().getMethod("getTitleView").invoke(web);
        ViewGroup right = field(titleView, "mRightLayout");
        // initShareInfo puts exactly one icon into the title bar's right layout.
        assertEquals(1, right.getChildCount());
        // The title bar spans the action bar: the back button at its left edge, the share icon at its right edge.
        idleFor(50);
        int[] back = new int[2];
        int[] share = new int[2];
        ((ViewGroup) field(titleView, "mLeftLayout")).getChildAt(0).getLocationInWindow(back);
        right.getChildAt(0).getLocationInWindow(share);
        assertEquals(0, back[0]);
        // The icon's right edge equals the window width: its x plus its width. For example, a
        // 48-wide icon at x 432 in a 480-wide window.
        assertEquals(web.getWindow().getDecorView().getWidth(), share[0] + right.getChildAt(0).getWidth());
        right.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id("tv_share_qq")).performClick();
        assertEquals("Title", Tencent.SHARES.get(0).params.getString("title"));

        // Following another link through the screen's WebViewClient removes the share icon.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, LINK + "/next");
        assertEquals(0, right.getChildCount());
    }

    @Test
    public void resultScreensReportAndClose() {
        Activity pay = start("wxapi.WXPayEntryActivity", new Intent(app(), cls("wxapi.WXPayEntryActivity"))
                .putExtra(WXAPIFactory.EXTRA_RESP_TYPE, PayReq.TYPE)).get();
        // The last broadcast sent is the pay result.
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        Intent result = sent.get(sent.size() - 1);
        assertEquals("com.dradera.pay.action_result", result.getAction());
        // The intent's package is the app itself, so the result is delivered only there.
        assertEquals(pkg(), result.getPackage());
        assertEquals(WXAPIFactory.ERR_FAILED, result.getIntExtra("code", 0));
        assertTrue(pay.isFinishing());
        Activity other = start("wxapi.WXPayEntryActivity", new Intent(app(), cls("wxapi.WXPayEntryActivity"))
                .putExtra(WXAPIFactory.EXTRA_RESP_TYPE, SendMessageToWX.Req.TYPE)).get();
        // A response of any type other than pay leaves the screen open.
        assertFalse(other.isFinishing());

        String[] messages = {"share_success", "share_cancel", "share_error"};
        // Error codes 0, 1 and 2 show share_success, share_cancel and share_error in that order,
        // and every Weibo result screen closes.
        for (int code = 0; code < messages.length; code++) {
            Activity weibo = start("wbapi.WBEntryActivity", new Intent(app(), cls("wbapi.WBEntryActivity"))
                    .putExtra(WeiboShareSDK.EXTRA_ERR_CODE, code)).get();
            assertEquals(string(messages[code]), ShadowToast.getTextOfLatestToast());
            assertTrue(weibo.isFinishing());
        }
    }

    /** The WeChat thumbnail: a square from 150 px down in steps of 20 until its PNG is under 30000 bytes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thumbnailShrinksUnderTheSizeLimit() throws Exception {
        Class<?> shareDialog = cls("widget.ShareDialog");
        // A null ShareInfo is enough, since only the scaling method is used.
        Object dialog = shareDialog.getConstructor(Context.class, cls("bean.ShareInfo")).newInstance(app(), null);
        Method scaled = shareDialog.getDeclaredMethod("scaledBitmap", Bitmap.class);
        scaled.setAccessible(true);
        Bitmap plain = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.BLUE);
        // A single-color 300x200 bitmap compresses far below the limit, so the first size, a
        // 150-px square, is kept even though the source is not square.
        Bitmap thumb = (Bitmap) scaled.invoke(dialog, plain);
        assertEquals(150, thumb.getWidth());
        assertEquals(150, thumb.getHeight());

        int[] pixels = new int[400 * 300];
        // Random pixels barely compress. Seed 1 makes the run repeatable.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = random.nextInt();
        }
        Bitmap noise = Bitmap.createBitmap(pixels, 400, 300, Bitmap.Config.ARGB_8888);
        thumb = (Bitmap) scaled.invoke(dialog, noise);
        int side = thumb.getWidth();
        assertEquals(side, thumb.getHeight());
        // Sides run 150, 130, 110 and so on, each leaving 10 when divided by 20.
        assertEquals(10, side % 20);
        assertTrue(side < 150);
        assertTrue(png(thumb) < 30000);
        // One step larger was still over the limit, so the method stopped at the first size that
        // fit.
        assertTrue(png(Bitmap.createScaledBitmap(noise, side + 20, side + 20, true)) >= 30000);
    }

    private static int png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 only fills the argument.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.size();
    }

    /**
     * Each test that replays a page call creates and starts this thread, and onBridge needs it
     * started.
     */
    private HandlerThread javaBridge;

    /** Runs the call on the JavaBridge thread and waits for it, as a page's call runs. */
    private void onBridge(Callable<?> call) throws Exception {
        AtomicReference<Exception> failure = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The exception is captured and rethrown on the test thread, so a failing bridge call
        // fails the test instead of being lost on the other thread.
        new Handler(javaBridge.getLooper()).post(() -> {
            try {
                call.call();
            } catch (Exception e) {
                failure.set(e);
            }
            done.countDown();
        });
        // Waits at most 15 seconds for the call to end.
        assertTrue(done.await(15, TimeUnit.SECONDS));
        if (failure.get() != null) {
            throw failure.get();
        }
    }

    /** Shows the dialog again (each button closes it), taps a button and checks that it closed. */
    private void tap(Dialog dialog, String button) {
        // Every button closes the dialog, so it is shown again before each tap.
        dialog.show();
        dialog.findViewById(id(button)).performClick();
        assertFalse(dialog.isShowing());
    }
}
