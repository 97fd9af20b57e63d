// Stand-in for the platform's server (the real one can't be had here): a plain HTTP dispatcher
// (okhttp's MockWebServer) on 127.0.0.1 at a free port, over an in-memory store seeded from
// the seed-*.json files beside this file. Each route answers from what the store holds and what the app sent
// before, wrapped in the app's ResultMsg envelope. It also plays the SMS gateway: it keeps the last
// verification code sent to each phone. The route files (*Routes.java) register the paths.
package com.alledex.ejmproject.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StandInServer {

    public static final String CONTEXT = "/EJMProject/";

    /** A refused request: its code and message go into the envelope. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One path's handler: returns the payload (a JsonElement, a String, a number or null). */
    public interface Route {
        Object handle(Call call);
    }

    /** MockWebServer logs every request at INFO; only its warnings (a route that crashed) are kept. Held here so the setting stays. */
    private static final Logger WEB_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        WEB_LOG.setLevel(Level.WARNING);
    }

    private static StandInServer instance;

    private final MockWebServer web = new MockWebServer();
    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    private final Map<String, String> outages = new ConcurrentHashMap<>();
    final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private final List<String> seedFiles = new ArrayList<>();
    private int nextId = 1000;

    /** The one server of this process: started on first use, and the app's server setting points at it. */
    public static synchronized StandInServer get() {
        if (instance == null) {
            instance = new StandInServer();
            instance.start();
        }
        return instance;
    }

    private void start() {
        seed("seed-catalog.json");
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        CatalogRoutes.register(this);
        OrderRoutes.register(this);
        GroupRoutes.register(this);
        WalletRoutes.register(this);
        ManageRoutes.register(this);
        StaffRoutes.register(this);
        reset();
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        try {
            web.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("ejm.baseUrl", baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + web.getPort() + CONTEXT;
    }

    /** A route file's seed data: a JSON object of tables (arrays of rows) beside this file. */
    public void seed(String file) {
        seedFiles.add(file);
    }

    /** Puts the store back to the seed data. */
    public synchronized void reset() {
        tables.clear();
        outages.clear();
        smsCodes.clear();
        for (String file : seedFiles) {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(
                    StandInServer.class.getResourceAsStream(file), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                JsonArray rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.deepCopy());
                }
            }
        }
    }

    /** Registers a path: each path has one owner, so a second route file serving it is a mistake. */
    public void route(String path, Route route) {
        if (routes.putIfAbsent(path, route) != null) {
            throw new IllegalStateException("path served twice: " + path);
        }
    }

    /** Until {@link #reset} or {@link #restore}, requests on this path are refused with this message, as a server in trouble answers. */
    public void breakDown(String path, String message) {
        outages.put(path, message);
    }

    public void restore(String path) {
        outages.remove(path);
    }

    // ---- the SMS gateway ----

    public void sendCode(String phone) {
        smsCodes.put(phone, String.valueOf(100000 + (int) (Math.random() * 900000)));
    }

    /** The last verification code sent to this phone (what the user reads from the SMS). */
    public String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---- the store ----

    public synchronized JsonArray table(String name) {
        JsonArray t = tables.get(name);
        if (t == null) {
            t = new JsonArray();
            tables.put(name, t);
        }
        return t;
    }

    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public synchronized List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value))) {
                out.add(o);
            }
        }
        return out;
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** Stores an uploaded file and answers the path under which it is served. */
    public String keepFile(String name, String type, byte[] bytes) {
        String path = "upload/" + newId() + "_" + name;
        files.put(path, bytes);
        fileTypes.put(path, type == null ? "application/octet-stream" : type);
        return path;
    }

    /** Keeps a file under a fixed path (a route file's own pictures, named in its seed rows). */
    public void keepFileAt(String path, String type, byte[] bytes) {
        files.put(path, bytes);
        fileTypes.put(path, type);
    }

    public byte[] file(String path) {
        return files.get(path);
    }

    // ---- dispatching ----

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (path.startsWith(CONTEXT)) {
            path = path.substring(CONTEXT.length());
        }
        if (files.containsKey(path)) {
            return new MockResponse().setHeader("Content-Type", fileTypes.get(path))
                    .setBody(new Buffer().write(files.get(path)));
        }
        Route route = routes.get(path);
        JsonObject envelope = new JsonObject();
        if (route == null) {
            return new MockResponse().setResponseCode(404).setBody("no such path: " + path);
        }
        try {
            if (outages.containsKey(path)) {
                throw new Refusal(500, outages.get(path));
            }
            Object payload;
            synchronized (this) {
                payload = route.handle(new Call(this, request));
            }
            envelope.addProperty("resultCode", 0);
            envelope.addProperty("resultMsg", "成功");
            envelope.add("resultObject", payload instanceof JsonElement ? (JsonElement) payload
                    : payload == null ? JsonNull.INSTANCE : gson.toJsonTree(payload));
        } catch (Refusal r) {
            envelope.addProperty("resultCode", r.code);
            envelope.addProperty("resultMsg", r.getMessage());
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(envelope.toString());
    }

    /** One request as a route sees it: its parameters, its JSON body, its uploaded parts and its user. */
    public static class Call {
        public final StandInServer server;
        public final RecordedRequest request;
        private final HttpUrl url;
        private final String bodyText;
        private JsonObject body;

        Call(StandInServer server, RecordedRequest request) {
            this.server = server;
            this.request = request;
            this.url = request.getRequestUrl();
            this.bodyText = request.getBodySize() > 0 ? request.getBody().clone().readUtf8() : "";
        }

        /** A query parameter, or a field of the JSON body. */
        public String param(String name) {
            String q = url.queryParameter(name);
            if (q != null) {
                return q;
            }
            JsonObject b = body();
            return b.has(name) && !b.get(name).isJsonNull() ? b.get(name).getAsString() : null;
        }

        public int intParam(String name, int fallback) {
            String v = param(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        public JsonObject body() {
            if (body == null) {
                String type = request.getHeader("Content-Type");
                body = type != null && type.contains("json") && !bodyText.isEmpty()
                        ? new JsonParser().parse(bodyText).getAsJsonObject() : new JsonObject();
            }
            return body;
        }

        public byte[] rawBody() {
            return request.getBody().clone().readByteArray();
        }

        /** The signed-in user (by the appToken header), or null. */
        public JsonObject user() {
            String token = request.getHeader("appToken");
            return token == null ? null : server.find("users", "token", token);
        }

        /** The signed-in user, or a refusal when nobody is signed in. */
        public JsonObject requireUser() {
            JsonObject u = user();
            if (u == null) {
                throw new Refusal(401, "请先登录");
            }
            return u;
        }

        /** One page of a list, as the app's PageBean: dataList and totalCount. */
        public JsonObject page(List<JsonObject> all) {
            int size = intParam("pageSize", intParam("size", 10));
            int page = intParam("currPage", intParam("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
                list.add(all.get(i));
            }
            JsonObject out = new JsonObject();
            out.add("dataList", list);
            out.addProperty("totalCount", all.size());
            return out;
        }
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }
}
