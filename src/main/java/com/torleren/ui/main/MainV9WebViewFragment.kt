/*
 * Extends the main web view fragment with its own layout, a status bar color set on resume while
 * visible, and a header bound to cached navigation data once the view exists.
 */
package com.torleren.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.component_main.databinding.FragmentMainV9WebViewBinding
import com.torleren.module.MainNavigationBinder
import com.torleren.module.MainV9NavigationCache
import qiu.niorgai.StatusBarCompat

class MainV9WebViewFragment : MainWebViewFragment() {

    private lateinit var viewBinding: FragmentMainV9WebViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned here, so onViewCreated can read the binding; touching it before onCreateView
        // throws.
        viewBinding = FragmentMainV9WebViewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Only colors the status bar while the fragment is added, shown and has a view.
        if (isVisible) {
            val activity = requireActivity()
            //沉浸式状态栏
            StatusBarCompat.setStatusBarColor(activity, 0x33000000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomBarNavigation = MainV9NavigationCache.getNavigation(requireContext())
        // Ties the binding to the view's lifecycle rather than the fragment's.
        MainNavigationBinder.bindNavigation(
            mainNavigation = bottomBarNavigation,
            owner = viewLifecycleOwner,
            ivIcon = viewBinding.ivIcon,
            ivHeaderImg = viewBinding.ivHeaderImg
        )
    }

    companion object Factory {
        fun newInstance(url: String): MainV9WebViewFragment =
            MainV9WebViewFragment().apply { this.url = url }
    }
}
