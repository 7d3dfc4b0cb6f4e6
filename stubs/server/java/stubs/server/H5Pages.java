// Stand-in for the app's backend (not the real service): the plain H5 pages that the app opens
// (policy, terms, feedback and its history, welfare, talk-school, live article, a live's chat and partner platform, coupon FAQ), under /h5/.
package stubs.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class H5Pages {
    private H5Pages() {
    }

    static void serve(StandInServer.Req r, StandInServer server) throws IOException {
        String page = r.path.substring("h5/".length());
        Store store = server.store();
        String html;
        synchronized (store) {
            html = render(r, page, store);
        }
        byte[] body = (html == null ? doc("未找到", "<p>没有这个页面。</p>") : html).getBytes(StandardCharsets.UTF_8);
        StandInServer.send(r.exchange, html == null ? 404 : 200, "text/html; charset=utf-8", body);
    }

    private static String render(StandInServer.Req r, String page, Store store) {
        if (page.startsWith("v2/m/live/app/history/")) return chatHistory(r, page.substring("v2/m/live/app/history/".length()), store);
        if (page.startsWith("live/hookup/")) {
            JsonObject live = store.find("lives", "id", page.substring("live/hookup/".length()));
            JsonObject hookup = live == null || !live.has("hookup_platform") ? null : live.getAsJsonObject("hookup_platform");
            return hookup == null ? null : doc(Api.str(hookup, "title"), "<p>" + esc(Api.str(live, "title")) + "</p><p>" + esc(Api.str(hookup, "content")) + "</p>");
        }
        switch (page) {
            case "html/appPolicy.html":
            case "html/appSpeedPolicy.html":
                return doc("隐私政策", "<p>本应用在你同意后收集设备标识、网络状态与使用记录，用于登录、播放与改进服务。</p>"
                        + "<p>你可以在设置中退出登录或注销账号，注销后数据将被删除。</p>");
            case "fuwutiaokuan.html":
                return doc("服务条款", "<p>使用本服务即表示你同意遵守相关法律法规，不发布违法或侵权内容。</p>"
                        + "<p>付费内容购买后不支持退款，会员权益以会员中心说明为准。</p>");
            case "html/feedback2.html":
                if ("POST".equals(r.method)) {
                    String text = r.s("content");
                    if (text == null || text.isBlank()) return doc("意见反馈", "<p>请填写反馈内容。</p>" + feedbackForm(r));
                    JsonObject u = user(r, store);
                    store.insert("feedback", "id", Api.o("content", text.trim(), "contact", r.s("contact"), "uid", u == null ? null : Api.uid(u),
                            "time", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)));
                    return doc("意见反馈", "<p>已收到你的第 " + store.table("feedback").size() + " 条反馈，谢谢！</p>");
                }
                return doc("意见反馈", feedbackForm(r));
            case "html/feedbackHistory.html": {
                JsonObject u = user(r, store);
                if (u == null) return doc("反馈记录", "<p>请先登录。</p>");
                StringBuilder list = new StringBuilder("<ul>");
                for (JsonObject f : store.table("feedback")) {
                    if (Api.num(f, "uid") == Api.uid(u)) list.insert(4, "<li>" + esc(Api.str(f, "time")) + "：" + esc(Api.str(f, "content")) + "</li>");
                }
                return doc("反馈记录", list.length() == 4 ? "<p>还没有反馈。</p>" : list + "</ul>");
            }
            case "html/activity/welfare.html": {
                StringBuilder list = new StringBuilder("<ul>");
                for (JsonObject c : store.table("coupons")) {
                    if (c.has("word")) {
                        list.append("<li>").append(esc(Api.str(c, "name"))).append("（减 ").append(Api.str(c, "price"))
                                .append(" 元，").append(esc(Api.str(c, "expire"))).append(" 前有效）兑换码：<b>")
                                .append(esc(Api.str(c, "word"))).append("</b></li>");
                    }
                }
                return doc("福利中心", "<p>在「我的优惠券」中输入兑换码领取：</p>" + list + "</ul>");
            }
            case "v2/m/talk-school": {
                StringBuilder list = new StringBuilder("<ul>");
                for (JsonObject c : store.table("courses")) {
                    list.append("<li><a href=\"torleren://course/").append(Api.str(c, "id")).append("\">").append(esc(Api.str(c, "title")))
                            .append("</a> ").append(esc(Api.str(c, "summary"))).append("</li>");
                }
                return doc("演讲学院", list + "</ul>");
            }
            case "html/liveArticle2.html": {
                JsonObject live = store.find("lives", "id", r.s("id"));
                if (live == null) return null;
                StringBuilder talkers = new StringBuilder();
                for (int id : Store.ids(live, "talker_ids")) {
                    JsonObject t = store.find("talkers", "id", id);
                    talkers.append("<li>").append(esc(Api.str(t, "name"))).append("：").append(esc(Api.str(t, "brief"))).append("</li>");
                }
                return doc(Api.str(live, "title"), "<p>" + esc(Api.str(live, "summary")) + "</p><h3>讲者</h3><ul>" + talkers + "</ul>");
            }
            case "v3/static-page/protocol/coupon":
                return doc("优惠券说明", "<ol><li>优惠券仅限在有效期内、对应类型的商品使用。</li>"
                        + "<li>订单金额不低于券面额时可用，每笔订单限用一张。</li></ol>");
            default:
                return null;
        }
    }

    /** A live's chat tab: the messages of its room, oldest first; a Polyv room's (?platform=polyv&roomId=) are its speeches. */
    private static String chatHistory(StandInServer.Req r, String id, Store store) {
        JsonObject live = store.find("lives", "id", id);
        if (live == null) return null;
        StringBuilder list = new StringBuilder("<ul>");
        if ("polyv".equals(r.s("platform"))) {
            for (JsonObject m : store.table("polyv_messages")) {
                if (!m.get("room").getAsString().equals(r.s("roomId"))) continue;
                JsonObject user = m.has("user") && m.get("user").isJsonObject() ? m.getAsJsonObject("user") : new JsonObject();
                list.append("<li><b>").append(esc(Api.str(user, "nick"))).append("</b>：").append(esc(Api.str(m, "content"))).append("</li>");
            }
        } else {
            for (JsonObject m : store.table("chat_messages")) {
                if (!("activity_" + id).equals(Api.str(m, "room_id"))) continue;
                list.append("<li><b>").append(esc(Api.str(m, "username"))).append("</b>：").append(esc(Api.str(m, "msg"))).append("</li>");
            }
        }
        return doc(Api.str(live, "title"), list + "</ul>");
    }

    /** The viewer's session: the page's ssid field, or the ssid header that the app's web view sends. */
    private static String ssid(StandInServer.Req r) {
        return r.s("ssid") != null ? r.s("ssid") : r.exchange.getRequestHeaders().getFirst("ssid");
    }

    private static JsonObject user(StandInServer.Req r, Store store) {
        return store.userBySsid(ssid(r));
    }

    /** The form keeps the viewer's ssid, as a posted form carries no header of the app's. */
    private static String feedbackForm(StandInServer.Req r) {
        return "<form method=\"post\"><input type=\"hidden\" name=\"ssid\" value=\"" + esc(ssid(r)) + "\"><textarea name=\"content\" rows=\"6\" style=\"width:100%\"></textarea>"
                + "<p>联系方式（选填）<input name=\"contact\"></p><button type=\"submit\">提交</button></form>";
    }

    private static String doc(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
