// Stand-in for the app's servers (not the real ones), for tests and the start script:
// one local HTTP server that answers every path the app calls, dispatched by path prefix.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** User and news API ("/api/"); tests read its state. */
    public final Users users = new Users();
    /** For tests: while set, a request whose path, query or body holds this text gets 503, as from a server that is down. */
    public volatile String down;

    private final Map<String, Http.Route> routes = new LinkedHashMap<>();
    private final Front front;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in");
        t.setDaemon(true);
        return t;
    });

    private StandInServer(int port) throws IOException {
        // One line per server of the app (path prefix -> handler); the prefixes do not collide.
        routes.put("/api/", users);
        routes.put("/hnAqi/", new Aqi());
        routes.put("/eGovaV14/", new ZT());
        routes.put("/phone_service/", new AirData());
        routes.put("/MobileWeb.aspx", new Kuangshan());
        routes.put("/eGovaStatV13/", new ChengGuan());
        Travel travel = new Travel();
        routes.put("/ideamov-interface/visitorApp/", travel);
        routes.put("/app-web-portal/", travel);
        routes.put("/Interface/xazhly/", travel);
        routes.put("/telematics/", new Weather());
        routes.put("/files/", new Pictures());

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::dispatch);
        server.setExecutor(pool);
        server.start();
        front = new Front(port, server.getAddress().getPort(), pool);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
        }
    }

    public int port() {
        return front.port();
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            for (Map.Entry<String, Http.Route> e : routes.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    Http.Req req = new Http.Req(ex, e.getKey());
                    String down = this.down;
                    if (down != null && (path + "?" + ex.getRequestURI().getQuery() + req.body).contains(down)) {
                        throw new Http.Fail(503, "down");
                    }
                    Http.send(ex, e.getValue().serve(req));
                    return;
                }
            }
            throw Http.notFound();
        } catch (Http.Fail f) {
            Http.sendError(ex, f.status, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Http.sendError(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** Runs alone: port from args[0], default 8091; keeps running until killed. */
    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("[stand-in] listening on http://127.0.0.1:" + s.port() + "/");
    }
}
