/*
 * Binds one questionnaire row: a title with a red trailing asterisk, and an answer field whose
 * behaviour depends on the item's type. Type 2 opens a dialog of the item's options, type 4 opens
 * the lazily built province/city picker, and every other type stays a focusable text field.
 * onViewHolderCreated stores the holder as a tag on the editor, which showOptionsDialog reads
 * back, and makes the whole row forward its clicks to the editor.
 */
package com.torleren.ui.liveDetail.questionnaire

import android.content.Context
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.Questionnaire
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_live.R
import com.torleren.component_live.databinding.ItemLiveQuestionnaireBinding
import com.torleren.module.ProgressSource
import com.torleren.util.kotlin.coroutines.suspendLazy
import com.torleren.viewModel.setDrawableEnd

/**
 * 问卷条目Binder
 */
class QuestionnaireBinder(context: Context) :
    ViewBindingItemBinder<Questionnaire, ItemLiveQuestionnaireBinding>(ItemLiveQuestionnaireBinding::inflate) {
    /**
     * Set on free-text rows so that a recycled view does not keep the dialog or picker listener
     * from an earlier type.
     */
    private val noopClickListener: View.OnClickListener = View.OnClickListener { }

    // 首次使用时加载省市数据
    private val options by suspendLazy {
        // The province list is loaded from the context passed to the constructor; the picker's
        // callback writes "province, city" into the clicked TextView.
        val provinceCities = ProgressSource.loadProvinces(context)
        ProvinceCityClickListener(
            ProgressSource.provinceNames(provinceCities),
            ProgressSource.provinceMap(provinceCities),
            { v, province, city -> (v as TextView).setText("$province, $city") }
        )
    }

    /**
     * A row click goes to the editor: a focusable text field takes focus, while a non-focusable
     * choice field is clicked so its dialog or picker opens.
     */
    private fun focusInputOnClick(holder: ViewBindingHolder<Questionnaire, ItemLiveQuestionnaireBinding>, v: View) {
        holder.viewBinding.edEditor.run {
            if (isFocusable) {
                requestFocus()
            } else {
                performClick()
            }
        }
    }

    private fun showOptionsDialog(v: View) {
        // The holder comes from the tag set in onViewHolderCreated; without it, or when the item
        // has no options, no dialog is shown.
        val holder =
            v.getTag(R.id.viewTag_viewHolder) as? ViewBindingHolder<Questionnaire, ItemLiveQuestionnaireBinding>
                ?: return
        val optionArray = holder.item?.option ?: return
        holder.context.run {
            AlertDialog.Builder(this)
                .setItems(optionArray) { _, w ->
                    holder.viewBinding.edEditor.setText(optionArray[w])
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    private val optionsClickListener = View.OnClickListener {
        showOptionsDialog(it)
    }


    override fun bindItem(
        holder: ViewBindingHolder<Questionnaire, ItemLiveQuestionnaireBinding>,
        item: Questionnaire
    ) {
        holder.viewBinding.tvTitle.run {
            // The asterisk is the last character, so the red span covers length - 1 to length; for
            // problem "Age" the text is "Age*" and the span is 3..4.
            val title = SpannableString("${item.problem}*").apply {
                setSpan(
                    ForegroundColorSpan(0xFFFF6161.toInt()),
                    length - 1,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            text = title
        }
        holder.viewBinding.edEditor.run {
            // The focusable flag set here decides what a row click does in focusInputOnClick.
            when (item.type) {
                2 -> {
                    // 选择
                    setDrawableEnd(holder.getDrawable(R.mipmap.ic_live_questionnaire_more))
                    setOnClickListener(optionsClickListener)
                    setFocusable(false)
                }
                4 -> {
                    // 省市
                    setDrawableEnd(holder.getDrawable(R.mipmap.ic_live_questionnaire_more))
                    setOnClickListener(options)
                    setFocusable(false)
                }
                else -> {
                    // 编辑
                    setDrawableEnd(null)
                    setOnClickListener(noopClickListener)
                    setFocusable(true)
                }
            }

            // Only types 1 and 5 set an input type; every other type leaves the editor's current
            // input type as it is.
            if (item.type == 1) {
                // 编辑模式
                setInputType(InputType.TYPE_CLASS_TEXT)
            } else if (item.type == 5) {
                setInputType(InputType.TYPE_CLASS_NUMBER)
            }

        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<Questionnaire, ItemLiveQuestionnaireBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        holder.viewBinding.edEditor.setTag(R.id.viewTag_viewHolder, holder)
        holder.itemView.setOnClickListener {
            focusInputOnClick(holder, it)
        }
    }

}
