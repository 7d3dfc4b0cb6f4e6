package com.torleren.layout

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import com.torleren.component_main.databinding.ActivityMainBottomBinding
import com.torleren.component_media.databinding.WindowControllerBinding
import com.torleren.component_video.databinding.ItemVideoDetailRecommendTitleBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The layouts in src/main/res must hold every view their binding classes look up, of the bound type. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.torleren.component_base.R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun mergeLayoutInflatesIntoTheCallersParent() {
        val parent = FrameLayout(context)
        val binding = WindowControllerBinding.inflate(inflater, parent)
        assertSame(parent, binding.root)
        assertEquals(2, parent.childCount)
        assertSame(parent, binding.closeButton.parent)
        assertNotSame(binding.closeButton, binding.enterButton)
    }

    @Test
    fun directChildWinsOverTheSameIdInsideItsIncludes() {
        val binding = ItemVideoDetailRecommendTitleBinding.inflate(inflater, null, false)
        assertSame(binding.root, binding.titleText.parent)
        val videos = listOf(binding.firstVideo, binding.secondVideo, binding.thirdVideo, binding.fourthVideo)
        assertEquals(4, videos.map { it.root }.toSet().size)
        videos.forEach { assertSame(it.root, it.titleText.parent) }
    }

    @Test
    fun mainScreenHasFiveTabsAndAnEmptyGoTopSwitcher() {
        val binding = ActivityMainBottomBinding.inflate(inflater, null, false)
        val tabs = listOf(binding.includeRecommend, binding.includeAllCategory, binding.includeVip,
            binding.includeLiveIndex, binding.includeTalkerSchool)
        assertEquals(5, tabs.map { it.root }.toSet().size)
        tabs.forEach { assertSame(binding.bottomBar, it.root.parent) }
        // MainBottomBarBinding gives the switcher a factory, which adds its two views itself.
        binding.isGoTop.setFactory { ImageView(context) }
        assertEquals(2, binding.isGoTop.childCount)
    }
}
