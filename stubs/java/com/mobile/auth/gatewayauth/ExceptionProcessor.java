package com.mobile.auth.gatewayauth;

import android.util.Log;

/**
 * Plain stand-in for the number-auth SDK's ExceptionProcessor (com.mobile.auth, part of a sign-in
 * service that is not rebuilt): logs the exception it is handed.
 */
public class ExceptionProcessor {
    public static void processException(Throwable throwable) {
        Log.w("ExceptionProcessor", throwable);
    }
}
