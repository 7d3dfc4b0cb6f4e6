/*
 * Caches in a static flag whether the device is in power-save mode. The first isPowerSaveMode call
 * on API 21 and up reads the state from PowerManager and registers a receiver on the application
 * context for ACTION_POWER_SAVE_MODE_CHANGED. Each later broadcast refreshes the flag through
 * setPowerSaveMode, so later calls return the cached value. releaseReceiver clears the field,
 * which lets a later query register again.
 */
package com.torleren.util;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import androidx.annotation.RequiresApi;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class PowerSaveModeHelper {
    private static boolean powerSaveMode;

    /**
     * Overwrites the cached flag and returns the same value; a direct call here is replaced by the
     * next broadcast.
     */
    public static boolean setPowerSaveMode(boolean on) {
        powerSaveMode = on;
        return on;
    }

    public static boolean isPowerSaveMode(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // 省电模式在 API 21 之前不可用
            return false;
        }

        // 首次调用时读取当前状态，并注册广播以跟踪之后的变化
        if (receiver == null) {
            // Double-checked locking on the volatile receiver field keeps concurrent first calls
            // from registering two receivers.
            synchronized (PowerSaveModeHelper.class) {
                if (receiver == null) {
                    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    powerSaveMode = powerManager != null && powerManager.isPowerSaveMode();
                    receiver = new PowerSaveReceiver();
                    context.getApplicationContext().registerReceiver(receiver, new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
                }
            }
        }
        return powerSaveMode;
    }

    private static volatile PowerSaveReceiver receiver;

    /**
     * 注销省电模式广播接收器。
     */
    public static void releaseReceiver(Application application, int sdkInt) {
        // Unregisters only when the passed sdkInt equals KITKAT_WATCH and a receiver exists;
        // otherwise the receiver stays registered.
        if (sdkInt == Build.VERSION_CODES.KITKAT_WATCH && receiver != null) {
            application.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static class PowerSaveReceiver extends BroadcastReceiver {
        private PowerSaveReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            setPowerSaveMode(powerManager != null && powerManager.isPowerSaveMode());
        }
    }
}
