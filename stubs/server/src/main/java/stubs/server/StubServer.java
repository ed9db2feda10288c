// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The HTTP server on 127.0.0.1 that answers the app's requests from the in-memory store. */
public final class StubServer {
    /** The areas registered at start, one a line. */
    static final List<Area> AREAS = new ArrayList<>();

    static {
        AREAS.add(new CommonArea());
        AREAS.add(new MyTalentArea());
        AREAS.add(new PostManageArea());
        AREAS.add(new ResumeDetailArea());
        AREAS.add(new JobArea());
        AREAS.add(new SignInArea());
        AREAS.add(new DynamicArea());
        AREAS.add(new WorkArea());
        AREAS.add(new ApproveArea());
        AREAS.add(new EnrolmentArea());
        AREAS.add(new ResumePoolArea());
        AREAS.add(new CapitalArea());
        AREAS.add(new CompanyArea());
        AREAS.add(new ContactsArea());
        AREAS.add(new ResumeCallArea());
        AREAS.add(new NotepadArea());
        AREAS.add(new VisitArea());
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Endpoint> exact = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> prefixes = new ConcurrentHashMap<>();

    private StubServer(HttpServer http, ExecutorService executor, Store store) {
        this.http = http;
        this.executor = executor;
        this.store = store;
    }

    /** Loads the seed store, registers all areas and starts on the port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        StubServer server = new StubServer(http, executor, Store.load());
        for (Area area : AREAS) {
            area.register(server);
        }
        http.createContext("/", server::serve);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8086);
        StubServer server = start(port);
        System.out.println("stand-in server on " + server.baseUrl());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Answers at "/" + name, GET or POST; a name ending in "/" answers every path under it. */
    public void route(String name, Endpoint endpoint) {
        Endpoint before = name.endsWith("/") ? prefixes.put("/" + name, endpoint) : exact.put("/" + name, endpoint);
        if (before != null) {
            throw new IllegalStateException("two endpoints answer /" + name);
        }
    }

    private Endpoint lookup(String path) {
        Endpoint endpoint = exact.get(path);
        if (endpoint != null) {
            return endpoint;
        }
        String best = null;
        for (String prefix : prefixes.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : prefixes.get(best);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Request request;
            try {
                request = Request.from(exchange);
            } catch (IOException | RuntimeException e) {
                System.out.println(exchange.getRequestMethod() + " " + path + " (unreadable request)");
                throw e;
            }
            System.out.println(request);
            Endpoint endpoint = lookup(path);
            if (endpoint == null) {
                sendJson(exchange, 404, envelope("404", "no such endpoint: " + path));
                return;
            }
            Object data;
            try {
                data = endpoint.handle(request);
            } catch (Refusal refusal) {
                sendJson(exchange, 200, envelope(refusal.getCode(), refusal.getMsg()));
                return;
            }
            if (data instanceof Raw) {
                Raw raw = (Raw) data;
                send(exchange, 200, raw.bytes(), raw.contentType());
            } else {
                Map<String, Object> body = envelope("0", "成功");
                body.put("data", data);
                sendJson(exchange, 200, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(exchange, 500, envelope("500", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, Object> envelope(String code, String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        return body;
    }

    private static void sendJson(HttpExchange exchange, int status, Map<String, Object> body) throws IOException {
        Raw raw = Raw.json(body);
        send(exchange, status, raw.bytes(), raw.contentType());
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String contentType) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
