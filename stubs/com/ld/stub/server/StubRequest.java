// Stand-in backend (see StubServer): one request as the handlers see it.
package com.ld.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Method, path (no leading '/'), headers, and the parameters of query, form and JSON body merged. */
public final class StubRequest {
    public final String method;
    public final String path;
    public final String body;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** The body when it is a JSON object, else an empty object. */
    public final JsonObject json;

    StubRequest(String method, String path, String query, Map<String, String> headers, String body) {
        this.method = method;
        this.path = StubServer.strip(path);
        this.body = body;
        this.headers.putAll(headers);
        parseForm(query, params);
        JsonObject parsed = new JsonObject();
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            try {
                parsed = JsonParser.parseString(trimmed).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : parsed.entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonPrimitive()) params.put(e.getKey(), v.getAsString());
                    else if (!v.isJsonNull()) params.put(e.getKey(), v.toString());
                }
            } catch (RuntimeException ignored) {
                // not JSON after all
            }
        } else if (!trimmed.isEmpty() && !headers.getOrDefault("content-type", "").startsWith("multipart")) {
            parseForm(trimmed, params);
        }
        json = parsed;
    }

    static StubRequest read(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, java.util.List<String>> e : exchange.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return new StubRequest(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), headers, out.toString("UTF-8"));
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A parameter (query, form or top-level JSON field), or null. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The signed-in user named by the request's token (param token/auth/sign or header token), or null. */
    public StubState.User user() {
        StubState state = StubServer.state();
        for (String key : new String[]{"token", "auth", "sign", "userToken", "loginkey"}) {
            StubState.User u = state.userByToken(param(key));
            if (u != null) return u;
            u = state.userByToken(header(key));
            if (u != null) return u;
        }
        StubState.User u = state.userByToken(header("authorization"));
        return u;
    }

    @Override
    public String toString() {
        return method + " /" + path + " " + params;
    }
}
