package com.torleren.module

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.search.SearchCommend
import com.torleren.retrofitUtil.MainApi
import com.torleren.retrofitUtil.awaitLocalResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The search page's suggested keywords (misc/hitsKeyword), with the last fetched list kept in a
 * file so that the page can show it before the new one arrives.
 */
object SearchCommendRepository : LocalJsonCache<List<SearchCommend>>(
    TypedJsonSerializer(object : TypeToken<List<SearchCommend>>() {}.type),
    "searchCommend.json",
    true
) {
    private val api: MainApi by ServiceLocator.newLazy<MainApi>()

    fun getCachedCommends(context: Context): List<SearchCommend>? = load(context)

    /** A failed fetch gives null and keeps the cached list for the next visit. */
    suspend fun fetchCommends(context: Context): List<SearchCommend>? = withContext(Dispatchers.IO) {
        api.getHitsKeywords().awaitLocalResult()?.also { save(context, it) }
    }
}
