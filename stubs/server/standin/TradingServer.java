package standin;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A small stand-in for the broker's trading server, written from the app's calls: the HTTP API
 * under /api/ and the pages under /pages/ on one port, socket.io on the next one.
 *
 * <p>Usage: {@code java standin.TradingServer [httpPort]} (default 8080; 0 picks free ports). The
 * seed is read from the system property {@code standin.seed}, by default
 * {@code stubs/server/seed.json} relative to the working directory. Once both ports listen, one
 * line {@code STAND-IN LISTENING http=<port> socket=<port>} is printed, then one line per request.
 */
public class TradingServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Store store = new Store(Paths.get(System.getProperty("standin.seed", "stubs/server/seed.json")));

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        int httpPort = http.getAddress().getPort();
        SocketHub hub = new SocketHub(store, port == 0 ? 0 : httpPort + 1);
        store.hub = hub;
        int socketPort = hub.start();

        Api api = new Api(store, httpPort, socketPort);
        Pages pages = new Pages(store, httpPort);
        http.createContext("/api/", api::handle);
        http.createContext("/pages/", pages::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();

        // The market clock: prices, fills of waiting orders, market status and idle sessions.
        ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
        clock.scheduleWithFixedDelay(() -> {
            try {
                store.tick();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, 3, 3, TimeUnit.SECONDS);

        System.out.println("STAND-IN LISTENING http=" + httpPort + " socket=" + socketPort);
    }
}
