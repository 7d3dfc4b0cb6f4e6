// Stand-in for the app's backend (not the real service): a live's questionnaire answers. Answering
// signs the viewer up for the live, as the app shows it reserved once the answers are saved.
package stubs.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

final class ApiLiveAnswers {
    ApiLiveAnswers(Api api, Store store) {
        api.on("Live/saveLiveAnswer", r -> {
            JsonObject u = api.user(r);
            JsonObject live = Api.need(store.find("lives", "id", r.i("aid", 0)), "no such live");
            JsonObject answers = new JsonObject();
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!e.getKey().equals("aid")) answers.addProperty(e.getKey(), e.getValue());
            }
            if (answers.size() == 0) throw new StandInServer.Fail(0, "请填写问卷");
            synchronized (store) {
                store.table("live_answers").add(Api.o("aid", live.get("id"), "uid", Api.uid(u), "answers", answers));
                store.rel("reserve", Api.uid(u)).add(Api.num(live, "id"));
            }
            return JsonNull.INSTANCE;
        });
    }
}
