/*
 * Provides speech sections from a file in the app cache directory when one loads, and otherwise
 * from the network. The file goes through a cached Parcelable list serializer built with
 * getVersionCodeLong of the application and wrapped by gzip(). A non-null network result replaces
 * the file, or deletes it when the result is empty.
 */
package com.torleren.module

import android.content.Context
import com.torleren.base.app.EsApplication
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.MainApiHolder
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.PropertyCache
import com.torleren.util.kotlin.getVersionCodeLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LiveSpeechSectionCache :
    LocalJsonCache<List<MainSectionBean>>(
        ParcelableCreators.MAIN_SECTION_CREATOR.cachedParcelableList(
            getVersionCodeLong(EsApplication.getEsInstance())
        ).gzip(),
        "liveSpeechModule.parcel",
        true
    ) {
    private val ignoreCacheStore = PropertyCache<Boolean>()

    private val ignoreCache by ignoreCacheStore

    /**
     * The whole lookup, file access and network call alike, runs on the IO dispatcher.
     */
    suspend fun loadSpeechSections(context: Context): List<MainSectionBean>? =
        withContext(Dispatchers.IO) {
            fetchSpeechSections(context)
        }

    private suspend fun fetchSpeechSections(context: Context): List<MainSectionBean>? {
        // When ignoreCache is true the file is skipped and the network is always queried.
        if (!ignoreCache) {
            loadCachedSections(context)?.let { return it }
        }
        val sectionList = MainApiHolder.getStatsApi().getNewSpeechList().awaitLocalResult()
        if (sectionList != null) {
            refreshCache(context, sectionList)
        }
        return sectionList
    }

    private fun loadCachedSections(context: Context): List<MainSectionBean>? {
        return load(context)
    }

    private fun refreshCache(context: Context, sections: List<MainSectionBean>?) {
        if (sections.isNullOrEmpty()) {
            clear(context)
        } else {
            save(context, sections)
        }
    }
}
