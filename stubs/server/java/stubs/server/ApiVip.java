// Stand-in for the app's backend (not the real service): VIP levels and their privileges, membership by
// code, auto-renew, upgrading a level, and giving VIP gift tickets to friends, answered from the store.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubs.server.StandInServer.Fail;
import stubs.server.StandInServer.Req;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import static stubs.server.Api.num;
import static stubs.server.Api.o;
import static stubs.server.Api.str;
import static stubs.server.Api.uid;

/**
 * A plan's place in vip_plans (from 1) is its level, as the VIP centre names it. A member's user row
 * keeps vipstatus 1, mid (the level), vip_until (yyyy-MM-dd) and autopay (1 while auto-renew is on).
 */
final class ApiVip {
    /** Gift tickets a member may give away. */
    static final int GIFTS_PER_MEMBER = 3;

    private final Api api;
    private final Store store;

    ApiVip(Api api, Store store) {
        this.api = api;
        this.store = store;
        api.on("User/myInterests", r -> {
            JsonObject u = api.user(r);
            JsonArray sent = new JsonArray();
            for (JsonObject g : store.table("gifts")) if (num(g, "uid") == uid(u)) sent.add(o("id", g.get("id"), "username", g.get("to"), "ctime", g.get("ctime")));
            JsonArray section = new JsonArray();
            section.add(o("user", o("type", 1, "title", "会员赠票", "num", left(u), "name", u.get("username")),
                    "list", new JsonArray(), "ticket", new JsonArray()));
            section.get(0).getAsJsonObject().getAsJsonArray("list").add(o("time", "已赠送", "data", sent));
            return o("introduce", "会员可将赠票分享给好友，好友领取后获得会员体验", "list", section);
        });
        api.on("User/selectSendTicket", this::sendTicket);
        api.on("user/newMember", r -> {
            JsonObject u = api.optUser(r);
            JsonArray levels = new JsonArray();
            for (JsonObject p : store.table("vip_plans")) {
                int level = store.table("vip_plans").indexOf(p) + 1;
                levels.add(o("id", level, "name", p.get("name"), "img", Api.img(r, "vip-" + str(p, "id")), "price", p.get("price"),
                        "phase", str(p, "months") + "个月", "page", "torleren://router/vip/pay?id=" + level
                                + "&name=" + java.net.URLEncoder.encode(str(p, "name"), java.nio.charset.StandardCharsets.UTF_8) + "&price=" + str(p, "price"),
                        "enjoy", Api.map(privileges(level), x -> right(r, x, level)), "basic", new JsonArray()));
            }
            JsonObject user = u == null ? null : api.userView(r, u);
            if (user != null) user.add("etime", u.get("vip_until"));
            return o("user", user, "privilegeall", levels, "uptalks", null, "giftbag", Api.map(store.table("vip_gifts"), x -> x),
                    "privilege", null, "introduce", null, "prompt", 0, "unionmembers", Api.map(store.table("vip_union_members"), x -> x));
        });
        // the privileges of level mid, each with its page
        api.on("User/rightDetail", r -> {
            int level = r.i("mid", 0);
            return Api.map(privileges(level), p -> o("id", p.get("id"), "name", p.get("name"), "cover", Api.img(r, "privilege-" + str(p, "id")),
                    "summary", p.get("summary"), "description", p.get("description"), "process", null, "mid", level));
        });
        api.on("member/isMember", r -> {
            JsonObject u = api.user(r);
            boolean vip = level(u) > 0;
            return o("vipstatus", num(u, "vipstatus"), "mid", vip ? level(u) : 13, "vip_name", vip ? str(plan(level(u)), "name") : null,
                    "validity", vip ? u.get("vip_until") : null, "member_icon", vip ? Api.img(r, "vip-badge") : null, "autopay", num(u, "autopay"));
        });
        api.on("member/unContract", r -> {
            JsonObject u = api.user(r);
            if (level(u) == 0 || num(u, "autopay") != 1) throw new Fail(0, "未开通自动续费");
            u.addProperty("autopay", 0);
            return JsonNull.INSTANCE;
        });
        // vip_codes rows: code, name, plan (a vip_plans id), used; none in the seed
        api.on("member/queryVipEx", r -> new JsonPrimitive(str(vipCode(r), "name")));
        api.on("member/vipExchange", r -> {
            JsonObject u = api.user(r), code = vipCode(r);
            JsonObject plan = Api.need(store.find("vip_plans", "id", str(code, "plan")), "兑换码无效");
            code.addProperty("used", 1);
            code.addProperty("uid", uid(u));
            join(u, plan);
            return new JsonPrimitive(str(code, "name"));
        });
        api.on("member/upgradeDetail", this::upgradeDetail);
        api.on("neworder/preVipOrder", r -> {
            JsonObject u = api.mobileUser(r);
            // the app names a plan by its level, a page link by its id
            List<JsonObject> plans = store.table("vip_plans");
            int to = String.valueOf(r.s("vip")).matches("\\d+") ? r.i("vip", 0) : plans.indexOf(store.find("vip_plans", "id", r.s("vip"))) + 1;
            JsonObject plan = Api.need(to >= 1 && to <= plans.size() ? plans.get(to - 1) : null, "no such plan");
            // a member below the plan's level pays the upgrade price
            double price = level(u) > 0 && level(u) < to ? upgradePrice(u, to) : Api.dbl(plan, "price");
            return api.createOrder(r, u, "member", 0, str(plan, "name"), price, 1, str(plan, "id"));
        });
    }

