package com.torleren.view.scoreview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One field of the live's countdown (days, hours, minutes or seconds), shown as its digits. */
class ScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
