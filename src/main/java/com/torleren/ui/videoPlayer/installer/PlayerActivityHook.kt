/*
 * Callbacks that let player code ask the hosting activity to change fullscreen or to exit.
 */
package com.torleren.ui.videoPlayer.installer

import androidx.fragment.app.FragmentActivity

interface PlayerActivityHook {

    fun updateFullscreen(activity: FragmentActivity, fullscreen: Boolean)

    fun dispatchExit(activity: FragmentActivity)

}
