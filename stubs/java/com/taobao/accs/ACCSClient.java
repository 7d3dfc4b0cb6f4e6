// Stand-in for the ACCS channel's com.taobao.accs.ACCSClient (part of UMeng push, replaced, see
// com.umeng.message.PushAgent): keeps the configs it is started with, by tag; it opens no channel.
package com.taobao.accs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ACCSClient {
    private static final Map<String, AccsClientConfig> CONFIGS = new HashMap<>();

    private ACCSClient() {
    }

    public static synchronized void init(Context context, AccsClientConfig config) {
        CONFIGS.put(config.getTag(), config);
    }

    public static synchronized AccsClientConfig getConfig(String tag) {
        return CONFIGS.get(tag);
    }
}
