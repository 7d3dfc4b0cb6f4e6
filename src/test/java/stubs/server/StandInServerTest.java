package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The stand-in server over HTTP and WebSocket: envelope and sign-in rules, paging, chat rooms. */
public class StandInServerTest {
    private static StandInServer server;
    private static final OkHttpClient http = new OkHttpClient();

    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.start(0, 0, Paths.get("stubs/server/seed.json"));
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static JsonObject get(String pathAndQuery) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + pathAndQuery).build();
        try (Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static int status(JsonObject envelope) {
        return envelope.get("status").getAsInt();
    }

    /** Asks for a code and reads it from the server's log, as a developer would. */
    private static String sendCode(String mobile) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            assertEquals(1, status(get("user/phoneCode?mobile=" + mobile)));
        } finally {
            System.setOut(old);
        }
        Matcher m = Pattern.compile("SMS code for " + mobile + ": (\\d{6})").matcher(log.toString("UTF-8"));
        m.find();
        return m.group(1);
    }

    private static String signIn(String mobile) throws Exception {
        String code = sendCode(mobile);
        return get("user/phoneLogin?mobile=" + mobile + "&code=" + code).getAsJsonObject("content").get("ssid").getAsString();
    }

    @Test
    public void signInNeedsTheSentCodeAndGuardedCallsNeedASessionAndAMobile() throws Exception {
        assertEquals(10010, status(get("user/accountInfo")));
        assertEquals(10010, status(get("user/accountInfo?ssid=unknown")));

        String code = sendCode("13800000002");
        String wrong = code.equals("000000") ? "111111" : "000000";
        JsonObject refused = get("user/phoneLogin?mobile=13800000002&code=" + wrong);
        assertEquals(0, status(refused));
        assertTrue(refused.get("content").isJsonNull());
        JsonObject login = get("user/phoneLogin?mobile=13800000002&code=" + code);
        assertEquals(1, status(login));
        assertEquals("ok", login.get("message").getAsString());
        String ssid = login.getAsJsonObject("content").get("ssid").getAsString();
        assertEquals(0, status(get("user/phoneLogin?mobile=13800000002&code=" + code))); // a code works once
        assertEquals(1002, get("user/accountInfo?ssid=" + ssid).getAsJsonObject("content").get("uid").getAsInt());

        // a user signed in through a third party has no mobile: commenting needs one, favourites don't
        String noMobile = get("User/newThirdLogin?type=1&openid=wx-openid-1003").getAsJsonObject("content").get("ssid").getAsString();
        assertEquals(10012, status(get("comment/add?video_id=1&content=hi&ssid=" + noMobile)));
        assertEquals(1, status(get("comment/add?video_id=1&content=hi&ssid=" + ssid)));
        assertEquals(1, status(get("User/favorite?video_id=3&ssid=" + noMobile)));
    }

    @Test
    public void listsPageThroughTheStore() throws Exception {
        JsonObject first = get("course/courseWaterfal?page=1&limit=3");
        JsonObject second = get("course/courseWaterfal?page=2&limit=3");
        assertEquals(3, first.getAsJsonArray("content").size());
        assertEquals(1, second.getAsJsonArray("content").size());
        assertEquals(0, get("course/courseWaterfal?page=3&limit=3").getAsJsonArray("content").size());
        assertNotEquals(first.getAsJsonArray("content").get(2).getAsJsonObject().get("id"),
                second.getAsJsonArray("content").get(0).getAsJsonObject().get("id"));
    }

    private static final class Listener extends WebSocketListener {
        final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            received.add(JsonParser.parseString(text).getAsJsonObject());
        }

        JsonObject next(String method) throws InterruptedException {
            while (true) {
                JsonObject m = received.poll(5, TimeUnit.SECONDS);
                if (m == null || m.get("method").getAsString().equals(method)) return m;
            }
        }
    }

    private static WebSocket open(Listener listener, String room) throws InterruptedException {
        WebSocket ws = http.newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + server.chatPort() + "/chat").build(), listener);
        ws.send("{\"method\":\"join_room\",\"room_id\":\"" + room + "\"}");
        listener.next("join_room");
        return ws;
    }

    @Test
    public void aMessageSentToARoomReachesEveryClientInIt() throws Exception {
        String ssid = signIn("13800000001");
        Listener a = new Listener(), b = new Listener(), other = new Listener();
        WebSocket wa = open(a, "activity_301"), wb = open(b, "activity_301"), wo = open(other, "activity_302");

        wa.send("{\"method\":\"ping\"}");
        assertEquals("pong", a.next("pong").get("method").getAsString());
        wa.send("{\"method\":\"message\",\"room_id\":\"activity_301\",\"type\":\"danmu\",\"content\":\"too early\"}");
        assertEquals("not signed in", a.next("error").get("msg").getAsString());

        wa.send("{\"method\":\"login\",\"user_id\":\"" + ssid + "\"}");
        wa.send("{\"method\":\"message\",\"room_id\":\"activity_301\",\"type\":\"danmu\",\"second\":\"12\",\"content\":\"大家好\"}");
        for (Listener l : new Listener[]{a, b}) {
            JsonObject m = l.next("message");
            assertEquals("大家好", m.get("content").getAsString());
            assertEquals(1001, m.getAsJsonObject("user").get("uid").getAsInt());
        }
        assertNull(other.received.poll(300, TimeUnit.MILLISECONDS));
        assertEquals("大家好", get("chat/room?id=301").getAsJsonArray("content").get(0).getAsJsonObject().get("msg").getAsString());
        for (WebSocket ws : new WebSocket[]{wa, wb, wo}) ws.close(1000, null);
    }
}
