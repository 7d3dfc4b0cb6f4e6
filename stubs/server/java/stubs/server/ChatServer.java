// Stand-in for the app's backend (not the real service): the live-chat WebSocket at /chat, with
// the RFC 6455 handshake and text framing written out on a plain ServerSocket.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Messages are JSON text frames: {"method":"ping"} gets {"method":"pong"}; {"method":"join_room",
 * "room_id":"activity_<live id>"} joins a live's room; {"method":"login","user_id":<ssid>} names the
 * user; {"method":"message",...} from a signed-in member of the room reaches every client in it.
 * The Polyv SDK's rooms, "polyv_<channel>" of a live with that "channel", have their own viewers:
 * their {"method":"message","type":"polyv",...} frames reach every client in the room unchanged, and
 * their speeches are kept for the room's history (ApiLive).
 * Failures answer {"method":"error","msg":...}.
 */
final class ChatServer {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Store store;
    private final ServerSocket socket;
    private final Map<String, Set<Client>> rooms = new HashMap<>();
    private volatile boolean running = true;

    ChatServer(Store store, InetSocketAddress address) throws IOException {
        this.store = store;
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(address);
    }

    int port() {
        return socket.getLocalPort();
    }

    void start() {
        Thread accept = new Thread(() -> {
            while (running) {
                try {
                    Socket s = socket.accept();
                    Thread t = new Thread(() -> new Client(s).run(), "chat-client");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    if (running) e.printStackTrace();
                }
            }
        }, "chat-accept");
        accept.setDaemon(true);
        accept.start();
    }

    void stop() {
        running = false;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        List<Client> all = new ArrayList<>();
        synchronized (rooms) {
            rooms.values().forEach(all::addAll);
        }
        for (Client c : all) c.close();
    }

    private final class Client {
        private final Socket s;
        private OutputStream out;
        private String room;
        private JsonObject user;

        Client(Socket s) {
            this.s = s;
        }

        void run() {
            try {
                InputStream in = s.getInputStream();
                out = s.getOutputStream();
                if (!handshake(in)) return;
                DataInputStream data = new DataInputStream(in);
                ByteArrayOutputStream message = new ByteArrayOutputStream();
                while (true) {
                    int b0 = data.readUnsignedByte(), b1 = data.readUnsignedByte();
                    int opcode = b0 & 0x0f;
                    long len = b1 & 0x7f;
                    if (len == 126) len = data.readUnsignedShort();
                    else if (len == 127) len = data.readLong();
                    if (len > 1 << 20) break;
                    byte[] mask = new byte[4];
                    if ((b1 & 0x80) != 0) data.readFully(mask);
                    byte[] payload = new byte[(int) len];
                    data.readFully(payload);
                    for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                    if (opcode == 8) {
                        send(8, payload.length >= 2 ? new byte[]{payload[0], payload[1]} : new byte[0]);
                        break;
                    } else if (opcode == 9) {
                        send(10, payload);
                    } else if (opcode == 1 || opcode == 0) {
                        message.write(payload);
                        if ((b0 & 0x80) != 0) {
                            onText(message.toString(StandardCharsets.UTF_8));
                            message.reset();
                        }
                    }
                }
            } catch (IOException ignored) {
                // the client went away
            } finally {
                leave();
                close();
            }
        }

