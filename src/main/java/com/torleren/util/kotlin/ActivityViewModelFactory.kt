/*
 * Gives a ViewModelProvider whatever the block returns and ignores modelClass, so the block alone
 * decides which ViewModel is created.
 */
package com.torleren.util.kotlin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val block: () -> ViewModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = block() as T
}
