/*
 * Stands in for the app's backend HTTP API (the paths of IUrlRes / IUrlresFilters and the Retrofit
 * services), which can't be had. A small server on this machine built on the JDK's
 * com.sun.net.httpserver: it answers from the data file stubs/server/data.json (cities and areas,
 * estates, houses for sale and to rent, new houses, offices, apartments, overseas listings, agents,
 * deals, news, wiki), filtering, sorting and paging from each request's parameters, and keeps what
 * users send (login, picture codes, collections, entrusts and their exposure claims, appointments and
 * their notes, new-house notices and flash-sale claims, feedback, browsing, bound brokers, wallets) in memory. It also serves the few web pages
 * the app opens on the base URL (protocols, a city's office site, its mortgage calculator and school
 * policy, the 香港 app page).
 * A user's own deals (我的交易) are the deals whose customerPhone is the logged-in user's phone.
 *
 * Answers use the app's envelope {"status":"C0000","message":...,"result":...}; errors carry the
 * codes the app checks (E0002 not logged in, E0404 unknown id or a wrong/expired picture pick, E1203
 * wrong SMS code, E2409 wrong code typed off the usercenter image, E0403 entrust already running or
 * exposure already claimed today, E0001 a missing field, E0304 no newer app version).
 *
 * Start: java -cp <classes>:<gson.jar> server.BackendServer [port] [data.json]
 * then run the app with -Dapp.baseUrl=http://127.0.0.1:<port>.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {

    /** Path prefixes of the two API bases the app builds (Config.API_BASE_URL, Config.HWAPI_BASE_URL). */
    static final String API_PREFIX = "/appapi/v9_1_1/";
    static final String HW_PREFIX = "/hwapi/v6_9/haiwai/";

    /** Error answers the app's code checks. */
    static final String NOT_LOGGED_IN = "E0002";
    static final String NOT_FOUND = "E0404";
    static final String BAD_CODE = "E1203";
    static final String MISSING = "E0001";
    static final String ENTRUST_RUNNING = "E0403";
    static final String BAD_IMAGE_CODE = "E2409";
    static final String NO_UPDATE = "E0304";
    static final String NOT_COLLECTED = "E0405";

    interface Api {
        Object call(Req r) throws ApiError;
    }

    static class ApiError extends Exception {
        final String code;
        /** What the answer carries as its result (null by default). */
        Object result;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its path (after the API prefix), its parameters and the base URL it came to. */
    static class Req {
        String path;
        boolean overseas;
        Map<String, String> p = new HashMap<>();
        String base;

        String get(String... keys) {
            for (String k : keys) {
                String v = p.get(k);
                if (v != null && !v.isEmpty() && !"null".equals(v)) return v;
            }
            return null;
        }

        String need(String... keys) throws ApiError {
            String v = get(keys);
            if (v == null) throw new ApiError(MISSING, "缺少参数" + keys[0]);
            return v;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (Exception e) {
                return def;
            }
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject data;
    private final Map<String, Api> routes = new LinkedHashMap<>();
    private HttpServer http;
    private java.util.concurrent.ExecutorService workers;

    // what users send, kept while the server runs
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> imageCodes = new ConcurrentHashMap<>();
    private final Map<String, List<String>> pictureCodes = new ConcurrentHashMap<>();
    private final Map<String, List<String>> exposures = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> collections = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> browsing = new ConcurrentHashMap<>();
    private final List<JsonObject> entrusts = new CopyOnWriteArrayList<>();
    private final List<JsonObject> appointments = new CopyOnWriteArrayList<>();
    private final List<JsonObject> feedbacks = new CopyOnWriteArrayList<>();
    private final Map<String, AtomicInteger> clicks = new ConcurrentHashMap<>();
    private final AtomicInteger seq = new AtomicInteger(90000);
    /** The parameters of the last request to each path, for a reader to check what the app sent. */
    private final Map<String, Map<String, String>> received = new ConcurrentHashMap<>();
    private final Random random = new Random();

    /** A server on the shipped data file (or the one the server.data property names). */
    public BackendServer() throws IOException {
        this(loadData(System.getProperty("server.data")));
    }

    public BackendServer(JsonObject data) {
        this.data = data;
        routes();
        routes2();
        routes3();
        routes4();
    }

    /** Loads the data file: the given path, else the classpath copy, else stubs/server/data.json. */
    public static JsonObject loadData(String path) throws IOException {
        if (path != null) return parse(Files.newBufferedReader(new File(path).toPath(), StandardCharsets.UTF_8));
        InputStream in = BackendServer.class.getResourceAsStream("/server/data.json");
        if (in != null) return parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        return parse(Files.newBufferedReader(new File("stubs/server/data.json").toPath(), StandardCharsets.UTF_8));
    }

    private static JsonObject parse(Reader reader) throws IOException {
        try (Reader r = reader) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    /** Starts listening on 127.0.0.1 (port 0 picks a free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        workers = Executors.newFixedThreadPool(4, run -> {
            Thread t = new Thread(run, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(workers);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
            workers.shutdownNow();
        }
    }

    /** The base URL the app's setting app.baseUrl takes for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The last SMS code sent to a phone (what the user reads off the message). */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The parameters of the last request to a path (after the API prefix), or null when none came. */
    public Map<String, String> received(String path) {
        return received.get(path);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8080);
        BackendServer server = args.length > 1 ? new BackendServer(loadData(args[1])) : new BackendServer();
        int p = server.start(port);
        System.out.println("backend listening on http://127.0.0.1:" + p + "  (run the app with -Dapp.baseUrl=http://127.0.0.1:" + p + ")");
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            String raw = ex.getRequestURI().getRawPath();
            Req r = new Req();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort());
            query(ex.getRequestURI().getRawQuery(), r.p);
            byte[] in = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (in.length > 0 && ct != null && ct.contains("json")) {
                // a JSON body: its plain fields count as parameters
                JsonElement body0 = new JsonParser().parse(new String(in, StandardCharsets.UTF_8));
                if (body0.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> en : body0.getAsJsonObject().entrySet()) {
                        if (en.getValue().isJsonPrimitive()) r.p.put(en.getKey(), en.getValue().getAsString());
                    }
                }
            } else if (in.length > 0 && (ct == null || ct.contains("urlencoded"))) {
                query(new String(in, StandardCharsets.UTF_8), r.p);
            }
            boolean imageCode = raw.equals(API_PREFIX + "usercenter");
            if (raw.startsWith("/img/") || imageCode) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                // usercenter: the picture of a fresh code kept under the request's uuid
                body = imageCode ? Png.digits(imageCodes.compute(String.valueOf(r.p.get("uuid")), (k, v) -> String.format("%04d", random.nextInt(10000)))) : Png.solid(raw);
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
                return;
            }
            String page = webPage(raw, r);
            if (raw.endsWith("-protocol.html")) {
                type = "text/html; charset=utf-8";
                String title = raw.contains("privacy") ? "隐私政策" : "用户协议";
                body = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                        + "</h3><p>本页说明本应用如何收集、使用和保护您的信息。</p></body></html>").getBytes(StandardCharsets.UTF_8);
            } else if (page != null) {
                type = "text/html; charset=utf-8";
                body = page.getBytes(StandardCharsets.UTF_8);
            } else {
                if (raw.startsWith(API_PREFIX)) {
                    r.path = raw.substring(API_PREFIX.length());
                } else if (raw.startsWith(HW_PREFIX)) {
                    r.path = raw.substring(HW_PREFIX.length());
                    r.overseas = true;
                } else {
                    r.path = raw.replaceFirst("^/+", "");
                }
                r.path = r.path.replaceAll("/+$", "");
                received.put(r.path, new HashMap<>(r.p));
                Api api = r.overseas ? routes.get("hw:" + r.path) : null;
                if (api == null) api = routes.get(r.path);
                if (api == null && r.path.startsWith("index/")) api = routes.get("index/*");
                if (api == null && r.path.startsWith("analytics/")) api = routes.get("analytics/*");
                JsonObject env = new JsonObject();
                if (api == null) {
                    status = 404;
                    env.addProperty("status", NOT_FOUND);
                    env.addProperty("message", "接口不存在: " + r.path);
                    env.add("result", JsonNull.INSTANCE);
                } else {
                    try {
                        Object res = api.call(r);
                        env.addProperty("status", "C0000");
                        env.addProperty("message", "成功");
                        env.add("result", absolute(res instanceof JsonElement ? (JsonElement) res : gson.toJsonTree(res), r.base));
                    } catch (ApiError e) {
                        env.addProperty("status", e.code);
                        env.addProperty("message", e.getMessage());
                        env.add("result", gson.toJsonTree(e.result));
                    }
                }
                body = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            JsonObject env = new JsonObject();
            env.addProperty("status", "E0000");
            env.addProperty("message", "服务器错误: " + e);
            body = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void query(String q, Map<String, String> into) throws UnsupportedEncodingException {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.put(k, v.trim());
        }
    }

    /** Picture paths in the data ("/img/...") become URLs on this server. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/img/")) {
                    en.setValue(new JsonPrimitive(base + v.getAsString()));
                } else {
                    absolute(v, base);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) absolute(x, base);
        }
        return e;
    }

    // ------------------------------------------------------------------ data access

    private List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject byId(String name, String id) {
        if (id == null) return null;
        for (JsonElement e : data.getAsJsonArray(name)) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject found(String name, String id, String what) throws ApiError {
        JsonObject o = byId(name, id);
        if (o == null) throw new ApiError(NOT_FOUND, what + "不存在");
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double dbl(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** The city of a request: dataSource (or city) parameter, else the first city of the data. */
    private String city(Req r) {
        String c = r.get("dataSource", "city");
        if (c != null) {
            for (JsonObject o : all("cities")) {
                if (c.equalsIgnoreCase(str(o, "dataSource")) || c.equals(str(o, "name")) || c.equals(str(o, "id"))) return str(o, "dataSource");
            }
        }
        return str(all("cities").get(0), "dataSource");
    }

    private boolean isSubArea(String city, String pinyin) {
        for (JsonObject a : all("areas")) {
            if (city.equals(str(a, "city"))) for (JsonElement s : a.getAsJsonArray("subregions")) if (pinyin.equals(str(s.getAsJsonObject(), "fullPinyin"))) return true;
        }
        return false;
    }

    private JsonObject areaOf(String city, String pinyin) {
        for (JsonObject a : all("areas")) {
            if (city.equals(str(a, "city")) && pinyin != null && pinyin.equals(str(a, "fullPinyin"))) return a;
        }
        return null;
    }

    private JsonObject region(String city, String area, String sub) {
        JsonObject reg = new JsonObject();
        JsonObject a = areaOf(city, area);
        if (a == null) return null;
        JsonObject parent = new JsonObject();
        parent.addProperty("id", str(a, "id"));
        parent.addProperty("name", str(a, "name"));
        reg.addProperty("id", str(a, "id"));
        reg.addProperty("name", str(a, "name"));
        // a business area has its district as parent; a district alone has none
        if (sub != null) {
            for (JsonElement s : a.getAsJsonArray("subregions")) {
                if (sub.equals(str(s.getAsJsonObject(), "fullPinyin"))) {
                    reg.add("parent", parent);
                    reg.addProperty("id", str(s.getAsJsonObject(), "id"));
                    reg.addProperty("name", str(s.getAsJsonObject(), "name"));
                }
            }
        }
        return reg;
    }

    /** One page of a list: currentPage / pageSize from the request (pages from 1, 20 a page). */
    private JsonObject page(List<JsonObject> items, Req r) {
        int size = Math.max(1, r.num("pageSize", 20));
        int cur = Math.max(1, r.num("currentPage", r.num("pageNo", 1)));
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (int i = (cur - 1) * size; i < Math.min(items.size(), cur * size); i++) list.add(items.get(i));
        o.addProperty("currentPage", cur);
        o.addProperty("pageSize", size);
        o.addProperty("recordCount", items.size());
        o.addProperty("pageCount", (items.size() + size - 1) / size);
        o.add("list", list);
        return o;
    }

    private static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    private static boolean has(String hay, String needle) {
        return hay != null && hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }

    // ------------------------------------------------------------------ filters

    /** A price/area range parameter: a filter key (p1, a2) from the data's filters, or "min-max". */
    private double[] range(String filterList, String v) {
        if (v == null) return null;
        JsonArray list = data.getAsJsonObject("filters").getAsJsonArray(filterList);
        for (JsonElement e : list != null ? list : new JsonArray()) {
            JsonObject f = e.getAsJsonObject();
            if (v.equals(str(f, "value"))) return new double[]{dbl(f, "min"), dbl(f, "max")};
        }
        String[] mm = v.replaceAll("[^0-9.\\-]", "").split("-");
        try {
            if (mm.length == 2) return new double[]{Double.parseDouble(mm[0]), Double.parseDouble(mm[1])};
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    private static double number(String v, double def) {
        try {
            return v == null ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Rooms from a layout parameter: "b2" (filter key) or "2"; 4 means four and more. */
    private int rooms(String v) {
        if (v == null) return 0;
        for (JsonElement e : data.getAsJsonObject("filters").getAsJsonArray("layouts")) {
            JsonObject f = e.getAsJsonObject();
            if (v.equals(str(f, "value"))) return f.get("rooms").getAsInt();
        }
        try {
            return Integer.parseInt(v.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Keeps the records of the request's city that match its region, price, rooms, size and keyword. */
    private List<JsonObject> filter(List<JsonObject> items, Req r, String priceList, String... keywordFields) {
        String city = city(r);
        String region = r.get("region", "areaId", "regionId");
        String areaParam = r.get("area");
        // area: a district's or business circle's pinyin, or several of them comma-separated (the estate list's 区域)
        if (region == null && areaParam != null && Arrays.stream(areaParam.split(",")).allMatch(p -> areaOf(city, p) != null || p.startsWith(city + "-") || isSubArea(city, p))) region = areaParam;
        final String places = region;
        String sub = r.get("k", "subRegion", "businessId");
        // the picks of a multi-pick panel come comma-joined (p=p3,p5): a record in any of them is kept
        List<double[]> price = priceRanges(priceList, r.get("p", "price"), null, null);
        String from = r.get("fromPrice", "fromSalePrice", "fromMonthPrice"), to = r.get("toPrice", "toSalePrice", "toMonthPrice");
        // an estate's price is 元/㎡; its list's own range is typed in 万
        double unit = "GARDEN_prices".equals(priceList) ? 10000 : 1;
        if (from != null || to != null) price = List.of(new double[]{number(from, 0) * unit, number(to, Double.MAX_VALUE) * unit});
        List<Integer> beds = new ArrayList<>();
        if (r.get("b", "layout", "bedRoom") != null) for (String b : r.get("b", "layout", "bedRoom").split(",")) if (rooms(b) > 0) beds.add(rooms(b));
        List<double[]> size = priceRanges("areas", r.get("a"), null, null);
        String kw = r.get("keyword", "keyWord");
        // features (t: the enums/roomlable values, comma-separated): a house must have each
        List<String> features = new ArrayList<>();
        if (r.get("t") != null) {
            List<String> labels = roomLabels();
            for (String t : r.get("t").split(",")) {
                int i = t.matches("t\\d+") ? Integer.parseInt(t.substring(1)) : 0;
                if (i >= 1 && i <= labels.size()) features.add(labels.get(i - 1));
            }
        }
        String garden = r.get("gardenId");
        String broker = r.get("brokerId", "personId");
        // metro: a station (s) or a line (l) keeps the records of the business circles it stops at
        List<String> stops = null;
        String st = r.get("s", "stationId"), ln = r.get("l", "lineId");
        if (st != null || ln != null) {
            stops = new ArrayList<>();
            JsonObject one = st != null ? station(st) : null;
            JsonObject line = st == null ? metroLine(ln) : null;
            if (one != null) stops.add(str(one, "subArea"));
            if (line != null) for (JsonElement x : line.getAsJsonArray("stations")) stops.add(str(x.getAsJsonObject(), "subArea"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (o.has("city") && !city.equals(str(o, "city"))) continue;
            if (stops != null && !stops.contains(str(o, "subArea"))) continue;
            if (places != null && Arrays.stream(places.split(",")).noneMatch(p -> p.equals(str(o, "region")) || p.endsWith("-" + str(o, "region"))
                    || p.equals(subAreaOf(o)) || p.endsWith("-" + subAreaOf(o)))) continue;
            if (sub != null && o.has("subArea") && !sub.equals(str(o, "subArea")) && !sub.endsWith("-" + str(o, "subArea"))) continue;
            if (garden != null && o.has("gardenId") && !garden.equals(str(o, "gardenId"))) continue;
            if (broker != null && o.has("brokerId") && !broker.equals(str(o, "brokerId"))) continue;
            double pr = dbl(o, o.has("avgPrice") ? "avgPrice" : "price");
            if (price != null && price.stream().noneMatch(x -> pr >= x[0] && pr < x[1])) continue;
            if (!beds.isEmpty() && o.has("bedRoom") && beds.stream().noneMatch(b -> b >= 4 ? o.get("bedRoom").getAsInt() >= 4 : o.get("bedRoom").getAsInt() == b)) continue;
            if (size != null && o.has("area") && o.get("area").isJsonPrimitive() && o.get("area").getAsJsonPrimitive().isNumber()
                    && size.stream().noneMatch(x -> dbl(o, "area") >= x[0] && dbl(o, "area") < x[1])) continue;
            if (!features.isEmpty() && o.has("features") && !features.stream().allMatch(f -> o.getAsJsonArray("features").contains(new JsonPrimitive(f)))) continue;
            if (kw != null) {
                boolean hit = false;
                for (String f : keywordFields) hit |= has(str(o, f), kw);
                JsonObject g = o.has("gardenId") ? byId("gardens", str(o, "gardenId")) : null;
                if (g != null) hit |= has(str(g, "name"), kw) || has(str(g, "address"), kw);
                JsonObject a = areaOf(city, str(o, "region"));
                if (a != null) hit |= has(str(a, "name"), kw);
                if (!hit) continue;
            }
            out.add(o);
        }
        sort(out, r.get("o", "orderBy", "order", "sort"));
        return out;
    }

    /** The houses' features, in the order they first appear: the labels t1, t2, ... of enums/roomlable. */
    private List<String> roomLabels() {
        List<String> labels = new ArrayList<>();
        for (JsonObject s : all("rooms")) for (JsonElement f : s.getAsJsonArray("features")) if (!labels.contains(f.getAsString())) labels.add(f.getAsString());
        return labels;
    }

    /** Orders: o1/o2 price up/down, o3/o4 size up/down (new houses: opening date), o5 newest; default keeps the data order. */
    private void sort(List<JsonObject> items, String order) {
        if (order == null) return;
        Comparator<JsonObject> c = null;
        // overseas houses (abroad) keep their price in priceRenMinBi and their area in usingArea
        final String priceKey = !items.isEmpty() && items.get(0).has("avgPrice") ? "avgPrice" : !items.isEmpty() && items.get(0).has("priceRenMinBi") ? "priceRenMinBi" : "price";
        final String areaKey = !items.isEmpty() && items.get(0).has("usingArea") ? "usingArea" : "area";
        final boolean openDate = !items.isEmpty() && items.get(0).has("openDate");
        switch (order) {
            case "o1": c = Comparator.comparingDouble(o -> dbl(o, priceKey)); break;
            case "o2": c = Comparator.comparingDouble((JsonObject o) -> dbl(o, priceKey)).reversed(); break;
            // new houses: o3/o4 are the opening date, earliest / latest first (最新开盘)
            case "o3": c = openDate ? Comparator.comparing((JsonObject o) -> str(o, "openDate")) : Comparator.comparingDouble(o -> dbl(o, areaKey)); break;
            case "o4": c = openDate ? Comparator.comparing((JsonObject o) -> str(o, "openDate")).reversed() : Comparator.comparingDouble((JsonObject o) -> dbl(o, areaKey)).reversed(); break;
            case "o5": c = Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "createTime"))).reversed(); break;
            default:
        }
        if (c != null) items.sort(c);
    }

    // ------------------------------------------------------------------ beans the app parses

    private JsonObject broker(JsonObject b) {
        if (b == null) return null;
        JsonObject o = b.deepCopy();
        int sale = 0, rent = 0;
        for (JsonObject room : all("rooms")) {
            if (str(b, "id").equals(str(room, "brokerId"))) {
                if ("SALE".equals(str(room, "bizType"))) sale++; else rent++;
            }
        }
        o.addProperty("saleRoomCount", sale);
        o.addProperty("rentRoomCount", rent);
        o.addProperty("totalRoomCount", sale + rent);
        o.addProperty("accountLinkId", str(b, "id"));
        // the agent views read his company as parentCompany and his shop as company
        o.addProperty("parentCompany", str(b, "company"));
        o.addProperty("company", str(b, "orgUnit"));
        // his evaluations: data.json's count and average, with the ones users gave his viewings here
        int persons = b.has("evaluatedPersons") ? b.get("evaluatedPersons").getAsInt() : 0;
        double total = dbl(b, "evaluatedAvgScore") * persons;
        for (JsonObject f : feedbacks) {
            if (!str(b, "id").equals(str(f, "brokerId")) || str(f, "serviceLevel") == null) continue;
            persons++;
            total += number(str(f, "serviceLevel"), 0);
        }
        o.addProperty("evaluatedPersons", persons);
        o.addProperty("evaluatedAvgScore", persons == 0 ? 0 : Math.round(total / persons * 10) / 10.0);
        // the broker's IM (RongCloud) user id: the chat's target id, as the message centre's personRcuId
        o.addProperty("rcUserId", "broker-" + str(b, "id"));
        return o;
    }

    private JsonObject gardenBrief(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(g, "id"));
        o.addProperty("name", str(g, "name"));
        o.addProperty("address", str(g, "address"));
        o.addProperty("price", str(g, "price"));
        o.addProperty("latitude", str(g, "latitude"));
        o.addProperty("longitude", str(g, "longitude"));
        return o;
    }

    /**
     * An overseas house (an abroad record) as AbroadListBean and the detail's RoomBean read it: its
     * country as an object, its price in 万 of the country's currency (price, beside priceRenMinBi in 万 yuan),
     * and the place it lies in (region, city) as its garden's area.
     */
    private JsonObject abroad(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("indexPictureUrl", "/img/abroad.png");
        o.addProperty("price", Math.round(dbl(a, "priceRenMinBi") * dbl(byId("countries", str(a, "country")), "perYuan")));
        o.add("country", country(a));
        JsonObject city = new JsonObject();
        city.addProperty("name", str(a, "city"));
        JsonObject area = new JsonObject();
        area.addProperty("name", str(a, "region"));
        area.add("city", city);
        JsonObject g = new JsonObject();
        g.add("area", area);
        o.add("garden", g);
        return o;
    }

    /** The country of an overseas record, as the country beans read it: the tile shows name and, under it, displayShortName. */
    private JsonObject country(JsonObject a) {
        JsonObject n = byId("countries", str(a, "country"));
        JsonObject c = new JsonObject();
        c.addProperty("shortName", str(a, "country"));
        c.addProperty("abbreviation", str(a, "country"));
        c.addProperty("name", str(n, "name"));
        c.addProperty("displayShortName", str(n, "englishName"));
        c.addProperty("indexPicture", "/img/country-" + str(a, "country") + ".png");
        return c;
    }

    /** A house for sale or to rent as SecondhandDetailBean reads it. */
    private JsonObject room(JsonObject s) {
        JsonObject o = new JsonObject();
        JsonObject g = byId("gardens", str(s, "gardenId"));
        boolean sale = "SALE".equals(str(s, "bizType"));
        o.addProperty("id", str(s, "id"));
        o.addProperty("bizType", str(s, "bizType"));
        o.addProperty("title", str(s, "title"));
        // data.json keeps a sale price in 万; the app reads a sale price in yuan (its formatters turn it into 万)
        o.addProperty("price", sale ? String.valueOf(Math.round(dbl(s, "price") * 10000)) : str(s, "price"));
        o.addProperty("area", str(s, "area"));
        o.addProperty("bedRoom", str(s, "bedRoom"));
        o.addProperty("livingRoom", str(s, "livingRoom"));
        o.addProperty("direction", str(s, "direction"));
        o.addProperty("decoration", str(s, "decoration"));
        o.addProperty("floorStr", floorStr(s.get("floor").getAsInt(), s.get("totalFloor").getAsInt()));
        o.add("features", s.get("features"));
        // the older list rows (OldFangListHelper) read the same words as labels
        o.add("labels", s.get("features").deepCopy());
        o.addProperty("labelDesc", String.join("|", gson.fromJson(s.get("features"), String[].class)));
        if (sale) o.addProperty("unitPrice", String.valueOf(Math.round(dbl(s, "price") * 10000 / dbl(s, "area"))));
        o.addProperty("roomCity", str(s, "city"));
        o.addProperty("entrustTime", str(s, "createTime"));
        o.addProperty("indexPictureUrl", "/img/room.png");
        if (g != null) {
            o.add("garden", gardenBrief(g));
            o.addProperty("latitude", str(g, "latitude"));
            o.addProperty("longitude", str(g, "longitude"));
            o.addProperty("address", str(g, "address"));
        }
        o.add("region", region(str(s, "city"), str(s, "region"), str(s, "subArea")));
        o.add("broker", broker(byId("brokers", str(s, "brokerId"))));
        return o;
    }

    /** A floor as the rows show it: its third of the building and the building's floors ("中层/32层"). */
    private static String floorStr(int floor, int total) {
        return (floor * 3 < total ? "低层" : floor * 3 < total * 2 ? "中层" : "高层") + "/" + total + "层";
    }

    private JsonObject garden(JsonObject g) {
        JsonObject o = g.deepCopy();
        int sale = 0, rent = 0;
        for (JsonObject room : all("rooms")) {
            if (str(g, "id").equals(str(room, "gardenId"))) {
                if ("SALE".equals(str(room, "bizType"))) sale++; else rent++;
            }
        }
        int deals = 0;
        for (JsonObject t : all("transactions")) if (str(g, "id").equals(str(t, "gardenId"))) deals++;
        o.addProperty("saleRoomCount", sale);
        o.addProperty("rentRoomCount", rent);
        o.addProperty("transactionCount", deals);
        o.addProperty("currentPrice", dbl(g, "price"));
        o.addProperty("cityName", cityName(str(g, "city")));
        o.add("region", region(str(g, "city"), str(g, "region"), str(g, "subArea")));
        JsonObject a = areaOf(str(g, "city"), str(g, "region"));
        if (a != null) o.addProperty("regionParentName", str(a, "name"));
        // the year built: in milliseconds as completionDate (GardenDetailBean's long, which the maps, details and
        // history format as a time), the plain year as completionDateRange (the estate rows' "2018年建")
        o.addProperty("completionDate", yearBuilt(g));
        o.addProperty("completionDateRange", str(g, "completionDate"));
        return o;
    }

    /**
     * An estate as the maps read it (GardenDetailBean): its marker's price (currentPrice, 万) the mean of its houses for
     * sale; its panel's completionDate in milliseconds as garden() sends it.
     */
    private JsonObject mapGarden(JsonObject g) {
        JsonObject o = garden(g);
        double sum = 0;
        int n = 0;
        for (JsonObject x : all("rooms")) if (str(g, "id").equals(str(x, "gardenId")) && "SALE".equals(str(x, "bizType"))) { sum += dbl(x, "price"); n++; }
        o.addProperty("currentPrice", n == 0 ? 0 : Math.round(sum / n));
        return o;
    }

    /** An estate's year built as the map's panel and the detail views read it: the first day of the year, in milliseconds. */
    private static long yearBuilt(JsonObject g) {
        return java.time.LocalDate.of(g.get("completionDate").getAsInt(), 1, 1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The first day of 近3个月: three months before the city's latest deal (null when the city has none). */
    private String recentSince(String city) {
        String last = null;
        for (JsonObject t : all("transactions")) if (city.equals(str(t, "city")) && (last == null || str(t, "transactionDate").compareTo(last) > 0)) last = str(t, "transactionDate");
        return last == null ? null : java.time.LocalDate.parse(last).minusMonths(3).toString();
    }

    /**
     * An estate with its houses for sale and to rent (quickSee*), its deals, and its price trend
     * (priceTrends: the average deal unit price of its area in each of the six months up to the
     * city's latest deal; a month without deals keeps the one before, the first the estate's price).
     */
    private JsonObject gardenFull(JsonObject rec) {
        JsonObject g = garden(rec);
        List<JsonObject> sale = new ArrayList<>(), rent = new ArrayList<>(), deals = new ArrayList<>();
        for (JsonObject x : all("rooms")) {
            if (str(g, "id").equals(str(x, "gardenId"))) ("SALE".equals(str(x, "bizType")) ? sale : rent).add(room(x));
        }
        List<JsonObject> areaDeals = new ArrayList<>();
        String last = null;
        for (JsonObject t : all("transactions")) {
            if (str(g, "id").equals(str(t, "gardenId"))) deals.add(deal(t));
            if (!str(rec, "city").equals(str(t, "city"))) continue;
            if (last == null || str(t, "transactionDate").compareTo(last) > 0) last = str(t, "transactionDate");
            if (str(rec, "region").equals(str(t, "region"))) areaDeals.add(t);
        }
        g.add("quickSeeSaleList", arr(sale));
        g.add("quickSeeRentList", arr(rent));
        g.add("transactionSaleRoomList", arr(deals));
        JsonArray trends = new JsonArray();
        if (last != null) {
            java.time.YearMonth end = java.time.YearMonth.parse(last.substring(0, 7));
            double price = dbl(rec, "housePrice");
            for (int i = 5; i >= 0; i--) {
                java.time.YearMonth m = end.minusMonths(i);
                double[] month = dealMonth(areaDeals, m);
                if (month[0] > 0) price = Math.round(month[1]);
                JsonObject p = new JsonObject();
                p.addProperty("date", m.atDay(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                p.addProperty("month", m.getMonthValue());
                p.addProperty("price", price);
                p.addProperty("housePrice", price);
                p.addProperty("dealCount", String.valueOf((int) month[0]));
                trends.add(p);
            }
        }
        g.add("priceTrends", trends);
        return g;
    }

    /**
     * An estate's layouts (户型, FloorPlanListItemBean): its houses grouped by rooms and halls, each
     * with its id (estate-rooms-halls), mean size, most common direction, sale price range (万),
     * rent range (元/月), houses for sale and to rent, and the estate's deals of that many rooms in
     * the three months up to the city's latest deal.
     */
    private List<JsonObject> gardenLayouts(JsonObject g) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        List<JsonObject> rooms = all("rooms");
        rooms.sort(Comparator.comparingInt((JsonObject x) -> x.get("bedRoom").getAsInt()).thenComparingInt(x -> x.get("livingRoom").getAsInt()));
        for (JsonObject x : rooms) {
            if (str(g, "id").equals(str(x, "gardenId"))) groups.computeIfAbsent(str(x, "bedRoom") + "-" + str(x, "livingRoom"), k -> new ArrayList<>()).add(x);
        }
        String since = recentSince(str(g, "city"));
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : groups.entrySet()) {
            List<JsonObject> xs = e.getValue();
            JsonObject first = xs.get(0), o = new JsonObject();
            String id = str(g, "id") + "-" + e.getKey();
            o.addProperty("layoutId", id);
            o.addProperty("bedRoom", first.get("bedRoom").getAsInt());
            o.addProperty("livingRoom", first.get("livingRoom").getAsInt());
            o.addProperty("area", Math.round(xs.stream().mapToDouble(x -> dbl(x, "area")).average().orElse(0) * 10) / 10.0);
            Map<String, Integer> dirs = new LinkedHashMap<>();
            for (JsonObject x : xs) dirs.merge(str(x, "direction"), 1, Integer::sum);
            o.addProperty("direction", Collections.max(dirs.entrySet(), Map.Entry.comparingByValue()).getKey());
            o.addProperty("roomStructural", "平层");
            o.addProperty("indexUrl", "/img/layout-" + id + ".png");
            List<JsonObject> sale = byBiz(xs, "SALE"), rent = byBiz(xs, "RENT");
            o.addProperty("saleRoomCount", sale.size());
            o.addProperty("rentRoomCount", rent.size());
            if (!sale.isEmpty()) {
                o.addProperty("priceFrom", sale.stream().mapToDouble(x -> dbl(x, "price")).min().getAsDouble());
                o.addProperty("priceTo", sale.stream().mapToDouble(x -> dbl(x, "price")).max().getAsDouble());
            }
            if (!rent.isEmpty()) {
                o.addProperty("rentPriceFrom", rent.stream().mapToDouble(x -> dbl(x, "price")).min().getAsDouble());
                o.addProperty("rentPriceTo", rent.stream().mapToDouble(x -> dbl(x, "price")).max().getAsDouble());
            }
            int deals = 0;
            for (JsonObject t : all("transactions")) {
                if (str(g, "id").equals(str(t, "gardenId")) && str(first, "bedRoom").equals(str(t, "bedRoom")) && since != null && str(t, "transactionDate").compareTo(since) >= 0) deals++;
            }
            o.addProperty("transactionRoomCount", String.valueOf(deals));
            out.add(o);
        }
        return out;
    }

    /**
     * 房贷 of a price (万) with the first rate of data.json's loan, 30 years and 3 成 down, as the
     * detail's CalcResultBean reads it: down payment, loan and interest in 万, the monthly payment in 元.
     */
    private JsonObject loan(double price) {
        JsonObject first = data.getAsJsonObject("loan").getAsJsonArray("rates").get(0).getAsJsonObject();
        double rate = dbl(first, "value"), down = Math.round(price * 0.3);
        int years = 30;
        double m = monthly(price - down, years, rate);
        JsonObject o = new JsonObject();
        o.addProperty("description", "按" + str(first, "desc") + "、首付3成、贷款" + years + "年计算");
        o.addProperty("downPayment", String.valueOf((long) down));
        o.addProperty("loanMoney", String.valueOf((long) (price - down)));
        o.addProperty("epTotalInterest", String.valueOf(Math.round((m * years * 12 - (price - down) * 10000) / 10000)));
        o.addProperty("ePMonthPay", String.valueOf(Math.round(m)));
        o.addProperty("ePTotalMoney", String.valueOf(Math.round(m * years * 12 / 10000)));
        return o;
    }

    private String cityName(String ds) {
        for (JsonObject c : all("cities")) if (ds.equals(str(c, "dataSource"))) return str(c, "name");
        return ds;
    }

    private JsonObject newhouse(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.remove("layouts");
        o.remove("flashSale");
        o.addProperty("title", str(n, "name"));
        o.addProperty("price", str(n, "avgPrice"));
        o.add("region", region(str(n, "city"), str(n, "region"), str(n, "subArea")));
        JsonObject a = areaOf(str(n, "city"), str(n, "region"));
        if (a != null) o.addProperty("regionStr", str(a, "name"));
        // 开盘, 建面 (the layouts' sizes) and 总价 (the smallest layout's, 万/套起)
        o.addProperty("openDateStr", str(n, "openDate"));
        double min = Double.MAX_VALUE, max = 0;
        for (JsonElement e : n.getAsJsonArray("layouts")) {
            min = Math.min(min, dbl(e.getAsJsonObject(), "area"));
            max = Math.max(max, dbl(e.getAsJsonObject(), "area"));
        }
        if (max > 0) {
            o.addProperty("areaRegion", Math.round(min) + "-" + Math.round(max) + "㎡");
            o.addProperty("totalPrice", String.valueOf(Math.round(dbl(n, "avgPrice") * min / 10000)));
        }
        // the list rows and the detail screen read the estate (name, region, id for the detail) from "garden"
        JsonObject g = new JsonObject();
        g.addProperty("id", str(n, "id"));
        g.addProperty("name", str(n, "name"));
        g.addProperty("city", str(n, "city"));
        g.addProperty("address", str(n, "address"));
        g.addProperty("price", str(n, "avgPrice"));
        g.addProperty("latitude", str(n, "latitude"));
        g.addProperty("longitude", str(n, "longitude"));
        g.add("region", region(str(n, "city"), str(n, "region"), str(n, "subArea")));
        o.add("garden", g);
        return o;
    }

    /**
     * The new houses a list asks for: filtered as the other lists are, and by unit price (p: values of
     * enums/filters/newhouse price, or fromPrice/toPrice typed, 万/㎡, against avgPrice in 元/㎡) and total
     * price (salePrice: values of its salePrice, or fromSalePrice/toSalePrice, 万: one of its layouts costs that much).
     */
    private List<JsonObject> newhouses(Req r) {
        Req rest = new Req();
        rest.path = r.path;
        rest.base = r.base;
        rest.p.putAll(r.p);
        for (String k : new String[]{"p", "price", "salePrice", "fromPrice", "toPrice", "fromSalePrice", "toSalePrice"}) rest.p.remove(k);
        List<double[]> unit = priceRanges("NEWHOUSE_prices", r.get("p", "price"), r.get("fromPrice"), r.get("toPrice"));
        List<double[]> total = priceRanges("NEWHOUSE_salePrices", r.get("salePrice"), r.get("fromSalePrice"), r.get("toSalePrice"));
        List<JsonObject> out = filter(all("newhouses"), rest, "none", "name", "address");
        out.removeIf(n -> {
            if (unit != null && unit.stream().noneMatch(x -> dbl(n, "avgPrice") / 10000 >= x[0] && dbl(n, "avgPrice") / 10000 <= x[1])) return true;
            if (total == null) return false;
            for (JsonElement e : n.getAsJsonArray("layouts")) {
                double t = dbl(n, "avgPrice") * dbl(e.getAsJsonObject(), "area") / 10000;
                if (total.stream().anyMatch(x -> t >= x[0] && t <= x[1])) return false;
            }
            return true;
        });
        return out;
    }

    /** The price ranges asked: typed from/to (a missing bound open), else the picked values (comma-separated) of a filter list; null for none. */
    private List<double[]> priceRanges(String filterList, String values, String from, String to) {
        List<double[]> out = new ArrayList<>();
        if (from != null || to != null) {
            out.add(new double[]{number(from, 0), number(to, 0) > 0 ? number(to, 0) : Double.MAX_VALUE});
        } else if (values != null) {
            for (String v : values.split(",")) {
                double[] x = range(filterList, v);
                if (x != null) out.add(x);
            }
        }
        return out.isEmpty() ? null : out;
    }

    /**
     * A new house's layouts (data.json layouts) grouped by rooms as GroupLayout / LayoutPicsBean read
     * them; the total price (万) is the estate's average price times the layout's area.
     */
    private JsonArray layoutGroups(JsonObject n) {
        Map<String, JsonArray> byRooms = new LinkedHashMap<>();
        for (JsonElement e : n.getAsJsonArray("layouts")) {
            JsonObject l = e.getAsJsonObject(), o = new JsonObject();
            String rooms = str(l, "bedRoom") + "室";
            String name = rooms + str(l, "livingRoom") + "厅";
            o.addProperty("layoutInternalID", str(l, "id"));
            o.addProperty("name", name);
            o.addProperty("apartmentLayout", name);
            o.addProperty("houseType", rooms);
            o.addProperty("area", dbl(l, "area"));
            o.addProperty("totalPrice", Math.round(dbl(n, "avgPrice") * dbl(l, "area") / 10000));
            o.addProperty("downPaymentProportion", "3成");
            o.addProperty("saleStatus", str(l, "saleStatus"));
            o.addProperty("propertyTypeStr", str(n, "propertyType"));
            o.addProperty("description", str(n, "name") + " " + name + " 建筑面积" + str(l, "area") + "㎡");
            o.addProperty("url", "/img/layout-" + str(l, "id") + ".png");
            o.addProperty("pictureType", "LAYOUT");
            o.addProperty("pictureTypeName", "户型图");
            byRooms.computeIfAbsent(rooms, k -> new JsonArray()).add(o);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byRooms.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("title", e.getKey());
            g.add("list", e.getValue());
            out.add(g);
        }
        return out;
    }

    /** A new house's dynamics (NewHouseDynamicBean / DynamicInfoBean), newest first: its opening, layouts and price, from its record. */
    private List<JsonObject> dynamics(JsonObject n) {
        String name = str(n, "name"), open = str(n, "openDate");
        java.time.LocalDate opened = java.time.LocalDate.parse(open);
        boolean waiting = "待售".equals(str(n, "saleStatus"));
        String[][] rows = {
                {"d3", opened.plusDays(14).toString(), name + "参考均价" + str(n, "avgPrice") + "元/㎡", name + "目前参考均价" + str(n, "avgPrice") + "元/㎡，销售状态：" + str(n, "saleStatus") + "。"},
                {"d2", open, waiting ? name + "即将开盘" : name + "开盘", name + (waiting ? "预计于" + open + "开盘" : "于" + open + "开盘") + "，主推" + str(n, "layoutsStr") + "户型。"},
                {"d1", opened.minusDays(30).toString(), name + "户型公布", name + "公布" + str(n, "layoutsStr") + "户型，物业类型：" + str(n, "propertyType") + "，开发商：" + str(n, "developer") + "。"}};
        List<JsonObject> out = new ArrayList<>();
        for (String[] d : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(n, "id") + "-" + d[0]);
            o.addProperty("publishDate", d[1]);
            o.addProperty("title", d[2]);
            o.addProperty("content", d[3]);
            out.add(o);
        }
        return out;
    }

    /** An apartment as ApartmentListBean / ApartmentDetailBean read it: its title, area name, brand as label, its estate's place. */
    private JsonObject apartment(JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject ar = areaOf(str(a, "city"), str(a, "region"));
        String layout = str(a, "bedRoom") + "室";
        o.addProperty("title", str(a, "name") + " " + layout + " " + str(a, "area") + "㎡");
        o.addProperty("region", ar != null ? str(ar, "name") : null);
        o.addProperty("roomCity", cityName(str(a, "city")));
        o.addProperty("indexPictureUrl", "/img/apartment.png");
        o.add("labels", gson.toJsonTree(new String[]{str(a, "brand"), layout}));
        o.addProperty("apartmentStr", layout);
        o.addProperty("floorStr", floorStr(a.get("floor").getAsInt(), a.get("totalFloor").getAsInt()));
        o.addProperty("lables", str(a, "brand"));
        o.addProperty("monthPrice", str(a, "price"));
        // ApartmentDetailPayTypeView: what a month saves, paid by the season, half year or year, against the month's offer
        for (String pay : new String[]{"season", "halfY", "year"}) o.addProperty(pay + "SaveSp", Math.round(dbl(a, "monthSp") - dbl(a, pay + "Sp")));
        JsonObject g = new JsonObject();
        g.addProperty("name", str(a, "name"));
        if (ar != null) {
            g.addProperty("address", cityName(str(a, "city")) + str(ar, "name"));
            g.addProperty("latitude", String.valueOf(dbl(ar, "latitude")));
            g.addProperty("longitude", String.valueOf(dbl(ar, "longitude")));
        }
        // 楼盘信息 (DetailHouseGardenInfoView): the estate it is in, its facts and its id (查看楼盘详情 opens it)
        JsonObject estate = byId("gardens", str(a, "gardenId"));
        if (estate != null) {
            g.addProperty("id", str(estate, "id"));
            g.addProperty("completionDate", yearBuilt(estate));
            for (String k : new String[]{"developer", "propertyCharge", "propertyCompany"}) g.add(k, estate.get(k));
        }
        o.add("garden", g);
        o.add("roomPictures", pictures(str(a, "id"), 2));
        return o;
    }

    private JsonObject office(JsonObject f) {
        JsonObject o = f.deepCopy();
        // the building goes as garden: a gardenId would stand for the row's id (BaseHouseInfoBean's id alternate)
        o.remove("gardenId");
        boolean sale = "SALE".equals(str(f, "bizType"));
        o.addProperty("title", str(f, "building") + " " + str(f, "area") + "㎡ " + str(f, "decoration"));
        o.addProperty("name", str(f, "building"));
        // data.json keeps a sale office's price in 万 (as a house's) and a rental's rent per ㎡ a month; the app reads a sale
        // price in yuan and a rental's price as the month's rent (元/月), and works the unit prices out by the area
        o.addProperty("price", String.valueOf(Math.round(dbl(f, "price") * (sale ? 10000 : dbl(f, "area")))));
        o.addProperty("unitPrice", sale ? String.valueOf(Math.round(dbl(f, "price") * 10000 / dbl(f, "area"))) : str(f, "price"));
        o.addProperty("area", str(f, "area"));
        o.addProperty("indexPictureUrl", "/img/office.png");
        // the older list rows (OldFangListHelper, the office agent's tabs) read labels: its decoration
        o.add("labels", gson.toJsonTree(new String[]{str(f, "decoration")}));
        o.add("region", region(str(f, "city"), str(f, "region"), null));
        JsonObject a = areaOf(str(f, "city"), str(f, "region"));
        o.addProperty("regionStr", a != null ? str(a, "name") : null);
        JsonObject b = byId("officeBuildings", str(f, "gardenId"));
        if (b != null) {
            JsonObject g = new JsonObject();
            for (String k : new String[]{"id", "name", "address", "latitude", "longitude"}) g.addProperty(k, str(b, k));
            // the row shows "district/size" (OfficeItemView.setFormatAreaAndStyle): the building's district, no sub-area
            JsonObject reg = region(str(b, "city"), str(b, "region"), null);
            if (reg != null) reg.remove("parent");
            g.add("region", reg);
            o.add("garden", g);
            o.addProperty("address", str(b, "address"));
        }
        o.add("broker", broker(byId("brokers", str(f, "brokerId"))));
        return o;
    }

    /**
     * Whether an office (a data.json record) is in the request's prices. A sale: p (SALE_prices keys) and typed
     * fromPrice/toPrice, in 万. A rental: unitPrice (OFFICE_RENT_unitPrices keys) and typed fromPrice/toPrice on the
     * rent per ㎡ a month; price (OFFICE_RENT_monthPrices keys) and typed fromMonthPrice/toMonthPrice (万元/月) on the
     * month's rent. Comma-joined keys: any of them.
     */
    private boolean officePriced(JsonObject f, Req r) {
        boolean sale = "SALE".equals(str(f, "bizType"));
        double price = dbl(f, "price"), month = price * dbl(f, "area");
        if (!inAny(sale ? "SALE_prices" : "OFFICE_RENT_unitPrices", r.get(sale ? "p" : "unitPrice"), price)) return false;
        if (!sale && !inAny("OFFICE_RENT_monthPrices", r.get("price"), month)) return false;
        if ((r.get("fromPrice") != null || r.get("toPrice") != null)
                && (price < number(r.get("fromPrice"), 0) || price > number(r.get("toPrice"), Double.MAX_VALUE))) return false;
        return sale || (r.get("fromMonthPrice") == null && r.get("toMonthPrice") == null)
                || month >= number(r.get("fromMonthPrice"), 0) * 10000 && month <= number(r.get("toMonthPrice"), Double.MAX_VALUE / 10000) * 10000;
    }

    /** Whether v lies in one of the comma-joined ranges (filter keys or "min-max"); true when none is sent. */
    private boolean inAny(String filterList, String values, double v) {
        if (values == null) return true;
        for (String one : values.split(",")) {
            double[] mm = range(filterList, one.trim());
            if (mm != null && v >= mm[0] && v < mm[1]) return true;
        }
        return false;
    }

    /** The offices of a building (a data.json officeBuildings record) of one bizType, as rows. */
    private List<JsonObject> officesOf(JsonObject b, String biz) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : all("offices")) if (str(b, "id").equals(str(f, "gardenId")) && biz.equals(str(f, "bizType"))) out.add(office(f));
        return out;
    }

    /**
     * An office building as GardenDetailBean reads it (the 楼盘 rows and the building's detail): its
     * offices to rent and for sale counted, the lowest rent (元/㎡·月) and sale unit price (万/㎡).
     */
    private JsonObject officeBuilding(JsonObject b) {
        JsonObject o = b.deepCopy();
        JsonObject a = areaOf(str(b, "city"), str(b, "region"));
        o.addProperty("regionStr", a != null ? str(a, "name") : null);
        o.add("region", region(str(b, "city"), str(b, "region"), null));
        o.addProperty("title", str(b, "name"));
        double rentMin = 0, saleMin = 0, saleUnits = 0;
        int rent = 0, sale = 0;
        for (JsonObject f : all("offices")) {
            if (!str(b, "id").equals(str(f, "gardenId"))) continue;
            if ("SALE".equals(str(f, "bizType"))) {
                double unit = dbl(f, "price") / dbl(f, "area");
                saleUnits += unit;
                saleMin = sale++ == 0 ? unit : Math.min(saleMin, unit);
            } else {
                rentMin = rent++ == 0 ? dbl(f, "price") : Math.min(rentMin, dbl(f, "price"));
            }
        }
        o.addProperty("rentOfficeCount", rent);
        o.addProperty("saleOfficeCount", sale);
        // the detail's top parses the lowest rent as a number: "0" when nothing is to rent; currentPrice the mean sale unit price (元/㎡)
        o.addProperty("officeRentMinUnitPrice", String.valueOf(Math.round(rentMin)));
        o.addProperty("currentPrice", sale == 0 ? 0 : Math.round(saleUnits / sale * 10000));
        o.addProperty("officeSaleMinPrice", sale == 0 ? null : String.valueOf(Math.round(saleMin * 100) / 100.0));
        return o;
    }

    /** The size ranges (FilterBean, value "min-max" as office/list's a reads it) that hold some of the offices. */
    private static JsonArray officeAreas(List<JsonObject> offices) {
        JsonArray out = new JsonArray();
        int[] bounds = {0, 200, 500, 1000, 100000};
        for (int i = 0; i + 1 < bounds.length; i++) {
            boolean any = false;
            for (JsonObject f : offices) any |= dbl(f, "area") >= bounds[i] && dbl(f, "area") < bounds[i + 1];
            if (!any) continue;
            String desc = i == 0 ? bounds[1] + "㎡以下" : i == bounds.length - 2 ? bounds[i] + "㎡以上" : bounds[i] + "-" + bounds[i + 1] + "㎡";
            out.add(option(desc, bounds[i] + "-" + bounds[i + 1], "a"));
        }
        return out;
    }

    /** An office building's detail (garden/detail?isOffice=1): its offices to rent and for sale, their size ranges, the city's other buildings. */
    private JsonObject officeBuildingDetail(Req r, JsonObject b) {
        JsonObject o = officeBuilding(b);
        List<JsonObject> rent = officesOf(b, "RENT"), sale = officesOf(b, "SALE");
        o.add("officeRentList", arr(rent));
        o.add("officeSaleList", arr(sale));
        o.add("officeRentAreas", officeAreas(rent));
        o.add("officeSaleAreas", officeAreas(sale));
        List<JsonObject> near = new ArrayList<>(), brokers = new ArrayList<>();
        for (JsonObject x : all("officeBuildings")) if (str(b, "city").equals(str(x, "city")) && !str(b, "id").equals(str(x, "id"))) near.add(officeBuilding(x));
        o.add("nearOfficeGardenList", arr(near));
        for (JsonObject f : all("offices")) {
            JsonObject br = byId("brokers", str(f, "brokerId"));
            if (str(b, "id").equals(str(f, "gardenId")) && br != null && !brokers.contains(broker(br))) brokers.add(broker(br));
        }
        o.add("brokerList", arr(brokers));
        // the bottom bar's agent: the first of them
        if (!brokers.isEmpty()) o.add("broker", brokers.get(0).deepCopy());
        o.add("gardenPictures", pictures(str(b, "id"), 2));
        o.addProperty("collect", isCollected(r, str(b, "id")));
        browse(r, str(b, "id"));
        return o;
    }

    private JsonObject deal(JsonObject t) {
        JsonObject o = new JsonObject();
        JsonObject g = byId("gardens", str(t, "gardenId"));
        o.addProperty("id", str(t, "id"));
        o.addProperty("title", (g != null ? str(g, "name") + " " : "") + str(t, "bedRoom") + "室 " + str(t, "area") + "㎡");
        o.addProperty("price", str(t, "price"));
        o.addProperty("area", str(t, "area"));
        o.addProperty("bedRoom", str(t, "bedRoom"));
        o.addProperty("apartmentStr", str(t, "bedRoom") + "室");
        o.addProperty("unitPrice", String.valueOf(Math.round(dbl(t, "price") * ("RENT".equals(str(t, "bizType")) ? 1 : 10000) / dbl(t, "area"))));
        o.addProperty("transactionDate", str(t, "transactionDate"));
        o.addProperty("transactionCompany", str(t, "transactionCompany"));
        o.addProperty("roomCity", str(t, "city"));
        o.addProperty("floorStr", floorStr(t.get("floor").getAsInt(), t.get("totalFloor").getAsInt()));
        o.addProperty("direction", str(t, "direction"));
        if (g != null) {
            // the rows show the estate's place (garden.region: its business circle under its area)
            JsonObject brief = gardenBrief(g);
            brief.add("region", region(str(g, "city"), str(g, "region"), str(g, "subArea")));
            o.add("garden", brief);
        }
        o.add("region", region(str(t, "city"), str(t, "region"), null));
        return o;
    }

    /** One deal of a user as the 我的交易 screens read it (MyDealBean): the steps of data.json's dealSteps, done up to dealStage. */
    private JsonObject myDeal(JsonObject t) {
        JsonObject o = new JsonObject();
        JsonObject g = byId("gardens", str(t, "gardenId"));
        o.addProperty("id", str(t, "id"));
        o.addProperty("buildName", (g != null ? str(g, "name") + " " : "") + str(t, "bedRoom") + "室");
        o.addProperty("address", g != null ? str(g, "address") : null);
        o.addProperty("buildArea", str(t, "area"));
        o.addProperty("payType", str(t, "payType"));
        o.addProperty("propertyStatus", str(t, "propertyStatus"));
        o.addProperty("createTime", str(t, "transactionDate"));
        JsonArray steps = data.getAsJsonArray("dealSteps");
        int stage = (int) dbl(t, "dealStage");
        o.addProperty("processStatus", stage >= steps.size() ? "交易完成" : steps.get(stage).getAsString() + "中");
        JsonObject b = byId("brokers", str(t, "brokerId"));
        o.add("apiBroker", broker(b));
        java.time.LocalDate start = java.time.LocalDate.parse(str(t, "transactionDate"));
        JsonArray list = new JsonArray();
        for (int i = 0; i < steps.size(); i++) {
            JsonObject s = new JsonObject();
            s.addProperty("name", steps.get(i).getAsString());
            s.addProperty("dealStatus", i < stage ? "已完成" : i == stage ? "进行中" : "未开始");
            s.addProperty("dealTime", i <= stage ? start.plusDays(7L * i).toString() : "");
            JsonArray infos = new JsonArray();
            if (i <= stage && b != null) infos.add("经办人：" + str(b, "name") + " " + str(b, "phone"));
            if (i < stage) infos.add("完成日期：" + start.plusDays(7L * (i + 1)));
            s.add("stepInfos", infos);
            list.add(s);
        }
        o.add("stepList", list);
        return o;
    }

    private List<JsonObject> map(List<JsonObject> in, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) out.add(f.apply(o));
        return out;
    }

    private List<JsonObject> byBiz(List<JsonObject> in, String biz) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) if (biz == null || biz.equalsIgnoreCase(str(o, "bizType"))) out.add(o);
        return out;
    }

    private List<JsonObject> byGarden(List<JsonObject> in, String gardenId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) if (gardenId.equals(str(o, "gardenId"))) out.add(o);
        return out;
    }

    private static String biz(Req r, String def) {
        String b = r.get("bizType", "tradeType", "type");
        if (b == null) return def;
        b = b.toUpperCase(Locale.ROOT);
        return b.contains("RENT") ? "RENT" : b.contains("SALE") ? "SALE" : def;
    }

    // ------------------------------------------------------------------ users

    /** The logged-in user of a request (userId and access_token it carries), or E0002. */
    private JsonObject user(Req r) throws ApiError {
        JsonObject u = optUser(r);
        if (u == null) throw new ApiError(NOT_LOGGED_IN, "请先登录");
        return u;
    }

    private JsonObject optUser(Req r) {
        String token = r.get("access_token", "user_token");
        return token == null ? null : usersByToken.get(token);
    }

    private JsonObject login(String phone) {
        JsonObject u = usersByPhone.get(phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", String.valueOf(seq.incrementAndGet()));
            u.addProperty("phone", phone);
            u.addProperty("hidePhone", phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
            u.addProperty("name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            u.addProperty("loginType", "PHONE");
            usersByPhone.put(phone, u);
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        u.addProperty("access_token", token);
        u.addProperty("user_token", token);
        usersByToken.put(token, u);
        return u;
    }

    private static String houseId(Req r) {
        return r.get("houseId", "entityId", "id", "roomId", "gardenId");
    }

    /** The listing a collection or browsing record names, as the list it belongs to shows it. */
    private JsonObject entity(String type, String id) {
        JsonObject o;
        if ((o = byId("rooms", id)) != null) return room(o);
        if ((o = byId("gardens", id)) != null) return garden(o);
        if ((o = byId("newhouses", id)) != null) return newhouse(o);
        if ((o = byId("offices", id)) != null) return office(o);
        if ((o = byId("officeBuildings", id)) != null) return officeBuilding(o);
        if ((o = byId("apartments", id)) != null) return apartment(o);
        if ((o = byId("schools", id)) != null) return school(o);
        if ((o = byId("abroad", id)) != null) return o.deepCopy();
        return null;
    }

    /** The kinds of 我的关注 / 浏览 (CollectTypeEnum names) with the words their tabs show, in tab order. */
    private static final String[][] KINDS = {{"SALE", "二手房"}, {"NEWHOUSE", "新房"}, {"RENT", "租房"}, {"GARDEN", "小区"}, {"SCHOOL", "学校"},
            {"OFFICESALE", "写字楼在售"}, {"OFFICERENT", "写字楼在租"}, {"OFFICEGARDEN", "写字楼小区"}, {"APARTMENT", "公寓"}, {"HWSALE", "海外二手房"}};

    /** The kind (a CollectTypeEnum name) of the listing an id names, from the list of data.json that holds it. */
    private String kindOf(String id) {
        JsonObject o;
        if ((o = byId("rooms", id)) != null) return str(o, "bizType");
        if ((o = byId("offices", id)) != null) return "OFFICE" + str(o, "bizType");
        String[][] lists = {{"gardens", "GARDEN"}, {"newhouses", "NEWHOUSE"}, {"officeBuildings", "OFFICEGARDEN"}, {"apartments", "APARTMENT"}, {"abroad", "HWSALE"}, {"schools", "SCHOOL"}};
        for (String[] l : lists) if (byId(l[0], id) != null) return l[1];
        return null;
    }

    /** The kind a 关注/浏览 request asks for: its type (OFFICE with bizType SALE or RENT: OFFICESALE / OFFICERENT), else its bizType. */
    private static String askedKind(Req r) {
        String type = r.get("type"), biz = r.get("bizType");
        if ("OFFICE".equalsIgnoreCase(type) && biz != null) return "OFFICE" + biz.toUpperCase(Locale.ROOT);
        return type != null ? type.toUpperCase(Locale.ROOT) : biz != null ? biz.toUpperCase(Locale.ROOT) : null;
    }

    /** Whether a record's kind is of the kind asked: any when none is asked; OFFICE (no bizType) covers OFFICESALE and OFFICERENT. */
    private static boolean ofKind(String asked, String kind) {
        return asked == null || asked.equals(kind) || "OFFICE".equals(asked) && ("OFFICESALE".equals(kind) || "OFFICERENT".equals(kind));
    }

    /** The tabs (BaseHouseTypeBean: value, desc, recordCount) of the kinds some records hold. */
    private JsonArray kinds(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (String[] k : KINDS) {
            int n = 0;
            for (JsonObject c : records) if (k[0].equals(str(c, "kind"))) n++;
            if (n == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("value", k[0]);
            o.addProperty("desc", k[1]);
            o.addProperty("recordCount", n);
            out.add(o);
        }
        return out;
    }

    /**
     * A 关注 / 浏览 row as BaseCollectModel reads it: roomType the row's kind (offices: OFFICE, with
     * bizType SALE / RENT), roomId the listing, roomCity its city (overseas: "country|name"), the
     * words and numbers its row view shows.
     */
    private JsonObject collectRow(String rowId, String id, String remark) {
        String kind = kindOf(id);
        JsonObject e = entity(null, id);
        if (kind == null || e == null) return null;
        JsonObject raw = null;
        for (String l : new String[]{"rooms", "gardens", "newhouses", "offices", "officeBuildings", "apartments", "abroad", "schools"}) if (raw == null) raw = byId(l, id);
        JsonObject o = new JsonObject();
        o.addProperty("id", rowId);
        o.addProperty("roomId", id);
        o.addProperty("roomType", kind.startsWith("OFFICE") && !"OFFICEGARDEN".equals(kind) ? "OFFICE" : kind);
        o.addProperty("bizType", "RENT".equals(kind) || "OFFICERENT".equals(kind) ? "RENT" : "SALE");
        o.addProperty("roomStatus", "ENABLED");
        o.addProperty("remark", remark);
        o.addProperty("roomName", e.has("title") ? str(e, "title") : str(e, "name"));
        o.addProperty("roomPrice", str(e, e.has("avgPrice") ? "avgPrice" : e.has("housePrice") ? "housePrice" : "price"));
        o.addProperty("roomCity", str(raw, "city"));
        JsonObject a = areaOf(String.valueOf(str(raw, "city")), str(raw, "region"));
        if (a != null) {
            o.addProperty("roomParentArea", str(a, "name"));
            // a new house's row reads areaRegion as its 建面 (the layouts' sizes, as newhouse() sends it)
            o.addProperty("areaRegion", e.has("areaRegion") ? str(e, "areaRegion") : str(a, "name"));
            for (JsonElement sub : a.getAsJsonArray("subregions")) if (String.valueOf(str(raw, "subArea")).equals(str(sub.getAsJsonObject(), "fullPinyin"))) o.addProperty("roomArea", str(sub.getAsJsonObject(), "name"));
        }
        o.addProperty("roomAcreage", str(e, "area"));
        o.addProperty("indexPicture", e.has("indexPictureUrl") ? str(e, "indexPictureUrl") : "/img/" + kind.toLowerCase(Locale.ROOT) + ".png");
        if (raw.has("bedRoom")) o.addProperty("bedRoom", raw.get("bedRoom").getAsInt());
        if (raw.has("livingRoom")) o.addProperty("livingRoom", raw.get("livingRoom").getAsInt());
        if (raw.has("features")) o.addProperty("labelDesc", String.join("|", gson.fromJson(raw.get("features"), String[].class)));
        if (raw.has("gardenId")) o.addProperty("gardenId", str(raw, "gardenId"));
        if (e.has("garden") && e.get("garden").isJsonObject()) o.addProperty("gardenName", str(e.getAsJsonObject("garden"), "name"));
        switch (kind) {
            case "GARDEN":
                JsonObject g = e.deepCopy();
                g.addProperty("regionStr", str(o, "roomParentArea"));
                g.addProperty("currentPrice", dbl(raw, "housePrice"));
                o.add("garden", g);
                o.addProperty("gardenName", str(raw, "name"));
                o.addProperty("gardenId", id);
                break;
            case "OFFICEGARDEN":
                o.add("garden", e);
                o.addProperty("gardenId", id);
                o.addProperty("labelDesc", String.join("|", gson.fromJson(raw.get("features"), String[].class)));
                break;
            case "NEWHOUSE":
                o.addProperty("propertyType", str(raw, "propertyType"));
                o.addProperty("saleStatus", str(raw, "saleStatus"));
                break;
            case "HWSALE":
                o.addProperty("roomCity", str(raw, "country") + "|" + str(byId("countries", str(raw, "country")), "name"));
                o.add("country", country(raw));
                o.addProperty("roomPrice", str(raw, "priceRenMinBi"));
                break;
            case "SCHOOL":
                o.addProperty("schoolFullName", str(raw, "name"));
                o.addProperty("roomPrice", str(e, "lowestPrice"));
                break;
            default:
                if (kind.startsWith("OFFICE")) o.addProperty("labelDesc", str(raw, "decoration"));
        }
        return o;
    }

    private static String bizOfEntity(JsonObject e) {
        if (e.has("bizType")) return e.get("bizType").getAsString();
        if (e.has("avgPrice")) return "NEWHOUSE";
        if (e.has("housePrice")) return "GARDEN";
        return "APARTMENT";
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        // start: splash ad and server time; login check; cities with their home menus
        routes.put("startup/page", r -> {
            JsonObject o = new JsonObject();
            o.add("ad", data.get("startupAds").deepCopy());
            o.addProperty("serverTimestamp", System.currentTimeMillis());
            return o;
        });
        routes.put("user/userInfo", r -> optUser(r) != null);
        routes.put("user/isLogout", r -> optUser(r) == null);
        // each city's menus end with its mortgage calculator (CALCULATOR: the page on this server)
        routes.put("enums/cities", r -> {
            JsonArray cities = data.getAsJsonArray("cities").deepCopy();
            for (JsonElement c : cities) {
                JsonObject m = new JsonObject();
                m.addProperty("key", "CALCULATOR");
                m.addProperty("desc", "房贷计算器");
                m.addProperty("url", r.base + "/" + str(c.getAsJsonObject(), "dataSource").toLowerCase(Locale.ROOT) + "/calculator/calculate?fromSource=app");
                c.getAsJsonObject().getAsJsonArray("menus").add(m);
            }
            return cities;
        });
        routes.put("city/list", routes.get("enums/cities"));
        // 版本检查: this server holds no release newer than the app's (updateVersion), so the answer is "no update"
        // (the app opens its update screen on C0000 only)
        routes.put("version/versionprobe", r -> {
            throw new ApiError(NO_UPDATE, "当前已是最新版本");
        });
        routes.put("configuration/globalConfiguration", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("privacyProtocolUrl", r.base + "/" + city(r).toLowerCase(Locale.ROOT) + "/user/privacy-protocol.html?from=app");
            o.addProperty("userProtocolUrl", r.base + "/" + city(r).toLowerCase(Locale.ROOT) + "/user/user-protocol.html?from=app");
            return o;
        });

        // home pages: index (all), index/sale|rent|newhouse|office, the news and overseas tabs
        routes.put("index", r -> home(r, "sale"));
        routes.put("index/*", r -> home(r, r.path.substring("index/".length())));
        // 香港: where its own app is got (HongKongTipModel)
        routes.put("index/hongKongTip", r -> {
            JsonObject t = data.getAsJsonObject("hongKongTip");
            JsonObject o = new JsonObject();
            o.addProperty("id", str(t, "id"));
            o.addProperty("url", r.base + str(t, "page"));
            return o;
        });
        routes.put("index/homeData", r -> home(r, r.get("houseType") != null ? r.get("houseType") : "sale"));
        routes.put("spread/hkapp/index", r -> home(r, "hw_homekit"));
        routes.put("hw:index", r -> home(r, "hw_homekit"));
        // 附近小区: an array of the city's estates, nearest first, within distance / nearDistance km when given, one page
        routes.put("index/neargarden", r -> page(near(r, map(all("gardens"), this::garden)), r).get("list"));
        routes.put("index/adClick", this::click);
        routes.put("analytics/*", this::click);
        routes.put("newHouseAd/addCount", this::click);
        routes.put("room/adClick", this::click);

        // houses for sale and to rent
        Api roomList = r -> {
            // internalId names a school: its district's houses (school/roomList)
            if (r.get("internalId") != null && byId("schools", r.get("internalId")) != null && !"school/roomList".equals(r.path)) return routes.get("school/roomList").call(r);
            return page(map(filter(byBiz(all("rooms"), biz(r, "SALE")), r, biz(r, "SALE") + "_prices", "title"), this::room), r);
        };
        routes.put("room/list", roomList);
        routes.put("room/nearList", roomList);
        routes.put("broker/room", roomList);
        routes.put("school/roomList", roomList);
        Api roomDetail = r -> {
            JsonObject s = found("rooms", r.need("id", "houseId", "roomId"), "房源");
            JsonObject o = room(s);
            JsonObject g = byId("gardens", str(s, "gardenId"));
            if (g != null) o.add("garden", gardenFull(g));
            boolean sale = "SALE".equals(str(s, "bizType"));
            // its page on this server, which a share sends
            o.addProperty("wapShareURL", r.base + "/" + str(s, "city").toLowerCase(Locale.ROOT) + (sale ? "/sale/" : "/rent/") + str(s, "id"));
            o.addProperty("shareDesc", str(s, "bedRoom") + "室" + str(s, "livingRoom") + "厅 " + str(s, "area") + "㎡ " + str(s, "price") + (sale ? "万" : "元/月"));
            // 附近房源: the city's other houses of its kind, nearest in price first
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject x : all("rooms")) {
                if (str(s, "city").equals(str(x, "city")) && str(s, "bizType").equals(str(x, "bizType")) && !str(s, "gardenId").equals(str(x, "gardenId"))) near.add(x);
            }
            near.sort(Comparator.comparingDouble(x -> Math.abs(dbl(x, "price") - dbl(s, "price"))));
            JsonObject nearby = new JsonObject();
            nearby.add("items", arr(map(near.subList(0, Math.min(6, near.size())), this::room)));
            o.add("nearbyHouses", nearby);
            if (sale) {
                o.add("apiLoan", loan(dbl(s, "price")));
                o.addProperty("calculateUrl", calculatorUrl(r) + "&price=" + str(s, "price"));
            }
            List<JsonObject> same = new ArrayList<>();
            for (JsonObject x : all("rooms")) {
                if (str(s, "gardenId").equals(str(x, "gardenId")) && str(s, "bizType").equals(str(x, "bizType")) && !str(s, "id").equals(str(x, "id"))) same.add(room(x));
            }
            o.add("recommendHouseList", arr(same));
            List<JsonObject> deals = new ArrayList<>();
            for (JsonObject t : all("transactions")) if (str(s, "gardenId").equals(str(t, "gardenId"))) deals.add(deal(t));
            o.add("gardenTransactionRoomList", arr(deals));
            o.addProperty("gardenTransactionCount", deals.size());
            o.addProperty("collect", isCollected(r, str(s, "id")));
            // its pictures (data.json's), which the detail's picture pager reads as roomPictures
            JsonArray pictures = new JsonArray();
            for (JsonElement url : s.getAsJsonArray("pictures")) {
                JsonObject p = new JsonObject();
                p.addProperty("url", url.getAsString());
                pictures.add(p);
            }
            o.add("roomPictures", pictures);
            browse(r, str(s, "id"));
            clicks.computeIfAbsent("room/detail:" + str(s, "id"), k -> new AtomicInteger()).incrementAndGet();
            return o;
        };
        routes.put("room/detail", roomDetail);
        // 更多信息 of a house / estate / deal (a list of MoreInfoModeBean: sections of title + content rows)
        routes.put("room/allDetail", r -> {
            JsonObject s = found("rooms", r.need("id", "houseId", "roomId"), "房源");
            JsonObject g = byId("gardens", str(s, "gardenId"));
            boolean sale = "SALE".equals(str(s, "bizType"));
            JsonObject o = room(s);
            return moreInfo(new String[][]{
                    {"基本信息", sale ? "总价：" + str(s, "price") + "万" : "租金：" + str(s, "price") + "元/月", sale ? "单价：" + str(o, "unitPrice") + "元/㎡" : null,
                            "户型：" + str(s, "bedRoom") + "室" + str(s, "livingRoom") + "厅", "面积：" + str(s, "area") + "㎡", "朝向：" + str(s, "direction"),
                            "装修：" + str(s, "decoration"), "楼层：" + str(o, "floorStr"), "挂牌时间：" + str(s, "createTime"),
                            sale ? "预算：首付" + Math.round(dbl(s, "price") * 0.3) + "万" : null},
                    {"小区信息", g == null ? null : "小区：" + str(g, "name"), g == null ? null : "地址：" + str(g, "address"),
                            g == null ? null : "建成年代：" + str(g, "completionDate") + "年", g == null ? null : "物业费：" + str(g, "propertyCharge") + "元/㎡·月"}});
        });
        routes.put("appoint/leadBroker", r -> routes.get("room/leadBroker").call(r));
        routes.put("room/leadBroker", r -> {
            String id = r.get("id", "houseId", "roomId");
            JsonObject s = id == null ? null : byId("rooms", id);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : all("brokers")) {
                if (city(r).equals(str(b, "city")) && (s == null || str(b, "id").equals(str(s, "brokerId")) || out.size() < 3)) out.add(broker(b));
            }
            return arr(out);
        });

        // apartments (zufang)
        routes.put("zufang/list", r -> page(map(filter(all("apartments"), r, "RENT_prices", "name", "brand"), this::apartment), r));
        // the detail (ApartmentDetailBean) reads its region as a Region, as the estates send it
        routes.put("zufang/detail", r -> {
            JsonObject a = found("apartments", r.need("id", "apartmentId"), "公寓"), o = apartment(a);
            o.add("region", region(str(a, "city"), str(a, "region"), null));
            return o;
        });

        // estates
        routes.put("garden/list", r -> {
            // internalId names a school: the estates of its district
            JsonObject school = byId("schools", r.get("internalId", "schoolId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : filter(all("gardens"), r, "GARDEN_prices", "name", "address")) {
                if (school == null || str(school, "region").equals(str(g, "region")) && str(school, "subArea").equals(str(g, "subArea"))) out.add(garden(g));
            }
            return page(out, r);
        });
        routes.put("garden/search", routes.get("garden/list"));
        Api gardenDetail = r -> {
            String id = r.need("id", "gardenId");
            JsonObject building = byId("officeBuildings", id);
            if (building != null) return officeBuildingDetail(r, building);
            JsonObject rec = found("gardens", id, "小区"), g = gardenFull(rec);
            List<JsonObject> layouts = gardenLayouts(rec);
            g.add("gardenLayoutList", arr(layouts.subList(0, Math.min(10, layouts.size()))));
            g.addProperty("gardenLayoutTotal", layouts.size());
            g.addProperty("collect", isCollected(r, str(g, "id")));
            g.add("gardenPictures", pictures(str(g, "id"), 2));
            // 小区概况 (GardenInfoView): the estate's facts, title and content
            JsonArray facts = new JsonArray();
            for (String[] fact : new String[][]{{"建成年代", str(rec, "completionDate") + "年"}, {"楼栋总数", str(rec, "buildingTotal") + "栋"},
                    {"绿化率", Math.round(dbl(rec, "greenRatio") * 100) + "%"}, {"容积率", str(rec, "plotRatio")}, {"总户数", str(rec, "roomCount") + "户"},
                    {"物业费", str(rec, "propertyCharge") + "元/㎡·月"}, {"物业公司", str(rec, "propertyCompany")}, {"开发商", str(rec, "developer")}}) {
                JsonObject f = new JsonObject();
                f.addProperty("title", fact[0]);
                f.addProperty("content", fact[1]);
                facts.add(f);
            }
            g.add("moreDetails", facts);
            // 近3个月成交 (monthBargain)
            String since = recentSince(str(rec, "city"));
            int recent = 0;
            for (JsonObject t : all("transactions")) if (id.equals(str(t, "gardenId")) && since != null && str(t, "transactionDate").compareTo(since) >= 0) recent++;
            g.addProperty("monthBargain", String.valueOf(recent));
            List<JsonObject> apartments = new ArrayList<>();
            for (JsonObject a : all("apartments")) if (id.equals(str(a, "gardenId"))) apartments.add(apartment(a));
            g.add("apartmentList", arr(apartments));
            g.addProperty("apartmentCount", apartments.size());
            // the estate's agent (its card and the bottom bar): the agent of its first house listed
            JsonArray agents = gardenBrokers(id);
            g.add("broker", agents.size() > 0 ? agents.get(0) : null);
            // 周边小区 (nearGardenList): the other estates of its district, nearest first
            List<JsonObject> nearby = new ArrayList<>();
            for (JsonObject x : all("gardens")) if (str(rec, "city").equals(str(x, "city")) && str(rec, "region").equals(str(x, "region")) && !id.equals(str(x, "id"))) nearby.add(x);
            nearby.sort(Comparator.comparingDouble(x -> km(dbl(rec, "latitude"), dbl(rec, "longitude"), dbl(x, "latitude"), dbl(x, "longitude"))));
            g.add("nearGardenList", arr(map(nearby, this::garden)));
            browse(r, str(g, "id"));
            return g;
        };
        routes.put("garden/detail", gardenDetail);
        routes.put("garden/allDetail", r -> {
            JsonObject g = garden(found("gardens", r.need("id", "gardenId"), "小区"));
            return moreInfo(new String[][]{
                    {"基本信息", "小区名称：" + str(g, "name"), "参考均价：" + str(g, "price") + "元/㎡", "所在区域：" + str(g, "cityName") + str(g, "regionParentName"),
                            "地址：" + str(g, "address"), "建成年代：" + str(g, "completionDateRange") + "年"},
                    {"建筑信息", "楼栋总数：" + str(g, "buildingTotal") + "栋", "房屋总数：" + str(g, "roomCount") + "户",
                            "绿化率：" + Math.round(dbl(g, "greenRatio") * 100) + "%", "容积率：" + str(g, "plotRatio")},
                    {"物业信息", "开发商：" + str(g, "developer"), "物业公司：" + str(g, "propertyCompany"), "物业费：" + str(g, "propertyCharge") + "元/㎡·月"},
                    {"房源信息", "在售：" + str(g, "saleRoomCount") + "套", "在租：" + str(g, "rentRoomCount") + "套", "成交：" + str(g, "transactionCount") + "套"}});
        });
        routes.put("houseEvaluate/gardenInfo", gardenDetail);

        // new houses
        routes.put("newHouse/list", r -> page(map(newhouses(r), this::newhouse), r));
        Api newDetail = r -> {
            JsonObject rec = found("newhouses", r.need("id", "gardenId", "loupanId"), "楼盘");
            JsonObject n = newhouse(rec);
            n.getAsJsonObject("garden").add("groupLayoutListMap", layoutGroups(rec));
            n.getAsJsonObject("garden").addProperty("layoutPicturesCount", rec.getAsJsonArray("layouts").size());
            n.add("news", arr(dynamics(rec)));
            n.addProperty("newsCount", dynamics(rec).size());
            // 团购 (as groupbuy/groupBuyList has it) while the estate isn't sold out; enrolled when the user signed up
            if (!"售罄".equals(str(rec, "saleStatus"))) {
                JsonObject u = optUser(r);
                List<JsonObject> joined = groupBuySignups(str(rec, "id"));
                boolean mine = joined.stream().anyMatch(x -> owns(x, u, u == null ? r.get("phone") : str(u, "phone")));
                JsonObject gb = new JsonObject();
                gb.addProperty("groupBuyId", "G" + str(rec, "id"));
                gb.addProperty("favorableTitle", "团购享9.8折");
                gb.addProperty("groupdiscount", "最高优惠" + Math.round(dbl(rec, "avgPrice") * 0.02 * 100 / 10000) + "万");
                gb.addProperty("detail", "报名团购，购房享9.8折优惠");
                gb.addProperty("roomCity", str(rec, "city"));
                gb.addProperty("applicantsNumber", joined.size());
                gb.addProperty("enrollStatus", mine ? "YES" : "NO");
                gb.addProperty("isGroupBuy", "Y");
                JsonArray gbs = new JsonArray();
                gbs.add(gb);
                n.add("groupBuyList", gbs);
            }
            List<JsonObject> brokers = new ArrayList<>();
            for (JsonObject b : all("brokers")) if (str(rec, "city").equals(str(b, "city")) && brokers.size() < 3) brokers.add(broker(b));
            n.add("brokerList", arr(brokers));
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject x : all("newhouses")) if (str(rec, "city").equals(str(x, "city")) && str(rec, "region").equals(str(x, "region")) && !str(rec, "id").equals(str(x, "id"))) near.add(newhouse(x));
            n.add("nearNewhouses", arr(near));
            n.addProperty("collect", isCollected(r, str(n, "id")));
            // the notices already subscribed (by the signed-in user or the phone sent), and the estate's flash sale
            JsonObject who = optUser(r);
            String phone = who == null ? r.get("phone") : str(who, "phone");
            for (String[] t : new String[][]{{"PRICE_CHANGE", "existPriceChangeNotice"}, {"OPEN_NOTICE", "existOpenNotice"}}) {
                boolean on = false;
                for (JsonObject s : signups) on |= str(rec, "id").equals(str(s, "noticeGardenId")) && t[0].equals(str(s, "type")) && owns(s, who, phone);
                n.addProperty(t[1], on);
            }
            if (rec.has("flashSale")) {
                JsonObject sale = rec.getAsJsonObject("flashSale");
                n.addProperty("existFlashSale", flashSaleEnd(sale) > System.currentTimeMillis());
                n.addProperty("flashSaleId", str(sale, "id"));
                n.addProperty("flashSaleTitle", str(sale, "title"));
                n.addProperty("flashSaleEndTime", flashSaleEnd(sale));
            }
            n.add("pictures", pictures(str(n, "id"), 3));
            browse(r, str(n, "id"));
            return n;
        };
        routes.put("newHouse/detail", newDetail);
        // 楼盘全部信息 (NewHouseAllDetailBean): section titles, and rows "名称：值" under each title
        routes.put("newHouse/allDetail", r -> {
            JsonObject n = found("newhouses", r.need("id", "gardenId", "loupanId"), "楼盘");
            JsonObject a = areaOf(str(n, "city"), str(n, "region"));
            String[][] sections = {
                    {"基本信息", "楼盘名称：" + str(n, "name"), "物业类型：" + str(n, "propertyType"), "开发商：" + str(n, "developer")},
                    {"销售信息", "销售状态：" + str(n, "saleStatus"), "参考均价：" + str(n, "avgPrice") + "元/㎡", "开盘时间：" + str(n, "openDate"), "在售户型：" + str(n, "layoutsStr")},
                    {"楼盘位置", "所在区域：" + cityName(str(n, "city")) + (a != null ? str(a, "name") : ""), "楼盘地址：" + str(n, "address")}};
            JsonArray titles = new JsonArray(), info = new JsonArray();
            for (String[] sec : sections) {
                titles.add(sec[0]);
                for (String row : sec) info.add(row);
            }
            JsonObject o = new JsonObject();
            o.add("headTitles", titles);
            o.add("infoList", info);
            return o;
        });
        // 楼盘相册 (BrowseImagePresenter: a bare list of BroseImageResponse groups {title, list}): a new house's layout
        // pictures (户型图), then its 效果图 and 实景图; picType LAYOUT, EFFECT or REAL keeps that group, ALL every group
        routes.put("newHouse/pictures", r -> {
            String id = r.need("gardenId", "id"), type = r.get("picType") == null ? "ALL" : r.get("picType").toUpperCase(Locale.ROOT);
            JsonObject n = byId("newhouses", id);
            JsonArray all = pictures(id, 6), groups = new JsonArray();
            String[][] kinds = {{"LAYOUT", "户型图"}, {"EFFECT", "效果图"}, {"REAL", "实景图"}};
            for (int k = 0; k < kinds.length; k++) {
                JsonArray list = new JsonArray();
                if (k == 0 && n != null) for (JsonElement g : layoutGroups(n)) list.addAll(g.getAsJsonObject().getAsJsonArray("list"));
                for (int i = 0; k > 0 && i < 3; i++) {
                    JsonObject p = all.get((k - 1) * 3 + i).getAsJsonObject();
                    p.addProperty("name", kinds[k][1]);
                    p.addProperty("pictureType", kinds[k][0]);
                    p.addProperty("pictureTypeName", kinds[k][1]);
                    list.add(p);
                }
                if (list.size() == 0 || !"ALL".equals(type) && !kinds[k][0].equals(type)) continue;
                JsonObject g = new JsonObject();
                g.addProperty("title", kinds[k][1]);
                g.add("list", list);
                groups.add(g);
            }
            return groups;
        });
        routes.put("newHouse/queryLayoutPictures", r -> layoutGroups(found("newhouses", r.need("id", "gardenId"), "楼盘")));

        // offices
        routes.put("office/list", r -> {
            // the prices are the office's own (officePriced); the rest (region, size, order, keyword) as any list's
            Req rest = new Req();
            rest.p.putAll(r.p);
            for (String k : new String[]{"p", "price", "unitPrice", "fromPrice", "toPrice", "fromMonthPrice", "toMonthPrice"}) rest.p.remove(k);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : filter(byBiz(all("offices"), biz(r, null)), rest, "none", "building")) if (officePriced(f, r)) out.add(f);
            return page(map(out, this::office), r);
        });
        // office buildings (楼盘): those of the request's city, region and keyword
        // rentPrice (enums/garden/office's keys, comma-joined): buildings with an office to rent at one of those rents per ㎡
        routes.put("office/garden/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : filter(all("officeBuildings"), r, "none", "name", "address")) {
                boolean in = r.get("rentPrice") == null;
                for (JsonObject f : all("offices")) in |= str(b, "id").equals(str(f, "gardenId")) && "RENT".equals(str(f, "bizType")) && inAny("OFFICE_RENT_unitPrices", r.get("rentPrice"), dbl(f, "price"));
                if (in) out.add(b);
            }
            return page(map(out, this::officeBuilding), r);
        });
        routes.put("office/detail", r -> {
            JsonObject f = found("offices", r.need("id", "houseId", "loupanId"), "房源");
            JsonObject o = office(f);
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject x : all("offices")) {
                if (str(f, "city").equals(str(x, "city")) && str(f, "bizType").equals(str(x, "bizType")) && !str(f, "id").equals(str(x, "id"))) near.add(office(x));
            }
            o.add("nearOfficeList", arr(near));
            JsonArray brokers = new JsonArray();
            if (o.get("broker").isJsonObject()) brokers.add(o.get("broker").deepCopy());
            o.add("brokerList", brokers);
            o.addProperty("collect", isCollected(r, str(f, "id")));
            o.add("roomPictures", pictures(str(f, "id"), 3));
            browse(r, str(f, "id"));
            // the older office page (QFXZLDetailResult) reads the same house under detail and the others as recommend
            JsonObject detail = o.deepCopy();
            o.add("detail", detail);
            o.add("recommend", detail.get("nearOfficeList").deepCopy());
            return o;
        });

        // overseas (hwapi)
        routes.put("hw:room/list", r -> {
            String country = r.get("country");
            List<JsonObject> out = new ArrayList<>();
            String kw = r.get("keyword", "keyWord");
            for (JsonObject a : all("abroad")) {
                if (country != null && !country.equalsIgnoreCase(str(a, "country"))) continue;
                if (kw != null && !has(str(a, "title"), kw)) continue;
                out.add(abroad(a));
            }
            sort(out, r.get("o", "orderBy"));
            return page(out, r);
        });
        // 海外房源详情 (AbroadDetailResult): the house as room, the other houses of its country as recommend, its currency as waiBiName
        routes.put("hw:room/detail", r -> {
            JsonObject a = found("abroad", r.need("id", "propertyId"), "房源");
            List<JsonObject> same = new ArrayList<>();
            for (JsonObject x : all("abroad")) {
                if (str(a, "country").equals(str(x, "country")) && !str(a, "id").equals(str(x, "id"))) same.add(abroad(x));
            }
            JsonObject o = new JsonObject();
            o.add("room", abroad(a));
            o.add("recommend", arr(same));
            o.addProperty("waiBiName", str(byId("countries", str(a, "country")), "currency"));
            return o;
        });
        // 海外推荐 (AbroadRecommListResult: recommandList of RecommedEnty, each with its country and room)
        routes.put("index/recommed", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : all("abroad")) {
                if (r.get("country") != null && !r.get("country").equalsIgnoreCase(str(a, "country"))) continue;
                JsonObject room = abroad(a);
                JsonObject e = new JsonObject();
                e.addProperty("id", Integer.parseInt(str(a, "id")));
                e.addProperty("position", out.size() + 1);
                e.addProperty("title", str(a, "title"));
                e.add("country", room.get("country").deepCopy());
                e.add("room", room);
                out.add(e);
            }
            JsonObject o = new JsonObject();
            o.add("recommandList", out);
            return o;
        });
        routes.put("hw:index/recommed", routes.get("index/recommed"));
        routes.put("hw:common/filters", r -> filters(r, "SALE"));

        // agents
        routes.put("broker/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            String kw = r.get("keyword", "keyWord");
            for (JsonObject b : all("brokers")) {
                if (!city(r).equals(str(b, "city"))) continue;
                if (kw != null && !has(str(b, "name"), kw) && !has(str(b, "orgUnit"), kw)) continue;
                out.add(broker(b));
            }
            if ("evaluation".equalsIgnoreCase(r.get("queryType"))) out.sort(Comparator.comparingDouble((JsonObject o) -> dbl(o, "evaluatedAvgScore")).reversed());
            else if ("deal".equalsIgnoreCase(r.get("queryType"))) out.sort(Comparator.comparingInt((JsonObject o) -> o.get("dealSaleCount").getAsInt()).reversed());
            return page(out, r);
        });
        // the brokers of the request's city: one page of them (a list, NearBrokersActivity pages with currentPage),
        // or without a page asked for, how many there are (the chat list's online count)
        routes.put("broker/nearbyBroker", r -> {
            List<JsonObject> out = map(filter(all("brokers"), r, "SALE_prices", "name"), this::broker);
            return r.get("currentPage") != null ? page(out, r).get("list") : new JsonPrimitive(out.size());
        });
        routes.put("broker/getRandomBrokers", r -> {
            List<JsonObject> out = map(filter(all("brokers"), r, "SALE_prices", "name"), this::broker);
            Collections.shuffle(out, random);
            return arr(out.subList(0, Math.min(3, out.size())));
        });
        routes.put("broker/detail", r -> {
            JsonObject b = broker(found("brokers", r.need("id", "brokerId", "personId"), "经纪人"));
            List<JsonObject> sale = new ArrayList<>(), rent = new ArrayList<>();
            for (JsonObject x : all("rooms")) {
                if (str(b, "id").equals(str(x, "brokerId"))) ("SALE".equals(str(x, "bizType")) ? sale : rent).add(room(x));
            }
            b.add("saleGardenList", arr(sale));
            b.add("rentGardenList", arr(rent));
            // the older agent page (QFPersonDetailActivity, which asks by id) reads company as his company beside orgUnit, his shop;
            // his estates are those of the houses he lists (as broker/garden), his office counts those of his offices
            if (r.get("brokerId") == null) b.addProperty("company", str(b, "parentCompany"));
            List<JsonObject> gardens = new ArrayList<>();
            for (String id : brokerGardenIds(b)) {
                JsonObject g = new JsonObject();
                g.addProperty("gardenId", id);
                g.addProperty("gardenName", str(byId("gardens", id), "name"));
                gardens.add(g);
            }
            b.add("gardens", arr(gardens));
            b.addProperty("familiarGardenCount", gardens.size());
            int saleOffices = 0, rentOffices = 0;
            for (JsonObject x : all("offices")) {
                if (!str(b, "id").equals(str(x, "brokerId"))) continue;
                if ("SALE".equals(str(x, "bizType"))) saleOffices++; else rentOffices++;
            }
            b.addProperty("saleOfficeCount", saleOffices);
            b.addProperty("rentOfficeCount", rentOffices);
            return b;
        });
        // what users said of a broker's viewings (EvaluateionBean rows), newest first; accountId is the broker's accountLinkId
        routes.put("broker/evaluations", r -> {
            JsonObject b = found("brokers", r.need("accountId", "id", "brokerId", "personId"), "经纪人");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : feedbacks) {
                if (!str(b, "id").equals(str(f, "brokerId")) || str(f, "serviceLevel") == null) continue;
                JsonObject e = new JsonObject();
                String phone = String.valueOf(str(f, "phone"));
                e.addProperty("id", str(f, "id"));
                e.addProperty("mobile", phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
                e.addProperty("level", number(str(f, "serviceLevel"), 0));
                e.add("evaluationLabels", gson.toJsonTree(str(f, "labels") == null ? new String[0] : str(f, "labels").split("[,，]")));
                e.addProperty("createTime", java.time.Instant.ofEpochMilli(f.get("createTime").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString());
                e.addProperty("content", str(f, "content"));
                out.add(0, e);
            }
            return page(out, r);
        });

        // deals
        // the deals of the kind asked (bizType RENT: the rent deals, priced in 元/月; else the sale deals)
        routes.put("transaction/list", r -> {
            String kind = "RENT".equals(biz(r, "SALE")) ? "rentTransactions" : "transactions";
            List<JsonObject> deals = filter(all(kind), r, ("rentTransactions".equals(kind) ? "RENT" : "SALE") + "_prices", "gardenId");
            // internalId names a school: the deals of its estates (those of its business area)
            JsonObject school = byId("schools", r.get("internalId"));
            if (school != null) {
                List<JsonObject> gardens = schoolGardens(school);
                deals.removeIf(t -> gardens.stream().noneMatch(g -> str(g, "id").equals(str(t, "gardenId"))));
            }
            JsonObject o = page(map(deals, this::deal), r);
            // the same page as SellHouseHistoryDealResult reads it: data of {dealPrice, transactionDate, room, garden}
            JsonArray data = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("list")) {
                JsonObject t = byId(kind, str(e.getAsJsonObject(), "id")), x = new JsonObject(), room = new JsonObject(), g = new JsonObject();
                x.addProperty("dealPrice", dbl(t, "price"));
                x.addProperty("transactionDate", str(t, "transactionDate"));
                room.addProperty("bizType", str(t, "bizType"));
                room.addProperty("price", dbl(t, "price"));
                room.addProperty("area", dbl(t, "area"));
                room.addProperty("bedRoom", t.get("bedRoom").getAsInt());
                x.add("room", room);
                JsonObject gr = byId("gardens", str(t, "gardenId"));
                g.addProperty("name", gr == null ? null : str(gr, "name"));
                x.add("garden", g);
                data.add(x);
            }
            o.add("data", data);
            return o;
        });
        // a deal with its estate (GardenDetailBean): the estate's other deals of its kind (同小区成交) and its houses (同小区在售/在租)
        Api dealDetail = r -> {
            String id = r.need("id", "transactionId");
            String kind = byId("rentTransactions", id) != null ? "rentTransactions" : "transactions";
            JsonObject t = found(kind, id, "成交记录"), o = deal(t), rec = byId("gardens", str(t, "gardenId"));
            if (rec == null) return o;
            JsonObject g = gardenFull(rec);
            List<JsonObject> same = new ArrayList<>();
            for (JsonObject x : all(kind)) if (str(rec, "id").equals(str(x, "gardenId")) && !id.equals(str(x, "id"))) same.add(deal(x));
            g.add("gardenTransactionRoomList", arr(same));
            g.addProperty("gardenTransactionCount", same.size());
            o.add("garden", g);
            return o;
        };
        routes.put("transaction/detail", dealDetail);
        routes.put("transaction/allDetail", r -> {
            JsonObject t = found("transactions", r.need("id", "transactionId"), "成交记录");
            JsonObject d = deal(t);
            JsonObject g = byId("gardens", str(t, "gardenId"));
            return moreInfo(new String[][]{
                    {"成交信息", "成交价：" + str(t, "price") + "万", "成交单价：" + str(d, "unitPrice") + "元/㎡", "户型：" + str(t, "bedRoom") + "室",
                            "面积：" + str(t, "area") + "㎡", "成交日期：" + str(t, "transactionDate"), "成交公司：" + str(t, "transactionCompany")},
                    {"小区信息", g == null ? null : "小区：" + str(g, "name"), g == null ? null : "地址：" + str(g, "address")}});
        });
        // my deals (签约进度): the deals whose customer phone is the logged-in user's phone
        routes.put("transaction/myDeal/list", r -> {
            JsonObject u = user(r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : all("transactions")) if (str(u, "phone") != null && str(u, "phone").equals(str(t, "customerPhone"))) mine.add(myDeal(t));
            return arr(mine);
        });
        routes.put("transaction/myDeal/detail", r -> {
            JsonObject u = user(r);
            JsonObject t = byId("transactions", r.need("id", "dealId"));
            if (t == null || str(u, "phone") == null || !str(u, "phone").equals(str(t, "customerPhone"))) throw new ApiError(NOT_FOUND, "交易不存在");
            return myDeal(t);
        });

        // news and wiki
        // the news of the request's city of one type (infoType; ALL_INFO: all), newest first, as NewsListBean rows
        Api newsList = r -> {
            String type = r.get("infoType", "type");
            String kw = r.get("keyword", "keyWord");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : all("news")) {
                if (!city(r).equals(str(n, "city"))) continue;
                if (type != null && !"ALL_INFO".equals(type) && !type.equals(str(n, "infoType"))) continue;
                if (kw != null && !has(str(n, "title"), kw)) continue;
                out.add(0, newsItem(r, n));
            }
            return page(out, r);
        };
        routes.put("news/list", newsList);
        routes.put("newHouse/news", newsList);
        routes.put("newhouse/news/list", newsList);
        // 楼盘动态: the estate's own (dynamics), newest first
        routes.put("newHouse/dynamicList", r -> page(dynamics(found("newhouses", r.need("gardenId", "id", "loupanId"), "楼盘")), r));
        routes.put("newhouse/news/existTypes", r -> {
            List<String> types = new ArrayList<>();
            for (JsonObject n : all("news")) if (!types.contains(str(n, "infoType"))) types.add(str(n, "infoType"));
            return types;
        });
        // an article (NewsDetailResponse): the article (info, and its fields at the top), its pages, the city's other news (recommendInfo)
        routes.put("news/detail", r -> {
            JsonObject n = found("news", r.need("id", "infoId"), "资讯");
            JsonObject o = newsItem(r, n);
            o.add("info", newsItem(r, n));
            o.addProperty("wapUrlForApp", str(o, "wapShareURL") + "?from=app");
            JsonArray more = new JsonArray();
            for (JsonObject x : all("news")) if (str(n, "city").equals(str(x, "city")) && !str(n, "id").equals(str(x, "id"))) more.add(newsItem(r, x));
            o.add("recommendInfo", more);
            return o;
        });
        routes.put("newHouse/newsDetail", routes.get("news/detail"));
        routes.put("news/sameTags", r -> {
            String label = r.need("labelId", "label");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : all("news")) if (n.getAsJsonArray("labels").toString().contains("\"" + label + "\"") || label.equals(str(n, "id"))) out.add(newsItem(r, n));
            return page(out, r);
        });
        // 百科 home (WikiHomeBean): categories, the most read and the newest articles, the newest as a list
        routes.put("wiki/index", r -> {
            JsonObject o = new JsonObject();
            o.add("firstCategory", wikiCategories());
            List<JsonObject> hot = all("wiki"), latest = all("wiki");
            hot.sort(Comparator.comparingInt((JsonObject w) -> w.get("viewCount").getAsInt()).reversed());
            Collections.reverse(latest);
            o.add("HOTWikiRecommends", wikiRecommends(r, hot.subList(0, Math.min(5, hot.size()))));
            o.add("NEWWikiRecommends", wikiRecommends(r, latest.subList(0, Math.min(5, latest.size()))));
            o.add("newWikiInfo", arr(map(latest, w -> wikiItem(r, w))));
            return o;
        });
        routes.put("wiki/type", r -> {
            JsonObject o = new JsonObject();
            o.add("wikiCategories", wikiCategories());
            return o;
        });
        // one category's articles (WikiCategoryList: the categories, the page of articles): firstId or urlChars names it
        routes.put("wiki/list", r -> {
            String type = r.get("firstId", "secondId", "thirdId", "typeId", "id");
            String chars = r.get("urlChars");
            for (JsonObject t : all("wikiTypes")) if (type == null && chars != null && chars.equals(str(t, "urlChars"))) type = str(t, "id");
            List<JsonObject> out = new ArrayList<>();
            // a category (firstId) or one of its own (secondId)
            for (JsonObject w : all("wiki")) if (type == null || type.equals(str(w, "typeId")) || type.equals(str(w, "subTypeId"))) out.add(wikiItem(r, w));
            JsonObject o = new JsonObject();
            o.add("firstCategory", wikiCategories());
            o.addProperty("pageIndex", r.num("currentPage", 1));
            o.add("wikiInfoPage", wikiPage(out, r));
            return o;
        });
        // 百科 search (WikiSearchResultBean): the keyword and the page of articles whose title or text holds it
        routes.put("wiki/search", r -> {
            String kw = r.get("keyword", "keyWord");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : all("wiki")) if (kw == null || has(str(w, "title"), kw) || has(str(w, "content"), kw)) out.add(wikiItem(r, w));
            JsonObject o = new JsonObject();
            o.addProperty("keyword", kw);
            o.add("wikiInfoPage", wikiPage(out, r));
            return o;
        });

        // filters and enums
        // the city's areas as AreaInfo / AreaSubregionInfo read them: int ids (an area's place in the data, a circle's area*100+n)
        routes.put("enums/areas", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> areas = all("areas");
            for (int i = 0; i < areas.size(); i++) {
                JsonObject a = areas.get(i);
                if (!city(r).equals(str(a, "city"))) continue;
                JsonObject o = a.deepCopy();
                o.addProperty("id", i + 1);
                JsonArray subs = o.getAsJsonArray("subregions");
                for (int k = 0; k < subs.size(); k++) subs.get(k).getAsJsonObject().addProperty("id", (i + 1) * 100 + k + 1);
                out.add(o);
            }
            return out;
        });
        // the filter menus send a module and read text ids; the self-service search's area page (Select_Like_Site_Activity,
        // AreaInfo) sends none and reads int ids, as enums/areas answers them
        routes.put("area", r -> r.get("module") == null ? routes.get("enums/areas").call(r) : areas(r));
        routes.put("school/area", r -> areas(r));
        routes.put("enums/prices", r -> data.getAsJsonObject("filters").get(biz(r, "SALE") + "_prices").deepCopy());
        routes.put("enums/layouts", r -> data.getAsJsonObject("filters").get("layouts").deepCopy());
        // the size ranges (面积, the a filter of house lists) as a plain list
        routes.put("enums/proportions", r -> data.getAsJsonObject("filters").get("areas").deepCopy());
        routes.put("enums/roomlable", r -> {
            List<String> labels = roomLabels();
            JsonArray out = new JsonArray();
            for (int i = 0; i < labels.size(); i++) {
                JsonObject f = new JsonObject();
                f.addProperty("value", "t" + (i + 1));
                f.addProperty("desc", labels.get(i));
                out.add(f);
            }
            return out;
        });
        for (String k : new String[]{"room", "zufang", "garden", "newhouse", "office", "school", "layout"}) {
            routes.put("enums/filters/" + k, r -> filters(r, "zufang".equals(k) ? "RENT" : "garden".equals(k) ? "GARDEN" : biz(r, "SALE")));
        }
        // the office lists' menus: a rental's 租金单价 (元/㎡·月, unitPrice) and 月租金 (元/月, price); a sale's price in 万 (p)
        routes.put("enums/filters/office", r -> {
            JsonObject o = filters(r, biz(r, "SALE"));
            if ("RENT".equals(biz(r, "SALE"))) {
                o.add("price", data.getAsJsonObject("filters").get("OFFICE_RENT_unitPrices").deepCopy());
                o.add("monthPrice", data.getAsJsonObject("filters").get("OFFICE_RENT_monthPrices").deepCopy());
            }
            return o;
        });
        // the layout list's menus (FloorPlanFilterBean): sizes, rooms, the directions the houses face, orders
        routes.put("enums/filters/layout", r -> {
            JsonObject o = filters(r, "SALE");
            JsonArray dirs = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject x : all("rooms")) {
                if (!seen.contains(str(x, "direction"))) {
                    seen.add(str(x, "direction"));
                    dirs.add(option(str(x, "direction"), str(x, "direction"), "direction"));
                }
            }
            o.add("directions", dirs);
            return o;
        });
        // new houses sort by average price or opening date (o4 最新开盘, as the new-house home's entry sends)
        routes.put("enums/filters/newhouse", r -> {
            JsonObject o = filters(r, "SALE");
            // 单价 (万/㎡) under price, 总价 (万) under salePrice, as NewHouseDropMenuAdapter reads them
            o.add("price", data.getAsJsonObject("filters").get("NEWHOUSE_prices").deepCopy());
            o.add("salePrice", data.getAsJsonObject("filters").get("NEWHOUSE_salePrices").deepCopy());
            JsonArray order = new JsonArray();
            order.add(option("默认排序", "o0", "o"));
            order.add(option("均价从低到高", "o1", "o"));
            order.add(option("均价从高到低", "o2", "o"));
            order.add(option("最新开盘在前", "o4", "o"));
            o.add("orderBy", order);
            return o;
        });
        routes.put("common/filters", r -> filters(r, biz(r, "SALE")));
        routes.put("queryConditions", r -> filters(r, biz(r, "SALE")));

        // search
        routes.put("search/keyword", r -> {
            String kw = r.get("keyword", "keyWord");
            String city = city(r);
            String type = r.get("bizType", "type", "searchType");
            List<JsonObject> out = new ArrayList<>();
            if (kw == null) return arr(out);
            boolean newhouse = type != null && type.toUpperCase(Locale.ROOT).contains("NEW");
            if (!newhouse) {
                for (JsonObject g : all("gardens")) {
                    if (!city.equals(str(g, "city")) || !(has(str(g, "name"), kw) || has(str(g, "address"), kw))) continue;
                    int n = 0;
                    for (JsonObject s : all("rooms")) if (str(g, "id").equals(str(s, "gardenId")) && (biz(r, null) == null || biz(r, null).equals(str(s, "bizType")))) n++;
                    out.add(search(str(g, "id"), "GARDEN", str(g, "name"), str(g, "address"), city, String.valueOf(n), str(g, "latitude"), str(g, "longitude")));
                }
                for (JsonObject a : all("areas")) {
                    if (!city.equals(str(a, "city")) || !has(str(a, "name"), kw)) continue;
                    JsonObject o = search(str(a, "fullPinyin"), "AREA", str(a, "name"), "", city, "", str(a, "latitude"), str(a, "longitude"));
                    o.addProperty("fullPinyin", str(a, "fullPinyin")); // what a pick sends as region
                    out.add(o);
                }
            } else {
                for (JsonObject n : all("newhouses")) {
                    if (city.equals(str(n, "city")) && (has(str(n, "name"), kw) || has(str(n, "address"), kw))) out.add(search(str(n, "id"), "NEWHOUSE", str(n, "name"), str(n, "address"), city, "", str(n, "latitude"), str(n, "longitude")));
                }
            }
            return arr(out);
        });
        // 热搜: the words the search screens list (a String[]): the city's new houses for NEWHOUSE, else its hot keywords
        routes.put("search/hotSpot", r -> {
            List<String> out = new ArrayList<>();
            if ("NEWHOUSE".equalsIgnoreCase(r.get("type"))) {
                for (JsonObject n : all("newhouses")) if (city(r).equals(str(n, "city")) && out.size() < 8) out.add(str(n, "name"));
            } else {
                for (JsonObject h : all("hotKeywords")) if (city(r).equals(str(h, "city"))) out.add(str(h, "keyword"));
            }
            return out;
        });

        // login by phone and SMS code
        routes.put("sms/validateCode", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new ApiError(MISSING, "手机号格式不正确");
            // a picture code the user read off the usercenter image (kept under its uuid) must match
            String imageCode = r.get("codeKey") != null ? imageCodes.remove(r.get("codeKey")) : null;
            if (imageCode != null && !imageCode.equalsIgnoreCase(String.valueOf(r.get("checkCode")))) throw new ApiError(BAD_IMAGE_CODE, "图片验证码错误");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("SMS to " + phone + ": " + code);
            return "发送成功,请注意查收短信";
        });
        routes.put("sms/checkValidateCode", r -> {
            String phone = r.need("phone");
            if (!r.need("phoneCode", "code", "validateCode").equals(smsCodes.get(phone))) throw new ApiError(BAD_CODE, "验证码错误");
            return true;
        });
        // a picture code (GetPictureCodeResponse): pictures to pick from, kept under the request's codeKey
        routes.put("checkCode/getPictureCode", r -> {
            String key = r.need("codeKey");
            List<String> pics = new ArrayList<>();
            for (int i = 1; i <= 6; i++) pics.add("/img/code-" + key + "-" + i + ".png");
            pictureCodes.put(key, pics);
            JsonObject o = new JsonObject();
            o.addProperty("codeType", "LIST");
            o.add("list", gson.toJsonTree(pics));
            return o;
        });
        routes.put("user/login", r -> {
            String phone = r.need("phone");
            String code = r.get("phoneCode", "code", "password");
            if (code == null) throw new ApiError(MISSING, "请输入验证码");
            if (!code.equals(smsCodes.get(phone))) throw new ApiError(BAD_CODE, "验证码错误");
            smsCodes.remove(phone);
            return login(phone).deepCopy();
        });
        // 验证原手机: the code sent to the signed-in user's phone (VerifyOldPhoneActivity); without a user, whether a phone is registered
        routes.put("user/checkPhone", r -> {
            JsonObject u = optUser(r);
            if (u == null) return usersByPhone.containsKey(r.need("phone"));
            if (!r.need("phoneCode", "code").equals(smsCodes.get(str(u, "phone")))) throw new ApiError(BAD_CODE, "验证码错误");
            smsCodes.remove(str(u, "phone"));
            return u.deepCopy();
        });
        routes.put("user/update", r -> {
            JsonObject u = user(r);
            for (String k : new String[]{"name", "sex", "email", "pictureUrl"}) if (r.get(k) != null) u.addProperty(k, r.get(k));
            return u.deepCopy();
        });
        routes.put("user/modifyPhone", r -> {
            JsonObject u = user(r);
            String phone = r.need("newPhone", "phone");
            if (!r.need("phoneCode", "code").equals(smsCodes.get(phone))) throw new ApiError(BAD_CODE, "验证码错误");
            usersByPhone.remove(str(u, "phone"));
            u.addProperty("phone", phone);
            usersByPhone.put(phone, u);
            return u.deepCopy();
        });
        routes.put("user/bindPhone", routes.get("user/modifyPhone"));

        // collections
        routes.put("user/collection/addCollection", r -> {
            JsonObject u = user(r);
            String id = houseId(r);
            if (id == null) throw new ApiError(MISSING, "缺少房源");
            JsonObject e = entity(r.get("bizType"), id);
            if (e == null) throw new ApiError(NOT_FOUND, "房源不存在");
            List<JsonObject> mine = collections.computeIfAbsent(str(u, "id"), k -> new CopyOnWriteArrayList<>());
            // the check and the add as one step: two follows of one house at once keep it once
            synchronized (mine) {
            for (JsonObject c : mine) if (id.equals(str(c, "entityId"))) return true;
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(seq.incrementAndGet()));
            c.addProperty("entityId", id);
            c.addProperty("bizType", r.get("bizType") != null ? r.get("bizType") : bizOfEntity(e));
            c.addProperty("kind", kindOf(id));
            c.addProperty("remark", r.get("remark"));
            c.addProperty("createTime", System.currentTimeMillis());
            mine.add(0, c);
            }
            return true;
        });
        routes.put("hw:collection/add", routes.get("user/collection/addCollection"));
        routes.put("hw:follow/add", routes.get("user/collection/addCollection"));
        Api delCollection = r -> {
            JsonObject u = user(r);
            List<JsonObject> mine = collections.getOrDefault(str(u, "id"), new ArrayList<>());
            String ids = r.get("ids", "collectIds", "houseId", "entityId", "id", "roomId", "gardenId");
            if (ids == null) throw new ApiError(MISSING, "缺少房源");
            int before = mine.size();
            for (String id : ids.split(",")) mine.removeIf(c -> id.equals(str(c, "entityId")) || id.equals(str(c, "id")));
            return before != mine.size();
        };
        routes.put("user/collection/deleteCollection", delCollection);
        // 我的关注 管理 → 删除: the kinds left (as user/collection/category answers them)
        routes.put("user/collection/multipleDelete", r -> {
            delCollection.call(r);
            return kinds(collections.getOrDefault(str(user(r), "id"), new ArrayList<>()));
        });
        routes.put("hw:collection/delete", delCollection);
        routes.put("hw:follow/cancel", delCollection);
        Api delAll = r -> {
            JsonObject u = user(r);
            String kind = askedKind(r);
            List<JsonObject> mine = collections.getOrDefault(str(u, "id"), new ArrayList<>());
            mine.removeIf(c -> ofKind(kind, str(c, "kind")));
            return true;
        };
        routes.put("user/collection/deleteAll", delAll);
        routes.put("hw:collection/deleteAll", delAll);
        routes.put("user/collection/hasCollection", r -> collectedAnswer(r, houseId(r)));
        routes.put("user/collection/updateRemark", r -> {
            JsonObject u = user(r);
            String id = r.need("id", "collectId", "entityId");
            for (JsonObject c : collections.getOrDefault(str(u, "id"), new ArrayList<>())) {
                if (id.equals(str(c, "id")) || id.equals(str(c, "entityId"))) {
                    c.addProperty("remark", r.get("remark"));
                    return true;
                }
            }
            throw new ApiError(NOT_FOUND, "收藏不存在");
        });
        // 我的关注 of one kind (ListCollectFragment: type, and bizType for offices), as BaseCollectModel rows
        routes.put("user/collection/queryCollections", r -> {
            JsonObject u = user(r);
            String kind = askedKind(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : collections.getOrDefault(str(u, "id"), new ArrayList<>())) {
                if (!ofKind(kind, str(c, "kind"))) continue;
                JsonObject row = collectRow(str(c, "id"), str(c, "entityId"), str(c, "remark"));
                if (row != null) out.add(row);
            }
            return page(out, r);
        });
        // 海外 collections: the overseas houses themselves
        routes.put("hw:collection/list", r -> {
            JsonObject u = user(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : collections.getOrDefault(str(u, "id"), new ArrayList<>())) {
                JsonObject a = byId("abroad", str(c, "entityId"));
                if (a == null) continue;
                JsonObject e = abroad(a);
                e.addProperty("collectId", str(c, "id"));
                e.addProperty("remark", str(c, "remark"));
                out.add(e);
            }
            return page(out, r);
        });
        routes.put("user/collection/category", r -> kinds(collections.getOrDefault(str(user(r), "id"), new ArrayList<>())));

        // browsing history
        routes.put("browsing/add", r -> {
            String id = houseId(r);
            if (id == null) throw new ApiError(MISSING, "缺少房源");
            if (entity(null, id) == null) throw new ApiError(NOT_FOUND, "房源不存在");
            browse(r, id);
            // the detail pages built on androidclient's BaseDetailActivity send it as their "is it collected" query
            return collectedAnswer(r, id);
        });
        routes.put("hw:browsing/add", routes.get("browsing/add"));
        // 浏览记录 of one kind as BaseCollectModel rows; a row's id is the listing's id
        routes.put("browsing/getBrowsingList", r -> {
            JsonObject u = user(r);
            String kind = askedKind(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : browsing.getOrDefault(str(u, "id"), new ArrayList<>())) {
                if (!ofKind(kind, kindOf(str(b, "entityId")))) continue;
                JsonObject row = collectRow(str(b, "entityId"), str(b, "entityId"), null);
                if (row == null) continue;
                // whether the user follows that listing (BaseCollectModel.isCollect: 1)
                row.addProperty("isCollect", isCollected(r, str(b, "entityId")) ? 1 : 0);
                out.add(row);
            }
            return page(out, r);
        });
        routes.put("browsing/delBrowsing", r -> {
            JsonObject u = user(r);
            String ids = r.get("id", "ids", "houseId", "entityId");
            List<JsonObject> mine = browsing.getOrDefault(str(u, "id"), new ArrayList<>());
            if (ids == null) throw new ApiError(MISSING, "缺少参数id");
            List<String> gone = java.util.Arrays.asList(ids.split(","));
            return mine.removeIf(b -> gone.contains(str(b, "entityId")));
        });
        routes.put("browsing/getBrowsingCategory", r -> {
            List<JsonObject> kinds = new ArrayList<>();
            for (JsonObject b : browsing.getOrDefault(str(user(r), "id"), new ArrayList<>())) {
                JsonObject k = new JsonObject();
                k.addProperty("kind", kindOf(str(b, "entityId")));
                kinds.add(k);
            }
            return kinds(kinds);
        });
        routes.put("browsing/cacheGardenIds", r -> {
            List<String> ids = new ArrayList<>();
            JsonObject u = optUser(r);
            if (u != null) for (JsonObject b : browsing.getOrDefault(str(u, "id"), new ArrayList<>())) if (byId("gardens", str(b, "entityId")) != null) ids.add(str(b, "entityId"));
            return ids;
        });

        // entrust a house for sale or rent
        routes.put("entrust/saleCity", r -> data.get("cities").deepCopy());
        // a room can be entrusted while no entrust of it is running
        routes.put("entrust/allowEntrust", r -> {
            String room = r.get("roomId");
            for (JsonObject e : entrusts) if (room != null && room.equals(str(e, "roomId")) && !"CANCEL".equals(str(e, "status"))) return false;
            return true;
        });
        routes.put("entrust/getGarden", r -> {
            String kw = r.get("keyword", "keyWord", "gardenName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : all("gardens")) if (city(r).equals(str(g, "city")) && (kw == null || has(str(g, "name"), kw))) out.add(gardenBrief(g));
            return arr(out);
        });
        Api entrustSubmit = r -> {
            JsonObject u = user(r);
            String gardenId = r.need("gardenId");
            if (byId("gardens", gardenId) == null) throw new ApiError(NOT_FOUND, "小区不存在");
            String roomNo = r.need("roomNum", "roomNumber", "roomNo", "room", "roomId");
            String biz = biz(r, "SALE");
            for (JsonObject e : entrusts) {
                if (gardenId.equals(str(e, "gardenId")) && roomNo.equals(str(e, "roomNumber")) && biz.equals(str(e, "bizType")) && !"CANCEL".equals(str(e, "status"))) {
                    throw new ApiError(ENTRUST_RUNNING, "该房号正在委托中,无需重复提交");
                }
            }
            JsonObject e = new JsonObject();
            e.addProperty("id", String.valueOf(seq.incrementAndGet()));
            e.addProperty("userId", str(u, "id"));
            e.addProperty("customerPhone", str(u, "phone"));
            e.addProperty("bizType", biz);
            e.addProperty("gardenId", gardenId);
            e.addProperty("gardenName", str(byId("gardens", gardenId), "name"));
            e.addProperty("roomNumber", roomNo);
            e.addProperty("roomId", r.get("roomId"));
            e.addProperty("buildName", r.get("buildName"));
            e.addProperty("price", r.get("price", "expectPrice"));
            e.addProperty("area", r.get("buildArea", "area"));
            e.addProperty("bedRoom", r.get("bedRoom"));
            e.addProperty("livingRoom", r.get("livingRoom"));
            e.addProperty("userName", r.get("userName"));
            e.addProperty("city", city(r));
            e.addProperty("status", "ENTRUSTING");
            e.addProperty("entrustTime", System.currentTimeMillis());
            entrusts.add(e);
            inbox(u, "委托已提交", str(e, "gardenName") + " " + roomNo + " 的委托已提交，经纪人会尽快联系您", "ENTRUST", null);
            // as EentrustSucessBean reads it
            JsonObject o = e.deepCopy();
            o.addProperty("code", str(e, "id"));
            o.addProperty("sid", str(e, "id"));
            return o;
        };
        // GET entrust: the user's entrusts (MyEntrustsResponse of EntrustEntity); with an estate it is a submit
        routes.put("entrust", r -> {
            if (r.get("gardenId") != null) return entrustSubmit.call(r);
            JsonObject u = user(r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject e : entrusts) if (str(u, "id").equals(str(e, "userId"))) mine.add(0, entrustEntity(e));
            JsonObject o = new JsonObject();
            o.addProperty("customerPhone", str(u, "phone"));
            o.add("entrustList", arr(mine));
            return o;
        });
        routes.put("entrust/submit", entrustSubmit);
        // 我的委托 (MyEntrustActivity, pojo.mine.entrust.MyEntrustsResponse): the user's entrusts, newest first, running
        // (entrustingList, with when and what happens now) and cancelled ones (expiredEntrustList); none is sold through
        // this server, so transactedEntrustList stays empty; entrustList holds them all
        routes.put("entrust/list", r -> {
            JsonObject u = user(r);
            List<JsonObject> all = new ArrayList<>(), running = new ArrayList<>(), expired = new ArrayList<>();
            for (JsonObject e : entrusts) {
                if (!str(u, "id").equals(str(e, "userId"))) continue;
                JsonObject row = entrustEntity(e);
                boolean cancelled = "CANCEL".equals(str(e, "status"));
                row.addProperty("timeTitle", cancelled ? "取消时间" : "委托时间");
                row.addProperty("timeDesc", cancelled ? "委托已取消" : "经纪人正在审核您的委托，审核通过后将为您发布房源");
                all.add(0, row);
                (cancelled ? expired : running).add(0, row);
            }
            JsonObject o = new JsonObject();
            o.addProperty("customerPhone", str(u, "phone"));
            o.add("entrustList", arr(all));
            o.add("entrustingList", arr(running));
            o.add("transactedEntrustList", new JsonArray());
            o.add("expiredEntrustList", arr(expired));
            return o;
        });
        // 委托详情 (EntrustDetailResponse): the entrust (apiDetail), the house (room), its estate's broker
        routes.put("entrust/detail", r -> {
            JsonObject e = mine(entrusts, user(r), r.need("entrustId", "id"), "委托");
            JsonObject o = new JsonObject(), room = new JsonObject();
            JsonObject detail = entrustEntity(e);
            detail.addProperty("houseId", str(e, "id"));
            detail.addProperty("gardenId", str(e, "gardenId"));
            detail.addProperty("city", str(e, "city"));
            detail.addProperty("houseTypeStr", str(detail, "houseTypeStr"));
            detail.addProperty("buildAreaStr", str(detail, "buildArea"));
            o.add("apiDetail", detail);
            JsonObject g = byId("gardens", str(e, "gardenId"));
            room.addProperty("id", str(e, "id"));
            room.addProperty("bizType", str(e, "bizType"));
            room.addProperty("gardenName", str(e, "gardenName"));
            room.addProperty("title", str(e, "gardenName") + " " + str(e, "buildName") + str(e, "roomNumber"));
            room.addProperty("buildArea", str(detail, "buildArea"));
            room.addProperty("houseTypeStr", str(detail, "houseTypeStr"));
            room.addProperty("priceStr", str(detail, "priceStr"));
            room.addProperty("city", str(e, "city"));
            room.addProperty("parentArea", str(detail, "parentArea"));
            room.addProperty("businessArea", str(detail, "businessArea"));
            room.addProperty("indexPictureUrl", "/img/room.png");
            o.add("room", room);
            JsonArray brokers = g != null ? gardenBrokers(str(g, "id")) : new JsonArray();
            if (brokers.size() > 0) o.add("broker", brokers.get(0).deepCopy());
            o.add("brokerList", brokers);
            return o;
        });
        routes.put("entrust/cancelEntrust", r -> {
            JsonObject u = user(r);
            String id = r.need("entrustId", "id");
            for (JsonObject e : entrusts) {
                if (id.equals(str(e, "id")) && str(u, "id").equals(str(e, "userId"))) {
                    e.addProperty("status", "CANCEL");
                    return true;
                }
            }
            throw new ApiError(NOT_FOUND, "委托不存在");
        });
        routes.put("entrust/modify", r -> {
            JsonObject u = user(r);
            String id = r.need("entrustId", "id");
            for (JsonObject e : entrusts) {
                if (id.equals(str(e, "id")) && str(u, "id").equals(str(e, "userId"))) {
                    e.addProperty("price", r.need("changePrice", "price"));
                    return true;
                }
            }
            throw new ApiError(NOT_FOUND, "委托不存在");
        });

        // appointments (viewings)
        routes.put("appoint/getTime", r -> {
            // the next seven days; a day is full (status false) when the house has three viewings booked on it
            JsonObject o = new JsonObject();
            JsonArray dates = new JsonArray(), times = new JsonArray();
            String house = houseId(r);
            long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
            String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            for (int i = 1; i <= 7; i++) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTimeInMillis(now + i * day);
                String value = new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                int booked = 0;
                for (JsonObject a : appointments) if (house != null && house.equals(str(a, "houseId")) && String.valueOf(str(a, "appointDate")).startsWith(value)) booked++;
                JsonObject d = new JsonObject();
                d.addProperty("value", value);
                d.addProperty("dateTime", value);
                d.addProperty("label", value.substring(5));
                d.addProperty("week", weeks[c.get(java.util.Calendar.DAY_OF_WEEK) - 1]);
                d.addProperty("status", booked < 3);
                dates.add(d);
            }
            for (String[] t : new String[][]{{"MORNING", "上午", "09:00-12:00"}, {"AFTERNOON", "下午", "13:00-18:00"}, {"EVENING", "晚上", "18:00-21:00"}}) {
                JsonObject d = new JsonObject();
                d.addProperty("value", t[0]);
                d.addProperty("label", t[1]);
                d.addProperty("dateTime", t[2]);
                d.addProperty("status", true);
                times.add(d);
            }
            o.add("date", dates);
            o.add("time", times);
            return o;
        });
        Api appoint = r -> {
            JsonObject u = user(r);
            String id = r.need("houseId", "roomId", "id", "gardenId");
            JsonObject e = entity(null, id);
            if (e == null) throw new ApiError(NOT_FOUND, "房源不存在");
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(seq.incrementAndGet()));
            a.addProperty("userId", str(u, "id"));
            a.addProperty("houseId", id);
            a.addProperty("bizType", bizOfEntity(e));
            // the day and slot picked (lookDate yyyy-MM-dd, lookTime MORNING / AFTERNOON / EVENING)
            String day = r.get("lookDate", "appointDate", "date"), slot = r.get("lookTime", "time");
            String slotName = "MORNING".equals(slot) ? "上午" : "AFTERNOON".equals(slot) ? "下午" : "EVENING".equals(slot) ? "晚上" : slot;
            a.addProperty("appointDate", day == null ? null : slotName == null ? day : day + " " + slotName);
            a.addProperty("lookDate", day);
            a.addProperty("lookTime", slot);
            a.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            JsonObject chosen = byId("brokers", r.get("autoBrokerId", "brokerId"));
            if (chosen != null) e.add("broker", broker(chosen));
            a.addProperty("nickName", r.get("nickName", "name"));
            a.addProperty("phone", r.get("phone") != null ? r.get("phone") : str(u, "phone"));
            a.addProperty("remark", r.get("remark"));
            a.addProperty("status", "WAITING");
            a.add("room", e);
            appointments.add(a);
            inbox(u, "预约成功", "您已预约看房：" + (e.has("title") ? str(e, "title") : str(e, "name")), "ENTRUSTHOUSELOOK", null);
            return a.deepCopy();
        };
        routes.put("appoint/commit", appoint);
        routes.put("appoint/addNew", appoint);
        Api appointList = r -> {
            JsonObject u = user(r);
            String biz = r.get("bizType");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : appointments) {
                if (!str(u, "id").equals(str(a, "userId"))) continue;
                if (biz != null && !biz.equalsIgnoreCase(str(a, "bizType"))) continue;
                out.add(0, bespeak(a));
            }
            return page(out, r);
        };
        routes.put("appoint/records", appointList);
        routes.put("appoint/newhouseAppointmentList", appointList);
        routes.put("appoint/apartmentAppointmentList", appointList);
        routes.put("appoint/hasAppoint", r -> {
            JsonObject u = optUser(r);
            String id = houseId(r);
            if (u == null || id == null) return false;
            for (JsonObject a : appointments) if (str(u, "id").equals(str(a, "userId")) && id.equals(str(a, "houseId")) && "WAITING".equals(str(a, "status"))) return true;
            return false;
        });
        routes.put("appoint/cancelAppoint", r -> {
            JsonObject u = user(r);
            String id = r.need("recordId", "id", "appointId", "leadId", "reserveId", "onlineId");
            for (JsonObject a : appointments) {
                if (id.equals(str(a, "id")) && str(u, "id").equals(str(a, "userId"))) {
                    a.addProperty("status", "CANCEL");
                    return true;
                }
            }
            throw new ApiError(NOT_FOUND, "预约不存在");
        });

        // feedback
        routes.put("advice/adviceType", r -> {
            JsonArray out = new JsonArray();
            for (String t : new String[]{"房源问题", "功能建议", "经纪人服务", "其他"}) {
                JsonObject o = new JsonObject();
                o.addProperty("value", t);
                o.addProperty("desc", t);
                out.add(o);
            }
            return out;
        });
        routes.put("advice/queryQuestionType", routes.get("advice/adviceType"));
        Api adviceAdd = r -> {
            JsonObject u = optUser(r);
            String content = r.need("content", "advice", "remark");
            JsonObject f = new JsonObject();
            f.addProperty("id", String.valueOf(seq.incrementAndGet()));
            f.addProperty("userId", u == null ? null : str(u, "id"));
            f.addProperty("content", content);
            f.addProperty("type", r.get("type", "adviceType"));
            f.addProperty("phone", r.get("phone", "contact", "mobile"));
            f.addProperty("brokerId", r.get("brokerId") != null ? r.get("brokerId") : brokerOfAppointment(r.get("leadId")));
            f.addProperty("appointId", r.get("appointId", "leadId"));
            f.addProperty("houseId", r.get("houseId"));
            f.addProperty("serviceLevel", r.get("serviceLevel"));
            f.addProperty("labels", r.get("labels"));
            f.addProperty("createTime", System.currentTimeMillis());
            f.addProperty("status", "SUBMITTED");
            feedbacks.add(f);
            return f.deepCopy();
        };
        // 意见反馈: a message of a session (rootId: the session's first message; none starts one, which
        // the service answers at once); FeedbackMsgAdd {rootId, systemReply}
        routes.put("advice/add", r -> {
            JsonObject u = user(r);
            String root = r.get("rootId");
            if (root != null && mine(feedbacks, u, root, "反馈") == null) throw new ApiError(NOT_FOUND, "反馈不存在");
            String content = r.get("content", "replyType");
            if (content == null) throw new ApiError(MISSING, "内容不能为空");
            JsonObject f = feedbackMessage(u, root, content, r.get("contentType") != null ? r.get("contentType") : "TEXT", "USER", r.get("type"));
            JsonObject o = new JsonObject();
            o.addProperty("rootId", str(f, "rootId"));
            if (root == null) o.add("systemReply", feedbackMessage(u, str(f, "rootId"), "感谢您的反馈，客服会尽快回复您", "SYSTEM_TEXT", "SYSTEM", r.get("type")).deepCopy());
            return o;
        });
        routes.put("advice/addfeedback", adviceAdd);
        // 通话反馈 (OutGoingCallFeedbackActivity): after a call, the caller's phone, a question type of advice/queryQuestionType,
        // the call's seconds and the broker called (agentId, when known); kept with that broker's feedback
        routes.put("advice/callFeedback", r -> {
            String phone = r.need("userPhone", "phone");
            if (!phone.matches("\\d{6,15}")) throw new ApiError(MISSING, "手机号格式不正确");
            String type = r.need("questionType");
            boolean known = false;
            for (JsonElement t : (JsonArray) routes.get("advice/queryQuestionType").call(r)) known |= type.equals(str(t.getAsJsonObject(), "value"));
            if (!known) throw new ApiError(MISSING, "请选择问题类型");
            JsonObject u = optUser(r), f = new JsonObject();
            f.addProperty("id", String.valueOf(seq.incrementAndGet()));
            f.addProperty("userId", u == null ? null : str(u, "id"));
            f.addProperty("phone", phone);
            f.addProperty("type", r.get("feedbackType") != null ? r.get("feedbackType") : "FEEDBACK");
            f.addProperty("questionType", type);
            f.addProperty("content", type);
            f.addProperty("seconds", (int) number(r.get("seconds"), 0));
            f.addProperty("brokerId", byId("brokers", r.get("agentId")) != null ? r.get("agentId") : null);
            f.addProperty("createTime", System.currentTimeMillis());
            f.addProperty("status", "SUBMITTED");
            feedbacks.add(f);
            return f.deepCopy();
        });
        // 评价带看 (LookHouseCommentDialog): stars (serviceLevel), labels and an optional note on a viewing of the user's that
        // was shown (ALREADY_LEAD); answers the evaluation (EvaluateionBean), which the broker's evaluations list too
        routes.put("appoint/addEvaluation", r -> {
            JsonObject a = mine(appointments, user(r), r.need("leadId", "appointId"), "预约");
            JsonObject row = bespeak(a);
            if (!"ALREADY_LEAD".equals(str(row, "bookingState"))) throw new ApiError(MISSING, "带看完成后才能评价");
            if (row.has("evaluateion")) throw new ApiError(ENTRUST_RUNNING, "已评价过该带看");
            JsonObject f = new JsonObject();
            f.addProperty("id", String.valueOf(seq.incrementAndGet()));
            f.addProperty("userId", str(a, "userId"));
            f.addProperty("content", r.get("content") == null ? "" : r.get("content"));
            f.addProperty("phone", r.get("mobile") != null ? r.get("mobile") : str(a, "phone"));
            f.addProperty("brokerId", brokerOfAppointment(str(a, "id")));
            f.addProperty("appointId", str(a, "id"));
            f.addProperty("houseId", str(a, "houseId"));
            f.addProperty("serviceLevel", r.need("serviceLevel"));
            f.addProperty("labels", r.get("labels"));
            f.addProperty("createTime", System.currentTimeMillis());
            f.addProperty("status", "SUBMITTED");
            feedbacks.add(f);
            return evaluationOf(str(a, "id"));
        });
        // the user's sessions (FeedbackListResponseModel): each its latest message, newest first
        routes.put("advice/list", r -> {
            JsonObject u = user(r);
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject f : feedbacks) if (f.has("rootId") && str(u, "id").equals(str(f, "userId"))) last.put(str(f, "rootId"), f);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : last.values()) out.add(0, f.deepCopy());
            JsonObject o = page(out, r);
            o.add("commonQuestion", (JsonArray) routes.get("advice/getCommonQuestion").call(r));
            return o;
        });
        // one session's messages (FeedBackSessionBean), oldest first. A new feedback (no rootId yet) has none of its own:
        // the service's question of its type (ADVICE_TYPE_TEXT, the types as typeDesc, the one chosen as type), which the
        // screen takes as a loaded session (an empty one it reports as 获取消息失败)
        routes.put("advice/detail", r -> {
            JsonObject u = user(r);
            String root = r.get("rootId", "id");
            JsonArray out = new JsonArray();
            if (root == null) {
                JsonObject ask = new JsonObject();
                ask.addProperty("content", "请选择您要反馈的问题类型");
                ask.addProperty("contentType", "ADVICE_TYPE_TEXT");
                ask.addProperty("userType", "SYSTEM");
                ask.addProperty("type", r.get("chooseType"));
                JsonArray types = new JsonArray();
                for (String[] t : new String[][]{{"ADVISORY", "咨询"}, {"COMPLAIN", "投诉"}, {"SUGGEST", "建议"}, {"COMP_LOOK", "带看投诉"}}) {
                    JsonObject d = new JsonObject();
                    d.addProperty("key", t[0]);
                    d.addProperty("value", t[1]);
                    types.add(d);
                }
                ask.add("typeDesc", types);
                out.add(ask);
                return out;
            }
            for (JsonObject f : feedbacks) if (root.equals(str(f, "rootId")) && str(u, "id").equals(str(f, "userId"))) out.add(f.deepCopy());
            if (out.size() == 0) throw new ApiError(NOT_FOUND, "反馈不存在");
            return out;
        });
    }

    /**
     * A viewing as the records read it (BespeakRecordBean): the house (detail) and its kind
     * (roomBizType SALE, RENT, NEW, OFFICESALE, OFFICERENT), the day and slot, the broker.
     */
    private JsonObject bespeak(JsonObject a) {
        JsonObject o = a.deepCopy();
        String kind = kindOf(str(a, "houseId"));
        JsonObject room = a.getAsJsonObject("room");
        o.addProperty("recordId", str(a, "id"));
        o.addProperty("roomBizType", "NEWHOUSE".equals(kind) ? "NEW" : kind);
        o.addProperty("roomStatus", byId("rooms", str(a, "houseId")) != null || kind != null ? "ENABLED" : "DELETED");
        o.add("detail", room.deepCopy());
        o.addProperty("lookDateTime", str(a, "appointDate") == null ? "随时看房" : str(a, "appointDate"));
        o.addProperty("meetTime", str(a, "appointDate"));
        o.addProperty("city", room.has("roomCity") ? str(room, "roomCity") : str(room, "city"));
        JsonElement b = room.get("broker");
        if (b != null && b.isJsonObject()) {
            o.addProperty("brokerName", str(b.getAsJsonObject(), "name"));
            o.addProperty("brokerPhone", str(b.getAsJsonObject(), "phone"));
            // 看房记录 (LookCommtListBean) reads the broker as apiBroker
            o.add("apiBroker", b.deepCopy());
        }
        // 看房记录: the state (cancelled; a day that has passed was shown, ALREADY_LEAD; a day to come WAIT_LEAD; no day
        // BOOKED), the day as 星期六 / 12月9日 上午, the house as ApiRoomsBean, and the evaluation a shown viewing can get
        // within 15 days of it (its days left)
        String day = str(a, "lookDate");
        java.time.LocalDate date = day == null ? null : java.time.LocalDate.parse(day.substring(0, 10));
        java.time.LocalDate today = java.time.LocalDate.now();
        String state = "CANCEL".equals(str(a, "status")) ? "CANCELED" : date == null ? "BOOKED" : date.isBefore(today) ? "ALREADY_LEAD" : "WAIT_LEAD";
        String[][] states = {{"BOOKED", "已预约"}, {"WAIT_LEAD", "待看房"}, {"ALREADY_LEAD", "已看房"}, {"CANCELED", "已取消"}};
        o.addProperty("bookingState", state);
        for (String[] x : states) if (x[0].equals(state)) o.addProperty("bookingStateStr", x[1]);
        if (date != null) {
            String[] weeks = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
            String slot = String.valueOf(str(a, "appointDate")).length() > 10 ? str(a, "appointDate").substring(11) : "";
            o.addProperty("aDateStr", weeks[date.getDayOfWeek().getValue() - 1]);
            o.addProperty("aTimeStr", (date.getMonthValue() + "月" + date.getDayOfMonth() + "日 " + slot).trim());
            o.addProperty("leadTime", str(a, "appointDate"));
        } else {
            o.addProperty("aDateStr", "随时看房");
        }
        o.addProperty("onlineId", str(a, "id"));
        o.addProperty("reserveId", str(a, "id"));
        JsonObject eval = evaluationOf(str(a, "id"));
        int left = date == null ? 0 : (int) (15 - java.time.temporal.ChronoUnit.DAYS.between(date, today));
        o.addProperty("surplusDays", "ALREADY_LEAD".equals(state) ? Math.max(0, left) : 0);
        o.addProperty("evalStatus", !"ALREADY_LEAD".equals(state) ? "CAN_NOT_EVALUTE" : left <= 0 ? (eval != null ? "CAN_VIEW" : "EXPIRED") : eval != null ? "CAN_MODITY" : "CAN_EVALUTE");
        if (eval != null) o.add("evaluateion", eval);
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "title", "bizType", "price", "area", "unitPrice", "bedRoom", "livingRoom", "direction", "floorStr", "indexPictureUrl"}) {
            if (room.has(k) && room.get(k).isJsonPrimitive()) r.add(k, room.get(k));
        }
        r.addProperty("status", "ENABLED");
        r.addProperty("apartmentStr", room.has("bedRoom") ? str(room, "bedRoom") + "室" + (room.has("livingRoom") ? str(room, "livingRoom") + "厅" : "") : null);
        r.add("labelDesc", room.has("features") ? room.get("features").deepCopy() : new JsonArray());
        JsonObject rg = room.has("garden") && room.get("garden").isJsonObject() ? room.getAsJsonObject("garden") : null;
        if (rg != null) {
            JsonObject g = new JsonObject();
            for (String k : new String[]{"id", "name", "address"}) g.addProperty(k, str(rg, k));
            g.addProperty("cityName", cityName(String.valueOf(str(o, "city"))));
            r.add("garden", g);
        }
        JsonArray rooms = new JsonArray();
        rooms.add(r);
        o.add("apiRooms", rooms);
        return o;
    }

    /** The evaluation labels of data.json as ResultType {value, desc}, checked where they are among the chosen (or none). */
    private JsonArray evaluationLabels(JsonArray chosen) {
        JsonArray out = new JsonArray();
        for (JsonElement l : data.getAsJsonArray("evaluationLabels")) {
            JsonObject t = new JsonObject();
            t.add("value", l);
            t.add("desc", l);
            t.addProperty("checked", chosen != null && chosen.contains(l));
            out.add(t);
        }
        return out;
    }

    /** The evaluation of a viewing (EvaluateionBean: id, mobile, level, evaluationLabels, createTime, content), or null. */
    private JsonObject evaluationOf(String appointId) {
        for (JsonObject f : feedbacks) {
            if (appointId == null || !appointId.equals(str(f, "appointId")) || str(f, "serviceLevel") == null) continue;
            JsonObject e = new JsonObject();
            e.addProperty("id", str(f, "id"));
            e.addProperty("mobile", str(f, "phone"));
            e.addProperty("level", number(str(f, "serviceLevel"), 0));
            e.add("evaluationLabels", gson.toJsonTree(str(f, "labels") == null ? new String[0] : str(f, "labels").split("[,，]")));
            e.addProperty("createTime", java.time.Instant.ofEpochMilli(f.get("createTime").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDateTime().withNano(0).toString().replace('T', ' '));
            e.addProperty("content", str(f, "content"));
            return e;
        }
        return null;
    }

    /** A feedback message (FeedBackSessionBean) kept in its session (rootId; a new session's root is the message itself). */
    private JsonObject feedbackMessage(JsonObject u, String root, String content, String contentType, String userType, String type) {
        JsonObject f = new JsonObject();
        String id = String.valueOf(seq.incrementAndGet());
        f.addProperty("id", id);
        f.addProperty("rootId", root != null ? root : id);
        f.addProperty("userId", str(u, "id"));
        f.addProperty("content", content);
        f.addProperty("contentType", contentType);
        f.addProperty("userType", userType);
        JsonObject first = null;
        for (JsonObject x : feedbacks) if (root != null && root.equals(str(x, "id"))) first = x;
        f.addProperty("type", type != null ? type : first != null ? str(first, "type") : "ADVISORY");
        f.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        f.addProperty("readStatus", true);
        f.addProperty("replyStatus", "USER".equals(userType) ? "等待回复" : "已回复");
        feedbacks.add(f);
        return f;
    }

    /** An entrust as the 我的委托 rows read it (EntrustEntity). */
    private JsonObject entrustEntity(JsonObject e) {
        JsonObject o = new JsonObject();
        boolean sale = "SALE".equals(str(e, "bizType"));
        JsonObject g = byId("gardens", str(e, "gardenId"));
        o.addProperty("pkEntrustId", str(e, "id"));
        o.addProperty("pkHouseId", str(e, "id"));
        o.addProperty("roomId", str(e, "roomId"));
        o.addProperty("bizType", str(e, "bizType"));
        o.addProperty("bizTypeStr", sale ? "出售" : "出租");
        o.addProperty("gardenName", str(e, "gardenName"));
        o.addProperty("buildName", str(e, "buildName") == null ? "" : str(e, "buildName"));
        o.addProperty("roomNum", str(e, "roomNumber"));
        // an entrust sent without an area (the release form leaves it optional) has an empty one
        o.addProperty("buildArea", str(e, "area") == null ? "" : str(e, "area"));
        o.addProperty("houseTypeStr", (str(e, "bedRoom") == null ? "" : str(e, "bedRoom") + "室") + (str(e, "livingRoom") == null ? "" : str(e, "livingRoom") + "厅"));
        o.addProperty("price", str(e, "price"));
        // a bare number: the screens add 万 or 元/月 by bizType
        o.addProperty("priceStr", str(e, "price") == null ? "" : str(e, "price"));
        boolean cancelled = "CANCEL".equals(str(e, "status"));
        o.addProperty("status", cancelled ? "CANCELLED" : "IN_CHECK");
        o.addProperty("statusStr", cancelled ? "业主取消" : "审核中");
        o.addProperty("checkStatus", cancelled ? "CANCELLED" : "IN_CHECK");
        o.addProperty("checkStatusStr", cancelled ? "业主取消" : "审核中");
        String day = java.time.Instant.ofEpochMilli(e.get("entrustTime").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
        o.addProperty("createDate", day);
        o.addProperty("entrustCity", str(e, "city"));
        o.addProperty("cityName", cityName(String.valueOf(str(e, "city"))));
        o.addProperty("entrustSource", "APP");
        o.addProperty("indexPicture", "/img/room.png");
        if (g != null) {
            JsonObject a = areaOf(str(g, "city"), str(g, "region"));
            JsonObject reg = region(str(g, "city"), str(g, "region"), str(g, "subArea"));
            o.addProperty("parentArea", a == null ? null : str(a, "name"));
            o.addProperty("businessArea", reg == null ? null : str(reg, "name"));
        }
        return o;
    }

    // what users keep besides collections: their properties, notes, messages, settings, group buys
    private final List<JsonObject> assets = new CopyOnWriteArrayList<>();
    private final List<JsonObject> notes = new CopyOnWriteArrayList<>();
    private final List<JsonObject> messages = new CopyOnWriteArrayList<>();
    private final List<JsonObject> signups = new CopyOnWriteArrayList<>();
    private final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> pushSettings = new ConcurrentHashMap<>();

    /** The user's conversations with agents (QChatConversationBean): one row per agent, with the last message. */
    private JsonArray chats(JsonObject u) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject m : messages) if (m.has("chat") && str(u, "id").equals(str(m, "userId"))) last.put(str(m, "brokerId"), m);
        JsonArray chats = new JsonArray();
        for (Map.Entry<String, JsonObject> e : last.entrySet()) {
            JsonObject b = byId("brokers", e.getKey());
            if (b == null) continue;
            JsonObject c = new JsonObject();
            c.addProperty("personId", str(b, "id"));
            c.addProperty("personRcuId", "broker-" + str(b, "id"));
            c.addProperty("personName", str(b, "name"));
            c.addProperty("personPicUrl", str(b, "pictureUrl"));
            c.addProperty("personPhone", str(b, "phone"));
            c.addProperty("personCity", str(b, "city"));
            c.addProperty("parentCompany", str(b, "company"));
            c.addProperty("personShop", str(b, "orgUnit"));
            c.addProperty("msgType", "TEXT");
            c.addProperty("msgContent", str(e.getValue(), "content"));
            c.addProperty("msgDestination", str(e.getValue(), "transType"));
            c.addProperty("msgCreateTime", String.valueOf(e.getValue().get("createTime").getAsLong()));
            c.addProperty("notReadCount", "0");
            chats.add(c);
        }
        return chats;
    }

    /** A news article as NewsListBean reads it; its page (wapShareURL) on this server. */
    private JsonObject newsItem(Req r, JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("infoID", str(n, "id"));
        o.addProperty("title", str(n, "title"));
        o.addProperty("createTime", str(n, "publishDate"));
        o.addProperty("indexPictureUrl", str(n, "pictureUrl"));
        o.addProperty("infoTypeEnum", str(n, "infoType"));
        o.addProperty("content", str(n, "content"));
        o.addProperty("infoLead", str(n, "content").split("。")[0] + "。");
        o.addProperty("infoSource", str(n, "author"));
        JsonArray labels = new JsonArray();
        for (JsonElement l : n.getAsJsonArray("labels")) {
            JsonObject x = new JsonObject();
            x.addProperty("id", l.getAsString());
            x.addProperty("name", l.getAsString());
            labels.add(x);
        }
        o.add("infoLabels", labels);
        o.addProperty("wapShareURL", r.base + "/" + str(n, "city").toLowerCase(Locale.ROOT) + "/news/" + str(n, "id"));
        return o;
    }

    /** The news types of a city (InfoTypesBean), ALL_INFO first. */
    private JsonArray infoTypes(String city) {
        Map<String, String> names = new LinkedHashMap<>();
        names.put("ALL_INFO", "全部");
        names.put("MARKET", "市场行情");
        names.put("POLICY", "政策解读");
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> t : names.entrySet()) {
            boolean any = "ALL_INFO".equals(t.getKey());
            for (JsonObject n : all("news")) any |= city.equals(str(n, "city")) && t.getKey().equals(str(n, "infoType"));
            if (!any) continue;
            JsonObject o = new JsonObject();
            o.addProperty("value", t.getKey());
            o.addProperty("desc", t.getValue());
            out.add(o);
        }
        return out;
    }

    /** The wiki's categories (WikiCategoryBean; urlChars "c" + id). */
    private JsonArray wikiCategories() {
        JsonArray out = new JsonArray();
        for (JsonObject t : all("wikiTypes")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(t, "id"));
            o.addProperty("name", str(t, "name"));
            o.addProperty("urlChars", str(t, "urlChars"));
            o.add("childCategorys", t.get("children").deepCopy());
            out.add(o);
        }
        return out;
    }

    /** A wiki article as NewWikiInfoBean reads it: its title (as the rows' name too), its page (link) on this server. */
    private JsonObject wikiItem(Req r, JsonObject w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(w, "id"));
        o.addProperty("title", str(w, "title"));
        o.addProperty("name", str(w, "title"));
        o.addProperty("link", r.base + "/" + city(r).toLowerCase(Locale.ROOT) + "/baike/" + str(w, "id"));
        return o;
    }

    /** Articles as WikiRecommends reads them (items of WikiRecommendsItemBean: id, name, picture, link). */
    private JsonObject wikiRecommends(Req r, List<JsonObject> wiki) {
        JsonArray items = new JsonArray();
        for (JsonObject w : wiki) {
            JsonObject o = wikiItem(r, w);
            o.addProperty("name", str(w, "title"));
            o.addProperty("picture", "/img/wiki-" + str(w, "id") + ".png");
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("currentPage", 1);
        o.addProperty("pageCount", 1);
        o.addProperty("pageSize", items.size());
        o.addProperty("recordCount", items.size());
        return o;
    }

    /** One page of articles as WikiInfoPage reads it. */
    private JsonObject wikiPage(List<JsonObject> items, Req r) {
        JsonObject p = page(items, r), o = new JsonObject();
        int cur = p.get("currentPage").getAsInt(), count = p.get("pageCount").getAsInt();
        o.add("items", p.get("list"));
        o.addProperty("currentPage", cur);
        o.addProperty("pageCount", count);
        o.addProperty("pageSize", p.get("pageSize").getAsInt());
        o.addProperty("recordCount", p.get("recordCount").getAsInt());
        o.addProperty("nextPage", Math.min(cur + 1, Math.max(count, 1)));
        o.addProperty("previousPage", Math.max(cur - 1, 1));
        return o;
    }

    /**
     * A message in the user's inbox about something the user did (listed by push/message/list), with the kind
     * (mobileNotifyType) and the id (targetId) a tap opens by, when it has them.
     */
    private void inbox(JsonObject u, String title, String content, String type, String target) {
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(seq.incrementAndGet()));
        m.addProperty("userId", str(u, "id"));
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("mobileNotifyType", type);
        m.addProperty("targetId", target);
        m.addProperty("read", false);
        m.addProperty("createTime", System.currentTimeMillis());
        messages.add(0, m);
    }

    /** A notice of this type on the new house for the user (or, with no account, the phone); once. */
    private void subscribe(JsonObject n, JsonObject u, String phone, String type) {
        for (JsonObject s : signups) if (str(n, "id").equals(str(s, "noticeGardenId")) && String.valueOf(type).equals(String.valueOf(str(s, "type"))) && owns(s, u, phone)) return;
        JsonObject s = new JsonObject();
        s.addProperty("id", String.valueOf(seq.incrementAndGet()));
        s.addProperty("userId", u == null ? null : str(u, "id"));
        s.addProperty("phone", phone);
        s.addProperty("noticeGardenId", str(n, "id"));
        s.addProperty("type", type);
        signups.add(s);
        if (u != null) inbox(u, "订阅成功", str(n, "name") + ("NEWS_NOTICE".equals(type) ? "有新动态时会通知您" : "PRICE_CHANGE".equals(type) ? "价格有变动时会通知您" : "OPEN_NOTICE".equals(type) ? "开盘时会通知您" : "有开盘或变价时会通知您"), "NEWHOUSE_PRICE", str(n, "id"));
    }

    /**
     * A new house's group buy as PreferentialGardenBean reads it (团购 and the user's claims): the estate, the offer, how
     * many claimed it, and whether (and when) this user or phone did.
     */
    private JsonObject groupBuy(JsonObject n, JsonObject u, String phone) {
        JsonObject o = newhouse(n), mine = null;
        List<JsonObject> joined = groupBuySignups(str(n, "id"));
        for (JsonObject s : joined) if (owns(s, u, phone)) mine = s;
        o.addProperty("gardenId", str(n, "id"));
        o.addProperty("gardenName", str(n, "name"));
        o.addProperty("coverPic", str(n, "indexPictureUrl"));
        o.addProperty("roomCity", str(n, "city"));
        o.addProperty("groupBuyId", "G" + str(n, "id"));
        o.addProperty("favorableTitle", "团购享9.8折");
        o.addProperty("favorablePrice", Math.round(dbl(n, "avgPrice") * 0.98));
        o.addProperty("groupBuyDesc", "报名团购，购房享9.8折优惠");
        o.addProperty("customerCount", String.valueOf(joined.size()));
        o.addProperty("enrollStatus", mine != null ? "YES" : "NO");
        if (mine != null) o.addProperty("createTime", str(mine, "createTime"));
        return o;
    }

    /** The signups of a new house's group buy (its groupBuyId is "G" and the house's id). */
    private List<JsonObject> groupBuySignups(String newHouseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : signups) if (("G" + newHouseId).equals(str(s, "groupBuyId"))) out.add(s);
        return out;
    }

    /** Whether a signup is the user's (by id) or the phone's. */

    private static boolean owns(JsonObject s, JsonObject u, String phone) {
        return u != null && str(u, "id").equals(str(s, "userId")) || phone != null && phone.equals(str(s, "phone"));
    }

    /** A flash sale's end ("yyyy-MM-dd HH:mm:ss" in the data file) in ms. */
    private static long flashSaleEnd(JsonObject sale) {
        return java.time.LocalDateTime.parse(str(sale, "endTime").replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private JsonObject mine(List<JsonObject> list, JsonObject u, String id, String what) throws ApiError {
        for (JsonObject o : list) if (id.equals(str(o, "id")) && str(u, "id").equals(str(o, "userId"))) return o;
        throw new ApiError(NOT_FOUND, what + "不存在");
    }

    private List<JsonObject> mineAll(List<JsonObject> list, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (str(u, "id").equals(str(o, "userId"))) out.add(o.deepCopy());
        return out;
    }

    /** Count and average price of a city's records grouped by area (or sub-area) for the map. */
    private JsonArray mapGroups(Req r, List<JsonObject> items, boolean sub) {
        String city = city(r);
        JsonArray out = new JsonArray();
        for (JsonObject a : all("areas")) {
            if (!city.equals(str(a, "city"))) continue;
            List<JsonObject> groups = new ArrayList<>();
            if (sub) for (JsonElement s : a.getAsJsonArray("subregions")) groups.add(s.getAsJsonObject());
            else groups.add(a);
            for (JsonObject grp : groups) {
                int n = 0;
                double sum = 0;
                for (JsonObject o : items) {
                    if (!city.equals(str(o, "city")) || !str(a, "fullPinyin").equals(str(o, "region"))) continue;
                    if (sub && !str(grp, "fullPinyin").equals(str(o, "subArea"))) continue;
                    n++;
                    sum += dbl(o, o.has("avgPrice") ? "avgPrice" : o.has("housePrice") ? "housePrice" : "price");
                }
                JsonObject g = new JsonObject();
                g.addProperty("id", str(grp, "id"));
                g.addProperty("name", str(grp, "name"));
                g.addProperty("fullPinyin", str(grp, "fullPinyin"));
                g.addProperty("latitude", dbl(grp, "latitude"));
                g.addProperty("longitude", dbl(grp, "longitude"));
                g.addProperty("count", n);
                g.addProperty("avgPrice", n == 0 ? 0 : Math.round(sum / n));
                out.add(g);
            }
        }
        return out;
    }

    /**
     * One place of the price query (a city, or one of its areas, or a business circle of an area):
     * its prices (AreaOrBusinessPrice: the estates' average price, the last month's average deal
     * price and its change), its houses and deals counted, its latest deal, its price trend, and its
     * parts (areas or circles) or, for a circle, its estates.
     */
    private JsonObject priceQuery(Req r, String city, JsonObject area, JsonObject circle) {
        String type = circle != null ? "BUSINESS" : area != null ? "AREA" : "CITY";
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("cityName", cityName(city));
        String latest = null;
        for (JsonObject t : all("transactions")) if (city.equals(str(t, "city")) && (latest == null || str(t, "transactionDate").compareTo(latest) > 0)) latest = str(t, "transactionDate");
        java.time.YearMonth month = latest == null ? java.time.YearMonth.now() : java.time.YearMonth.parse(latest.substring(0, 7));
        o.add("areaPrice", placePrice(city, area, circle, month));
        List<JsonObject> gardens = new ArrayList<>(), deals = new ArrayList<>();
        for (JsonObject g : all("gardens")) if (inPlace(g, city, area, circle)) gardens.add(g);
        JsonObject last = null;
        for (JsonObject t : all("transactions")) {
            if (!inPlace(t, city, area, null) || circle != null && gardens.stream().noneMatch(g -> str(g, "id").equals(str(t, "gardenId")))) continue;
            deals.add(t);
            if (last == null || str(t, "transactionDate").compareTo(str(last, "transactionDate")) > 0) last = t;
        }
        int sale = 0, rent = 0;
        for (JsonObject x : all("rooms")) {
            if (!inPlace(x, city, area, circle)) continue;
            if ("SALE".equals(str(x, "bizType"))) sale++; else rent++;
        }
        o.addProperty("roomSaleCount", sale);
        o.addProperty("roomRentCount", rent);
        o.addProperty("monthBargainCount", (int) dealMonth(deals, month)[0]);
        o.addProperty("hasHistBargain", !deals.isEmpty());
        if (last != null) o.add("transaction", deal(last));
        JsonArray trend = new JsonArray();
        double price = gardens.stream().mapToDouble(g -> dbl(g, "housePrice")).average().orElse(0);
        for (int i = 5; i >= 0; i--) {
            java.time.YearMonth m = month.minusMonths(i);
            double[] d = dealMonth(deals, m);
            if (d[0] > 0) price = Math.round(d[1]);
            JsonObject p = new JsonObject();
            p.addProperty("date", m.atDay(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            p.addProperty("month", m.getMonthValue());
            p.addProperty("price", Math.round(price));
            p.addProperty("housePrice", Math.round(price));
            p.addProperty("dealCount", String.valueOf((int) d[0]));
            trend.add(p);
        }
        o.add("CITY".equals(type) ? "cityPriceDatas" : "AREA".equals(type) ? "areaPriceDatas" : "businessPriceDatas", trend);
        JsonArray children = new JsonArray();
        if (area == null) {
            for (JsonObject a : all("areas")) if (city.equals(str(a, "city"))) children.add(placePrice(city, a, null, month));
        } else if (circle == null) {
            for (JsonElement sub : area.getAsJsonArray("subregions")) children.add(placePrice(city, area, sub.getAsJsonObject(), month));
        } else {
            JsonObject list = page(map(gardens, this::garden), r);
            JsonObject gl = new JsonObject();
            gl.add("items", list.get("list"));
            gl.add("pageCount", list.get("pageCount"));
            o.add("gardenList", gl);
        }
        o.add("childPriceList", children);
        return o;
    }

    /** Whether a record (estate, house, deal) lies in a city, area and business circle (null: any). */
    private static boolean inPlace(JsonObject x, String city, JsonObject area, JsonObject circle) {
        return city.equals(str(x, "city")) && (area == null || str(area, "fullPinyin").equals(str(x, "region")))
                && (circle == null || str(circle, "fullPinyin").equals(str(x, "subArea")));
    }

    /** The prices of a place (AreaOrBusinessPrice) in a month: its estates' average, its deals' average and the change on the month before. */
    private JsonObject placePrice(String city, JsonObject area, JsonObject circle, java.time.YearMonth month) {
        List<JsonObject> gardens = new ArrayList<>(), deals = new ArrayList<>();
        for (JsonObject g : all("gardens")) if (inPlace(g, city, area, circle)) gardens.add(g);
        for (JsonObject t : all("transactions")) {
            if (inPlace(t, city, area, null) && (circle == null || gardens.stream().anyMatch(g -> str(g, "id").equals(str(t, "gardenId"))))) deals.add(t);
        }
        double listed = gardens.stream().mapToDouble(g -> dbl(g, "housePrice")).average().orElse(0);
        double[] now = dealMonth(deals, month), before = dealMonth(deals, month.minusMonths(1));
        JsonObject o = new JsonObject();
        JsonObject place = circle != null ? circle : area;
        o.addProperty("id", place != null ? str(place, "id") : city);
        o.addProperty("areaName", place != null ? str(place, "name") : cityName(city));
        o.addProperty("areaType", circle != null ? "BUSINESS" : area != null ? "AREA" : "CITY");
        o.addProperty("fullPinyin", place != null ? str(place, "fullPinyin") : city.toLowerCase(Locale.ROOT));
        o.addProperty("currentMonth", String.valueOf(month.getMonthValue()));
        o.addProperty("currentMonthPrice", String.valueOf(Math.round(now[0] > 0 ? now[1] : listed)));
        o.addProperty("housePrice", String.valueOf(Math.round(listed)));
        o.addProperty("monthRate", String.valueOf(now[0] > 0 && before[0] > 0 ? Math.round((now[1] - before[1]) / before[1] * 10000) / 100.0 : 0));
        return o;
    }

    /** Monthly payment of an equal-instalment loan: principal (万元), years, yearly rate (%). */
    static double monthly(double principal, int years, double rate) {
        double p = principal * 10000, i = rate / 100 / 12;
        int n = years * 12;
        return i == 0 ? p / n : p * i * Math.pow(1 + i, n) / (Math.pow(1 + i, n) - 1);
    }

    private JsonObject metroLine(String id) {
        for (JsonObject l : all("metro")) if (id.equals(str(l, "id"))) return l;
        return null;
    }

    private JsonObject station(String id) {
        for (JsonObject l : all("metro")) for (JsonElement s : l.getAsJsonArray("stations")) if (id.equals(str(s.getAsJsonObject(), "id"))) return s.getAsJsonObject();
        return null;
    }

    private void routes2() {
        // maps: counts by area / business circle, estates with their listings, metro
        routes.put("map/saleRent/area", r -> mapGroups(r, byBiz(all("rooms"), biz(r, "SALE")), false));
        routes.put("map/saleRent/business", r -> arr(inBox(r, listOf(mapGroups(r, byBiz(all("rooms"), biz(r, "SALE")), true)))));
        routes.put("map/newhouse/area", r -> mapGroups(r, all("newhouses"), false));
        routes.put("map/newhouse/business", r -> mapGroups(r, all("newhouses"), false));
        routes.put("map/saleRent/garden", r -> arr(map(inBox(r, filter(all("gardens"), r, "none", "name", "address")), this::mapGarden)));
        routes.put("map/newhouse/garden", r -> arr(map(filter(all("newhouses"), r, "none", "name", "address"), this::newhouse)));
        routes.put("map/queryUserCollectionMap", r -> {
            JsonObject u = user(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : collections.getOrDefault(str(u, "id"), new ArrayList<>())) {
                JsonObject e = entity(null, str(c, "entityId"));
                if (e != null && e.has("latitude")) out.add(e);
            }
            return arr(out);
        });
        routes.put("map/menu", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : all("cities")) if (city(r).equals(str(c, "dataSource"))) out = c.getAsJsonArray("menus").deepCopy();
            return out;
        });
        Api lines = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : all("metro")) if (city(r).equals(str(l, "city"))) out.add(l.deepCopy());
            return arr(out);
        };
        routes.put("map/metro/line", lines);
        // 地铁房: the city's stations (MetroListResponse of MetroListBean) with the estates of their business circle
        routes.put("metro/list", r -> {
            String city = city(r), parent = r.get("regionParentId"), child = r.get("regionChildId"), line = r.get("stationLine");
            boolean transfer = r.get("transferStation") != null && !"0".equals(r.get("transferStation")) && !"不限".equals(r.get("transferStation"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : all("metro")) {
                if (!city.equals(str(l, "city"))) continue;
                for (JsonElement se : l.getAsJsonArray("stations")) {
                    JsonObject s = se.getAsJsonObject();
                    JsonObject a = areaOf(city, str(s, "region"));
                    String subId = city + "-" + str(s, "region") + "-" + str(s, "subArea");
                    if (parent != null && (a == null || !parent.equals(str(a, "id")) && !parent.equals(str(a, "fullPinyin")))) continue;
                    if (child != null && !child.equals(subId) && !child.equals(str(s, "subArea"))) continue;
                    JsonArray onLines = new JsonArray();
                    for (JsonObject l2 : all("metro")) {
                        for (JsonElement s2 : l2.getAsJsonArray("stations")) {
                            if (city.equals(str(l2, "city")) && str(s, "name").equals(str(s2.getAsJsonObject(), "name"))) {
                                JsonObject lb = new JsonObject();
                                lb.addProperty("internalId", str(l2, "id"));
                                lb.addProperty("name", str(l2, "name"));
                                onLines.add(lb);
                            }
                        }
                    }
                    if (line != null && !line.equals(str(l, "id")) && !line.equals(str(l, "name"))) continue;
                    if (transfer && onLines.size() < 2) continue;
                    int gardens = 0, sale = 0;
                    double price = 0, rate = 0;
                    for (JsonObject g : all("gardens")) {
                        if (!city.equals(str(g, "city")) || !str(s, "region").equals(str(g, "region")) || !str(s, "subArea").equals(str(g, "subArea"))) continue;
                        gardens++;
                        price += dbl(g, "price");
                        rate += dbl(g, "priceUpDown");
                        for (JsonObject x : all("rooms")) if (str(g, "id").equals(str(x, "gardenId")) && "SALE".equals(str(x, "bizType"))) sale++;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("internalId", str(s, "id"));
                    o.addProperty("name", str(s, "name"));
                    o.addProperty("areaName", a != null ? str(a, "name") : null);
                    JsonObject reg = region(city, str(s, "region"), str(s, "subArea"));
                    o.addProperty("geographyName", reg != null ? str(reg, "name") : null);
                    o.addProperty("gardenCount", String.valueOf(gardens));
                    o.addProperty("saleCount", String.valueOf(sale));
                    o.addProperty("currentMonthPrice", String.valueOf(gardens == 0 ? 0 : Math.round(price / gardens)));
                    o.addProperty("price", gardens == 0 ? 0 : Math.round(price / gardens));
                    o.addProperty("monthRate", gardens == 0 ? 0 : Math.round(rate / gardens * 100) / 100.0);
                    o.add("metroLineList", onLines);
                    out.add(o);
                }
            }
            sort(out, r.get("orderBy", "o"));
            JsonObject o = page(out, r);
            o.addProperty("cityName", cityName(city));
            return o;
        });
        // the 地铁房 list's menus (MetroFilterBean): areas, the city's lines, transfer stations, orders by average price
        routes.put("metro/filter", r -> {
            JsonObject o = new JsonObject();
            // MetroSubregions: a district or business circle is picked by its internalID (regionParentId / regionChildId)
            JsonArray regions = areas(r);
            for (JsonElement a : regions) {
                a.getAsJsonObject().addProperty("internalID", str(a.getAsJsonObject(), "id"));
                for (JsonElement s : a.getAsJsonObject().getAsJsonArray("subregions")) s.getAsJsonObject().addProperty("internalID", str(s.getAsJsonObject(), "id"));
            }
            o.add("regions", regions);
            JsonArray line = new JsonArray(), transfer = new JsonArray(), order = new JsonArray();
            for (JsonObject l : all("metro")) if (city(r).equals(str(l, "city"))) line.add(option(str(l, "name"), str(l, "id"), "stationLine"));
            transfer.add(option("不限", "", "transferStation"));
            transfer.add(option("换乘站", "1", "transferStation"));
            order.add(option("默认排序", "o0", "orderBy"));
            order.add(option("均价从低到高", "o1", "orderBy"));
            order.add(option("均价从高到低", "o2", "orderBy"));
            o.add("line", line);
            o.add("transfer", transfer);
            o.add("order", order);
            return o;
        });
        routes.put("enums/subwaynums", lines);
        routes.put("map/newhouse/metro", lines);
        routes.put("map/metro/station", r -> {
            JsonObject l = metroLine(r.need("lineId", "id", "l"));
            if (l == null) throw new ApiError(NOT_FOUND, "线路不存在");
            return l.get("stations").deepCopy();
        });
        Api stationGardens = r -> {
            String sid = r.get("stationId", "s");
            List<JsonObject> out = new ArrayList<>();
            if (sid != null) {
                JsonObject s = station(sid);
                if (s == null) throw new ApiError(NOT_FOUND, "站点不存在");
                for (JsonObject g : all("gardens")) if (str(s, "subArea").equals(str(g, "subArea")) && str(s, "region").equals(str(g, "region"))) out.add(mapGarden(g));
            } else {
                JsonObject l = metroLine(r.need("lineId", "id", "l"));
                if (l == null) throw new ApiError(NOT_FOUND, "线路不存在");
                for (JsonElement se : l.getAsJsonArray("stations")) {
                    JsonObject s = se.getAsJsonObject();
                    for (JsonObject g : all("gardens")) if (str(s, "subArea").equals(str(g, "subArea")) && str(s, "region").equals(str(g, "region")) && str(l, "city").equals(str(g, "city"))) out.add(mapGarden(g));
                }
            }
            return page(out, r);
        };
        routes.put("map/metro/garden", stationGardens);
        // one station (MetroDetailBean): the estates of its business circle, their houses, their average price
        routes.put("metro/detail", r -> {
            JsonObject s = station(r.need("inId", "stationId", "id"));
            if (s == null) throw new ApiError(NOT_FOUND, "站点不存在");
            String city = null;
            for (JsonObject l : all("metro")) for (JsonElement x : l.getAsJsonArray("stations")) if (str(s, "id").equals(str(x.getAsJsonObject(), "id"))) city = str(l, "city");
            List<JsonObject> gardens = new ArrayList<>(), sale = new ArrayList<>(), rent = new ArrayList<>();
            double price = 0, rate = 0;
            for (JsonObject g : all("gardens")) {
                if (!String.valueOf(city).equals(str(g, "city")) || !str(s, "region").equals(str(g, "region")) || !str(s, "subArea").equals(str(g, "subArea"))) continue;
                gardens.add(garden(g));
                price += dbl(g, "price");
                rate += dbl(g, "priceUpDown");
                for (JsonObject x : all("rooms")) if (str(g, "id").equals(str(x, "gardenId"))) ("SALE".equals(str(x, "bizType")) ? sale : rent).add(room(x));
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", str(s, "id"));
            o.addProperty("name", str(s, "name"));
            o.addProperty("cityName", cityName(city));
            o.addProperty("latitude", str(s, "latitude"));
            o.addProperty("longitude", str(s, "longitude"));
            JsonObject reg = region(city, str(s, "region"), str(s, "subArea"));
            o.add("region", reg);
            o.addProperty("address", reg != null ? str(reg.getAsJsonObject("parent"), "name") + " " + str(reg, "name") : null);
            long avg = gardens.isEmpty() ? 0 : Math.round(price / gardens.size());
            o.addProperty("housePrice", String.valueOf(avg));
            o.addProperty("currentMonthPrice", String.valueOf(avg));
            o.addProperty("month", java.time.YearMonth.now().toString());
            o.addProperty("monthRate", gardens.isEmpty() ? 0 : Math.round(rate / gardens.size() * 100) / 100.0);
            o.addProperty("gardenCount", gardens.size());
            o.add("gardenList", arr(gardens));
            o.addProperty("saleRoomCount", sale.size());
            o.addProperty("rentRoomCount", rent.size());
            o.add("quickSeeSaleList", arr(sale.subList(0, Math.min(5, sale.size()))));
            o.add("quickSeeRentList", arr(rent.subList(0, Math.min(5, rent.size()))));
            return o;
        });
        // 地铁房 home (MetroHomeResult): the lines, busiest and dearest stations, business circles with stations
        routes.put("metro/index", r -> {
            Req every = new Req();
            every.p.put("dataSource", city(r));
            every.p.put("pageSize", "1000");
            List<JsonObject> stations = listOf(((JsonObject) routes.get("metro/list").call(every)).getAsJsonArray("list"));
            JsonArray line = new JsonArray(), busy = new JsonArray(), high = new JsonArray(), business = new JsonArray();
            for (JsonObject l : all("metro")) {
                if (!city(r).equals(str(l, "city"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(l, "id"));
                o.addProperty("internalId", str(l, "id"));
                o.addProperty("name", str(l, "name"));
                o.addProperty("shortName", str(l, "name").replace("号线", ""));
                o.addProperty("stationCount", String.valueOf(l.getAsJsonArray("stations").size()));
                JsonArray st = new JsonArray();
                for (JsonElement se : l.getAsJsonArray("stations")) {
                    JsonObject s = se.getAsJsonObject(), x = new JsonObject();
                    x.addProperty("id", str(s, "id"));
                    x.addProperty("internalId", str(s, "id"));
                    x.addProperty("name", str(s, "name"));
                    x.addProperty("latitude", dbl(s, "latitude"));
                    x.addProperty("longitude", dbl(s, "longitude"));
                    st.add(x);
                }
                o.add("stations", st);
                line.add(o);
            }
            List<JsonObject> byLines = new ArrayList<>(stations);
            byLines.sort(Comparator.comparingInt((JsonObject o) -> o.getAsJsonArray("metroLineList").size())
                    .thenComparingInt(o -> Integer.parseInt(str(o, "saleCount"))).reversed());
            for (JsonObject s : byLines.subList(0, Math.min(5, byLines.size()))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(s, "internalId"));
                o.addProperty("metroStationId", str(s, "internalId"));
                o.addProperty("metroStationName", str(s, "name"));
                o.addProperty("metroLineCount", String.valueOf(s.getAsJsonArray("metroLineList").size()));
                busy.add(o);
            }
            List<JsonObject> byPrice = new ArrayList<>(stations);
            sort(byPrice, "o2");
            for (JsonObject s : byPrice.subList(0, Math.min(5, byPrice.size()))) {
                JsonObject o = s.deepCopy();
                o.addProperty("id", str(s, "internalId"));
                o.addProperty("month", java.time.YearMonth.now().toString());
                high.add(o);
            }
            Map<String, JsonObject> circles = new LinkedHashMap<>();
            for (JsonObject l : all("metro")) {
                if (!city(r).equals(str(l, "city"))) continue;
                for (JsonElement se : l.getAsJsonArray("stations")) {
                    JsonObject s = se.getAsJsonObject();
                    JsonObject reg = region(city(r), str(s, "region"), str(s, "subArea"));
                    if (reg == null) continue;
                    JsonObject o = circles.computeIfAbsent(str(reg, "id"), k -> new JsonObject());
                    o.addProperty("areaId", str(reg, "id"));
                    o.addProperty("internalId", str(reg, "id"));
                    o.addProperty("areaName", str(reg, "name"));
                    o.addProperty("parentAreaName", str(reg.getAsJsonObject("parent"), "name"));
                    o.addProperty("stationCount", String.valueOf((o.has("stationCount") ? o.get("stationCount").getAsInt() : 0) + 1));
                }
            }
            for (JsonObject o : circles.values()) business.add(o);
            JsonObject o = new JsonObject();
            o.add("line", line);
            o.add("busyStation", busy);
            o.add("highPriceStation", high);
            o.add("business", business);
            return o;
        });
        routes.put("metro/search", r -> {
            String kw = r.need("keyword", "keyWord");
            JsonArray out = new JsonArray();
            for (JsonObject l : all("metro")) {
                if (!city(r).equals(str(l, "city"))) continue;
                for (JsonElement s : l.getAsJsonArray("stations")) if (has(str(s.getAsJsonObject(), "name"), kw)) out.add(s.deepCopy());
            }
            return out;
        });

        // prices: city / area averages from the estates, an estimate for one house
        // 查房价 (QueryPriceResponse): the city (type CITY) with its areas, an area (AREA) with its business
        // circles, a business circle (BUSINESS) with its estates, paged
        routes.put("housePrice/index", r -> priceQuery(r, city(r), null, null));
        routes.put("housePrice/detail", r -> {
            String type = r.get("type") != null ? r.get("type").toUpperCase(Locale.ROOT) : "AREA";
            String id = r.need("id", "region", "areaId");
            if ("CITY".equals(type)) return priceQuery(r, city(r), null, null);
            for (JsonObject a : all("areas")) {
                if ("AREA".equals(type) && (id.equals(str(a, "id")) || id.equals(str(a, "fullPinyin")) && city(r).equals(str(a, "city")))) return priceQuery(r, str(a, "city"), a, null);
                for (JsonElement sub : a.getAsJsonArray("subregions")) {
                    if ("BUSINESS".equals(type) && id.equals(str(sub.getAsJsonObject(), "id"))) return priceQuery(r, str(a, "city"), a, sub.getAsJsonObject());
                }
            }
            throw new ApiError(NOT_FOUND, "区域不存在");
        });
        routes.put("housePrice/search", r -> page(map(filter(all("gardens"), r, "none", "name", "address"), this::garden), r));
        Api evaluate = r -> {
            JsonObject g = found("gardens", r.need("gardenId", "id"), "小区");
            double area = number(r.need("area", "buildArea"), -1);
            if (area <= 0) throw new ApiError(MISSING, "面积不正确");
            double unit = dbl(g, "housePrice");
            int floor = r.num("floor", 0);
            if (floor > 0 && floor <= 2) unit *= 0.97;
            JsonObject o = new JsonObject();
            o.addProperty("gardenId", str(g, "id"));
            o.addProperty("gardenName", str(g, "name"));
            o.addProperty("name", str(g, "name"));
            o.addProperty("unitPrice", Math.round(unit));
            o.addProperty("averagePrice", Math.round(unit));
            o.addProperty("totalPrice", Math.round(unit * area / 10000));
            o.addProperty("area", area);
            // the house as EvaluateResultBean shows it: "2栋 5/32层 88.5㎡ 东"
            String dir = directionName(r.get("direction"));
            StringBuilder info = new StringBuilder();
            if (r.get("building") != null) info.append(r.get("building")).append(' ');
            if (floor > 0) info.append(floor).append(r.get("totalFloor") != null ? "/" + r.get("totalFloor") : "").append("层 ");
            info.append(new java.math.BigDecimal(String.valueOf(area)).stripTrailingZeros().toPlainString()).append("㎡");
            if (dir != null) info.append(' ').append(dir);
            o.addProperty("houseInfo", info.toString());
            // as SuggestPriceofGardenBean reads it: the range (万), the unit price, the rent the estate's flats ask per ㎡ a month
            o.addProperty("evaluateTotalPriceLowerLimit", Math.round(unit * area / 10000 * 0.95));
            o.addProperty("evaluateTotalPriceUpperLimit", Math.round(unit * area / 10000 * 1.05));
            o.addProperty("minPrirce", Math.round(unit * area / 10000 * 0.95));
            o.addProperty("maxPrirce", Math.round(unit * area / 10000 * 1.05));
            o.addProperty("valtavanPrice", Math.round(unit));
            o.addProperty("priceMonth", java.time.LocalDate.now().getMonthValue());
            double rentSum = 0, rentArea = 0;
            for (JsonObject x : all("rooms")) if (str(g, "id").equals(str(x, "gardenId")) && "RENT".equals(str(x, "bizType"))) { rentSum += dbl(x, "price"); rentArea += dbl(x, "area"); }
            double rent = rentArea == 0 ? 0 : rentSum / rentArea;
            o.addProperty("rentCurrentPrice", Math.round(rent));
            // to let (bizType RENT) the range is the month's rent (元/月): the estate's rent per ㎡ times the area
            boolean let = "RENT".equals(r.get("bizType"));
            if (let) {
                o.addProperty("evaluateTotalPriceLowerLimit", Math.round(rent * area * 0.95));
                o.addProperty("evaluateTotalPriceUpperLimit", Math.round(rent * area * 1.05));
            }
            // the suggestion's tabs: the estate's deals (本小区成交) and houses (本小区在售 / 在租) of the kind asked
            o.add("transactionRoomList", arr(map(byGarden(all(let ? "rentTransactions" : "transactions"), str(g, "id")), this::deal)));
            o.add("gardenRoomList", arr(map(byGarden(byBiz(all("rooms"), let ? "RENT" : "SALE"), str(g, "id")), this::room)));
            return o;
        };
        routes.put("houseEvaluate/query", evaluate);
        routes.put("entrust/getSuggestPrice", evaluate);
        routes.put("houseEvaluate/equalHouses", r -> {
            JsonObject g = found("gardens", r.need("gardenId", "id"), "小区");
            List<JsonObject> out = new ArrayList<>();
            double price = dbl(g, "housePrice");
            for (JsonObject o : all("gardens")) if (str(g, "city").equals(str(o, "city")) && !str(g, "id").equals(str(o, "id")) && Math.abs(dbl(o, "housePrice") - price) < price * 0.15) out.add(garden(o));
            return page(out, r);
        });

        // loan calculator
        routes.put("calculator/loanRates", r -> data.getAsJsonObject("loan").get("rates").deepCopy());
        routes.put("calculator/loanYears", r -> data.getAsJsonObject("loan").get("years").deepCopy());
        routes.put("calculator/percent", r -> data.getAsJsonObject("loan").get("percents").deepCopy());
        routes.put("calculator/default", r -> {
            JsonObject o = new JsonObject();
            JsonObject loan = data.getAsJsonObject("loan");
            o.add("rate", loan.getAsJsonArray("rates").get(0).deepCopy());
            o.add("year", loan.getAsJsonArray("years").get(5).deepCopy());
            o.add("percent", loan.getAsJsonArray("percents").get(1).deepCopy());
            return o;
        });
        routes.put("calculator/calculate", r -> {
            double total = number(r.need("totalPrice", "price", "total"), -1);
            if (total <= 0) throw new ApiError(MISSING, "总价不正确");
            double percent = number(r.get("percent", "downPaymentPercent"), 30);
            int years = (int) number(r.get("years", "year", "loanYears"), 30);
            double rate = number(r.get("rate", "loanRate"), 4.35);
            double loan = total * (100 - percent) / 100;
            double m = monthly(loan, years, rate);
            JsonObject o = new JsonObject();
            o.addProperty("totalPrice", total);
            o.addProperty("downPayment", Math.round(total * percent) / 100.0);
            o.addProperty("loanAmount", Math.round(loan * 100) / 100.0);
            o.addProperty("monthlyPayment", Math.round(m));
            o.addProperty("totalInterest", Math.round(m * years * 12 - loan * 10000));
            o.addProperty("years", years);
            o.addProperty("rate", rate);
            return o;
        });

        // entrust helpers: buildings, floors, rooms of an estate; recommend
        routes.put("entrust/getBuilding", r -> {
            JsonObject g = found("gardens", r.need("gardenId", "id"), "小区");
            JsonArray out = new JsonArray();
            for (int i = 1; i <= g.get("buildingTotal").getAsInt(); i++) {
                JsonObject b = new JsonObject();
                b.addProperty("id", str(g, "id") + "-" + i);
                b.addProperty("name", i + "栋");
                // as EntrustBuilding reads it
                b.addProperty("buildId", str(g, "id") + "-" + i);
                b.addProperty("buildName", i + "栋");
                b.addProperty("buildRegisterName", str(g, "name") + i + "栋");
                b.addProperty("propertyType", "住宅");
                out.add(b);
            }
            return out;
        });
        routes.put("entrust/getFloors", r -> {
            String building = r.need("buildingId", "id");
            if (byId("gardens", building.split("-")[0]) == null) throw new ApiError(NOT_FOUND, "楼栋不存在");
            JsonArray out = new JsonArray();
            for (int f = 1; f <= 32; f++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", building + "-" + f);
                o.addProperty("name", f + "层");
                // as EntrustFloor reads it
                o.addProperty("floorId", building + "-" + f);
                o.addProperty("floorName", f + "层");
                o.addProperty("fFloorNum", f);
                o.addProperty("totalFloor", 32);
                out.add(o);
            }
            return out;
        });
        // the rooms of a floor (floorId), or of every floor of a building (buildingId, as SelectRoomNumberActivity asks)
        routes.put("entrust/getRoom", r -> {
            String building = r.get("buildingId");
            if (building != null && building.split("-").length == 2) {
                if (byId("gardens", building.split("-")[0]) == null) throw new ApiError(NOT_FOUND, "楼栋不存在");
                JsonArray out = new JsonArray();
                for (int f = 1; f <= 32; f++) {
                    Req floor = new Req();
                    floor.p.put("floorId", building + "-" + f);
                    out.addAll((JsonArray) routes.get("entrust/getRoom").call(floor));
                }
                return out;
            }
            String floor = r.need("floorId", "id");
            String[] parts = floor.split("-");
            if (parts.length < 3 || byId("gardens", parts[0]) == null) throw new ApiError(NOT_FOUND, "楼层不存在");
            JsonArray out = new JsonArray();
            // a room's size and layout: those of the estate's houses in turn (EntrustRoom's roomArea, bedRoom, livingRoom, enDirection)
            List<JsonObject> houses = new ArrayList<>();
            for (JsonObject x : all("rooms")) if (parts[0].equals(str(x, "gardenId"))) houses.add(x);
            for (int i = 1; i <= 4; i++) {
                JsonObject o = new JsonObject();
                JsonObject like = houses.isEmpty() ? null : houses.get((i - 1) % houses.size());
                if (like != null) {
                    o.addProperty("roomArea", dbl(like, "area"));
                    o.addProperty("bedRoom", like.get("bedRoom").getAsInt());
                    o.addProperty("livingRoom", like.get("livingRoom").getAsInt());
                    o.addProperty("enDirection", str(like, "direction"));
                }
                o.addProperty("id", floor + "-" + i);
                o.addProperty("name", parts[2] + String.format("%02d", i));
                // as EntrustRoom reads it
                o.addProperty("roomId", floor + "-" + i);
                o.addProperty("roomNumber", parts[2] + String.format("%02d", i));
                o.addProperty("floor", Integer.parseInt(parts[2]));
                o.addProperty("totalFloor", 32);
                out.add(o);
            }
            return out;
        });
        routes.put("entrust/getPhone", r -> {
            JsonArray out = new JsonArray();
            out.add(str(user(r), "phone"));
            return out;
        });
        routes.put("entrust/queryRecommend", r -> {
            JsonObject u = user(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : entrusts) {
                if (!str(u, "id").equals(str(e, "userId"))) continue;
                for (JsonObject s : all("rooms")) if (str(e, "gardenId").equals(str(s, "gardenId"))) out.add(room(s));
            }
            return page(out, r);
        });
        routes.put("entrust/nearByGarden", r -> page(near(r, map(all("gardens"), this::garden)), r));
        routes.put("entrust/edit", routes.get("entrust/modify"));
        routes.put("entrust/editChangePrice", r -> {
            JsonObject u = user(r);
            String id = r.need("roomId", "changePriceId", "id");
            for (JsonObject e : entrusts) {
                if (str(u, "id").equals(str(e, "userId")) && (id.equals(str(e, "id")) || id.equals(str(e, "roomNumber")))) {
                    e.addProperty("showPrice", Boolean.parseBoolean(r.get("showPrice")));
                    return true;
                }
            }
            throw new ApiError(NOT_FOUND, "委托不存在");
        });
        routes.put("entrust/recover", r -> {
            JsonObject e = mine(entrusts, user(r), r.need("entrustId", "id"), "委托");
            e.addProperty("status", "ENTRUSTING");
            return true;
        });
        routes.put("entrust/confirm", r -> {
            JsonObject e = mine(entrusts, user(r), r.need("entrustId", "id"), "委托");
            e.addProperty("status", "CONFIRMED");
            return true;
        });

        // appointments: notes, evaluation, changes
        // the labels a viewing's evaluation can take (ResultType: value, desc; the dialog sends the values it ticks)
        routes.put("appoint/labels", r -> evaluationLabels(null));
        routes.put("appoint/getNotes", r -> {
            JsonObject u = user(r);
            String lead = r.need("leadId");
            // the user's note on a viewing (NotesBean), none yet: null
            for (JsonObject n : notes) if (lead.equals(str(n, "leadId")) && str(u, "id").equals(str(n, "userId"))) return n.deepCopy();
            return JsonNull.INSTANCE;
        });
        routes.put("appoint/addNotes", r -> {
            JsonObject u = user(r);
            String lead = r.need("leadId");
            String content = r.need("content");
            String noteId = r.get("noteId");
            for (JsonObject n : notes) {
                // one note per viewing: the one named, else the one the user already has on it
                if ((noteId != null ? noteId.equals(str(n, "id")) : lead.equals(str(n, "leadId"))) && str(u, "id").equals(str(n, "userId"))) {
                    n.addProperty("content", content);
                    return n.deepCopy();
                }
            }
            JsonObject n = new JsonObject();
            n.addProperty("id", String.valueOf(seq.incrementAndGet()));
            n.addProperty("userId", str(u, "id"));
            n.addProperty("leadId", lead);
            n.addProperty("content", content);
            n.addProperty("createTime", System.currentTimeMillis());
            notes.add(n);
            return n.deepCopy();
        });
        routes.put("appoint/modify", r -> {
            JsonObject a = mine(appointments, user(r), r.need("id", "appointId"), "预约");
            a.addProperty("appointDate", r.need("appointDate", "date", "time"));
            return a.deepCopy();
        });
        routes.put("appoint/recover", r -> {
            JsonObject a = mine(appointments, user(r), r.need("id", "appointId", "reserveId", "onlineId"), "预约");
            a.addProperty("status", "WAITING");
            return true;
        });
        routes.put("appoint/newRecord", r -> {
            JsonObject u = user(r);
            for (JsonObject a : appointments) if (str(u, "id").equals(str(a, "userId"))) return a.deepCopy();
            return JsonNull.INSTANCE;
        });
        routes.put("appoint/getEvalution", r -> {
            JsonObject e = evaluationOf(r.need("leadId", "id", "appointId"));
            // 修改评价 offers every label again, the chosen ones checked
            if (e != null) e.add("allEvalutionLabels", evaluationLabels(e.getAsJsonArray("evaluationLabels")));
            return e != null ? e : JsonNull.INSTANCE;
        });
        // 修改评价: the evaluation (evalutionId) of a viewing (leadId) gets the stars, labels and note sent
        routes.put("appoint/updateEvaluation", r -> {
            String id = r.need("evalutionId", "id"), lead = r.get("leadId", "appointId");
            JsonObject u = user(r);
            for (JsonObject f : feedbacks) {
                if (!id.equals(str(f, "id")) && !(lead != null && lead.equals(str(f, "appointId")) && str(f, "serviceLevel") != null)) continue;
                if (!str(u, "id").equals(str(f, "userId"))) break;
                if (r.get("serviceLevel") != null) f.addProperty("serviceLevel", r.get("serviceLevel"));
                f.addProperty("labels", r.get("labels"));
                f.addProperty("content", r.get("content") == null ? "" : r.get("content"));
                return evaluationOf(str(f, "appointId"));
            }
            throw new ApiError(NOT_FOUND, "评价不存在");
        });
        routes.put("appoint/complain", routes.get("advice/add"));
        routes.put("appoint/recordCall", this::click);
        routes.put("room/call400", this::click);
        // a house a broker showed that isn't published (LookUnReleasedHouseActivity, DealHistoryDetailBean): the house as the
        // record sent it (rooms, size, price, direction, floor), its estate (internalID) with the estate's deals and houses, the
        // estate's deals of as many rooms as its price history, the broker who showed it; by a viewing's id, that viewing's house
        routes.put("appoint/unReleaseDetail", r -> {
            if (r.get("internalID") == null) {
                JsonObject a = mine(appointments, user(r), r.need("id", "leadId", "appointId"), "预约");
                return a.get("room").deepCopy();
            }
            JsonObject rec = found("gardens", r.get("internalID"), "小区"), g = gardenFull(rec);
            List<JsonObject> deals = new ArrayList<>();
            JsonArray history = new JsonArray();
            for (JsonObject t : all("transactions")) {
                if (!str(rec, "id").equals(str(t, "gardenId"))) continue;
                deals.add(deal(t));
                if (!str(t, "bedRoom").equals(r.get("bedRoom"))) continue;
                JsonObject h = new JsonObject();
                h.addProperty("transactionDate", str(t, "transactionDate"));
                h.addProperty("price", str(t, "price"));
                h.addProperty("unitPrice", String.valueOf(Math.round(dbl(t, "price") * 10000 / dbl(t, "area"))));
                h.addProperty("description", str(t, "bedRoom") + "室 " + str(t, "area") + "㎡ 成交");
                history.add(h);
            }
            g.add("gardenTransactionRoomList", arr(deals));
            g.addProperty("gardenTransactionCount", deals.size());
            JsonObject o = new JsonObject();
            for (String k : new String[]{"bizType", "bedRoom", "livingRoom", "area", "price", "direction", "floorStr"}) o.addProperty(k, r.get(k));
            o.addProperty("apartmentStr", r.get("bedRoom") + "室" + r.get("livingRoom") + "厅");
            o.add("garden", g);
            o.add("roomPictures", pictures(str(rec, "id"), 2));
            o.add("transactionList", history);
            JsonArray brokers = new JsonArray();
            JsonObject b = byId("brokers", r.get("brokerId"));
            if (b != null) {
                o.add("broker", broker(b));
                brokers.add(broker(b));
            }
            o.add("brokerList", brokers);
            return o;
        });
        // 带看记录 of a house (BrokerBean rows): per broker of its viewings, how many and the latest
        routes.put("room/leadRecords", r -> {
            String id = r.need("id", "houseId", "roomId");
            Map<String, JsonObject> byBroker = new LinkedHashMap<>();
            for (JsonObject a : appointments) {
                JsonObject b = a.has("room") && a.getAsJsonObject("room").has("broker") && a.getAsJsonObject("room").get("broker").isJsonObject()
                        ? a.getAsJsonObject("room").getAsJsonObject("broker") : null;
                if (!id.equals(str(a, "houseId")) || b == null) continue;
                JsonObject o = byBroker.computeIfAbsent(str(b, "id"), k -> b.deepCopy());
                o.addProperty("count", String.valueOf((o.has("count") ? o.get("count").getAsInt() : 0) + 1));
                String time = String.valueOf(str(a, "appointDate"));
                if (!o.has("time") || time.compareTo(str(o, "time")) > 0) o.addProperty("time", time);
            }
            return page(new ArrayList<>(byBroker.values()), r);
        });
        Api more = r -> {
            String id = r.need("id", "houseId", "gardenId");
            JsonObject e = entity(null, id);
            if (e == null) throw new ApiError(NOT_FOUND, "房源不存在");
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> en : e.entrySet()) {
                if (!en.getValue().isJsonPrimitive()) continue;
                JsonObject p = new JsonObject();
                p.addProperty("key", en.getKey());
                p.addProperty("value", en.getValue().getAsString());
                out.add(p);
            }
            return out;
        };
        routes.put("room/moreProperty", more);
        routes.put("garden/moreProperty", more);
        routes.put("office/moreProPerty", more);
        routes.put("room/getReducePrice", r -> page(map(filter(byBiz(all("rooms"), "SALE"), r, "SALE_prices", "title"), this::room), r));

        // group buys of new houses
        routes.put("groupbuy/groupBuyList", r -> {
            List<JsonObject> out = new ArrayList<>();
            JsonObject u = optUser(r);
            for (JsonObject n : filter(all("newhouses"), r, "none", "name")) {
                if (!"售罄".equals(str(n, "saleStatus"))) out.add(groupBuy(n, u, u == null ? r.get("phone") : str(u, "phone")));
            }
            return page(out, r);
        });
        routes.put("groupbuy/saveCustomer", r -> {
            String gid = r.need("groupBuyId", "gardenId", "id");
            String phone = r.need("phone");
            if (byId("newhouses", gid.replaceFirst("^G", "")) == null) throw new ApiError(NOT_FOUND, "团购不存在");
            String code = r.get("phoneCode", "code");
            if (code != null && !code.equals(smsCodes.get(phone))) throw new ApiError(BAD_CODE, "验证码错误");
            JsonObject u = optUser(r);
            // a group buy is claimed once by a user (or phone)
            for (JsonObject x : groupBuySignups(gid.replaceFirst("^G", ""))) if (owns(x, u, phone)) return x.deepCopy();
            JsonObject s = new JsonObject();
            s.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            s.addProperty("id", String.valueOf(seq.incrementAndGet()));
            s.addProperty("userId", u == null ? null : str(u, "id"));
            s.addProperty("groupBuyId", gid.startsWith("G") ? gid : "G" + gid);
            s.addProperty("phone", phone);
            s.addProperty("name", r.get("name", "nickName"));
            signups.add(s);
            if (u != null) inbox(u, "团购报名成功", "您已报名" + str(byId("newhouses", gid.replaceFirst("^G", "")), "name") + "团购", "NEWHOUSE_PREFERENTIAL", gid.replaceFirst("^G", ""));
            return s.deepCopy();
        });
        routes.put("groupbuy/userGroupBuyList", r -> {
            JsonObject u = user(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : signups) {
                // the user's group buys (notices and flash sales are kept with them, without a groupBuyId)
                if (str(s, "groupBuyId") == null || !owns(s, u, str(u, "phone"))) continue;
                JsonObject n = byId("newhouses", str(s, "groupBuyId").substring(1));
                if (n != null) out.add(groupBuy(n, u, str(u, "phone")));
            }
            return page(out, r);
        });

        // the user's own properties (assets): what PropertyAddActivity sends (estate, building, room, size as buildArea or area,
        // rooms, floor, direction), listed as PropertyListItemBean reads them; valued at the estate's price (万)
        routes.put("assets/add", r -> {
            JsonObject u = user(r);
            JsonObject g = found("gardens", r.need("gardenId"), "小区");
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(seq.incrementAndGet()));
            a.addProperty("userId", str(u, "id"));
            a.addProperty("gardenId", str(g, "id"));
            a.addProperty("city", str(g, "city"));
            a.addProperty("createTime", java.time.LocalDate.now().toString());
            assetFields(a, r);
            if (dbl(a, "area") <= 0) throw new ApiError(MISSING, "缺少参数buildArea");
            assets.add(a);
            return asset(a);
        });
        routes.put("assets/list", r -> page(map(mineAll(assets, user(r)), this::asset), r));
        routes.put("assets/detail", r -> asset(mine(assets, user(r), r.need("id"), "房产")));
        routes.put("assets/update", r -> {
            JsonObject a = mine(assets, user(r), r.need("id"), "房产");
            if (r.get("gardenId") != null && byId("gardens", r.get("gardenId")) != null) a.addProperty("gardenId", r.get("gardenId"));
            assetFields(a, r);
            return asset(a);
        });
        routes.put("assets/delete", r -> assets.remove(mine(assets, user(r), r.need("id"), "房产")));

        // user centre: counts, score, messages, push settings, logout
        routes.put("userIndex", r -> {
            JsonObject u = user(r);
            JsonObject o = u.deepCopy();
            o.addProperty("collectionCount", collections.getOrDefault(str(u, "id"), new ArrayList<>()).size());
            o.addProperty("appointCount", mineAll(appointments, u).size());
            o.addProperty("entrustCount", mineAll(entrusts, u).size());
            o.addProperty("browsingCount", browsing.getOrDefault(str(u, "id"), new ArrayList<>()).size());
            return o;
        });
        // points: an action (scoreType) earns its points once a day (SIGN 5, LOGIN 10, others 2)
        Api score = r -> {
            JsonObject u = user(r);
            String type = r.get("scoreType", "type");
            int earned = 0;
            if (type != null) {
                String key = "score:" + type + ":" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
                if (!u.has(key)) {
                    earned = "SIGN".equals(type) ? 5 : "LOGIN".equals(type) ? 10 : 2;
                    u.addProperty(key, earned);
                    u.addProperty("score", (u.has("score") ? u.get("score").getAsInt() : 0) + earned);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("score", earned);
            o.addProperty("totalScore", u.has("score") ? u.get("score").getAsInt() : 0);
            return o;
        };
        routes.put("user/score/query", score);
        routes.put("user/score/add", score);
        routes.put("user/logout", r -> {
            JsonObject u = user(r);
            usersByToken.values().removeIf(x -> x == u);
            return true;
        });
        routes.put("push/message/list", r -> {
            List<JsonObject> notices = mineAll(messages, user(r));
            notices.removeIf(m -> m.has("chat")); // chats with agents are listed by the message centre, not as notices
            // the message centre's kind list (msgType sent) formats the milliseconds; the home's notice tab shows the time as sent
            if (r.get("msgType") == null) for (JsonObject m : notices) m.addProperty("createTime", java.time.Instant.ofEpochMilli(m.get("createTime").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDateTime().withSecond(0).withNano(0).toString().replace('T', ' '));
            for (JsonObject m : notices) {
                m.addProperty("msg", str(m, "content"));
                m.addProperty("clickFlag", m.get("read").getAsBoolean() ? "1" : "0");
            }
            return page(notices, r);
        });
        // the message centre (InformationResponse): the four push kinds with their unread count and last
        // message (the user's inbox notices are the service kind), then one row per agent the user chats with
        routes.put("message/indexList", r -> {
            JsonObject u = optUser(r);
            JsonObject o = new JsonObject();
            JsonArray push = new JsonArray();
            int unreadAll = 0;
            String[][] kinds = {{"SALE", "二手房动态"}, {"NEWHOUSE", "新房动态"}, {"SERVICE", "服务通知"}, {"VALTAVAN", "官方团队"}};
            for (String[] k : kinds) {
                JsonObject p = new JsonObject();
                p.addProperty("roomType", k[0]);
                p.addProperty("title", k[1]);
                int unread = 0;
                JsonObject last = null;
                if (u != null && "SERVICE".equals(k[0])) {
                    for (JsonObject m : messages) {
                        if (m.has("chat") || !str(u, "id").equals(str(m, "userId"))) continue;
                        if (last == null) last = m;
                        if (!m.get("read").getAsBoolean()) unread++;
                    }
                }
                p.addProperty("unCount", unread);
                if (last != null) {
                    p.addProperty("pushId", str(last, "id"));
                    p.addProperty("msg", str(last, "content"));
                    p.addProperty("createTime", String.valueOf(last.get("createTime").getAsLong()));
                }
                unreadAll += unread;
                push.add(p);
            }
            o.add("pushList", push);
            JsonArray chats = u == null ? new JsonArray() : chats(u);
            o.add("qChatList", chats);
            o.addProperty("notReadCountAll", unreadAll);
            o.addProperty("currentPage", 1);
            o.addProperty("pageSize", 20);
            return o;
        });
        Api unread = r -> {
            JsonObject u = optUser(r);
            int n = 0;
            if (u != null) for (JsonObject m : messages) if (str(u, "id").equals(str(m, "userId")) && !m.get("read").getAsBoolean()) n++;
            return n;
        };
        routes.put("message/unReadCount", unread);
        // the unread count since the request's lastQueryTime (UnReadMsgResponse) and the time to ask from next
        routes.put("push/unread", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", (int) unread.call(r));
            o.addProperty("lastQueryTime", String.valueOf(System.currentTimeMillis()));
            return o;
        });
        routes.put("push/user/push/click", r -> {
            JsonObject u = user(r);
            String id = r.need("id", "messageId");
            for (JsonObject m : messages) if (id.equals(str(m, "id")) && str(u, "id").equals(str(m, "userId"))) m.addProperty("read", true);
            return true;
        });
        routes.put("push/topic/arrive", this::click);
        routes.put("user/push/setting/query", r -> {
            JsonObject s = pushSettings.get(str(user(r), "id"));
            if (s != null) return s.deepCopy();
            s = new JsonObject();
            s.addProperty("houseNotice", true);
            s.addProperty("priceNotice", true);
            s.addProperty("newsNotice", true);
            return s;
        });
        routes.put("user/push/setting/save", r -> {
            JsonObject u = user(r);
            JsonObject s = new JsonObject();
            for (String k : new String[]{"houseNotice", "priceNotice", "newsNotice"}) s.addProperty(k, !"false".equals(r.get(k)));
            pushSettings.put(str(u, "id"), s);
            return s.deepCopy();
        });
        routes.put("user/subscribe/saveSubscribe", r -> {
            JsonObject u = user(r);
            inbox(u, "订阅成功", "有符合条件的新房源时会通知您", null, null);
            return true;
        });
        routes.put("user/sureBindPhone", routes.get("user/modifyPhone"));
        routes.put("image/upload/userHeadPic", r -> {
            JsonObject u = user(r);
            u.addProperty("pictureUrl", "/img/head-" + str(u, "id") + ".png");
            return u.get("pictureUrl").getAsString();
        });
        routes.put("user/qrcode", r -> "/img/qrcode-" + str(user(r), "id") + ".png");
        // 关于我们 (AboutActivity) reads the answer as the address of the about page its WebView loads (served in webPage)
        routes.put("version/about", r -> r.base + "/about" + (r.get("version") == null ? "" : "?version=" + java.net.URLEncoder.encode(r.get("version"), StandardCharsets.UTF_8)));
        routes.put("enums/intelTelCode", r -> data.get("telCodes").deepCopy());
        routes.put("housingToReport/judge", r -> {
            JsonObject u = optUser(r);
            String id = r.need("houseId", "roomId", "id");
            for (JsonObject rep : reports) if (id.equals(str(rep, "houseId")) && u != null && str(u, "id").equals(str(rep, "userId"))) return false;
            return true;
        });
        routes.put("housingToReport/toReport", r -> {
            JsonObject u = user(r);
            String id = r.need("houseId", "roomId", "id");
            if (entity(null, id) == null) throw new ApiError(NOT_FOUND, "房源不存在");
            JsonObject rep = new JsonObject();
            rep.addProperty("userId", str(u, "id"));
            rep.addProperty("houseId", id);
            rep.addProperty("reason", r.get("reason", "content", "type"));
            reports.add(rep);
            return true;
        });
        routes.put("baiduapi/searchAddress", r -> {
            String kw = r.need("keyword", "keyWord", "query");
            JsonArray out = new JsonArray();
            for (JsonObject g : all("gardens")) {
                if (city(r).equals(str(g, "city")) && (has(str(g, "name"), kw) || has(str(g, "address"), kw))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", str(g, "name"));
                    o.addProperty("address", str(g, "address"));
                    o.addProperty("latitude", str(g, "latitude"));
                    o.addProperty("longitude", str(g, "longitude"));
                    out.add(o);
                }
            }
            return out;
        });

        // chat with agents (plain stand-in: messages kept per conversation)
        // the user's IM (RongCloud) account (RongCloudBean): the token the IM client connects with
        // ("<IM user id>:<signature>"), the IM user id, the right to chat
        Api imAccount = r -> {
            JsonObject u = user(r);
            JsonObject o = new JsonObject();
            o.addProperty("token", "user-" + str(u, "id") + ":" + Integer.toHexString(str(u, "access_token").hashCode()));
            o.addProperty("qChatPersonId", "user-" + str(u, "id"));
            o.addProperty("userName", str(u, "name"));
            o.addProperty("hasQchatPermission", true);
            o.addProperty("userId", str(u, "id"));
            o.addProperty("name", str(u, "name"));
            o.addProperty("pictureUrl", str(u, "pictureUrl"));
            return o;
        };
        routes.put("qchat/getToken", imAccount);
        routes.put("qchat/userQchatInfo", imAccount);
        routes.put("qchat/saveQchatInfo", routes.get("user/update"));
        routes.put("qchat/oftenSentences", r -> {
            JsonArray out = new JsonArray();
            for (String t : new String[]{"这套房子还在吗？", "什么时候可以看房？", "价格还能谈吗？"}) out.add(t);
            return out;
        });
        routes.put("qchat/uploadMsg", r -> {
            JsonObject u = user(r);
            JsonObject m = new JsonObject();
            m.addProperty("id", String.valueOf(seq.incrementAndGet()));
            m.addProperty("userId", str(u, "id"));
            m.addProperty("chat", "true");
            // personId: the agent of the conversation (a broker id, or the broker's IM id)
            JsonObject b = byId("brokers", r.need("personId", "brokerId", "targetId", "toUserId").replaceFirst("^broker-", ""));
            if (b == null) throw new ApiError(NOT_FOUND, "经纪人不存在");
            m.addProperty("brokerId", str(b, "id"));
            m.addProperty("content", r.need("message", "content", "msg"));
            m.addProperty("msgType", r.get("msgType") != null ? r.get("msgType") : "TEXT");
            m.addProperty("transType", r.get("transType") != null ? r.get("transType") : "SEND");
            m.addProperty("messageUid", r.get("messageUid"));
            m.addProperty("read", true);
            m.addProperty("createTime", (long) number(r.get("msgDateCreated"), System.currentTimeMillis()));
            messages.add(m);
            return m.deepCopy();
        });
        // a conversation's messages (QChatMessage), newest first, after startTime and up to endTime (ms) when given
        routes.put("qchat/getHistoryMsgs", r -> {
            JsonObject u = user(r);
            String b = r.get("personId", "brokerId", "targetId");
            b = b == null ? null : b.replaceFirst("^broker-", "");
            double from = number(r.get("startTime"), 0), to = number(r.get("endTime"), 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : messages) {
                if (!m.has("chat") || !str(u, "id").equals(str(m, "userId")) || b != null && !b.equals(str(m, "brokerId"))) continue;
                long t = m.get("createTime").getAsLong();
                if (from > 0 && t <= from || to > 0 && t > to) continue;
                JsonObject q = new JsonObject();
                q.addProperty("msgUid", str(m, "messageUid") != null ? str(m, "messageUid") : str(m, "id"));
                q.addProperty("msgType", "TEXT".equals(str(m, "msgType")) ? 1 : 2);
                q.addProperty("content", str(m, "content"));
                q.addProperty("createTime", String.valueOf(t));
                q.addProperty("destination", str(m, "transType"));
                q.addProperty("readStatus", 1);
                out.add(0, q);
            }
            return page(out, r);
        });
        // the conversations (QChatConversationResponse): as the message centre lists them
        routes.put("qchat/getQchatList", r -> {
            JsonObject o = new JsonObject();
            JsonArray list = chats(user(r));
            o.add("list", list);
            o.addProperty("pageSize", list.size());
            o.addProperty("notReadCountAll", "0");
            return o;
        });
        Api delChat = r -> {
            JsonObject u = user(r);
            String id = r.get("id", "msgId");
            String b = r.get("brokerId", "targetId");
            if (id == null && b == null) throw new ApiError(MISSING, "缺少参数id");
            return messages.removeIf(m -> m.has("chat") && str(u, "id").equals(str(m, "userId")) && (id != null ? id.equals(str(m, "id")) : b.equals(str(m, "brokerId"))));
        };
        routes.put("qchat/delMsg", delChat);
        routes.put("qchat/delMsgList", delChat);
        routes.put("qchat/readMsg", r -> true);
        // a push arriving, reported by its push id (counted)
        routes.put("qchat/receiver", this::click);
        routes.put("qchat/updateRequestResult", this::click);
        routes.put("qchat/clickBut", this::click);
        routes.put("vrLead/create", this::click);
        routes.put("vrLead/addLog", this::click);
        routes.put("vrLead/publishMessage", this::click);
        routes.put("spread/hkapp/clickjump", this::click);
        routes.put("topicEntrance/count", this::click);
        routes.put("inviter/add", this::click);
    }

    /** A school's district: the estates of its business circle. */
    private List<JsonObject> schoolGardens(JsonObject s) {
        List<JsonObject> gardens = new ArrayList<>();
        for (JsonObject g : all("gardens")) if (str(s, "city").equals(str(g, "city")) && str(s, "subArea").equals(str(g, "subArea"))) gardens.add(g);
        return gardens;
    }

    /** A school as SchoolDetailBean / SchoolListItem read it: its district is the estates of its business circle. */
    private JsonObject school(JsonObject s) {
        JsonObject o = s.deepCopy();
        JsonObject a = areaOf(str(s, "city"), str(s, "region"));
        List<JsonObject> gardens = schoolGardens(s);
        int rooms = 0;
        double lowest = Double.MAX_VALUE;
        for (JsonObject x : byBiz(all("rooms"), "SALE")) {
            for (JsonObject g : gardens) {
                if (str(g, "id").equals(str(x, "gardenId"))) {
                    rooms++;
                    lowest = Math.min(lowest, dbl(x, "price"));
                }
            }
        }
        o.add("region", region(str(s, "city"), str(s, "region"), str(s, "subArea")));
        o.addProperty("parentAreaName", a == null ? null : str(a, "name"));
        o.addProperty("areaName", region(str(s, "city"), str(s, "region"), str(s, "subArea")).get("name").getAsString());
        o.addProperty("gardenCount", gardens.size());
        o.addProperty("saleRoomCount", rooms);
        // 成交记录: the sale deals of its estates (the list its tile opens: transaction/list with internalId)
        o.addProperty("bargainCount", all("transactions").stream().filter(t -> gardens.stream().anyMatch(g -> str(g, "id").equals(str(t, "gardenId")))).count());
        // in 元 (the rooms' prices are in 万): the school rows show "437万起"
        o.addProperty("lowestPrice", rooms == 0 ? null : String.valueOf((long) (lowest * 10000)));
        o.addProperty("picture", str(s, "indexPictureUrl"));
        JsonObject way = new JsonObject();
        way.addProperty("title", str(s, "entranceWay"));
        way.addProperty("desc", str(s, "entryPoints"));
        o.add("entranceWayDesc", way);
        return o;
    }

    private void routes3() {
        Api schoolList = r -> {
            String type = r.get("schoolType", "grade", "type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : filter(all("schools"), r, "none", "name", "address")) {
                if (type != null && !type.equalsIgnoreCase(str(s, "grade")) && !type.equals(str(s, "gradeEnumDesc"))) continue;
                out.add(school(s));
            }
            return page(out, r);
        };
        routes.put("school/list", schoolList);
        // the school search (SearchActivity.loadSearchResult): the schools whose name or address holds the keyword, as SearchDetail
        // rows typed ELEMENTARY / JUNIOR (SchoolSearchActivity opens their detail)
        routes.put("school/search", r -> {
            String type = r.get("schoolType", "grade", "type");
            JsonArray out = new JsonArray();
            for (JsonObject s : filter(all("schools"), r, "none", "name", "address")) {
                if (type != null && !type.equalsIgnoreCase(str(s, "grade")) && !type.equals(str(s, "gradeEnumDesc"))) continue;
                out.add(search(str(s, "id"), "PRIMARY".equals(str(s, "grade")) ? "ELEMENTARY" : "JUNIOR", str(s, "name"), str(s, "address"), str(s, "city"), null, str(s, "latitude"), str(s, "longitude")));
            }
            return out;
        });
        routes.put("school/index", r -> {
            JsonObject o = new JsonObject();
            List<JsonObject> rec = new ArrayList<>();
            for (JsonObject s : all("schools")) if (city(r).equals(str(s, "city")) && rec.size() < 4) rec.add(school(s));
            o.add("recommendSchools", arr(rec));
            o.addProperty("notice", cityName(city(r)) + "学区划片以教育部门公布为准");
            o.addProperty("showBigSchool", true);
            return o;
        });
        // a school's detail: its id as the lists take it (internalID), its district's estates and houses for sale
        Api schoolDetail = r -> {
            JsonObject rec = found("schools", r.need("schoolId", "id", "internalId"), "学校");
            JsonObject o = school(rec);
            o.addProperty("internalID", str(rec, "id"));
            List<JsonObject> gardens = new ArrayList<>(), sale = new ArrayList<>();
            for (JsonObject g : all("gardens")) if (inPlace(g, str(rec, "city"), areaOf(str(rec, "city"), str(rec, "region")), null) && str(rec, "subArea").equals(str(g, "subArea"))) gardens.add(garden(g));
            for (JsonObject x : byBiz(all("rooms"), "SALE")) if (str(rec, "city").equals(str(x, "city")) && str(rec, "subArea").equals(str(x, "subArea")) && str(rec, "region").equals(str(x, "region"))) sale.add(room(x));
            o.add("gardenList", arr(gardens));
            o.add("quickSeeSaleList", arr(sale.subList(0, Math.min(5, sale.size()))));
            o.addProperty("collect", isCollected(r, str(rec, "id")));
            o.add("pictures", pictures(str(rec, "id"), 3));
            // the older school page (QFXueQuLouPanDetailResult) reads the school itself under school, and the
            // new houses of its area (newhouseList); its lowest price is the district's lowest unit price (元/㎡)
            List<JsonObject> newhouses = new ArrayList<>();
            for (JsonObject n : all("newhouses")) if (str(rec, "city").equals(str(n, "city")) && str(rec, "region").equals(str(n, "region"))) newhouses.add(newhouse(n));
            JsonObject school = new JsonObject();
            for (String k : new String[]{"id", "name", "address", "latitude", "longitude", "property"}) school.addProperty(k, str(rec, k));
            school.addProperty("type", str(rec, "gradeEnumDesc"));
            school.addProperty("admissionsGuide", str(rec, "entryPoints"));
            school.addProperty("introduction", str(rec, "name") + "，" + str(rec, "property") + str(rec, "gradeEnumDesc") + "，" + str(rec, "scale") + "，" + str(rec, "feature") + "。");
            school.addProperty("areaName", str(o, "areaName"));
            school.addProperty("parentAreaName", str(o, "parentAreaName"));
            school.addProperty("gardenCount", String.valueOf(gardens.size()));
            school.addProperty("newhouseCount", String.valueOf(newhouses.size()));
            school.addProperty("saleCount", String.valueOf(sale.size()));
            school.addProperty("lowestPrice", sale.isEmpty() ? null : String.valueOf(sale.stream().mapToLong(x -> Long.parseLong(str(x, "unitPrice"))).min().getAsLong()));
            school.add("pictures", pictures(str(rec, "id"), 3));
            o.add("school", school);
            o.add("newhouseList", arr(newhouses));
            return o;
        };
        routes.put("school/detail", schoolDetail);
        routes.put("school/introduce", schoolDetail);
        routes.put("school/entranceWayText", r -> {
            String id = r.get("schoolId", "id");
            if (id == null) {
                JsonArray out = new JsonArray();
                for (String t : new String[]{"划片入学", "积分入学", "电脑派位"}) {
                    JsonObject w = new JsonObject();
                    w.addProperty("title", t);
                    w.addProperty("desc", t + "：以当年教育部门公布的招生方案为准");
                    out.add(w);
                }
                return out;
            }
            JsonArray out = new JsonArray();
            out.add(school(found("schools", id, "学校")).get("entranceWayDesc"));
            return out;
        });
        routes.put("school/block", r -> mapGroups(r, all("schools"), false));
        routes.put("school/roomList", r -> {
            // the school list (QFSchoolRecyclerViewActivity) asks its page of schools here, the word it was opened with as
            // keyword (the search's ENTER_SEARCH); room/list?internalId=<school> comes here for the houses of the school's district
            if ("school/roomList".equals(r.path)) return schoolList.call(r);
            JsonObject s = found("schools", r.need("schoolId", "internalId", "id"), "学校");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : filter(byBiz(all("rooms"), biz(r, "SALE")), r, biz(r, "SALE") + "_prices", "title")) {
                if (str(s, "subArea").equals(str(x, "subArea")) && str(s, "region").equals(str(x, "region"))) out.add(room(x));
            }
            return page(out, r);
        });
        routes.put("enums/filters/school", r -> {
            JsonObject o = filters(r, "SALE");
            JsonArray grades = new JsonArray();
            for (String[] g : new String[][]{{"PRIMARY", "小学"}, {"MIDDLE", "初中"}}) {
                JsonObject f = new JsonObject();
                f.addProperty("value", g[0]);
                f.addProperty("desc", g[1]);
                grades.add(f);
            }
            o.add("grade", grades);
            return o;
        });

        // the remaining lists the app asks for, each computed from the data
        routes.put("trade/list", routes.get("transaction/list"));
        routes.put("trade/detail", routes.get("transaction/detail"));
        // 户型图列表 (FloorPlanListModel: gardenLayoutList): an estate's layouts of the kind asked (SALE, RENT; GARDEN all),
        // filtered by size (a1..), rooms (b1..) and direction, ordered by price (o1, o2) or size (o3, o4), paged
        routes.put("layout/layoutList", r -> {
            JsonObject g = found("gardens", r.need("gardenId", "id"), "小区");
            String biz = r.get("bizType") == null ? "GARDEN" : r.get("bizType").toUpperCase(Locale.ROOT);
            double[] size = range("areas", r.get("area", "a"));
            int beds = rooms(r.get("layout", "b"));
            String dir = r.get("direction");
            String priceKey = "RENT".equals(biz) ? "rentPriceFrom" : "priceFrom";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : gardenLayouts(g)) {
                if ("SALE".equals(biz) && l.get("saleRoomCount").getAsInt() == 0 || "RENT".equals(biz) && l.get("rentRoomCount").getAsInt() == 0) continue;
                if (size != null && (dbl(l, "area") < size[0] || dbl(l, "area") >= size[1])) continue;
                if (beds > 0 && (beds >= 4 ? l.get("bedRoom").getAsInt() < 4 : l.get("bedRoom").getAsInt() != beds)) continue;
                if (dir != null && !dir.equals(str(l, "direction"))) continue;
                out.add(l);
            }
            String order = r.get("orderBy", "o");
            if ("o1".equals(order) || "o2".equals(order)) {
                out.sort(Comparator.comparingDouble(l -> l.has(priceKey) ? dbl(l, priceKey) : Double.MAX_VALUE));
                if ("o2".equals(order)) Collections.reverse(out);
            } else if ("o3".equals(order) || "o4".equals(order)) {
                out.sort(Comparator.comparingDouble(l -> dbl(l, "area")));
                if ("o4".equals(order)) Collections.reverse(out);
            }
            JsonObject o = page(out, r);
            o.add("gardenLayoutList", o.remove("list"));
            return o;
        });
        // a layout's houses (layoutId from layout/layoutList, or gardenId with layout), of the bizType asked (default SALE)
        routes.put("layout/layoutRoomList", r -> {
            String layoutId = r.get("layoutId");
            JsonObject g = layoutId != null ? byId("gardens", layoutId.split("-")[0]) : found("gardens", r.need("gardenId", "id"), "小区");
            if (g == null) throw new ApiError(NOT_FOUND, "户型不存在");
            int beds = rooms(r.get("layout", "b", "bedRoom"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : byBiz(all("rooms"), biz(r, "SALE"))) {
                if (!str(g, "id").equals(str(x, "gardenId"))) continue;
                if (layoutId != null ? layoutId.equals(str(g, "id") + "-" + str(x, "bedRoom") + "-" + str(x, "livingRoom")) : beds == 0 || x.get("bedRoom").getAsInt() == beds) out.add(room(x));
            }
            return page(out, r);
        });
        routes.put("broker/garden", r -> {
            JsonObject b = found("brokers", r.need("brokerId", "personId", "id"), "经纪人");
            List<JsonObject> out = new ArrayList<>();
            for (String id : brokerGardenIds(b)) out.add(garden(byId("gardens", id)));
            return arr(out);
        });
        routes.put("broker/filter", r -> filters(r, "SALE"));
        routes.put("map/filter", r -> filters(r, biz(r, "SALE")));
        // the office-building (楼盘) list's menus (OfficeListDropMenuAdapter, LOUPAN): rents 元/㎡·月, sizes, orders, the city's districts
        routes.put("enums/garden/office", r -> {
            JsonObject o = new JsonObject();
            o.add("rentPrice", data.getAsJsonObject("filters").get("OFFICE_RENT_unitPrices").deepCopy());
            o.add("rentOrder", data.getAsJsonObject("filters").get("orders").deepCopy());
            o.add("area", officeAreas(all("offices")));
            o.add("regions", areas(r));
            return o;
        });
        routes.put("topic/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : all("news")) if (city(r).equals(str(n, "city"))) out.add(n.deepCopy());
            return page(out, r);
        });
        routes.put("topicEntrance/detail", r -> found("news", r.need("id"), "专题").deepCopy());
        // 楼盘订阅: a new house's notices (变价 PRICE_CHANGE, 开盘 OPEN_NOTICE, 动态 NEWS_NOTICE) subscribed here or through
        // the new-house dialogs (appoint/newhouseAppoint with the type); listed once an estate, removed all at once
        routes.put("user/newhouseNotice/get", r -> {
            JsonObject u = user(r);
            subscribe(found("newhouses", r.need("gardenId", "id"), "楼盘"), u, str(u, "phone"), r.get("type", "noticeType"));
            return true;
        });
        Api appointNew = routes.get("appoint/commit");
        routes.put("appoint/newhouseAppoint", r -> {
            String type = r.get("type");
            if (type == null) return appointNew.call(r);
            // signed in, or the phone sent with the SMS code it was sent (the user of that phone, where there is one)
            JsonObject u = optUser(r);
            String phone = r.get("phone") != null || u == null ? r.get("phone") : str(u, "phone");
            String code = r.get("phoneCode", "code");
            if (phone == null) throw new ApiError(MISSING, "缺少参数phone");
            if (u == null && code == null) throw new ApiError(MISSING, "缺少参数phoneCode");
            if (code != null && !code.equals(smsCodes.get(phone))) throw new ApiError(BAD_CODE, "验证码错误");
            if (u == null) u = usersByPhone.get(phone);
            if (!"FLASHSALE".equals(type)) {
                subscribe(found("newhouses", r.need("gardenId", "id"), "楼盘"), u, phone, type);
                return true;
            }
            JsonObject n = null;
            for (JsonObject x : all("newhouses")) {
                if (!x.has("flashSale")) continue;
                if (str(x, "id").equals(r.get("gardenId")) || str(x.getAsJsonObject("flashSale"), "id").equals(r.get("flashSaleId"))) n = x;
            }
            if (n == null) throw new ApiError(NOT_FOUND, "特价活动不存在");
            JsonObject sale = n.getAsJsonObject("flashSale");
            if (flashSaleEnd(sale) <= System.currentTimeMillis()) throw new ApiError(NOT_FOUND, "活动已结束");
            for (JsonObject s : signups) if (str(sale, "id").equals(str(s, "flashSaleId")) && owns(s, u, phone)) return true;
            JsonObject s = new JsonObject();
            s.addProperty("id", String.valueOf(seq.incrementAndGet()));
            s.addProperty("userId", u == null ? null : str(u, "id"));
            s.addProperty("phone", phone);
            s.addProperty("flashSaleId", str(sale, "id"));
            s.addProperty("flashGardenId", str(n, "id"));
            signups.add(s);
            if (u != null) inbox(u, "领取成功", "您已领取" + str(n, "name") + str(sale, "title"), "NEWHOUSE_PREFERENTIAL", str(n, "id"));
            return true;
        });
        routes.put("user/newhouseNotice/list", r -> {
            JsonObject u = user(r);
            List<String> ids = new ArrayList<>();
            for (JsonObject s : signups) if (s.has("noticeGardenId") && owns(s, u, str(u, "phone")) && !ids.contains(str(s, "noticeGardenId"))) ids.add(str(s, "noticeGardenId"));
            List<JsonObject> out = new ArrayList<>();
            for (String id : ids) out.add(newhouse(byId("newhouses", id)));
            return page(out, r);
        });
        routes.put("user/newhouseNotice/remove", r -> {
            JsonObject u = user(r);
            String id = r.need("gardenId", "id");
            return signups.removeIf(s -> id.equals(str(s, "noticeGardenId")) && owns(s, u, str(u, "phone")));
        });
        // 限时特价 claimed (PersonalTejiaBean): the sale's title and end (ms), its estate
        routes.put("user/flashSale/list", r -> {
            JsonObject u = user(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : signups) {
                if (!s.has("flashSaleId") || !owns(s, u, str(u, "phone"))) continue;
                JsonObject n = byId("newhouses", str(s, "flashGardenId"));
                JsonObject sale = n.getAsJsonObject("flashSale");
                JsonObject o = new JsonObject();
                o.addProperty("id", str(sale, "id"));
                o.addProperty("title", str(sale, "title"));
                o.addProperty("newhouseCustomerId", str(s, "id"));
                o.addProperty("endTime", flashSaleEnd(sale));
                o.addProperty("gardenId", str(n, "id"));
                o.addProperty("gardenName", str(n, "name"));
                o.addProperty("gardenCity", str(n, "city"));
                out.add(0, o);
            }
            return page(out, r);
        });
        routes.put("invoice/list", r -> {
            String phone = r.need("phone");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : signups) if (phone.equals(str(s, "phone"))) out.add(s.deepCopy());
            return page(out, r);
        });
        routes.put("user/resetPassword", r -> {
            String phone = r.need("phone");
            if (!r.need("phoneCode", "code").equals(smsCodes.get(phone))) throw new ApiError(BAD_CODE, "验证码错误");
            JsonObject u = usersByPhone.get(phone);
            if (u == null) throw new ApiError(NOT_FOUND, "用户不存在");
            return true;
        });
        routes.put("user/bindWeChat", r -> {
            JsonObject u = user(r);
            u.addProperty("weChatName", r.need("weChatName", "nickName", "name"));
            return u.deepCopy();
        });
        routes.put("user/cancelCheck", r -> {
            JsonObject u = user(r);
            for (JsonObject e : entrusts) if (str(u, "id").equals(str(e, "userId")) && "ENTRUSTING".equals(str(e, "status"))) return false;
            return true;
        });
        // 常见问题 (CommonQuestionBean): the wiki's most read articles, asked as 咨询
        routes.put("advice/getCommonQuestion", r -> {
            List<JsonObject> wiki = all("wiki");
            wiki.sort(Comparator.comparingInt((JsonObject w) -> w.get("viewCount").getAsInt()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject w : wiki.subList(0, Math.min(5, wiki.size()))) {
                JsonObject q = new JsonObject();
                q.addProperty("title", str(w, "title"));
                q.addProperty("content", "ADVISORY");
                q.addProperty("addContent1", str(w, "content"));
                out.add(q);
            }
            return out;
        });
        routes.put("advice/updateSystemType", r -> {
            JsonObject f = null;
            String id = r.need("id");
            for (JsonObject x : feedbacks) if (id.equals(str(x, "id"))) f = x;
            if (f == null) throw new ApiError(NOT_FOUND, "反馈不存在");
            f.addProperty("type", r.need("type", "systemType"));
            return true;
        });
        routes.put("advice/picture", r -> "/img/advice-" + seq.incrementAndGet() + ".png");
        routes.put("entrust/addEvaluation", routes.get("advice/add"));
        routes.put("entrust/addRecommend", routes.get("advice/add"));
        // 抢曝光: the days a house's exposure was claimed (ExposureDaysBean, ExposureResponse of ExposureRecordsBean)
        routes.put("entrust/exposureDays", r -> {
            String id = r.need("roomId", "id");
            if (byId("rooms", id) == null) throw new ApiError(NOT_FOUND, "房源不存在");
            List<String> days = exposures.getOrDefault(id, new ArrayList<>());
            String today = java.time.LocalDate.now().toString(), yesterday = java.time.LocalDate.now().minusDays(1).toString();
            String last = days.isEmpty() ? null : days.get(days.size() - 1);
            int run = days.isEmpty() ? 0 : streak(days, days.size() - 1);
            boolean continuous = run > 1 && (today.equals(last) || yesterday.equals(last));
            JsonObject o = new JsonObject();
            o.addProperty("isContinuous", continuous);
            o.addProperty("isObtainToday", today.equals(last));
            o.addProperty("exposureDays", continuous ? run : days.size());
            return o;
        });
        routes.put("entrust/exposureRecords", r -> {
            String id = r.need("roomId", "id");
            if (byId("rooms", id) == null) throw new ApiError(NOT_FOUND, "房源不存在");
            List<String> days = exposures.getOrDefault(id, new ArrayList<>());
            List<JsonObject> out = new ArrayList<>();
            for (int i = days.size() - 1; i >= 0; i--) {
                JsonObject o = new JsonObject();
                o.addProperty("createTime", days.get(i));
                o.addProperty("continuousDays", streak(days, i));
                out.add(o);
            }
            return page(out, r);
        });
        routes.put("entrust/robExposure", r -> {
            String id = r.need("roomId", "id");
            if (byId("rooms", id) == null) throw new ApiError(NOT_FOUND, "房源不存在");
            checkPictureCode(r);
            List<String> days = exposures.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>());
            String today = java.time.LocalDate.now().toString();
            if (days.contains(today)) throw new ApiError(ENTRUST_RUNNING, "今天已经抢过曝光了");
            days.add(today);
            return true;
        });
    }

    private final Map<String, List<String>> myBrokers = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> wallets = new ConcurrentHashMap<>();

    /** A direction as the pickers send it (EAST, SOUTHEAST, ...) in words (东, 东南, ...); words stay as they are. */
    private static String directionName(String dir) {
        String[][] dirs = {{"EAST", "东"}, {"SOUTH", "南"}, {"WEST", "西"}, {"NORTH", "北"}, {"SOUTHEAST", "东南"}, {"NORTHEAST", "东北"},
                {"SOUTHWEST", "西南"}, {"NORTHWEST", "西北"}, {"NORTHSOUTH", "南北"}, {"WESTEAST", "东西"}};
        for (String[] d : dirs) if (d[0].equalsIgnoreCase(dir)) return d[1];
        return dir;
    }

    /** Keeps the fields of a property the user sent (names as PropertyAddActivity sends them, kept as the beans read them). */
    private static void assetFields(JsonObject a, Req r) {
        String[][] keys = {{"buildingId", "buildingId"}, {"buildingName", "buildName"}, {"buildingPropertyType", "buildingPropertyType"}, {"roomId", "roomNoId"},
                {"roomNum", "roomNum"}, {"bedRoom", "bedRoom"}, {"livingRoom", "livingRoom"}, {"kitchen", "kitchen"}, {"bathRoom", "bathRoom"},
                {"floor", "floor"}, {"totalFloor", "totalFloor"}, {"direction", "direction"}, {"buyPrice", "buyPrice"}};
        for (String[] k : keys) if (r.get(k[1]) != null) a.addProperty(k[0], r.get(k[1]));
        if (r.get("roomNumber", "room") != null && r.get("roomNum") == null) a.addProperty("roomNum", r.get("roomNumber", "room"));
        if (r.get("buildArea", "area") != null) a.addProperty("area", number(r.get("buildArea", "area"), 0));
    }

    /** A property as PropertyListItemBean / PropertyDetailBean read it: its estate, city, and value (万) and unit value (元/㎡) at the estate's price. */
    private JsonObject asset(JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject g = byId("gardens", str(a, "gardenId"));
        o.addProperty("cityName", cityName(String.valueOf(str(a, "city"))));
        o.addProperty("directionName", directionName(str(a, "direction")));
        if (g != null) {
            o.addProperty("gardenName", str(g, "name"));
            o.add("garden", garden(g));
            o.addProperty("valutionPrice", Math.round(dbl(g, "housePrice") * dbl(a, "area") / 10000));
            o.addProperty("valutionUnitPrice", dbl(g, "housePrice"));
            o.addProperty("currentPrice", Math.round(dbl(g, "housePrice") * dbl(a, "area") / 10000));
        }
        return o;
    }

    /** The wallet of a user: balance (元), bound card, records. */
    private JsonObject wallet(JsonObject u) {
        return wallets.computeIfAbsent(str(u, "id"), k -> {
            JsonObject w = new JsonObject();
            w.addProperty("balance", 0);
            w.add("records", new JsonArray());
            return w;
        });
    }

    private void routes4() {
        // listings published lately (last 30 days) in the request's city
        Api today = r -> {
            String kind = r.path.substring(r.path.lastIndexOf('/') + 1);
            long since = System.currentTimeMillis() - 30L * 24 * 3600 * 1000;
            String from = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(since));
            int n = 0;
            if ("room".equals(kind)) {
                for (JsonObject x : byBiz(all("rooms"), biz(r, "SALE"))) if (city(r).equals(str(x, "city")) && str(x, "createTime").compareTo(from) >= 0) n++;
            } else if ("newhouse".equals(kind)) {
                for (JsonObject x : all("newhouses")) if (city(r).equals(str(x, "city")) && str(x, "openDate").compareTo(from) >= 0) n++;
            } else {
                for (JsonObject x : byBiz(all("offices"), biz(r, "RENT"))) if (city(r).equals(str(x, "city"))) n++;
            }
            return n;
        };
        routes.put("index/todayCount/room", today);
        routes.put("index/todayCount/newhouse", today);
        routes.put("index/todayCount/office", today);

        // the user's own agents
        // 专属经纪人: bound by the broker's phone (AddAgentResponse), removed by id (DeleteBrokerResponse), listed (ExclusiveResponse)
        routes.put("user/broker/add", r -> {
            JsonObject u = user(r);
            String phone = r.get("brokerPhone");
            JsonObject b = null;
            for (JsonObject x : all("brokers")) if (phone != null ? phone.equals(str(x, "phone")) : str(x, "id").equals(r.get("brokerId", "id", "personId"))) b = x;
            if (b == null) throw new ApiError(NOT_FOUND, "没有找到该经纪人");
            List<String> mine = myBrokers.computeIfAbsent(str(u, "id"), k -> new CopyOnWriteArrayList<>());
            if (!mine.contains(str(b, "id"))) mine.add(str(b, "id"));
            JsonObject o = new JsonObject();
            o.add("broker", broker(b));
            return o;
        });
        routes.put("user/broker/delete", r -> {
            JsonObject u = user(r);
            String id = r.need("brokerId", "id", "personId");
            if (!myBrokers.getOrDefault(str(u, "id"), new ArrayList<>()).remove(id)) throw new ApiError(NOT_FOUND, "经纪人不存在");
            JsonObject o = new JsonObject();
            o.addProperty("brokerId", id);
            return o;
        });
        routes.put("user/broker/list", r -> {
            JsonObject u = user(r);
            List<JsonObject> out = new ArrayList<>();
            for (String id : myBrokers.getOrDefault(str(u, "id"), new ArrayList<>())) out.add(broker(byId("brokers", id)));
            JsonObject o = new JsonObject();
            o.addProperty("brokerCount", out.size());
            o.addProperty("userId", str(u, "id"));
            o.add("brokerList", page(out, r).get("list"));
            return o;
        });

        // price estimate feedback
        routes.put("houseEvaluate/feedback", r -> {
            JsonObject f = new JsonObject();
            f.addProperty("id", String.valueOf(seq.incrementAndGet()));
            f.addProperty("houseId", r.need("houseId"));
            f.addProperty("isRight", Boolean.parseBoolean(r.need("isRight")));
            f.addProperty("content", "估价反馈");
            feedbacks.add(f);
            return true;
        });

        // wallet: overview, bound bank card, records, withdraw (no more than the balance)
        // 我的钱包 (QFMyWalletActivity.WalletOverview, BankBindingInfoResult, lists of ZHMX / HBMX, WithdrawResult)
        routes.put("wallet/overview", r -> {
            JsonObject w = wallet(user(r));
            double withdrawing = 0, frozen = 0;
            for (JsonElement e : w.getAsJsonArray("records")) {
                JsonObject x = e.getAsJsonObject();
                if ("提现".equals(str(x, "title"))) withdrawing -= dbl(x, "money");
                if ("冻结中".equals(str(x, "status"))) frozen += dbl(x, "money");
            }
            JsonObject o = new JsonObject();
            o.addProperty("sum", String.valueOf(w.get("balance").getAsDouble()));
            o.addProperty("withdrawSum", String.valueOf(withdrawing));
            o.addProperty("auditFreezeSum", String.valueOf(frozen));
            return o;
        });
        // BankBindingInfoResult: the bound card; for a user with no card an empty one (a null result is an error to the
        // bind-card and withdraw screens, and the bind-card screen fills its form from bankCard's fields whenever it has a result)
        Api card = r -> {
            JsonObject w = wallet(user(r));
            JsonObject o = new JsonObject(), none = new JsonObject();
            for (String k : new String[]{"bankName", "cardNum", "cardMaster", "bankBranch", "bankCity"}) none.addProperty(k, "");
            o.add("bankCard", w.has("card") ? w.get("card").deepCopy() : none);
            return o;
        };
        routes.put("wallet/bindCard", r -> {
            JsonObject w = wallet(user(r));
            JsonObject c = new JsonObject();
            for (String k : new String[]{"bankName", "cardNum", "cardMaster", "bankBranch", "bankCity"}) c.addProperty(k, r.need(k));
            w.add("card", c);
            return card.call(r);
        });
        routes.put("wallet/bindCard/info", card);
        // account records (all) and red packets (the request's status: 冻结中, 已失效...), newest first, a list per page
        Api records = r -> {
            JsonObject w = wallet(user(r));
            boolean packets = r.path.endsWith("redPacket");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : w.getAsJsonArray("records")) {
                JsonObject x = e.getAsJsonObject();
                if (packets && (!"红包".equals(str(x, "title")) || (r.get("status") != null && !r.get("status").equals(str(x, "status"))))) continue;
                out.add(0, x.deepCopy());
            }
            return page(out, r).get("list");
        };
        routes.put("wallet/accountDetail", records);
        routes.put("wallet/redPacket", records);
        routes.put("wallet/withdraw", r -> {
            JsonObject w = wallet(user(r));
            if (!w.has("card")) throw new ApiError(MISSING, "请先绑定银行卡");
            double money = number(r.need("money"), -1);
            if (money <= 0) throw new ApiError(MISSING, "金额不正确");
            if (money > w.get("balance").getAsDouble()) throw new ApiError("E0005", "余额不足");
            w.addProperty("balance", w.get("balance").getAsDouble() - money);
            String cardNum = str(w.getAsJsonObject("card"), "cardNum");
            JsonObject rec = new JsonObject();
            rec.addProperty("id", String.valueOf(seq.incrementAndGet()));
            rec.addProperty("money", String.valueOf(-money));
            rec.addProperty("title", "提现");
            rec.addProperty("content", "提现到" + str(w.getAsJsonObject("card"), "bankName") + "(尾号" + cardNum.substring(Math.max(0, cardNum.length() - 4)) + ")");
            rec.addProperty("operateTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            w.getAsJsonArray("records").add(rec);
            JsonObject o = new JsonObject();
            o.addProperty("money", String.valueOf(money));
            o.addProperty("withdrawDeductSerialNumber", "D" + str(rec, "id"));
            o.addProperty("withdrawRecordSerialNumber", "W" + str(rec, "id"));
            return o;
        });
    }

    private Object click(Req r) {
        String key = r.path + ":" + (r.get("id") != null ? r.get("id") : "");
        return clicks.computeIfAbsent(key, k -> new AtomicInteger()).incrementAndGet();
    }

    /** Sections of "名称：值" rows (the first string of each is its title) as MoreInfoModeBean reads them; null rows are left out. */
    private static JsonArray moreInfo(String[][] sections) {
        JsonArray out = new JsonArray();
        for (String[] sec : sections) {
            JsonObject o = new JsonObject();
            o.addProperty("title", sec[0]);
            JsonArray list = new JsonArray();
            for (int i = 1; i < sec.length; i++) {
                if (sec[i] == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("title", sec[i].substring(0, sec[i].indexOf('：')));
                row.addProperty("content", sec[i].substring(sec[i].indexOf('：') + 1));
                list.add(row);
            }
            o.add("list", list);
            out.add(o);
        }
        return out;
    }

    /** The broker of the house a viewing (appointment id) was booked for, or null. */
    private String brokerOfAppointment(String appointId) {
        for (JsonObject a : appointments) {
            if (appointId == null || !appointId.equals(str(a, "id")) || !a.has("room")) continue;
            JsonElement b = a.getAsJsonObject("room").get("broker");
            return b != null && b.isJsonObject() ? str(b.getAsJsonObject(), "id") : null;
        }
        return null;
    }

    /** One choice of a filter menu (FilterBean). */
    private static JsonObject option(String desc, String value, String paramKey) {
        JsonObject o = new JsonObject();
        o.addProperty("desc", desc);
        o.addProperty("value", value);
        o.addProperty("paramKey", paramKey);
        return o;
    }

    /** How many days in a row end at days[i] (days in order, yyyy-MM-dd). */
    private static int streak(List<String> days, int i) {
        int n = 1;
        while (i - n >= 0 && java.time.LocalDate.parse(days.get(i - n)).plusDays(n).toString().equals(days.get(i))) n++;
        return n;
    }

    /** A picture code answered: its key was given out, every picture picked is one of the key's; a key answers once. */
    private void checkPictureCode(Req r) throws ApiError {
        List<String> issued = pictureCodes.remove(r.need("codeKey"));
        if (issued == null) throw new ApiError(NOT_FOUND, "验证码已失效,请重新获取");
        for (String pick : r.need("checkCode").split("\\|")) {
            int i = pick.indexOf("/img/");
            if (i < 0 || !issued.contains(pick.substring(i))) throw new ApiError(NOT_FOUND, "验证码错误");
        }
    }

    /** Pages a WebView or browser opens on the base URL: a city's office site (/shenzhen/office/), the 香港 app page. */
    private String webPage(String raw, Req r) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^/([a-z]+)/office/?$").matcher(raw);
        StringBuilder b = new StringBuilder();
        if (m.matches()) {
            String city = m.group(1).toUpperCase(Locale.ROOT);
            b.append("<h3>").append(cityName(city)).append("写字楼</h3><ul>");
            for (JsonObject f : all("offices")) {
                if (!city.equals(str(f, "city"))) continue;
                boolean sale = "SALE".equals(str(f, "bizType"));
                b.append("<li>").append(str(f, "building")).append(" ").append(str(f, "area")).append("㎡ ").append(str(f, "decoration"))
                        .append(" ").append(sale ? "售 " + str(f, "price") + "万" : "租 " + str(f, "price") + "元/㎡·月").append("</li>");
            }
            b.append("</ul>");
        } else if ((m = java.util.regex.Pattern.compile("^/([a-z]+)/calculator/calculate/?$").matcher(raw)).matches()) {
            calculatorPage(b, r);
        } else if ((m = java.util.regex.Pattern.compile("^/([a-z]+)/school/policy/?$").matcher(raw)).matches()) {
            String city = m.group(1).toUpperCase(Locale.ROOT);
            b.append("<h3>").append(cityName(city)).append("入学攻略</h3><ul>");
            for (JsonObject x : all("schools")) {
                if (city.equals(str(x, "city"))) b.append("<li>").append(str(x, "name")).append("（").append(str(x, "gradeEnumDesc")).append("）：").append(str(x, "entryPoints")).append("</li>");
            }
            b.append("</ul>");
        } else if ((m = java.util.regex.Pattern.compile("^/[a-z]+/(news|baike)/(\\d+)/?$").matcher(raw)).matches()) {
            JsonObject a = byId("news".equals(m.group(1)) ? "news" : "wiki", m.group(2));
            if (a == null) return null;
            b.append("<h3>").append(str(a, "title")).append("</h3>");
            if (a.has("publishDate")) b.append("<p>").append(str(a, "publishDate")).append(" ").append(str(a, "author")).append("</p>");
            b.append("<p>").append(str(a, "content")).append("</p>");
        } else if ((m = java.util.regex.Pattern.compile("^/[a-z]+/(sale|rent)/(\\d+)/?$").matcher(raw)).matches()) {
            JsonObject h = byId("rooms", m.group(2));
            if (h == null || !m.group(1).equalsIgnoreCase(str(h, "bizType"))) return null;
            b.append("<h3>").append(str(h, "title")).append("</h3><p>").append(str(h, "price")).append("SALE".equals(str(h, "bizType")) ? "万" : "元/月")
                    .append(" ").append(str(h, "bedRoom")).append("室").append(str(h, "livingRoom")).append("厅 ").append(str(h, "area")).append("㎡</p>");
        } else if (raw.equals(API_PREFIX + "user/duiba")) {
            // 我的积分 (CreditActivity's WebView loads it): a plain stand-in of the outside points mall
            JsonObject u = optUser(r);
            b.append("<h3>积分商城</h3><p>我的积分：").append(u != null && u.has("score") ? u.get("score").getAsInt() : 0).append("</p><p>积分可兑换礼品，敬请期待</p>");
        } else if (raw.equals("/about")) {
            // 关于我们: the page whose address version/about answers, with the version the app sent
            b.append("<h3>关于我们</h3>");
            if (r.get("version") != null) b.append("<p>版本：").append(r.get("version")).append("</p>");
            b.append("<p>找房、看房、卖房一站式服务</p>");
        } else if (raw.equals(str(data.getAsJsonObject("hongKongTip"), "page"))) {
            b.append("<h3>").append(str(data.getAsJsonObject("hongKongTip"), "title")).append("</h3>");
        } else {
            return null;
        }
        // the page's title (what a WebView reports to onReceivedTitle, e.g. CreditActivity's title bar) is its heading
        String title = b.indexOf("<h3>") < 0 ? "" : b.substring(b.indexOf("<h3>") + 4, b.indexOf("</h3>"));
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + b + "</body></html>";
    }

    /**
     * 房贷计算器: a plain form (total price 万, down payment %, years, yearly rate %) that this server
     * answers with the equal-instalment payment computed from what was sent.
     */
    private void calculatorPage(StringBuilder b, Req r) {
        double price = number(r.get("price", "totalPrice"), 300), percent = number(r.get("percent"), 30), rate = number(r.get("rate"), 4.35);
        int years = (int) number(r.get("years"), 30);
        b.append("<h3>房贷计算器</h3><form method=\"get\">")
                .append("<p>房屋总价(万) <input name=\"price\" value=\"").append(price).append("\"></p>")
                .append("<p>首付比例(%) <input name=\"percent\" value=\"").append(percent).append("\"></p>")
                .append("<p>贷款年限 <input name=\"years\" value=\"").append(years).append("\"></p>")
                .append("<p>年利率(%) <input name=\"rate\" value=\"").append(rate).append("\"></p>")
                .append("<input type=\"hidden\" name=\"fromSource\" value=\"app\"><p><button type=\"submit\">计算</button></p></form>");
        if (price <= 0 || percent < 0 || percent >= 100 || years <= 0 || rate < 0) {
            b.append("<p id=\"error\">请输入正确的总价、首付比例、年限和利率</p>");
            return;
        }
        double loan = price * (100 - percent) / 100, m = monthly(loan, years, rate);
        b.append("<p>首付：<span id=\"downPayment\">").append(Math.round(price * percent) / 100.0).append("</span>万</p>")
                .append("<p>贷款：<span id=\"loan\">").append(Math.round(loan * 100) / 100.0).append("</span>万</p>")
                .append("<p>月供：<span id=\"monthlyPayment\">").append(Math.round(m)).append("</span>元</p>")
                .append("<p>总利息：<span id=\"interest\">").append(Math.round(m * years * 12 - loan * 10000)).append("</span>元</p>");
    }

    private boolean isCollected(Req r, String id) {
        JsonObject u = optUser(r);
        if (u == null || id == null) return false;
        for (JsonObject c : collections.getOrDefault(str(u, "id"), new ArrayList<>())) if (id.equals(str(c, "entityId"))) return true;
        return false;
    }

    /** The agents of the houses listed in an estate, each once, in its houses' order (entrust/detail, garden/detail). */
    private JsonArray gardenBrokers(String gardenId) {
        JsonArray brokers = new JsonArray();
        for (JsonObject x : all("rooms")) {
            JsonObject b = gardenId.equals(str(x, "gardenId")) ? broker(byId("brokers", str(x, "brokerId"))) : null;
            if (b != null && !brokers.contains(b)) brokers.add(b);
        }
        return brokers;
    }

    /** The estates of the houses a broker lists, each once, in his houses' order (broker/garden, his 熟悉小区). */
    private List<String> brokerGardenIds(JsonObject b) {
        List<String> ids = new ArrayList<>();
        for (JsonObject x : all("rooms")) {
            if (str(b, "id").equals(str(x, "brokerId")) && !ids.contains(str(x, "gardenId"))) ids.add(str(x, "gardenId"));
        }
        return ids;
    }

    /**
     * The answer to "is it collected", as every reader takes it, by its status: success for an item the user
     * collected; for one not collected (or no user) a failure whose result is false.
     */
    private boolean collectedAnswer(Req r, String id) throws ApiError {
        if (isCollected(r, id)) return true;
        ApiError no = new ApiError(NOT_COLLECTED, "未收藏");
        no.result = false;
        throw no;
    }

    private void browse(Req r, String id) {
        JsonObject u = optUser(r);
        if (u == null) return;
        List<JsonObject> mine = browsing.computeIfAbsent(str(u, "id"), k -> new CopyOnWriteArrayList<>());
        mine.removeIf(b -> id.equals(str(b, "entityId")));
        JsonObject b = new JsonObject();
        b.addProperty("entityId", id);
        b.addProperty("time", System.currentTimeMillis());
        mine.add(0, b);
    }

    private JsonArray pictures(String id, int n) {
        JsonArray out = new JsonArray();
        for (int i = 1; i <= n; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", id + "-" + i);
            p.addProperty("title", "图" + i);
            p.addProperty("url", "/img/" + id + "-" + i + ".png");
            out.add(p);
        }
        return out;
    }

    private static List<JsonObject> listOf(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /**
     * Records nearest the request's latitude/longitude first, those within its distance (or nearDistance,
     * km) only when one is given (all of the city when no position is given).
     */
    private List<JsonObject> near(Req r, List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if (city(r).equals(str(o, "city"))) out.add(o);
        double la = number(r.get("latitude", "lat"), 0), ln = number(r.get("longitude", "lon", "lng"), 0);
        if (la != 0 || ln != 0) {
            double km = number(r.get("distance", "nearDistance"), 0);
            if (km > 0) out.removeIf(o -> km(la, ln, dbl(o, "latitude"), dbl(o, "longitude")) > km);
            out.sort(Comparator.comparingDouble(o -> km(la, ln, dbl(o, "latitude"), dbl(o, "longitude"))));
        }
        return out;
    }

    /** The distance in km between two points (equirectangular, close enough within a city). */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2)), y = Math.toRadians(lat2 - lat1);
        return Math.hypot(x, y) * 6371;
    }

    /** The records inside the box latitudeFrom..latitudeTo, longitudeFrom..longitudeTo a map request sends (all when it sends none). */
    private static List<JsonObject> inBox(Req r, List<JsonObject> items) {
        if (r.get("latitudeFrom") == null || r.get("latitudeTo") == null || r.get("longitudeFrom") == null || r.get("longitudeTo") == null) return items;
        double la1 = number(r.get("latitudeFrom"), 0), la2 = number(r.get("latitudeTo"), 0), ln1 = number(r.get("longitudeFrom"), 0), ln2 = number(r.get("longitudeTo"), 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            double la = dbl(o, "latitude"), ln = dbl(o, "longitude");
            if (la >= Math.min(la1, la2) && la <= Math.max(la1, la2) && ln >= Math.min(ln1, ln2) && ln <= Math.max(ln1, ln2)) out.add(o);
        }
        return out;
    }

    private JsonObject search(String id, String type, String keyword, String address, String city, String total, String lat, String lng) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", type);
        o.addProperty("keyword", keyword);
        o.addProperty("address", address);
        o.addProperty("city", city);
        o.addProperty("roomTotal", total);
        o.addProperty("latitude", lat);
        o.addProperty("longitude", lng);
        return o;
    }

    /** The city's areas; a business circle's hasRoom says whether it holds any of what the list asking shows (the filter greys the others out). */
    private JsonArray areas(Req r) {
        List<JsonObject> listed = listed(r);
        JsonArray out = new JsonArray();
        for (JsonObject a : all("areas")) {
            if (!city(r).equals(str(a, "city"))) continue;
            JsonObject o = a.deepCopy();
            for (JsonElement e : o.getAsJsonArray("subregions")) {
                JsonObject s = e.getAsJsonObject();
                s.addProperty("hasRoom", listed.stream().anyMatch(x -> str(a, "city").equals(str(x, "city")) && str(a, "fullPinyin").equals(str(x, "region"))
                        && str(s, "fullPinyin").equals(subAreaOf(x))));
            }
            out.add(o);
        }
        return out;
    }

    /** A record's business circle: its own, or its estate's (a deal, an apartment); null for one placed by district only. */
    private String subAreaOf(JsonObject x) {
        JsonObject g = x.has("subArea") || !x.has("gardenId") ? null : byId("gardens", str(x, "gardenId"));
        return g != null ? str(g, "subArea") : str(x, "subArea");
    }

    /**
     * The records of the list that asks for the areas, by its path, module and bizType: schools, estates (also the
     * estate filters), deals (module TRANSACTION, or the room filters of the deals), new houses, apartments, offices,
     * office buildings, metro stations, else the houses of its bizType.
     */
    private List<JsonObject> listed(Req r) {
        String path = r.path, module = String.valueOf(r.get("module")), biz = biz(r, "SALE");
        if (path.startsWith("school/") || path.endsWith("/school")) return all("schools");
        if ("GARDEN".equals(module) || path.endsWith("/garden")) return all("gardens");
        if ("TRANSACTION".equals(module) || "1".equals(r.get("transaction"))) return all("RENT".equals(biz) ? "rentTransactions" : "transactions");
        if (path.endsWith("/newhouse")) return all("newhouses");
        if (path.endsWith("/zufang")) return all("apartments");
        if (path.endsWith("/office")) return all(path.contains("garden") ? "officeBuildings" : "offices");
        if (path.startsWith("metro/")) {
            List<JsonObject> stations = new ArrayList<>();
            for (JsonObject l : all("metro")) {
                for (JsonElement e : l.getAsJsonArray("stations")) {
                    JsonObject s = e.getAsJsonObject().deepCopy();
                    s.addProperty("city", str(l, "city"));
                    stations.add(s);
                }
            }
            return stations;
        }
        return byBiz(all("rooms"), biz);
    }

    private JsonObject filters(Req r, String biz) {
        JsonObject f = data.getAsJsonObject("filters");
        JsonObject o = new JsonObject();
        o.add("salePrice", f.get("SALE_prices").deepCopy());
        o.add("rentPrice", f.get("RENT_prices").deepCopy());
        o.add("price", f.get(biz + "_prices").deepCopy());
        o.add("layout", f.get("layouts").deepCopy());
        o.add("area", f.get("areas").deepCopy());
        o.add("orderBy", f.get("orders").deepCopy());
        o.add("regions", areas(r));
        return o;
    }

    /** One entry of a home section (HomeDescriptionBean). */
    private static JsonObject described(String name, String value, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        o.addProperty("desc", desc);
        return o;
    }

    /** The page the mortgage calculator's WebView loads (CalculatorPage), on this server. */
    private String calculatorUrl(Req r) {
        return r.base + "/" + city(r).toLowerCase(Locale.ROOT) + "/calculator/calculate?fromSource=app";
    }

    /**
     * The sections of the sale and rent home pages: the list/search entrances (quickFind), headlines
     * (info), the last month's deals (recentMarket: count, average unit price, change on the month
     * before, the price query entry), school search, map (the city's average price), metro (the city,
     * when it has lines) and tools.
     */
    private void homeSections(Req r, JsonObject o, String biz) {
        String city = city(r);
        int houses = 0, gardens = 0;
        double unitSum = 0;
        for (JsonObject s : all("rooms")) {
            if (!city.equals(str(s, "city")) || !biz.equals(str(s, "bizType"))) continue;
            houses++;
            unitSum += "SALE".equals(biz) ? dbl(s, "price") * 10000 / dbl(s, "area") : dbl(s, "price") / dbl(s, "area");
        }
        for (JsonObject g : all("gardens")) if (city.equals(str(g, "city"))) gardens++;
        JsonArray quick = new JsonArray();
        quick.add(described("RENT".equals(biz) ? "租房" : "二手房", String.valueOf(houses), "RENT".equals(biz) ? "套在租" : "套在售"));
        quick.add(described("搜索", "", "RENT".equals(biz) ? "搜租房" : "搜二手房"));
        if ("SALE".equals(biz)) quick.add(described("小区", String.valueOf(gardens), "个小区"));
        o.add("quickFind", quick);
        JsonArray info = new JsonArray();
        for (JsonObject n : all("news")) {
            if (!city.equals(str(n, "city"))) continue;
            JsonObject x = new JsonObject();
            x.addProperty("id", str(n, "id"));
            x.addProperty("title", str(n, "title"));
            info.add(x);
        }
        o.add("info", info);
        // the month of the city's latest deal against the month before
        List<JsonObject> deals = new ArrayList<>();
        String last = null;
        for (JsonObject t : all("transactions")) {
            if (!city.equals(str(t, "city"))) continue;
            deals.add(t);
            if (last == null || str(t, "transactionDate").compareTo(last) > 0) last = str(t, "transactionDate");
        }
        if (last != null) {
            java.time.YearMonth month = java.time.YearMonth.parse(last.substring(0, 7)), before = month.minusMonths(1);
            double[] now = dealMonth(deals, month), prev = dealMonth(deals, before);
            JsonArray market = new JsonArray();
            market.add(described("成交量", String.valueOf((int) now[0]), month.getMonthValue() + "月成交"));
            market.add(described("成交均价", String.valueOf(Math.round(now[1])), month.getMonthValue() + "月成交均价"));
            market.add(described("环比", String.valueOf(prev[1] == 0 ? 0 : Math.round((now[1] - prev[1]) / prev[1] * 10000) / 100.0), "环比" + before.getMonthValue() + "月"));
            market.add(described("查房价", "我的房子值多少钱", "评估房价"));
            o.add("recentMarket", market);
        }
        boolean schools = false, metro = false;
        for (JsonObject x : all("schools")) schools |= city.equals(str(x, "city"));
        for (JsonObject x : all("metro")) metro |= city.equals(str(x, "city"));
        if (schools) {
            // SecHomeSchoolView: 小学 and 初中 open the school home at their grade (w2, w1), the third its policy page
            JsonArray school = new JsonArray();
            school.add(described("小学", "w2", "小学"));
            school.add(described("初中", "w1", "初中"));
            school.add(described("入学攻略", r.base + "/" + city.toLowerCase(Locale.ROOT) + "/school/policy", "入学攻略"));
            o.add("school", school);
        }
        o.addProperty("map", houses == 0 ? null : String.valueOf(Math.round(unitSum / houses)));
        o.addProperty("metro", metro ? city : null);
        JsonArray tools = new JsonArray();
        String[][] keys = {{"SELECT_HOUSE", "智能找房"}, {"FIND_HOUSE", "自助找房"}, {"CALCULATOR", "房贷计算器"}, {"CALCULATOR_TAX", "税费计算器"}};
        for (String[] k : keys) {
            JsonObject m = new JsonObject();
            m.addProperty("key", k[0]);
            m.addProperty("desc", k[1]);
            m.addProperty("name", k[1]);
            if ("CALCULATOR".equals(k[0])) m.addProperty("url", calculatorUrl(r));
            tools.add(m);
        }
        o.add("tools", tools);
    }

    /** Count and average unit price (元/㎡) of the deals of one month. */
    private static double[] dealMonth(List<JsonObject> deals, java.time.YearMonth month) {
        int n = 0;
        double sum = 0;
        for (JsonObject t : deals) {
            if (!str(t, "transactionDate").startsWith(month.toString())) continue;
            n++;
            sum += dbl(t, "price") * 10000 / dbl(t, "area");
        }
        return new double[]{n, n == 0 ? 0 : sum / n};
    }

    /** A home page: banners, recommended houses, new houses, offices and news of the request's city. */
    private JsonObject home(Req r, String type) {
        String city = city(r);
        JsonObject o = new JsonObject();
        List<JsonObject> banners = new ArrayList<>();
        for (JsonObject b : all("banners")) if (city.equals(str(b, "city"))) banners.add(b.deepCopy());
        o.add("bannerList", arr(banners));
        String biz = "rent".equalsIgnoreCase(type) ? "RENT" : "SALE";
        List<JsonObject> rec = new ArrayList<>();
        for (JsonObject s : all("rooms")) if (city.equals(str(s, "city")) && biz.equals(str(s, "bizType")) && rec.size() < 10) rec.add(room(s));
        o.add("recommend", arr(rec));
        List<JsonObject> nh = new ArrayList<>();
        for (JsonObject n : all("newhouses")) if (city.equals(str(n, "city"))) nh.add(newhouse(n));
        o.add("hotHouseList", arr(nh));
        o.add("newOpenHouseList", arr(nh.subList(0, Math.min(3, nh.size()))));
        o.add("pageOneList", arr(nh));
        // 优选楼盘 (OfficeHotBuildingView opens each as an office to rent) and 热门商圈 (the areas with offices)
        List<JsonObject> offices = new ArrayList<>();
        JsonArray business = new JsonArray();
        for (JsonObject f : all("offices")) {
            if (!city.equals(str(f, "city"))) continue;
            if ("RENT".equals(str(f, "bizType"))) offices.add(office(f));
            JsonObject a = areaOf(city, str(f, "region"));
            JsonObject hb = new JsonObject();
            hb.addProperty("name", str(a, "name"));
            hb.addProperty("areaPinYin", str(a, "fullPinyin"));
            hb.addProperty("picture", "/img/business-" + str(a, "fullPinyin") + ".png");
            if (!business.contains(hb)) business.add(hb);
        }
        o.add("hotOfficeGarden", arr(offices));
        o.add("hotBusiness", business);
        if ("sale".equalsIgnoreCase(type) || "rent".equalsIgnoreCase(type)) homeSections(r, o, biz);
        if ("hw_homekit".equalsIgnoreCase(type)) {
            List<JsonObject> houses = new ArrayList<>();
            Map<String, JsonObject> countries = new LinkedHashMap<>();
            for (JsonObject x : all("abroad")) {
                JsonObject h = new JsonObject();
                h.addProperty("id", str(x, "id"));
                h.addProperty("title", str(x, "title"));
                h.addProperty("price", str(x, "priceRenMinBi"));
                h.addProperty("area", str(x, "usingArea"));
                h.addProperty("bedRoom", str(x, "bedRoomCount"));
                h.addProperty("roomCity", str(x, "city"));
                h.addProperty("indexPictureUrl", "/img/abroad.png");
                houses.add(h);
                JsonObject c = countries.computeIfAbsent(str(x, "country"), k -> country(x));
                c.addProperty("order", countries.size());
            }
            o.add("recommend", arr(houses));
            o.add("onlineCountryList", arr(new ArrayList<>(countries.values())));
        }
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject n : all("news")) {
            if (!city.equals(str(n, "city")) && !"info".equalsIgnoreCase(type) && !"VALTAVAN_INFO".equalsIgnoreCase(type)) continue;
            JsonObject p = new JsonObject();
            p.addProperty("id", str(n, "id"));
            p.addProperty("title", str(n, "title"));
            p.addProperty("digest", str(n, "content"));
            p.addProperty("createTime", str(n, "publishDate"));
            p.addProperty("url", r.base + "/" + str(n, "city").toLowerCase(Locale.ROOT) + "/news/" + str(n, "id"));
            p.addProperty("style", 1);
            JsonArray pics = new JsonArray();
            pics.add(r.base + str(n, "pictureUrl"));
            p.add("pictrueList", pics);
            news.add(p);
        }
        o.add("topNews", arr(news));
        if ("info".equalsIgnoreCase(type) || "VALTAVAN_INFO".equalsIgnoreCase(type)) {
            // 资讯首页: the city's newest articles as the banner, its news types as the entrance
            JsonArray recommend = new JsonArray();
            for (JsonObject n : all("news")) if (city.equals(str(n, "city"))) recommend.add(newsItem(r, n));
            o.add("recommendInfo", recommend);
            o.add("infoTypes", infoTypes(city));
        }
        o.addProperty("privacyProtocolUrl", r.base + "/" + city.toLowerCase(Locale.ROOT) + "/user/privacy-protocol.html?from=app");
        o.addProperty("notData", rec.isEmpty() && nh.isEmpty());
        return o;
    }

    /** Small plain placeholder pictures: one solid colour picked from the name; a code's digits. */
    static class Png {
        /** The digits drawn as seven-segment figures, dark on light (no fonts needed). */
        static byte[] digits(String code) throws IOException {
            int w = 16 + code.length() * 24;
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, w, 48);
            g.setColor(java.awt.Color.DARK_GRAY);
            // segments a..g of 0-9, and where each lies (x, y, width, height) in a 14x32 cell
            int[] on = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};
            int[][] seg = {{2, 0, 10, 3}, {11, 2, 3, 13}, {11, 17, 3, 13}, {2, 29, 10, 3}, {0, 17, 3, 13}, {0, 2, 3, 13}, {2, 14, 10, 3}};
            for (int i = 0; i < code.length(); i++) {
                int d = Character.digit(code.charAt(i), 10);
                for (int k = 0; k < 7; k++) if (d >= 0 && (on[d] >> k & 1) != 0) g.fillRect(12 + i * 24 + seg[k][0], 8 + seg[k][1], seg[k][2], seg[k][3]);
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        }

        static byte[] solid(String name) throws IOException {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = 0x808080 | (name.hashCode() & 0x3f3f3f);
            for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
    }
}
