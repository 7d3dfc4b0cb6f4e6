/*
 * A factory that returns whatever its block produces, cast to the requested type. modelClass is
 * ignored, so the block alone decides the instance.
 */
package com.torleren.ui.videoPlayer.installer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory(private val producer: () -> ViewModel?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return producer() as T
    }
}
