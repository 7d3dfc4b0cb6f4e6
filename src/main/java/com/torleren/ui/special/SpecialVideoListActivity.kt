/*
 * Hosts the video list of one special under a tinted cover image, with title, summary and a share
 * action. A single SpecialInfo instance, special, is filled from the launch intent in onCreate and
 * drawn at once by bindSpecial. That same instance is passed to the fragment as its arguments,
 * used as the tracked page id and handed to the share dialog. The fragment later calls bindSpecial
 * with fetched details, which copies them into special and redraws the header.
 */
package com.torleren.ui.special

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import app.analytics.TrackedPage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.base.activity.BaseScrimCoverActivity
import com.torleren.bean.SpecialInfo
import com.torleren.component_list.R
import com.torleren.ui.share.ShareDialogFactory
import com.torleren.util.CourseUtils
import com.torleren.util.PowerSaveModeHelper
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.glide.withDefaultTransition
import com.torleren.util.kotlin.hasAliveActivity
import com.torleren.util.kotlin.extraSection
import com.torleren.viewModel.normalizeUrl
import jp.wasabeef.glide.transformations.ColorFilterTransformation

class SpecialVideoListActivity : BaseScrimCoverActivity<SpecialVideoListFragment>(),
    TrackedPage {

    private val special = SpecialInfo()

    override fun getPageId(): String = special.id.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadSpecialInfo()

        // 简单的加载一遍，待网络返回专题详情，再进行填充
        bindSpecial(special)
    }

    companion object {
        /**
         * One key names both the intent extra written by createIntent and the fragment argument
         * written by createFragment, which the fragment reads back.
         */
        const val DETAIL_KEY = "detail"

        fun createIntent(context: Context?, special: SpecialInfo?) =
            Intent(context, SpecialVideoListActivity::class.java).apply {
                putExtra(DETAIL_KEY, special)
            }
    }

    private fun loadSpecialInfo() {
        // Given only an id, the lambda writes that id onto special and returns special. Whatever
        // extraSection yields is then copied into special.
        CourseUtils.copy(special, extraSection { id -> special.apply { this.id = id } })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_special_video_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {

                ShareDialogFactory.fromSpecial(special).show(
                    supportFragmentManager,
                    "CommonShareFactory"
                )
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun createFragment(): SpecialVideoListFragment {
        return SpecialVideoListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(DETAIL_KEY, special)
            }
        }
    }

    fun bindSpecial(spec: SpecialInfo) {
        // Copying into special first means later shares and page-id reads see the newest data.
        // When called from onCreate, this copies special onto itself.
        CourseUtils.copy(special, spec)

        // 显示封面
        binding.coverImage.apply {
            val cover = spec.cover
            val placeholder = ContextCompat.getDrawable(context, R.drawable.video_detail_recommend)
            if (hasAliveActivity()) {
                // 活动的Activity已经销毁
            } else if (!cover.isNullOrBlank() && !cover.contains("?")) {
                // 封面地址有效时尝试加载
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    // This ties the cover to a shared-element transition by its URL; the property
                    // exists only from API 21.
                    transitionName = cover
                // The placeholder shows while loading and on error. With adjustViewBounds, the
                // request is sized Int.MIN_VALUE, which is Glide's original-size value, so the
                // bitmap is not scaled to the view.
                val builder = this.requestManagerFor()
                    .asDrawable()
                    .load(normalizeUrl(cover))
                    .placeholder(placeholder)
                    .error(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                (if (this is RoundedImageView) {
                    // A RoundedImageView gets a non-hardware bitmap and the default transition.
                    // Other views get the default transition in power-save mode and a 500 ms
                    // cross-fade otherwise.
                    builder.disallowHardwareConfig().withDefaultTransition()
                } else {
                    if (PowerSaveModeHelper.isPowerSaveMode(context)) {
                        builder.withDefaultTransition()
                    } else {
                        builder.transition(DrawableTransitionOptions.withCrossFade(500))
                    }
                })
                    .let { if (adjustViewBounds) it.override(Int.MIN_VALUE) else it }
                    .transform(ColorFilterTransformation(0x7F000000))
                    .into(this)
            } else {
                // Blank covers and URLs containing "?" fall back to the placeholder.
                setImageDrawable(placeholder)
            }
        }
        // 显示详细信息
        binding.titleText.text = spec.title
        binding.summaryText.text = spec.summary
    }
}
