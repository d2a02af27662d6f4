// Backend replacement for the app's server (the real one is not to be had):
// The HTTP server that answers the app's API and upload URLs.
package com.QuareTo.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The stand-in for the app's backend: an HTTP server on 127.0.0.1 that answers
 * /api/&lt;suffix&gt; (WebLink.Web_link + suffix) from a {@link Store}, and GET /uploads/... with
 * the stored file of that name or a small solid-colour PNG.
 * <p>
 * Each part of the app registers its endpoints in its own class with a
 * {@code public static void register(BackendServer server)}, called from the constructor.
 * Requests are handled one at a time, in arrival order.
 * <pre>
 *   BackendServer server = new BackendServer();   // new Store() loads stubs/server/seed.json
 *   server.start(8089);                            // port 0 picks a free port: server.port()
 *   server.store.findBy("warehouses", "user_id", 5);
 *   server.stop();
 * </pre>
 * Standalone: {@code java -cp <classes>:gson.jar com.QuareTo.backend.BackendServer [port]}.
 */
public class BackendServer {
    public static final int DEFAULT_PORT = 8089;

    public final Store store;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    /** Prints one line per request to stdout (on for main, or with -Dquareto.server.log=true). */
    public boolean log = Boolean.getBoolean("quareto.server.log");
    /** When the last request was answered (System.currentTimeMillis()). */
    public volatile long lastExchange;

    public BackendServer() {
        this(new Store());
    }

    public BackendServer(Store store) {
        this.store = store;
        SettingsHandlers.register(this);
        WarehouseHandlers.register(this);
        HomeHandlers.register(this);
        AccountHandlers.register(this);
        CatalogueHandlers.register(this);
        InventoryHandlers.register(this);
        PosHandlers.register(this);
        OrderHandlers.register(this);
        KhataHandlers.register(this);
        ProfileHandlers.register(this);
    }

    /** Serves suffix (e.g. "store/warehouse", no leading slash) with the endpoint; replaces any earlier one. */
    public BackendServer register(String suffix, Endpoint endpoint) {
        endpoints.put(trim(suffix), endpoint);
        return this;
    }

    /**
     * Serves only the requests to suffix whose param "action" is action. It wins over the plain
     * suffix endpoint, so parts can share one URL (e.g. "accounts" add vs customer_edit).
     */
    public BackendServer register(String suffix, String action, Endpoint endpoint) {
        endpoints.put(trim(suffix) + "#" + action, endpoint);
        return this;
    }

    public boolean has(String suffix) {
        return endpoints.containsKey(trim(suffix));
    }

    /** Starts listening on 127.0.0.1:port (0 = any free port) and sets store.base() to it. */
    public synchronized BackendServer start(int port) throws IOException {
        if (http != null) throw new IllegalStateException("already started");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "quareto-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        store.setBase("http://127.0.0.1:" + port() + "/");
        return this;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Runs one request through the endpoints without HTTP (e.g. from a test); gives the reply object. */
    public Object call(String suffix, Map<String, String> params) throws Exception {
        Endpoint e = endpoints.get(trim(suffix) + "#" + params.get("action"));
        if (e == null) e = endpoints.get(trim(suffix));
        if (e == null) return Reply.of(404, false, "not found");
        try {
            return e.handle(params, store);
        } catch (Reply.Fail f) {
            return Reply.fail(f.getMessage());
        }
    }

    private void exchange(HttpExchange x) throws IOException {
        try {
            exchangeOne(x);
        } finally {
            lastExchange = System.currentTimeMillis();
        }
    }

    private void exchangeOne(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getRawPath();
            if (path.startsWith("/uploads/")) {
                serveUpload(x, URLDecoder.decode(path.substring("/uploads/".length()), StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(x.getRequestURI().getRawQuery(), params);
            byte[] body = x.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            Map<String, Object> json = text.startsWith("{") ? Json.object(text) : null;
            if (json != null) {
                for (Map.Entry<String, Object> e : json.entrySet())
                    params.put(e.getKey(), e.getValue() == null ? null
                            : e.getValue() instanceof String ? (String) e.getValue() : Json.write(e.getValue()));
            } else {
                parseForm(text, params);
            }
            if (log) System.out.println(x.getRequestMethod() + " " + path + " " + params);
            String suffix = path.startsWith("/api/") ? trim(path.substring(5)) : null;
            if (suffix == null || (!endpoints.containsKey(suffix) && !endpoints.containsKey(suffix + "#" + params.get("action")))) {
                send(x, 404, "application/json; charset=utf-8", Json.write(Reply.of(404, false, "not found")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply;
            try {
                reply = call(suffix, params);
            } catch (Exception e) {
                e.printStackTrace();
                send(x, 500, "application/json; charset=utf-8",
                        Json.write(Reply.of(500, false, "server error: " + e)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String out = reply instanceof String ? (String) reply : Json.write(reply);
            if (log) System.out.println("  -> " + (out.length() > 300 ? out.substring(0, 300) + "..." : out));
            send(x, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private void serveUpload(HttpExchange x, String path) throws IOException {
        byte[] stored = store.upload(path);
        if (stored != null) {
            String type = stored.length > 3 && (stored[0] & 0xff) == 0x89 ? "image/png"
                    : (stored[0] & 0xff) == 0xFF ? "image/jpeg"
                    : path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
            send(x, 200, type, stored);
        } else {
            send(x, 200, "image/png", png(64, 64, colourOf(path)));
        }
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(x.getRequestMethod());
        x.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream o = x.getResponseBody()) {
                o.write(body);
            }
        }
    }

    /** Adds the pairs of a URL-encoded text ("a=1&b=x%20y") to params. */
    static void parseForm(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String trim(String s) {
        while (s.startsWith("/")) s = s.substring(1);
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }

    /** A soft colour that depends on the name, so different images look different. */
    private static int colourOf(String name) {
        int h = name.hashCode();
        return ((0x80 + (h & 0x7f)) << 16) | ((0x80 + ((h >> 8) & 0x7f)) << 8) | (0x80 + ((h >> 16) & 0x7f));
    }

    /** A w×h PNG of one RGB colour (8-bit truecolour, no filter). */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + 3 * w];
                for (int i = 0; i < w; i++) {
                    row[1 + 3 * i] = (byte) (rgb >> 16);
                    row[2 + 3 * i] = (byte) (rgb >> 8);
                    row[3 + 3 * i] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = new BackendServer();
        server.log = true;
        server.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("QuareTo backend on " + server.store.base() + "  (API " + server.store.base() + "api/, images "
                + server.store.base() + "uploads/)  endpoints: " + server.endpoints.keySet());
    }
}
