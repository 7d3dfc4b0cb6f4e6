/*
 * Composite VisibilityControl that is also the mutable collection of its members; show and hide
 * are applied to each member.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

class VisibilityControlGroup(private val listeners: MutableCollection<VisibilityControl> = mutableListOf()) :
    VisibilityControl,
    MutableCollection<VisibilityControl> by listeners {

    override val isVisible: Boolean
        get() {
            // The group counts as visible if any member is visible; an empty group reports false.
            return listeners.any { it.isVisible }
        }

    override fun show() {
        listeners.forEach { it.show() }
    }

    override fun hide() {
        listeners.forEach { it.hide() }
    }
}
