/*
 * Shows a live-room red envelope dialog. The cover shows the envelope amount; tapping it sends a
 * logged-out user to the login route, or else requests the envelope by id in a lifecycle-bound
 * coroutine. A result with an empty no-winning prompt swaps the cover for a ticket panel, and any
 * other result swaps it for a not-won panel. The won result's page is stored so that a later tap
 * on the ticket panel opens it.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.live.RedEnvelopeModel
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogGrabEnvelopeBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.PageNavigator
import com.torleren.util.kotlin.ParcelableArgumentProperty
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

class GrabEnvelopeDialogFragment : AppCompatDialogFragment() {

    /**
     * 直播间红包
     */
    var model: RedEnvelopeModel by ParcelableArgumentProperty<RedEnvelopeModel>("detail")

    /**
     * Set in onCreateView and read by every click handler and by onViewCreated afterwards.
     */
    private lateinit var viewBinding: DialogGrabEnvelopeBinding

    /**
     * Stays empty until a grab returns a result; the ticket panel that opens it only becomes
     * visible once the result is shown.
     */
    private var page = ""

    private fun onGrabClick(view: View) {
        if (ServiceLocator.userHolder.currentUser() == null) {
            ARouter.getInstance().build("/user/loginImpl").navigation()
        } else {
            CoroutineScopes.lifecycleScope(this).launch {
                val result = ServiceLocator.liveApi.getRedEnvelope(model.id).awaitLocalResult()
                // A null result changes nothing, so the cover stays visible and can be tapped
                // again.
                if (result != null) {
                    page = result.page
                    // An empty prompt is treated as a win, so the ticket panel is shown instead of
                    // the not-won panel.
                    if (result.nowinningprompt.isEmpty()) {
                        // 中奖
                        viewBinding.clEnvelope.visibility = View.GONE
                        viewBinding.clTicket.visibility = View.VISIBLE
                        viewBinding.tvTicketType.text = result.title
                        viewBinding.tvTicketSummary.text = result.explain
                        viewBinding.tvPrice.text = SpannableString("${result.price}元").apply {
                            // For a price of 5 the text is "5元"; the span covers only the final
                            // character 元 and sets it to 30 pixels.
                            setSpan(AbsoluteSizeSpan(30), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    } else {
                        // 未中奖
                        viewBinding.clEnvelope.visibility = View.GONE
                        viewBinding.clNotPrize.visibility = View.VISIBLE
                        viewBinding.tvNotSummary.text = result.nowinningprompt
                    }
                }
            }
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun onCopyClick(view: View) {
        PageNavigator.navigate(requireContext(), page)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(context, R.style.Translucent_NoTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogGrabEnvelopeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog exists, so outside touches never close it and ivClosed
        // does.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvCoverPrice.text = model.money
        // The handlers are wired here because viewBinding exists only after onCreateView.
        viewBinding.clEnvelope.setOnClickListener { onGrabClick(it) }
        viewBinding.clTicket.setOnClickListener { onCopyClick(it) }
        viewBinding.ivClosed.setOnClickListener { dismissOnClick(it) }
    }
}
