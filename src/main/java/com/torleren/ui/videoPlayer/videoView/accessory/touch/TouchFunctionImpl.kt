/*
 * Holds only a logging tag constant and has no other members.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

internal class TouchFunctionImpl {

    companion object {
        private const val TAG = "KW_TouchFunctionImpl"
    }

}
