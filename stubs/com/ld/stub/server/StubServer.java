// Stand-in for the program's backend servers (cloud-phone REST API, account/SDK server, game store,
// pay, drive ...): one small HTTP server on 127.0.0.1 with in-memory state (StubState). The real
// servers command other machines; this one only answers from its state. Used by the tests and start.sh.
package com.ld.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes are registered by path: {@code StubServer.route("api/rest/x", req -> data)}. A path is
 * matched without its leading '/', whatever the host the app used; a path ending in '*' matches
 * by prefix. A handler returns a {@link Reply} or any object, which is sent as
 * {"code":0,"msg":"success","data":object}. Each part puts its routes in a class
 * com.ld.stub.server.routes.&lt;Part&gt;Routes with a public static void install(), found by name
 * in {@link #PARTS} when the server starts.
 */
public final class StubServer {

    public interface Handler {
        Object handle(StubRequest request) throws Exception;
    }

    /** Route classes looked up in com.ld.stub.server.routes at start; a missing one is skipped. */
    static final String[] PARTS = {"AccountRoutes", "MainRoutes", "FoundationRoutes", "DeviceRoutes",
            "StreamRoutes", "MoneyRoutes", "MineRoutes", "GameRoutes", "LibsRoutes", "ServicesRoutes", "YunrestRoutes",
            "RecordsRoutes"};

    public static final Gson GSON = new GsonBuilder().create();

    private static final Map<String, Handler> ROUTES = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final List<String> UNROUTED = Collections.synchronizedList(new ArrayList<>());
    private static final List<StubRequest> LOG = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;
    private static StubState state = new StubState();

    private StubServer() {
    }

    /** Registers (or replaces) the handler of a path; "x/y/*" matches every path under x/y/. */
    public static void route(String path, Handler handler) {
        ROUTES.put(strip(path), handler);
    }

    /** Starts the server once on a free port of 127.0.0.1; returns its base URL, ending in '/'. */
    public static synchronized String start() {
        if (server == null) {
            for (String part : PARTS) {
                try {
                    Class.forName("com.ld.stub.server.routes." + part).getMethod("install").invoke(null);
                } catch (ClassNotFoundException ignored) {
                    // that part has no routes yet
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("routes " + part, e);
                }
            }
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", StubServer::serve);
            server.start();
        }
        return url();
    }

    /** Starts the server and points the app's base-URL setting (system property ld.baseUrl) at it. */
    public static String startAndPoint() {
        String url = start();
        System.setProperty("ld.baseUrl", url);
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static StubState state() {
        return state;
    }

    /** Fresh seeded state (tests that change it call this first). */
    public static void reset() {
        state = new StubState();
        UNROUTED.clear();
        LOG.clear();
    }

    /** Paths that were asked for but have no route (answered with an empty success). */
    public static List<String> unrouted() {
        return new ArrayList<>(UNROUTED);
    }

    /** Requests served so far, oldest first. */
    public static List<StubRequest> requests() {
        return new ArrayList<>(LOG);
    }

    static String strip(String path) {
        while (path.startsWith("/")) path = path.substring(1);
        return path;
    }

    static Handler find(String path) {
        Handler h = ROUTES.get(path);
        if (h != null) return h;
        String best = null;
        synchronized (ROUTES) {
            for (String key : ROUTES.keySet()) {
                if (key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))
                        && (best == null || key.length() > best.length())) {
                    best = key;
                }
            }
        }
        return best == null ? null : ROUTES.get(best);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] bytes;
        String contentType = "application/json; charset=utf-8";
        try {
            StubRequest request = StubRequest.read(exchange);
            LOG.add(request);
            Handler handler = find(request.path);
            Object result;
            if (handler == null) {
                UNROUTED.add(request.path);
                System.err.println("StubServer: no route for " + request.method + " /" + request.path);
                result = Reply.ok(null);
            } else {
                synchronized (StubServer.class) {
                    result = handler.handle(request);
                }
            }
            Reply reply = result instanceof Reply ? (Reply) result : Reply.ok(result);
            status = reply.status;
            bytes = reply.body();
            contentType = reply.contentType;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            bytes = Reply.fail(500, String.valueOf(e)).body();
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
