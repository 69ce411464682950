/*
 * Exercises the apps' request layer end to end against a local HttpServer. Before calling, each
 * test sets the status, content type, body and disposition through volatile fields that the server
 * thread reads. The app's API singletons are called reflectively with a proxy listener, which
 * records callback names in calls and keeps the last non-string first argument as bean. The server
 * records each request's path and body in requests. Before each test the server starts on a free
 * port and becomes the remembered successful host; after each test it stops and that host is
 * cleared.
 */
package com.dradera.mobile.testing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The wire protocol both apps' jobs rest on (AbsApi, SimpleRequest, BasicNetwork, HostSchedule), through
 * the app's API classes, against a second tiny local server whose answer each test sets.
 */
public abstract class NetJobs extends AppTestBase {

    private static final String HOSTS = "net.base.HostSchedule";
    private static final String JSON = "application/json; charset=utf-8";

    private HttpServer server;
    /**
     * Synchronized because the server's handler thread appends while the test thread reads.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * The volatile answer fields are written on the test thread and read on the server's handler
     * thread.
     */
    private volatile int status;
    private volatile String type;
    private volatile byte[] answer;
    private volatile String disposition;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private volatile Object bean;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port, and backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The request body is appended after "?", so a form-encoded POST body can be read back
            // with Uri.getQueryParameter. For example, path /Test/Echo with body
            // lt=101&session=12345 is stored as "/Test/Echo?lt=101&session=12345".
            requests.add(ex.getRequestURI().getRawPath() + "?" + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", type);
            if (disposition != null) {
                ex.getResponseHeaders().set("Content-Disposition", disposition);
            }
            // The content length is the exact byte count of the body that was set.
            ex.sendResponseHeaders(status, answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Makes this server the host the app's HostSchedule last saw succeed, which is where the
        // tests expect requests to arrive.
        remember(fake());
    }

    @After
    public void stop() {
        server.stop(0);
        // Cleared so that later tests do not start with a stopped server's address.
        remember(null);
    }

    @Test
    public void requestCarriesCommonFieldsArgsAndSign() throws Exception {
        answer(200, JSON, "{\"State\":0,\"Data\":[]}");
        // call selects getCategoryList by name and argument count: the listener plus two ints.
        call(api("ProModuleApi"), "getCategoryList", listener(), 0, 0);
        waitFor("map call", () -> calls.contains("onFinished"));
        Uri sent = sent(0);
        assertEquals("/LongTail/Product/GetCategoryList", sent.getPath());
        // getQueryParameterNames keeps the order in which the parameters appear, so this also
        // checks the field order.
        assertArrayEquals(new String[]{"timestamp", "appType", "lt", "session", "args", "sign"},
                sent.getQueryParameterNames().toArray());
        // The timestamp must have the form yyyy-MM-dd HH:mm:ss.
        assertTrue(sent.getQueryParameter("timestamp").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("1", sent.getQueryParameter("appType"));
        assertEquals("101", sent.getQueryParameter("lt"));
        assertEquals("12345", sent.getQueryParameter("session"));
        JsonObject args = JsonParser.parseString(sent.getQueryParameter("args")).getAsJsonObject();
        assertEquals(0, args.get("categoryId").getAsInt());
        // Compared as JSON text: AppMarket must be the string "1", not the number 1.
        assertEquals("\"1\"", args.get("AppMarket").toString());
        assertEquals("1.0.0", args.get("VersionStr").getAsString());
        // The secret depends on which app is running, chosen by the package name's ending.
        String secret = pkg().endsWith("CKzgrs") ? "YOUR_APP_SECRET" : "YOUR_SIGN_SECRET";
        // The sign input is the secret, then each field name followed by its value in name order
        // (appType, args, lt, session, timestamp), then the secret again.
        String signed = secret + "appType1args" + sent.getQueryParameter("args") + "lt101session12345timestamp"
                + sent.getQueryParameter("timestamp") + secret;
        // The MD5 digest is formatted as 32 upper-case hex digits. %032X keeps leading zeros, so a
        // digest starting with byte 0x0A prints as "0A…" rather than "A…".
        assertEquals(String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8)))),
                sent.getQueryParameter("sign"));

        Object ad = cls("net.base.ADReqBean").getConstructor(Context.class).newInstance(app());
        // With ImgSize null, args.get returns null only if the key is absent, since a JSON null
        // would come back as JsonNull. So null fields must be left out of args entirely.
        ad.getClass().getField("ImgSize").set(ad, null);
        call(api("ProModuleApi"), "getHomeAdvertising", listener(), ad);
        // Awaited by request count, because calls still holds the names from the first call.
        waitFor("bean call", () -> requests.size() == 2);
        args = JsonParser.parseString(sent(1).getQueryParameter("args")).getAsJsonObject();
        assertEquals("/Home/StartUpImage", sent(1).getPath());
        assertNull(args.get("ImgSize"));
        assertEquals(0, args.get("Position").getAsInt());
        assertEquals("1", args.get("AppMarket").toString());
    }

    @Test
    public void responseStatesMapToCallbacks() throws Exception {
        List<Intent> offline = new ArrayList<>();
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                offline.add(intent);
            }
        }, new IntentFilter("com.dradera.InsertingReceive"));

        post("{\"State\":0,\"Msg\":\"ok\",\"Data\":{\"a\":1}}");
        assertEquals("[onPreExecute, onAsyncParse, onSuccess, onFinished]", calls.toString());
        assertEquals("{\"a\":1}", get(bean, "getData"));
        // A success makes the answering host the remembered one.
        assertEquals(fake(), staticField(HOSTS, "CUR_SUCCESS_HOST"));

        post("{\"State\":1005,\"Msg\":\"offline\"}");
        // State 1005 calls neither onSuccess nor onFailed. Instead, a local broadcast carries Msg
        // and State as ErrMsg and ErrCode.
        assertEquals("[onPreExecute, onFinished]", calls.toString());
        assertEquals("offline", offline.get(0).getStringExtra("ErrMsg"));
        assertEquals(1005, offline.get(0).getIntExtra("ErrCode", 0));

        post("{\"State\":7,\"Msg\":\"refused\"}");
        assertEquals("[onPreExecute, onFailed, onFinished]", calls.toString());
        assertEquals("refused", get(bean, "getMsg"));

        // A body that does not parse ends in the parse-error message. offline.size() still being 1
        // shows that only State 1005 broadcasts.
        post("not json");
        assertEquals("数据解析失败!", get(bean, "getMsg"));
        assertEquals(1, offline.size());
    }

    @Test
    public void fileAnswers() throws Exception {
        answer(200, "application/pdf", "%PDF-1");
        // Set after answer(), which clears disposition. The file name is kept percent-encoded
        // exactly as sent: a%20b.pdf.
        disposition = "attachment; filename=\"a%20b.pdf\"";
        call(api("UserApi"), "downPolicyFile", listener(), "P1");
        waitFor("pdf", () -> calls.contains("onFinished"));
        assertEquals("[onPreExecute, onAsyncParse, onSuccess, onFinished]", calls.toString());
        assertEquals("%PDF-1", new String((byte[]) get(bean, "getMultiData"), StandardCharsets.UTF_8));
        assertEquals("a%20b.pdf", get(bean, "getMultiFileName"));
        // Only the start of the path is checked.
        assertTrue(sent(0).getPath().startsWith("/PolicyDown/DownFile"));

        calls.clear();
        answer(200, "application/zip", "PK");
        call(api("UserApi"), "downPolicyFile", listener(), "P1");
        waitFor("zip", () -> calls.contains("onFinished"));
        // A zip answer is turned into this message and not handed over as a file.
        assertEquals("暂不支持打包文件的下载哦，请您登录pc端下载~", get(bean, "getMsg"));
    }

    /** A remembered host that answers 500 gets a retry, then the request fails over to SERVER_HOST[0]. */
    @Test
    public void serverErrorRetriesThenFailsOverToMainHost() throws Exception {
        answer(500, "text/plain", "down");
        call(api("ProModuleApi"), "getCategoryList", listener(), 0, 0);
        // The server is hit twice, by the first try and the retry, and both get 500. A third
        // attempt goes to SERVER_HOST[0] and succeeds. Each attempt reports onPreExecute.
        waitFor("failover", () -> calls.contains("onFinished"));
        assertEquals("[onPreExecute, onPreExecute, onPreExecute, onAsyncParse, onSuccess, onFinished]", calls.toString());
        assertEquals(2, requests.size());
        assertEquals(mainHost(), staticField(HOSTS, "CUR_SUCCESS_HOST"));
    }

    /** With no other host, a 500 or a refused connection is tried twice and then reported. */
    @Test
    public void lastHostFailuresAreReported() throws Exception {
        // The app's static host array is changed in place so that the main host is this server
        // too. It is restored in finally because the array outlives the test.
        String[] hosts = staticField(HOSTS, "SERVER_HOST");
        String main = hosts[0];
        hosts[0] = fake();
        try {
            // With no remembered host, SERVER_HOST[0] is the only host tried.
            remember(null);
            answer(500, "text/plain", "down");
            post(null);
            assertEquals("[onPreExecute, onPreExecute, onFailed, onFinished]", calls.toString());
            assertEquals("网络不可用!", get(bean, "getMsg"));
            assertEquals(2, requests.size());
            // A failed request leaves no host remembered.
            assertNull(staticField(HOSTS, "CUR_SUCCESS_HOST"));

            // Port 1 on the loopback address has no listener here, so the connection is refused.
            hosts[0] = "http://127.0.0.1:1/";
            post(null);
            assertEquals("[onPreExecute, onPreExecute, onFailed, onFinished]", calls.toString());
            assertEquals("网络不可用!", get(bean, "getMsg"));
        } finally {
            hosts[0] = main;
        }
    }

    /** Sends a map call to an unknown method at the fake server and waits for its end. */
    private void post(String json) throws Exception {
        // With null, the answer set earlier is kept.
        if (json != null) {
            answer(200, JSON, json);
        }
        // Cleared so that the caller's assertions see only this call's callbacks.
        calls.clear();
        HashMap<String, Object> map = new HashMap<>();
        call(api("ProModuleApi"), "requsetPostFromMap", listener(), "Test/Echo", map);
        waitFor("answer", () -> calls.contains("onFinished"));
    }

    private void answer(int status, String type, String body) {
        this.status = status;
        this.type = type;
        this.answer = body.getBytes(StandardCharsets.UTF_8);
        // Reset so that every answer starts without a Content-Disposition header.
        this.disposition = null;
    }

    private String fake() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private String mainHost() {
        return ((String[]) staticField(HOSTS, "SERVER_HOST"))[0];
    }

    private void remember(String host) {
        try {
            // getField works because CUR_SUCCESS_HOST is public, and set(null, …) writes the
            // static.
            cls(HOSTS).getField("CUR_SUCCESS_HOST").set(null, host);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Uri sent(int i) {
        // Index i is the i-th request the server received, in arrival order.
        return Uri.parse(requests.get(i));
    }

    private Object api(String name) throws Exception {
        return cls("net." + name).getMethod("getInstance", Context.class).invoke(null, app());
    }

    /** A NetListener of the app that records each callback and keeps the last ResponseBean. */
    private Object listener() {
        Class<?> type = cls("net.base.NetListener");
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                // Object's own methods are answered locally: equals by identity, hashCode 0,
                // toString "listener". None of them is recorded as a callback.
                return m.getName().equals("equals") ? proxy == a[0] : m.getName().equals("hashCode") ? 0 : "listener";
            }
            calls.add(m.getName());
            // The first argument becomes the bean unless it is null or a String, so callbacks that
            // pass a string do not replace the kept bean.
            if (a[0] != null && !(a[0] instanceof String)) {
                bean = a[0];
            }
            return null;
        });
    }

    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            // The first public method with a matching name and argument count is used. Argument
            // types are not compared, so equal-arity overloads depend on getMethods order.
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                return m.invoke(target, args);
            }
        }
        throw new AssertionError("no method " + name);
    }

    private static Object get(Object target, String getter) throws Exception {
        return target.getClass().getMethod(getter).invoke(target);
    }
}
