package com.peldelia.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * Stand-in for the app's backend (not the real service): a small HTTP server on 127.0.0.1 that
 * answers the RemoteApiService paths the app's jobs call, with state held in memory.
 */
public final class StubServer {

    /** A request as a handler sees it: the JSON body and the bearer token, if any. */
    public static final class Call {
        public final JsonElement body;
        public final String token;

        Call(JsonElement body, String token) {
            this.body = body;
            this.token = token;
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

    public static final int PORT = 8080;
    static final Gson GSON = new Gson();
    private static final Map<String, Function<Call, Object>> ROUTES = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private static HttpServer server;

    private StubServer() {
    }

    static void route(String path, Function<Call, Object> handler) {
        ROUTES.put(path, handler);
    }

    /** Starts the server once per JVM; later calls only return. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("stand-in server on http://127.0.0.1:" + PORT + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? null : auth.replaceFirst("(?i)^bearer ", "");
        int status = 200;
        String answer;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            Function<Call, Object> handler = ROUTES.get(path);
            if (handler == null) throw new Refusal(404, "Bilinmeyen adres: " + path);
            JsonElement body = JsonParser.parseReader(in);
            answer = GSON.toJson(handler.apply(new Call(body, token)));
        } catch (Refusal refusal) {
            status = refusal.status;
            answer = refusal.getMessage();
        } catch (RuntimeException e) {
            status = 500;
            answer = String.valueOf(e.getMessage());
        }
        System.out.println("stand-in: " + path + " -> " + status);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
