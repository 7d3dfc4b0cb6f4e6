package com.torleren.ui.welcome.questionnaire

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.f_2
import com.torleren.adapter.ViewHolder
import com.torleren.bean.launcher.Question
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.util.DensityUtils

/**
 * - 题目容器View
 */
class QuestionGroupBinder : f_2<List<Question>, ViewHolder<List<Question>>>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder<List<Question>> {
        // A single page holds a whole list of questions in one vertical scroll. It uses 28 dp side
        // padding, 90 dp at the top and 100 dp at the bottom, and MATCH_PARENT so it fills the
        // RecyclerView.
        val scrollView = ScrollView(context)
        val linearLayout = LinearLayout(context).also {
            it.orientation = LinearLayout.VERTICAL
            it.setPaddingRelative(
                DensityUtils.dp2px(context, 28f),
                DensityUtils.dp2px(context, 90f),
                DensityUtils.dp2px(context, 28f),
                DensityUtils.dp2px(context, 100f)
            )
        }
        scrollView.addView(linearLayout)
        scrollView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT,
        )
        return ViewHolder(scrollView)
    }

    override fun onBindViewHolder(holder: ViewHolder<List<Question>>, item: List<Question>) {
        bindQuestions(holder, item)
    }

    fun bindQuestions(holder: ViewHolder<List<Question>>, questions: List<Question>) {
        (holder.itemView as ViewGroup).getChildAt(0).also {
            ViewBinderInjector.injectCreate(it as ViewGroup, questions, QuestionItemBinder())
        }
    }

}
