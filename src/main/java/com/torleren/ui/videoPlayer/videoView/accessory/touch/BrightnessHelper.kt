/*
 * Reads and sets the Activity window's brightness as a fraction from 0 to 1, moved in steps of
 * 1/steps. Each change is clamped, written back to the window and mirrored in brightness.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.app.Activity
import android.provider.Settings
import android.view.Window
import androidx.annotation.FloatRange
import androidx.core.math.MathUtils
import com.torleren.util.LogDispatcher

class BrightnessHelper(private val context: Activity) {

    /**
     * 当前亮度
     */
    @get:FloatRange(from = 0.0, to = 1.0)
    var brightness: Float = readCurrentBrightness()
        private set

    /**
     * 亮度可用步长,默认20
     */
    var steps: Int = 20

    /**
     * A negative screenBrightness means the window has no override, so the system setting (0..255)
     * is scaled instead; e.g. 128 gives about 0.5.
     */
    private fun readCurrentBrightness() = context.window?.attributes?.screenBrightness?.takeIf {
        it >= 0
    } ?: try {
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255f
    } catch (settingNotFoundException: Settings.SettingNotFoundException) {
        LogDispatcher.error("KW_TouchFunctionImpl", "BrightnessHelper: ", settingNotFoundException)
        0f
    }

    private fun applyBrightness(@FloatRange(from = 0.0, to = 1.0) value: Float) {
        val clamp = MathUtils.clamp(value, 0f, 1f)
        val window: Window = context.window
        window.attributes.let { attributes ->
            attributes.screenBrightness = clamp
            // Assigning the attributes back to the window is what applies the new brightness;
            // changing the returned object alone does not.
            window.attributes = attributes
        }
        brightness = clamp
    }

    fun decrease() {
        applyBrightness(brightness - 1f / steps)
    }

    fun increase() {
        applyBrightness(brightness + 1f / steps)
    }

    fun getStepIndex(): Int {
        // Truncates toward zero: 0.47 with 20 steps gives step 9.
        return (brightness * steps).toInt()
    }

}
