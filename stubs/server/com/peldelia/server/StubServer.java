// Stand-in for the app's backend (not the real service): a small HTTP server on 127.0.0.1 that answers the
// RemoteApiService paths the app's jobs call, with state held in memory (Store) and a small catalogue data file
// (catalogue.json beside this class). The static methods under "test hooks" are for a test's own calls.
package com.peldelia.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** A request as a handler sees it: the JSON body, the bearer token and the query string, if any. */
    public static final class Call {
        public final JsonElement body;
        public final String token;
        public final String query;

        Call(JsonElement body, String token, String query) {
            this.body = body;
            this.token = token;
            this.query = query;
        }

        String str(String key) {
            return s(body, key);
        }
    }

    /** A handler's refusal: the status code and the plain-text message the app shows. */
    public static final class Refusal extends RuntimeException {
        final int status;

        public Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An answer that is a web page rather than JSON (the 3-D Secure page). */
    record Html(String text) {
    }

    /** The app's backend setting, the api_base_url string resource, which this server answers at. */
    public static final String BASE = baseUrlSetting();
    public static final int PORT = Integer.parseInt(BASE.replaceAll(".*:(\\d+)/$", "$1"));
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Function<Call, Object>> ROUTES = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** A 1x1 PNG for every img/ path (product, slider and reward pictures). */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static HttpServer server;

    private StubServer() {
    }

    private static String baseUrlSetting() {
        try {
            String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("<string name=\"api_base_url\">([^<]+)</string>").matcher(strings);
            return m.find() ? m.group(1) : "http://127.0.0.1:8080/";
        } catch (IOException e) {
            return "http://127.0.0.1:8080/";
        }
    }

    static void route(String path, Function<Call, Object> handler) {
        ROUTES.put(path, handler);
    }

    /** Starts the server once per JVM; later calls only return. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        Store.load();
        AccountRoutes.install();
        ShopRoutes.install();
        LoyaltyRoutes.install();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("stand-in server on " + BASE);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? null : auth.replaceFirst("(?i)^bearer ", "").trim();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            if (path.toLowerCase(Locale.ROOT).startsWith("img/")) {
                type = "image/png";
                bytes = PNG;
            } else {
                Function<Call, Object> handler = ROUTES.get(path);
                if (handler == null) throw new Refusal(404, "Bilinmeyen adres: " + path);
                JsonElement body = JsonParser.parseReader(in);
                Object answer;
                synchronized (StubServer.class) {
                    answer = handler.apply(new Call(body, token, exchange.getRequestURI().getQuery()));
                }
                if (answer instanceof Html) type = "text/html; charset=utf-8";
                String text = answer instanceof Html html ? html.text() : GSON.toJson(answer);
                bytes = text.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            bytes = refusal.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            bytes = "Beklenmeyen bir hata oluştu.".getBytes(StandardCharsets.UTF_8);
        }
        if (status != 200) type = "text/plain; charset=utf-8";
        System.out.println("stand-in: " + path + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(item instanceof JsonElement e ? e : GSON.toJsonTree(item));
        return a;
    }

    static JsonElement get(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) return null;
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String s(JsonElement o, String key) {
        JsonElement e = get(o, key);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonElement o, String key, String fallback) {
        String v = s(o, key);
        return v == null || v.isEmpty() ? fallback : v;
    }

    static double d(JsonElement o, String key) {
        String v = s(o, key);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v.replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonElement o, String key) {
        return (int) d(o, key);
    }

    static boolean b(JsonElement o, String key) {
        return "true".equalsIgnoreCase(s(o, key));
    }

    static List<JsonObject> list(JsonElement o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = get(o, key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    static List<String> strings(JsonElement o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = get(o, key);
        if (e != null && e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull() && !x.getAsString().isBlank()) out.add(x.getAsString().trim());
        return out;
    }

    /** "1.234,50" (the app's price strings) to 1234.5. */
    static double price(String text) {
        return text == null || text.isEmpty() ? 0 : Double.parseDouble(text.replace(".", "").replace(',', '.'));
    }

    /** 1234.5 to "1.234,50". */
    static String tl(double amount) {
        return String.format(Locale.forLanguageTag("tr-TR"), "%,.2f", amount);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JsonElement copy(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e.deepCopy();
    }

    // ---------------------------------------------------------------- test hooks

    /** Forgets every customer, token, order and code and reloads the catalogue (stock counts included). */
    public static synchronized void reset() {
        Store.load();
    }

    /** The last OTP code sent to this phone (any format; the last ten digits count), or null. */
    public static synchronized String lastOtp(String phone) {
        return Store.otps.get(Store.phone(phone));
    }

    /** Maintenance on (getServiceStatus answers 500 with this message) or off (null). */
    public static synchronized void setMaintenance(String message) {
        Store.maintenance = message;
    }

    /** VersionCheck answers false (update required) while set. */
    public static synchronized void setUpdateRequired(boolean required) {
        Store.updateRequired = required;
    }

    /** Approves the pending card, food-card or prepaid payment of this order: it becomes paid and placed. */
    public static synchronized void approvePayment(String orderCode) {
        Store.Order order = Store.orders.get(orderCode);
        if (order == null || order.paid) throw new IllegalStateException("no pending payment for " + orderCode);
        ShopRoutes.complete(order);
    }

    /** Approves the most recent pending payment; returns its order code, or null when none is pending. */
    public static synchronized String approvePendingPayment() {
        String code = null;
        for (Store.Order o : Store.orders.values()) if (!o.paid) code = o.code;
        if (code != null) approvePayment(code);
        return code;
    }

    /** Sends the order's courier out now (it then moves a step toward the address on each poll). */
    public static synchronized void dispatch(String orderCode) {
        ShopRoutes.dispatch(Store.orders.get(orderCode));
    }

    /** Sets an order's status text (one of the six the app knows, e.g. "Teslim edildi"). */
    public static synchronized void setOrderStatus(String orderCode, String status) {
        Store.orders.get(orderCode).record.addProperty("OrerStatus", status);
    }

    /** The install referrers the app has sent (SendReferrer), in order. */
    public static synchronized List<String> referrers() {
        return new ArrayList<>(Store.referrers);
    }

    /** The device check-ins (CheckIn JSON names) of a customer, oldest first. */
    public static synchronized List<JsonObject> devices(String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : Store.customers.get(Store.phone(phone)).devices) out.add(d.deepCopy());
        return out;
    }

    /** The customer (Customer JSON names) with this phone, or null. */
    public static synchronized JsonObject customer(String phone) {
        Store.Customer c = Store.customers.get(Store.phone(phone));
        return c == null ? null : Store.customerJson(c);
    }

    /** The placed orders of a customer (OrderRecord JSON names), newest first. */
    public static synchronized List<JsonObject> orders(String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Order o : Store.placed(Store.phone(phone))) out.add(o.record.deepCopy());
        return out;
    }

    /** A customer's point balance. */
    public static synchronized int points(String phone) {
        return Store.points(Store.customers.get(Store.phone(phone)));
    }

    /** A customer's addresses (Address JSON names). */
    public static synchronized List<JsonObject> addresses(String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.customers.get(Store.phone(phone)).addresses) out.add(a.deepCopy());
        return out;
    }

    /** A customer's saved cards (Card JSON names, masked numbers only). */
    public static synchronized List<JsonObject> cards(String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.customers.get(Store.phone(phone)).cards) out.add(a.deepCopy());
        return out;
    }

    /** The icon key getAppIcon answers (until the next reset). */
    public static synchronized void setAppIcon(String key) {
        Store.cat.addProperty("appIcon", key);
    }

    /** A customer's saved basket (the last SaveBasket request, CalculateOrder JSON names), or null. */
    public static synchronized JsonObject basket(String phone) {
        JsonObject basket = Store.customers.get(Store.phone(phone)).basket;
        return basket == null ? null : basket.deepCopy();
    }
}