        private boolean handshake(InputStream in) throws IOException {
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) >= 0) {
                head.write(c);
                if (head.size() > 8192) return false;
                String h = head.toString(StandardCharsets.ISO_8859_1);
                if (h.endsWith("\r\n\r\n")) break;
            }
            String[] lines = head.toString(StandardCharsets.ISO_8859_1).split("\r\n");
            String key = null;
            boolean upgrade = false;
            for (String line : lines) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT), value = line.substring(colon + 1).trim();
                if (name.equals("sec-websocket-key")) key = value;
                if (name.equals("upgrade") && value.equalsIgnoreCase("websocket")) upgrade = true;
            }
            String path = lines.length > 0 && lines[0].split(" ").length > 1 ? lines[0].split(" ")[1] : "";
            if (!upgrade || key == null || !path.split("\\?")[0].equals("/chat")) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return false;
            }
            String accept;
            try {
                accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            return true;
        }

        private void onText(String text) throws IOException {
            JsonObject msg;
            try {
                msg = JsonParser.parseString(text).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                error("bad message");
                return;
            }
            String method = msg.has("method") ? msg.get("method").getAsString() : "";
            switch (method) {
                case "ping":
                    sendText(Api.o("method", "pong").toString());
                    break;
                case "join_room": {
                    String id = msg.has("room_id") ? msg.get("room_id").getAsString() : "";
                    boolean exists;
                    synchronized (store) {
                        exists = id.startsWith("activity_") && store.find("lives", "id", id.substring("activity_".length())) != null
                                || id.startsWith("polyv_") && store.find("lives", "channel", id.substring("polyv_".length())) != null;
                    }
                    if (!exists) {
                        error("no such room");
                        return;
                    }
                    leave();
                    int online;
                    synchronized (rooms) {
                        room = id;
                        Set<Client> members = rooms.computeIfAbsent(id, k -> new LinkedHashSet<>());
                        members.add(this);
                        online = members.size();
                    }
                    sendText(Api.o("method", "join_room", "room_id", id, "online", online).toString());
                    break;
                }
                case "login":
                    synchronized (store) {
                        user = msg.has("user_id") ? store.userBySsid(msg.get("user_id").getAsString()) : null;
                    }
                    if (user == null) error("not signed in");
                    break;
                case "message":
                    if (room != null && room.startsWith("polyv_") && "polyv".equals(msg.has("type") ? msg.get("type").getAsString() : "")) {
                        relay(msg);
                        break;
                    }
                    broadcast(msg);
                    break;
                default:
                    error("unknown method");
            }
        }

        private void broadcast(JsonObject msg) throws IOException {
            String content = msg.has("content") ? msg.get("content").getAsString() : "";
            if (room == null) {
                error("join a room first");
                return;
            }
            if (user == null) {
                error("not signed in");
                return;
            }
            if (content.isBlank()) {
                error("empty message");
                return;
            }
            String second = msg.has("second") ? msg.get("second").getAsString() : "0";
            JsonObject out;
            synchronized (store) {
                long ms;
                try {
                    ms = (long) (Double.parseDouble(second) * 1000);
                } catch (NumberFormatException e) {
                    ms = 0;
                }
                JsonObject saved = Api.chatMessage(store, room, user, content, ms);
                out = Api.o("method", "message", "type", msg.has("type") ? msg.get("type").getAsString() : "danmu",
                        "style", msg.has("style") ? msg.get("style").getAsString() : "normal", "room_id", room,
                        "content", content, "second", second, "time", ms, "mid", saved.get("mid"),
                        "user", Api.o("uid", user.get("uid"), "name", user.get("username"), "icon", user.get("headimgurl")));
            }
            List<Client> members;
            synchronized (rooms) {
                members = new ArrayList<>(rooms.getOrDefault(room, Set.of()));
            }
            for (Client c : members) {
                try {
                    c.sendText(out.toString());
                } catch (IOException e) {
                    c.close();
                }
            }
        }

        private void relay(JsonObject msg) {
            msg.addProperty("room_id", room);
            if ("SPEAK".equals(msg.has("event") ? msg.get("event").getAsString() : "") && msg.has("message")) {
                try {
                    ApiLive.keepSpeech(store, room, msg.get("message").getAsString());
                } catch (RuntimeException e) {
                    // not an event: relayed only
                }
            }
            List<Client> members;
            synchronized (rooms) {
                members = new ArrayList<>(rooms.getOrDefault(room, Set.of()));
            }
            for (Client c : members) {
                try {
                    c.sendText(msg.toString());
                } catch (IOException e) {
                    c.close();
                }
            }
        }

        private void error(String text) throws IOException {
            sendText(Api.o("method", "error", "msg", text).toString());
        }

        void sendText(String text) throws IOException {
            send(1, text.getBytes(StandardCharsets.UTF_8));
        }

        private void send(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length);
            } else {
                frame.write(127);
                for (int i = 7; i >= 0; i--) frame.write((int) ((long) payload.length >> (8 * i)));
            }
            frame.write(payload);
            synchronized (this) {
                out.write(frame.toByteArray());
                out.flush();
            }
        }

        private void leave() {
            synchronized (rooms) {
                if (room != null && rooms.containsKey(room)) rooms.get(room).remove(this);
                room = null;
            }
        }

        void close() {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
