/*
 * Shows a live detail's title, header image, summary text and optional summary image in a
 * full-screen dialog whose content sits in a hideable bottom sheet. Closing normally goes through
 * cancel(): with allowCancel set, the first call only slides the sheet to hidden, and the sheet
 * callback then calls cancel() again, which now reaches super.cancel(). onCreate must run before
 * cancel() or onStart can act on the sheet, since both read the behavior it creates.
 */
package com.torleren.ui.liveDetail

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.doOnLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogLiveSummaryBinding
import com.torleren.util.kotlin.setDialogContentAndBind
import com.torleren.viewModel.setImageUrl

class LiveVerticalSummaryDialog(context: Context, private val detail: LiveDetailInfo) :
    AppCompatDialog(context, R.style.AppTheme_Dialog_BottomDialog_VerticalLiveSummary) {

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private lateinit var binding: DialogLiveSummaryBinding
    /**
     * When false, cancel() closes the dialog at once; when true, it first animates the sheet out.
     */
    var allowCancel = false
    private val behaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

        // Second half of the two-step cancel: once the state is STATE_HIDDEN, the check in
        // cancel() fails, so the dialog really closes.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (BottomSheetBehavior.STATE_HIDDEN == newState) { //容许直接返回
                cancel()
            }
        }
    }

    override fun cancel() {
        if (allowCancel && behavior?.state != BottomSheetBehavior.STATE_HIDDEN) {
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            //cancel()并没有直接执行cancel，这里没有执行super.cancel()
            return
        }
        super.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setDialogContentAndBind(R.layout.dialog_live_summary, DialogLiveSummaryBinding::bind)
        // Taps on the outside area follow the same allowCancel rules as the back key, since both
        // call cancel().
        binding.touchOutside.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            cancel()
        }
        behavior = BottomSheetBehavior.from(binding.designBottomSheet).apply {
            addBottomSheetCallback(behaviorCallback)
            // The sheet must be hideable, or cancel() could not move it to STATE_HIDDEN.
            isHideable = true
        }
        ViewCompat.setAccessibilityDelegate(
            binding.designBottomSheet,
            object : AccessibilityDelegateCompat() {

                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                    info.setDismissable(true)
                }

                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle
                ): Boolean {
                    // The accessibility dismiss action closes the dialog through cancel(), the
                    // same way as a tap outside.
                    if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS) {
                        cancel()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            })
        // Returning true consumes every touch on the sheet, so those touches are not passed to
        // views behind it.
        binding.designBottomSheet.setOnTouchListener { v, event ->
            return@setOnTouchListener true
        }
        binding.designBottomSheet.setBackgroundColor(Color.TRANSPARENT)
        // Translucent black behind the sheet, because the window itself fills the screen.
        binding.rootLayout.setBackgroundColor(0x33000000)
        // The close icon calls dismiss(), which skips cancel(), so the dialog closes at once
        // regardless of allowCancel and without the hide animation.
        binding.ivCancel.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            dismiss()
        }
        binding.tvTitle.text = detail.title
        // Once the title is measured, its height becomes the scroll content's top padding; a title
        // 120 px tall gives 120 px of top padding, while the other paddings are kept.
        binding.tvTitle.doOnLayout { titleView ->
            binding.scContent.setPaddingRelative(
                binding.scContent.paddingStart,
                titleView.measuredHeight,
                binding.scContent.paddingEnd,
                binding.scContent.paddingBottom
            )
        }
        binding.ivHeader.setImageUrl(detail.icon, R.drawable.default_head_icon)
        binding.tvSummary.text = detail.summary
        // The summary image is shown only for a non-blank URL; otherwise ivSummary keeps the
        // visibility set in the layout.
        if (!detail.summary_img.isNullOrBlank()) {
            binding.ivSummary.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(binding.ivSummary, View.VISIBLE)
            binding.ivSummary.setImageUrl(detail.summary_img, 0)
        }
        //禁止StatusBar颜色填充
        window?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            // The window is made full-screen so that the root layout and its dimmed background
            // cover the whole display.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onStart() {
        super.onStart()
        // A sheet left hidden by an earlier cancel is reset to collapsed, so showing the dialog
        // again does not present an invisible sheet.
        if (behavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
