package app.accessory

import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.AccessoryProvider

/**
 * [ViewAccessoryVisibility] of an accessory fragment's view, in the group of the player's touch
 * accessory; the auto-hide goes through the fragment, so it ends with it.
 */
internal class FragmentAccessoryVisibility(
    private val fragment: BaseAccessoryFragment,
    gravity: Int,
    visible: Int,
    onVisibleChange: () -> Unit
) : ViewAccessoryVisibility(
    fragment.findAccessory(AccessoryProvider::class.java), fragment.requireView(), gravity, visible, onVisibleChange
) {
    override fun postHide() {
        fragment.removeCallback(hideRunnable)
        fragment.postDelayedIfAlive(hideRunnable, HIDE_DELAY)
    }

    override fun removeHide() {
        fragment.removeCallback(hideRunnable)
    }
}
