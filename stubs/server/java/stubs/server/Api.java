// Stand-in for the app's backend (not the real service): the JSON API endpoints that the app
// calls, each answered from the request and the store.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubs.server.StandInServer.Fail;
import stubs.server.StandInServer.Req;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

/** Paths are matched without case, as the app writes some of them in two cases. */
final class Api {
    static final int NEED_LOGIN = 10010, NEED_BIND_MOBILE = 10012; // 10014: the mobile belongs to another account
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final JsonElement NONE = JsonNull.INSTANCE;

    private final Store store;
    private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();

    Api(Store store) {
        this.store = store;
        startRoutes();
        browseRoutes();
        videoRoutes();
        courseRoutes();
        new ApiLearn(this, store);
        liveRoutes();
        accountRoutes();
        myContentRoutes();
        orderAndVipRoutes();
        moreRoutes();
        new ApiSpeeches(this, store).routes();
        new ApiAccount(this, store);
        new ApiVip(this, store);
        new ApiLiveAnswers(this, store);
    }

    /** The content for r, or null when no endpoint has its path. */
    JsonElement call(Req r) {
        Function<Req, JsonElement> route = routes.get(r.path.toLowerCase(Locale.ROOT));
        return route == null ? null : route.apply(r);
    }

    void on(String path, Function<Req, JsonElement> route) {
        routes.put(path.toLowerCase(Locale.ROOT), route);
    }

    // ---------------------------------------------------------------- start path

    private void startRoutes() {
        on("launch/get", r -> {
            JsonObject user = optUser(r);
            boolean timedOut = r.s("ssid") != null && user == null;
            return o("launch", launcher(r), "tabbar_config", tabbar(r), "home_notification", null,
                    "changelog", changelog(r), "timeout", timedOut ? 1 : 0);
        });
        on("launch/launchAwaken", this::launcher);
        on("launch/navigationBar", r -> NONE); // no server tab configuration: the app keeps its own tabs
        on("launch/index_v9", r -> homeSections(r));
        for (String p : new String[]{"launch/show", "launch/click", "launch/setNumber", "launch/launchCensus", "launch/source"}) {
            on(p, r -> {
                store.table("reports").add(o("path", r.path, "params", StandInServer.GSON.toJsonTree(r.params), "time", now()));
                return NONE;
            });
        }
        // The first-run questionnaire: its pages until the user (or, signed out, a guest) has answered.
        on("launch/gatherHobbies", r -> {
            if (store.find("hobby_answers", "who", hobbyAnswerer(r)) != null) return o("questions", new JsonArray());
            Map<Integer, JsonArray> pages = new TreeMap<>();
            for (JsonObject q : store.table("hobby_questions")) pages.computeIfAbsent(q.get("page").getAsInt(), k -> new JsonArray()).add(q);
            JsonArray questions = new JsonArray();
            pages.values().forEach(questions::add);
            return o("welcome", store.table("hobby_welcome").get(0), "questions", questions);
        });
        on("launch/userNetwork", r -> {
            store.table("hobby_answers").add(o("who", hobbyAnswerer(r), "content", r.s("content"), "time", now()));
            return NONE;
        });
        on("V2/Command/getAppDebugLogUploadToken", r -> {
            JsonObject token = o("AccessKeyId", "STS." + store.token(8), "AccessKeySecret", store.token(16),
                    "SecurityToken", store.token(24), "Expiration", Instant.now().plusSeconds(3600).toString(),
                    "region", "local", "domain", "http://localhost:" + r.exchange.getLocalAddress().getPort(), "bucket", "crash-logs");
            store.table("upload_tokens").add(token);
            return token;
        });
    }

    private String hobbyAnswerer(Req r) {
        JsonObject user = optUser(r);
        return user != null ? "uid:" + str(user, "uid") : "guest";
    }

    private JsonElement launcher(Req r) {
        List<JsonObject> rows = store.table("launchers");
        if (rows.isEmpty()) return NONE;
        JsonObject l = rows.get(0);
        return o("id", l.get("id"), "time", l.get("time"), "page", l.get("page"), "launch_img", img(r, "launcher-" + str(l, "id")),
                "uploadtype", 2, "contenttype", 1, "seerule", -1, "etime", (System.currentTimeMillis() / 1000) + 86400);
    }

    /** The tab bar that the server configures: its items in order, with their icons. */
    private JsonElement tabbar(Req r) {
        List<JsonObject> items = store.table("tabbar_items");
        if (items.isEmpty()) return NONE;
        return o("tabbarItems", map(items, t -> o("index", t.get("index"), "class_name", t.get("class_name"), "title", t.get("title"),
                "image", img(r, "tab-" + str(t, "index")), "selected_image", img(r, "tab-" + str(t, "index") + "-on"))));
    }

