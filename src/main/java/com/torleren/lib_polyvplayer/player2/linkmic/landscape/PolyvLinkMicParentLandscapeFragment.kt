/*
 * Abstract landscape container that shows its view only in landscape orientation and pads it by
 * the window insets. It hosts three child fragments in their own containers: the link-mic member
 * fragment, added hidden and reusing a restored instance when possible, the teacher info fragment
 * and the controller fragment. Its own ARG_HAS_PPT argument is passed on to the member fragment,
 * defaulting to false. Portrait brush PPT children attached to it receive its pptFragment.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.landscape

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.member.BasePolyvLinkMicMemberFragment
import com.torleren.lib_polyvplayer.player2.linkmic.member.BasePolyvLinkMicParentFragment
import com.torleren.lib_polyvplayer.player2.linkmic.portrait.PolyvLinkMicBrushPptPortraitFragment
import com.torleren.util.kotlin.getOrAddFragmentInContainer
import com.torleren.view.WindowInsetsHelper

/**
 * 横屏管理成员Fragment等的Fragment
 */
abstract class PolyvLinkMicParentLandscapeFragment : BasePolyvLinkMicParentFragment() {

    companion object {
        @Suppress("unused")
        private const val TAG = "KW_PolyvLinkMicParentF"

        const val ARG_HAS_PPT = "hasPpt"

        //横屏老师信息区域的Fragment tag
        private const val TAG_TEACHER_INFO = "teacherInfo"

        //跨场景Fragment的tag
        private const val TAG_LINK_MIC_MEMBER = "linkMicMember"

        //管理连麦控制器区域的Fragment tag
        private const val TAG_CONTROLLER = "controller"
    }

    //横屏老师信息区域的Fragment
    private var teacherInfoFragment: PolyvLinkMicTeacherInfoLandscapeFragment? = null

    //管理连麦控制器区域的Fragment
    private var controllerFragment: PolyvLinkMicControllerLandscapeFragment? = null

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Only fragments attached through this fragment's childFragmentManager reach this method;
        // instances of this class get the parent's pptFragment at attach time.
        if (childFragment is PolyvLinkMicBrushPptPortraitFragment) {
            childFragment.pptFragment = pptFragment
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The safe call skips the update when no view exists yet or any more; any non-landscape
        // orientation hides the view.
        view?.isVisible = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_polyv_link_mic_parent_landscape, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view starts visible only if the current orientation is landscape; later
        // onConfigurationChanged calls update it.
        view.isVisible = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Each inset callback replaces the view's padding with the four given values, overwriting
        // any padding set by the layout.
        WindowInsetsHelper.attachInsetsCallback(view) { _, l, t, r, b ->
            view.setPadding(l, t, r, b)
        }
        val cfm = childFragmentManager
        // 咱们可能会从以前的MemberFragment恢复
        val tag = TAG_LINK_MIC_MEMBER
        val found = cfm.findFragmentByTag(tag)
        // A fragment of another type saved under the same tag is removed synchronously, so the tag
        // is free before the new member fragment is added below. The AllowingStateLoss variant
        // lets this run even after state has been saved.
        if (found != null && found !is PolyvLinkMicMemberLandscapeFragment) {
            cfm.beginTransaction().remove(found).commitNowAllowingStateLoss()
        }
        // A restored landscape member fragment is reused as is, keeping its own arguments;
        // otherwise a new one is built, with hasPpt false when the argument is missing.
        memberFragment = (if (found is PolyvLinkMicMemberLandscapeFragment) found else {
            PolyvLinkMicMemberLandscapeFragment.newInstance(arguments?.getBoolean(ARG_HAS_PPT) ?: false)
                .also {
                    // Added hidden and committed asynchronously, unlike the removal above, so it
                    // stays invisible until other code shows it.
                    cfm.beginTransaction()
                        .add(R.id.fl_linkMicMember, it, tag)
                        .hide(it)
                        .commitAllowingStateLoss()
                }
        })
        // Both remaining children are looked up by tag first, so recreating the view reuses
        // restored instances instead of stacking duplicates in fl_teacher and fl_controller.
        teacherInfoFragment = cfm.getOrAddFragmentInContainer(
            R.id.fl_teacher,
            TAG_TEACHER_INFO,
            PolyvLinkMicTeacherInfoLandscapeFragment::class.java,
            false
        ) {
            PolyvLinkMicTeacherInfoLandscapeFragment()
        }
        controllerFragment = cfm.getOrAddFragmentInContainer(
            R.id.fl_controller,
            TAG_CONTROLLER,
            PolyvLinkMicControllerLandscapeFragment::class.java,
            false
        ) {
            PolyvLinkMicControllerLandscapeFragment()
        }
    }

}
