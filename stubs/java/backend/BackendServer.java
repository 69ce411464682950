/*
 * Stand-in for the app's backend server (the hosts in each copy's HostSchedule.SERVER_HOST).
 * It is not the real service: a small HTTP server on 127.0.0.1 that serves only the endpoints the
 * apps' jobs reach, with real logic over the data in stubs/data/backend.json (users, sessions,
 * products, categories, subjects, the start-up ad, policies, the latest version) and the files
 * beside it (images, the policy PDF, the upgrade APK).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests come as the app's AbsApi sends them: a POST to SERVER_HOST + method name with a
 * form-urlencoded body (timestamp, appType, lt, session, args as JSON, sign). Answers use the
 * envelope SimpleRequest parses: {"State":int,"Msg":String,"Data":...} as
 * application/json; charset=utf-8, or the raw PDF for a policy download.
 * The sign is accepted without checking: the two copies sign with different secrets, and this
 * server serves both.
 */
public class BackendServer {

    /** State the apps treat as "session offline" (BasicNetwork broadcasts it). */
    public static final int STATE_OFFLINE = 1005;
    private static final int STATE_OK = 0;
    private static final int STATE_ERROR = 1;
    /** The session the apps send while logged out. */
    private static final String NO_LOGIN_SESSION = "12345";

    private static final String[] ENDPOINTS = {
            "home/startupimage",
            "home/specialsubjectlist",
            "longtail/product/getproductlist",
            "longtail/product/getcategorylist",
            "home/login",
            "mysafe/getmydetail",
            "home/syncloginfromh5",
            "policydown/downfile",
            "download/getlatestversion"
    };

    private final File dataDir;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** Live app sessions: session -> LoginName. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private JsonObject data;
    private HttpServer server;
    private String baseUrl;

    /** Uses the data folder stubs/data. */
    public BackendServer() {
        this(new File("stubs/data"));
    }

