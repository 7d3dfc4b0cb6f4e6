// Stand-in for the Polyv live cloud's chat API (not the real service): the past speeches of a live's
// Polyv room, as the chat server keeps them (table polyv_messages). The Polyv SDK stand-in calls it at
// <server>polyv/api/front/history?roomId=<channel>&start&end; the answer is a plain JSON array, newest
// first, of {"id","content","user","time"} (the Polyv API has no envelope).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.server.StandInServer.Req;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

final class ApiLive {
    private ApiLive() {
    }

    /** Keeps a SPEAK event of a Polyv room. */
    static void keepSpeech(Store store, String room, String eventJson) {
        JsonObject event = JsonParser.parseString(eventJson).getAsJsonObject();
        if (!event.has("values") || event.getAsJsonArray("values").size() == 0) return;
        synchronized (store) {
            store.insert("polyv_messages", "id", Api.o("room", room.substring("polyv_".length()),
                    "content", event.getAsJsonArray("values").get(0), "user", event.get("user"), "time", System.currentTimeMillis()));
        }
    }

    static void polyv(Req r, Store store) throws IOException {
        if (!r.path.equalsIgnoreCase("polyv/api/front/history")) {
            StandInServer.send(r.exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String room = r.s("roomId");
        int start = Math.max(0, r.i("start", 0)), end = r.i("end", start + 20);
        JsonArray out = new JsonArray();
        synchronized (store) {
            List<JsonObject> rows = store.table("polyv_messages");
            for (int i = rows.size() - 1, n = 0; i >= 0; i--) {
                if (!rows.get(i).get("room").getAsString().equals(room)) continue;
                if (n >= start && n < end) out.add(rows.get(i));
                n++;
            }
        }
        StandInServer.send(r.exchange, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }
}
