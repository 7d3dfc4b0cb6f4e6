package com.torleren.util.recyclerview

import android.content.Context
import com.torleren.bean.IdGetter
import com.torleren.bean.awaitRenderSuccess
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.main.CourseTitle
import com.torleren.bean.main.Flash
import com.torleren.bean.main.ThumbSpeechSection
import com.torleren.bean.main.V9MainSection
import com.torleren.collection.FilteredList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlashAdBinder<in Header : Any>(
        context: Context,
        private val binding: BannerRenderer,
        private val headerType: Class<Header>,
        private val headerFlashField: (Header) -> FilteredList<IdGetter>) : BindingHolder(context, binding) {

    /**
     * 加载闪屏广告.
     */
    suspend fun loadFlashAds(flashes: List<Flash>) = coroutineScope<Unit> {
        //加载闪屏广告
        for (flash in flashes) {
            val ad_id = flash.ad_id ?: continue
            if (!isAdIdAvailable(ad_id)) continue
            // Each flash loads in its own child; coroutineScope returns only after every child
            // finishes.
            launch(Dispatchers.Main) {
                // A null ad ends only this flash's child.
                val adView = withContext(Dispatchers.Main) { adLoader.awaitNativeExpressAd(ad_id) } ?: return@launch
                // Binding waits until the ad view reports a successful render.
                adView.awaitRenderSuccess()
                binding.render(flash, headerType, headerFlashField, adView)
            }
        }
    }

    /**
     * 预加载各分组的广告: each section that names an available ad id has its ad requested ahead.
     */
    suspend fun preload(sections: List<V9MainSection>) = coroutineScope<Unit> {
        for (section in sections) {
            val adId = section.ad_id ?: continue
            if (!isAdIdAvailable(adId)) continue
            launch(Dispatchers.Main) { adLoader.awaitNativeExpressAd(adId) }
        }
    }

    /**
     * 预加载课程分组的广告: the course index's [adId] is requested ahead when one of [titles] shows an ad.
     */
    suspend fun bindKnowledge(adId: String?, titles: List<CourseTitle>) = preloadShown(adId, titles.any { it.adShow })

    /**
     * 预加载区块广告: the sections that show an ad all show [adId]'s, so it is requested ahead once.
     */
    suspend fun loadSections(adId: String?, sections: List<ThumbSpeechSection>) = preloadShown(adId, sections.any { it.adShow })

    private suspend fun preloadShown(adId: String?, shown: Boolean) {
        if (adId == null || !isAdIdAvailable(adId) || !shown) return
        withContext(Dispatchers.Main) { adLoader.awaitNativeExpressAd(adId) }
    }
}
