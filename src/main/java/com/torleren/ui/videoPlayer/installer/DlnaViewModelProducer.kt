/*
 * Builds a fresh DlnaViewModel on each call, for use as a ViewModel factory block.
 */
package com.torleren.ui.videoPlayer.installer

import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel

internal object DlnaViewModelProducer : () -> DlnaViewModel {
    override fun invoke(): DlnaViewModel {
        return DlnaViewModel()
    }
}
