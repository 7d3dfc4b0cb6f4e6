/*
 * Placeholder fragment whose view is a bare empty View made from its context; it loads nothing and
 * keeps no state.
 */
package com.torleren.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.base.fragment.BaseFragment

internal class EmptyFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = View(requireContext())

}
