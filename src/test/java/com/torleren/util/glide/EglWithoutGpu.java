package com.torleren.util.glide;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The largest texture of a device whose EGL offers no config above the app's floor of 2048:
 * Robolectric has no native EGL (its classes load outside the sandbox, so they can't be shadowed),
 * and the app asks EGL for that size (PagedBitmapTarget) before it shows a long image. Registered for
 * every test in robolectric.properties.
 */
@Implements(className = "com.torleren.util.glide.PagedBitmapTarget$Companion", isInAndroidSdk = false)
public class EglWithoutGpu {

    @Implementation
    protected int queryEglMaxSize() {
        return 2048;
    }
}
