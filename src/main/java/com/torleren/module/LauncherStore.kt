package com.torleren.module

import android.content.Context
import com.torleren.bean.launcher.Launcher

/**
 * The launcher (splash picture, video or ad) last received, kept for the next start.
 */
object LauncherStore : LocalJsonCache<Launcher>(TypedJsonSerializer(Launcher::class.java), "launcher.json") {
    fun getCachedLauncher(context: Context): Launcher? = load(context)
}
