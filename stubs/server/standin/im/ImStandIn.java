/*
 * Stand-in for the IM server of the cn.bmob.newim library (its real server can't be had here).
 * HTTP side, on the launcher's port 80 under the host im.bmob.cn:
 *   GET /getServer?key=<uid>                          -> {"ok":"yes","server":"im.bmob.cn:<PORT>","handshakeTime":60}
 *   GET /getOfflineMsg?id=<uid>&appKey=<k>&version=<v> -> {"results":[...]} the messages queued for <uid> after
 *       version <v> (those up to <v> were received and are dropped), or {"type":"version","version":<v>}
 *   GET /drop?id=<uid>                                 -> {} after closing <uid>'s connection (for the tests: a
 *       server that drops a client)
 * TCP side, on PORT of the launcher's loopback address, with the library's framing (uint32 length of what
 * follows, uint16 version, uint32 command, int32 id, body): AUTH (app key from stubs/data/im.bmob.cn/appkeys,
 * objectId = the user), HAND_SHAKE "h", SEND_MESSAGE; each gets its reply command with the request's id and a
 * 2-byte status (20000 = success). A sent message is pushed (RECEIVE_MESSAGE, id 0) to the receiver when
 * connected and queued for /getOfflineMsg otherwise. State lives in memory for the life of the JVM.
 */
package standin.im;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.StandIn;

public final class ImStandIn {
    public static final String HOST = "im.bmob.cn";
    public static final int PORT = 38642;
    /** Heartbeat interval handed out by /getServer, in seconds. */
    static final int HANDSHAKE_SECONDS = 60;

    static final int AUTH = 0x07, HAND_SHAKE = 0x09, SEND_MESSAGE = 0x0b, RECEIVE_MESSAGE = 0x0d;
    static final int SUCCESS = 20000, ERROR_AUTH_PARAMS = 20201, ERROR_HANDSHAKE_PARAMS = 20202,
            ERROR_SEND_MESSAGE_PARAMS = 20203, ERROR_AUTH_INIT = 20302, ERROR_AUTH_PARAMS_NULL = 20304;

    private final Set<String> appKeys;
    private final Map<String, Connection> online = new HashMap<>();
    private final Map<String, List<JSONObject>> queued = new HashMap<>();
    private long lastVersion;

    private ImStandIn(Set<String> appKeys) {
        this.appKeys = appKeys;
    }

