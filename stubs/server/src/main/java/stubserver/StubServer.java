// Stand-in for the app's four servers (Blade API, Fun server, content server, payment server), served on one loopback port.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes: the Blade API at the root; the Fun server's relative paths under /fun/ (its base URL is
 * http://127.0.0.1:PORT/fun/), its absolute /fun-deliv/license-token at the root; the content server's
 * /fun-deliv/contents and the payment server's /v1/android/payment/verify at the root; the EPUBs
 * and images those answers point at under /epub/ and /img/.
 */
public final class StubServer {
    interface Handler {
        void handle(Req r) throws Exception;
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(job -> {
        Thread t = new Thread(job, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Handler> routes = new HashMap<>();
    final Store store = new Store();
    final List<String> errorLogs = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> failures = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(executor);
        BladeApi.register(this);
        FunApi.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The crash reports received on /app-log/error, oldest first. */
    public List<String> errorLogs() {
        return errorLogs;
    }

    /** Every request received, as "METHOD /path", oldest first. */
    public List<String> requests() {
        return requests;
    }

    /** Sets the common key this server shares with the app, with which it reads the app's auth tokens. */
    public void commonKey(String key) {
        synchronized (store) {
            store.commonKey = key;
        }
    }

    /** From now on, answers "METHOD /path" with this HTTP status and result (503 is the maintenance answer). */
    public synchronized void fail(String methodAndPath, int status) {
        failures.put(methodAndPath, status);
    }

    /** Answers every route normally again. */
    public synchronized void heal() {
        failures.clear();
    }

    void route(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            synchronized (store) {
                Req r = new Req(ex, store);
                requests.add(r.method + " " + r.path);
                Integer failure;
                synchronized (this) {
                    failure = failures.get(r.method + " " + r.path);
                }
                Handler h = routes.get(r.method + " " + r.path);
                if (failure != null) {
                    r.status(failure, failure == 503 ? "MAINTENANCE" : "SYSTEM_ERROR");
                    return;
                }
                if (h == null && r.path.startsWith("/epub/")) h = routes.get("GET /epub/");
                if (h == null && r.path.startsWith("/img/")) h = routes.get("GET /img/");
                if (h == null) {
                    r.status(404, "NOT_FOUND");
                } else {
                    h.handle(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                new Req(ex, store).status(500, "SYSTEM_ERROR");
            } catch (Exception ignored) {
                // the reply was already sent
            }
        } finally {
            ex.close();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer s = start(port);
        String base = "http://127.0.0.1:" + s.port() + "/";
        System.out.println("Stub server at " + base);
        System.out.println("  BLADE_API_END_POINT = " + base);
        System.out.println("  Fun server          = " + base + "fun/");
        System.out.println("  content server      = " + base);
        System.out.println("  payment server      = " + base);
    }
}