    /** The newest release, if it is newer than the app version that the request names. */
    private JsonElement changelog(Req r) {
        List<JsonObject> releases = store.table("releases");
        if (releases.isEmpty()) return NONE;
        JsonObject rel = releases.get(releases.size() - 1);
        String have = r.exchange.getRequestHeaders().getFirst("appversion");
        if (have != null && compareVersions(have, str(rel, "version")) >= 0) return NONE;
        return o("version", rel.get("version"), "msg", rel.get("msg"), "popup_type", rel.get("popup_type"),
                "is_force", rel.get("is_force"), "format", r.base() + "apk/app-${channel}-" + str(rel, "version") + ".apk");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i]) : 0, q = i < y.length ? parseIntOr(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseIntOr(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonArray homeSections(Req r) {
        JsonObject u = optUser(r);
        List<JsonObject> videos = newestFirst(store.table("videos"));
        JsonArray out = new JsonArray();
        out.add(section(1, "今日推荐", 7, map(videos.subList(0, Math.min(3, videos.size())), v -> videoItem(r, v)), null));
        out.add(section(2, "直播", 12, map(store.table("lives"), l -> liveItem(r, l, u)), "torleren://router/liveList/allLiveListTab"));
        out.add(section(3, "灵感金句", 18, map(store.table("clips"), c -> clipItem(r, c)), "torleren://router/tiktok/list"));
        out.add(section(4, "大师课", 20, map(store.table("courses"), c -> courseItem(r, c)), "torleren://router/courseV9/index"));
        out.add(section(5, "讲者", 23, map(store.table("talkers"), t -> talkerItem(r, t)), "torleren://router/talker/all"));
        out.add(section(6, "专题", 25, map(store.table("specials"), s -> o("id", s.get("id"), "title", s.get("title"),
                "summary", s.get("summary"), "cover", img(r, "special-" + str(s, "id")), "page", "torleren://special/" + str(s, "id"))), null));
        return out;
    }

    private static JsonObject section(int id, String title, int viewType, JsonArray data, String more) {
        return o("id", id, "title", title, "view_type", viewType, "more_page", more, "data", data);
    }

    // ---------------------------------------------------------------- browse

    private void browseRoutes() {
        on("classify/index", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject cat : store.table("categories")) {
                int id = num(cat, "id");
                out.add(section(id, str(cat, "cat_name"), 16, map(filter(store.table("videos"), v -> num(v, "cat_id") == id), v -> videoItem(r, v)),
                        "torleren://router/v9domain/detail?id=" + id));
            }
            return out;
        });
        on("Dom/index", r -> {
            JsonObject cat = need(store.find("categories", "id", r.i("id", 0)), "no such category");
            int id = num(cat, "id");
            List<JsonObject> videos = filter(store.table("videos"), v -> num(v, "cat_id") == id);
            List<JsonObject> courses = filter(store.table("courses"), c -> num(c, "cat_id") == id);
            long recent = filter(videos, v -> LocalDateTime.parse(str(v, "create_time"), TIME).isAfter(LocalDateTime.now().minusDays(30))).size();
            JsonObject header = o("title", cat.get("cat_name"), "slogan", null, "greeting", null, "all_content", "全部内容",
                    "all_content_number", String.valueOf(videos.size() + courses.size()), "new_content", "近30天更新",
                    "new_content_number", String.valueOf(recent), "subcategory", new JsonArray());
            JsonArray sections = new JsonArray();
            sections.add(section(1, "热播视频", 16, map(videos, v -> videoItem(r, v)), null));
            sections.add(section(2, "课程", 19, map(courses, c -> courseItem(r, c)), null));
            return o("header", header, "section", sections);
        });
        on("video/soundbite", r -> map(page(store.table("clips"), r), c -> clipView(r, c, optUser(r))));
        on("video/goldenSentenceDetails", r -> clipView(r, need(store.find("clips", "id", r.i("vid", 0)), "no such clip"), optUser(r)));
        on("video/DistributeVideo", r -> o("title", "为你推荐", "data", map(page(newestFirst(store.table("videos")), r), v -> videoItem(r, v))));
        on("user/gridVideos", r -> o("title", "为你推荐", "content", map(newestFirst(store.table("videos")), v -> videoItem(r, v))));
        on("talker/index", r -> {
            long week = filter(store.table("talkers"), t -> num(t, "new") == 1).size();
            JsonArray hot = new JsonArray();
            for (JsonObject t : filter(store.table("talkers"), t -> num(t, "hot") == 1)) hot.add(num(t, "id"));
            JsonArray domains = map(store.table("categories"), c -> {
                JsonArray tid = new JsonArray();
                for (JsonObject t : filter(store.table("talkers"), t -> num(t, "cat_id") == num(c, "id"))) tid.add(num(t, "id"));
                return o("id", c.get("id"), "title", c.get("cat_name"), "tid", tid);
            });
            return o("header", map(store.table("talkers"), t -> talkerView(r, t)),
                    "talker_count", o("total_talker", String.valueOf(store.table("talkers").size()), "week_talker", String.valueOf(week)),
                    "domain", domains, "hot", hot);
        });
        on("Talker/talkerMap", r -> {
            Map<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonObject t : store.table("talkers")) {
                byLetter.computeIfAbsent(str(t, "letter") == null ? "#" : str(t, "letter"), k -> new JsonArray()).add(talkerView(r, t));
            }
            JsonObject out = new JsonObject();
            byLetter.forEach(out::add);
            return out;
        });
        on("Index/talkerDetail", r -> {
            JsonObject t = need(store.find("talkers", "id", r.i("id", 0)), "no such talker");
            int id = num(t, "id");
            return o("talker", talkerView(r, t),
                    "course", talkerSection("课程", 4, filter(store.table("courses"), c -> num(c, "talker_id") == id), c -> courseItem(r, c)),
                    "jinju", talkerSection("金句", 2, filter(store.table("clips"), c -> num(c, "talker_id") == id), c -> clipItem(r, c)),
                    "video", talkerSection("视频", 3, filter(store.table("videos"), v -> num(v, "talker_id") == id), v -> videoItem(r, v)),
                    "scene", talkerSection("现场", 1, filter(store.table("events"), e -> ids(e, "talker_ids").contains(id)), e -> sceneItem(r, e)),
                    "roadshow", null);
        });
        on("course/talkerCourseList", r -> map(filter(store.table("courses"), c -> num(c, "talker_id") == r.i("id", 0)), c -> courseItem(r, c)));
        on("discover/special", r -> map(page(store.table("specials"), r), s -> specialView(r, s, 3, 1)));
        on("Discover/specialOld", r -> specialView(r, need(store.find("specials", "id", r.i("id", 0)), "no such special"), 10, r.i("page", 1)));
        on("misc/homeSearch", r -> search(r, r.s("searchkey"), null));
        on("discover/search", r -> search(r, r.s("searchkey"), r.i("id", 0)));
        on("misc/hitsKeyword", r -> {
            List<JsonObject> videos = new ArrayList<>(store.table("videos"));
            videos.sort((a, b) -> Integer.compare(store.relCount("history", num(b, "id")), store.relCount("history", num(a, "id"))));
            return map(videos.subList(0, Math.min(5, videos.size())), v -> o("id", str(v, "id"), "name", v.get("title"),
                    "page", "torleren://video/" + str(v, "id"), "hits", String.valueOf(store.relCount("history", num(v, "id")))));
        });
        on("misc/morePossibility", r -> {
            JsonObject res = (JsonObject) search(r, "", null);
            res.addProperty("tips", "大家都在看");
            return res;
        });
        // publishers and subscriptions
        on("subscribe/indexData", r -> {
            JsonObject u = optUser(r);
            List<JsonObject> pubs = store.table("publishers");
            return o("banner", null, "newest", o("title", "最新入驻", "data", map(pubs.subList(Math.max(0, pubs.size() - 2), pubs.size()), p -> publisherView(r, p, u))),
                    "recommend", o("title", "推荐", "data", map(pubs, p -> publisherView(r, p, u))), "category", null);
        });
        on("subscribe/indexHeader", r -> {
            JsonObject u = user(r);
            List<JsonObject> followed = filter(store.table("videos"), v -> store.rel("follow", uid(u)).contains(num(v, "publisher_id")));
            long fresh = filter(followed, v -> LocalDateTime.parse(str(v, "create_time"), TIME).isAfter(LocalDateTime.now().minusDays(7))).size();
            return o("all_content_number", followed.size(), "new_content_number", fresh);
        });
        on("subscribe/sourceList", r -> {
            JsonObject u = optUser(r);
            Map<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonObject p : store.table("publishers")) byLetter.computeIfAbsent(str(p, "letter") == null ? "#" : str(p, "letter"), k -> new JsonArray()).add(publisherView(r, p, u));
            JsonObject out = new JsonObject();
            byLetter.forEach(out::add);
            return out;
        });
        on("subscribe/lists", r -> {
            JsonObject u = user(r);
            boolean followed = r.i("type", 1) == 2; // 1: not followed, 2: followed (PublisherListFragment)
            return map(page(filter(store.table("publishers"), p -> store.rel("follow", uid(u)).contains(num(p, "id")) == followed), r), p -> {
                JsonObject v = publisherView(r, p, u);
                v.add("videos", map(newestFirst(filter(store.table("videos"), x -> num(x, "publisher_id") == num(p, "id"))), x -> videoItem(r, x)));
                return v;
            });
        });
        on("Discover/pgcDetails", r -> {
            JsonObject p = need(store.find("publishers", "id", r.i("id", 0)), "no such publisher");
            JsonObject u = optUser(r);
            JsonObject v = publisherView(r, p, u);
            return o("id", p.get("id"), "avatar", v.get("icon"), "background", img(r, "publisher-bg-" + str(p, "id")), "contentCount", v.get("contentCount"),
                    "description", p.get("summary"), "follow", v.get("follow"), "name", p.get("source_name"), "slogan", p.get("slogan"),
                    "company_name", p.get("company_name"), "is_follow", v.get("is_follow"), "video_category", new JsonArray());
        });
        on("discover/publisherList", r -> {
            JsonObject u = user(r);
            int follow = r.i("follow", 0), unfollow = r.i("unfollow", 0);
            int id = follow != 0 ? follow : unfollow;
            need(store.find("publishers", "id", id), "no such publisher");
            if (follow != 0) store.rel("follow", uid(u)).add(id);
            else store.rel("follow", uid(u)).remove(id);
            return new JsonPrimitive(store.relCount("follow", id));
        });
        on("discover/publishVideo", r -> map(page(newestFirst(filter(store.table("videos"), v -> num(v, "publisher_id") == r.i("id", 0))), r), v -> videoView(r, v, optUser(r), false)));
        on("discover/getLivePlayback", r -> map(page(filter(store.table("lives"), l -> num(l, "publisher_id") == r.i("id", 0) && liveAction(l).equals("record")), r), l -> liveView(r, l, optUser(r))));
        on("Discover/getLiveAndSubscribe", r -> map(page(filter(store.table("lives"), l -> num(l, "publisher_id") == r.i("id", 0) && !liveAction(l).equals("record")), r), l -> liveView(r, l, optUser(r))));
    }

    private JsonObject talkerSection(String title, int type, List<JsonObject> rows, Function<JsonObject, JsonObject> item) {
        return o("title", title, "type", type, "list", map(rows, item));
    }

    private JsonObject specialView(Req r, JsonObject s, int size, int page) {
        List<JsonObject> videos = new ArrayList<>();
        for (int id : ids(s, "video_ids")) videos.add(store.find("videos", "id", id));
        int from = Math.min(videos.size(), (Math.max(page, 1) - 1) * size);
        return o("id", s.get("id"), "title", s.get("title"), "summary", s.get("summary"), "cover", img(r, "special-" + str(s, "id")),
                "counter", String.valueOf(videos.size()), "video", map(videos.subList(from, Math.min(videos.size(), from + size)), v -> videoView(r, v, optUser(r), false)));
    }

    private JsonElement search(Req r, String key, Integer publisherId) {
        String k = key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
        JsonObject u = optUser(r);
        Predicate<JsonObject> hit = x -> k.isEmpty() || (str(x, "title") + " " + str(x, "summary") + " " + str(x, "name")).toLowerCase(Locale.ROOT).contains(k);
        List<JsonObject> videos = filter(store.table("videos"), v -> hit.test(v) && (publisherId == null || num(v, "publisher_id") == publisherId));
        JsonObject res = o("video", map(page(videos, r), v -> searchItem(r, videoItem(r, v))), "tips", null);
        if (publisherId == null) {
            res.add("course", map(page(filter(store.table("courses"), hit), r), c -> searchItem(r, courseItem(r, c))));
            res.add("live", map(page(filter(store.table("lives"), hit), r), l -> searchItem(r, liveItem(r, l, u))));
            res.add("talker", map(page(filter(store.table("talkers"), hit), r), t -> searchItem(r, talkerItem(r, t))));
            res.add("motto", map(page(filter(store.table("clips"), hit), r), c -> searchItem(r, clipItem(r, c))));
            res.add("publish", map(page(filter(store.table("publishers"), p -> hit.test(p) || str(p, "source_name").toLowerCase(Locale.ROOT).contains(k)), r),
                    p -> o("id", p.get("id"), "title", p.get("source_name"), "cover", img(r, "publisher-" + str(p, "id")), "summary", p.get("summary"),
                            "page", "torleren://publisher/" + str(p, "id"))));
        }
        int total = 0;
        for (Map.Entry<String, JsonElement> e : res.entrySet()) if (e.getValue().isJsonArray()) total += e.getValue().getAsJsonArray().size();
        res.addProperty("no_content", total == 0 ? 1 : 0);
        return res;
    }

    private static JsonObject searchItem(Req r, JsonObject item) {
        if (item.has("viewcounter")) item.add("play_count", item.get("viewcounter"));
        if (item.has("name")) item.add("talker_name", item.get("name"));
        return item;
    }

    // ---------------------------------------------------------------- videos and clips

    private void videoRoutes() {
        on("Video/detail", r -> {
            JsonObject v = need(store.find("videos", "id", r.i("id", 0)), "no such video");
            JsonObject u = optUser(r);
            JsonObject info = videoView(r, v, u, true);
            // the video page asks for its play address here and posts no history itself: a signed-in viewer's watch is recorded
            if (u != null && r.s("download") == null) recordHistory(u, num(v, "id"));
            return o("info", info, "play", playUrl(r, v, u));
        });
        on("Video/getPlayUrl", r -> {
            JsonObject v = need(store.find("videos", "id", r.i("id", 0)), "no such video");
            String url = playUrl(r, v, optUser(r));
            if (url == null) throw new Fail(0, "购买后可观看");
            JsonArray sizes = new JsonArray();
            sizes.add(StandInServer.mediaBody("video-" + str(v, "id"), entitled(v, "video", optUser(r)) ? num(v, "duration_ms") : Math.min(180000, num(v, "duration_ms"))).length);
            JsonArray downloads = new JsonArray();
            downloads.add(url);
            return arr(o("versionCode", 2, "m3u8PlayUrl", url, "sizes", sizes, "downloadUrl", downloads, "message", ""));
        });
        on("video/like", r -> {
            JsonObject u = user(r);
            int id = r.i("video_id", 0);
            String kind = store.find("clips", "id", id) != null ? "likeClip" : "likeVideo";
            need(kind.equals("likeClip") ? store.find("clips", "id", id) : store.find("videos", "id", id), "no such video");
            if (!store.rel(kind, uid(u)).remove(id)) store.rel(kind, uid(u)).add(id);
            return new JsonPrimitive(String.valueOf(store.relCount(kind, id)));
        });
        on("User/favorite", r -> {
            JsonObject u = user(r);
            if (r.s("video_id") == null) {
                List<JsonObject> favs = byIds("videos", reversed(store.rel("favVideo", uid(u))));
                return map(page(favs, r), v -> videoView(r, v, u, false));
            }
            int id = r.i("video_id", 0);
            need(store.find("videos", "id", id), "no such video");
            if ("POST".equals(r.method)) {
                if (r.s("delete") != null || !store.rel("favVideo", uid(u)).add(id)) store.rel("favVideo", uid(u)).remove(id);
            }
            return new JsonPrimitive(store.rel("favVideo", uid(u)).contains(id) ? "1" : "0");
        });
        on("comment/get", r -> {
            JsonObject v = commentable(r.i("video_id", 0));
            List<JsonObject> comments = newestFirstBy(filter(store.table("comments"), c -> num(c, "video_id") == num(v, "id")), "comment_id");
            JsonObject u = optUser(r);
            return o("title", v.get("title"), "comment_num", comments.size(), "detail", map(page(comments, r), c -> commentView(r, c, u)));
        });
        on("comment/add", r -> {
            JsonObject u = mobileUser(r);
            JsonObject v = commentable(r.i("video_id", 0));
            String content = r.s("content");
            if (content == null || content.isBlank()) throw new Fail(0, "评论内容不能为空");
            int replyTo = r.i("comment_id", 0);
            if (replyTo != 0) need(store.find("comments", "comment_id", replyTo), "no such comment");
            JsonObject c = store.insert("comments", "comment_id", o("video_id", v.get("id"), "uid", uid(u), "content", content.trim(),
                    "create_time", now(), "reply_to", replyTo == 0 ? null : replyTo));
            return new JsonPrimitive(str(c, "comment_id"));
        });
        on("comment/delete", r -> {
            JsonObject u = user(r);
            JsonObject c = need(store.find("comments", "comment_id", r.i("comment_id", 0)), "no such comment");
            if (num(c, "uid") != uid(u)) throw new Fail(0, "只能删除自己的评论");
            store.table("comments").remove(c);
            return NONE;
        });
        on("comment/myComment", r -> {
            JsonObject u = user(r);
            return map(page(newestFirstBy(filter(store.table("comments"), c -> num(c, "uid") == uid(u)), "comment_id"), r), c -> commentView(r, c, u));
        });
        on("User/history", r -> {
            JsonObject u = user(r);
            if ("POST".equals(r.method)) { // the history page's delete (the app's only POST here; Video/detail records a watch)
                int id = r.i("video_id", 0);
                store.rel("history", uid(u)).remove(id);
                store.table("history_times").removeIf(h -> num(h, "uid") == uid(u) && num(h, "video_id") == id);
                return NONE;
            }
            if (r.s("video_id") != null) return new JsonPrimitive(store.rel("history", uid(u)).contains(r.i("video_id", 0)) ? 1 : 0);
            // update_time is when the viewer last watched the video, as the history list groups by it
            return map(page(byIds("videos", reversed(store.rel("history", uid(u)))), r), v -> {
                JsonObject view = videoView(r, v, u, false);
                for (JsonObject h : store.table("history_times")) if (num(h, "uid") == uid(u) && num(h, "video_id") == num(v, "id")) view.add("update_time", h.get("time"));
                return view;
            });
        });
    }

    /** Video id goes to the top of user u's watch history, watched now. */
    private void recordHistory(JsonObject u, int id) {
        store.rel("history", uid(u)).remove(id);
        store.rel("history", uid(u)).add(id);
        store.table("history_times").removeIf(h -> num(h, "uid") == uid(u) && num(h, "video_id") == id);
        store.table("history_times").add(o("uid", uid(u), "video_id", id, "time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
    }

    /** A video or a short clip: both take comments by video_id. */
    private JsonObject commentable(int id) {
        JsonObject v = store.find("videos", "id", id);
        return v != null ? v : need(store.find("clips", "id", id), "no such video");
    }

    /** Where the video plays: the whole file when the user may watch it, else a 30 s preview. */
    private String playUrl(Req r, JsonObject v, JsonObject u) {
        String url = media(r, "video-" + str(v, "id"), "mp4");
        return entitled(v, "video", u) ? url : url + "?duration=" + Math.min(180000, num(v, "duration_ms"));
    }

    private boolean entitled(JsonObject item, String type, JsonObject u) {
        boolean paid = dbl(item, "price") > 0 && !isFreeCourse(item);
        boolean vipOnly = num(item, "vip_only") == 1;
        if (!paid && !vipOnly) return true;
        if (u == null) return false;
        if (vipOnly && !paid) return num(u, "vipstatus") == 1;
        if (num(item, "mfree") == 1 && num(u, "vipstatus") == 1) return true;
        return bought(u, type, num(item, "id"));
    }

    private static boolean isFreeCourse(JsonObject c) {
        return num(c, "limit_free") == 1;
    }

    private boolean bought(JsonObject u, String type, int id) {
        for (JsonObject order : store.table("orders")) {
            if (num(order, "uid") == uid(u) && type.equals(str(order, "product_type")) && num(order, "product_id") == id && num(order, "status") == 1) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- courses

    private void courseRoutes() {
        on("course/indexType", r -> map(store.table("categories"), c -> o("id", c.get("id"), "cat_name", c.get("cat_name"))));
        on("course/courseList", r -> {
            int cat = r.i("cat_id", 0);
            return o("list", map(page(filter(store.table("courses"), c -> cat == 0 || num(c, "cat_id") == cat), r), c -> courseItem(r, c)));
        });
        on("course/courseWaterfal", r -> map(page(store.table("courses"), r), c -> courseItem(r, c)));
        on("course/recommendCourse", r -> {
            List<JsonObject> courses = new ArrayList<>(store.table("courses"));
            courses.sort((a, b) -> Integer.compare(num(b, "studynum"), num(a, "studynum")));
            return map(courses.subList(0, Math.min(3, courses.size())), c -> courseItem(r, c));
        });
        on("course/getCourseGratis", r -> {
            List<JsonObject> free = filter(store.table("courses"), Api::isFreeCourse);
            double total = 0;
            for (JsonObject c : free) total += dbl(c, "price");
            return o("list", map(free, c -> courseView(r, c, optUser(r), false)), "totalAmounts", String.format("%.2f", total),
                    "courseNum", String.valueOf(free.size()), "backgroundPic", img(r, "gratis"));
        });
        on("member/limitedTimeCourse", r -> map(filter(store.table("courses"), Api::isFreeCourse), c -> courseView(r, c, optUser(r), false)));
        on("course/detail", r -> courseView(r, need(store.find("courses", "id", r.i("id", 0)), "no such course"), optUser(r), true));
        on("course/favorite", r -> {
            JsonObject u = user(r);
            if (r.s("course_id") != null) {
                store.rel("favCourse", uid(u)).add(num(need(store.find("courses", "id", r.i("course_id", 0)), "no such course"), "id"));
                return NONE;
            }
            if (r.s("del_favorite") != null) {
                store.rel("favCourse", uid(u)).remove(r.i("del_favorite", 0));
                return NONE;
            }
            return map(page(byIds("courses", reversed(store.rel("favCourse", uid(u)))), r), c -> courseView(r, c, u, false));
        });
        on("course/comment", r -> {
            JsonObject u = mobileUser(r);
            JsonObject c = need(store.find("courses", "id", r.i("id", 0)), "no such course");
            if (r.s("content") == null || r.s("content").isBlank()) throw new Fail(0, "评论内容不能为空");
            store.insert("course_comments", "comment_id", o("course_id", c.get("id"), "uid", uid(u), "content", r.s("content").trim(), "create_time", now()));
            return NONE;
        });
        on("course/pretreatment", r -> {
            JsonObject c = need(store.find("courses", "id", r.i("id", 0)), "no such course");
            if (r.s("pay_type") == null) {
                return o("course_id", c.get("id"), "total_amount", coursePrice(c, optUser(r)), "title", c.get("title"));
            }
            JsonObject u = mobileUser(r);
            if (entitled(c, "course", u)) throw new Fail(0, "已可学习，无需购买");
            return createOrder(r, u, "course", num(c, "id"), str(c, "title"), coursePrice(c, u), 1);
        });
        on("course/closeOrder", r -> closeOrder(r));
    }

    private static double coursePrice(JsonObject c, JsonObject u) {
        String vipPrice = str(c, "mprice");
        if (u != null && num(u, "vipstatus") == 1 && vipPrice != null && !vipPrice.isEmpty()) return Double.parseDouble(vipPrice);
        return dbl(c, "price");
    }

    // ---------------------------------------------------------------- lives and events

    private void liveRoutes() {
        on("live/live_v9", r -> {
            JsonObject u = optUser(r);
            JsonArray out = new JsonArray();
            // the menu strip over the sections: the all-lives list (its replay tab among its tabs) and the albums
            out.add(section(0, "", 33, arr(o("title", "全部直播", "icon", img(r, "menu-lives"), "page", "torleren://router/liveList/allLiveListTab"),
                    o("title", "直播专辑", "icon", img(r, "menu-albums"), "page", "torleren://router/liveList/albumList")), null));
            String[][] kinds = {{"live", "正在直播", "12"}, {"timing", "直播预告", "11"}, {"record", "精彩回放", "16"}};
            for (int i = 0; i < kinds.length; i++) {
                String action = kinds[i][0];
                out.add(section(i + 1, kinds[i][1], Integer.parseInt(kinds[i][2]), map(filter(store.table("lives"), l -> liveAction(l).equals(action)), l -> liveItem(r, l, u)), null));
            }
            return out;
        });
        // live_status: 0 all, 1 living, 2 replays (AllLiveListTabActivity's tabs)
        on("live/list", r -> {
            int cat = r.i("cat_id", 0), status = r.i("live_status", 0);
            String action = status == 1 ? "live" : status == 2 ? "record" : null;
            return map(page(filter(store.table("lives"), l -> (cat == 0 || num(l, "cat_id") == cat) && (action == null || liveAction(l).equals(action))), r), l -> liveView(r, l, optUser(r)));
        });
        on("live/labelList", r -> map(page(filter(store.table("lives"), l -> num(l, "cat_id") == r.i("label", 0) && liveAction(l).equals("live")), r), l -> liveItem(r, l, optUser(r))));
        on("live/moreData", r -> map(page(filter(store.table("lives"), l -> r.i("id", 0) == 0 || num(l, "cat_id") == r.i("id", 0)), r), l -> liveItem(r, l, optUser(r))));
        on("live/album", r -> map(page(store.table("albums"), r), a -> albumView(r, a, 1)));
        on("live/albumDetail", r -> albumView(r, need(store.find("albums", "id", r.i("id", 0)), "no such album"), r.i("page", 1)));
        on("Live/detail", r -> liveView(r, need(store.find("lives", "id", r.i("id", 0)), "no such live"), optUser(r)));
        on("live/reservation", r -> {
            JsonObject u = user(r);
            if ("POST".equals(r.method)) {
                store.rel("reserve", uid(u)).remove(r.i("delete", 0));
                return NONE;
            }
            JsonObject l = need(store.find("lives", "id", r.i("id", 0)), "no such live");
            if (!liveAction(l).equals("timing")) throw new Fail(0, "直播已开始，无需预约");
            store.rel("reserve", uid(u)).add(num(l, "id"));
            return NONE;
        });
        on("live/like", r -> {
            JsonObject l = need(store.find("lives", "id", r.i("aid", 0)), "no such live");
            l.addProperty("likes", num(l, "likes") + Math.max(1, r.i("num", 1)));
            return new JsonPrimitive(num(l, "likes"));
        });
        on("live/getRadio", r -> {
            JsonObject l = need(store.find("lives", "id", r.i("aid", 0)), "no such live");
            return o("title", liveAction(l).equals("live") ? "正在直播：" + str(l, "title") : str(l, "title"));
        });
        on("Live/bulletScreen", r -> {
            String room = "activity_" + r.i("aid", 0);
            return map(filter(store.table("chat_messages"), m -> room.equals(str(m, "room_id"))),
                    m -> o("content", m.get("msg"), "mid", m.get("mid"), "time", m.get("second_ms")));
        });
        on("Live/addBulletScreen", r -> {
            JsonObject u = mobileUser(r);
            JsonObject l = need(store.find("lives", "id", r.i("aid", 0)), "no such live");
            if (r.s("content") == null || r.s("content").isBlank()) throw new Fail(0, "内容不能为空");
            chatMessage(store, "activity_" + str(l, "id"), u, r.s("content"), r.i("time", 0));
            return new JsonPrimitive("ok");
        });
        on("chat/room", r -> {
            String room = "activity_" + r.i("id", 0);
            List<JsonObject> msgs = filter(store.table("chat_messages"), m -> room.equals(str(m, "room_id")));
            int from = Math.min(msgs.size(), r.i("offset", 0));
            return map(msgs.subList(from, Math.min(msgs.size(), from + 20)), m -> o("id", m.get("id"), "uid", m.get("uid"), "mid", m.get("mid"),
                    "username", m.get("username"), "msg", m.get("msg"), "create_time", m.get("create_time"), "headimgurl", m.get("headimgurl")));
        });
        on("liveTopic/comment", r -> {
            JsonObject u = mobileUser(r);
            JsonObject l = need(store.find("lives", "id", r.i("id", 0)), "no such live");
            if (r.s("content") == null || r.s("content").isBlank()) throw new Fail(0, "评论内容不能为空");
            chatMessage(store, "activity_" + str(l, "id"), u, r.s("content"), 0);
            return NONE;
        });
        on("Live/userProblem", r -> {
            JsonObject u = user(r);
            need(store.find("lives", "id", r.i("aid", 0)), "no such live");
            JsonObject asked = o("path", r.path, "uid", uid(u), "aid", r.i("aid", 0), "problem", r.s("problem"), "time", now());
            store.table("reports").add(asked);
            return asked;
        });
        // spends one of the member's unused exchange vouchers (vip_tickets) on a live that takes them; the live is then bought
        on("member/liveExchange", r -> {
            JsonObject u = user(r);
            JsonObject l = need(store.find("lives", "id", r.i("id", 0)), "no such live");
            JsonObject t = filter(store.table("vip_tickets"), x -> num(x, "uid") == uid(u) && num(x, "status") == 0).stream().findFirst().orElse(null);
            if (num(l, "exchange") != 1 || t == null) throw new Fail(0, "没有可用的兑换次数");
            t.addProperty("status", 1);
            store.insert("orders", "id", o("uid", uid(u), "product_type", "live", "product_id", num(l, "id"), "title", str(l, "title"),
                    "num", 1, "total_amount", 0, "pay_type", "exchange", "status", 1, "ctime", now()));
            return new JsonPrimitive(true);
        });
        // "1" while some live takes those vouchers: the assets page then offers the live exchange
        on("member/liveExchangeSwitch", r -> new JsonPrimitive(filter(store.table("lives"), l -> num(l, "exchange") == 1).isEmpty() ? "0" : "1"));
        on("newOrder/createActivityOrder", r -> {
            JsonObject u = mobileUser(r);
            JsonObject l = need(store.find("lives", "id", r.i("aid", 0)), "no such live");
            if (entitled(l, "live", u)) throw new Fail(0, "无需购买");
            if (dbl(l, "price") <= 0) throw new Fail(0, "仅会员可观看");
            return createOrder(r, u, "live", num(l, "id"), str(l, "title"), dbl(l, "price"), 1);
        });
        // offline events and tickets
        on("activity/sceneDetail", r -> {
            JsonObject e = need(store.find("events", "id", r.i("id", 0)), "no such event");
            JsonObject u = optUser(r);
            double min = Double.MAX_VALUE;
            for (JsonElement t : e.getAsJsonArray("tickets")) min = Math.min(min, t.getAsJsonObject().get("price").getAsDouble());
            JsonArray talkers = new JsonArray();
            for (int id : ids(e, "talker_ids")) talkers.add(talkerView(r, store.find("talkers", "id", id)));
            JsonArray videos = new JsonArray();
            for (int id : ids(e, "video_ids")) videos.add(videoItem(r, store.find("videos", "id", id)));
            return o("id", e.get("id"), "aid", str(e, "id"), "title", e.get("title"), "summary", e.get("summary"), "address", e.get("address"),
                    "gps", e.get("gps"), "begin_date", e.get("begin_date"), "cover", img(r, "event-" + str(e, "id")), "cover_show", img(r, "event-" + str(e, "id")),
                    "thumb", img(r, "event-" + str(e, "id")), "is_program", 1, "price", min, "signup_status", signupStatus(e), "talker", talkers, "video", videos,
                    "vipstatus", u == null ? 0 : num(u, "vipstatus"), "category", new JsonArray());
        });
        on("activity/ticketsList", r -> {
            JsonObject e = need(store.find("events", "id", r.i("program_id", 0)), "no such event");
            JsonObject u = optUser(r);
            // a user holding an unused exchange voucher may spend it on a ticket that is left
            boolean voucher = u != null && !filter(store.table("vip_tickets"), x -> num(x, "uid") == uid(u) && num(x, "status") == 0).isEmpty();
            int sold = 0;
            JsonArray tickets = new JsonArray();
            for (JsonElement el : e.getAsJsonArray("tickets")) {
                JsonObject t = el.getAsJsonObject();
                int n = ticketsOrdered(str(t, "id"));
                sold += n;
                int remain = num(t, "stock") - n;
                tickets.add(o("id", t.get("id"), "name", t.get("name"), "price", t.get("price"), "remain_num", remain, "sale_num", n,
                        "available", remain > 0 ? -1 : 0, "type", 1, "unavailableMsg", remain > 0 ? null : "已售罄", "date", e.get("begin_date"),
                        "can_exchange", voucher && remain > 0 ? 1 : 0));
            }
            return o("activity", o("buy_count", String.valueOf(sold), "can_exchange", voucher ? "1" : "0", "description", e.get("summary"), "site", e.get("address"),
                    "title", e.get("title"), "user_portraits", new JsonArray()), "tickets_list", tickets);
        });
        on("order/createProgramOrder", r -> {
            JsonObject u = mobileUser(r);
            JsonObject e = need(store.find("events", "id", r.i("program_id", 0)), "no such event");
            JsonObject ticket = null;
            for (JsonElement el : e.getAsJsonArray("tickets")) if (str(el.getAsJsonObject(), "id").equals(r.s("ticket_id"))) ticket = el.getAsJsonObject();
            need(ticket, "no such ticket");
            int number = r.i("number", 1);
            if (number < 1) throw new Fail(0, "数量有误");
            if (num(ticket, "stock") - ticketsOrdered(str(ticket, "id")) < number) throw new Fail(0, "余票不足");
            JsonElement pre = createOrder(r, u, "program", num(e, "id"), str(e, "title") + " " + str(ticket, "name"), dbl(ticket, "price") * number, number);
            JsonObject order = store.find("orders", "id", pre.getAsJsonObject().get("id").getAsInt());
            order.addProperty("ticket_id", str(ticket, "id"));
            order.add("start_time", e.get("begin_date"));
            order.add("address", e.get("address"));
            return pre;
        });
    }

    /** Tickets held by open or paid orders. */
    private int ticketsOrdered(String ticketId) {
        int n = 0;
        for (JsonObject o : store.table("orders")) if (ticketId.equals(str(o, "ticket_id")) && num(o, "status") != 2) n += num(o, "num");
        return n;
    }

    /** Stores a chat message of room from user u; the chat WebSocket and the bullet-screen call share them. */
    static JsonObject chatMessage(Store store, String room, JsonObject u, String text, long secondMs) {
        return store.insert("chat_messages", "id", o("room_id", room, "uid", uid(u), "mid", num(u, "mid") == 0 ? 13 : num(u, "mid"),
                "username", u.get("username"), "headimgurl", u.get("headimgurl"), "msg", text, "second_ms", secondMs,
                "create_time", System.currentTimeMillis() / 1000));
    }

    private JsonObject albumView(Req r, JsonObject a, int page) {
        List<JsonObject> lives = byIds("lives", ids(a, "live_ids"));
        int from = Math.min(lives.size(), (Math.max(page, 1) - 1) * 10);
        return o("id", a.get("id"), "title", a.get("title"), "summary", a.get("summary"), "cover", img(r, "album-" + str(a, "id")),
                "counter", String.valueOf(lives.size()), "live", map(lives.subList(from, Math.min(lives.size(), from + 10)), l -> liveView(r, l, optUser(r))));
    }

    /** live, timing or record, from the start time and length relative to now. */
    String liveAction(JsonObject l) {
        long begin = liveBegin(l), end = begin + num(l, "length_minutes") * 60_000L, now = System.currentTimeMillis();
        return now < begin ? "timing" : now < end ? "live" : "record";
    }

    private long liveBegin(JsonObject l) {
        return store.startMillis + num(l, "begin_in_minutes") * 60_000L;
    }

    // ---------------------------------------------------------------- account

    private void accountRoutes() {
        on("user/phoneCode", r -> {
            String mobile = mobileParam(r, "mobile");
            return o("code_id", store.sendCode(mobile));
        });
        on("user/checkCaptcha", r -> {
            String mobile = store.mobileOfCodeId(r.s("code_id"));
            if (mobile == null || !store.useCode(mobile, r.s("code_id"), r.s("code"))) throw new Fail(0, "验证码错误");
            // a checked code stays usable for the step that follows (bind, reset password)
            store.table("checked_codes").add(o("mobile", mobile, "code_id", r.s("code_id"), "code", r.s("code")));
            return NONE;
        });
        on("user/phoneLogin", r -> {
            String mobile = mobileParam(r, "mobile");
            if (!codeOk(mobile, null, r.s("code"))) throw new Fail(0, "验证码错误");
            JsonObject u = store.find("users", "mobile", mobile);
            if (u == null) u = store.insert("users", "uid", o("username", "用户" + mobile.substring(mobile.length() - 4), "mobile", mobile));
            return signedIn(r, u);
        });
        on("User/login", r -> {
            JsonObject u = store.find("users", "mobile", r.s("mobile"));
            if (u == null || !u.has("password") || !str(u, "password").equals(r.s("password"))) throw new Fail(0, "手机号或密码错误");
            return signedIn(r, u);
        });
        on("User/register", r -> {
            String mobile = mobileParam(r, "mobile");
            if (r.s("password") == null || r.s("password").length() < 6) throw new Fail(0, "密码至少6位");
            if (!codeOk(mobile, r.s("code_id"), r.s("code"))) throw new Fail(0, "验证码错误");
            JsonObject known = store.find("users", "mobile", mobile); // a known number sets its new password (forgotten password)
            if (known != null) known.addProperty("password", r.s("password"));
            JsonObject u = known != null ? known : store.insert("users", "uid", o("username", "用户" + mobile.substring(mobile.length() - 4), "mobile", mobile, "password", r.s("password")));
            return signedIn(r, u);
        });
        on("User/newThirdLogin", r -> {
            String openid = r.s("openid");
            if (openid == null || openid.isBlank()) throw new Fail(0, "授权失败");
            JsonObject u = store.find("users", "openid", openid);
            if (u == null) u = store.insert("users", "uid", o("username", "新用户", "openid", openid));
            return signedIn(r, u);
        });
        on("User/checkUser", r -> {
            JsonObject u = store.find("users", "openid", r.s("uid"));
            if (u == null) throw new Fail(0, "用户不存在");
            return signedIn(r, u);
        });
        on("user/accountInfo", r -> userView(r, user(r)));
        on("user/bindMobile", r -> {
            JsonObject u = user(r);
            String mobile = mobileParam(r, "mobile");
            JsonObject other = store.find("users", "mobile", mobile);
            if (other != null && other != u) throw new Fail(10014, "该手机号已绑定其他账号");
            if (!codeOk(mobile, r.s("code_id"), r.s("code"))) throw new Fail(0, "验证码错误");
            u.addProperty("mobile", mobile);
            return new JsonPrimitive(mobile);
        });
        on("user/reBindMobile", r -> {
            JsonObject u = mobileUser(r);
            if (!str(u, "mobile").equals(r.s("checkPhoneNumber"))) throw new Fail(0, "原手机号不正确");
            if (r.s("mobile") == null) return NONE; // only the old number is checked
            String mobile = mobileParam(r, "mobile");
            if (store.find("users", "mobile", mobile) != null) throw new Fail(10014, "该手机号已绑定其他账号");
            if (!codeOk(mobile, r.s("code_id"), r.s("code"))) throw new Fail(0, "验证码错误");
            u.addProperty("mobile", mobile);
            return new JsonPrimitive(mobile);
        });
        on("user/modifyPassword", r -> {
            String mobile = mobileParam(r, "mobile");
            JsonObject u = need(store.find("users", "mobile", mobile), "该手机号未注册");
            String pwd = r.s("newpwd");
            if (pwd == null || pwd.length() < 6) throw new Fail(0, "密码至少6位");
            if (!pwd.equals(r.s("newpwd2"))) throw new Fail(0, "两次密码不一致");
            if (!codeOk(mobile, r.s("code_id"), r.s("code"))) throw new Fail(0, "验证码错误");
            u.addProperty("password", pwd);
            store.signOutAll(uid(u));
            return NONE;
        });
        String[][] edits = {{"User/modifyNickname", "username"}, {"User/modifySex", "sex"}, {"User/modifySignature", "signature"}, {"User/modifyArea", "area"}};
        for (String[] edit : edits) {
            on(edit[0], r -> {
                JsonObject u = user(r);
                String value = r.s(edit[1]);
                if (value == null || (edit[1].equals("username") && value.isBlank())) throw new Fail(0, "内容不能为空");
                if (edit[1].equals("area")) {
                    String[] parts = value.trim().split("[\\s,，-]+", 2);
                    u.addProperty("province", parts[0]);
                    u.addProperty("city", parts.length > 1 ? parts[1] : parts[0]);
                } else {
                    u.addProperty(edit[1], value.trim());
                }
                return new JsonPrimitive(value.trim());
            });
        }
        on("User/uploadImg", r -> {
            JsonObject u = user(r);
            byte[] image = Multipart.firstFile(r);
            if (image == null || image.length == 0) throw new Fail(0, "没有图片");
            String key = "upload/avatar-" + uid(u) + "-" + store.token(4) + ".jpg";
            store.putUpload(key, image);
            u.addProperty("headimgurl", r.base() + key);
            return new JsonPrimitive(str(u, "headimgurl"));
        });
        on("user/logoffDetail", r -> {
            JsonObject u = user(r);
            int orders = filter(store.table("orders"), o -> num(o, "uid") == uid(u)).size();
            return arr(o("title", "账号信息", "info", "注销后将无法登录账号 " + str(u, "username")),
                    o("title", "订单与权益", "info", "你有 " + orders + " 笔订单，注销后不可恢复"));
        });
        on("user/logoff", r -> {
            JsonObject u = user(r);
            store.signOutAll(uid(u));
            store.table("users").remove(u);
            return o("title", "注销成功", "info", "账号 " + str(u, "username") + " 已注销", "logoff", "1");
        });
    }

    private boolean codeOk(String mobile, String codeId, String code) {
        if (store.useCode(mobile, codeId, code)) return true;
        for (JsonObject c : store.table("checked_codes")) {
            if (mobile.equals(str(c, "mobile")) && String.valueOf(code).equals(str(c, "code"))) {
                store.table("checked_codes").remove(c);
                return true;
            }
        }
        return false;
    }

    static String mobileParam(Req r, String name) {
        String m = r.s(name);
        if (m == null || !m.matches("1\\d{10}")) throw new Fail(0, "请输入正确的手机号");
        return m;
    }

    /** Opens a session; the new-user welfare (welfare 0) is offered at the first sign-in only. */
    private JsonObject signedIn(Req r, JsonObject u) {
        store.signIn(u);
        JsonObject view = userView(r, u);
        u.addProperty("welfare", 1);
        return view;
    }

    // ---------------------------------------------------------------- my content

    private void myContentRoutes() {
        on("coupon/couponListNew", r -> {
            JsonObject u = user(r);
            int status = r.i("status", -1);
            return map(page(filter(store.table("coupons"), c -> num(c, "uid") == uid(u) && (status < 0 || couponStatus(c) == status)), r), this::couponView);
        });
        on("coupon/useCouponList", r -> {
            JsonObject u = user(r);
            String type = r.s("type");
            double price = Double.parseDouble(r.s("price") == null ? "0" : r.s("price"));
            // a course's buy dialog sends no price: the course's own price counts
            JsonObject course = price == 0 && "course".equals(type) ? store.find("courses", "id", r.i("id", 0)) : null;
            if (course != null) price = coursePrice(course, u);
            JsonArray usable = new JsonArray(), disabled = new JsonArray();
            for (JsonObject c : filter(store.table("coupons"), c -> num(c, "uid") == uid(u) && couponStatus(c) == 0)) {
                boolean ok = String.valueOf(type).equals(str(c, "product_type")) && price >= dbl(c, "price");
                (ok ? usable : disabled).add(couponView(c));
            }
            return o("coupon", usable, "disabled_coupon", disabled);
        });
        on("coupon/getCouponByWord", r -> {
            JsonObject u = user(r);
            JsonObject template = store.find("coupons", "word", r.s("word") == null ? null : r.s("word").trim().toUpperCase(Locale.ROOT));
            if (template == null) throw new Fail(0, "兑换码无效");
            for (JsonObject c : store.table("coupons")) if (num(c, "uid") == uid(u) && num(c, "from") == num(template, "id")) throw new Fail(0, "已兑换过");
            JsonObject mine = template.deepCopy();
            mine.remove("word");
            mine.addProperty("uid", uid(u));
            mine.addProperty("from", num(template, "id"));
            mine.addProperty("ctime", LocalDate.now().toString());
            store.insert("coupons", "id", mine);
            JsonArray ids = new JsonArray();
            ids.add(num(mine, "id"));
            return ids;
        });
        on("notice/announcement", r -> {
            JsonObject u = user(r);
            if ("POST".equals(r.method)) {
                for (String id : (r.s("delete") + "," + r.s("delete_message")).split(",")) if (id.matches("\\d+")) store.rel("hiddenNotice", uid(u)).add(Integer.parseInt(id));
                return NONE;
            }
            return map(page(filter(store.table("announcements"), a -> !store.rel("hiddenNotice", uid(u)).contains(num(a, "id"))), r),
                    a -> o("id", a.get("id"), "main_title", a.get("main_title"), "message", a.get("message"), "create_time", a.get("create_time"),
                            "type", "broadcast", "icon", img(r, "notice")));
        });
        on("notice/comment", r -> {
            JsonObject u = user(r);
            if ("POST".equals(r.method)) {
                for (String id : String.valueOf(r.s("delete")).split(",")) if (id.matches("\\d+")) store.rel("hiddenReply", uid(u)).add(Integer.parseInt(id));
                return NONE;
            }
            return map(page(repliesTo(u), r), c -> {
                JsonObject quote = store.find("comments", "comment_id", num(c, "reply_to"));
                JsonObject from = store.find("users", "uid", num(c, "uid"));
                return o("id", c.get("comment_id"), "content", c.get("content"), "method", "comment", "link", "torleren://video/" + str(c, "video_id"),
                        "create_time", c.get("create_time"), "user", from == null ? null : o("uid", from.get("uid"), "username", from.get("username"), "headimgurl", avatar(r, from)),
                        "quote", quote.get("content"), "quote_id", quote.get("comment_id"), "video_id", c.get("video_id"));
            });
        });
        on("notice/count", r -> {
            JsonObject u = user(r);
            if (r.s("clean") != null) {
                for (JsonObject c : repliesTo(u)) store.rel("seenReply", uid(u)).add(num(c, "comment_id"));
                for (JsonObject a : store.table("announcements")) store.rel("seenNotice", uid(u)).add(num(a, "id"));
                return NONE;
            }
            return o("notice_comment_num", filter(repliesTo(u), c -> !store.rel("seenReply", uid(u)).contains(num(c, "comment_id"))).size(),
                    "notice_num", filter(store.table("announcements"), a -> !store.rel("seenNotice", uid(u)).contains(num(a, "id"))
                            && !store.rel("hiddenNotice", uid(u)).contains(num(a, "id"))).size());
        });
        on("video/buyVideoList", r -> {
            JsonObject u = user(r);
            return map(page(filter(store.table("videos"), v -> bought(u, "video", num(v, "id"))), r), v -> videoItem(r, v));
        });
        on("order/orderList", r -> {
            JsonObject u = user(r);
            return map(page(newestFirst(filter(store.table("orders"), o -> num(o, "uid") == uid(u) && "program".equals(str(o, "product_type")))), r),
                    o -> o("id", o.get("id"), "order_no", o.get("order_no"), "total_amount", o.get("total_amount"), "num", str(o, "num"), "ctime", o.get("ctime"),
                            "start_time", o.get("start_time"), "status", o.get("status"), "title", o.get("title"), "cover", img(r, "event-" + str(o, "product_id")),
                            "address", o.get("address"), "qrcode", num(o, "status") == 1 ? o.get("order_no") : null));
        });
        on("order/closeOrder", this::closeOrder);
    }

    private List<JsonObject> repliesTo(JsonObject u) {
        return newestFirstBy(filter(store.table("comments"), c -> {
            JsonObject quote = c.has("reply_to") && !c.get("reply_to").isJsonNull() ? store.find("comments", "comment_id", num(c, "reply_to")) : null;
            return quote != null && num(quote, "uid") == uid(u) && num(c, "uid") != uid(u) && !store.rel("hiddenReply", uid(u)).contains(num(c, "comment_id"));
        }), "comment_id");
    }

    /** 0 unused, 1 used, 2 expired (after its expiry day). */
    private int couponStatus(JsonObject c) {
        if (num(c, "used") == 1) return 1;
        return LocalDate.parse(str(c, "expire")).isBefore(LocalDate.now()) ? 2 : 0;
    }

    /** A coupon takes its price off (price_type 3); the app names the chosen one by its code. */
    private JsonObject couponView(JsonObject c) {
        int status = couponStatus(c);
        return o("id", c.get("id"), "code", "C" + str(c, "id"), "name", c.get("name"), "price", c.get("price"), "ctime", c.get("ctime"), "expire", c.get("expire"),
                "status", status, "productType", c.get("product_type"), "usageStatus", status == 0 ? "1" : "2", "msg", c.get("msg"),
                "productAttribute", o("price_type", 3, "mainTitle", str(c, "price") + "元"));
    }

    // ---------------------------------------------------------------- orders and VIP

    private void orderAndVipRoutes() {
        on("SingleVideoOrder/createSingleVideoOrder", r -> {
            JsonObject u = mobileUser(r);
            JsonObject v = need(store.find("videos", "id", r.i("vid", 0)), "no such video");
            if (entitled(v, "video", u)) throw new Fail(0, "无需购买");
            if (dbl(v, "price") <= 0) throw new Fail(0, "仅会员可观看");
            return createOrder(r, u, "video", num(v, "id"), str(v, "title"), dbl(v, "price"), 1);
        });
        on("neworder/unifiedOrder", r -> {
            JsonObject u = mobileUser(r);
            JsonObject o = need(store.find("orders", "order_no", r.s("id")), "no such order");
            if (num(o, "uid") != uid(u)) throw new Fail(0, "no such order");
            if (num(o, "status") != 0) throw new Fail(0, "订单已关闭或已支付");
            return prepay(o, r.s("pay_type"));
        });
        on("member/memorList", r -> {
            JsonObject u = user(r);
            return map(filter(store.table("orders"), o -> num(o, "uid") == uid(u) && "member".equals(str(o, "product_type")) && num(o, "status") == 1),
                    o -> o("mtype", o.get("title"), "order_num", o.get("order_no"), "pay_type", o.get("pay_type"), "ctime", o.get("ctime"), "stime", o.get("ctime")));
        });
    }

    private JsonElement createOrder(Req r, JsonObject u, String type, int productId, String title, double price, int number) {
        return createOrder(r, u, type, productId, title, price, number, null);
    }

    /** An unpaid order (status 0) of the user; a given coupon_id (a coupon's code) must be the user's, unused and of the product's kind, and fit. */
    JsonElement createOrder(Req r, JsonObject u, String type, int productId, String title, double price, int number, String plan) {
        String payType = r.s("pay_type");
        if (payType == null) throw new Fail(0, "缺少支付方式");
        double total = price;
        String couponId = r.s("coupon_id");
        if (couponId != null && !couponId.isEmpty() && !couponId.equals("0")) {
            JsonObject c = filter(store.table("coupons"), x -> couponId.equals("C" + str(x, "id"))).stream().findFirst().orElse(null);
            // the app lists a live's and a ticket's coupons as "activity", a bundle's as "course_list"
            String kind = type.equals("live") || type.equals("program") ? "activity" : type.equals("bundle") ? "course_list" : type;
            if (c == null || num(c, "uid") != uid(u) || couponStatus(c) != 0 || !kind.equals(str(c, "product_type")) || price < dbl(c, "price")) {
                throw new Fail(0, "优惠券不可用");
            }
            total = price - dbl(c, "price");
        }
        JsonObject order = store.insert("orders", "id", o("uid", uid(u), "product_type", type, "product_id", productId, "plan", plan, "title", title,
                "num", number, "total_amount", Math.round(total * 100) / 100.0, "coupon_id", couponId, "pay_type", payType, "status", 0, "ctime", now()));
        order.addProperty("order_no", String.format("SO%s%04d", LocalDate.now().toString().replace("-", ""), num(order, "id")));
        return prepay(order, payType);
    }

    /** What the payment app would take; nothing here ever pays the order. */
    private static JsonObject prepay(JsonObject order, String payType) {
        String no = str(order, "order_no");
        JsonElement payload;
        if ("alipay".equals(payType)) {
            payload = new JsonPrimitive("out_trade_no=" + no + "&total_amount=" + str(order, "total_amount") + "&subject=" + str(order, "title"));
        } else {
            payload = o("appId", "stand-in", "nonceStr", Integer.toHexString(no.hashCode()), "prepayId", no,
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "", "orderId", no, "amount", order.get("total_amount"));
        }
        return o("id", order.get("id"), "method", payType, "orderStr", payload);
    }

    private JsonElement closeOrder(Req r) {
        JsonObject u = user(r);
        JsonObject o = store.find("orders", "id", r.i("id", 0));
        if (o == null || num(o, "uid") != uid(u)) throw new Fail(0, "no such order");
        if (num(o, "status") != 0) throw new Fail(0, "订单不能关闭");
        o.addProperty("status", 2);
        return NONE;
    }

    // ---------------------------------------------------------------- growth, feedback, events list, VIP featured

    private void moreRoutes() {
        on("Comment/feedback", r -> {
            String content = r.s("content");
            if (content == null || content.isBlank()) throw new Fail(0, "请填写反馈内容");
            JsonObject u = optUser(r);
            store.insert("feedback", "id", o("uid", u == null ? null : uid(u), "type", r.i("type", 1), "content", content.trim(), "email", r.s("email"),
                    "recommend_score", r.s("recommend_score"), "play_score", r.s("play_score"), "ue_score", r.s("ue_score"), "time", now()));
            return NONE;
        });
        on("user/addCourseItem", r -> {
            JsonObject u = user(r);
            JsonObject c = need(store.find("courses", "id", r.i("cid", 0)), "no such course");
            boolean lesson = false;
            for (JsonElement l : c.getAsJsonArray("lesson")) lesson |= num(l.getAsJsonObject(), "id") == r.i("ciid", 0);
            if (!lesson) throw new Fail(0, "no such lesson");
            store.rel("courseRecord", uid(u)).remove(num(c, "id"));
            store.rel("courseRecord", uid(u)).add(num(c, "id"));
            return NONE;
        });
        on("course/record", r -> {
            JsonObject u = user(r);
            return map(page(byIds("courses", reversed(store.rel("courseRecord", uid(u)))), r), c -> courseView(r, c, u, false));
        });
        on("user/newGrow", r -> {
            JsonObject u = user(r);
            List<JsonObject> history = byIds("videos", reversed(store.rel("history", uid(u))));
            long ms = 0;
            for (JsonObject v : history) ms += num(v, "duration_ms");
            int boughtCourses = filter(store.table("courses"), c -> bought(u, "course", num(c, "id"))).size();
            // the courses that the app names (cid: its play record's ids, "201, 202", newest first), in that order
            List<Integer> cids = new ArrayList<>();
            for (String id : String.valueOf(r.s("cid")).split(",")) if (id.trim().matches("\\d+")) cids.add(Integer.parseInt(id.trim()));
            return o("grow", o("video_play", String.valueOf(history.size()), "course_buy", String.valueOf(boughtCourses), "video_time", String.valueOf(ms / 60000)),
                    "course", map(byIds("courses", cids), c -> courseView(r, c, u, true)),
                    "history", map(history.subList(0, Math.min(10, history.size())), v -> videoView(r, v, u, false)));
        });
        on("user/recordGrow", r -> {
            JsonObject u = user(r);
            store.table("growth").add(o("uid", uid(u), "grow", r.s("grow"), "time", now()));
            return NONE;
        });
        on("activity/indexScene", r -> map(filter(store.table("events"), e -> LocalDateTime.parse(str(e, "begin_date"), TIME).isAfter(LocalDateTime.now())), e -> sceneItem(r, e)));
        on("activity/sceneAll", r -> map(page(store.table("events"), r), e -> sceneItem(r, e)));
        on("activity/useExchangeTicketList", r -> {
            JsonObject u = user(r);
            need(store.find("events", "id", r.i("program_id", 0)), "no such event");
            return o("usable", map(filter(store.table("vip_tickets"), t -> num(t, "uid") == uid(u) && num(t, "status") == 0), t -> o("id", t.get("id"), "title", t.get("title"), "time", t.get("time"))),
                    "unusable", map(filter(store.table("vip_tickets"), t -> num(t, "uid") == uid(u) && num(t, "status") != 0), t -> o("title", t.get("title"), "tips", "已使用", "time", t.get("time"))));
        });
        on("member/exchangeProgramTicket", r -> {
            // eid: the user's exchange voucher; ticket: the event's ticket kind it is spent on (one ticket, paid by the voucher)
            JsonObject u = user(r);
            JsonObject t = store.find("vip_tickets", "id", r.i("eid", 0));
            if (t == null || num(t, "uid") != uid(u) || num(t, "status") != 0) throw new Fail(0, "没有可用的兑换券");
            JsonObject event = null, ticket = null;
            for (JsonObject e : store.table("events")) for (JsonElement el : e.getAsJsonArray("tickets")) if (str(el.getAsJsonObject(), "id").equals(r.s("ticket"))) { event = e; ticket = el.getAsJsonObject(); }
            need(ticket, "no such ticket");
            if (num(ticket, "stock") - ticketsOrdered(str(ticket, "id")) < 1) throw new Fail(0, "余票不足");
            t.addProperty("status", 1);
            JsonObject order = store.insert("orders", "id", o("uid", uid(u), "product_type", "program", "product_id", num(event, "id"), "title", str(event, "title") + " " + str(ticket, "name"),
                    "num", 1, "total_amount", 0, "pay_type", "exchange", "status", 1, "ctime", now(), "ticket_id", str(ticket, "id"), "start_time", event.get("begin_date"), "address", event.get("address")));
            order.addProperty("order_no", String.format("SO%s%04d", LocalDate.now().toString().replace("-", ""), num(order, "id")));
            return new JsonPrimitive("兑换成功");
        });
        on("member/memberSelectedChange", r -> featuredSection(r, r.i("type", 1), r.i("limit", 6)).get("data"));
        on("member/memberSelected", r -> {
            JsonObject u = optUser(r);
            JsonArray sections = new JsonArray();
            sections.add(featuredSection(r, 1, 6));
            sections.add(featuredSection(r, 2, 6));
            return o("flash", map(filter(store.table("videos"), v -> num(v, "vip_only") == 1), v -> o("id", v.get("id"), "title", v.get("title"),
                    "imge_url", img(r, "video-" + str(v, "id")), "page", "torleren://video/" + str(v, "id"))),
                    "member_status", o("vipstatus", u == null ? 0 : num(u, "vipstatus"), "mid", 13, "member_icon", null, "headimgurl", u == null ? "" : avatar(r, u),
                            "name", u == null ? "" : str(u, "username"), "msg", u != null && num(u, "vipstatus") == 1 ? null : "开通会员，畅享专属内容", "equity", new JsonArray()),
                    "section", sections, "prompt", 0);
        });
        on("User/getAWord", r -> {
            List<JsonObject> clips = store.table("clips");
            JsonObject c = clips.get((int) (LocalDate.now().toEpochDay() % clips.size()));
            return new JsonPrimitive(str(c, "title") + "，" + str(c, "summary"));
        });
        // the app's own ad slots and live red envelopes: the store holds no ads or envelopes, so there are none
        on("Index/insertScreen", r -> NONE);
        on("Index/dataFlow", r -> NONE);
        on("launch/activity", r -> NONE);
        on("Activity/activityAd", r -> map(filter(store.table("live_ads"), a -> str(a, "aid").equals(r.s("aid"))), a -> a));
        // red_envelopes rows: id, aid, money, stock and the prize (title, explain, price, page); none in the seed
        on("Live/redEnvelope", r -> {
            need(store.find("lives", "id", r.i("aid", 0)), "no such live");
            JsonObject e = store.find("red_envelopes", "aid", r.i("aid", 0));
            return e == null ? NONE : o("id", e.get("id"), "money", e.get("money"));
        });
        // lottery_questionnaires rows: aid, st_id, title and the survey's page; none in the seed
        on("Activity/isLuckDraw", r -> {
            JsonObject q = store.find("lottery_questionnaires", "aid", r.i("aid", 0));
            return q == null ? NONE : o("st_id", q.get("st_id"), "title", q.get("title"), "page", q.get("page"));
        });
        on("Live/getRedEnvelope", r -> {
            JsonObject u = user(r), e = need(store.find("red_envelopes", "id", r.s("id")), "红包不存在");
            List<JsonObject> grabs = store.table("red_envelope_grabs");
            if (!filter(grabs, g -> str(g, "id").equals(str(e, "id")) && num(g, "uid") == uid(u)).isEmpty() || num(e, "stock") <= 0)
                return o("nowinningprompt", "很遗憾，没有抢到红包", "title", "", "explain", "", "price", 0, "page", "");
            e.addProperty("stock", num(e, "stock") - 1);
            grabs.add(o("id", e.get("id"), "uid", uid(u)));
            return o("nowinningprompt", "", "title", e.get("title"), "explain", e.get("explain"), "price", e.get("price"), "page", e.get("page"));
        });
        on("member/vPptList", r -> map(page(store.table("ppts"), r), p -> p));
    }

    /** VIP content: type 1 videos only for members, type 2 courses free for members. */
    private JsonObject featuredSection(Req r, int type, int limit) {
        List<JsonObject> rows = type == 2 ? filter(store.table("courses"), c -> num(c, "mfree") == 1) : filter(store.table("videos"), v -> num(v, "vip_only") == 1);
        JsonArray data = map(rows.subList(0, Math.min(Math.max(limit, 0), rows.size())), x -> type == 2 ? courseItem(r, x) : videoItem(r, x));
        return o("id", type, "title", type == 2 ? "会员免费课" : "会员专享视频", "res_type", type, "view_type", 1, "count", rows.size(), "data", data);
    }

    private JsonObject sceneItem(Req r, JsonObject e) {
        double min = Double.MAX_VALUE;
        for (JsonElement t : e.getAsJsonArray("tickets")) min = Math.min(min, t.getAsJsonObject().get("price").getAsDouble());
        JsonArray category = new JsonArray(); // the domains of the event's videos
        for (int id : ids(e, "video_ids")) {
            JsonObject tag = catTag(num(store.find("videos", "id", id), "cat_id"));
            if (!category.contains(tag)) category.add(tag);
        }
        return o("id", e.get("id"), "title", e.get("title"), "summary", e.get("summary"), "cover", img(r, "event-" + str(e, "id")), "address", e.get("address"),
                "begin_date", e.get("begin_date"), "page", "torleren://router/sceneDetail/detail?id=" + str(e, "id"), "price", String.format("%.2f", min), "category", category,
                "signup_status", signupStatus(e));
    }

    /** 1 while an event's sign-up is open, 0 once it has begun. */
    private static int signupStatus(JsonObject e) {
        return LocalDateTime.parse(str(e, "begin_date"), TIME).isBefore(LocalDateTime.now()) ? 0 : 1;
    }

    // ---------------------------------------------------------------- views

    JsonObject userView(Req r, JsonObject u) {
        return o("uid", u.get("uid"), "username", u.get("username"), "headimgurl", avatar(r, u), "signature", u.get("signature"),
                "ssid", u.get("ssid"), "oldssid", u.get("oldssid"), "sex", u.get("sex"), "province", u.get("province"), "city", u.get("city"),
                "mobile", u.get("mobile"), "vipstatus", num(u, "vipstatus"), "mid", num(u, "mid") == 0 ? 13 : num(u, "mid"), "welfare", num(u, "welfare"),
                "info", o("phone", u.get("mobile"), "wechat_name", u.has("openid") ? u.get("username") : null));
    }

    private static String avatar(Req r, JsonObject u) {
        return u.has("headimgurl") ? str(u, "headimgurl") : img(r, "user-" + str(u, "uid"));
    }

    JsonObject talkerView(Req r, JsonObject t) {
        int id = num(t, "id");
        int plays = 0;
        for (JsonObject v : filter(store.table("videos"), v -> num(v, "talker_id") == id)) plays += store.relCount("history", num(v, "id"));
        boolean living = !filter(store.table("lives"), l -> ids(l, "talker_ids").contains(id) && liveAction(l).equals("live")).isEmpty();
        return o("id", id, "name", t.get("name"), "info", t.get("info"), "brief", t.get("brief"), "icon", img(r, "talker-" + id),
                "cover", img(r, "talker-cover-" + id), "hot", num(t, "hot"), "new", num(t, "new"), "play_counter", String.valueOf(plays), "live", living ? 1 : 0);
    }

    private JsonObject publisherView(Req r, JsonObject p, JsonObject u) {
        int id = num(p, "id");
        return o("id", id, "title", p.get("source_name"), "summary", p.get("summary"), "icon", img(r, "publisher-" + id), "slogan", p.get("slogan"),
                "is_show", 1, "is_follow", u != null && store.rel("follow", uid(u)).contains(id) ? 1 : 0, "follow", String.valueOf(store.relCount("follow", id)),
                "contentCount", String.valueOf(filter(store.table("videos"), v -> num(v, "publisher_id") == id).size()));
    }

    private JsonObject videoView(Req r, JsonObject v, JsonObject u, boolean detail) {
        int id = num(v, "id");
        String url = playUrl(r, v, u);
        JsonObject view = o("id", id, "title", v.get("title"), "summary", v.get("summary"), "cover", img(r, "video-" + id), "url", "torleren://video/" + id,
                "video_url", o("original", url, "720", url), "create_time", v.get("create_time"), "update_time", v.get("create_time"), "type", 2,
                "talker", talkerView(r, store.find("talkers", "id", num(v, "talker_id"))),
                "publisher", publisherView(r, store.find("publishers", "id", num(v, "publisher_id")), u),
                "duration", clock(num(v, "duration_ms")),
                "commentcounter", String.valueOf(filter(store.table("comments"), c -> num(c, "video_id") == id).size()),
                "favoritecounter", String.valueOf(store.relCount("favVideo", id)), "like_count", String.valueOf(store.relCount("likeVideo", id)),
                "viewcounter", String.valueOf(store.relCount("history", id)),
                "is_favorite", u != null && store.rel("favVideo", uid(u)).contains(id) ? 1 : 0,
                "is_like", u != null && store.rel("likeVideo", uid(u)).contains(id) ? 1 : 0,
                "vipstatus", u == null ? 0 : num(u, "vipstatus"), "video_payment", payment(v, "video", u));
        if (v.has("source_id")) view.add("source_id", v.get("source_id"));
        if (detail) {
            view.add("recommend", map(filter(store.table("videos"), o -> num(o, "cat_id") == num(v, "cat_id") && num(o, "id") != id), o -> videoView(r, o, u, false)));
        }
        return view;
    }

    private JsonObject payment(JsonObject item, String type, JsonObject u) {
        double price = dbl(item, "price");
        int payType = num(item, "exchange") == 1 ? 3 : num(item, "vip_only") == 1 && price <= 0 ? 1 : price > 0 ? 2 : 0;
        JsonObject plan = payType == 0 ? null : cheapestVipPlan();
        String offer = plan == null ? null : str(plan, "name") + " " + str(plan, "price") + "元";
        return o("pay_type", payType, "alone_payment", price > 0 ? 1 : 0, "bought", u != null && bought(u, type, num(item, "id")) ? 1 : 0,
                "live_coupon", u == null ? 0 : filter(store.table("vip_tickets"), x -> num(x, "uid") == uid(u) && num(x, "status") == 0).size(),
                "ticket", price > 0 ? o("id", str(item, "id"), "price", String.format("%.2f", price), "title", item.get("title")) : null,
                "paid_video_tips", payType == 0 ? null : payType == 1 ? "开通会员即可观看" : "购买后可观看完整内容",
                // a VIP-only item offers the VIP plan to join by ("开通月度会员 30元")
                "vip_ticket", payType == 1 && plan != null ? o("id", plan.get("id"), "price", str(plan, "price"), "title", "开通" + offer) : null,
                "buy_vip_tips", offer);
    }

    /** The VIP plan that costs least, or null without plans. */
    private JsonObject cheapestVipPlan() {
        return store.table("vip_plans").stream().min((a, b) -> Double.compare(dbl(a, "price"), dbl(b, "price"))).orElse(null);
    }

    JsonObject clipView(Req r, JsonObject c, JsonObject u) {
        int id = num(c, "id");
        return o("id", id, "url", media(r, "clip-" + id, "mp4"), "summary", c.get("summary"), "cover", img(r, "clip-" + id), "title", c.get("title"),
                "talker", talkerView(r, store.find("talkers", "id", num(c, "talker_id"))),
                "publisher", publisherView(r, store.find("publishers", "id", num(c, "publisher_id")), u),
                "comment_num", String.valueOf(filter(store.table("comments"), x -> num(x, "video_id") == id).size()), "like_count", String.valueOf(store.relCount("likeClip", id)),
                "is_like", u != null && store.rel("likeClip", uid(u)).contains(id) ? 1 : 0);
    }

    private JsonObject commentView(Req r, JsonObject c, JsonObject u) {
        JsonObject author = store.find("users", "uid", num(c, "uid"));
        JsonObject v = store.find("videos", "id", num(c, "video_id"));
        if (v == null) v = store.find("clips", "id", num(c, "video_id"));
        JsonObject quote = c.has("reply_to") && !c.get("reply_to").isJsonNull() ? store.find("comments", "comment_id", num(c, "reply_to")) : null;
        JsonObject quoteAuthor = quote == null ? null : store.find("users", "uid", num(quote, "uid"));
        return o("comment_id", c.get("comment_id"), "content", c.get("content"), "create_time", c.get("create_time"),
                "username", author == null ? "已注销用户" : str(author, "username"), "headimgurl", author == null ? null : avatar(r, author),
                "mid", 13, "vipstatus", author == null ? 0 : num(author, "vipstatus"), "video_id", c.get("video_id"),
                "title", v == null ? null : v.get("title"), "cover", img(r, (store.find("videos", "id", num(c, "video_id")) == null ? "clip-" : "video-") + str(c, "video_id")),
                "quote", quote == null ? null : o("comment_id", quote.get("comment_id"), "content", quote.get("content"), "create_time", quote.get("create_time"),
                        "username", quoteAuthor == null ? "已注销用户" : str(quoteAuthor, "username")),
                "myself", u != null && num(c, "uid") == uid(u) ? 1 : 0);
    }

    private JsonObject courseView(Req r, JsonObject c, JsonObject u, boolean detail) {
        int id = num(c, "id");
        boolean entitled = entitled(c, "course", u);
        JsonObject view = courseItem(r, c);
        view.add("talker", store.find("talkers", "id", num(c, "talker_id")).get("name"));
        view.addProperty("share_cover", img(r, "course-" + id));
        view.add("summary", c.get("summary"));
        view.addProperty("mprice", str(c, "mprice") == null ? "" : str(c, "mprice"));
        view.addProperty("vipstatus", u == null ? 0 : num(u, "vipstatus"));
        // a free course counts as bought by whoever is signed in
        view.addProperty("bought", u != null && (bought(u, "course", id) || dbl(c, "price") <= 0 || isFreeCourse(c)) ? 1 : 0);
        view.addProperty("is_favorite", u != null && store.rel("favCourse", uid(u)).contains(id) ? 1 : 0);
        view.addProperty("buycounter", String.valueOf(filter(store.table("orders"), o -> "course".equals(str(o, "product_type")) && num(o, "product_id") == id && num(o, "status") == 1).size()));
        view.addProperty("article_id", id);
        if (detail) {
            String ext = "audio".equals(str(c, "media_type")) ? "mp3" : "mp4";
            JsonArray lessons = new JsonArray();
            for (JsonElement el : c.getAsJsonArray("lesson")) {
                JsonObject l = el.getAsJsonObject();
                String media = media(r, "lesson-" + str(l, "id"), ext);
                // a lesson's own address once the course is open to the user, a demo address where the lesson has one
                lessons.add(o("id", l.get("id"), "title", l.get("title"), "duration", clock(num(l, "duration_ms")), "article_id", l.get("id"),
                        "demo", num(l, "demo") == 1 ? media : null, "url", entitled ? media : null, "cover", img(r, "course-" + id)));
            }
            view.add("lesson", lessons);
            view.add("content", c.get("summary"));
        }
        return view;
    }

    private JsonObject liveView(Req r, JsonObject l, JsonObject u) {
        int id = num(l, "id");
        String action = liveAction(l);
        long begin = liveBegin(l);
        JsonArray talkers = new JsonArray();
        for (int t : ids(l, "talker_ids")) talkers.add(talkerView(r, store.find("talkers", "id", t)));
        String stream = action.equals("timing") ? null : media(r, "live-" + id, "mp4") + (entitled(l, "live", u) ? "" : "?duration=0");
        // a viewer asks the speaker one question a live (Live/userProblem)
        JsonObject asked = u == null ? null : filter(store.table("reports"), p -> num(p, "aid") == id && num(p, "uid") == uid(u)).stream().findFirst().orElse(null);
        // the live's sign-up questions until the viewer has answered them (Live/saveLiveAnswer)
        boolean answered = u != null && !filter(store.table("live_answers"), a -> num(a, "aid") == id && num(a, "uid") == uid(u)).isEmpty();
        JsonObject hookup = l.has("hookup_platform") ? l.getAsJsonObject("hookup_platform") : null;
        return o("id", id, "title", l.get("title"), "summary", l.get("summary"), "cover", img(r, "live-" + id), "url", stream, "rtmp", stream,
                "action", action, "begin_date", LocalDateTime.ofInstant(Instant.ofEpochMilli(begin), ZoneId.systemDefault()).format(TIME),
                "begin_time", LocalDateTime.ofInstant(Instant.ofEpochMilli(begin + num(l, "length_minutes") * 60_000L), ZoneId.systemDefault()).format(TIME),
                "begin_timestamp", begin / 1000, "is_reservation", u != null && store.rel("reserve", uid(u)).contains(id) ? 1 : 0,
                "address", l.get("address"), "viewcounter", String.valueOf(filter(store.table("chat_messages"), m -> ("activity_" + id).equals(str(m, "room_id"))).size()),
                "rnum", String.valueOf(store.relCount("reserve", id)), "record", action.equals("record") ? 1 : 0, "talkers", talkers,
                "vipstatus", u == null ? 0 : num(u, "vipstatus"), "livePay", payment(l, "live", u), "live_time", begin / 1000,
                "hot", num(l, "likes"), "platform", l.has("channel") ? 2 : 1, "channel", l.get("channel"), "scene", l.has("channel") ? "alone" : null,
                "orientation", l.has("orientation") ? l.get("orientation") : "landscape", "pvid", l.get("pvid"), "like", num(l, "likes"), "canLinkMic", num(l, "link_mic"),
                "isAsk", asked == null ? 1 : 0, "problem", asked == null ? null : asked.get("problem"),
                "privateChatPrompt", l.has("channel") ? privateChat(l) : null, "questionnaire", answered ? null : l.get("questionnaire"),
                "hookupplatform_title", hookup == null ? null : hookup.get("title"), "hookupplatform_url", hookup == null ? null : r.base() + "h5/live/hookup/" + id);
    }

    /** How members ask a Polyv live's speakers in its question tab: the live's own words, or its speakers' names. */
    private JsonElement privateChat(JsonObject l) {
        if (l.has("private_chat")) return l.get("private_chat");
        List<String> names = new ArrayList<>();
        for (int t : ids(l, "talker_ids")) names.add(str(store.find("talkers", "id", t), "name"));
        String speakers = String.join("、", names);
        return o("title", "向" + speakers + "私信提问", "content", "会员可在直播中私信" + speakers + "，讲者在问答栏作答。",
                "rightsText", "开通会员即可提问", "badgeText", "会员");
    }

    // list items (MainSectionBean shape) used by sections, searches and talker pages

    JsonObject videoItem(Req r, JsonObject v) {
        int id = num(v, "id");
        JsonObject t = store.find("talkers", "id", num(v, "talker_id"));
        return o("id", id, "title", v.get("title"), "cover", img(r, "video-" + id), "duration", clock(num(v, "duration_ms")), "summary", v.get("summary"),
                "page", "torleren://video/" + id, "name", t.get("name"), "viewcounter", String.valueOf(store.relCount("history", id)),
                "pay_type", dbl(v, "price") > 0 ? 2 : num(v, "vip_only") == 1 ? 1 : 0, "price", String.format("%.2f", dbl(v, "price")),
                "category_tags", arr(catTag(num(v, "cat_id"))));
    }

    JsonObject courseItem(Req r, JsonObject c) {
        int id = num(c, "id");
        JsonObject t = store.find("talkers", "id", num(c, "talker_id"));
        return o("id", id, "title", c.get("title"), "cover", img(r, "course-" + id), "cover_v2", img(r, "course-" + id), "img", img(r, "course-" + id),
                "media_type", c.get("media_type"), "page", "torleren://course/" + id, "name", t.get("name"), "talker_name", t.get("name"),
                "price", c.get("price"), "total_amount", c.get("price"), "mfree", num(c, "mfree"), "limit_free", num(c, "limit_free"),
                "studynum", c.get("studynum"), "total_course", c.getAsJsonArray("lesson").size(), "summary", c.get("summary"));
    }

    private JsonObject liveItem(Req r, JsonObject l, JsonObject u) {
        int id = num(l, "id");
        long begin = liveBegin(l);
        JsonObject t = store.find("talkers", "id", ids(l, "talker_ids").get(0));
        return o("id", id, "title", l.get("title"), "cover", img(r, "live-" + id), "summary", l.get("summary"), "page", "torleren://live/" + id,
                "action", liveAction(l), "begin_date", LocalDateTime.ofInstant(Instant.ofEpochMilli(begin), ZoneId.systemDefault()).format(TIME),
                "start_time", begin / 1000, "name", t.get("name"), "talker_icon", img(r, "talker-" + str(t, "id")), "address", l.get("address"),
                "pay_type", payment(l, "live", u).get("pay_type"), "price", String.format("%.2f", dbl(l, "price")), "category_tags", arr(catTag(num(l, "cat_id"))));
    }

    private JsonObject clipItem(Req r, JsonObject c) {
        int id = num(c, "id");
        return o("id", id, "title", c.get("title"), "cover", img(r, "clip-" + id), "summary", c.get("summary"), "duration", clock(num(c, "duration_ms")),
                "page", "torleren://router/tiktok/detail?id=" + id, "name", store.find("talkers", "id", num(c, "talker_id")).get("name"));
    }

    private JsonObject talkerItem(Req r, JsonObject t) {
        JsonObject v = talkerView(r, t);
        return o("id", t.get("id"), "title", t.get("name"), "name", t.get("name"), "icon", v.get("icon"), "cover", v.get("cover"), "brief", t.get("brief"),
                "summary", t.get("info"), "page", "torleren://router/talker/detail?id=" + str(t, "id"));
    }

    private JsonObject catTag(int id) {
        JsonObject c = store.find("categories", "id", id);
        return o("id", id, "title", c == null ? "" : str(c, "cat_name"));
    }

    /** Duration in ms of media stem "video-3", "clip-101", "lesson-2011", "live-301"; -1 if there is no such item. */
    long mediaDuration(String stem) {
        int dash = stem.lastIndexOf('-');
        if (dash < 0) return -1;
        String kind = stem.substring(0, dash), id = stem.substring(dash + 1);
        switch (kind) {
            case "video": return duration(store.find("videos", "id", id));
            case "clip": return duration(store.find("clips", "id", id));
            case "live": {
                JsonObject l = store.find("lives", "id", id);
                if (l == null) l = store.find("lives", "channel", id);
                return l == null ? -1 : num(l, "length_minutes") * 60_000L;
            }
            case "lesson":
                for (JsonObject c : store.table("courses")) {
                    for (JsonElement el : c.getAsJsonArray("lesson")) if (str(el.getAsJsonObject(), "id").equals(id)) return num(el.getAsJsonObject(), "duration_ms");
                }
                return -1;
            default: return -1;
        }
    }

    private static long duration(JsonObject row) {
        return row == null ? -1 : num(row, "duration_ms");
    }

    // ---------------------------------------------------------------- helpers

    /** The signed-in user named by the ssid query, or null when there is none or it is unknown. */
    JsonObject optUser(Req r) {
        return store.userBySsid(r.s("ssid"));
    }

    JsonObject user(Req r) {
        JsonObject u = optUser(r);
        if (u == null) throw new Fail(NEED_LOGIN, "请先登录");
        return u;
    }

    JsonObject mobileUser(Req r) {
        JsonObject u = user(r);
        if (str(u, "mobile") == null || str(u, "mobile").isBlank()) throw new Fail(NEED_BIND_MOBILE, "请先绑定手机号");
        return u;
    }

    /** One page of rows: ?page= from 1, size from limit, pageSize or size (10 if none). */
    static <T> List<T> page(List<T> rows, Req r) {
        int size = r.i("limit", r.i("pageSize", r.i("size", 10)));
        int page = Math.max(1, r.i("page", 1));
        if (size <= 0) size = 10;
        int from = (int) Math.min(rows.size(), (long) (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private List<JsonObject> byIds(String table, Iterable<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject row = store.find(table, "id", id);
            if (row != null) out.add(row);
        }
        return out;
    }

    private static List<Integer> reversed(Iterable<Integer> ids) {
        List<Integer> out = new ArrayList<>();
        ids.forEach(out::add);
        Collections.reverse(out);
        return out;
    }

    static List<Integer> ids(JsonObject row, String field) {
        return row == null ? Collections.emptyList() : Store.ids(row, field);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        return newestFirstBy(rows, "id");
    }

    private static List<JsonObject> newestFirstBy(List<JsonObject> rows, String key) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> Integer.compare(num(b, key), num(a, key)));
        return out;
    }

    static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) if (p.test(row)) out.add(row);
        return out;
    }

    static JsonArray map(List<JsonObject> rows, Function<JsonObject, JsonObject> f) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(f.apply(row));
        return out;
    }

    static <T> T need(T value, String message) {
        if (value == null) throw new Fail(0, message);
        return value;
    }

    static int uid(JsonObject u) {
        return num(u, "uid");
    }

    static int num(JsonObject row, String key) {
        JsonElement e = row.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static double dbl(JsonObject row, String key) {
        JsonElement e = row.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) return 0;
        return e.getAsDouble();
    }

    static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String img(Req r, String name) {
        return r.base() + "img/" + name + ".png";
    }

    private static String media(Req r, String stem, String ext) {
        return r.base() + "media/" + stem + "." + ext;
    }

    private static String clock(long ms) {
        long s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static JsonArray arr(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) a.add(i);
        return a;
    }

    /** A JSON object from key, value pairs; values may be null, strings, numbers, booleans or JSON. */
    static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) out.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) out.add(k, (JsonElement) v);
            else if (v instanceof Number) out.addProperty(k, (Number) v);
            else if (v instanceof Boolean) out.addProperty(k, (Boolean) v);
            else out.addProperty(k, v.toString());
        }
        return out;
    }
}