    public BackendServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1 at a free port and returns the base URL, e.g. http://127.0.0.1:4711/ */
    public synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            String json = new String(Files.readAllBytes(new File(dataDir, "backend.json").toPath()),
                    StandardCharsets.UTF_8);
            data = JsonParser.parseString(json).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = args.length > 0 ? new BackendServer(new File(args[0])) : new BackendServer();
        System.out.println(s.start());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equalsIgnoreCase(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            // A trailing slash is not part of the name.
            String p = path.replaceAll("/+$", "").toLowerCase(Locale.ROOT);
            String endpoint = null;
            for (String e : ENDPOINTS) {
                if (p.equals("/" + e) || p.endsWith("/" + e)) {
                    endpoint = e;
                    break;
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            Map<String, String> form = parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8));
            JsonObject args;
            try {
                JsonElement a = form.get("args") == null ? null : JsonParser.parseString(form.get("args"));
                args = a != null && a.isJsonObject() ? a.getAsJsonObject() : new JsonObject();
            } catch (JsonParseException e) {
                sendJson(ex, STATE_ERROR, "参数格式错误", null);
                return;
            }
            if (endpoint == null) {
                sendJson(ex, STATE_ERROR, "接口不存在：" + path, null);
                return;
            }
            String session = form.get("session");
            switch (endpoint) {
                case "home/startupimage":
                    startUpImage(ex, args);
                    break;
                case "home/specialsubjectlist":
                    subjectList(ex, args);
                    break;
                case "longtail/product/getproductlist":
                    productList(ex, args);
                    break;
                case "longtail/product/getcategorylist":
                    categoryList(ex);
                    break;
                case "home/login":
                    login(ex, args);
                    break;
                case "mysafe/getmydetail":
                    myDetail(ex, session);
                    break;
                case "home/syncloginfromh5":
                    syncLogin(ex, args);
                    break;
                case "policydown/downfile":
                    downPolicy(ex, args);
                    break;
                default:
                    latestVersion(ex);
                    break;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The host probe (GET of the base URL, with or without a path prefix) and the served files. */
    private void serveGet(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/files/")) {
            String name = path.substring("/files/".length());
            File f = new File(dataDir, name);
            if (!name.contains("/") && !name.contains("..") && !name.endsWith(".json") && f.isFile()) {
                send(ex, 200, contentType(name), Files.readAllBytes(f.toPath()));
                return;
            }
        } else if (path.endsWith("/")) {
            send(ex, 200, "text/plain; charset=utf-8", "ok".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".pdf")) {
            return "application/pdf";
        } else if (name.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    /** The body as Uri.Builder encodes it: name=value pairs joined by '&', UTF-8 percent-encoded. */
    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private void sendJson(HttpExchange ex, int state, String msg, JsonElement payload) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("State", state);
        env.addProperty("Msg", msg);
        if (payload != null) {
            env.add("Data", payload);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private String fileUrl(String name) {
        return baseUrl + "files/" + encode(name);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ endpoints

    /** Home/StartUpImage: the ad for the requested Position. */
    private void startUpImage(HttpExchange ex, JsonObject args) throws IOException {
        int position = intArg(args, "Position", 0);
        for (JsonElement e : data.getAsJsonArray("startUpAds")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("Position").getAsInt() == position) {
                JsonObject out = new JsonObject();
                out.addProperty("Path", fileUrl(ad.get("Image").getAsString()));
                sendJson(ex, STATE_OK, "", out);
                return;
            }
        }
        sendJson(ex, STATE_ERROR, "暂无启动图", null);
    }

    /** home/SpecialSubjectList: one page of the subjects, in data order. */
    private void subjectList(HttpExchange ex, JsonObject args) throws IOException {
        List<JsonObject> all = objects(data.getAsJsonArray("subjects"));
        JsonArray rows = new JsonArray();
        for (JsonObject s : page(all, intArg(args, "PageIndex", 1), intArg(args, "PageSize", 15))) {
            JsonObject row = s.deepCopy();
            row.remove("Image");
            row.addProperty("ImgUrl", fileUrl(s.get("Image").getAsString()));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("Total", all.size());
        out.add("DataList", rows);
        sendJson(ex, STATE_OK, "", out);
    }

    /**
     * LongTail/Product/GetProductList: products of the category catId (or filterId; 0 = all,
     * a parent takes in its children), sorted by order "<field>_<direction>" (field from
     * "sortFields"; direction 1 = descending), then paged.
     */
    private void productList(HttpExchange ex, JsonObject args) throws IOException {
        int catId = intArg(args, "catId", 0);
        if (catId == 0) {
            catId = intArg(args, "filterId", 0);
        }
        String[] order = strArg(args, "order", "0_0").split("_");
        JsonElement field = data.getAsJsonObject("sortFields").get(order[0]);
        String sortField = field != null ? field.getAsString() : "SortKey";
        Comparator<JsonObject> cmp = Comparator.comparingDouble(o -> number(o, sortField));
        if (order.length > 1 && "1".equals(order[1])) {
            cmp = cmp.reversed();
        }
        cmp = cmp.thenComparingDouble(o -> number(o, "SortKey"));

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : objects(data.getAsJsonArray("products"))) {
            if (inCategory(p.get("CategoryId").getAsInt(), catId)) {
                found.add(p);
            }
        }
        found.sort(cmp);
        JsonArray rows = new JsonArray();
        for (JsonObject p : page(found, intArg(args, "pageIndex", 1), intArg(args, "pageSize", 10))) {
            JsonObject row = p.deepCopy();
            JsonObject company = byId(data.getAsJsonArray("companies"), p.get("CompanyId").getAsInt());
            if (company != null) {
                row.addProperty("CompanyImgUrl", fileUrl(company.get("Logo").getAsString()));
            }
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("Total", found.size());
        out.add("PlanItemList", rows);
        sendJson(ex, STATE_OK, "", out);
    }

    /** LongTail/Product/GetCategoryList: the categories; Data is an array. */
    private void categoryList(HttpExchange ex) throws IOException {
        sendJson(ex, STATE_OK, "", data.getAsJsonArray("categories"));
    }

    /** Home/Login: checks the password and issues a new session; the user's older one goes offline. */
    private void login(HttpExchange ex, JsonObject args) throws IOException {
        String name = strArg(args, "LoginName", "");
        String password = strArg(args, "Password", "");
        if (name.isEmpty() || password.isEmpty()) {
            sendJson(ex, STATE_ERROR, "用户名和密码不能为空", null);
            return;
        }
        JsonObject user = user(name);
        if (user == null || !password.equals(user.get("Password").getAsString())) {
            sendJson(ex, STATE_ERROR, "用户名或密码错误", null);
            return;
        }
        sendJson(ex, STATE_OK, "登录成功", newSession(user));
    }

    /** Home/SyncLoginFromH5: an H5 session (from the data, or one this server issued) gives an app session. */
    private void syncLogin(HttpExchange ex, JsonObject args) throws IOException {
        String h5Session = strArg(args, "H5Session", "");
        JsonElement h5User = data.getAsJsonObject("h5Sessions").get(h5Session);
        String name = h5User != null ? h5User.getAsString() : sessions.get(h5Session);
        JsonObject user = name == null ? null : user(name);
        if (user == null) {
            sendJson(ex, STATE_ERROR, "登录信息无效", null);
            return;
        }
        sendJson(ex, STATE_OK, "登录成功", newSession(user));
    }

    /** MySafe/GetMyDetail: the details of the session's user; an unknown session is offline (1005). */
    private void myDetail(HttpExchange ex, String session) throws IOException {
        String name = session == null ? null : sessions.get(session);
        JsonObject user = name == null ? null : user(name);
        if (user == null) {
            sendJson(ex, STATE_OFFLINE, "您的登录已失效，请重新登录", null);
            return;
        }
        int growth = user.get("Growth").getAsInt();
        JsonObject level = null;
        for (JsonObject l : objects(data.getAsJsonArray("levels"))) {
            level = l;
            if (growth < l.get("MaxGrowth").getAsInt()) {
                break;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("LoginName", name);
        out.addProperty("Growth", growth);
        out.addProperty("Level", level.get("Level").getAsInt());
        out.addProperty("LevelMaxGrowth", level.get("MaxGrowth").getAsInt());
        sendJson(ex, STATE_OK, "", out);
    }

    /** PolicyDown/DownFile: the PDF of a known policy number, or an error envelope. */
    private void downPolicy(HttpExchange ex, JsonObject args) throws IOException {
        String insureNum = strArg(args, "insureNum", "");
        for (JsonObject p : objects(data.getAsJsonArray("policies"))) {
            if (p.get("InsureNum").getAsString().equals(insureNum)) {
                byte[] pdf = Files.readAllBytes(new File(dataDir, p.get("File").getAsString()).toPath());
                String fileName = encode(p.get("FileName").getAsString());
                ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
                send(ex, 200, "application/pdf", pdf);
                return;
            }
        }
        sendJson(ex, STATE_ERROR, insureNum.isEmpty() ? "保单号不能为空" : "未找到保单：" + insureNum, null);
    }

    /** Download/GetLatestVersion: the "latestVersion" entry, with the URL and size of its APK. */
    private void latestVersion(HttpExchange ex) throws IOException {
        JsonObject v = data.getAsJsonObject("latestVersion");
        String apk = v.get("Apk").getAsString();
        long size = new File(dataDir, apk).length();
        JsonObject out = v.deepCopy();
        out.remove("Apk");
        out.addProperty("Url", fileUrl(apk));
        out.addProperty("FileSize", size < 1024 * 1024
                ? String.format(Locale.US, "%.1fKB", size / 1024.0)
                : String.format(Locale.US, "%.1fMB", size / (1024.0 * 1024.0)));
        sendJson(ex, STATE_OK, "", out);
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject newSession(JsonObject user) {
        String name = user.get("LoginName").getAsString();
        sessions.values().removeIf(name::equals);
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, name);
        JsonObject info = user.deepCopy();
        info.remove("Password");
        info.remove("Growth");
        JsonObject out = new JsonObject();
        out.addProperty("Session", session);
        out.add("UserInfo", info);
        return out;
    }

    private JsonObject user(String loginName) {
        for (JsonObject u : objects(data.getAsJsonArray("users"))) {
            if (u.get("LoginName").getAsString().equals(loginName)) {
                return u;
            }
        }
        return null;
    }

    /** True when category id is root, or lies under root in the category tree; root 0 takes all. */
    private boolean inCategory(int id, int root) {
        for (int hops = 0; hops < 16; hops++) {
            if (id == root || root == 0) {
                return true;
            }
            JsonObject c = byId(data.getAsJsonArray("categories"), id);
            if (c == null || c.get("Parent").getAsInt() == 0) {
                return false;
            }
            id = c.get("Parent").getAsInt();
        }
        return false;
    }

    private static JsonObject byId(JsonArray array, int id) {
        for (JsonObject o : objects(array)) {
            if (o.get("Id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Page pageIndex (from 1) of pageSize rows; an index past the end gives an empty page. */
    private static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        int to = Math.min(all.size(), from + Math.max(0, pageSize));
        return from >= to ? new ArrayList<>() : new ArrayList<>(all.subList(from, to));
    }

    private static double number(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? e.getAsDouble() : 0;
    }

    /** An args value by name, ignoring case (the app mixes pageIndex and PageIndex). */
    private static JsonPrimitive arg(JsonObject args, String name) {
        for (Map.Entry<String, JsonElement> e : args.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonPrimitive()) {
                return e.getValue().getAsJsonPrimitive();
            }
        }
        return null;
    }

    private static int intArg(JsonObject args, String name, int def) {
        JsonPrimitive p = arg(args, name);
        try {
            return p == null ? def : p.getAsInt();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String strArg(JsonObject args, String name, String def) {
        JsonPrimitive p = arg(args, name);
        return p == null ? def : p.getAsString();
    }
}
