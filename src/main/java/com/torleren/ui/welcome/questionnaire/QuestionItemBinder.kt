/*
 * Lays out one question as a wrapping FlexboxLayout whose children come from a local
 * MultiTypeAdapter. The items are an optional title, an Int spacer, then the answers or
 * sub-questions. Type "1" uses radio answers tied to a CheckableGroup; any other type uses
 * checkboxes.
 */
package com.torleren.ui.welcome.questionnaire

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewDelegate
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.torleren.adapter.ViewHolder
import com.torleren.bean.launcher.Question
import com.torleren.view.CheckableGroup
import com.torleren.view.asyncinflater.RecyclerViewInjector
import com.torleren.util.DensityUtils

/**
 * - 题目View
 */
class QuestionItemBinder : ItemViewDelegate<Question, ViewHolder<Question>>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder<Question> {
        val group = FlexboxLayout(context)
        group.flexWrap = FlexWrap.WRAP
        // Transparent 13dp dividers placed only between items give a fixed 13dp gap between
        // answers on a line and between wrapped lines.
        val vertical = GradientDrawable()
        vertical.setColor(Color.TRANSPARENT)
        vertical.setBounds(0, 0, DensityUtils.dp2px(context, 13f), 0)
        vertical.setSize(DensityUtils.dp2px(context, 13f), 0)
        group.dividerDrawableHorizontal = vertical
        val horizontal = GradientDrawable()
        horizontal.setColor(Color.TRANSPARENT)
        horizontal.setBounds(0, 0, DensityUtils.dp2px(context, 13f), 0)
        horizontal.setSize(DensityUtils.dp2px(context, 13f), 0)
        group.dividerDrawableVertical = horizontal
        group.showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        group.showDividerVertical = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        return ViewHolder(group)
    }

    override fun onBindViewHolder(holder: ViewHolder<Question>, item: Question) {
        val group = holder.itemView as ViewGroup
        val marginLayoutParams = (group.layoutParams as ViewGroup.MarginLayoutParams)
        marginLayoutParams.setMargins(
            marginLayoutParams.leftMargin,
            marginLayoutParams.topMargin,
            marginLayoutParams.rightMargin,
            DensityUtils.dp2px(holder.context, 80f)
        )
        group.layoutParams = marginLayoutParams

        val items = mutableListOf<Any>()
        val radioButtons = mutableListOf<RadioButton>()
        val checkableGroup = CheckableGroup(radioButtons)
        val adapter = MultiTypeAdapter()
        adapter.run {
            register(String::class.java, TitleItemBinder)
            register(Int::class.javaObjectType, SpaceItemBinder)
            register(Question::class.java, SubQuestionItemBinder(answerGroupListener = checkableGroup))
            register(
                Question.Answer::class.java,
                if (item.type == "1") AnswerRadioBinder(groupListener = checkableGroup)
                else AnswerCheckboxBinder
            )
        }
        item.title?.also {
            items.add(it)
        }
        // The spacer is always added, 45dp without sub-questions and 0dp with them, so the first
        // answer's child index never shifts.
        if (item.subQuestions.isNullOrEmpty()) {
            items.add(DensityUtils.dp2px(holder.context, 45f))
        } else {
            items.add(DensityUtils.dp2px(holder.context, 0f))
        }
        // Answers take precedence over sub-questions, and if both are null nothing follows the
        // spacer. Example: a title plus three answers gives [title, spacer, a1, a2, a3].
        items.addAll(item.answer ?: item.subQuestions ?: emptyList<Question.Answer>())
        adapter.items = items
        RecyclerViewInjector.populateViews(group, adapter)
        // 第一个答案另起一行
        group.getChildAt(if (item.title != null) 2 else 1)?.updateLayoutParams<FlexboxLayout.LayoutParams> {
            // Index 2 skips the title and the spacer, and index 1 skips only the spacer; in the
            // example above that child is a1. An empty list gives null here and nothing changes.
            isWrapBefore = true
        }
        if (item.type == "1") {
            // 单选题：把所有 RadioButton 交给 CheckableGroup 管理
            group.children.flatMap {
                // Flattens exactly one level of nested ViewGroups before picking RadioButtons, so
                // buttons nested any deeper are not collected.
                if (it is ViewGroup) {
                    it.children
                } else {
                    sequenceOf(it)
                }
            }.filterIsInstance<RadioButton>().also {
                // The CheckableGroup already holds this same list from creation, so filling it in
                // place hands the group its buttons.
                radioButtons.addAll(it)
            }
        }
    }
}
