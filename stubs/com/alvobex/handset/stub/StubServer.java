// Stand-in for the app's backend servers (API host, web host, members host, TMS push server, Smart ARS site
// server): a loopback HTTP server doing the work on in-memory state. Point the app at it with the system
// properties handset.server (API, web and members base URL) and handset.push.server (push server URL).
package com.alvobex.handset.stub;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Property read by ServerConfig: replaces the API, web and members base URLs. */
    public static final String PROP_SERVER = "handset.server";
    /** Property read by MainApplication: replaces the TMS push server URL. */
    public static final String PROP_PUSH_SERVER = "handset.push.server";
    /** Path prefix of the push server handlers (the push server URL is base + this). */
    public static final String PUSH_PREFIX = "/msg/";
    /** Property read by the tracker: its base URL (the tracker posts to base + "/collect", "/applist"). */
    public static final String PROP_TRACKER = "handset.tracker.url";
    /** Path prefix of the tracker handlers. */
    public static final String TRACKER_PREFIX = "/tracker/";
    /** Path prefix of the Smart ARS site server handlers. */
    public static final String ARS_PREFIX = "/ars/";

    /** One endpoint: answers a request with a JsonElement, a StubResponse, or a String (HTML page). */
    public interface Handler {
        Object handle(StubRequest r) throws Exception;
    }

    /** The path table the area handlers register into. */
    public static final class Router {
        private final Map<String, Handler> exact = new LinkedHashMap<>();
        private final List<Map.Entry<String, Handler>> prefixes = new ArrayList<>();
        private Handler fallback;

        public void on(String path, Handler h) {
            exact.put(path, h);
        }

        public void prefix(String prefix, Handler h) {
            prefixes.add(Map.entry(prefix, h));
            prefixes.sort(Comparator.comparingInt((Map.Entry<String, Handler> e) -> e.getKey().length()).reversed());
        }

        public void fallback(Handler h) {
            fallback = h;
        }

        Handler find(String path) {
            Handler h = exact.get(path);
            if (h == null && !path.startsWith("/")) {
                h = exact.get("/" + path);
            }
            if (h != null) {
                return h;
            }
            for (Map.Entry<String, Handler> e : prefixes) {
                if (path.startsWith(e.getKey())) {
                    return e.getValue();
                }
            }
            return fallback;
        }

        public List<String> paths() {
            List<String> all = new ArrayList<>(exact.keySet());
            for (Map.Entry<String, Handler> e : prefixes) {
                all.add(e.getKey() + "*");
            }
            return all;
        }
    }

    private final int requestedPort;
    private final StubState state;
    private ArsServer ars;
    private final Router router = new Router();
    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;

    public StubServer() {
        this(0);
    }

    public StubServer(int port) {
        this.requestedPort = port;
        this.state = new StubState();
        WebPageHandler web = new WebPageHandler(state);
        new MemberHandler(state).register(router);
        new HomeHandler(state).register(router);
        new SearchHandler(state).register(router);
        new ReviewHandler(state).register(router);
        new CommunityHandler(state).register(router);
        new InboxHandler(state).register(router);
        new HealthHandler(state).register(router);
        new CouponHandler(state).register(router);
        new PushHandler(state).register(router);
        new ArsHandler(state).register(router);
        new TrackerHandler(state).register(router);
        web.register(router);
    }

    /** Starts on 127.0.0.1 and returns the base URL http://127.0.0.1:PORT (no trailing slash). */
    public synchronized String start() throws IOException {
        if (http != null) {
            return baseUrl;
        }
        // Robolectric loads this class once per sandbox; a fixed port already served by another sandbox's
        // instance in this JVM is taken over (its requests now reach this instance's state) instead of bound twice.
        String key = "handset.stub.http." + requestedPort;
        Object running = requestedPort > 0 ? System.getProperties().get(key) : null;
        if (running instanceof HttpServer) {
            http = (HttpServer) running;
            claim();
        } else {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
            pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(pool);
            http.createContext("/", this::serve);
            http.start();
            if (requestedPort > 0) {
                System.getProperties().put(key, http);
                System.getProperties().put(key + ".owner", this);
            }
        }
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        synchronized (state) {
            state.baseUrl = baseUrl;
            state.absolutize();
        }
        return baseUrl;
    }

    /** Starts the server and sets the two system properties the app reads, so the app talks to it. */
    public String startAndPointApp() throws IOException {
        String url = start();
        System.setProperty(PROP_SERVER, url);
        System.setProperty(PROP_PUSH_SERVER, url + PUSH_PREFIX);
        System.setProperty(PROP_TRACKER, url + TRACKER_PREFIX.substring(0, TRACKER_PREFIX.length() - 1));
        startArs().pointApp();
        return url;
    }

    /** Starts the Smart ARS listeners (HTTPS, session and update sockets) once; the site info names their ports. */
    public synchronized ArsServer startArs() throws IOException {
        if (ars == null) {
            ArsServer a = new ArsServer(state);
            try {
                a.start();
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException("ARS listeners did not start", e);
            }
            ars = a;
        }
        return ars;
    }

    private static StubServer shared;

    /**
     * One server per JVM class loader, started on first use and pointed to by the system properties. The app reads
     * the properties once (static fields), so tests share this server; call state().reset() for fresh data.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared != null) {
            shared.claim();
        }
        if (shared == null) {
            // A run that already points the app at a loopback port (the build's test setting) gets the server there.
            java.net.URI set = java.net.URI.create(System.getProperty(PROP_SERVER, "http://127.0.0.1:0"));
            shared = new StubServer(set.getPort() > 0 && "127.0.0.1".equals(set.getHost()) ? set.getPort() : 0);
            shared.startAndPointApp();
        }
        return shared;
    }

    /** Makes the port's HTTP server answer from this instance's state (the current sandbox's, under Robolectric). */
    private synchronized void claim() {
        String key = "handset.stub.http." + requestedPort;
        if (requestedPort > 0 && http != null && System.getProperties().get(key + ".owner") != this) {
            http.removeContext("/");
            http.createContext("/", this::serve);
            System.getProperties().put(key + ".owner", this);
        }
    }

    public synchronized void stop() {
        if (ars != null) {
            ars.stop();
            ars = null;
        }
        if (http != null) {
            http.stop(0);
            if (pool != null) {
                pool.shutdownNow();
            }
            System.getProperties().remove("handset.stub.http." + requestedPort);
            System.getProperties().remove("handset.stub.http." + requestedPort + ".owner");
            http = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public StubState state() {
        return state;
    }

    public Router router() {
        return router;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            StubRequest req = new StubRequest(ex);
            Handler h = router.find(req.path);
            if (h == null) {
                out = StubResponse.text(404, "no such path: " + req.path);
            } else {
                synchronized (state) {
                    state.log.add(req.method + " " + req.path);
                    out = h.handle(req);
                }
            }
        } catch (Exception e) {
            out = StubResponse.json(Json.result("500", "server error: " + e));
        }
        reply(ex, out);
    }

    /** Writes a handler's answer: StubResponse as is, JsonElement as JSON, String as an HTML page. */
    static void reply(HttpExchange ex, Object out) throws IOException {
        StubResponse res;
        if (out instanceof StubResponse) {
            res = (StubResponse) out;
        } else if (out instanceof JsonElement) {
            res = StubResponse.json((JsonElement) out);
        } else if (out instanceof String) {
            res = StubResponse.html((String) out);
        } else {
            res = StubResponse.text(404, "no answer");
        }
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        if (res.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(res.body);
            }
        }
        ex.close();
    }

    /** Starts the server alone: java ... com.alvobex.handset.stub.StubServer [port] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = new StubServer(port);
        String url = s.start();
        ArsServer ars = s.startArs();
        System.out.println("stub server at " + url);
        System.out.println("  Smart ARS: -Dhandset.ars.server=" + s.state.arsHost + " -Dhandset.ars.port=" + s.state.arsPort
                + " -Dhandset.ars.update.port=" + s.state.arsUpdatePort + " -Dhandset.ars.ssl.port=" + s.state.arsSslPort
                + " -Dhandset.ars.site=" + s.state.arsSite + (ars.trustStore() == null ? "" : " trust store " + ars.trustStore()));
        System.out.println("  -D" + PROP_SERVER + "=" + url);
        System.out.println("  -D" + PROP_PUSH_SERVER + "=" + url + PUSH_PREFIX);
        System.out.println("  -D" + PROP_TRACKER + "=" + url + "/tracker");
        System.out.println("seed members: " + s.state.describeMembers());
        Thread.currentThread().join();
    }
}
