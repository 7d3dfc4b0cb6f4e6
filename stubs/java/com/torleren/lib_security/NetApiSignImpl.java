/*
 * Stand-in for the app's native request signer: src/main/java/com/torleren/lib_security/NetApiSignImpl.kt
 * hands its work to libyikeSecurity, a native library that can't be had, so that file stays out of the
 * build and this class takes its place with the same members. It lays the parameters out the same way
 * (a JSON object with the keys sorted) and signs that text with an MD5 digest in hex.
 */
package com.torleren.lib_security;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONStringer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class NetApiSignImpl {

    public String signParams(Map<String, String> map) {
        JSONStringer stringer = new JSONStringer();
        try {
            stringer.object();
            for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
                stringer.key(entry.getKey()).value(entry.getValue());
            }
            stringer.endObject();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return generateSign(stringer.toString());
    }

    public boolean initSecurity(Context context) {
        return true;
    }

    private static String generateSign(String param) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(param.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
