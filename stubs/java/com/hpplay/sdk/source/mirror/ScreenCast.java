// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.mirror.ScreenCast (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): screen mirroring; it is not rebuilt, and holds only the display manager that its display listener reads.
package com.hpplay.sdk.source.mirror;

import android.content.Context;
import android.hardware.display.DisplayManager;

public class ScreenCast {
    public final DisplayManager displayManager;

    public ScreenCast(Context context) {
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }
}
