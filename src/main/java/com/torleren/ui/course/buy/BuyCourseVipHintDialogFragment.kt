/*
 * Shows the membership hint before a course is bought, reading the course from the "detail"
 * argument that newInstance stores. The buy button shows the full price and opens the buy dialog
 * for the same course. The VIP line shows a free or discounted-price message, or nothing, and
 * opens the VIP center after logging an analytics event.
 */
package com.torleren.ui.course.buy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analytics.StatisticsHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.course.Course
import com.torleren.component_course.R
import com.torleren.ui.course.VipHintDialogFragment
import com.torleren.util.kotlin.ParcelableArgumentProperty

/**
 * 课程购买的会员提示
 */
internal class BuyCourseVipHintDialogFragment : VipHintDialogFragment() {

    private val courseDelegate = ParcelableArgumentProperty<Course>("detail")
    private val course by courseDelegate

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text is the total amount's toString, then a fixed yuan suffix, then the localized
        // no-VIP label.
        view.findViewById<TextView>(R.id.tv_buy).text = course.total_amount.toString() + "元 " + getString(R.string.vip_noVipBuy)
        // Free takes priority over discount, and a course that is neither gets null text.
        view.findViewById<TextView>(R.id.tv_vip).text = when {
            course.isVipFree -> getString(R.string.vip_courseFree)
            course.isVipDiscount -> getString(R.string.vip_coursePrice, course.mprice)
            else -> null
        }
        view.findViewById<TextView>(R.id.tv_vip).setOnClickListener {
            StatisticsHelper.trackEvent("member_class_tanchu_join")
            ARouter.getInstance().build("/vip/vipCenter").navigation()
        }
        view.findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            requireActivity().let { activity ->
                BuyCourseDialogFragment.showBuyDialog(activity, activity.supportFragmentManager, course)
            }
        }
    }

    companion object Factory {
        fun newInstance(course: Course): BuyCourseVipHintDialogFragment {
            val buyCourseVipHintDialogFragment = BuyCourseVipHintDialogFragment()
            // The key must stay "detail" to match the argument property behind course.
            buyCourseVipHintDialogFragment.arguments = Bundle().apply { putParcelable("detail", course) }
            return buyCourseVipHintDialogFragment
        }
    }
}
