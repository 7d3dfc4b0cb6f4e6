/*
 * A no-argument function object that builds a new DlnaViewModel on each call.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel

internal object DlnaViewModelFactory : () -> DlnaViewModel {
    override fun invoke(): DlnaViewModel = DlnaViewModel()
}
