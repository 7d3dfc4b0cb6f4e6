/*
 * Supplies publishers grouped under Char keys, reading a parcel cached in the cache directory
 * first and falling back to discoverApi, whose result is then cached. The parcel creator is given
 * the app's version code. loadPinyinMap moves the work onto the IO dispatcher. When ignoreCache is
 * set the cached file is not read, but the fresh result is still written.
 */
package com.torleren.module

import android.content.Context
import android.os.Parcelable
import com.torleren.base.app.EsApplication
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.publisher.Publisher
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.PropertyCache
import com.torleren.util.kotlin.getVersionCodeLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

object PublisherPinyinModule : LocalJsonCache<PublisherPinyinModule.Mapper>(
    ParcelableCreators.PUBLISHER_MAPPER_CREATOR.cachedParcelable(getVersionCodeLong(EsApplication.getEsInstance())),
    "publisherPinyinMap.parcel",
    cacheDir = true
) {
    /**
     * 是否忽略缓存
     */
    private val ignoreCache: Boolean by PropertyCache()

    /**
     * Wraps the map so it can be stored as a parcel by the inherited save and load.
     */
    @Parcelize
    data class Mapper(private val map: Map<Char, List<Publisher>>) : Parcelable {

        fun getMapView(): Map<Char, List<Publisher>> = map
    }

    /**
     * 加载文字拼音集合。
     * 该方法分为两种情况，先尝试检索缓存，如不存在缓存再请求网络
     */
    suspend fun loadPinyinMap(context: Context): Map<Char, List<Publisher>>? = withContext(Dispatchers.IO) {
        fetchPinyinMap(context)
    }

    /**
     * 请求拼音表
     */
    private suspend fun fetchPinyinMap(context: Context): Map<Char, List<Publisher>>? {
        if (!ignoreCache) {
            val cachedMap = readCachedMap(context)
            if (cachedMap != null) {
                return cachedMap
            }
        }
        // Null publisher lists become empty lists. A null response returns null and leaves the
        // cache untouched.
        return ServiceLocator.discoverApi.sourceList.awaitLocalResult()?.mapValues { it.value.orEmpty() }?.also { newMap ->
            cacheMap(context, newMap)
        }
    }

    //region 本地缓存文件读写
    /**
     * 获取缓存的拼音表
     */
    private fun readCachedMap(context: Context): Map<Char, List<Publisher>>? {
        return load(context)?.getMapView()
    }

    /**
     * 缓存拼音表
     */
    private fun cacheMap(
        context: Context,
        map: Map<Char, List<Publisher>>?
    ) {
        // An empty map clears the cache instead of saving it, so the next call requests the
        // network again.
        if (map.isNullOrEmpty()) {
            clear(context)
        } else {
            save(context, Mapper(map))
        }
    }
    //endregion
}
