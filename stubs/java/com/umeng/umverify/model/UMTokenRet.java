package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in for UMeng one-tap verify's UMTokenRet: a result read from its JSON text.
 */
public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    /** Reads a result; null when the text is not a JSON object. */
    public static UMTokenRet fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            UMTokenRet ret = new UMTokenRet();
            ret.code = object.optString("code", null);
            ret.msg = object.optString("msg", null);
            ret.token = object.optString("token", null);
            return ret;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
