package app.accessory

import android.content.res.Configuration
import android.view.View
import app.functions.Callback2
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.AccessoryProvider
import com.torleren.util.SafeHandler
import kotlin.r1_2

/**
 * 基于View的控制状态
 */
class ViewAccessoryVisibility(
    private val fragment: BaseAccessoryFragment,
    override val hostView: View,
    gravity: Int,
    focusOrientation: Int,
    onViewVisibleChange: Callback2<r1_2>
) : AccessoryVisibilityController(SafeHandler.create(fragment), gravity, focusOrientation, onViewVisibleChange) {

    override val configuration2: Configuration
        get() = fragment.resources.configuration

    /**
     * Each assignment re-applies the requested state without animating hides. While the flag is
     * true, updateVisibility does nothing, so the view keeps whatever state it had.
     */
    var isForceHidden: Boolean = false
        set(value) {
            field = value
            updateVisibility(visibilityHandle.isShown(), false)
        }

    override val visibilityHandle: VisibilityHandle =
        object : VisibilityHandle by super.visibilityHandle {
            override fun isVisible(): Boolean {
                return if (isForceHidden) {
                    // 强制隐藏情况下, 是否显示跟随 isShown 的状态.
                    isShown()
                } else {
                    hostView.visibility == View.VISIBLE
                }
            }
        }

    override fun updateVisibility(visible: Boolean, autoLink: Boolean) {
        if (isForceHidden) {
            return
        }
        super.updateVisibility(visible, autoLink)
    }

    override fun hideView() {
        // GONE, so the hidden view takes no layout space.
        hostView.setVisibility(View.GONE)
        VdsAgent.onSetViewVisibility(hostView, View.GONE)
    }

    /**
     * Also removes the handle from the AccessoryProvider, which scheduleSync registers it with.
     */
    override fun cancelAnimation() {
        super.cancelAnimation()
        fragment.findAccessory(AccessoryProvider::class.java)
            ?.accessory
            ?.remove(visibilityHandle)
    }

    override fun scheduleSync() {
        super.scheduleSync()
        fragment.findAccessory(AccessoryProvider::class.java)
            ?.accessory
            ?.add(visibilityHandle)
    }
}
