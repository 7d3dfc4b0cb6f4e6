/*
 * Binds an inflated activity_photo_view layout to ActivityPhotoViewBinding for
 * setActivityContentAndBind.
 */
package com.torleren.ui

import android.view.View
import com.torleren.component_base.databinding.ActivityPhotoViewBinding

internal object ViewBinder : (View) -> ActivityPhotoViewBinding {
    override fun invoke(view: View) = ActivityPhotoViewBinding.bind(view)
}
