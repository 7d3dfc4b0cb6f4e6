/*
 * Drives a five-slot bottom navigation bar held in an activity binding. The slots can get built-in
 * icons and titles, a two-slot course layout, or styling from a MainNavigationConfig. applyConfig
 * paints the bar background, sets text color and size, and hides slots past the configured item
 * count. It then starts Glide loads for every item's normal and selected icon at once and awaits
 * them slot by slot. The slot order in itemBindings is the index contract shared by every method.
 */
package com.torleren.ui.main

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.request.transition.Transition
import com.torleren.bean.main.MainNavigationConfig
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ActivityMainBottomBinding
import com.torleren.util.LogDispatcher
import com.torleren.util.glide.awaitBitmap
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.parseColorOrNull
import com.bumptech.glide.request.target.CustomViewTarget
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import com.torleren.util.DensityUtils

/**
 * 底部banner组件
 */
internal open class MainBottomBar(private val activity: Activity, private val binding: ActivityMainBottomBinding) {

    /**
     * Config item i is mapped to slot i, so reordering this array changes which view each config
     * entry lands on.
     */
    val itemBindings = arrayOf(
        binding.includeRecommend,
        binding.includeAllCategory,
        binding.includeVip,
        binding.includeLiveIndex,
        binding.includeTalkerSchool
    )

    /**
     * banner初始化默认配置
     */
    open fun initDefaultTabs() {
        // Only the third slot gets a fixed title color here; the other titles keep the color they
        // already have.
        itemBindings[2].run { tvTitle.setTextColor(0xFFDDB77C.toInt()) }
        arrayOf(
            Triple(itemBindings[0], R.drawable.main_v9_discovery, R.string.mainTab_recommend),
            Triple(itemBindings[1], R.drawable.main_v9_classification, R.string.mainTab_thumbsLive),
            Triple(itemBindings[2], R.drawable.main_v9_ad, R.string.mainTab_vip),
            Triple(itemBindings[3], R.drawable.main_v9_live, R.string.mainTab_talkSchool),
            Triple(itemBindings[4], R.drawable.main_v9_talk_school, R.string.mainTab_my)
        ).forEach {
            // Each triple holds the slot binding, an icon resource and a title string resource.
            val (itemBinding, image, text) = it

            itemBinding.ivCover.setImageResource(image)
            itemBinding.tvTitle.setText(text)
        }
        activity.window.navigationBarColor = 0xFF622FA4.toInt()
    }

    /**
     * Overwrites only slots 0 and 1 and leaves every other property of those slots as it was.
     */
    open fun showCourseTabs() {
        arrayOf(
            Triple(itemBindings[0], R.drawable.main_v9_live, R.string.mainTab_talkSchool),
            Triple(itemBindings[1], R.drawable.main_v9_course, R.string.mainTab_course)
        ).forEach{
            val (itemBinding, image, text) = it
            itemBinding.ivCover.setImageResource(image)
            itemBinding.tvTitle.setText(text)
        }
        // initDefaultTabs never resets visibility, so after this only applyConfig's item count
        // check shows these slots again.
        itemBindings[2].root.visibility = View.GONE
        itemBindings[3].root.visibility = View.GONE
        itemBindings[4].root.visibility = View.GONE
        activity.window.navigationBarColor = 0xFF622FA4.toInt()
    }

    open suspend fun applyConfig(config: MainNavigationConfig) {
        // One request manager serves the background load and all icon loads below.
        val glideRequestManager = activity.requestManagerFor()

        // 背景信息
        config.tabbarBg?.run {
            // A null or blank color means the background image is used; a non-blank color that
            // parses to null changes nothing at all.
            if (backgroundColor.isNullOrBlank()) {
                // 背景图链接[如果未设置颜色使用该图]
                glideRequestManager.load(backgroundImage).into(object : CustomViewTarget<View, Drawable>(binding.bottomBar){
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The drawable replaces the background outright; load failure and clearing
                        // leave the current background in place.
                        view.background = resource
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }
                    override fun onResourceCleared(placeholder: Drawable?) {
                    }
                })
            } else backgroundColor?.parseColorOrNull()?.let {
                // Tinting keeps the background drawable's shape while recoloring it, and the
                // system navigation bar is matched to it.
                binding.bottomBar.backgroundTintList = ColorStateList.valueOf(it)
                activity.window.navigationBarColor = it
            }
        }