    /** The user's level, or 0 for one who is not a member (a member without a level is on the first). */
    static int level(JsonObject u) {
        return u == null || num(u, "vipstatus") != 1 ? 0 : Math.max(1, num(u, "mid"));
    }

    private JsonObject plan(int level) {
        return store.table("vip_plans").get(Math.min(level, store.table("vip_plans").size()) - 1);
    }

    /** The privileges of a level: those of its own level and below. */
    private List<JsonObject> privileges(int level) {
        return Api.filter(store.table("vip_privileges"), p -> num(p, "level") <= level);
    }

    /** A privilege as a level lists it; highlighted where the level brings it. */
    private static JsonObject right(Req r, JsonObject p, int level) {
        String icon = Api.img(r, "privilege-" + str(p, "id"));
        return o("id", p.get("id"), "name", p.get("name"), "summary", p.get("summary"), "icon", icon, "icon_darker", icon,
                "isHighlighted", num(p, "level") == level ? 1 : 0);
    }

    private JsonObject vipCode(Req r) {
        api.user(r);
        JsonObject code = store.find("vip_codes", "code", r.s("code"));
        if (code == null || num(code, "used") == 1) throw new Fail(0, "兑换码无效");
        return code;
    }

    /** Makes u a member of plan: a higher level stays, and the plan's months add to what is left. */
    private void join(JsonObject u, JsonObject plan) {
        int level = store.table("vip_plans").indexOf(plan) + 1, had = level(u);
        LocalDate from = had > 0 && until(u).isAfter(LocalDate.now()) ? until(u) : LocalDate.now();
        u.addProperty("vipstatus", 1);
        u.addProperty("mid", Math.max(level, had));
        u.addProperty("vip_until", from.plusMonths(num(plan, "months")).toString());
    }

    private static LocalDate until(JsonObject u) {
        return str(u, "vip_until") == null ? LocalDate.now() : LocalDate.parse(str(u, "vip_until"));
    }

    /** Days of the membership left, counted from today. */
    private static long daysLeft(JsonObject u) {
        return Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), until(u)));
    }

    /** What is left of the member's plan, at its price per day (a month counts 30 days). */
    private double credit(JsonObject u) {
        JsonObject cur = plan(level(u));
        return round(Api.dbl(cur, "price") * daysLeft(u) / (num(cur, "months") * 30.0));
    }

    /** The price of level to less the credit, never below 0; the new level runs its plan's months from today. */
    private double upgradePrice(JsonObject u, int to) {
        return Math.max(0, round(Api.dbl(plan(to), "price") - credit(u)));
    }

    private static double round(double yuan) {
        return Math.round(yuan * 100) / 100.0;
    }

    /** What upgrading a member to level upgrade_vip brings and costs. */
    private JsonElement upgradeDetail(Req r) {
        JsonObject u = api.user(r);
        int from = level(u), to = r.i("upgrade_vip", 0), top = store.table("vip_plans").size();
        if (from == 0) throw new Fail(0, "开通会员后才能升级");
        if (from >= top) throw new Fail(0, "已是最高等级");
        if (to <= from || to > top) throw new Fail(0, "只能升级到更高的等级");
        JsonObject cur = plan(from), target = plan(to);
        List<JsonObject> added = Api.filter(privileges(to), p -> num(p, "level") > from);
        double pay = upgradePrice(u, to);
        String expire = LocalDate.now().plusMonths(num(target, "months")).toString();
        JsonArray fresh = Api.map(added, p -> o("id", p.get("id"), "title", p.get("name"), "brief", p.get("summary"), "icon", Api.img(r, "privilege-" + str(p, "id"))));
        return o("equity", Api.map(added, p -> right(r, p, to)), "current_equity", Api.map(privileges(from), p -> right(r, p, from)), "privilege", fresh,
                "vip_info", o("icon", Api.img(r, "vip-" + str(target, "id")), "price", pay, "title", target.get("name"), "brief", "升级后享有" + str(target, "name") + "的全部权益", "expire", expire),
                "price_explain", o("title", "升级价格说明", "current_Title", cur.get("name"), "current_price", str(cur, "price"), "use_time", "剩余" + daysLeft(u) + "天",
                        "up_title", target.get("name"), "up_price", str(target, "price"), "expire", expire, "pay_price", String.format("%.2f", pay),
                        "compute_title", "计算方式", "formula_notes", "目标会员价 − 当前会员价 × 剩余天数 ÷ 当前会员天数",
                        "formula", str(target, "price") + " − " + str(cur, "price") + " × " + daysLeft(u) + " ÷ " + num(cur, "months") * 30 + " = " + String.format("%.2f", pay)));
    }

    /** A member's gift tickets not yet given; none for others. */
    private int left(JsonObject u) {
        if (num(u, "vipstatus") != 1) return 0;
        int given = 0;
        for (JsonObject g : store.table("gifts")) if (num(g, "uid") == uid(u)) given++;
        return Math.max(0, GIFTS_PER_MEMBER - given);
    }

    private JsonElement sendTicket(Req r) {
        JsonObject u = api.user(r);
        if (left(u) <= 0) throw new Fail(0, "没有可赠送的会员票");
        JsonObject gift = store.insert("gifts", "id", o("uid", uid(u), "type", r.i("type", 1), "to", null, "ctime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        return o("id", gift.get("id"), "num", left(u), "title", str(u, "username") + "送你一张会员体验票", "description", "领取后即可体验会员内容",
                "preview", "", "targetUrl", r.base() + "h5/gift.html?id=" + str(gift, "id"));
    }
}
