package com.oasisfeng.condom;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Plain stand-in for Condom's (com.oasisfeng.condom:library, not served) CondomContext: the context
 * handed to a third-party SDK. Condom limits what the SDK may wake up; this stand-in limits
 * nothing and hands every call on to the wrapped context.
 */
public class CondomContext extends ContextWrapper {
    private final String tag;

    private CondomContext(Context base, String tag) {
        super(base);
        this.tag = tag;
    }

    public static CondomContext wrap(Context base, String tag) {
        return new CondomContext(base, tag);
    }
}
