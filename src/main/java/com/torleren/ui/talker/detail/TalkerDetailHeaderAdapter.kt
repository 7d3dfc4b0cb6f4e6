/*
 * Adds the collapsing header of the teacher screen to the detail grid. setData fills the header
 * views from data.talker before passing the sections to the grid. updateEmptyState switches
 * between the empty view and the list. At construction a callback is attached to the top guideline
 * so its begin offset becomes the layout value plus the top value the callback receives. Tapping
 * the info text passes the talker to onClickMore.
 */
package com.torleren.ui.talker.detail

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.bean.talker.TalkerDetailBean
import com.torleren.bean.user.Talker
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityTalkerDetailBinding
import com.torleren.view.attachInsetsCallback
import com.torleren.viewModel.setImageUrl

/**
 * 老师详情适配器
 */
abstract class TalkerDetailHeaderAdapter(viewBinding: ActivityTalkerDetailBinding, private val onClickMore: (Talker) -> Unit) : TalkerDetailAdapter(viewBinding.contentList) {
    private val binding = viewBinding

    /**
     * Adds the callback's top to a begin value captured once, so repeated callbacks don't
     * accumulate: begin 20 and top 24 give 44 every time.
     */
    class GuidelineOffsetListener(private val guideTop: Guideline, private val guideBegin: Int) : (View, Int, Int, Int, Int) -> Unit {
        override fun invoke(v: View, left: Int, top: Int, right: Int, bottom: Int) {
            guideTop.setGuidelineBegin(guideBegin + top)
        }
    }

    init {
        binding.header.guideTop.let {
            // Read before attaching so the base is the layout's own begin value, not an offset
            // one.
            val guideBegin = (it.layoutParams as ConstraintLayout.LayoutParams).guideBegin
            attachInsetsCallback(it, GuidelineOffsetListener(it, guideBegin))
        }
    }

    override fun setData(data: TalkerDetailBean) {
        // With a null talker the header views are left as they are, but the sections still load.
        data.talker?.let {
            binding.header.ivHeader.setImageUrl(it.icon, R.drawable.default_head_icon)
            binding.header.tvTitle.text = it.name
            binding.collapsingToolbar.title = it.name
            binding.header.tvBrief.text = it.brief
            binding.header.tvInfo.setCloseText(it.info)
            binding.header.tvInfo.setOnClickListener { view ->
                VdsAgent.lambdaOnClick(view)
                onClickMore(it)
            }
        }

        super.setData(data)
    }

    fun updateEmptyState(data: TalkerDetailBean?) {

        // Null data counts as empty, and so does data whose five sections are all null.
        val isEmpty = data?.run { scene == null && jinju == null && video == null && roadshow == null && course == null } ?: true
        binding.talkerAir.let {
            it.visibility = if (isEmpty) View.VISIBLE else View.GONE
            VdsAgent.onSetViewVisibility(it, it.visibility)
        }
        binding.contentList.let {
            it.visibility = if (isEmpty) View.GONE else View.VISIBLE
            VdsAgent.onSetViewVisibility(it, it.visibility)
        }
        // With null data the empty view is shown and the list content is left unchanged.
        data?.let { setData(it) }
    }
}
