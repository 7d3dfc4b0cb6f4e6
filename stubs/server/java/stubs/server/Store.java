// Stand-in for the app's backend (not the real service): the in-memory store that the stand-in
// server reads from stubs/server/seed.json and changes while it runs.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tables of JSON records (users, talkers, videos, courses, lives, orders, ...), sessions, sent SMS
 * codes and per-user relations (favourites, follows, likes, reservations, watch history). Callers
 * hold the store's lock while they use it.
 */
public final class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, LinkedHashSet<Integer>> relations = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Live start times are given in the seed relative to this moment. */
    public final long startMillis = System.currentTimeMillis();

    public Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
    }

    public static Store load(Path seedFile) throws IOException {
        return new Store(JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The row of table whose key field equals id (compared as text), or null. */
    public JsonObject find(String table, String key, Object id) {
        if (id == null) return null;
        for (JsonObject row : table(table)) {
            if (row.has(key) && row.get(key).getAsString().equals(String.valueOf(id))) return row;
        }
        return null;
    }

    public int nextId(String table, String key) {
        int max = 0;
        for (JsonObject row : table(table)) if (row.has(key)) max = Math.max(max, row.get(key).getAsInt());
        return max + 1;
    }

    public JsonObject insert(String table, String key, JsonObject row) {
        row.addProperty(key, nextId(table, key));
        table(table).add(row);
        return row;
    }

    /** The ids that user uid has in a relation such as "favVideo"; insertion order, oldest first. */
    public Set<Integer> rel(String kind, int uid) {
        return relations.computeIfAbsent(kind + ":" + uid, k -> new LinkedHashSet<>());
    }

    /** How many users have id in relation kind. */
    public int relCount(String kind, int id) {
        int n = 0;
        for (Map.Entry<String, LinkedHashSet<Integer>> e : relations.entrySet()) {
            if (e.getKey().startsWith(kind + ":") && e.getValue().contains(id)) n++;
        }
        return n;
    }

    public JsonObject userBySsid(String ssid) {
        Integer uid = ssid == null ? null : sessions.get(ssid);
        return uid == null ? null : find("users", "uid", uid);
    }

    /** Opens a session for user: new ssid and oldssid, both of which name it. */
    public void signIn(JsonObject user) {
        String ssid = token(16), old = token(16);
        int uid = user.get("uid").getAsInt();
        sessions.put(ssid, uid);
        sessions.put(old, uid);
        user.addProperty("ssid", ssid);
        user.addProperty("oldssid", old);
    }

    public void signOutAll(int uid) {
        sessions.values().removeIf(v -> v == uid);
    }

    /** Makes and keeps a 6-digit code for mobile, prints it in the log, returns its code id. */
    public String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        String codeId = token(8);
        codes.put(mobile, new String[]{codeId, code});
        System.out.println("[stand-in server] SMS code for " + mobile + ": " + code + " (code_id " + codeId + ")");
        return codeId;
    }

    /** True when code is the last one sent to mobile (and, if given, under codeId); a code is used once. */
    public boolean useCode(String mobile, String codeId, String code) {
        String[] sent = mobile == null ? null : codes.get(mobile);
        if (sent == null || code == null || !sent[1].equals(code)) return false;
        if (codeId != null && !codeId.isEmpty() && !sent[0].equals(codeId)) return false;
        codes.remove(mobile);
        return true;
    }

    /** The mobile that code id was sent to, or null. */
    public String mobileOfCodeId(String codeId) {
        for (Map.Entry<String, String[]> e : codes.entrySet()) if (e.getValue()[0].equals(codeId)) return e.getKey();
        return null;
    }

    public void putUpload(String key, byte[] data) {
        uploads.put(key, data);
    }

    public byte[] upload(String key) {
        return uploads.get(key);
    }

    public String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** Ids of a JSON array field of row, e.g. "talker_ids". */
    public static List<Integer> ids(JsonObject row, String field) {
        List<Integer> out = new ArrayList<>();
        if (row.has(field)) for (JsonElement e : row.getAsJsonArray(field)) out.add(e.getAsInt());
        return out;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
