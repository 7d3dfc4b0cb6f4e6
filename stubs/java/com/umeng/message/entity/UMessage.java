// Stand-in for UMeng push's com.umeng.message.entity.UMessage (the push SDK is replaced, see PushAgent):
// a push message, read from its JSON ({"msg_id", "body": {"title", "text", "custom"}}).
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String msg_id;
    public String title;
    public String text;
    public String custom;

    public UMessage(JSONObject json) {
        msg_id = json.optString("msg_id");
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            title = body.optString("title");
            text = body.optString("text");
            custom = body.optString("custom");
        }
    }
}
