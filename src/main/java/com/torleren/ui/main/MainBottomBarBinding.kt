/*
 * Drives the floating "go top" indicator over the main bottom bar, which stands in for the
 * selected tab. Each ViewPager page change marks that page's item view as selected and sets the
 * click listeners: tapping the selected tab asks its fragment to scroll to top, and tapping any
 * other tab switches pages. Each tab position holds a BottomBarItem that decides whether the
 * indicator shows and which icon and title it uses. Tab 0 starts as a plain item and the others as
 * placeholders, and showCourseTabs or applyConfig replace them. A per-page boolean array keeps the
 * jump-to-top mode, and each change launches one lifecycle coroutine that cancels the previous one
 * before swapping the ImageSwitcher content.
 */
package com.torleren.ui.main

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.torleren.bean.main.MainNavigationConfig
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ActivityMainBottomBinding
import com.torleren.component_main.databinding.ItemMainBottomBarBinding
import com.torleren.util.glide.GlideRequestManager
import com.torleren.util.glide.awaitBitmap
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.FragmentPagerUtil
import com.torleren.util.kotlin.parseColorOrNull
import com.torleren.util.DensityUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class MainBottomBarBinding(
    private val context: FragmentActivity,
    private val binding: ActivityMainBottomBinding
) : MainBottomBar(context, binding) {
    /**
     * Per-tab strategy for the indicator; isEnabled decides whether goTop and its icon are visible
     * for that tab at all.
     */
    sealed class BottomBarItem(context: Context?, enable: Boolean) {

        val isEnabled: Boolean = enable
        /**
         * With a null context every animation stays null, so an item built without a context never
         * animates its switch.
         */
        private val inAnimation: Animation? = context?.let { AnimationUtils.loadAnimation(it, R.anim.main_main_bottom_in) }
        private val outAnimation: Animation? = context?.let { AnimationUtils.loadAnimation(it, R.anim.main_main_bottom_out) }
        private val topInAnimation: Animation? = context?.let { AnimationUtils.loadAnimation(it, R.anim.main_main_top_in) }
        private val topOutAnimation: Animation? = context?.let { AnimationUtils.loadAnimation(it, R.anim.main_main_top_out) }

        open fun applyVisibility(binding: ActivityMainBottomBinding) {
            binding.goTop.isEnabled = isEnabled
            binding.goTop.visibility = if (isEnabled) View.VISIBLE else View.GONE
            binding.isGoTop.visibility = if (isEnabled) View.VISIBLE else View.GONE
        }

        /**
         * 根据是否返回顶部更新view
         */
        abstract suspend fun updateReturnTop(returnTopTitle: TextView, returnTopIcon: ImageSwitcher, jumpToTop: Boolean)

        /**
         * 更新返回顶部View。
         * @param tvGoTop 跳转至顶部view[TextView]
         * @param isGoTop 返回顶部图标[ImageSwitcher]
         * @param jumpToTop 是否为返回顶部模式
         * @param animation 是否启用动画
         */
        suspend fun updateJumpToTopView(
            tvGoTop: TextView,
            isGoTop: ImageSwitcher,
            jumpToTop: Boolean,
            animation: Boolean
        ) {
            // Entering jump-to-top, the new icon comes in with the bottom-in animation and the old
            // one leaves with top-out; leaving it uses the reverse pair. takeIf yields null when
            // animation is false, so the switcher swaps instantly.
            if (jumpToTop) {
                isGoTop.inAnimation = inAnimation.takeIf { animation }
                isGoTop.outAnimation = topOutAnimation.takeIf { animation }
            } else {
                isGoTop.inAnimation = topInAnimation.takeIf { animation }
                isGoTop.outAnimation = outAnimation.takeIf { animation }
            }
            updateReturnTop(tvGoTop, isGoTop, jumpToTop)
        }

        /**
         * Disabled and does nothing on update, so the goTop overlay is hidden while this tab is
         * selected.
         */
        object PlaceholderTabItem : BottomBarItem(null, false) {
            override suspend fun updateReturnTop(returnTopTitle: TextView, returnTopIcon: ImageSwitcher, jumpToTop: Boolean) {
            }
        }

        /**
         * Uses the bundled return-top and in-top mipmaps and never shows a title.
         */
        class PlainTabItem(context: Context) : BottomBarItem(context, true) {
            override fun applyVisibility(binding: ActivityMainBottomBinding) {
                super.applyVisibility(binding)
                binding.tvGoTop.visibility = View.GONE
            }

            override suspend fun updateReturnTop(returnTopTitle: TextView, returnTopIcon: ImageSwitcher, jumpToTop: Boolean) {
                returnTopIcon.setImageResource(if (jumpToTop) R.mipmap.ic_main_return_top else R.mipmap.ic_main_in_top)
            }
        }

        /**
         * Enabled only when returnTopDrawable is not null or blank; icons come from URLs through
         * Glide, and the titles and colour come from the server config.
         */
        class ImageTabItem(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            glideRequestManager: GlideRequestManager,
            returnTopDrawable: String?,
            inTopDrawable: String?,
            private val returnTopTitle: String?,
            private val inTopTitle: String?,
            /** 返回顶部Title颜色 */
            @param:ColorInt private val selectedColor: Int
        ) : BottomBarItem(context, !returnTopDrawable.isNullOrBlank()) {

            // 没有返回顶部标题时使用较大的图标
            private val iconSize: Int =
                if (returnTopTitle.isNullOrBlank()) DensityUtils.dp2px(context, 35f) else DensityUtils.dp2px(context, 22f)

            /**
             * The title shows only if the item is enabled and has a return-top title. The icon
             * becomes square at iconSize: 35dp without a title or 22dp with one.
             */
            override fun applyVisibility(binding: ActivityMainBottomBinding) {
                super.applyVisibility(binding)
                //有标题时显示title数据。
                binding.tvGoTop.visibility = if (isEnabled && !returnTopTitle.isNullOrBlank()) View.VISIBLE else View.GONE
                binding.tvGoTop.setTextColor(selectedColor)

                //修改icon尺寸
                binding.isGoTop.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = iconSize
                    width = iconSize
                }
            }

            /**
             * Both bitmaps start loading when the item is built, in the owner's lifecycle scope,
             * at iconSize for each side. Keep these declarations below iconSize, because the loads
             * read it.
             */
            private val returnTopDrawableDeferred = CoroutineScopes.lifecycleScope(lifecycleOwner).async {
                glideRequestManager
                    .load(returnTopDrawable)
                    .placeholder(R.mipmap.ic_main_return_top)
                    .awaitBitmap(iconSize, iconSize)
            }.apply { start() }

            private val inTopDrawableDeferred = CoroutineScopes.lifecycleScope(lifecycleOwner).async {
                glideRequestManager
                    .load(inTopDrawable)
                    .placeholder(R.mipmap.ic_main_in_top)
                    .awaitBitmap(iconSize, iconSize)
            }.apply { start() }

            /**
             * Picks the deferred and title for the mode. A finished load is applied at once;
             * otherwise coroutineScope suspends the caller until the image arrives, so cancelling
             * currentJob also drops the pending update.
             */
            override suspend fun updateReturnTop(returnTopTitle: TextView, returnTopIcon: ImageSwitcher, jumpToTop: Boolean) {
                val (drawable, title) = if (jumpToTop) returnTopDrawableDeferred to this.returnTopTitle else inTopDrawableDeferred to inTopTitle
                if (drawable.isCompleted) {
                    returnTopTitle.text = title
                    returnTopIcon.setImageDrawable(drawable.getCompleted())
                } else {
                    coroutineScope {
                        launch {
                            returnTopTitle.text = title
                            returnTopIcon.setImageDrawable(drawable.await())
                        }
                    }
                }
            }
        }

    }

    /**
     * One item per bar entry, in the same order as itemBindings and the ViewPager pages.
     */
    private val tabs: Array<BottomBarItem> = Array(itemBindings.size) { if (it == 0) BottomBarItem.PlainTabItem(context) else BottomBarItem.PlaceholderTabItem }

    /**
     * Factory for the ImageSwitcher's two children: each fills the frame and is centred without
     * scaling.
     */
    private fun createIconView() = AppCompatImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER
    }

    /**
     * 点击当前选中的Tab时让当前页面返回顶部。
     */
    private val returnTopClickListener: View.OnClickListener = View.OnClickListener { v: View ->
        val viewPager = binding.vpContent
        // Looks up the fragment shown at the current page; only fragments implementing
        // ScrollToTopListener react.
        val fragment: Fragment? = FragmentPagerUtil.findFragment(viewPager, context.supportFragmentManager, viewPager.currentItem)
        (fragment as? ScrollToTopListener)?.scrollToTop()
    }

    /**
     * 点击未选中的Tab时切换到对应页面。
     */
    private val tabClickListener: View.OnClickListener = View.OnClickListener { v: View ->
        // 获取当前view是binding中的哪个item
        val index = itemBindings.indexOfFirst { it.root == v }
        // 如果点击的正是当前页面则不处理
        if (binding.vpContent.currentItem != index && index >= 0) {
            // Jumps without smooth scrolling; the page listener then calls updateTabSelection,
            // which rewires the clicks.
            binding.vpContent.setCurrentItem(index, false)
        }
    }

    /**
     * 根据页面更新tab选中情况。
     * @param position 指定选中页面
     */
    private fun updateTabSelection(position: Int) {
        // Every item is visited, so exactly the item at position ends up selected with the
        // return-top listener, and all others get the tab-switch listener at full opacity.
        itemBindings.forEachIndexed { index: Int, itemBinding: ItemMainBottomBarBinding ->
            val itemView = itemBinding.root
            if (index == position) {
                itemView.isSelected = true
                // 开启返回顶部功能
                itemView.setOnClickListener(returnTopClickListener)
                // 获得配置的tab
                tabs[index].apply {
                    applyVisibility(binding)
                    // When the item is enabled, the real item view is made transparent so the
                    // goTop overlay appears in its place.
                    if (isEnabled) {
                        // 隐藏view
                        itemView.alpha = 0f
                        // 更新当前Tab数据。
                        binding.goTop.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            // The bias places goTop over the tab: with 5 tabs, index 2 gives 2/4 =
                            // 0.5 (centre) and index 4 gives 1.0 (right edge).
                            horizontalBias = index.toFloat() / (itemBindings.size - 1)
                        }
                        // Restores the mode stored for this page with no animation, since the tab
                        // itself just changed.
                        switchJumpToTopVisibleState(this, isJumpToTopEnabled(), false)
                    } else {
                        itemView.alpha = 1f
                    }
                }
            } else {
                itemView.isSelected = false
                itemView.setOnClickListener(tabClickListener)
                itemView.alpha = 1f
            }
        }
    }

    /**
     * Most recent indicator update; it is cancelled before each new one so a slow image load for
     * an earlier state cannot overwrite a newer one.
     */
    private var currentJob: Job? = null

    /**
     * 切换指定tab效果
     * @param tab 指定tab
     * @param jumpToTop 是否为回到顶部状态
     * @param animation 是否显示动画
     */
    private fun switchJumpToTopVisibleState(tab: BottomBarItem, jumpToTop: Boolean, animation: Boolean) {
        currentJob?.cancel()
        // Tied to the activity's lifecycle, so a pending update ends with the activity.
        currentJob = CoroutineScopes.lifecycleScope(context).launch {
            tab.updateJumpToTopView(binding.tvGoTop, binding.isGoTop, jumpToTop, animation)
        }
    }

    /**
     * 存储每个tab的jumpToTop状态
     */
    private val jumpToTopStates = BooleanArray(itemBindings.size) { false }

    init {
        // The factory has to be set before any image, because the ImageSwitcher needs its two
        // child views.
        binding.isGoTop.setFactory { createIconView() }
        binding.isGoTop.setImageResource(R.mipmap.ic_main_in_top)
    }

    /**
     * 当前页面是否返回顶部
     */
    fun isJumpToTopEnabled() = jumpToTopStates[binding.vpContent.currentItem]

    /**
     * 设置返回顶部状态
     */
    fun setJumpToTopEnabled(value: Boolean) {
        // State is kept per page and stored even when the tab is disabled, so a later switch to a
        // configured item or page reselection shows the right mode.
        val currentItem = binding.vpContent.currentItem
        // 如果没有更新则直接返回
        if (jumpToTopStates[currentItem] == value)
            return
        jumpToTopStates[currentItem] = value
        // 是否启用
        val tab = tabs[currentItem].takeIf { it.isEnabled } ?: return
        // 切换tab状态
        switchJumpToTopVisibleState(tab, value, true)
    }

    /**
     * Runs after the base class has set up its tabs, then syncs selection with the current page.
     */
    override fun initDefaultTabs() {
        super.initDefaultTabs()
        updateTabSelection(binding.vpContent.currentItem)
    }

    override fun showCourseTabs() {
        super.showCourseTabs()
        //修改tab宽度。
        binding.goTop.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // goTop spans half the bar here, and tab 0 loses its indicator by becoming a
            // placeholder.
            matchConstraintPercentWidth = 0.5f
        }
        tabs[0] = BottomBarItem.PlaceholderTabItem
        updateTabSelection(binding.vpContent.currentItem)
    }

    override suspend fun applyConfig(config: MainNavigationConfig) {
        // Config entries overwrite tabs by index. A blank scrollImage gives a placeholder. The
        // colour falls back to black when it is missing or cannot be parsed.
        config.tabbarItems?.forEachIndexed { index, tabbarItem ->
            tabs[index] = if (tabbarItem.scrollImage.isNullOrBlank())
                BottomBarItem.PlaceholderTabItem
            else BottomBarItem.ImageTabItem(
                context,
                context,
                context.requestManagerFor(),
                tabbarItem.scrollImage,
                tabbarItem.selectedImage,
                tabbarItem.scrollTitle,
                tabbarItem.title,
                config.tabbarText?.selectedColor?.parseColorOrNull() ?: Color.BLACK
            )
        }
        // 更新当前tab
        updateTabSelection(binding.vpContent.currentItem)
        //修改tab宽度。
        config.tabbarItems?.size?.let { size ->
            binding.goTop.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // goTop width matches one tab: 4 items give 0.25 of the bar.
                matchConstraintPercentWidth = 1f / size
            }
        }
        // The base class applies the config after the items and the width have been updated.
        super.applyConfig(config)
    }

    fun initListeners() {
        // page滚动监听
        binding.vpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Each selected page re-runs selection, which restores that page's stored jump-to-top
            // mode without animation.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabSelection(position)
            }
        })
        // Clicks the recommend item before the loop below sets the item click listeners.
        binding.includeRecommend.root.performClick()
        // 点击监听
        itemBindings.forEachIndexed { position, itemBinding ->
            itemBinding.root.setOnClickListener(if (position == binding.vpContent.currentItem) returnTopClickListener else tabClickListener)
        }
    }
}
