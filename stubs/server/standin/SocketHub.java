package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import io.netty.channel.ChannelFuture;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The socket.io side of the stand-in (Engine.IO v3, which the app's socket.io-client 1.0.0 speaks):
 * "auth" with a live token is answered true, "data" with a CSV of channel names gets one snapshot
 * per channel and later pushes of that channel, "message" ends a session.
 */
class SocketHub {

    private static final String TOKEN = "token";
    private static final String CHANNELS = "channels";

    private final Store store;
    private final SocketIOServer server;
    /** Authenticated sockets by session token. */
    private final Map<String, Set<SocketIOClient>> clients = new ConcurrentHashMap<>();

    SocketHub(Store store, int port) {
        this.store = store;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener("auth", String.class, (client, token, ack) -> auth(client, token));
        server.addEventListener("data", String.class, (client, csv, ack) -> subscribe(client, csv));
        server.addDisconnectListener(this::drop);
    }

    /** Binds and returns the port actually bound (a free one when asked for 0). */
    int start() {
        ChannelFuture bound = (ChannelFuture) server.startAsync();
        bound.syncUninterruptibly();
        return ((InetSocketAddress) bound.channel().localAddress()).getPort();
    }

    private void auth(SocketIOClient client, String token) {
        Store.Session s;
        synchronized (store) {
            s = store.session(token);
        }
        drop(client);
        if (s != null) {
            client.set(TOKEN, token);
            client.set(CHANNELS, Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>()));
            clients.computeIfAbsent(token, k -> Collections.newSetFromMap(new ConcurrentHashMap<SocketIOClient, Boolean>())).add(client);
        }
        System.out.println("SOCKET auth " + (s != null ? s.user.loginCode + " true" : "false"));
        client.sendEvent("auth", s != null);
    }

    private void subscribe(SocketIOClient client, String csv) {
        String token = client.get(TOKEN);
        Set<String> channels = client.get(CHANNELS);
        if (token == null || csv == null) {
            return;
        }
        System.out.println("SOCKET data " + csv);
        synchronized (store) {
            Store.Session s = store.session(token);
            if (s == null) {
                return;
            }
            for (String name : csv.split(",")) {
                Map<String, Object> snapshot = store.snapshot(s, name.trim());
                if (snapshot != null) {
                    channels.add(name.trim());
                    client.sendEvent("data", snapshot);
                }
            }
        }
    }

    private void drop(SocketIOClient client) {
        String token = client.get(TOKEN);
        if (token != null) {
            Set<SocketIOClient> set = clients.get(token);
            if (set != null) {
                set.remove(client);
            }
            client.del(TOKEN);
        }
    }

    /** Sends a "data" payload to the session's sockets that subscribed to the channel. */
    void push(Store.Session s, String channel, Map<String, Object> payload) {
        Set<SocketIOClient> set = clients.get(s.token);
        if (set == null) {
            return;
        }
        for (SocketIOClient client : set) {
            Set<String> channels = client.get(CHANNELS);
            if (channels != null && channels.contains(channel)) {
                client.sendEvent("data", payload);
            }
        }
    }

    /** A session ended: its sockets get message {errorCode} (50 replaced, 51 timed out), or are dropped on logout. */
    void end(String token, String code) {
        Set<SocketIOClient> set = clients.remove(token);
        if (set == null) {
            return;
        }
        for (SocketIOClient client : set) {
            client.del(TOKEN);
            if (code != null) {
                client.sendEvent("message", Collections.singletonMap("errorCode", code));
            } else {
                client.disconnect();
            }
        }
    }
}
