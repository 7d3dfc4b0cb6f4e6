/*
 * Binds a live speech's details into the header section of the detail layout and fades that header
 * as the app bar collapses. The constructor wires the summary click and the collapse listener
 * once, and bindInfo can then be called again for each new info, overwriting the previous texts.
 * The summary is shown with all whitespace stripped and limited to four lines.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.CollapseFractionListener
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.FragmentLiveSpeechDetailBinding
import java.util.regex.Pattern
import kotlin.math.sqrt

class LiveSpeechHeaderBinder(
    private val host: Fragment,
    private val viewBinding: FragmentLiveSpeechDetailBinding,
    onClickMore: View.OnClickListener
) {
    init {
        this@LiveSpeechHeaderBinder.viewBinding.includeHeader.tvSummary.setOnClickListener(onClickMore)
        val appBar = this@LiveSpeechHeaderBinder.viewBinding.appBar
        val collapsingToolbarLayout = this@LiveSpeechHeaderBinder.viewBinding.collapsingToolbarLayout
        appBar.addOnOffsetChangedListener(object : CollapseFractionListener(collapsingToolbarLayout) {
            override fun onCollapseFraction(f: Float) {
                // Alpha is sqrt(1 - f) for collapse fraction f, so the header fades slowly at
                // first and quickly near the end: f = 0 gives 1, f = 0.75 gives 0.5, f = 1 gives
                // 0.
                this@LiveSpeechHeaderBinder.viewBinding.includeHeader.root.alpha =
                    sqrt((1 - f).toDouble()).toFloat()
            }
        })
    }
    fun bindInfo(info: LiveSpeechInfo) {
        val bind = viewBinding.includeHeader
        bind.tvTitle.text = info.title
        ViewCompat.setTransitionName(bind.tvTitle, info.title)

        bind.tvTime.text =
            host.getString(R.string.liveSpeech_talkerAndTime, info.talkerNum, info.start_time)

        bind.tvTimes.text = info.times
        // Null or blank times hide the view (isVisible = false sets GONE), and VdsAgent is then
        // told the resulting visibility.
        bind.tvTimes.isVisible = !info.times.isNullOrBlank()
        VdsAgent.onSetViewVisibility(bind.tvTimes, bind.tvTimes.visibility)

        bind.tvSummary.setCloseText(info.summary.removeWhitespace())
        bind.tvSummary.maxLines = 4
    }

    private fun String?.removeWhitespace(): String {
        var dest = ""
        if (this != null) {
            // Removes every whitespace character, not only tabs and line breaks, so "a b\nc"
            // becomes "abc"; a null receiver yields an empty string.
            val p = Pattern.compile("\t|\r|\n|\\s*")
            val m = p.matcher(this@removeWhitespace)
            dest = m.replaceAll("")
        }
        return dest
    }
}