        // 文本信息
        config.tabbarText?.run {
            val textColor = color?.parseColorOrNull()
            val selectedTextColor = selectedColor?.parseColorOrNull()
            // Both colors must parse, otherwise neither is applied; the selected state set comes
            // first because ColorStateList uses the first matching set, and the empty set matches
            // everything else.
            if (textColor != null && selectedTextColor != null) {
                itemBindings.forEach {
                    it.tvTitle.setTextColor(
                        ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                            intArrayOf(selectedTextColor, textColor)
                        )
                    )
                }
            }
            font?.let {
                // A non-numeric font string makes toFloat throw NumberFormatException, which
                // nothing in this method catches.
                val fVal = it.toFloat()
                itemBindings.forEach {
                    it.tvTitle.textSize = fVal
                }
            }
        }

        // tabBarItem信息
        // 动态更新navigation底部条
        config.tabbarItems?.size?.let { size ->
            itemBindings.forEachIndexed { index, itemBinding ->
                itemBinding.root.visibility = if (index < size) View.VISIBLE else View.GONE
            }
        }

        // Waits for every icon load started inside. A failed async load does not cancel the other
        // loads; its await throws inside try and only that item is skipped.
        supervisorScope {
            // With 3 items, slots 0 to 2 are shown and 3 to 4 hidden; with 7 items, all 7 icon
            // pairs are still loaded, but items 5 and 6 find no slot and are skipped.
            config.tabbarItems?.let { items ->
                val allIcon = items.map {
                    // 无标题时图标35dp，有标题时22dp
                    val iconSize = DensityUtils.dp2px(activity, it.title.isNullOrEmpty().let{noTitle-> if(noTitle) 35f else 22f })
                    // Both async loads start right away, so every icon downloads in parallel
                    // before the first await; the size is 35dp when the title is empty, otherwise
                    // 22dp.
                    NavigationTabBarItemIcon(iconSize, it,
                        async { glideRequestManager.load(it.image).awaitBitmap(iconSize, iconSize) },
                        async { glideRequestManager.load(it.selectedImage).awaitBitmap(iconSize, iconSize) })
                }

                // Slots are filled in order, so a slow icon for slot 0 delays slot 1 even if its
                // icons are already loaded.
                allIcon.forEachIndexed { index, icon ->
                    val itemBinding = itemBindings.getOrNull(index) ?: return@forEachIndexed
                    try {
                        itemBinding.tvTitle.visibility = if (icon.tabBarItem.title.isNullOrEmpty()) View.GONE else View.VISIBLE
                        itemBinding.tvTitle.text = icon.tabBarItem.title
                        itemBinding.ivCover.updateLayoutParams {
                            height = icon.size
                            width = icon.size
                        }
                        // The awaits happen here; if a load failed, the title and size set above
                        // remain, but the old icon stays.
                        itemBinding.ivCover.setImageDrawable(icon.buildStateListDrawable())
                    } catch (e: Exception) {
                        LogDispatcher.error("KW_MainBottomBarBinding", "update: $index $icon", e)
                    }
                }
            }
        }
    }

    data class NavigationTabBarItemIcon(val size: Int, val tabBarItem: MainNavigationConfig.TabbarItem, val image: Deferred<Drawable>, val selectedImage: Deferred<Drawable>) {
        init {
            // Starting is a no-op for jobs already running and starts lazily created ones.
            image.start()
            selectedImage.start()
        }

        suspend fun buildStateListDrawable(): StateListDrawable {
            return StateListDrawable().apply {
                // The selected state is added first because StateListDrawable picks the first
                // matching state set, and the empty set acts as the fallback.
                addState(intArrayOf(android.R.attr.state_selected), this@NavigationTabBarItemIcon.selectedImage.await())
                addState(intArrayOf(), image.await())
            }
        }
    }
}
