/*
 * Runs a one-time questionnaire: a welcome screen whose title and messages fade in one after
 * another, then a ViewPager2 of question pages with a row of indicator images, and finally sends
 * the chosen answers as a JSON array of strings. The InitQuestion arrives as an intent extra under
 * "detail", which createIntent writes and the delegate reads. onCreate runs the welcome animation
 * and waits for the OK button, and enterQuestionnaire then wires the pager, indicator, page
 * callbacks and next button. Moving forward needs an answered question on the current page, by
 * button or by swipe, and the activity finishes only after the request reports success.
 */
package com.torleren.ui.welcome.questionnaire

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.launcher.InitQuestion
import com.torleren.bean.launcher.Question
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityInitQuestionnaireBinding
import com.torleren.retrofitUtil.ApiConfig
import com.torleren.retrofitUtil.awaitSuccess
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.ObjectExtraDelegate
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.view.asyncinflater.ViewInflaterInjector
import com.torleren.util.DensityUtils
import kotlinx.coroutines.launch
import org.json.JSONArray

class InitQuestionnaireActivity : StatisticsActivity() {

    /**
     * Reads the extra stored under the same "detail" key that createIntent writes, so the two keys
     * must stay equal.
     */
    private val initQuestionDelegate = ObjectExtraDelegate<InitQuestion>("detail")
    private val initQuestion by initQuestionDelegate

    private lateinit var viewBinding: ActivityInitQuestionnaireBinding

