/*
 * Lets callers obtain a FragmentManager from whatever implements this interface.
 */
package com.torleren.base.fragment

import androidx.fragment.app.FragmentManager

/**
 * 提供 FragmentManager。
 */
interface SupportFragmentManagerProvider {
    fun getSupportFragmentManager(): FragmentManager
}
