// Stand-in for the app's backend (not the real service): one small local server for the JSON API,
// the H5 pages, made-up media and APK files, the crash-log upload and the live-chat WebSocket.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Start: {@code java -cp <test class path> stubs.server.StandInServer [port] [chatPort] [seed.json]}
 * or the system properties standin.port, standin.chatPort, standin.seed. Port 18080 (HTTP) and
 * 18081 (WebSocket, ws://127.0.0.1:18081/chat) by default; port 0 picks a free one.
 */
public final class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final HttpServer http;
    private final ChatServer chat;
    private final Api api;

    private StandInServer(Store store, int port, int chatPort) throws IOException {
        this.store = store;
        this.api = new Api(store);
        InetAddress local = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(local, port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
        chat = new ChatServer(store, new InetSocketAddress(local, chatPort));
        http.start();
        chat.start();
    }

    public static StandInServer start(int port, int chatPort, Path seed) throws IOException {
        return new StandInServer(Store.load(seed), port, chatPort);
    }

    public Store store() {
        return store;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int chatPort() {
        return chat.port();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        chat.stop();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "18080"));
        int chatPort = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("standin.chatPort", "18081"));
        Path seed = Paths.get(args.length > 2 ? args[2] : System.getProperty("standin.seed", "stubs/server/seed.json"));
        StandInServer s = start(port, chatPort, seed);
        System.out.println("[stand-in server] API and H5 on http://127.0.0.1:" + s.port()
                + "/ (H5 under /h5/), chat on ws://127.0.0.1:" + s.chatPort() + "/chat");
    }

    /** Thrown by an endpoint to answer with an envelope whose status is not 1. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One HTTP request: query and form fields merged, the path without its leading slash. */
    static final class Req {
        final String method, path, host;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        final HttpExchange exchange;

        Req(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : h;
            body = ex.getRequestBody().readAllBytes();
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(k, v);
            }
        }

        String s(String name) {
            return params.get(name);
        }

        int i(String name, int def) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail(0, "bad " + name);
            }
        }

        /** Absolute URL on this server, e.g. base() + "media/video-1.mp4". */
        String base() {
            return "http://" + host + "/";
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            String first = r.path.contains("/") ? r.path.substring(0, r.path.indexOf('/')) : r.path;
            if ("PUT".equals(r.method)) {
                ossPut(r);
                return;
            }
            switch (first) {
                case "h5": H5Pages.serve(r, this); return;
                case "media": media(r); return;
                case "img": image(r); return;
                case "pdf": pdf(r); return;
                case "apk": apk(r); return;
                case "ad": noAd(r); return;
                case "polyv": ApiLive.polyv(r, store); return;
                case "upload": upload(r); return;
                default: apiCall(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private void apiCall(Req r) throws IOException {
        JsonObject env = new JsonObject();
        int code = 200;
        try {
            JsonElement content;
            synchronized (store) {
                content = api.call(r);
            }
            if (content == null) {
                code = 404;
                env.addProperty("status", 0);
                env.addProperty("message", "no such endpoint: " + r.path);
                env.add("content", JsonNull.INSTANCE);
            } else {
                env.addProperty("status", 1);
                env.addProperty("message", "ok");
                env.add("content", content);
            }
        } catch (Fail f) {
            env.addProperty("status", f.status);
            env.addProperty("message", f.getMessage());
            env.add("content", JsonNull.INSTANCE);
        }
        send(r.exchange, code, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * /media/<kind>-<id>.<ext>: a few bytes that state the duration at the top ("duration_ms=N"),
     * also given in the X-Duration-Ms header. The duration is ?duration= (ms) or the item's own.
     */
    private void media(Req r) throws IOException {
        String name = r.path.substring("media/".length());
        int dot = name.lastIndexOf('.');
        String stem = dot < 0 ? name : name.substring(0, dot), ext = dot < 0 ? "" : name.substring(dot + 1);
        long duration;
        synchronized (store) {
            duration = r.s("duration") != null ? r.i("duration", 0) : api.mediaDuration(stem);
        }
        if (duration < 0) {
            send(r.exchange, 404, "text/plain", "no such media".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = ext.equals("mp3") ? "audio/mpeg" : ext.equals("m3u8") ? "application/vnd.apple.mpegurl" : "video/mp4";
        byte[] body = mediaBody(stem, duration);
        r.exchange.getResponseHeaders().set("X-Duration-Ms", String.valueOf(duration));
        send(r.exchange, 200, type, body);
    }

    static byte[] mediaBody(String stem, long durationMs) {
        return ("duration_ms=" + durationMs + "\nstand-in media " + stem + "\n").getBytes(StandardCharsets.US_ASCII);
    }

    /** /img/<name>.png: a 64x64 PNG of one solid colour taken from the name. */
    private void image(Req r) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        float hue = (r.path.hashCode() & 0xffff) / 65535f;
        int rgb = Color.HSBtoRGB(hue, 0.45f, 0.8f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(r.exchange, 200, "image/png", out.toByteArray());
    }

    /** /pdf/<name>.pdf: a plain PDF document of ?pages= blank pages (3 unless given), such as a talk's slides. */
    private void pdf(Req r) throws IOException {
        int pages = r.i("pages", 3);
        StringBuilder kids = new StringBuilder(), objects = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(3 + i).append(" 0 R ");
            objects.append(3 + i).append(" 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 400 300]>> endobj\n");
        }
        String doc = "%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n2 0 obj <</Type /Pages /Kids [" + kids
                + "] /Count " + pages + ">> endobj\n" + objects + "trailer <</Root 1 0 R>>\n%%EOF\n";
        send(r.exchange, 200, "application/pdf", doc.getBytes(StandardCharsets.US_ASCII));
    }

    /** /apk/<name>.apk: a small zip archive standing in for the update's package. */
    private void apk(Req r) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("stand-in.txt"));
            zip.write(("stand-in update package " + r.path + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        send(r.exchange, 200, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    /**
     * PUT /<object>: OSS-like upload to the bucket of the upload token (its domain names this server
     * by host name), taken only with an access key that the token call gave; kept as <bucket>/<object>.
     */
    private void ossPut(Req r) throws IOException {
        String auth = r.exchange.getRequestHeaders().getFirst("Authorization");
        String keyId = auth != null && auth.startsWith("OSS ") && auth.contains(":") ? auth.substring(4, auth.indexOf(':')) : null;
        synchronized (store) {
            JsonObject token = store.find("upload_tokens", "AccessKeyId", keyId);
            if (token == null) {
                send(r.exchange, 403, "application/xml", "<Error><Code>InvalidAccessKeyId</Code></Error>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject object = new JsonObject();
            object.addProperty("key", token.get("bucket").getAsString() + "/" + r.path);
            store.table("oss_objects").add(object);
            store.putUpload(object.get("key").getAsString(), r.body);
        }
        r.exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(r.body)).toUpperCase(Locale.ROOT) + "\"");
        send(r.exchange, 200, "application/xml", new byte[0]);
    }

    /** /upload/<key>: a file that a user uploaded (the avatar). */
    private void upload(Req r) throws IOException {
        byte[] data;
        synchronized (store) {
            data = store.upload(r.path);
        }
        if (data == null) send(r.exchange, 404, "text/plain", new byte[0]);
        else send(r.exchange, 200, "image/jpeg", data);
    }

    /** The ad providers' requests: there is never an ad (the Yike-style JSON says code 100, others get 204). */
    private void noAd(Req r) throws IOException {
        synchronized (store) {
            JsonObject request = new JsonObject();
            request.addProperty("path", r.path);
            request.addProperty("body", new String(r.body, StandardCharsets.UTF_8));
            store.table("ad_requests").add(request);
        }
        if (r.path.equals("ad")) {
            send(r.exchange, 200, "application/json", "{\"code\":100,\"msg\":\"no ad\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(r.exchange, 204, "application/json", new byte[0]);
        }
    }
}
