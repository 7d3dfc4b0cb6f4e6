package com.oasisfeng.condom;

import android.app.Application;

/**
 * Plain stand-in for Condom's CondomProcess: Condom guards the app's other processes; this
 * stand-in guards nothing.
 */
public class CondomProcess {
    public static void installExceptDefaultProcess(Application application) {
    }
}