    override fun onBackPressed() {
        // Back navigation is only allowed while this flag is set
        if (ApiConfig.featureToggleF) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra there is nothing to show, so the activity closes before any layout is
        // set.
        val initQuestion = initQuestion ?: run {
            finish()
            return
        }
        val offsetYPx = DensityUtils.dpToPxFloat(this, 48F)
        val viewBinding = setActivityContentAndBind(R.layout.activity_init_questionnaire, ActivityInitQuestionnaireBinding::bind)
            .also { viewBinding = it }
        viewBinding.content.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // A transparent drawable 35dp wide and 0 high, drawn only between children, acts as
            // spacing between the welcome message views.
            dividerDrawable = GradientDrawable().apply {
                setColor(0)
                setBounds(0, 0, DensityUtils.dp2px(context, 35F), 0)
                setSize(DensityUtils.dp2px(context, 35F), 0)
            }
        }
        viewBinding.title.text = initQuestion.welcome?.title
        ViewBinderInjector.injectSync(viewBinding.content, initQuestion.welcome?.message, WelcomeBinder())
        // Every bound message starts hidden so that animateIndicatorIn can reveal them one at a
        // time after the title.
        viewBinding.content.forEach { child ->
            child.visibility = View.GONE
        }
        // The title starts 48dp low and invisible and slides up over 700ms after a 300ms delay;
        // its end action starts the reveal of child 0.
        viewBinding.title.apply {
            translationY = offsetYPx
            alpha = 0F
            animate().alpha(1F)
                .translationY(0F).setStartDelay(300).setDuration(700)
                .withEndAction {
                    animateIndicatorIn(viewBinding, 0, offsetYPx)
                }
                .start()
        }
        viewBinding.welcomeOk.setOnClickListener {
            enterQuestionnaire(initQuestion)
        }
    }

    private fun enterQuestionnaire(initQuestion: InitQuestion) {
        val viewBinding = viewBinding
        viewBinding.welcome.visibility = View.GONE
        viewBinding.questions.visibility = View.VISIBLE
        val adapter = MultiTypeAdapter(initQuestion.questions).apply {
            register(QuestionGroupBinder())
        }
        viewBinding.pager.adapter = adapter
        // Keeping every page alive means no page is destroyed and rebound while the user moves
        // back and forth.
        viewBinding.pager.offscreenPageLimit = adapter.itemCount
        viewBinding.indicator.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = GradientDrawable().apply {
                setColor(0)
                setBounds(0, 0, DensityUtils.dp2px(this@InitQuestionnaireActivity, 3F), 0)
                setSize(DensityUtils.dp2px(this@InitQuestionnaireActivity, 3F), 0)
            }
        }
        // One indicator image is inflated per page; bindView does nothing because only selection
        // state changes later.
        ViewInflaterInjector.inflateItems(
            viewBinding.indicator, initQuestion.questions, object : ViewInflaterInjector.ViewFactoryAdapter<LinearLayout, Any> {
                override fun canReuse(view: View): Boolean = view is ImageView

                override fun createView(inflater: LayoutInflater, parent: LinearLayout): View =
                    ImageView(parent.context).apply {
                        setImageResource(R.drawable.ic_init_questionnaire_indicator)
                        scaleType = ImageView.ScaleType.FIT_XY
                    }

                override fun bindView(view: View, item: Any) = Unit
            }
        )

        viewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only the child at the selected position is selected, and layout is requested
                // just for children whose state changed.
                viewBinding.indicator.forEachIndexed { index, child ->
                    val select = index == position
                    if (child.isSelected != select) {
                        child.isSelected = select
                        child.requestLayout()
                    }
                }
                // The last page shows a different button label, matching the click handler's
                // switch to submitting.
                if (position == adapter.itemCount - 1) {
                    viewBinding.questionOk.text = "开启心智之旅"
                } else {
                    viewBinding.questionOk.setText(R.string.nextStep)
                }
            }
        })

        // Swiping forward is reverted while the previous page has no answered question
        viewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    return
                }
                // While on position 2, for example, this checks the page at index 1; the same
                // check also runs when moving back.
                val questionInPage = initQuestion.questions[viewBinding.pager.currentItem - 1]
                val answered = questionInPage.firstOrNull { question ->
                    question.isAnswered()
                }
                if (answered == null) {
                    ToastUtil.show(this@InitQuestionnaireActivity, "您还没有选择答案哦～")
                    // The revert is posted rather than called directly, so the page change in
                    // progress completes first.
                    viewBinding.pager.post {
                        viewBinding.pager.setCurrentItem(position - 1)
                    }
                }
            }
        })

        viewBinding.questionOk.setOnClickListener {
            // Unlike the swipe check, this looks at the page currently shown, because the button
            // moves away from it.
            val questionInPage = initQuestion.questions[viewBinding.pager.currentItem]
            val answered = questionInPage.firstOrNull { question ->
                question.isAnswered()
            }
            if (answered == null) {
                ToastUtil.show(this@InitQuestionnaireActivity, "您还没有选择答案哦～")
                return@setOnClickListener
            }
            if (viewBinding.pager.currentItem + 1 != adapter.itemCount) {
                viewBinding.pager.currentItem = viewBinding.pager.currentItem + 1
            } else {
                // The answers are built only on the last page and after its own check, so every
                // page has been checked by then.
                val userAnswer = buildAnswersJson(initQuestion.questions)
                CoroutineScopes.lifecycleScope(this).launch {
                    val isSuccess = ServiceLocator.api().sendUserNetwork(userAnswer).awaitSuccess()
                    // On failure the activity stays open, and pressing the button again sends the
                    // answers once more.
                    if (isSuccess){
                        finish()
                    }
                }
            }
        }
    }

    /**
     * A question counts as answered if any of its own answers is chosen or any sub-question has a
     * chosen answer; null lists count as unanswered.
     */
    private fun Question.isAnswered(): Boolean {
        return answer?.any { it.isChosen } == true || subQuestions?.any { question -> question.answer?.any { it.isChosen } == true } == true
    }

    private fun List<Question.Answer>.chosenIds() = this.filter { it.isChosen }.map { it.id }

    private fun buildAnswersJson(questionsList: List<List<Question>>): String {
        // Each page contributes its fields in order, and pageIndex starts at 0, so question "3"
        // with chosen ids 5 and 7 on the first page gives "p0_q3:5,7".
        val root = questionsList.flatMapIndexed { pageIndex, pageQuestions ->
            val fields = mutableListOf<String>()

            pageQuestions.forEach { question ->
                if (question.subQuestions.isNullOrEmpty()) {
                    // 情况1：无子问题，格式：p2_q3:id
                    val value = question.answer?.chosenIds()?.joinToString(",")
                    // When the answer list is null, value is null and the field ends in ":null".
                    fields += "p${pageIndex}_q${question.id}:$value"
                } else {
                    // 情况2：有子问题
                    if (question.id.isNullOrBlank()) {
                        // id为空/null -> 使用子问题格式
                        question.subQuestions?.forEach { sub ->
                            val value = sub.answer?.chosenIds()?.joinToString(",")
                            // Without a parent id each sub-question becomes its own field, so subs
                            // "a" and "b" give "p1_qa:..." and "p1_qb:...".
                            fields += "p${pageIndex}_q${sub.id}:$value"
                        }
                    } else {
                        // id有效 -> 合并所有子问题id
                        val merged = mutableListOf<String?>()
                        question.subQuestions?.forEach { sub ->
                            merged += sub.answer?.chosenIds().orEmpty()
                        }
                        // With a parent id all sub-question choices are joined under it, so subs
                        // with chosen [1] and [4] under question "9" on page 0 give "p0_q9:1,4".
                        fields += "p${pageIndex}_q${question.id}:${merged.joinToString(",")}"
                    }
                }
            }

            fields
        }

        // The result is an array of plain strings, not nested objects.
        return JSONArray(root).toString()
    }

    /**
     * Despite the name, this reveals the welcome content children, each one starting after the
     * previous one ends.
     */
    private fun animateIndicatorIn(viewBinding: ActivityInitQuestionnaireBinding, index: Int, offsetYPx: Float) {
        // Past the last child getChildAt returns null, which ends the chain.
        val child = viewBinding.content.getChildAt(index) ?: return
        child.visibility = View.VISIBLE
        child.translationY = offsetYPx
        child.alpha = 0F
        // Each step takes 1000ms, the 300ms delay plus 700ms duration, so child 0 appears about 2s
        // after start and child 1 about 3s.
        child.animate().alpha(1F)
            .translationY(0F).setStartDelay(300).setDuration(700)
            .withEndAction {
                animateIndicatorIn(viewBinding, index + 1, offsetYPx)
            }
            .start()
    }

    companion object {

        /**
         * Builds the only intent shape onCreate accepts: the questionnaire under the "detail" key.
         */
        fun createIntent(
            context: Context,
            initQuestion: InitQuestion,
        ): Intent {
            return Intent(context, InitQuestionnaireActivity::class.java).apply {
                putExtra("detail", initQuestion)
            }
        }
    }
}
