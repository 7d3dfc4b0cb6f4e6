/*
 * Bundles a tab's page class, optional title and a factory building its fragment.
 */
package com.torleren.ui.main

import androidx.fragment.app.Fragment

internal data class FragmentInstanceAdapterConfig<F : Fragment>(
    val childTabContentClass: Class<F>,
    val title: CharSequence?,
    val creator: () -> F
)
