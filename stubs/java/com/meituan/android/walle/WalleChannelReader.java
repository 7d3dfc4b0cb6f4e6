package com.meituan.android.walle;

import android.content.Context;

/**
 * Plain stand-in for Walle's (com.meituan.android.walle:library, not served) WalleChannelReader:
 * Walle reads the channel written into a signed APK; a build here has none, so there is no channel.
 */
public final class WalleChannelReader {
    public static String getChannel(Context context) {
        return null;
    }
}