    /** Called by the launcher: listens on PORT of its address and serves the HTTP side, unless that port is taken. */
    public static void start(InetAddress address) throws IOException {
        ServerSocket server = new ServerSocket();
        try {
            server.bind(new InetSocketAddress(address, PORT));
        } catch (BindException e) {
            server.close();
            System.err.println("standin: " + address.getHostAddress() + ":" + PORT + " in use, taken as the running IM stand-in");
            return;
        }
        Set<String> keys = new HashSet<>();
        Path file = StandIn.DATA.resolve(HOST).resolve("appkeys");
        for (String line : Files.readAllLines(file)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) keys.add(line.trim());
        }
        ImStandIn im = new ImStandIn(keys);
        StandIn.register(HOST, im::http);
        daemon(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    daemon(() -> im.new Connection(s).run());
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "standin-im");
        t.setDaemon(true);
        t.start();
    }

    // ---- HTTP ----

    private void http(HttpExchange ex) throws IOException {
        try {
            answer(ex);
        } catch (JSONException | NumberFormatException e) {
            StandIn.reply(ex, 400, "text/plain", String.valueOf(e.getMessage()));
        }
    }

    private void answer(HttpExchange ex) throws IOException, JSONException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        String path = ex.getRequestURI().getPath();
        JSONObject out = new JSONObject();
        if (path.equals("/getServer")) {
            if (empty(q.get("key"))) {
                out.put("ok", "no").put("msg", "key is null");
            } else {
                out.put("ok", "yes").put("server", HOST + ":" + PORT).put("handshakeTime", HANDSHAKE_SECONDS);
            }
        } else if (path.equals("/getOfflineMsg")) {
            String uid = q.get("id");
            if (empty(uid) || !appKeys.contains(q.get("appKey"))) {
                StandIn.reply(ex, 400, "application/json", new JSONObject().put("msg", "invalid id or appKey").toString());
                return;
            }
            long version = q.containsKey("version") ? Long.parseLong(q.get("version")) : 0;
            JSONArray results = offline(uid, version);
            if (results.length() == 0) {
                out.put("type", "version").put("version", version);
            } else {
                out.put("results", results);
            }
        } else if (path.equals("/drop")) {
            Connection c;
            synchronized (this) {
                c = online.get(q.get("id"));
            }
            if (c != null) c.socket.close();
        } else {
            StandIn.reply(ex, 404, "text/plain", "not found");
            return;
        }
        StandIn.reply(ex, 200, "application/json", out.toString());
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** The messages queued for uid after version, oldest first; those up to version are dropped as received. */
    private synchronized JSONArray offline(String uid, long version) throws JSONException {
        JSONArray results = new JSONArray();
        List<JSONObject> list = queued.get(uid);
        if (list == null) return results;
        for (Iterator<JSONObject> it = list.iterator(); it.hasNext(); ) {
            JSONObject m = it.next();
            if (m.getLong("version") <= version) {
                it.remove();
            } else {
                results.put(m);
            }
        }
        return results;
    }

    // ---- TCP ----

    /** A distinct creation time for each message: the receiver tells messages apart by sender and time. */
    private synchronized long nextVersion() {
        lastVersion = Math.max(System.currentTimeMillis(), lastVersion + 1);
        return lastVersion;
    }

    private void deliver(JSONObject message) throws JSONException {
        String to = message.getString("toId");
        Connection c;
        synchronized (this) {
            c = online.get(to);
        }
        if (c == null || !c.write(RECEIVE_MESSAGE, 0, message.toString().getBytes(StandardCharsets.UTF_8))) {
            synchronized (this) {
                queued.computeIfAbsent(to, k -> new ArrayList<>()).add(message);
            }
        }
    }

    private final class Connection implements Runnable {
        private final Socket socket;
        private String uid;

        Connection(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try (Socket s = socket) {
                s.setTcpNoDelay(true);
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (true) {
                    int length = in.readInt();
                    if (length < 10) return;
                    in.readShort();
                    int command = in.readInt();
                    int id = in.readInt();
                    byte[] body = new byte[length - 10];
                    in.readFully(body);
                    int status;
                    try {
                        status = handle(command, body);
                    } catch (JSONException e) {
                        status = command == AUTH ? ERROR_AUTH_PARAMS : ERROR_SEND_MESSAGE_PARAMS;
                    }
                    if (status != 0) write(command + 1, id, new byte[]{(byte) (status >> 8), (byte) status});
                }
            } catch (IOException e) {
                // closed by the client
            } finally {
                synchronized (ImStandIn.this) {
                    if (uid != null && online.get(uid) == this) online.remove(uid);
                }
            }
        }

        /** Returns the reply status, or 0 for a command that gets no reply. */
        private int handle(int command, byte[] body) throws JSONException {
            String text = new String(body, StandardCharsets.UTF_8);
            if (command == AUTH) {
                JSONObject auth = new JSONObject(text);
                for (String key : new String[]{"appkey", "deviceType", "installationKey", "objectId"}) {
                    if (empty(auth.optString(key))) return ERROR_AUTH_PARAMS_NULL;
                }
                if (!appKeys.contains(auth.getString("appkey"))) return ERROR_AUTH_PARAMS;
                uid = auth.getString("objectId");
                synchronized (ImStandIn.this) {
                    online.put(uid, this);
                }
                return SUCCESS;
            }
            if (command == HAND_SHAKE) {
                return uid == null ? ERROR_AUTH_INIT : text.equals("h") ? SUCCESS : ERROR_HANDSHAKE_PARAMS;
            }
            if (command == SEND_MESSAGE) {
                if (uid == null) return ERROR_AUTH_INIT;
                JSONObject send = new JSONObject(text);
                if (empty(send.optString("toId")) || empty(send.optString("type"))) {
                    return ERROR_SEND_MESSAGE_PARAMS;
                }
                JSONObject message = new JSONObject()
                        .put("fromId", uid)
                        .put("toId", send.getString("toId"))
                        .put("type", send.getString("type"))
                        .put("subType", send.optInt("subType"))
                        .put("version", nextVersion());
                for (String key : new String[]{"content", "extra"}) {
                    if (send.has(key)) message.put(key, send.getString(key));
                }
                deliver(message);
                return SUCCESS;
            }
            return 0;
        }

        /** Writes one frame in a single write; false when the connection is gone. */
        synchronized boolean write(int command, int id, byte[] body) {
            ByteBuffer frame = ByteBuffer.allocate(14 + body.length);
            frame.putInt(10 + body.length).putShort((short) 1).putInt(command).putInt(id).put(body);
            try {
                OutputStream out = socket.getOutputStream();
                out.write(frame.array());
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }
}
