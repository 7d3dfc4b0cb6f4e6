// Stand-in for the app's backend (not the real service): the roadshow and speech-forum endpoints and view reports,
// answered from the store. A speech is an offline event (table "events") with its talkers and
// their videos and clips; a roadshow collection is the event of the same id.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubs.server.StandInServer.Req;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

final class ApiSpeeches {
    private final Api api;
    private final Store store;

    ApiSpeeches(Api api, Store store) {
        this.api = api;
        this.store = store;
    }

    void routes() {
        // A view of a clip or video, which RoomEnterReporter sends beside launch/source.
        api.on("launch/visit", r -> {
            store.table("reports").add(Api.o("path", r.path, "vid", r.i("vid", 0), "time", System.currentTimeMillis()));
            return com.google.gson.JsonNull.INSTANCE;
        });
        api.on("roadShow/index", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> events = store.table("events");
            out.add(section(1, "巡展日历", 29, Api.map(events, e -> speechItem(r, e))));
            out.add(section(2, "全部演讲", 28, Api.arr(Api.o("title", "全部演讲", "live_calendar", calendar(r, events)))));
            return out;
        });
        api.on("Speech/index", r -> {
            List<JsonObject> events = store.table("events");
            JsonArray domains = new JsonArray();
            for (JsonObject c : store.table("categories")) domains.add(Api.o("id", c.get("id"), "title", c.get("cat_name")));
            return Api.o("flash", Api.map(events, e -> flash(r, e)),
                    "section", Api.arr(Api.o("id", 1, "title", "演讲", "view_type", 1, "data", Api.map(events, e -> thumbItem(r, e)))),
                    "domain", Api.o("domain_title", "领域", "content", domains), "ad_id", null);
        });
        api.on("activity/newSpeechList", r -> Api.map(store.table("events"), e -> speechItem(r, e)));
        api.on("activity/speechBanner", r -> {
            JsonArray categories = new JsonArray();
            for (JsonObject c : store.table("categories")) {
                int cat = Api.num(c, "id");
                JsonArray speechIds = new JsonArray();
                for (JsonObject e : store.table("events")) {
                    if (talkers(e).stream().anyMatch(t -> Api.num(t, "cat_id") == cat)) speechIds.add(Api.num(e, "id"));
                }
                categories.add(Api.o("id", cat, "title", c.get("cat_name"), "speech_ids", speechIds));
            }
            return Api.o("banner", Api.map(store.table("events"), e -> flash(r, e)), "category", categories);
        });
        api.on("activity/speechDetails", r -> speechInfo(r, Api.need(store.find("events", "id", r.i("id", 0)), "no such speech")));
        api.on("road-show/roadshowCollectionDetails", r -> speechInfo(r, Api.need(store.find("events", "id", r.i("collect_id", 0)), "no such roadshow")));
        api.on("activity/goldVerse", r -> {
            JsonObject e = Api.need(store.find("events", "id", r.i("id", 0)), "no such speech");
            return Api.map(clips(e), c -> api.clipView(r, c, api.optUser(r)));
        });
    }

    private List<JsonObject> talkers(JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : Api.ids(e, "talker_ids")) {
            JsonObject t = store.find("talkers", "id", id);
            if (t != null) out.add(t);
        }
        return out;
    }

    private List<JsonObject> videos(JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : Api.ids(e, "video_ids")) {
            JsonObject v = store.find("videos", "id", id);
            if (v != null) out.add(v);
        }
        return out;
    }

    private List<JsonObject> clips(JsonObject e) {
        List<Integer> talkerIds = Api.ids(e, "talker_ids");
        return Api.filter(store.table("clips"), c -> talkerIds.contains(Api.num(c, "talker_id")));
    }

    private static JsonObject section(int id, String title, int viewType, JsonArray data) {
        return Api.o("id", id, "title", title, "view_type", viewType, "more_page", null, "data", data);
    }

    /** A schedule (view type 28): a tab an event, whose id is the tab's position, over the event's videos. */
    private JsonArray calendar(Req r, List<JsonObject> events) {
        JsonArray tabs = new JsonArray();
        for (JsonObject e : events) tabs.add(Api.o("id", tabs.size(), "title", e.get("title"), "data", speechItem(r, e).get("data")));
        return tabs;
    }

    private JsonObject flash(Req r, JsonObject e) {
        return Api.o("id", e.get("id"), "title", e.get("title"), "imge_url", Api.img(r, "event-" + Api.str(e, "id")), "page", "torleren://router/live/speech?id=" + Api.str(e, "id"));
    }

    /** A speech as a list item (MainSectionBean): its videos are its rows (SpeechNewInfo). */
    private JsonObject speechItem(Req r, JsonObject e) {
        JsonArray rows = new JsonArray();
        for (JsonObject v : videos(e)) {
            JsonObject item = api.videoItem(r, v);
            item.add("date", e.get("begin_date"));
            item.addProperty("action", "record");
            rows.add(item);
        }
        JsonObject first = talkers(e).isEmpty() ? null : talkers(e).get(0);
        return Api.o("id", e.get("id"), "title", e.get("title"), "cover", Api.img(r, "event-" + Api.str(e, "id")), "summary", e.get("summary"),
                "address", e.get("address"), "begin_date", e.get("begin_date"), "times", e.get("begin_date"), "name", first == null ? null : first.get("name"),
                "start_time", LocalDateTime.parse(Api.str(e, "begin_date"), Api.TIME).atZone(ZoneId.systemDefault()).toEpochSecond(),
                "page", "torleren://router/live/speech?id=" + Api.str(e, "id"), "data", rows);
    }

    private JsonObject thumbItem(Req r, JsonObject e) {
        return Api.o("id", e.get("id"), "title", e.get("title"), "cover", Api.img(r, "event-" + Api.str(e, "id")), "summary", e.get("summary"),
                "address", e.get("address"), "begin_date", e.get("begin_date"), "num", talkers(e).size(), "page", "torleren://router/live/speech?id=" + Api.str(e, "id"));
    }

    private JsonObject talker(Req r, JsonObject t, JsonObject e) {
        JsonObject view = api.talkerView(r, t);
        view.add("title", t.get("info"));
        view.add("talker_video", Api.map(Api.filter(videos(e), v -> Api.num(v, "talker_id") == Api.num(t, "id")), v -> api.videoItem(r, v)));
        return view;
    }

    /** The detail of a speech (LiveSpeechInfo): its talkers and its clips. */
    private JsonObject speechInfo(Req r, JsonObject e) {
        List<JsonObject> talkers = talkers(e);
        List<JsonObject> clips = clips(e);
        return Api.o("id", e.get("id"), "cover", Api.img(r, "event-" + Api.str(e, "id")), "title", e.get("title"), "summary", e.get("summary"),
                "begin_date", e.get("begin_date"), "start_time", e.get("begin_date"), "talkerNum", talkers.size(), "videoNum", videos(e).size(), "j_num", clips.size(),
                "video_j", Api.map(clips, c -> api.clipView(r, c, api.optUser(r))), "talkers", Api.map(talkers, t -> talker(r, t, e)),
                "is_scene", 1, "only_sale", 0);
    }
}
