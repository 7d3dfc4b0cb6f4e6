package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Plain stand-in for MSA's MdidSdkHelper (the device-identifier SDK, not rebuilt): reports the
 * device as not supported, so no identifier is ever given.
 */
public class MdidSdkHelper {
    /** The SDK's result code for a device it does not support. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
