/*
 * Abstract portrait parent for the link-mic screen: it inflates a layout with three containers and
 * fills them with a member child, a teacher-info child and a controller child. The member child is
 * added hidden and takes the hasPpt flag from this fragment's own arguments. Each controller child
 * receives the inherited pptFragment through onAttachFragment as it attaches. The whole view is
 * shown only while the orientation is portrait, and this is rechecked on every configuration
 * change.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.portrait

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicControllerFragment
import com.torleren.lib_polyvplayer.player2.linkmic.member.BasePolyvLinkMicParentFragment
import com.torleren.util.kotlin.getOrAddFragmentInContainer

/**
 * 竖屏连麦父图层(非竖屏时隐藏(onConfigurationChanged匹配))
 */
abstract class PolyvLinkMicParentPortraitFragment : BasePolyvLinkMicParentFragment() {

    companion object {
        private const val logTag = "KW_PolyvLinkMicParentF"
        /**
         * 参数：是否支持PPT
         *
         * @see androidx.fragment.app.Fragment.getArguments
         * @see android.os.BaseBundle.getBoolean
         */
        const val hasPptKey = "hasPpt"
        /**
         * Tags under which each child is registered in childFragmentManager and found again.
         */
        private const val teacherInfoTag = "teacherInfo"
        private const val linkMicMemberTag = "linkMicMember"
        private const val controllerTag = "controller"
    }

    private var teacherInfoFragment: PolyvLinkMicTeacherInfoPortraitFragment? = null
    private var controllerFragment: PolyvLinkMicControllerPortraitFragment? = null

    /**
     * This runs for every child as it attaches, including children the fragment manager restores.
     * So a controller child gets pptFragment even when it was not created in onViewCreated.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is BasePolyvLinkMicControllerFragment) {
            childFragment.pptFragment = pptFragment
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //显示、隐藏
        view?.let {
            // view is null before onCreateView and after onDestroyView, so a change arriving then
            // is ignored.
            it.isVisible = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_polyv_link_mic_parent_portait, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //连麦成员图层
        childFragmentManager.apply {
            //模拟getOrAddFragmentInContainer替换
            val existsFragment = findFragmentByTag(linkMicMemberTag)
            // A fragment of another type under the member tag is removed synchronously with
            // commitNow, so the portrait member can take the tag and container.
            if (existsFragment != null && existsFragment !is PolyvLinkMicMemberPortraitFragment) {
                beginTransaction().remove(existsFragment).commitNowAllowingStateLoss()
            }
            //添加
            val linkMicMemberFragment = if (existsFragment is PolyvLinkMicMemberPortraitFragment) {
                existsFragment
            } else {
                //添加Fragment
                arguments.run {
                    // Null arguments or a missing key both give false, for example null arguments
                    // → null == true → false.
                    PolyvLinkMicMemberPortraitFragment.newInstance(this?.getBoolean(hasPptKey) == true)
                }.let { toAddFragment ->
                    beginTransaction().apply {
                        add(R.id.fl_linkMicMember, toAddFragment, linkMicMemberTag)
                        hide(toAddFragment)
                        // The commit is asynchronous, so the add may not have run yet when
                        // memberFragment is assigned below.
                        commitAllowingStateLoss()
                    }
                    toAddFragment
                }
            }
            // The reused member or the new one is stored in the inherited memberFragment property
            // in either case.
            memberFragment = (linkMicMemberFragment)
        }
        //讲师信息图层（连麦讲师）
        teacherInfoFragment = childFragmentManager.getOrAddFragmentInContainer(
            R.id.fl_teacher,
            teacherInfoTag,
            PolyvLinkMicTeacherInfoPortraitFragment::class.java,
            false
        ) { PolyvLinkMicTeacherInfoPortraitFragment() }
        //控制器图层（包含PPT容器图层）
        controllerFragment = childFragmentManager.getOrAddFragmentInContainer(
            R.id.fl_controller,
            controllerTag,
            PolyvLinkMicControllerPortraitFragment::class.java,
            false
        ) { PolyvLinkMicControllerPortraitFragment() }
    }
}
