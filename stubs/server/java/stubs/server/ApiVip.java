// Stand-in for the app's backend (not the real service): giving VIP gift tickets to friends, answered from the store.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.StandInServer.Fail;
import stubs.server.StandInServer.Req;

import static stubs.server.Api.num;
import static stubs.server.Api.o;
import static stubs.server.Api.str;
import static stubs.server.Api.uid;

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
