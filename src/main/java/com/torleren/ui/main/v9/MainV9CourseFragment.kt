/*
 * Course page that returns its own collapsing search bar layout from onCreateView and, after the
 * base view setup, builds a search bar controller over that binding seeded with the default
 * section. scrollToTop is forwarded to that controller, so it needs onViewCreated to have run
 * first.
 */
package com.torleren.ui.main.v9

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.component_main.databinding.FragmentMainV9CollapsedSearchBarBinding
import com.torleren.ui.course.index.NewCourseFragment
import com.torleren.ui.main.ScrollToTopListener
import qiu.niorgai.StatusBarCompat

class MainV9CourseFragment : NewCourseFragment(), ScrollToTopListener {

    private lateinit var viewBinding: FragmentMainV9CollapsedSearchBarBinding

    private lateinit var searchBarController: V9CollapsedSearchBarController

    private var searchBarVisible: Boolean = false

    /**
     * searchBarController is lateinit, so a call before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    override fun scrollToTop() {
        searchBarController.scrollToTop()
    }

    override fun isRefreshEnabled(): Boolean = searchBarVisible

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMainV9CollapsedSearchBarBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The status bar is recoloured only when the fragment is visible as it resumes.
        if (isVisible) {
            //半透明黑色状态栏
            StatusBarCompat.setStatusBarColor(requireActivity(), 0x33000000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created after super.onViewCreated, and only after onCreateView has already set
        // viewBinding, which the controller needs.
        searchBarController = V9CollapsedSearchBarController(this, viewBinding)
        searchBarController.updateHeader(listOf(SearchBarAnimController.defaultSection))
    }

}
