// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.utils.DeviceCapability (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): what the device can capture; the stand-in captures no audio and restricts nothing.
package com.hpplay.sdk.source.utils;

public final class DeviceCapability {
    private DeviceCapability() {
    }

    public static boolean isAudioCaptureSupported() {
        return false;
    }

    public static boolean isInternalAudioSupported() {
        return false;
    }

    public static boolean isSystemAudioSupported() {
        return false;
    }

    public static boolean isPlaybackCaptureSupported() {
        return false;
    }

    public static boolean isPhoneStateRestricted() {
        return false;
    }

    public static boolean isPhoneStateUnavailable() {
        return false;
    }

    public static boolean isNotificationRestricted() {
        return false;
    }
}
