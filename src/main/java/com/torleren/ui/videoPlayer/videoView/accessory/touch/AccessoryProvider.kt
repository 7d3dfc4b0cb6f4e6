/*
 * Lets an implementer expose a single VisibilityControlGroup through the accessory property.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import com.torleren.ui.videoPlayer.videoView.accessory.VisibilityControlGroup

interface AccessoryProvider {

    val accessory: VisibilityControlGroup

}
