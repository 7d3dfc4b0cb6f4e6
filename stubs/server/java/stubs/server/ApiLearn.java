// Stand-in for the app's backend (not the real service): the course index, course bundles, binding a
// course by its code, an order's state, and the VIP centre, assets and PPT counters, answered from the store.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubs.server.StandInServer.Fail;
import stubs.server.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static stubs.server.Api.num;
import static stubs.server.Api.o;
import static stubs.server.Api.str;
import static stubs.server.Api.uid;

final class ApiLearn {
    /** A bundle gathers the courses of one category; its id is this base plus the category id. */
    static final int BUNDLE_BASE = 1000;
    /** Share of the summed course prices that a bundle costs. */
    static final double BUNDLE_RATE = 0.8;

    private final Api api;
    private final Store store;

    ApiLearn(Api api, Store store) {
        this.api = api;
        this.store = store;
        api.on("course/indexNew", this::courseIndex);
        api.on("course/lessonList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : Api.page(bundles(), r)) out.add(bundleView(r, b, api.optUser(r), false));
            return out;
        });
        api.on("course/lessonDetail", r -> {
            int id = r.i("clid", 0);
            for (JsonObject b : bundles()) if (num(b, "id") == id) return bundleView(r, b, api.optUser(r), true);
            throw new Fail(0, "no such bundle");
        });
        api.on("newOrder/createOrder", r -> {
            JsonObject u = api.mobileUser(r);
            int id = r.i("clid", 0);
            for (JsonObject b : bundles()) {
                if (num(b, "id") != id) continue;
                double price = unboughtPrice(b, u);
                if (price <= 0) throw new Fail(0, "已可学习，无需购买");
                return api.createOrder(r, u, "bundle", id, str(b, "title"), price, 1, null);
            }
            throw new Fail(0, "no such bundle");
        });
        api.on("course/getCourseByCode", r -> {
            JsonObject u = api.user(r);
            String code = r.s("code") == null ? "" : r.s("code").trim().toUpperCase(Locale.ROOT);
            JsonObject row = store.find("course_codes", "code", code);
            if (row == null || num(row, "used") == 1) throw new Fail(0, "兑换码无效");
            row.addProperty("used", 1);
            store.table("orders").add(o("uid", uid(u), "product_type", "course", "product_id", num(row, "course_id"), "status", 1, "ctime", "code"));
            return new JsonPrimitive(str(store.find("courses", "id", num(row, "course_id")), "title"));
        });
        api.on("course/saveLastLesson", r -> {
            JsonObject u = api.user(r);
            JsonObject c = store.find("courses", "id", r.i("course_id", 0));
            if (c == null) throw new Fail(0, "no such course");
            synchronized (store) {
                store.table("last_lessons").removeIf(l -> num(l, "uid") == uid(u) && num(l, "course_id") == num(c, "id"));
                store.table("last_lessons").add(o("uid", uid(u), "course_id", num(c, "id"), "lesson_id", r.i("lesson_id", 0)));
            }
            return JsonNull.INSTANCE;
        });
        api.on("course/buyCourseList", r -> {
            JsonObject u = api.user(r);
            List<JsonObject> bought = new ArrayList<>();
            for (JsonObject c : store.table("courses")) if (bought(u, num(c, "id"))) bought.add(c);
            JsonArray out = new JsonArray();
            for (JsonObject c : Api.page(bought, r)) {
                JsonObject item = api.courseItem(r, c);
                item.addProperty("bought", 1);
                out.add(item);
            }
            return out;
        });
        api.on("User/display", r -> new JsonPrimitive(api.optUser(r) != null && num(api.optUser(r), "vipstatus") == 1 ? "会员有效" : "开通会员"));
        api.on("User/myInterestsButton", r -> {
            api.user(r);
            JsonArray out = new JsonArray();
            out.add(o("id", 1, "title", "专享券"));
            out.add(o("id", 2, "title", "优惠券"));
            return out;
        });
        api.on("User/myTicket", r -> {
            JsonObject u = api.user(r);
            JsonArray out = new JsonArray();
            for (JsonObject t : store.table("vip_tickets")) if (num(t, "uid") == uid(u)) out.add(t);
            return out;
        });
        api.on("member/convertTicket", r -> {
            JsonObject u = api.user(r);
            JsonObject t = store.find("vip_tickets", "id", r.i("tid", 0));
            if (t == null || num(t, "uid") != uid(u) || num(t, "status") != 0) throw new Fail(0, "兑换券不可用");
            t.addProperty("status", 1);
            return new JsonPrimitive(true);
        });
        api.on("order/checkOrder", r -> {
            JsonObject u = api.user(r);
            JsonObject o = store.find("orders", "id", r.i("id", 0));
            if (o == null || num(o, "uid") != uid(u)) throw new Fail(0, "no such order");
            return o("id", o.get("id"), "order_no", o.get("order_no"), "status", o.get("status"));
        });
        api.on("member/vPptCounter", r -> {
            store.table("ppt_views").add(o("ppt_id", r.i("id", 0)));
            return JsonNull.INSTANCE;
        });
    }

    /** Flash, category tags, one section per category of the seed's courses, and the bundles. */
    private JsonElement courseIndex(Req r) {
        JsonArray flash = new JsonArray(), types = new JsonArray(), knowledge = new JsonArray();
        for (JsonObject c : store.table("categories")) {
            int cat = num(c, "id");
            JsonArray data = new JsonArray();
            for (JsonObject course : store.table("courses")) if (num(course, "cat_id") == cat) data.add(api.courseItem(r, course));
            types.add(o("id", cat, "cat_name", c.get("cat_name"), "cover", Api.img(r, "cat-" + cat), "page", "torleren://router/course/particular?id=" + cat));
            if (data.size() == 0) continue;
            knowledge.add(o("id", cat, "title", c.get("cat_name"), "sort", 2, "data", data, "ad_show", 0));
            JsonObject first = data.get(0).getAsJsonObject();
            if (flash.size() < 3) flash.add(o("id", first.get("id"), "title", first.get("title"), "imge_url", first.get("cover"), "page", first.get("page")));
        }
        // the bundles under a bundle title (sort 5), whose more leads to the bundle list
        JsonArray bundles = new JsonArray();
        for (JsonObject b : bundles()) {
            int learners = 0;
            for (JsonObject c : coursesOf(b)) learners += num(c, "studynum");
            bundles.add(o("id", b.get("id"), "title", b.get("title"), "img", Api.img(r, "bundle-" + str(b, "id")), "clicks_num", String.valueOf(learners)));
        }
        if (bundles.size() > 0) knowledge.add(o("id", 0, "title", "课程合集", "sort", 5, "data", bundles, "ad_show", 0));
        return o("flash", flash, "courseType", types, "knowledge", knowledge, "title", "大师课", "ad_id", null);
    }

    private List<JsonObject> bundles() {
        Map<Integer, List<JsonObject>> byCat = new TreeMap<>();
        for (JsonObject c : store.table("courses")) byCat.computeIfAbsent(num(c, "cat_id"), k -> new ArrayList<>()).add(c);
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> e : byCat.entrySet()) {
            if (e.getValue().size() < 2) continue;
            JsonObject cat = store.find("categories", "id", e.getKey());
            JsonArray ids = new JsonArray();
            for (JsonObject c : e.getValue()) ids.add(num(c, "id"));
            out.add(o("id", BUNDLE_BASE + e.getKey(), "title", (cat == null ? "" : str(cat, "cat_name")) + "课程合集", "course_ids", ids));
        }
        return out;
    }

    private List<JsonObject> coursesOf(JsonObject bundle) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : bundle.getAsJsonArray("course_ids")) out.add(store.find("courses", "id", id.getAsInt()));
        return out;
    }

    private boolean bought(JsonObject u, int courseId) {
        if (u == null) return false;
        for (JsonObject o : store.table("orders")) {
            if (num(o, "uid") == uid(u) && num(o, "status") == 1 && "course".equals(str(o, "product_type")) && num(o, "product_id") == courseId) return true;
        }
        return false;
    }

    /** What the courses of the bundle that the user has not bought cost together, at the bundle's rate. */
    private double unboughtPrice(JsonObject bundle, JsonObject u) {
        double sum = 0;
        for (JsonObject c : coursesOf(bundle)) if (!bought(u, num(c, "id"))) sum += Double.parseDouble(str(c, "price"));
        return Math.round(sum * BUNDLE_RATE * 100) / 100.0;
    }

    private JsonObject bundleView(Req r, JsonObject b, JsonObject u, boolean detail) {
        double total = 0;
        JsonArray courses = new JsonArray();
        for (JsonObject c : coursesOf(b)) {
            total += Double.parseDouble(str(c, "price"));
            JsonObject item = api.courseItem(r, c);
            item.addProperty("bought", bought(u, num(c, "id")) ? 1 : 0);
            courses.add(item);
        }
        JsonObject view = o("id", b.get("id"), "title", b.get("title"), "short_title", b.get("title"), "img", Api.img(r, "bundle-" + str(b, "id")),
                "cover", Api.img(r, "bundle-" + str(b, "id")), "num", courses.size(), "class_price", String.format("%.2f", total),
                "class_total_amount", (float) unboughtPrice(b, u), "discount", String.format("%.1f", BUNDLE_RATE * 10), "mono", "", "red_envelope_flag", 0);
        if (detail) {
            view.add("detail", courses);
            view.addProperty("introduction", "合集内的课程一次买齐，已购的课程不再计价。");
        }
        return view;
    }
}
