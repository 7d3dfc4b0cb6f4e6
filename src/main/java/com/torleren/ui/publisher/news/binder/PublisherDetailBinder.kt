/*
 * Binds a publisher's header screen from either a Publisher or a PublisherDetailSection: a
 * blurred, darkened background image, the avatar, the name in both the text view and the
 * collapsing toolbar, a summary line and a "follow / content" count. The section path also picks a
 * background source and a load style, and fills a description view. A description longer than two
 * lines is cut and given a clickable trailing span. Tapping that span re-renders the text through
 * the same span-building path that drew it.
 */
package com.torleren.ui.publisher.news.binder

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.publisher.PublisherDetailSection
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityPublisherNewBinding
import com.torleren.util.PowerSaveModeHelper
import com.torleren.util.TextLineUtils
import com.torleren.util.glide.GlideRequestBuilder
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.glide.withDefaultTransition
import com.torleren.util.kotlin.hasAliveActivity
import com.torleren.viewModel.normalizeUrl
import com.torleren.viewModel.setImageUrl
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

/**
 * Des：主播详情数据绑定
 */
abstract class PublisherDetailBinder(
    private val binding: ActivityPublisherNewBinding
) {
    /**
     * Collapsed line limit, used both to decide whether the description needs truncating and to
     * measure how much text to keep.
     */
    private val maxLines = 2
    fun bindPublisher(publisher: Publisher) {
        //绑定数据
        binding.ivBg.requestManagerFor().load(publisher.icon)
            .transform(BlurTransformation(25, 3), ColorFilterTransformation(0x7F000000))
            .into(binding.ivBg)
        ViewCompat.setTransitionName(binding.ivBg, publisher.icon)

        binding.ivHeader.setImageUrl(publisher.icon, R.drawable.default_head_icon)

        binding.tvName.text = publisher.source_name
        binding.collapsingToolbarLayout.title = publisher.source_name
        binding.tvSummary.text = publisher.summary
        // Example: follow 120 and contentCount 45 display as "120 / 45".
        binding.tvAttentionNum.text = "${publisher.follow} / ${publisher.contentCount}"
    }

    fun bindSection(section: PublisherDetailSection?) {
        //绑定数据
        val background = section?.background
        // With no background URL the avatar stands in. It is written back into the passed section,
        // so later reads of section.background, including the transition name below, see the
        // avatar URL.
        if (background.isNullOrEmpty()) {
            // 没有背景图时使用头像模糊处理后作为背景
            if (section != null) {
                section.background = section.avatar.orEmpty()
            }
            binding.ivBg.requestManagerFor().load(section!!.background)
                .transform(BlurTransformation(25, 3), ColorFilterTransformation(0x7F000000))
                .into(binding.ivBg)
        } else {
            val imageView: ImageView = binding.ivBg
            val url = section?.background
            val placeholderRes = R.drawable.video_detail_recommend
            // The resource id is a constant, so this check only yields null if that id is 0.
            val placeholder: Drawable? = if (placeholderRes != 0) {
                ContextCompat.getDrawable(imageView.context, placeholderRes)
            } else {
                null
            }
            if (!imageView.hasAliveActivity()) {
                if (!url.isNullOrBlank() && !url.startsWith("?")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        imageView.transitionName = url
                    }
                    val request: GlideRequestBuilder<Drawable> = imageView.requestManagerFor().asDrawable()
                        .load(normalizeUrl(url)).placeholder(placeholder).error(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                    // The transition depends on the view. A RoundedImageView gets hardware bitmaps
                    // disabled plus the default transition, power-save mode gets the default
                    // transition, and any other view gets a 500 ms cross-fade.
                    val transitionRequest = if (imageView is RoundedImageView) {
                        request.disallowHardwareConfig().withDefaultTransition()
                    } else if (PowerSaveModeHelper.isPowerSaveMode(imageView.context)) {
                        request.withDefaultTransition()
                    } else {
                        request.transition(DrawableTransitionOptions.withCrossFade(500))
                    }
                    (if (imageView.adjustViewBounds) transitionRequest.override(Int.MIN_VALUE) else transitionRequest)
                        .transform(ColorFilterTransformation(0x7F000000))
                        .into(imageView)
                } else {
                    imageView.setImageDrawable(placeholder)
                }
            }
        }
        // Runs for both branches, so the background view is always tagged with whichever URL
        // section.background holds after the fallback above.
        ViewCompat.setTransitionName(binding.ivBg, section?.background)

        binding.ivHeader.setImageUrl(section?.avatar, R.drawable.default_head_icon)

        binding.tvName.text = section?.name
        binding.collapsingToolbarLayout.title = section?.name
        binding.tvSummary.text = section?.slogan
        binding.tvAttentionNum.text = "${section?.follow} / ${section?.contentCount}"

        with(binding.tvDescription) {
            setText(section?.description)
            // The text is set first so lineCount reflects the full description before deciding to
            // truncate.
            if (this.lineCount > maxLines) {
                applyTruncatedText(
                    this,
                    section!!,
                    ""
                )
            } else {
                setText(section?.description)
            }
        }
    }

    private fun applyFullText(textView: TextView,section: PublisherDetailSection, state: String) {
        applySpannedText(textView,section,state, "${section.description}    $state")
    }

    private fun applyTruncatedText(textView: TextView,section: PublisherDetailSection,state: String) {
        // Takes the text that fits in the first maxLines lines. Dropping its last 9 characters
        // leaves room for the "..." and spacing appended next. Example: 40 visible characters keep
        // 31, and the result is 31 + 3 dots + 3 spaces = 37 characters.
        val firstLinesText = TextLineUtils.getFirstLinesText(textView, maxLines)
        val substring = firstLinesText?.substring(0, firstLinesText.length - 9)
        applySpannedText(textView,section,state, "$substring...   $state")
    }

    private fun applySpannedText(
        textView: TextView,
        section: PublisherDetailSection,
        state: String,
        summary: String,
    ) {
        // Both spans cover the last three characters of the built string. With an empty state that
        // range is the trailing spaces, so the tap target is an invisible region at the end.
        val spannedText = SpannableString(summary)
        spannedText.setSpan(
            ToggleSpan(
                state,
                textView,
                section
            ), summary.length - 3, summary.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannedText.setSpan(
            ForegroundColorSpan(-0x4a8201),
            summary.length - 3,
            summary.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannedText
        // LinkMovementMethod is what delivers taps to ClickableSpan. Without it ToggleSpan.onClick
        // would never run.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Inner class so a tap can call the binder's private applyFullText and applyTruncatedText with
     * the same view and section.
     */
    private inner class ToggleSpan(
        private val text: String,
        private val textView: TextView,
        private val section: PublisherDetailSection
    ) :
        ClickableSpan() {
        @Instrumented
        override fun onClick(widget: View) {
            VdsAgent.onClick(this, widget)
            // An empty state string selects the full description. Every caller here passes "", so
            // a tap shows the full text.
            if (text == "")
                applyFullText(
                    textView,
                    section,
                    ""
                )
            else
                applyTruncatedText(
                    textView,
                    section,
                    ""
                )
        }

        /**
         * Not calling super drops ClickableSpan's default underline and link colour, so the
         * ForegroundColorSpan colour is what shows.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

    }

}
