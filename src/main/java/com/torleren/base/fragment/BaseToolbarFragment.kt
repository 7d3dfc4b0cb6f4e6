/*
 * Inflates a layout holding a toolbar and a content container, optionally installs the toolbar as
 * the activity's action bar, and places one child fragment of type F into the container under a
 * fixed tag. The child is then reported to analytics and stored in mFragment.
 */
package com.torleren.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsBridge
import com.torleren.component_base.R

/**
 * 加载一个具有Toolbar的Fragment。
 */
abstract class BaseToolbarFragment<F : Fragment>(private val addToActivityToolbar: Boolean) :
    BaseFragment() {

    lateinit var toolbar: Toolbar

    lateinit var mFragment: F

    companion object {
        private const val FRAGMENT_TAG = "Fragment"
    }

    abstract fun createFragment(): F

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.unite_activity, container, false)

        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)

        // When the activity is not an AppCompatActivity, the toolbar stays local to this fragment.
        if (addToActivityToolbar) {
            (activity as? AppCompatActivity)?.apply {
                setSupportActionBar(toolbar)
            }
        }

        // After state restoration the fragment manager has already re-added the child, so it is
        // looked up by tag instead of being created twice. A missing one falls back to
        // createFragment.
        val targetFragment = (if (savedInstanceState != null) {
            childFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        } else null) ?: createFragment().apply {
            childFragmentManager.beginTransaction()
                    .replace(
                            R.id.fl_content,
                            this@apply,
                            FRAGMENT_TAG
                    )
                    .commit()
        }
        AnalyticsBridge.trackFragment(requireActivity(), targetFragment)
        mFragment = targetFragment as F
    }
}
