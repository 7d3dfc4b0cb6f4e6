/*
 * Builds a share card from intent extras and exposes it as a bitmap to the base class.
 * createIntent stores the cover, title, summary and target URL. onCreate finishes at once when the
 * URL is missing; otherwise it binds the layout, fills the card and loads an image for the URL
 * into imgQrcode. The card's minimum height then follows its width, either right away or after the
 * first layout pass.
 */
package com.torleren.ui.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import com.torleren.component_base.R
import com.torleren.component_base.databinding.ActivityPictureShareBinding
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.viewModel.setImageUrl
import kotlin.jvm.JvmStatic

class PictureShareActivity : BasePictureShareActivity() {
    private lateinit var binding: ActivityPictureShareBinding

    companion object {
        private const val COVER_KEY = "cover"
        private const val TITLE_KEY = "title"
        private const val SUMMARY_KEY = "summary"
        private const val TARGET_URL_KEY = "targetUrl"

        @JvmStatic
        fun createIntent(
            context: Context,
            title: String,
            cover: String,
            summary: String,
            targetUrl: String
        ): Intent {
            return Intent(context, PictureShareActivity::class.java).apply {
                putExtra(COVER_KEY, cover)
                putExtra(TITLE_KEY, title)
                putExtra(SUMMARY_KEY, summary)
                putExtra(TARGET_URL_KEY, targetUrl)
            }
        }
    }

    /**
     * drawToBitmap needs a laid-out view, and binding is lateinit, so this works only after
     * onCreate has bound the layout and layout has run.
     */
    override fun getPreviewBitmap(): Bitmap = binding.includeShare.root.drawToBitmap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val targetUrl = intent.getStringExtra(TARGET_URL_KEY)

        // Only the target URL is required. A null title or summary just leaves that text empty.
        if (targetUrl == null) {
            finish()
            return
        }

        binding = setActivityContentAndBind(
            R.layout.activity_picture_share,
            ActivityPictureShareBinding::bind,
        )

        binding.includeShare.ivCover.setImageUrl(
            intent.getStringExtra(
                COVER_KEY
            ), R.drawable.video_detail_recommend
        )
        binding.includeShare.tvTitle.text = intent.getStringExtra(TITLE_KEY)
        binding.includeShare.tvSummary.text = intent.getStringExtra(SUMMARY_KEY)
        loadImageOnPreDraw(binding.includeShare.imgQrcode, targetUrl)

        // 布局完成后按 362x313 的宽高比设置最小高度
        val root = binding.includeShare.root
        // Before the first layout pass measuredWidth is still 0, so the height waits for the
        // listener unless layout is already done and nothing is pending.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            val params: ConstraintLayout.LayoutParams =
                binding.includeShare.root.layoutParams as ConstraintLayout.LayoutParams
            // Integer division truncates. For example, a width of 724 px gives 724 * 313 / 362 =
            // 626 px.
            params.matchConstraintMinHeight =
                binding.includeShare.root.measuredWidth * 313 / 362
            binding.includeShare.root.layoutParams = params
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    l: Int,
                    t: Int,
                    r: Int,
                    b: Int,
                    oldL: Int,
                    oldT: Int,
                    oldR: Int,
                    oldB: Int
                ) {
                    // The listener removes itself on its first call, so the height is set only
                    // once. Otherwise the new layoutParams would start another layout and call it
                    // again.
                    view.removeOnLayoutChangeListener(this)
                    val params: ConstraintLayout.LayoutParams =
                        binding.includeShare.root.layoutParams as ConstraintLayout.LayoutParams
                    params.matchConstraintMinHeight =
                        binding.includeShare.root.measuredWidth * 313 / 362
                    binding.includeShare.root.layoutParams = params
                }
            })
        }
    }
}
