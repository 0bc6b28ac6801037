// Stand-in for the app's backend HTTP API (base path /api/): JDK HttpServer + Gson over in-memory State loaded from /seed.json.
package com.velvirex.redframe.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    static final Gson GSON = new Gson();

    public final State state;
    private final HttpServer mServer;
    private final Map<String, Route> mRoutes = new LinkedHashMap<>();

    interface Route {
        Object handle(Req r);
    }

    /** A refused request: its own code and the Chinese message the app shows. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        // All data lives only in memory and is loaded fresh from /seed.json at each start, so
        // every change made through the routes is lost when the server stops, unlike a real
        // backend's stored data.
        state = loadSeed();
        AuthRoutes.register(this);
        PartnerRoutes.register(this);
        RechargeRoutes.register(this);
        TeamRoutes.register(this);
        TaskRoutes.register(this);
        UnionRoutes.register(this);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        mServer.stop(0);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println(server.baseUrl());
    }

    /** Pattern segments "{}" match any one segment; the path is split on "/" keeping empty segments. */
    void on(String method, String pattern, Route route) {
        mRoutes.put(method + " " + pattern, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject env = new JsonObject();
        try {
            String raw = ex.getRequestURI().getRawPath();
            Object data;
            synchronized (state) {
                byte[] file = raw.startsWith("/api/") ? null : state.files.get(raw.substring(1));
                if (file != null && "GET".equals(ex.getRequestMethod())) {
                    send(ex, "application/octet-stream", file);
                    return;
                }
                if (!raw.startsWith("/api/")) {
                    // As an image host: no such file.
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
                data = dispatch(ex, raw);
            }
            env.addProperty("code", 0);
            env.addProperty("msg", "成功");
            env.add("data", GSON.toJsonTree(data));
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.addProperty("code", 500);
            env.addProperty("msg", "服务器内部错误");
        }
        send(ex, "application/json;charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(HttpExchange ex, String raw) throws IOException {
        String[] segs = raw.substring(5).split("/", -1);
        List<String> path = new ArrayList<>();
        for (String s : segs) path.add(decode(s).trim());
        for (Map.Entry<String, Route> e : mRoutes.entrySet()) {
            String[] key = e.getKey().split(" ", 2);
            String[] pat = key[1].split("/", -1);
            if (pat.length != path.size()) continue;
            List<String> vars = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].equals("{}")) vars.add(path.get(i));
                else ok = pat[i].equals(path.get(i));
            }
            if (!ok) continue;
            if (!key[0].equals(ex.getRequestMethod())) throw new Fail(405, "请求方式错误");
            return e.getValue().handle(new Req(this, ex, vars));
        }
        throw new Fail(404, "接口不存在");
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- request

    /** One request: path variables, query + form/multipart fields, uploaded files, JSON body, token. */
    static final class Req {
        final State st;
        final List<String> vars;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject json;
        final String token;

        Req(BackendServer server, HttpExchange ex, List<String> vars) throws IOException {
            this.st = server.state;
            this.vars = vars;
            this.token = ex.getRequestHeaders().getFirst("Authorization");
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (type.startsWith("multipart/")) parseMultipart(body, type);
            else if (type.contains("json")) json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            else parseForm(new String(body, StandardCharsets.UTF_8));
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                params.put(decode(k.replace('+', ' ')), decode(v.replace('+', ' ')));
            }
        }

        private void parseMultipart(byte[] body, String type) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!m.find()) return;
            byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2;
                int next = indexOf(body, delim, start);
                if (next < 0 || start > body.length) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    if (file.find()) {
                        fileNames.put(name.group(1), file.group(1));
                        files.put(name.group(1), content);
                    } else {
                        params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        String p(String key) {
            if (json != null && json.has(key) && !json.get(key).isJsonNull()) return json.get(key).getAsString();
            String v = params.get(key);
            return v == null || v.equals("null") ? null : v;
        }

        String p(String key, String def) {
            String v = p(key);
            return empty(v) ? def : v;
        }

        String need(String key, String msg) {
            String v = p(key);
            if (empty(v)) throw new Fail(1001, msg);
            return v;
        }

        int intP(String key, int def) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (Exception e) {
                return def;
            }
        }

        String var(int i) {
            return vars.get(i);
        }

        /** The user of the Authorization token; 4001 when it is missing or unknown. */
        JsonObject me() {
            Long id = token == null ? null : st.tokens.get(token);
            JsonObject u = id == null ? null : find(st.users, "userId", id);
            if (u == null) throw new Fail(4001, "登录已过期,请重新登录");
            return u;
        }

        /** me(), also checking that an explicit userId (parameter or given path id) names the same user. */
        JsonObject mine(String explicitId) {
            JsonObject u = me();
            String id = explicitId != null ? explicitId : p("userId");
            if (!empty(id) && !id.equals(u.get("userId").getAsString())) throw new Fail(4003, "无权操作其他用户的数据");
            return u;
        }

        JsonObject mine() {
            return mine(null);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers shared by the routes

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    static boolean is(JsonObject o, String key, Object value) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsString().equals(String.valueOf(value));
    }

    static JsonObject find(List<JsonObject> list, String key, Object value) {
        for (JsonObject o : list) if (is(o, key, value)) return o;
        return null;
    }

    static List<JsonObject> all(List<JsonObject> list, String key, Object value) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : list) if (is(o, key, value)) r.add(o);
        return r;
    }

    static long nextId(List<JsonObject> list, String key) {
        long max = 0;
        for (JsonObject o : list) if (o.has(key)) max = Math.max(max, o.get(key).getAsLong());
        return max + 1;
    }

    /** A copy of the given keys of src (absent keys stay absent). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (src.has(k)) r.add(k, src.get(k).deepCopy());
        return r;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** A page object {pageCount, list} of pageNum (1-based) and pageSize (default 10). */
    static JsonObject page(List<JsonObject> rows, Req r) {
        int size = Math.max(1, r.intP("pageSize", 10)), num = Math.max(1, r.intP("pageNum", 1));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) list.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("pageCount", Math.max(1, (rows.size() + size - 1) / size));
        o.add("list", list);
        return o;
    }

    // ---------------------------------------------------------------- seed

    private static final Pattern DAY = Pattern.compile("^today([+-]\\d+)? (\\d\\d:\\d\\d:\\d\\d)$");

    /** Loads /seed.json; a time written "today-N HH:mm:ss" becomes that day's date. */
    static State loadSeed() {
        InputStream in = BackendServer.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IllegalStateException("/seed.json not on the class path");
        JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        resolveDays(root);
        return GSON.fromJson(root, State.class);
    }

    private static void resolveDays(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    Matcher d = DAY.matcher(v.getAsString());
                    if (d.matches()) {
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DAY_OF_MONTH, d.group(1) == null ? 0 : Integer.parseInt(d.group(1)));
                        m.setValue(new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + d.group(2)));
                    }
                } else resolveDays(v);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) resolveDays(v);
        }
    }
}
