/*
 * Parcelable questionnaire item with a type code, answer options and nested sub-questions.
 */
package com.torleren.bean.launcher

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Question(
    val id: String?,
    val title: String?,
    val type: String?,
    /*选项*/
    val answer: List<Answer>?,
    val subQuestions: List<Question>?
) : Parcelable {
    companion object {
        const val TYPE_SINGLE = "1"
        const val TYPE_MULTI = "2"
    }

    /**
     * @property isChosen 如果是我们选择的选项
     */
    @Parcelize
    data class Answer(
        val id: String?,
        val content: String?,
    ) : Parcelable {
        /**
         * Declared outside the constructor, so parcelling and equals ignore it, and an unparcelled
         * Answer starts unchosen.
         */
        @IgnoredOnParcel
        @Transient
        var isChosen: Boolean = false

        /**
         * Adds isChosen, which the generated toString would leave out.
         */
        override fun toString(): String = "Answer(id=$id, content=$content, isChosen=$isChosen)"
    }
}
