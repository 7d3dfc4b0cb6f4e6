/*
 * Hosts a draggable PPT panel: it inflates a container layout, attaches a DragTouchListener to the
 * drag view so the user can move the panel by its margins, and sends single taps to the subclass.
 * It also places the subclass's PPT fragment in fl_content under a fixed tag. On rotation to
 * landscape it saves the root view's left and top margins and sets them to zero. On rotation to
 * portrait it puts them back, or uses the reset margins when the saved left margin would push the
 * view past the parent's right edge. Subclasses supply createPptFragment and handleSingleTap.
 */
package com.torleren.lib_polyvplayer.player2.ppt

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.torleren.base.fragment.BaseFragment
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.databinding.FragmentPolyvPptContainerBinding
import com.torleren.util.kotlin.getOrAddFragmentInContainer

/**
 * 保利威视PPT容器的fragment 抽象定义，需要注意本类会为fl_content创建一个fragment
 */
abstract class AbsPolyvPptContainerFragment : BaseFragment() {

    private lateinit var binding: FragmentPolyvPptContainerBinding

    /**
     * Fallback margins that restoreMargins uses when the saved position no longer fits; nothing
     * here assigns them, so they stay 0.
     */
    private var resetLeftMargin: Int = 0
    private var resetTopMargin: Int = 0

    /**
     * Margins captured when the screen turns to landscape and read back when it returns to
     * portrait.
     */
    private var savedLeftMargin: Int = 0
    private var savedTopMargin: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPolyvPptContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap only counts once fl_content holds a child view, so a tap before the PPT fragment's
        // view is attached returns false and never reaches handleSingleTap.
        binding.dragView.setOnTouchListener(object : DragTouchListener(requireContext()) {
            override fun onSingleTapUp(event: MotionEvent?): Boolean =
                if (binding.flContent.childCount == 0) {
                    false
                } else {
                    handleSingleTap()
                }
        })

        // Places the subclass's fragment in fl_content under the tag "pptFragment";
        // createPptFragment is passed as a lambda rather than called directly here.
        childFragmentManager.getOrAddFragmentInContainer(
            R.id.fl_content,
            "pptFragment",
            Fragment::class.java,
            false
        ) {
            createPptFragment()
        }
    }

    abstract fun createPptFragment(): Fragment

    /**
     * Its return value becomes the onSingleTapUp result that the listener's gesture detector
     * receives.
     */
    abstract fun handleSingleTap(): Boolean

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any other orientation value leaves the margins untouched.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                restoreMargins()
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                saveAndClearMargins()
            }
        }
    }

    private fun saveAndClearMargins() {
        // Before onCreateView or after the view is destroyed, view is null, and the method exits
        // without overwriting the saved margins.
        val currentView = view ?: return
        val layoutParams = currentView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            savedLeftMargin = layoutParams.leftMargin
            savedTopMargin = layoutParams.topMargin
            layoutParams.leftMargin = 0
            layoutParams.topMargin = 0
        } else if (layoutParams is ConstraintLayout.LayoutParams) {
            savedLeftMargin = layoutParams.leftMargin
            savedTopMargin = layoutParams.topMargin
            layoutParams.leftMargin = 0
            layoutParams.topMargin = 0
        }
        // Reassigning the params makes the view request a layout, so the new margins take effect.
        currentView.layoutParams = layoutParams
    }

    private fun restoreMargins() {
        val currentView = view ?: return
        val layoutParams = currentView.layoutParams
        val parent = currentView.parent as? ViewGroup
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Only the horizontal fit is tested. Example: saved left 600, view width 400, parent
            // width 900 gives 1000 >= 900, so the view snaps to the reset margins. With a parent
            // width of 1200 it returns to (600, savedTopMargin). The measured sizes are the ones
            // from the last layout pass.
            if (parent != null && savedLeftMargin + currentView.measuredWidth >= parent.measuredWidth) {
                layoutParams.leftMargin = resetLeftMargin
                layoutParams.topMargin = resetTopMargin
            } else {
                layoutParams.leftMargin = savedLeftMargin
                layoutParams.topMargin = savedTopMargin
            }
        } else if (layoutParams is ConstraintLayout.LayoutParams) {
            if (parent != null && savedLeftMargin + currentView.measuredWidth >= parent.measuredWidth) {
                layoutParams.leftMargin = resetLeftMargin
                layoutParams.topMargin = resetTopMargin
            } else {
                layoutParams.leftMargin = savedLeftMargin
                layoutParams.topMargin = savedTopMargin
            }
        }
        currentView.layoutParams = layoutParams
    }
}
