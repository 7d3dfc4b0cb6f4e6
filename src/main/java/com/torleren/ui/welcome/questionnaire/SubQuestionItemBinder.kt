/*
 * Renders one question as a wrapping flex row filled from a new MultiTypeAdapter: the optional
 * title first, then each answer as a radio button for type "1" or a checkbox otherwise. For type
 * "1", the radio buttons are gathered after inflation into the list the answer binder's
 * CheckableGroup was built on. The container and its spacing come from onCreateViewHolder.
 */
package com.torleren.ui.welcome.questionnaire

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.torleren.adapter.ViewHolder
import com.torleren.bean.launcher.Question
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.view.CheckableGroup
import com.torleren.view.asyncinflater.RecyclerViewInjector
import com.torleren.util.DensityUtils

@Suppress("FunctionName")
internal class SubQuestionItemBinder(
    private val answerGroupListener: CheckableGroup<RadioButton>
) : ItemViewDelegate<Question, ViewHolder<Question>>() {

    override fun onBindViewHolder(holder: ViewHolder<Question>, question: Question) {

        // The holder's view is the FlexboxLayout made in onCreateViewHolder, so this cast holds.
        val itemView = holder.itemView as ViewGroup

        // This list is empty when it is handed to CheckableGroup. It is filled only at the end of
        // this method, after populateViews.
        val radioButtons = ArrayList<RadioButton>()

        // The title String goes to SubtitleBinder, and answers go to the binder chosen below.
        val adapter = MultiTypeAdapter().apply {
            register(String::class.java, SubtitleBinder)
            val onBinder: ViewBindingItemBinder<Question.Answer, *> = if (question.type == "1") {
                // 单选
                AnswerRadioBinder(
                    if (question.type == "1") CheckableGroup(radioButtons)
                    else answerGroupListener
                )
            } else {
                // 多选
                AnswerCheckboxBinder
            }
            register(
                Question.Answer::class.java,
                onBinder
            )
            // Example: title "Age" with three answers gives four items, so child 0 is the subtitle
            // and children 1 to 3 are answers. A null answer list leaves only the title.
            items = (ArrayList<Any>().apply {
                question.title?.also { add(it) }
                addAll(
                    question.answer
                        ?: emptyList()
                )
            })
        }
        // The child lookups below depend on this running first.
        RecyclerViewInjector.populateViews(itemView, adapter)
        // Makes child 1 start a new flex line. With a title, child 0 is the title and child 1 is
        // the first answer, so answers go below it. Without a title, no new line is forced.
        if (question.title != null) itemView.getChildAt(1)?.also {
            (it.layoutParams as FlexboxLayout.LayoutParams).apply { isWrapBefore = true }.also(it::setLayoutParams)
        }
        // The search goes one level deep: a ViewGroup child gives its own children, and any other
        // child is tested itself.
        if (question.type == "1") {
            // 收集子项中的所有单选按钮，组成互斥的单选组
            radioButtons.addAll(itemView.children.flatMap { if (it is ViewGroup) it.children else sequenceOf(it) }
                .filterIsInstance<RadioButton>())
        }
    }

    /**
     * Both dividers are transparent, 13dp wide and zero high, and are shown only between items.
     * The vertical one spaces answers within a row.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder<Question> {

        return ViewHolder(FlexboxLayout(context).apply {

            flexWrap = FlexWrap.WRAP
            dividerDrawableHorizontal =
                GradientDrawable().apply {
                    setColor(Color.TRANSPARENT)
                    setBounds(
                        0,
                        0,
                        DensityUtils.dp2px(context, 13f),
                        0
                    )
                    setSize(
                        DensityUtils.dp2px(context, 13f),
                        0
                    )
                }
            dividerDrawableVertical =
                GradientDrawable().apply {
                    setColor(Color.TRANSPARENT)
                    setBounds(
                        0,
                        0,
                        DensityUtils.dp2px(context, 13f),
                        0
                    )
                    setSize(
                        DensityUtils.dp2px(context, 13f),
                        0
                    )
                }
            showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
            showDividerVertical = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        })
    }
}
