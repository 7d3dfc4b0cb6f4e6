package com.chivox;

import android.content.Context;

/**
 * Plain stand-in for Chivox's AIEngine (a native speech-scoring engine that is not rebuilt): no
 * engine can be made (aiengine_new gives 0), and every call on an engine fails with -1.
 */
public class AIEngine {

    /** Receives the engine's messages. */
    public interface aiengine_callback {
        int run(byte[] id, int type, byte[] data, int size);
    }

    public static long aiengine_new(String cfg, Context context) {
        return 0;
    }

    public static int aiengine_delete(long engine) {
        return -1;
    }

    public static int aiengine_start(long engine, String param, byte[] id, aiengine_callback callback, Context context) {
        return -1;
    }

    public static int aiengine_feed(long engine, byte[] data, int size) {
        return -1;
    }

    public static int aiengine_stop(long engine) {
        return -1;
    }
}
