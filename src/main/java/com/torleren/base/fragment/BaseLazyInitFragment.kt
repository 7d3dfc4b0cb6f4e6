/*
 * Shows an empty full-size FrameLayout as the view and calls lazyInit whenever the fragment has a
 * host and is resumed, first from onViewCreated and again on every onResume. Subclasses fill the
 * placeholder later and must tolerate repeated calls, since lazyInit can run on each resume.
 */
package com.torleren.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torleren.lib_base.R

/**
 * 懒初始化。
 */
abstract class BaseLazyInitFragment : BaseFragment() {

    var savedState: Bundle? = null

    private val isHostReady: Boolean
        get() = host != null && isResumed

    /**
     * 懒初始化
     */
    abstract fun lazyInit()

    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Kept so lazyInit, which runs later, can still read the saved state.
        this.savedState = savedInstanceState

        return FrameLayout(requireContext()).apply {
            id = R.id.lazyInitPlaceHolder
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // layoutParams is null until the view is attached to a parent, in which case nothing is
        // resized.
        view.layoutParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        if (isHostReady) {
            lazyInit()
        }

    }

    override fun onResume() {
        super.onResume()
        if (isHostReady) {
            lazyInit()
        }
    }

    override fun getView(): FrameLayout? {
        return super.getView() as FrameLayout?
    }

}
