// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.permission.PermissionChecker (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): asks the system whether a permission is granted.
package com.hpplay.sdk.source.permission;

import android.content.Context;
import android.os.Process;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
