/*
 * Shows a full-screen bottom-sheet dialog that presents a live teacher from a LiveDetailInfo:
 * avatar, title, summary text and an optional summary image. onCreate binds the main layout and a
 * second inflated binding, fills them from the detail, and wires the cancel and home buttons. The
 * home action calls the subclass's onShareClicked, then navigates with the detail's title, cover
 * and relatedTalker_page, then dismisses. Subclasses supply only onShareClicked.
 */
package com.torleren.ui.videoPlayer.verticalLive

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.torleren.app.ExtViewBottomSheetDialog
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogLiveVerticalTeacherBinding
import com.torleren.component_live.databinding.DialogLiveVerticalTeacherExtBinding
import com.torleren.util.PageNavigator
import com.torleren.viewModel.setImageUrl

/**
 * 竖版老师进入弹窗
 * */
abstract class LiveVerticalTeacherDialog(context: Context, detailInfo: LiveDetailInfo) :
    ExtViewBottomSheetDialog(context, R.style.AppTheme_Dialog_BottomDialog_VerticalLiveSummary) {

    /**
     * Passed to inflateBinding so the base dialog can inflate the extra binding that holds the
     * cancel and home buttons.
     */
    private object TeacherInflateFunction : Function3<LayoutInflater, ViewGroup?, Boolean, DialogLiveVerticalTeacherExtBinding>{
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = DialogLiveVerticalTeacherExtBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * Passed to bindContent along with the layout id, so the main layout's views are reached
     * through a typed binding.
     */
    private object TeacherBindFunction : Function1<View, DialogLiveVerticalTeacherBinding> {
        override fun invoke(view: View) = DialogLiveVerticalTeacherBinding.bind(view)
    }

    private val detail: LiveDetailInfo

    init {
        // Window features must be requested before any content is set, so this runs in init, ahead
        // of the bindContent call in onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        this.detail = detailInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindContent(R.layout.dialog_live_vertical_teacher, TeacherBindFunction)
        val bindingExt = inflateBinding(TeacherInflateFunction)
        // When isCancelNotShow is true, tvHome is GONE, so the home action below cannot be
        // triggered.
        bindingExt.tvHome.visibility = if (detail.isCancelNotShow) View.GONE else View.VISIBLE
        binding.ivHeader.setImageUrl(detail.icon, R.drawable.default_head_icon)
        binding.tvTitle.text = detail.title
        binding.tvSummary.text = detail.summary
        val summaryImg = detail.summary_img
        // A null, empty or whitespace-only summary_img hides the image view entirely; otherwise it
        // loads with placeholder 0.
        if (!summaryImg.isNullOrBlank()) {
            binding.ivSummary.visibility = View.VISIBLE
            binding.ivSummary.setImageUrl(summaryImg, 0)
        } else {
            binding.ivSummary.visibility = View.GONE
        }
        bindingExt.tvCancel.setOnClickListener { dismiss() }
        // The order is fixed: the subclass callback runs first, then navigation starts, and only
        // then does the dialog close.
        bindingExt.tvHome.setOnClickListener {
            onShareClicked()
            PageNavigator.navigate(context, detail.title, detail.cover, detail.relatedTalker_page)
            dismiss()
        }
        val window = window
        if (window != null) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, so the status-bar flags
            // are limited to that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            // Set after the content is bound so the dialog window fills the screen whatever size
            // the theme gives it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    abstract fun onShareClicked()

}
