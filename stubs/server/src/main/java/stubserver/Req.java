// One request to the stand-in server: its query, body and headers, and the ways to answer it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

final class Req {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter REQUESTED_AT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxxx");

    final HttpExchange ex;
    final String method;
    final String path;
    final String base;
    final String rawBody;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> form = new HashMap<>();
    final JsonObject body;
    final Store.FunUser user;

    Req(HttpExchange ex, Store store) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getRawPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        parse(ex.getRequestURI().getRawQuery(), query);
        rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject json = new JsonObject();
        if (type.contains("form-urlencoded")) {
            parse(rawBody, form);
        } else if (rawBody.trim().startsWith("{")) {
            json = JsonParser.parseString(rawBody).getAsJsonObject();
        }
        body = json;
        // A member's auth token names the member's own fun user; otherwise the fun user id the app sends.
        Store.Member member = store.memberByAuth(header("x-auth-token"));
        user = member != null && member.userId.equals(header("x-telbevo-id")) ? member.fun : store.funUsers.get(header("x-fun-user-id"));
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    String q(String key) {
        return query.getOrDefault(key, "");
    }

    /** A query flag sent as true/false (Blade) or 1/0 (Fun server). */
    boolean flag(String key) {
        String v = q(key);
        return v.equals("true") || v.equals("1");
    }

    int num(String key, int dflt) {
        try {
            return Integer.parseInt(q(key));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    String b(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    boolean bodyFlag(String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    /** The Blade/Fun envelope with result OK. */
    void ok(Object data) throws IOException {
        reply("OK", data);
    }

    /** The envelope: code 200, the given result, and data (never null). */
    void reply(String result, Object data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("result", result);
        o.add("message", result.equals("OK") ? null : Store.str(Store.message(result)));
        o.addProperty("requested_at", ZonedDateTime.now(Store.JST).format(REQUESTED_AT));
        o.add("data", Store.json(data == null ? "" : data));
        send(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    void status(int status, String result) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", String.valueOf(status));
        o.addProperty("result", result);
        o.add("message", null);
        o.addProperty("requested_at", ZonedDateTime.now(Store.JST).format(REQUESTED_AT));
        o.add("data", new JsonObject());
        send(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    void redirect(String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
    }

    void send(int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
